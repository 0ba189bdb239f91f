/*
 * Runs the order-confirmation screen for a coupon package purchase. It reads an OrderInfo passed
 * as JSON in the intent, shows the goods, quantity and price, and lets the user pick a discount
 * coupon from a paged bottom sheet. The oldReality field is the shared pre-discount total, and
 * both coupon selection and quantity changes rewrite the displayed totals from it. Submitting
 * sends a BuyRequest to the pay presenter; its response opens a payment dialog where balance,
 * Alipay or WeChat is chosen, and onSuccess routes each presenter response by its action string to
 * the next step. WeChat payments are then checked in onResume using the stored trade number.
 */
package com.zalnovio.cbds.module.pay.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.annotation.LayoutResId;
import com.zalnovio.cbds.base.BaseActivity;
import com.zalnovio.cbds.base.BaseAdapter;
import com.zalnovio.cbds.base.BasePresenter;
import com.zalnovio.cbds.module.pay.adapter.DiscountDialogAdapter;
import com.zalnovio.cbds.module.pay.bean.BuyRequest;
import com.zalnovio.cbds.module.pay.bean.CouponBuy;
import com.zalnovio.cbds.module.pay.bean.OrderInfo;
import com.zalnovio.cbds.module.pay.bean.PayRequest;
import com.zalnovio.cbds.module.pay.presenter.PayPresenterImpl;
import com.zalnovio.cbds.module.store.adapter.SupportAdapter;
import com.zalnovio.cbds.module.store.bean.Present2Bean;
import com.zalnovio.cbds.module.store.presenter.StorePresenterImpl;
import com.zalnovio.cbds.ui.adapter.OnLastVisiblePositionListenerAdapter;
import com.zalnovio.cbds.ui.view.NumSelectorView;
import com.zalnovio.cbds.utils.GlideUtils;
import com.zalnovio.cbds.utils.comm.BillUtil;
import com.zalnovio.cbds.utils.comm.Toast;
import com.zalnovio.cbds.utils.comm.rx.RxBusManager;
import com.zalnovio.cdbs.common.util.cache.UserCacheUtil;
import com.zalnovio.cdbs.domain.bean.response.map.WechatPayBean;
import com.zalnovio.libs.third.pay.alipay.AliPay;
import com.zalnovio.libs.third.pay.alipay.AliPayListener;
import com.zalnovio.libs.third.pay.alipay.PayResult2;
import com.zalnovio.libs.third.pay.wxpay.WxPay;
import com.zalnovio.libs.widgets.pickerview.builder.TimePickerBuilder;
import com.zalnovio.libs.widgets.pickerview.view.TimePickerView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * 确定订单
 */
@LayoutResId(R.layout.activity_affirm_order)
public class AffirmOrderActivity extends BaseActivity {
    private ImageView ivIcon;
    private TextView tvTypeName;
    private TextView tvGoodsDesc;
    private TextView tvSpecification;
    private NumSelectorView nsvView;
    private RecyclerView rlSupportItem;
    private TextView tvPrice;
    private TextView tvReality;
    private EditText edDesc;
    private TextView tvNum;
    private TextView tvPayMoney;
    private TextView tvCount;
    private TextView tvSend;
    private EditText edName;
    private EditText edPhone;
    private EditText edLocation;
    private EditText edTouristName;
    private EditText etTouristPhone;
    private TextView tvTouristTime;
    /**
     * Parsed from the intent in init; later methods read it without a null check, so they rely on
     * init returning early when it is missing.
     */
    private OrderInfo orderInfo;
    /**
     * Discount-list page number: updateData resets it to 1 and moreData increments it before
     * requesting, and initDiscountView uses page > 1 to choose between rebuilding the sheet and
     * appending.
     */
    private int page = 1;
    /**
     * Page size sent with every discount-gift request; nothing in this class changes it.
     */
    private int size = 10;
    private Disposable disposable;
    /**
     * Rebuilt on each first-page discount response and null until the first one arrives, so the
     * discount row click does nothing before then.
     */
    private BottomSheetDialog bottomSheetDialog;
    private DiscountDialogAdapter discountAdapter;
    private StorePresenterImpl storePresenter;
    private TextView tvDiscount;
    /**
     * Pre-discount total shown to the user and sent as the pay amount; it starts as the order
     * price and is recomputed as raw price times quantity by the selector.
     */
    private float oldReality;
    private RelativeLayout rlDiscount;
    /**
     * Currently chosen coupon, set by the first-page preselection or by an item click; it is kept
     * even after the user opts out, which isConsumeDiscount records instead.
     */
    private Present2Bean present2Bean;
    private PayPresenterImpl payPresenter;
    private AlertDialog payDialog;
    /**
     * Exactly one of the three method flags is true once the pay dialog is built, because its
     * preselection and each row listener set all three together.
     */
    private boolean cbPay = false;
    private boolean wxPay = false;
    private boolean aliPay = false;
    /**
     * Trade type passed with every balance, Alipay and WeChat pay call.
     */
    private String tradeType = "shopCoupon";
    /**
     * Set from the WeChat prepay response; while it is non-empty, every onResume asks the
     * presenter to check that trade.
     */
    private String tradeNo;
    /**
     * False only after the user taps the no-coupon option in the sheet; a preselection or an item
     * click sets it back to true.
     */
    private boolean isConsumeDiscount = true;

