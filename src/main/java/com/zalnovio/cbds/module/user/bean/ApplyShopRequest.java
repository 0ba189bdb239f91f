/*
 * Declares an empty class with no fields or methods.
 */
package com.zalnovio.cbds.module.user.bean;

public class ApplyShopRequest {

}
