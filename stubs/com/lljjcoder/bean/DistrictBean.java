/* Stand-in for CityPickerView's DistrictBean (com.lljjcoder, not served): a district with its
 * region code (id) and name. */
package com.lljjcoder.bean;

public class DistrictBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
