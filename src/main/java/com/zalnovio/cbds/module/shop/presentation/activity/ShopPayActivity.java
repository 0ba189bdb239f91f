/*
 * Runs the screen where a user pays a shop that was reached through a scanned QR result. It shows
 * the shop's head image and name, and loads the shop's coupons through ShopPayPresenter. The
 * results come back through requestShopCoupon and fill a two-type list: vouchers, which the user
 * can tick, and set meals, which are used on their own through a confirm dialog. The amount field
 * trims and normalises what the user types, and keeps the parsed value in money. The pay button
 * joins the ids of the ticked items with commas and passes them to the presenter together with the
 * amount and remark fields.
 */
package com.zalnovio.cbds.module.shop.presentation.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.shop.mvp.ShopPayContract;
import com.zalnovio.cbds.module.shop.mvp.ShopPayPresenter;
import com.zalnovio.cbds.utils.DialogUtils;
import com.zalnovio.cbds.utils.inputfilter.CashierInputFilter;
import com.zalnovio.cdbs.domain.bean.response.merchant.PayResponse;
import com.zalnovio.cdbs.domain.bean.response.qr.ScanQrBean;
import com.zalnovio.cdbs.domain.bean.response.shop.ShopCouponBean;
import com.zalnovio.cdbs.domain.router.Navigation;
import com.zalnovio.cdbs.mvpbase.widgets.recycleview.RecycleViewDivider;
import com.zalnovio.libs.common.activity.CBBaseTitleBackActivity;
import com.zalnovio.libs.util.DoubleUtil;
import com.zalnovio.libs.widgets.dialog.SimpleCallback;
import com.zalnovio.libs.widgets.dialog.TipDialog;
import com.zalnovio.libs.widgets.glide.GlideImageLoader;
import com.zalnovio.libs.widgets.other.image.RoundImageView;
import com.zalnovio.libs.widgets.wechat.cameraView.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/shop/pay")
public class ShopPayActivity extends CBBaseTitleBackActivity implements ShopPayContract.View {
    @BindView(R.id.iv_head)
    RoundImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.edit_amount)
    EditText editAmount;
    @BindView(R.id.edit_remark)
    EditText editRemark;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.btn_pay)
    TextView btnPay;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;


    /**
     * The scanned shop. It must be set before onCreate reaches initView, because initView reads
     * its id at once.
     */
    @Autowired
    ScanQrBean data;
    /**
     * Parsed value of the amount field. It is kept up to date in afterTextChanged and is 0 while
     * the field is empty.
     */
    private double money = 0;
    ShopPayPresenter mPresenter;
    ShopCouponAdapter mAdapter;
    /**
     * Comma-separated ids of the ticked items, rebuilt on each pay tap. For example, ticked ids 5
     * and 9 give "5,9", and no ticks give an empty string.
     */
    private String shopCouponReceiveId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, because binding looks the views up
        // in the window. The presenter must exist before initView, which calls it first.
        setContentView(R.layout.activity_shop_pay);
        setDarkStatusBar();
        inflateBaseView();
        setTitleTxt("向商家付款");
        ButterKnife.bind(this);
        mPresenter = new ShopPayPresenter(this);
        initView();
    }

    private void initView() {
        // Starts the coupon request before the adapter exists further down. This relies on the
        // result being delivered later, because requestShopCoupon uses mAdapter.
        mPresenter.requestShopCoupon(data.getId());

        if (!TextUtils.isEmpty(data.getHeadImage())) {
            GlideImageLoader.load(getApplicationContext(), ivHead, data.getHeadImage(), R.mipmap.icon_image_error, R.mipmap.icon_image_error);
        }
        if (!TextUtils.isEmpty(data.getName())) {
            tvName.setText(data.getName() + "的店");
        }
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL));
        // The adapter is built on the same list object that requestShopCoupon later clears and
        // refills.
        mAdapter = new ShopCouponAdapter(list);
        recycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Only type-1 rows (vouchers) toggle their check state on a row tap. Set-meal rows
            // ignore the tap, so within this class only vouchers can ever be ticked.
            ShopCouponItem item = ((ShopCouponItem) mAdapter.getData().get(position));
            if (item.getItemType() != 1) {
                return;
            }
            item.isChecked = !item.isChecked;
            adapter.notifyItemChanged(position);
        });
        // Child clicks come only from tv_submit2, which convert registers on type-2 rows. After
        // the user confirms, that set meal's id is posted as used.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> TipDialog.with(getContext())
                .title("提示")
                .message("您确定要使用套餐卷吗？")
                .onYes(new SimpleCallback<Void>() {
                    @Override
                    public void onResult(Void data) {
                        mPresenter.postUsed(((ShopCouponItem) mAdapter.getData().get(position)).id);
                    }

                    @Override
                    public void onEditResult(String result) {
                        LogUtil.i("onEditResult");
                    }
                })
                .cancelable(true)
                .show());


        //金额输入框输入规则
        InputFilter[] filters = {new CashierInputFilter()};
        editAmount.setFilters(filters);
        editAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps at most two decimals. For example, "12.345" has its dot at index 2 and
                // length 6, so 6-1-2 = 3 > 2, and the text becomes subSequence(0, 5) = "12.34".
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        editAmount.setText(s);
                        editAmount.setSelection(s.length());
                    }
                }
                // substring(0) is the whole trimmed text, so this branch runs only when the text
                // is exactly ".". It then becomes "0." with the cursor after the dot.
                if (".".equals(s.toString().trim().substring(0))) {
                    s = "0" + s;
                    editAmount.setText(s);
                    editAmount.setSelection(2);
                }

                // A leading zero may only be followed by a dot. For example, "05" is cut back to
                // "0", while "0.5" is left as it is.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!".".equals(s.toString().substring(1, 2))) {
                        editAmount.setText(s.subSequence(0, 1));
                        editAmount.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field itself and not s, so the value includes any rewrite made in
                // onTextChanged.
                String s1 = editAmount.getText().toString();
                if (s1.isEmpty()) {
                    money = 0;
                } else {
                    money = Double.parseDouble(s1);
                }
            }
        });
        btnPay.setOnClickListener(view -> {
            // An exact 0 blocks payment. This covers an empty field and text such as "0.00", which
            // parses to 0.
            if (money == 0) {
                ToastUtils.showShort("至少超过0.01元");
                return;
            }
            StringBuilder sb = new StringBuilder();
            for (ShopCouponItem item : getSelectlist()) {
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(item.id);
            }
            shopCouponReceiveId = sb.toString() + "";
            // The EditText views themselves are passed, so the presenter reads the amount and
            // remark text directly.
            mPresenter.payShop(data.getId(), shopCouponReceiveId, editAmount, editRemark);
        });
    }

    /**
     * Rebuilds the shared mSelectlist from list on every call. The returned list is the same
     * object each time, so a caller holding it sees it change on the next call.
     */
    public List<ShopCouponItem> getSelectlist() {
        mSelectlist.clear();
        for (ShopCouponItem i : list) {
            if (i.isChecked) {
                mSelectlist.add(i);
            }
        }
        return mSelectlist;
    }

    List<ShopCouponItem> list = new ArrayList<>();
    private List<ShopCouponItem> mSelectlist = new ArrayList<>();


    @Override
    public void requestShopCoupon(ShopCouponBean data) {
        // Hides the whole scroll area when the response has neither vouchers nor set meals.
        scrollView.setVisibility(data.getVoucher().size() == 0
                && data.getSetMeal().size() == 0 ? View.GONE : View.VISIBLE);

        // Rebuilds the list from scratch, so repeated responses replace the rows instead of adding
        // to them.
        list.clear();
        if (data.getVoucher().size() != 0) {
            for (int i = 0; i < data.getVoucher().size(); i++) {
                list.add(new ShopCouponItem(data.getVoucher().get(i).getId(),
                        data.getVoucher().get(i).getTradeAmount(),
                        data.getVoucher().get(i).getTitle(),
                        i == 0, 1));
            }
        }
        // Each set meal becomes a type-2 row, used on its own through its submit button.
        for (ShopCouponBean.CouponBean meal : data.getSetMeal()) {
            list.add(new ShopCouponItem(meal.getId(), meal.getTradeAmount(), meal.getTitle(), false, 2));
        }
        // Vouchers always come before set meals. This matters because click positions index into
        // this order.
        mAdapter.setNewData(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void payShop(PayResponse data) {
        // Hands both the pay response and the scanned shop to the code-pay dialog.
        DialogUtils.showCodePayDialog(this, data, this.data);
    }

    @Override
    public void postUsedSuccess() {
        Navigation.navigateToShopSuccese(data);
    }

    /**
     * Maps item type 1 to the voucher layout and item type 2 to the set-meal layout. The types
     * match the values set in requestShopCoupon.
     */
    class ShopCouponAdapter extends BaseMultiItemQuickAdapter<ShopCouponItem, BaseViewHolder> {

        public ShopCouponAdapter(List<ShopCouponItem> data) {
            super(data);
            addItemType(1, R.layout.item_coupon_layout);
            addItemType(2, R.layout.item_coupon_layout_2);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShopCouponItem item) {
            switch (helper.getItemViewType()) {
                case 1:
                    // The voucher row shows its amount formatted by DoubleUtil, and its check
                    // view's selected state mirrors isChecked. This is why toggling needs
                    // notifyItemChanged to show up.
                    helper.setText(R.id.tv_text1, DoubleUtil.getString(item.money) + "元抵用券");
                    helper.getView(R.id.cb_1).setSelected(item.isChecked);
                    break;
                case 2:
                    // Registering tv_submit2 is what makes the activity's child click listener
                    // fire for set-meal rows.
                    helper.addOnClickListener(R.id.tv_submit2);
                    helper.setText(R.id.tv_text2, item.title + "");
                    break;
            }
        }

    }

    /**
     * A row in the coupon list: itemType 1 is a voucher and itemType 2 is a set meal. The id is
     * package-private so that the activity can read it when paying or posting use.
     */
    public static class ShopCouponItem implements MultiItemEntity {

        private int itemType;

        long id;
        private String title;
        private boolean isChecked;
        private double money;

        public ShopCouponItem(long id, double money, String title, boolean isChecked, int itemType) {
            this.id = id;
            this.money = money;
            this.title = title;
            this.isChecked = isChecked;
            this.itemType = itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        @Override
        public int getItemType() {
            return itemType;
        }
    }
}
