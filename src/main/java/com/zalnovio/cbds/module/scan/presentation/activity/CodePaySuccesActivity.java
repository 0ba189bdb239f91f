/*
 * Payment result screen that shows the amount and the payee's name and head image from money and
 * scanQrBean, which come from intent extras or saved state. Leaving it, by the button or by back,
 * posts a RefreshMapEvent and finishes every activity except HomeActivity.
 */
package com.zalnovio.cbds.module.scan.presentation.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.home.presentation.activity.HomeActivity;
import com.zalnovio.cdbs.domain.bean.response.qr.ScanQrBean;
import com.zalnovio.cdbs.domain.event.map.RefreshMapEvent;
import com.zalnovio.libs.common.activity.CBBaseTitleBackActivity;

import icepick.State;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/qr/succese")
public class CodePaySuccesActivity extends CBBaseTitleBackActivity {
    /**
     * Set from the "money" extra and kept across recreation.
     */
    @State //支付的金额
    @Autowired
    double money;
    @Autowired
    @State //收款信息
    ScanQrBean scanQrBean;
    @BindView(R.id.tv_money)
    SuperTextView moneytext;
    @BindView(R.id.tv_btn)
    TextView Btn;

    @BindView(R.id.iv_head_image)
    ImageView ivHeadImage;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.code_pay_succese_layout);
        // Binding precedes initView, which writes to the bound views.
        ButterKnife.bind(this);
        setDarkStatusBar();
        initView();
    }

    private void initView() {
        // Plain double-to-string conversion, so 12 shows as "12.0" and 0.5 as "0.5".
        moneytext.setCenterString(money+"");
        // A null name is shown as empty text.
        tvNickname.setText(scanQrBean.getName() == null ? "" : scanQrBean.getName()+"");
        // The head image is drawn with 5dp rounded corners and no margin; dp2px turns 5dp into
        // pixels for the screen density.
        Glide.with(getContext()).load(scanQrBean.getHeadImage())
                .apply(new RequestOptions()
                        .transform(new RoundedCornersTransformation(ConvertUtils.dp2px(5), 0)))
                .into(ivHeadImage);

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back is consumed: it posts a map refresh and finishes every activity except
        // HomeActivity. Both the down and up events are consumed, but only the up event acts.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                EventBus.getDefault().post(new RefreshMapEvent());
                ActivityUtils.finishOtherActivities(HomeActivity.class);
            }
            return true;
        }
        // Keys other than back keep their default handling.
        return super.dispatchKeyEvent(event);
    }

    @OnClick(R.id.tv_btn)
    public void onViewClicked() {
        // Drops the "money" extra from this intent before leaving.
        getIntent().removeExtra("money");
        EventBus.getDefault().post(new RefreshMapEvent());
        // Same exit as the back key: the refresh event goes first, then every activity but
        // HomeActivity is finished.
        ActivityUtils.finishOtherActivities(HomeActivity.class);
    }
}
