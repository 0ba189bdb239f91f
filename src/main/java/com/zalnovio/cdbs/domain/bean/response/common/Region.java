/*
 * Describes one region by a string code, several names and an int level. The code stays a string,
 * so leading zeros and non-digit codes survive. OwnerCircle and CircleleaderBean both carry it,
 * and an unset level reads 0.
 */
package com.zalnovio.cdbs.domain.bean.response.common;

/**
 * An administrative region (city or district) by code.
 */
public class Region {

    private String code;
    private String name;
    private String shortName;
    private String enName;
    private int level;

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

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
