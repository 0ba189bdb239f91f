/*
 * Holds the tag string under which CBApp registers its upload HTTP client.
 */
package com.zalnovio.cbds;

public class BuildConstants {
    public static final String RETRO_CLIENT_TAG_FILE = "RETRO_CLIENT_TAG_FILE";
}
