/*
 * Mutable detail record for one mall item that can be sent between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the same fields in the same
 * order, because a Parcel is read back positionally: adding, removing or reordering a field on one
 * side only shifts every later value. The nested MallGoodProperty follows the same write-then-read
 * pattern for a name and value pair.
 */
package com.zalnovio.cdbs.domain.bean.response.mall;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MallGoodDetail implements Parcelable {

    private String typeLabel;
    private String title;
    private float oriPrice;
    private int couponAmount;
    /**
     * smallImages and itemDetails go through writeStringList and createStringArrayList, so a null
     * list is read back as null and an empty one as empty.
     */
    private List<String> smallImages;
    private float couponAfterPrice;
    private float earnAmount;
    private int volume;
    private String nick;
    private String contentUrl;

    private String couponUrl;
    private String taobaoPwd;
    /**
     * The boolean field isBind is paired with the accessors isBind() and setBind();
     * isChannelRecord follows the same naming pattern.
     */
    private boolean isBind;
    private boolean isChannelRecord;
    private long itemId;

    private String channelRecordUrl;

    private List<String> itemDetails;
    /**
     * Each parameter is a map of string to string. The list is parcelled with writeList and
     * readList rather than as a typed string list.
     */
    private List<Map<String,String>> itemParams;

    private String shopIconUrl;

    private float circleEarnAmount;

    public String getTypeLabel() {
        return typeLabel;
    }

    public void setTypeLabel(String typeLabel) {
        this.typeLabel = typeLabel;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public float getOriPrice() {
        return oriPrice;
    }

    public void setOriPrice(float oriPrice) {
        this.oriPrice = oriPrice;
    }

    public int getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(int couponAmount) {
        this.couponAmount = couponAmount;
    }

    public List<String> getSmallImages() {
        return smallImages;
    }

    public void setSmallImages(List<String> smallImages) {
        this.smallImages = smallImages;
    }

    public float getCouponAfterPrice() {
        return couponAfterPrice;
    }

    public void setCouponAfterPrice(float couponAfterPrice) {
        this.couponAfterPrice = couponAfterPrice;
    }

    public float getEarnAmount() {
        return earnAmount;
    }

    public void setEarnAmount(float earnAmount) {
        this.earnAmount = earnAmount;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public String getCouponUrl() {
        return couponUrl;
    }

    public void setCouponUrl(String couponUrl) {
        this.couponUrl = couponUrl;
    }

    public String getTaobaoPwd() {
        return taobaoPwd;
    }

    public void setTaobaoPwd(String taobaoPwd) {
        this.taobaoPwd = taobaoPwd;
    }

    public boolean isBind() {
        return isBind;
    }

    public void setBind(boolean bind) {
        isBind = bind;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public List<Map<String,String>> getItemParams() {
        return itemParams;
    }

    public void setItemParams(List<Map<String,String>> itemParams) {
        this.itemParams = itemParams;
    }

    public List<String> getItemDetails() {
        return itemDetails;
    }

    public void setItemDetails(List<String> itemDetails) {
        this.itemDetails = itemDetails;
    }

    public boolean isChannelRecord() {
        return isChannelRecord;
    }

    public void setChannelRecord(boolean channelRecord) {
        isChannelRecord = channelRecord;
    }

    public String getChannelRecordUrl() {
        return channelRecordUrl;
    }

    public void setChannelRecordUrl(String channelRecordUrl) {
        this.channelRecordUrl = channelRecordUrl;
    }

    public float getCircleEarnAmount() {
        return circleEarnAmount;
    }

    public void setCircleEarnAmount(float circleEarnAmount) {
        this.circleEarnAmount = circleEarnAmount;
    }

    public String getShopIconUrl() {
        return shopIconUrl;
    }

    public void setShopIconUrl(String shopIconUrl) {
        this.shopIconUrl = shopIconUrl;
    }

    /**
     * A no-argument constructor that leaves every field at its default, so an instance can be
     * created empty and filled through its setters.
     */
    public MallGoodDetail() {
    }

    /**
     * The order here differs from the field declarations: channelRecordUrl is written before
     * taobaoPwd, and the constructor reads them in that same order. Any new field must be added at
     * the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.typeLabel);
        dest.writeString(this.title);
        dest.writeFloat(this.oriPrice);
        dest.writeInt(this.couponAmount);
        dest.writeStringList(this.smallImages);
        dest.writeFloat(this.couponAfterPrice);
        dest.writeFloat(this.earnAmount);
        dest.writeInt(this.volume);
        dest.writeString(this.nick);
        dest.writeString(this.contentUrl);
        dest.writeString(this.couponUrl);
        dest.writeString(this.channelRecordUrl);
        dest.writeString(this.taobaoPwd);
        // Booleans are written as a single byte, 1 for true and 0 for false. On the read side, any
        // non-zero byte counts as true.
        dest.writeByte(this.isBind ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isChannelRecord ? (byte) 1 : (byte) 0);
        dest.writeLong(this.itemId);
        dest.writeStringList(this.itemDetails);
        // writeList stores each map as a generic parcel value, and the constructor reads it back
        // with readList.
        dest.writeList(this.itemParams);
        dest.writeString(this.shopIconUrl);
        dest.writeFloat(this.circleEarnAmount);
    }

    /**
     * Mirrors writeToParcel step by step. For example, after itemId (a long) it must read
     * itemDetails, then itemParams, then shopIconUrl; reading shopIconUrl any earlier would
     * consume bytes that belong to the lists.
     */
    protected MallGoodDetail(Parcel in) {
        this.typeLabel = in.readString();
        this.title = in.readString();
        this.oriPrice = in.readFloat();
        this.couponAmount = in.readInt();
        this.smallImages = in.createStringArrayList();
        this.couponAfterPrice = in.readFloat();
        this.earnAmount = in.readFloat();
        this.volume = in.readInt();
        this.nick = in.readString();
        this.contentUrl = in.readString();
        this.couponUrl = in.readString();
        this.channelRecordUrl = in.readString();
        this.taobaoPwd = in.readString();
        this.isBind = in.readByte() != 0;
        this.isChannelRecord = in.readByte() != 0;
        this.itemId = in.readLong();
        this.itemDetails = in.createStringArrayList();
        // A fresh ArrayList is created before readList fills it, so itemParams is non-null after
        // unparcelling even if nothing is added to it.
        this.itemParams = new ArrayList<>();
        // consume the list written by writeList so the following fields stay aligned
        in.readList(this.itemParams, MallGoodDetail.class.getClassLoader());
        this.shopIconUrl = in.readString();
        this.circleEarnAmount = in.readFloat();
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Android looks up this static CREATOR to rebuild instances; createFromParcel delegates to the
     * protected Parcel constructor.
     */
    public static final Parcelable.Creator<MallGoodDetail> CREATOR = new Parcelable.Creator<MallGoodDetail>() {
        @Override
        public MallGoodDetail createFromParcel(Parcel source) {
            return new MallGoodDetail(source);
        }

        @Override
        public MallGoodDetail[] newArray(int size) {
            return new MallGoodDetail[size];
        }
    };

    /**
     * Parcelable name and value pair. writeToParcel writes name then value, and the Parcel
     * constructor reads them back in that same order.
     */
    public static class MallGoodProperty implements Parcelable {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public MallGoodProperty() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.value);
        }

        protected MallGoodProperty(Parcel in) {
            this.name = in.readString();
            this.value = in.readString();
        }

        public static final Parcelable.Creator<MallGoodProperty> CREATOR = new Parcelable.Creator<MallGoodProperty>() {
            @Override
            public MallGoodProperty createFromParcel(Parcel source) {
                return new MallGoodProperty(source);
            }

            @Override
            public MallGoodProperty[] newArray(int size) {
                return new MallGoodProperty[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
