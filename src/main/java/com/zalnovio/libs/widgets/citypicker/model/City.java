package com.zalnovio.libs.widgets.citypicker.model;

import android.text.TextUtils;

/**
 * A city shown by the picker. pinyin decides its letter section; customObj carries the caller's
 * own object for the city back to it.
 */
public class City {

    private final String name;
    private final String province;
    private final String pinyin;
    private final String code;
    private Object customObj;

    public City(String name, String province, String pinyin, String code) {
        this.name = name;
        this.province = province;
        this.pinyin = pinyin;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getProvince() {
        return province;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getCode() {
        return code;
    }

    /**
     * The upper-case first letter of the pinyin, or "#" when it does not start with a letter.
     */
    public String getSection() {
        if (TextUtils.isEmpty(pinyin)) {
            return "#";
        }
        char first = Character.toUpperCase(pinyin.charAt(0));
        return first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
    }

    public Object getCustomObj() {
        return customObj;
    }

    public void setCustomObj(Object customObj) {
        this.customObj = customObj;
    }
}
