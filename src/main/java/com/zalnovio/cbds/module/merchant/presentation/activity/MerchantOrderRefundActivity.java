/*
 * Shows a merchant's refund detail for one coupon-receive id. onCreate binds the views, builds a
 * presenter with that id and lets initView ask it to load. The presenter's SucceseGet callback
 * then fills the refund time, total amount, payment way and a list of refund steps. The id field
 * is marked both for routing injection and for saved state, so it survives activity recreation.
 * The nested adapter draws one row per step and hides the connector line under the last row.
 */
package com.zalnovio.cbds.module.merchant.presentation.activity;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.merchant.mvp.MerchantRefunedContract;
import com.zalnovio.cbds.module.merchant.mvp.MerchantRefunedPresenter;
import com.zalnovio.cdbs.domain.bean.response.merchant.MechantRefundBean;
import com.zalnovio.libs.common.activity.CBBaseTitleBackActivity;
import com.zalnovio.libs.util.DoubleUtil;

import icepick.State;

@Route(path = "/merchant/order/detail")
public class MerchantOrderRefundActivity extends CBBaseTitleBackActivity implements MerchantRefunedContract.View {

    @BindView(R.id.order_detail_text)
    TextView orderDetailText;
    @BindView(R.id.order_detail_time)
    TextView orderDetailTime;
    @BindView(R.id.order_detail_money)
    SuperTextView orderDetailMoney;
    @BindView(R.id.order_detail_way)
    SuperTextView orderDetailWay;
    @BindView(R.id.order_detail_recycle)
    RecyclerView orderDetailRecycle;
    /**
     * Read once in onCreate when the presenter is built, so it must be set by then. The long is
     * passed by value, so a later change to this field does not reach the presenter.
     */
    @Autowired
    @State
    long couponReceiveId;

    private MerchantRefunedPresenter mPresenter;
    /**
     * Created together with the activity, so it already exists when initView attaches it and when
     * SucceseGet replaces its data.
     */
    MerchantOrderDetailAdapter mAdapter = new MerchantOrderDetailAdapter();
    private Drawable leftDrawable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_order__refundl);
        ButterKnife.bind(this);
        setDarkStatusBar();
        inflateBaseView();
        // The presenter has to exist before initView runs, because initView calls it straight
        // away.
        mPresenter = new MerchantRefunedPresenter(this, couponReceiveId);
        initView();
    }

    private void initView() {

        setTitleTxt("退款详情");
        setTextViewStyles(orderDetailText);
        mPresenter.getMerchantOrderRefuned();
        orderDetailRecycle.setLayoutManager(new LinearLayoutManager(this));
        orderDetailRecycle.setAdapter(mAdapter);
    }

    private void setTextViewStyles(TextView title) {
        // The gradient ends at the text size times the character count, which is a rough text
        // width. For example, 4 characters at 48px end at x=192. CLAMP keeps the end colour for
        // any pixels past that point.
        LinearGradient gradient = new LinearGradient(0, 0,
            title.getPaint().getTextSize() * title.getText().length(), 0,
            Color.parseColor("#FFAF007A"),
            Color.parseColor("#FFEC1258"),
            Shader.TileMode.CLAMP);
        // invalidate makes the view redraw so the new shader is visible.
        title.getPaint().setShader(gradient);
        title.invalidate();
    }

    @Override
    public void SucceseGet(MechantRefundBean bean) {
        orderDetailTime.setText(bean.getRefunedTime());
        orderDetailMoney.setRightString("共计：" + DoubleUtil.format(bean.getPayAmount()));

        // Only the three known pay-way codes set an icon and a label; any other code leaves the
        // row unchanged. getPayWay must not return null, because a switch on a null string throws.
        switch (bean.getPayWay()) {
            case "balance":
                leftDrawable = getResources().getDrawable(R.mipmap.pay_money);
                orderDetailWay.setRightTvDrawableLeft(leftDrawable);
                orderDetailWay.setRightString("余额");
                break;
            case "weixin":
                leftDrawable = getResources().getDrawable(R.mipmap.pay_wechat);
                orderDetailWay.setRightTvDrawableLeft(leftDrawable);
                orderDetailWay.setRightString("微信");
                break;
            case "alipay":
                leftDrawable = getResources().getDrawable(R.mipmap.pay_ali);
                orderDetailWay.setRightTvDrawableLeft(leftDrawable);
                orderDetailWay.setRightString("支付宝");
                break;
        }
        // setNewData replaces the whole list. The full notify redraws every row, including the old
        // last row, whose line visibility depends on the item count.
        mAdapter.setNewData(bean.getRefuned());
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Each row shows one refund step's title and time, using the row layout passed to the base
     * adapter.
     */
    class MerchantOrderDetailAdapter extends BaseQuickAdapter<MechantRefundBean.RefunedBean, BaseViewHolder> {
        public MerchantOrderDetailAdapter() {
            super(R.layout.adapter_merchant_order_detail_layout);
        }

        @Override
        protected void convert(BaseViewHolder holder, MechantRefundBean.RefunedBean recordsBean) {
            // The line is hidden under the last row only. With 3 items, position 2 equals
            // getItemCount()-1 and loses its line, while positions 0 and 1 keep it. The else
            // branch is needed because row views are recycled, so a row that used to be last must
            // get its line back.
            if (holder.getAdapterPosition() == getItemCount() - 1) {
                holder.setVisible(R.id.tvLine, false);
            } else {
                holder.setVisible(R.id.tvLine, true);
            }
            holder.setText(R.id.tvAcceptTitle, recordsBean.getTitle());
            holder.setText(R.id.tvAcceptStation, recordsBean.getTime());
        }
    }
}
