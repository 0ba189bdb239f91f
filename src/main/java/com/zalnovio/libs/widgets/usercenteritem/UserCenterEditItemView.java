/*
 * Renders a UserCenterEditItem as one horizontal row: either a fixed-width name label or, when the
 * item has an image URL or resource, an image slot in its place, followed by the value text and a
 * right arrow. The base constructor builds the children through initViews and fills them through
 * setView, and this subclass picks image or name at that point; later item changes do not revisit
 * that choice. The value text shows the item value when it is non-empty and otherwise the hint,
 * with its color chosen by whether a value or an image is present.
 */
package com.zalnovio.libs.widgets.usercenteritem;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.zalnovio.libs.widgets.R;
import com.zalnovio.libs.widgets.utils.img.GlideUtil;

public class UserCenterEditItemView extends UserCenterItemView<UserCenterEditItem> {
    /**
     * Assigned by initIcon while the super constructor runs; because this field has no
     * initializer, the assignment survives after super returns, and an initializer here would
     * reset it to null.
     */
    protected ImageView ivImg;

    /**
     * Same rule as ivImg: setView sets it during the super constructor, so it must stay without an
     * initializer.
     */
    private boolean isValued;

    public UserCenterEditItemView(Context context, UserCenterEditItem userCenterItem, OnUserItemActionListener listener) {
        super(context, userCenterItem, listener);
        // Repeats the check that setView already made inside the super constructor.
        isValued = !TextUtils.isEmpty(userCenterItem.getItemValue());
    }

    /**
     * Creates an empty row: no item is bound and no children are built.
     */
    public UserCenterEditItemView(Context context) {
        super(context);
    }

    @Override
    protected void initViews() {
        setBackgroundResource(R.drawable.center_item_selector);
        setPadding(padding, 0, padding, 0);
        // Name label and image slot are alternatives. With neither a URL nor a resource id, the
        // name is shown. Otherwise only the image slot is built, tvName stays null, and the base
        // setView skips it.
        if (TextUtils.isEmpty(userCenterItem.getImgNameUrl()) && userCenterItem.imgResId == 0) {
            initTvName();
        } else {
            initIcon();
        }
        initTvValue();
        // Applied once at build time; later setMinHeight calls only reach the row-height switch in
        // judgeImageView.
        tvValue.setMinHeight(userCenterItem.minHeight);
        initVRightArrow();
    }

    @Override
    protected void setView() {
        // Must be refreshed before super.setView, because judgeImageView reads it to choose
        // between the value and the hint.
        isValued = !TextUtils.isEmpty(userCenterItem.getItemValue());
        // A present value uses the title color. An empty value with no URL uses the hint color,
        // and an empty value with a URL uses the edit-title color. Unlike getValueColor, a
        // resource id alone does not count here.
        tvValue.setTextColor(getResources().getColor(isValued ?
                R.color.center_title_text_color : TextUtils.isEmpty(userCenterItem.getImgNameUrl()) ?
                R.color.center_hint_txt_color : R.color.center_edit_title_txt_color));
        super.setView();
    }

    @Override
    protected void initIcon() {
        // Replaces the base icon with an ImageView that is as wide as the name column and
        // avatar-size tall, so it takes the column the name label would use.
        ivImg = new ImageView(getContext());
        int iconSize = resources.getDimensionPixelSize(R.dimen.center_item_avatar_size);
        LinearLayout.LayoutParams iconLP = new LinearLayout.LayoutParams(
                getResources().getDimensionPixelOffset(R.dimen.center_item_name_width),
                iconSize);
        iconLP.setMargins(0, 0, padding, 0);
        ivImg.setPadding(0, 0,
                getResources().getDimensionPixelOffset(R.dimen.center_item_avatar_padding), 0);
        ivImg.setLayoutParams(iconLP);

        addView(ivImg);
    }

    @Override
    protected int getNameColor() {
        return getResources().getColor(R.color.center_title_text_color);
    }

    @Override
    protected LinearLayout.LayoutParams getTvNameLP() {
        // A fixed center_item_name_width replaces the base weight of 2, giving every edit row the
        // same name-column width.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                getResources().getDimensionPixelOffset(R.dimen.center_item_name_width),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 0, padding, 0);
        return lp;
    }

    @Override
    protected int getValueColor() {
        // Used only when tvValue is created; setView recolors the text immediately afterwards by
        // its own rule.
        return getResources().getColor(TextUtils.isEmpty(userCenterItem.getImgNameUrl()) &&
                userCenterItem.imgResId == 0 ?
                R.color.center_hint_txt_color : R.color.center_edit_title_txt_color);
    }

    @Override
    protected void judgeImageView() {
        //更新显示值，优先于图片显示策略
        tvValue.setText(isValued ? userCenterItem.getItemValue() : userCenterItem.hintValue);

        // A positive minHeight lets the row grow past the fixed center_item_height that getLP set,
        // so taller value text fits.
        if (userCenterItem.minHeight > 0) {
            getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        // Name mode built no image slot, so there is nothing to load.
        if (ivImg == null) {
            return;
        }
        // A URL takes priority over a resource id; it loads at avatar size with a cross-fade and a
        // circular crop.
        if (!TextUtils.isEmpty(userCenterItem.getImgNameUrl())) {
            int w = resources.getDimensionPixelSize(R.dimen.center_item_avatar_size);
            GlideUtil.load(ivImg, userCenterItem.getImgNameUrl(), w, w)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(new RequestOptions().circleCrop())
                    .into(ivImg);
        } else if (userCenterItem.imgResId != 0) {
            ivImg.setImageResource(userCenterItem.imgResId);
        }
    }

    @Override
    protected int getNameTxtSizeSp() {
        // One sp smaller than the base name size of 16.
        return 15;
    }

}
