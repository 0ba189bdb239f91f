/*
 * Builds and refreshes one horizontal row from a UserCenterItem: an optional leading icon, a name
 * label, either value text or an image slot, and a right arrow. The item-taking constructor binds
 * the item to this view; init then creates the children through the overridable initViews and
 * fills them through setView. Subclasses change the look by overriding the small factory, color
 * and size hooks. Later item changes arrive through notifyDataChanged, which reruns setView on a
 * posted pass, and tapping the row reports the item's current action code to the listener.
 */
package com.zalnovio.libs.widgets.usercenteritem;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnovio.libs.widgets.R;

public class UserCenterItemView<T extends UserCenterItem> extends LinearLayout {
    /**
     * Set before the constructor body runs, so init and the hooks it calls can use it.
     */
    protected Resources resources = getResources();

    protected TextView tvName;
    protected TextView tvValue;
    protected View vIcon;
    protected View vRightArrow;
    protected View vImage;

    /**
     * Horizontal padding and gap in px, read from center_item_margin in init; zero until then.
     */
    protected int padding;

    protected T userCenterItem;
    protected OnUserItemActionListener listener;

    public UserCenterItemView(Context context, T userCenterItem, OnUserItemActionListener listener) {
        this(context);
        this.userCenterItem = userCenterItem;
        // This binding is what lets later setter calls on the item reach this view.
        this.userCenterItem.setUserCenterItemView(this);
        this.listener = listener;
        // Runs after the item and listener are set, because the hooks it calls read
        // userCenterItem.
        init();
    }

    public UserCenterItemView(Context context) {
        super(context);
    }

