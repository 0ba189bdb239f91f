/*
 * Wraps one Circle as a list entry whose type depends on its media. The constructor splits the
 * circle's detail entries into image and video content lists and picks the type from them: video
 * wins over images, and text is the fallback. The type and both lists also go through an Android
 * Parcel, so they are restored as written rather than recomputed.
 */
package com.zalnovio.cdbs.domain.bean.response.circle;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import io.reactivex.Observable;

import java.util.List;

public class CircleItem implements MultiItemEntity , Parcelable {

    private int itemType;

    private Circle circle;

    private List<String> imgs;
    private List<String> video;

    /**
     * initItemType reads circle.getDetail(), so circle must be assigned first. Both the circle and
     * its detail list must be non-null, or the stream setup throws.
     */
    public CircleItem(Circle circle) {
        this.circle = circle;
        initItemType();
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. itemType comes from the parcel,
     * so initItemType is not rerun on this path.
     */
    protected CircleItem(Parcel in) {
        itemType = in.readInt();
        circle = in.readParcelable(Circle.class.getClassLoader());
        imgs = in.createStringArrayList();
        video = in.createStringArrayList();
    }

    public static final Creator<CircleItem> CREATOR = new Creator<CircleItem>() {
        @Override
        public CircleItem createFromParcel(Parcel in) {
            return new CircleItem(in);
        }

        @Override
        public CircleItem[] newArray(int size) {
            return new CircleItem[size];
        }
    };

    public Circle getCircle() {
        return circle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(itemType);
        dest.writeParcelable(circle, flags);
        dest.writeStringList(imgs);
        dest.writeStringList(video);
    }

    /**
     * A detail whose type string equals "img" adds its content to imgs, and one equal to "video"
     * adds it to video; any other type is ignored. A detail with a null type throws inside equals.
     */
    private void initItemType() {
        imgs = Observable.fromIterable(circle.getDetail())
                .filter(detail -> detail.getType().equals("img"))
                .map(CircleDetail::getContent)
                .toList()
                .blockingGet();
        video = Observable.fromIterable(circle.getDetail())
                .filter(detail -> detail.getType().equals("video"))
                .map(CircleDetail::getContent)
                .toList()
                .blockingGet();
        // Example: details typed img, img, video give imgs of size 2 and video of size 1, so the
        // type is VIDEO. Details typed img only give IMG. Details with neither type give TEXT.
        if ((imgs != null && !imgs.isEmpty()) || (video != null && !video.isEmpty())) {
            if (video == null || video.isEmpty()) {
                if (imgs.size() >= 1) {
                    itemType = CircleItemType.IMG;
                } else {
                    itemType = CircleItemType.TEXT;
                }
            } else {
                itemType = CircleItemType.VIDEO;
            }
        } else {
            itemType = CircleItemType.TEXT;
        }
    }

    /**
     * Returns the type computed from the image and video lists, or the one read from the parcel.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public List<String> getVideo() {
        return video;
    }

    public List<String> getImgs() {
        return imgs;
    }

    @Override
    public String toString() {
        return "CircleItem{" +
                "itemType=" + itemType +
                ", circle=" + circle +
                ", imgs=" + imgs +
                ", video=" + video +
                '}';
    }

    /**
     * These are the values getItemType can return; initItemType assigns only these three.
     */
    public static class CircleItemType {
        public static final int TEXT = 0;
        public static final int IMG = 1;
        public static final int VIDEO = 2;
    }
}