    @Override
    protected void init(Bundle savedInstanceState) {
        // The order arrives as a JSON string under this extra; when it is missing, or parsing
        // yields null, the method returns before any view or presenter is set up.
        String data = getIntent().getStringExtra("ACTION_AFFIRM_ORDER");
        if (TextUtils.isEmpty(data)) {
            return;
        }
        orderInfo = JSON.parseObject(data, OrderInfo.class);

        if (orderInfo == null) {
            return;
        }

        // Order matters: findViews reads orderInfo, initData creates the presenters and fills the
        // views, and initEvent registers listeners that call both presenters.
        initView();
        initData();
        initEvent();
    }

    /**
     * 事件注册
     */
    private void initEvent() {
        //优惠券选择
        rlDiscount.setOnClickListener(v -> {
            // The sheet opens only once a first-page response has built it and a coupon has been
            // selected, so with no usable coupon the row is inert.
            if (bottomSheetDialog != null && present2Bean != null) {
                bottomSheetDialog.show();
            }
        });

        //旅游选择
        Calendar startDate = Calendar.getInstance();
        final Date date = new Date();
        // Date.getYear counts from 1900, hence the offset; this pins the earliest selectable day
        // to today.
        startDate.set(date.getYear() + 1900, date.getMonth(), date.getDate());

        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so this upper bound is 1 February 2050.
        endDate.set(2050, 1, 1);

        // The picker shows only year, month and day columns, and its callback writes the chosen
        // date into tvTouristTime, which the submit handler sends as the play time.
        TimePickerView pvTime = new TimePickerBuilder(AffirmOrderActivity.this, (date1, v) -> {
            tvTouristTime.setText(getTime(date1));
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setTitleText("")
                .setSubCalSize(14)
                .setRangDate(startDate, endDate)
                .setCancelColor(getResources().getColor(R.color.colorAccent))
                .setSubmitColor(getResources().getColor(R.color.colorAccent))
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .isDialog(false)
                .setDate(Calendar.getInstance()).build();

        tvTouristTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvTime.show();
            }
        });

