package com.zalnovio.cdbs.domain.bean.response.location;

import java.io.Serializable;

/**
 * A city of the location service. Code "-1" stands for "no city": it is never cached and creating
 * a circle with it is refused.
 */
public class City implements Serializable {

    private String code;
    private String name;
    private String fullName;
    private String shortName;
    private String enName;
    private String enShortName;
    private int level;

    /**
     * The "no city" placeholder used before a location is known or when it is refused. Its name
     * is never null, so it can title the city page.
     */
    public static City getEmptyCity() {
        City city = new City();
        city.setCode("-1");
        city.setName("全国");
        city.setFullName("全国");
        city.setShortName("");
        city.setEnName("");
        city.setEnShortName("");
        return city;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public String getEnShortName() {
        return enShortName;
    }

    public void setEnShortName(String enShortName) {
        this.enShortName = enShortName;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
