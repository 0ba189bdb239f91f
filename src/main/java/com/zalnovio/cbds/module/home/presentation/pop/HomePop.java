/*
 * Shows one mall product in a scaling popup and lets the user open its detail page, hand its item
 * id back for sharing, or close. The constructor stores the product and callback, binds the view
 * fields from the content view, and then fills them. Binding must come before initView, since the
 * fields stay null until ButterKnife sets them. Each button runs its action and then dismisses the
 * popup.
 */
package com.zalnovio.cbds.module.home.presentation.pop;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnovio.cbds.R;
import com.zalnovio.cbds.utils.GlideUtils;
import com.zalnovio.cdbs.domain.bean.response.mall.MallGood;
import com.zalnovio.cdbs.domain.router.Navigation;

import java.util.Locale;

import razerdp.basepopup.BasePopupWindow;

public class HomePop extends BasePopupWindow {

    private MallGood good;
    @BindView(R.id.tisi_img)
    ImageView tisiImg;
    @BindView(R.id.tisi_text)
    TextView tisiText;
    @BindView(R.id.tisi_money)
    TextView tisiMoney;
    @BindView(R.id.tisi_juan)
    TextView tisiJuan;
    @BindView(R.id.tisi_return)
    TextView tisiReturn;
    @BindView(R.id.tisi_after)
    TextView tisiAfter;
    @BindView(R.id.tisi_btn_item)
    TextView tisiBtnItem;
    @BindView(R.id.tisi_btn_share)
    TextView tisiBtnShare;
    @BindView(R.id.btn_close)
    ImageView btnClose;
    private CallBack callBack;

    /**
     * The product must be non-null, because initView reads it at once inside the constructor.
     */
    public HomePop( Context context,  MallGood good, CallBack callBack) {
        super(context);
        this.good = good;
        this.callBack = callBack;
        ButterKnife.bind(this, getContentView());
        initView();
    }

    private void initView() {
        tisiText.setText(good.getTitle());
        tisiMoney.setText(String.format("原价¥%s", good.getOriPrice()));
        // Formatted with the default locale; the %d pattern needs an integer coupon amount, so a
        // value of 5 shows as 5 followed by the coupon suffix.
        tisiJuan.setText(String.format(Locale.getDefault(), "%d元劵", good.getCouponAmount()));
        // The same earn amount appears both here and on the share button, so the two labels always
        // match.
        tisiReturn.setText(String.format("返%s", good.getEarnAmount()));
        tisiAfter.setText(String.format("券后价¥%s", good.getCouponAfterPrice()));
        tisiBtnShare.setText(String.format("分享赚¥%s", good.getEarnAmount()));
        GlideUtils.defaultBanner2(getContext(), tisiImg, good.getPictUrl());
    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.mall_item_pop__tisi);
    }


    @Override
    protected Animation onCreateShowAnimation() {
        return getDefaultScaleAnimation(true);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getDefaultScaleAnimation(false);
    }


    @OnClick({R.id.tisi_btn_item, R.id.tisi_btn_share, R.id.btn_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tisi_btn_item:
                Navigation.navigateToGoodDetail(
                        good.getItemId(),good.getPictUrl()
                );
                dismiss();
                break;
            // The popup does not share anything itself; it passes only the item id to the caller's
            // callback and then closes.
            case R.id.tisi_btn_share:
                //回调到原来的页面
                callBack.share(good.getItemId());
                dismiss();
                break;
            case R.id.btn_close:
                dismiss();
                break;
        }
    }

    /**
     * Implemented by whoever opens the popup; share is called once per tap on the share button,
     * with the product's item id.
     */
    public interface CallBack{
       void share(long itemId);
    }

}