        //NumSelectorView
        nsvView.setOnNumClickListener(num -> {
            if (!orderInfo.isSpecification()) {
                // size stays the page size passed to getDiscountGift; the chosen quantity only
                // scales the total.
                // Quantity changes recompute the total from the raw price: 12.5 × 3 gives 37.5.
                // This listener does nothing for orders with a specification, whose count is fixed
                // in tvNum.
                oldReality = orderInfo.getRawPrice() * num;
                tvReality.setText(BillUtil.Tof2(oldReality, ""));
                tvPayMoney.setText(BillUtil.Tof2(oldReality));
                tvCount.setText("共" + num + "件商品");
                // Refreshes the coupon list from page 1, which rebuilds the sheet and may
                // preselect a coupon, overwriting the totals just set with the discounted ones.
                updateData();
            }
        });

        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submitting reads whatever the form shows; express and ticket details are
                // attached only when the order flags are non-zero, matching the sections findViews
                // makes visible.
                if (orderInfo != null) {
                    showDialog();
                    BuyRequest buyRequest = new BuyRequest();

                    // Seckill orders are tagged with the string "1" plus their seckill id.
                    if (orderInfo.isSecKill()) {
                        buyRequest.setIsSecKill("1");
                        buyRequest.setSeckillId(orderInfo.getSeckillId());
                    }

                    //邮寄地址
                    if (orderInfo.getIsOnlineSales() != 0) {
                        BuyRequest.ExpressBean expressBean
                                = new BuyRequest.ExpressBean();
                        expressBean.setUsername(edName.getText().toString());
                        expressBean.setAddress(edLocation.getText().toString());
                        expressBean.setMobile(edPhone.getText().toString());
                        buyRequest.setExpress(expressBean);
                    }

                    //游客信息
                    if (orderInfo.getIsTicket() != 0) {
                        BuyRequest.TicketBean ticketBean
                                = new BuyRequest.TicketBean();
                        ticketBean.setMobile(etTouristPhone.getText().toString());
                        ticketBean.setVisitor(edTouristName.getText().toString());
                        ticketBean.setPlayTime(tvTouristTime.getText().toString());
                        buyRequest.setTicket(ticketBean);
                    }

                    //是否有规格
                    if (orderInfo.isSpecification()) {
                        // A dataId of 0 means no SKU and is sent as an empty string; otherwise the
                        // id is sent as text, e.g. 57 becomes "57".
                        if (orderInfo.getDataId() == 0) {
                            buyRequest.setSkuId("");
                        } else {
                            buyRequest.setSkuId(orderInfo.getDataId() + "");
                        }
                        // For specification orders the count comes from tvNum's text, so a
                        // non-numeric value there throws NumberFormatException here; other orders
                        // use the selector's count.
                        buyRequest.setNum(Integer.parseInt(tvNum.getText().toString()));
                    } else {
                        buyRequest.setNum(nsvView.getNum());
                    }

                    //总金额
                    buyRequest.setPayAmount(oldReality + "");
                    buyRequest.setSharerId("");
                    buyRequest.setRemark(edDesc.getText().toString());
                    if (orderInfo.getDataId() == 0) {
                        buyRequest.setSkuId("");
                    } else {
                        buyRequest.setSkuId(orderInfo.getDataId() + "");
                    }

                    // The coupon id is sent only while the user has not opted out, so after a
                    // no-coupon tap none is sent even though present2Bean is still set.
                    if (isConsumeDiscount && present2Bean != null) {
                        buyRequest.setGiftReviveId(present2Bean.getId() + "");
                    }
                    buyRequest.setId(orderInfo.getId());
                    System.out.println("提交数据 : " + JSON.toJSONString(buyRequest));
                    // The presenter's result comes back to onSuccess under the coupon/buy action,
                    // which opens the pay dialog.
                    payPresenter.couponBuy(buyRequest);
                }
            }
        });
    }

    /**
     * Called for every discount-gift response. A first page builds a new sheet and adapter and runs
     * the preselection; later pages are appended to that adapter's list.
     */
    private void initDiscountView(String message, List<Present2Bean> data) {
        // Later pages skip the preselection below, so the chosen coupon and totals stay as they
        // were.
        if (page > 1 && discountAdapter != null) {
            discountAdapter.setData(message, data);
            return;
        }
        // Each first-page response replaces the sheet, the adapter and all the listeners below, so
        // handlers tied to an earlier sheet are no longer reachable.
        bottomSheetDialog = new BottomSheetDialog(AffirmOrderActivity.this);
        View vInflater = LayoutInflater.from(AffirmOrderActivity.this).inflate(R.layout.discount_list, null, false);
        RecyclerView rvDiscount = vInflater.findViewById(R.id.rv_discount);
        TextView tvDialogDiscount = vInflater.findViewById(R.id.tvDialogDiscount);
        DiscountDialogAdapter discountDialogAdapter = new DiscountDialogAdapter();
        rvDiscount.setLayoutManager(new LinearLayoutManager(this));
        rvDiscount.setAdapter(discountDialogAdapter);
        discountDialogAdapter.setData(message, data);
        discountAdapter = discountDialogAdapter;
        bottomSheetDialog.setContentView(vInflater);

        // The no-coupon button is hidden when the first page is empty.
        if (data.size() == 0) {
            tvDialogDiscount.setVisibility(View.GONE);
        } else {
            tvDialogDiscount.setVisibility(View.VISIBLE);
        }

        // Only entries whose getUsable is true count as usable; the first of them becomes the
        // preselection.
        List<Present2Bean> datas = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            Present2Bean present2Bean = data.get(i);
            if (present2Bean.getUsable()) {
                datas.add(present2Bean);
            }
        }

        if (datas.size() > 0) {
            present2Bean = datas.get(0);
            isConsumeDiscount = true;
            // The adapter position is the coupon's index in the full list, unusable entries
            // included: for [unusable, usable] it is 1.
            discountDialogAdapter.setPosition(data.indexOf(present2Bean));
            setPreDiscounts(present2Bean.getDeductionRealAmount());
        } else {
            // With no usable coupon nothing is highlighted, and present2Bean keeps any earlier
            // selection.
            discountDialogAdapter.setPosition(-1);
        }

        // Reaching the last visible item requests the next page through moreData.
        discountDialogAdapter.scrollMoreEntity(rvDiscount, new OnLastVisiblePositionListenerAdapter() {
            @Override
            public void onRecyclerView(int lastVisiblePosition) {
                super.onRecyclerView(lastVisiblePosition);
                moreData();
            }
        });

        tvDialogDiscount.setOnClickListener(v -> {
            // Opting out shows the usable count with the number and 张 in red: for "3张可用" the span
            // covers indices 0 to 2, leaving 可用 uncoloured.
            tvDiscount.setText(datas.size() + "张可用");
            SpannableString text = new SpannableString(tvDiscount.getText().toString());
            text.setSpan(new ForegroundColorSpan(Color.parseColor("#FA5C55")), 0, tvDiscount.getText().length() - 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tvDiscount.setText(text);
            isConsumeDiscount = false;
            // Totals fall back to oldReality unformatted, so 37.5 shows as "37.5" and "37.5元".
            tvReality.setText(oldReality + "");
            tvPayMoney.setText(oldReality + "元");
            bottomSheetDialog.dismiss();
        });

        discountDialogAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<Present2Bean>() {
            @Override
            public void onItemClick(int position, Present2Bean entity) {
                // Picking an item records it, re-applies the deduction from oldReality and redraws
                // the adapter to move the highlight, then closes the sheet.
                isConsumeDiscount = true;
                discountDialogAdapter.setPosition(position);
                present2Bean = entity;
                setPreDiscounts(entity.getDeductionRealAmount());
                discountDialogAdapter.notifyDataSetChanged();
                bottomSheetDialog.dismiss();
            }
        });
    }

    /**
     * Type 1 goes to setDeduction and any other type to setDiscount; both subtract the coupon's
     * deduction amount from oldReality, and nothing happens when no coupon is selected.
     */
    private void setPreDiscounts(String number) {
        if (present2Bean != null) {
            if (present2Bean.getType() == 1) {
                setDeduction(number);
            } else {
                setDiscount(number);
            }
        }
    }

    private void setDeduction(String number) {
        try {
            tvDiscount.setText("已抵扣￥" + number);
            SpannableString spannableString = new SpannableString(tvDiscount.getText().toString());
            // The span starts at index 3, after 已抵扣, so the currency sign and the amount are red.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FA5C55")), 3, tvDiscount.getText().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tvDiscount.setText(spannableString);

            // Subtracts from the pre-discount total, not the current display, so repeated picks
            // never stack: 100 with "15.5" shows 84.5. A value Float cannot parse throws after the
            // label is already set, leaving the old totals.
            float older = oldReality - Float.parseFloat(number);
            tvReality.setText(older + "");
            tvPayMoney.setText(older + "元");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setDiscount(String number) {
        try {
            tvDiscount.setText("已抵扣￥" + number);
            SpannableString spannableString = new SpannableString(tvDiscount.getText().toString());
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FA5C55")), 3, tvDiscount.getText().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tvDiscount.setText(spannableString);
            // Same arithmetic as setDeduction: 80 minus "20" shows 60.0.
            float older = oldReality - Float.parseFloat(number);
            tvReality.setText(older + "");
            tvPayMoney.setText(older + "元");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Both presenters are created here, before initEvent, because the listeners registered
        // there call them.
        payPresenter = new PayPresenterImpl(this, getClass().getName());
        storePresenter = new StorePresenterImpl(this, getClass().getName());
        GlideUtils.defaultBanner(this, ivIcon, orderInfo.getIcon());
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder("套餐券" + orderInfo.getTitle());
        // The first three characters are made transparent, so the prefix keeps its width but is
        // invisible.
        spanBuilder.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//前3个字透明
        tvGoodsDesc.setText(spanBuilder);

        // Starts from the price; the selector later switches it to raw price times quantity.
        oldReality = orderInfo.getPrice();
        // Specification orders show a fixed count and the spec name in place of the quantity
        // selector.
        if (orderInfo.isSpecification()) {
            nsvView.setVisibility(View.GONE);
            tvSpecification.setVisibility(View.VISIBLE);
            tvNum.setVisibility(View.VISIBLE);
            tvNum.setText(orderInfo.getNumber() + "");
            tvSpecification.setText(orderInfo.getName() + "");
            tvPrice.setText(orderInfo.getRawPrice() + "元");
            tvReality.setText(orderInfo.getPrice() + "");
            tvPayMoney.setText(orderInfo.getPrice() + "元");
        } else {
            tvSpecification.setVisibility(View.GONE);
            tvNum.setVisibility(View.GONE);
            nsvView.setVisibility(View.VISIBLE);
            tvPrice.setText(orderInfo.getRawPrice() + "元");
            tvReality.setText(orderInfo.getPrice() + "");
            tvPayMoney.setText(orderInfo.getPrice() + "元");
        }

        initSupport(orderInfo.getRules());
        // Loads the first page of coupons for the initial total.
        updateData();
    }

    private void updateData() {
        // Resetting to page 1 makes the response rebuild the sheet and rerun the preselection.
        page = 1;
        // The request sends the order id, the SKU id (or an empty string when dataId is 0),
        // tvNum's text as the count, and the paging values.
        if (orderInfo.getDataId() == 0) {
            storePresenter.getDiscountGift(BasePresenter.MODE_UPDATE, orderInfo.getId() + "", "", tvNum.getText().toString(), page, size);
        } else {
            storePresenter.getDiscountGift(BasePresenter.MODE_UPDATE, orderInfo.getId() + "", orderInfo.getDataId() + "", tvNum.getText().toString(), page, size);
        }
    }

    private void moreData() {
        // Incremented before the call, so the response arrives with page > 1 and is appended to
        // the existing adapter.
        page++;
        if (orderInfo.getDataId() == 0) {
            storePresenter.getDiscountGift(BasePresenter.MODE_MORE, orderInfo.getId() + "", "", tvNum.getText().toString(), page, size);
        } else {
            storePresenter.getDiscountGift(BasePresenter.MODE_MORE, orderInfo.getId() + "", orderInfo.getDataId() + "", tvNum.getText().toString(), page, size);
        }
    }

    /**
     * 服务项
     *
     * @param data
     */
    private void initSupport(List<String> data) {
        SupportAdapter supportAdapter = new SupportAdapter();
        supportAdapter.updateData(data);
        // Service items are laid out three per row.
        rlSupportItem.setLayoutManager(new GridLayoutManager(getApplication(), 3));
        rlSupportItem.setAdapter(supportAdapter);
    }

    private void initView() {
        //初始化控件
        findViews();
        //rxbus 注册
        disposable = RxBusManager.get().payA(payDialog, AffirmOrderActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the bus subscription when the screen goes away; the null check covers init
        // returning before initView.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Builds and shows the payment dialog from the coupon/buy response; the pay-method flags it
     * sets decide which presenter call the confirm button makes.
     */
    private void initPayDialog(CouponBuy couponBuy) {
        View vInflater = LayoutInflater.from(this).inflate(R.layout.code_dialog_pay2, null, false);
        payDialog = new AlertDialog.Builder(this)
                .setView(vInflater)
                .create();

        ImageView ivClose = vInflater.findViewById(R.id.iv_close);
        TextView tvMoney = vInflater.findViewById(R.id.tvMoney);
        TextView tvOldMoney = vInflater.findViewById(R.id.tvOldMoney);
        TextView tvPayOther = vInflater.findViewById(R.id.tvPayOther);
        TextView tvCBPayMoney = vInflater.findViewById(R.id.tvCBPayMoney);
        ImageView ivAlipayBottom = vInflater.findViewById(R.id.ivAlipayBottom);
        ImageView ivWechatBottom = vInflater.findViewById(R.id.ivWechatBottom);
        TextView tvRedPublish = vInflater.findViewById(R.id.tvRedPublish);
        ImageView ivCBBottom = vInflater.findViewById(R.id.ivCBBottom);
        RelativeLayout rlCBRoot = vInflater.findViewById(R.id.rlCBRoot);
        RelativeLayout rlAlipayRoot = vInflater.findViewById(R.id.rlAlipayRoot);
        LinearLayout llMoney = vInflater.findViewById(R.id.llMoney);
        RelativeLayout rlWechatRoot = vInflater.findViewById(R.id.rlWechatRoot);
        TextView tvCBPay1 = vInflater.findViewById(R.id.tvCBPay1);

        if (couponBuy.isUseMixed()) {
            // In mixed mode the shown amount is what remains after the balance: 50 with a balance
            // of 20 shows 30.
            tvMoney.setText((couponBuy.getPayAmount() - couponBuy.getBalance()) + "");
        } else {
            tvMoney.setText(couponBuy.getPayAmount() + "");
        }
        tvPayOther.setText("可用零钱¥:" + couponBuy.getBalance());

        // Replaces the paint flags with strike-through plus anti-aliasing to mark the original
        // price.
        tvOldMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvOldMoney.setText("原价¥:" + couponBuy.getTradeAmount());

        CouponBuy.PaymentBean payment = couponBuy.getPayment();

        // A balance covering the amount, e.g. 30 against 30, preselects the balance; otherwise
        // the other branch preselects WeChat and disables the balance row.
        if (couponBuy.getBalance() >= couponBuy.getPayAmount()) {
            tvCBPay1.setVisibility(View.GONE);
            tvCBPayMoney.setVisibility(View.GONE);
            ivCBBottom.setVisibility(View.VISIBLE);
            cbPay = true;
            aliPay = false;
            wxPay = false;
            ivCBBottom.setImageResource(R.mipmap.ic_pay_check_en);
            ivAlipayBottom.setImageResource(R.mipmap.ic_pay_check_un);
            ivWechatBottom.setImageResource(R.mipmap.ic_pay_check_un);

        } else {
            tvCBPayMoney.setText(couponBuy.getBalance() + "");
            tvCBPay1.setVisibility(View.VISIBLE);
            tvCBPayMoney.setVisibility(View.VISIBLE);
            ivCBBottom.setVisibility(View.GONE);
            cbPay = false;
            aliPay = false;
            wxPay = true;

            ivCBBottom.setImageResource(R.mipmap.ic_pay_check_un);
            ivWechatBottom.setImageResource(R.mipmap.ic_pay_check_en);
            ivAlipayBottom.setImageResource(R.mipmap.ic_pay_check_un);

            rlCBRoot.setEnabled(false);
        }

        // Each method row is shown or hidden by its own switch in the payment data, separately
        // from which method was preselected above.
        if (payment.getBalance().isEnable()) {
            rlCBRoot.setVisibility(View.VISIBLE);
        } else {
            rlCBRoot.setVisibility(View.GONE);
        }

        if (payment.getAlipay().isEnable()) {
            rlAlipayRoot.setVisibility(View.VISIBLE);
        } else {
            rlAlipayRoot.setVisibility(View.GONE);
        }

        if (payment.getWeixin().isEnable()) {
            rlWechatRoot.setVisibility(View.VISIBLE);
        } else {
            rlWechatRoot.setVisibility(View.GONE);
        }

        rlCBRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row listener selects its own method and clears the other two flags and
                // check icons.
                cbPay = true;
                aliPay = false;
                wxPay = false;
                ivCBBottom.setImageResource(R.mipmap.ic_pay_check_en);
                ivAlipayBottom.setImageResource(R.mipmap.ic_pay_check_un);
                ivWechatBottom.setImageResource(R.mipmap.ic_pay_check_un);
            }
        });


        rlAlipayRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbPay = false;
                aliPay = true;
                wxPay = false;
                ivCBBottom.setImageResource(R.mipmap.ic_pay_check_un);
                ivAlipayBottom.setImageResource(R.mipmap.ic_pay_check_en);
                ivWechatBottom.setImageResource(R.mipmap.ic_pay_check_un);
            }
        });

        rlWechatRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbPay = false;
                aliPay = false;
                wxPay = true;
                ivCBBottom.setImageResource(R.mipmap.ic_pay_check_un);
                ivAlipayBottom.setImageResource(R.mipmap.ic_pay_check_un);
                ivWechatBottom.setImageResource(R.mipmap.ic_pay_check_en);
            }
        });

        tvRedPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is built from the buy response; the balance share is added only in
                // mixed mode.
                PayRequest payRequest = new PayRequest();
                payRequest.setBody(couponBuy.getBody());
                payRequest.setExtendParams(couponBuy.getExtendParams());
                payRequest.setPayAmount(couponBuy.getPayAmount() + "");
                payRequest.setTradeAmount(couponBuy.getTradeAmount());
                if (couponBuy.isUseMixed()) {
                    payRequest.setBalancePayAmount(couponBuy.getBalance() + "");
                }


                // Because the flags are exclusive, exactly one of these three calls runs per tap,
                // and each is answered through onSuccess.
                if (cbPay) {
                    payPresenter.cbPay(tradeType, payRequest);
                }

                if (aliPay) {
                    payPresenter.aliPay(tradeType, payRequest);
                }

                if (wxPay) {
                    payPresenter.wechatPay(tradeType, payRequest);
                }
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only dismisses the dialog; the order screen stays open.
                payDialog.dismiss();
            }
        });

        // A second buy response builds and shows a new dialog and replaces this field.
        payDialog.show();
    }

    /**
     * Routes presenter results by action string; the cast in each case depends on the action, and
     * unknown actions are ignored.
     */
    @Override
    public void onSuccess(String action, String message, boolean flag, Object data) {
        super.onSuccess(action, message, flag, data);
        switch (action) {
            case "caibin/shop/gift/discount/gift":
                // Unchecked cast: the discount action is expected to carry a list of coupons.
                initDiscountView(message, (List<Present2Bean>) data);
                break;
            case "caibin/shop/coupon/buy":
                initPayDialog((CouponBuy) data);
                break;
            case "caibin/balancepay/{tradeType}":
                // Balance payment completes here: the dialog closes, a success toast shows, and
                // this screen leaves before the finish screen starts.
                if (payDialog != null) {
                    payDialog.dismiss();
                }
                Toast.show("支付成功");
                payDialog.dismiss();
                onBackPressed();
                finish();
                startActivity(new Intent(AffirmOrderActivity.this, PayFinishActivity.class));
                break;
            case "caibin/alipay/notify":
                // The Alipay notify result closes the dialog and moves to the finish screen.
                if (payDialog != null) {
                    payDialog.dismiss();
                }
                startActivity(new Intent(AffirmOrderActivity.this, PayFinishActivity.class));
                finish();
                break;
            case "caibin/alipay/{tradeType}":
                // For Alipay the data is the order string handed to the SDK builder.
                String alipay = (String) data;
                AliPay.Builder aliPayBuilder = new AliPay.Builder(this);
                aliPayBuilder.orderInfo(alipay);
                aliPayBuilder.listener(new AliPayListener() {
                    @Override
                    public void aliPaySuccess(String status, String result, String message) {
                        try {
                            PayResult2 payResult2 = new PayResult2();
                            // The SDK result is JSON; its response body, signature and signature
                            // type are forwarded to aliPay2, and a missing key or bad JSON is only
                            // printed.
                            JSONObject objResult = new JSONObject(result);
                            String response = objResult.get("alipay_trade_app_pay_response").toString();
                            String sign = objResult.get("sign").toString();
                            String sign_type = objResult.get("sign_type").toString();

                            payResult2.setAlipay_trade_app_pay_response(response);
                            payResult2.setSign(sign);
                            payResult2.setSign_type(sign_type);
                            payPresenter.aliPay2(payResult2);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void aliPayFail(String status, String result, String message) {
                        // A failure only shows a short toast; the pay dialog stays open for
                        // another try.
                        ToastUtils.showShort("支付失败");
                    }

                    @Override
                    public void aliPaying(String status, String result, String message) {

                    }
                });
                aliPayBuilder.loading(true);
                aliPayBuilder.build().pay();
                break;
            case "caibin/wxpay/{tradeType}":
                String wxpay = (String) data;
                // The WeChat prepay data is a JSON string mapped with Gson; its trade number is
                // kept for the check in onResume before the SDK is launched.
                WechatPayBean wechatPayBean = new Gson().fromJson(wxpay, WechatPayBean.class);
                WxPay.Builder wxPayBuilder = new WxPay.Builder(this);
                tradeNo = wechatPayBean.getTradeNo();
                wxPayBuilder.appId(wechatPayBean.getAppid());
                wxPayBuilder.partnerId(wechatPayBean.getPartnerid());
                wxPayBuilder.prepayId(wechatPayBean.getPrepayid());
                wxPayBuilder.nonceStr(wechatPayBean.getNoncestr());
                wxPayBuilder.timeStamp(wechatPayBean.getTimestamp());
                wxPayBuilder.packageValue(wechatPayBean.getPackageX());
                wxPayBuilder.sign(wechatPayBean.getSign());
                wxPayBuilder.build().pay();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from the WeChat app resumes this screen, and while tradeNo is set each resume
        // asks the presenter to check the trade; nothing here clears it. On first start tradeNo is
        // empty, so the presenter, which is null when init returned early, is not touched.
        if (!TextUtils.isEmpty(tradeNo)) {
            payPresenter.wechatPay2(tradeNo);
        }
    }

    private void findViews() {
        ivIcon = findViewById(R.id.iv_icon);
        tvTypeName = findViewById(R.id.tv_typeName);
        tvGoodsDesc = findViewById(R.id.tvGoodsDesc);
        tvSpecification = findViewById(R.id.tvSpecification);
        nsvView = findViewById(R.id.nsvView);
        rlSupportItem = findViewById(R.id.rlSupportItem);
        tvPrice = findViewById(R.id.tvPrice);
        tvReality = findViewById(R.id.tvReality);
        edDesc = findViewById(R.id.edDesc);

        tvNum = findViewById(R.id.tvNum);
        tvPayMoney = findViewById(R.id.tvPayMoney);
        tvCount = findViewById(R.id.tvCount);
        tvSend = findViewById(R.id.tvSend);
        edName = findViewById(R.id.edName);

        edPhone = findViewById(R.id.edPhone);
        edLocation = findViewById(R.id.edLocation);
        edTouristName = findViewById(R.id.edTouristName);
        etTouristPhone = findViewById(R.id.etTouristPhone);
        tvTouristTime = findViewById(R.id.tvTouristTime);
        rlDiscount = findViewById(R.id.rlDiscount);
        tvDiscount = findViewById(R.id.tvDiscount);


        LinearLayout llUserRoot = findViewById(R.id.llUserRoot);
        LinearLayout llTouristRoot = findViewById(R.id.llTouristRoot);
        // The cached user's mobile number prefills the express and tourist phone fields.
        String mobile = UserCacheUtil.getUserInfo().getMobile();
        // The express section appears only for online-sales orders and the tourist section only
        // for ticket orders, mirroring the data the submit handler attaches.
        if (orderInfo.getIsOnlineSales() != 0) {
            llUserRoot.setVisibility(View.VISIBLE);
            edPhone.setText(mobile);
        } else {
            llUserRoot.setVisibility(View.GONE);
        }

        if (orderInfo.getIsTicket() != 0) {
            etTouristPhone.setText(mobile);
            llTouristRoot.setVisibility(View.VISIBLE);
        } else {
            llTouristRoot.setVisibility(View.GONE);
        }


        RelativeLayout rlCommToolbarMore = findViewById(R.id.rlCommToolbarMore);
        // The toolbar's extra action is hidden on this screen.
        rlCommToolbarMore.setVisibility(View.GONE);

        RelativeLayout rlCommToolbarBack = findViewById(R.id.rlCommToolbarBack);
        TextView tvToolbarTitle = findViewById(R.id.tvToolbarTitle);

        rlCommToolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tvToolbarTitle.setText("订单详情");
    }
}
