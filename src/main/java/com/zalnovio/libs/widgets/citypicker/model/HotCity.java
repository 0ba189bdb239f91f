package com.zalnovio.libs.widgets.citypicker.model;

/**
 * A city of the hot or history group.
 */
public class HotCity extends City {

    public HotCity(String name, String province, String code) {
        super(name, province, "", code);
    }
}
