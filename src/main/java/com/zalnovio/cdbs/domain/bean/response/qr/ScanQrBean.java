package com.zalnovio.cdbs.domain.bean.response.qr;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;

/**
 * What a scanned code points to. type selects the action (e.g. "shopPay"), id is the target.
 */
public class ScanQrBean implements Parcelable {

    private long id;
    private String type;
    private String name;
    private String headImage;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcels the bean as its JSON form; CREATOR reads it back the same way.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(JSON.toJSONString(this));
    }

    public static final Creator<ScanQrBean> CREATOR = new Creator<ScanQrBean>() {
        @Override
        public ScanQrBean createFromParcel(Parcel in) {
            return JSON.parseObject(in.readString(), ScanQrBean.class);
        }

        @Override
        public ScanQrBean[] newArray(int size) {
            return new ScanQrBean[size];
        }
    };
}
