/*
 * Builds a product-spec picker from a CouponInfo. For each SKU group it stacks a bold title and a
 * FlowLayout holding one CustomRadioButton per attribute value, then reads the checked buttons
 * back into a ShopInfo. setData stores the info and builds the rows at once, so
 * setOnSelectedListener must come before it for the listener to reach the FlowLayouts. Building
 * only appends views, so clearData must run first when the rows are rebuilt. getRadioBottoms and
 * getShopInfo walk the live child views, so they reflect whatever is checked at the time of the
 * call.
 */
package com.zalnovio.cbds.ui.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.store.bean.CouponInfo;

import java.util.ArrayList;
import java.util.List;

public class ShoppingSelectView extends LinearLayout {

    /**
     * All size fields are in dp and go through dip2px before use.
     */
    private int titleMargin = 12;//每组参数外层margin
    private int flowLayoutMargin = 0;//FlowLayout的pading
    private int buttonHeight = 40;//RadioButton 高度
    private int buttonLeftMargin = 10;//RadioButton 外层margin
    private int buttonTopMargin = 8;//RadioButton 外层margin
    private int textPadding = 10;//RadioButton 文字内边距
    private Context context;
    private CouponInfo list;
    private OnSelectedListener listener;
    /**
     * Shared result list of getRadioBottoms; it is cleared on each call, so a list returned
     * earlier changes when the method runs again.
     */
    List<CustomRadioButton> customRadioButtons = new ArrayList<>();

    public ShoppingSelectView(Context context) {
        super(context);
        initView(context);
    }

