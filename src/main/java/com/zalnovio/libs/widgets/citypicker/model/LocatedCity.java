package com.zalnovio.libs.widgets.citypicker.model;

/**
 * The city found by locating the device.
 */
public class LocatedCity extends City {

    public LocatedCity(String name, String province, String code) {
        super(name, province, "", code);
    }
}
