/*
 * A popup inflated from pop_select_type with a close icon and two buttons, shown and dismissed
 * with scale animations. Each button dismisses the popup and then calls
 * Navigation.navigateToMerchantCouponAdd with the stored shopId, passing 1 for btn_1 and 0 for
 * btn_2. The close icon only dismisses.
 */
package com.zalnovio.cbds.module.merchant.presentation.pop;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnovio.cbds.R;
import com.zalnovio.cdbs.domain.router.Navigation;

import razerdp.basepopup.BasePopupWindow;

public class SelectTypePop extends BasePopupWindow {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.btn_1)
    Button btn1;
    @BindView(R.id.btn_2)
    Button btn2;
    private long shopId;

    @OnClick({R.id.iv_close, R.id.btn_1, R.id.btn_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_1:
                dismiss();
                Navigation.navigateToMerchantCouponAdd(shopId, 1);
                break;
            case R.id.btn_2:
                dismiss();
                Navigation.navigateToMerchantCouponAdd(shopId, 0);
                break;
        }
    }

    public SelectTypePop(Context context, long shopId) {
        super(context);
        // Binds the fields and the click handler to the content view. shopId is read only when a
        // button is clicked, so setting it after binding is still in time.
        ButterKnife.bind(this, getContentView());
        this.shopId = shopId;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_select_type);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return getDefaultScaleAnimation(true);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getDefaultScaleAnimation(false);
    }
}
