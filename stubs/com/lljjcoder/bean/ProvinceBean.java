/* Stand-in for CityPickerView's ProvinceBean (com.lljjcoder, not served): a named province. */
package com.lljjcoder.bean;

public class ProvinceBean {

    private String name;

    public String getName() {
        return name;
    }
}