    private void init() {
        setOrientation(LinearLayout.HORIZONTAL);
        // Fixed row height from center_item_height; the edit row later switches it to WRAP_CONTENT
        // when it has a minHeight.
        setLayoutParams(getLP());
        padding = (int) resources.getDimensionPixelSize(R.dimen.center_item_margin);
        setGravity(Gravity.CENTER_VERTICAL);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the action at tap time, so setItemAction takes effect without a redraw;
                // the listener must be non-null.
                listener.onAction(userCenterItem.getItemAction());
            }
        });
        // Children must exist before setView, which writes into them.
        initViews();
        setView();
    }

    protected ViewGroup.LayoutParams getLP() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) resources.getDimensionPixelSize(R.dimen.center_item_height));
    }

    protected void initViews() {
        setBackgroundResource(R.drawable.center_item_selector);
        setPadding(padding, 0, padding, 0);
        // Children are added left to right in call order: icon, name, value or image, arrow.
        if (userCenterItem.getItemIconId() != 0) {
            initIcon();
        }
        initTvName();
        // A non-zero itemResId builds an image slot instead of value text, and tvValue then stays
        // null. This choice is fixed at build time, while judgeImageView re-reads itemResId on
        // every refresh.
        if (userCenterItem.getItemResId() == 0) {
            initTvValue();
        } else {
            initVImage();
        }
        initVRightArrow();
    }

    protected void initIcon() {
        vIcon = new View(getContext());
        int iconSize = resources.getDimensionPixelSize(R.dimen.center_item_icon_size);
        LayoutParams iconLP = new LinearLayout.LayoutParams(iconSize, iconSize);
        iconLP.setMargins(0, 0, padding, 0);

        vIcon.setLayoutParams(iconLP);
        int iconId = userCenterItem.getItemIconId();
        vIcon.setBackgroundResource(iconId);

        addView(vIcon);
    }

    protected void initTvName() {
        tvName = new TextView(getContext());
        tvName.setTextColor(getNameColor());
        tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, getNameTxtSizeSp());
        tvName.setLayoutParams(getTvNameLP());
        addView(tvName);
    }

    protected int getNameColor() {
        return resources.getColor(R.color.center_title_text_color);
    }

    protected LayoutParams getTvNameLP() {
        // Width 0 with weight 2, against the value's weight 5: the name gets 2/7 of the space left
        // after the fixed-size children, or all of it when no value text exists.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                0, LayoutParams.WRAP_CONTENT, 2);
        lp.setMargins(0, 0, padding, 0);
        return lp;
    }

    protected void initTvValue() {
        tvValue = new TextView(getContext());
        tvValue.setTextColor(getValueColor());
        tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, getValueTxtSizeSp());
        tvValue.setLayoutParams(getTvValueLP());
        // The value stays on one line, ellipsized at the end and right-aligned, so a long value is
        // cut instead of making the row taller.
        tvValue.setSingleLine(true);
        tvValue.setEllipsize(TextUtils.TruncateAt.END);
        tvValue.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        addView(tvValue);
    }

    protected int getValueColor() {
        return resources.getColor(R.color.center_hint_txt_color);
    }

    protected LayoutParams getTvValueLP() {
        return new LinearLayout.LayoutParams(
                0, LayoutParams.WRAP_CONTENT, 5);
    }

    protected void initVImage() {
        vImage = new View(getContext());
        vImage.setLayoutParams(getVImageLP());

        addView(vImage);
    }

    protected LayoutParams getVImageLP() {
        int imgSize = resources.getDimensionPixelSize(R.dimen.center_item_img);
        return new LinearLayout.LayoutParams(imgSize, imgSize);
    }

    protected void initVRightArrow() {
        vRightArrow = new View(getContext());
        int arrowW = resources.getDimensionPixelSize(R.dimen.center_item_right_arrow_w);
        int arrowH = resources.getDimensionPixelSize(R.dimen.center_item_right_arrow_h);
        LayoutParams arrowLP = new LinearLayout.LayoutParams(arrowW, arrowH);
        // The left margin separates the arrow from the value or image.
        arrowLP.setMargins(padding, 0, 0, 0);

        vRightArrow.setLayoutParams(arrowLP);
        vRightArrow.setBackgroundResource(getRightArrowResId());

        addView(vRightArrow);
    }

    protected int getRightArrowResId() {
        return R.mipmap.ic_r_arrow;
    }

    /**
     * Reapplies every displayed item field and may run many times; tvName is null-checked because
     * a subclass may skip building it.
     */
    protected void setView() {
        String nameValue = userCenterItem.getItemName();
        if (tvName != null) {
            tvName.setText(nameValue == null ? "" : nameValue);
        }
        judgeImageView();
        // The arrow doubles as the enabled flag: a row without it is disabled, so a tap does not
        // fire the click listener. INVISIBLE keeps the arrow's space, so values stay aligned
        // across rows.
        if (userCenterItem.isShowRightArrow()) {
            vRightArrow.setVisibility(View.VISIBLE);
            setEnabled(true);
        } else {
            vRightArrow.setVisibility(View.INVISIBLE);
            setEnabled(false);
        }
    }

    protected void judgeImageView() {
        int resId = userCenterItem.getItemResId();
        // With resId 0 the row shows the value text, and a null value shows as empty; otherwise
        // the resource becomes the image slot's background.
        if (resId == 0) {
            String value = userCenterItem.getItemValue();
            tvValue.setText(value == null ? "" : value);
        } else {
            vImage.setBackgroundResource(resId);
        }
    }

    void notifyDataChanged() {
        // Defers setView to the view's UI thread queue instead of running it inside the setter,
        // and each call posts its own refresh.
        post(new Runnable() {
            @Override
            public void run() {
                setView();
            }
        });
    }

    public TextView getTvName() {
        return tvName;
    }

    public TextView getTvValue() {
        return tvValue;
    }

    protected int getNameTxtSizeSp() {
        // Default sizes are 16 sp for the name and 15 sp for the value; subclasses override these.
        return 16;
    }

    protected int getValueTxtSizeSp() {
        return 15;
    }
}
