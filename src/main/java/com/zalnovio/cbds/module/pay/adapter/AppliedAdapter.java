/*
 * Declares an empty public class that holds no fields or methods.
 */
package com.zalnovio.cbds.module.pay.adapter;

public class AppliedAdapter {
}