    public ShoppingSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.setOrientation(VERTICAL);
        this.context = context;
    }

    /**
     * add view计算属性
     */
    public void getView() {

//        第一步清空选中值

        customRadioButtons.clear();
//        第二步 进行判断传过来的属性是否为空

        if (list.getSkuInfo().getSku() == null) {
            return;
        } else if (list.getSkuInfo().getSku() != null && !(list.getSkuInfo().getSku().size() >= 0)) {
            return;
        }
//        第二步嵌套循环 进行添加布局
        for (CouponInfo.SkuInfoBean.SkuBean skuBean : list.getSkuInfo().getSku()) {
//        第三步 添加 attr 文字
            TextView radioButton = new TextView(context);
            LayoutParams textlayoutparams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            int margin = dip2px(context, titleMargin);
            radioButton.setText(skuBean.getName());
            radioButton.setTextColor(getResources().getColor(R.color.black));
            radioButton.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            textlayoutparams.setMargins(margin, margin, margin, margin);
            radioButton.setLayoutParams(textlayoutparams);
            this.addView(radioButton);
            FlowLayout flowLayout = new FlowLayout(context);
            flowLayout.setTitle(skuBean.getName());

            int fpadding = dip2px(context, flowLayoutMargin);
            flowLayout.setPadding(fpadding, 0, fpadding, 0);
            // The listener is copied into each FlowLayout at build time, so a listener set later
            // does not reach rows that already exist.
            if (listener != null) {
                flowLayout.setListener(listener);
            }
            for (int i = 0; i < skuBean.getAttr().size(); i++) {
                CouponInfo.SkuInfoBean.SkuBean.AttrBean a = skuBean.getAttr().get(i);
                // Every button carries the full SKU data list and a Sku holding its group id and
                // name plus its attribute id and name, which getShopInfo uses to build the
                // combination code.
                CustomRadioButton customRadioButton = new CustomRadioButton(context, list.getSkuInfo().getData());
                LayoutParams layoutparams = new LayoutParams(LayoutParams.WRAP_CONTENT, dip2px(context, buttonHeight));
                int txtPadding = dip2px(context, textPadding);
                customRadioButton.setPadding(txtPadding, 0, txtPadding, 0);
                ViewGroup.MarginLayoutParams marginParams = new ViewGroup.MarginLayoutParams(layoutparams);

                marginParams.leftMargin = dip2px(context, buttonLeftMargin);
                marginParams.topMargin = dip2px(context, buttonTopMargin);

                customRadioButton.setLayoutParams(marginParams);
                customRadioButton.setGravity(Gravity.CENTER);
                customRadioButton.setBackgroundResource(R.drawable.tv_sel);
                customRadioButton.setButtonDrawable(android.R.color.transparent);
                customRadioButton.setSku(new Sku(skuBean.getId(),skuBean.getName(),a.getId(),a.getName()));
                customRadioButton.setData(list.getSkuInfo().getData());
                customRadioButton.setText(a.getName());
                customRadioButton.setId(a.getId());
                customRadioButton.setTextColor(getResources().getColor(R.color.color_333333));

                flowLayout.addView(customRadioButton);
            }
            this.addView(flowLayout);

        }
    }

    /**
     * Collects checked buttons in child order, so the first entry belongs to the topmost group;
     * children of a FlowLayout that are not CustomRadioButtons are ignored.
     */
    public List<CustomRadioButton> getRadioBottoms() {
        customRadioButtons.clear();
        for (int i = 0; i < this.getChildCount(); i++) {
            View view = this.getChildAt(i);

            if (view instanceof FlowLayout) {
                FlowLayout flowLayout = (FlowLayout) view;
                View o = null;
                for (int j = 0; j < flowLayout.getChildCount(); j++) {
                    View jview = flowLayout.getChildAt(j);
                    if (jview instanceof CustomRadioButton) {
                        o = jview;
                        CustomRadioButton bottom = (CustomRadioButton) o;
                        if (bottom.isChecked()) {
                            customRadioButtons.add(bottom);
                        }
                    }
                }
            }

        }

        return customRadioButtons;

    }

    /**
     * Summarises the current selection: status false with a prompt message when nothing is
     * checked, otherwise a code and name joined from the checked attributes, plus the stock and
     * prices of the matching SKU record.
     */
    public ShopInfo getShopInfo() {
        List<CustomRadioButton> radioBottoms = getRadioBottoms();
        ShopInfo shopInfo = new ShopInfo();
        if (radioBottoms.size() == 0) {
            shopInfo.setStatus(false);
            shopInfo.setMsg("请选择规格参数");
        } else {
            shopInfo.setStatus(true);
            Sku sku=radioBottoms.get(0).getSku();
            // The branches cover one, two and three checked buttons. For example, attr ids 3 and 7
            // named "Red" and "XL" give code "3_7" and name "Red XL", and the data list is taken
            // from the last checked button.
            if (radioBottoms.size()==1){
                shopInfo.setCode(""+sku.getAttrId());
                shopInfo.setName(sku.getAttrName());
                shopInfo.setDataBeans(radioBottoms.get(0).getData());
            }else if (radioBottoms.size()==2){
                Sku sku2=radioBottoms.get(1).getSku();
                shopInfo.setCode(sku.getAttrId()+"_"+sku2.getAttrId());
                shopInfo.setName(sku.getAttrName()+" "+sku2.getAttrName());
                shopInfo.setDataBeans(radioBottoms.get(1).getData());
            }else if (radioBottoms.size()==3){
                Sku sku2=radioBottoms.get(1).getSku();
                Sku sku3=radioBottoms.get(2).getSku();
                shopInfo.setCode(sku.getAttrId()+"_"+sku2.getAttrId()+"_"+sku3.getAttrId());
                shopInfo.setName(sku.getAttrName()+" "+sku2.getAttrName()+" "+sku3.getAttrName());
                shopInfo.setDataBeans(radioBottoms.get(2).getData());
            }
            // Scans each checked button's data for a record whose code equals the built code;
            // every match overwrites the fields, so the last match wins, and with no match the
            // surplus, prices and id stay unset.
            for (CustomRadioButton button:radioBottoms) {
                List<CouponInfo.SkuInfoBean.DataBean> beans= button.getData();
                for (CouponInfo.SkuInfoBean.DataBean dataBean:beans){
                    if (dataBean.getCode().equals(shopInfo.getCode())){
                        shopInfo.setSurplus(dataBean.getSurplus());//库存
                        shopInfo.setPayAmount(dataBean.getPayAmount());
                        shopInfo.setDivideAmount(""+dataBean.getDivideAmount());
                        shopInfo.setDataId(dataBean.getId());
                    }
                }
            }
        }
        return shopInfo;
    }


    /**
     * Rounds dp to pixels by adding 0.5 before truncating; e.g. 12 dp at density 2.75 gives 33.0 +
     * 0.5, truncated to 33.
     */
    private int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * list must be non-null with a non-null SkuInfo, since getView dereferences both without
     * checks.
     */
    public void setData(CouponInfo list) {
        this.list = list;
        getView();
    }

    /**
     * Removes the titles and FlowLayouts, after which getRadioBottoms returns an empty list and
     * getShopInfo reports nothing selected.
     */
    public void clearData() {
        if (getChildCount() > 0) {
            removeAllViews();
        }
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }
}
