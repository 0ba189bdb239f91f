/* Stand-in for CityPickerView's CityBean (com.lljjcoder, not served): a named city. */
package com.lljjcoder.bean;

public class CityBean {

    private String name;

    public String getName() {
        return name;
    }
}
