/*
 * An empty class with no fields, methods or constructors of its own.
 */
package com.zalnovio.cbds.module.user.bean;

public class ManagerShopRequest {

}
