/*
 * Request body for creating a circle: plain fields on top of BaseRequest, with no checks here.
 * Unlike the map and merchant requests, the region travels as a whole Region object rather than a
 * code string.
 */
package com.zalnovio.cdbs.domain.bean.request.circle;

import com.zalnovio.cdbs.domain.bean.request.BaseRequest;
import com.zalnovio.cdbs.domain.bean.response.common.Region;

/**
 * A new circle: name, cover image, region and introduction.
 */
public class CreateCircleReq extends BaseRequest {

    private String name;
    private String img;
    private Region region;
    private String remark;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public Region getRegion() {
        return region;
    }

    public void setRegion(Region region) {
        this.region = region;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
