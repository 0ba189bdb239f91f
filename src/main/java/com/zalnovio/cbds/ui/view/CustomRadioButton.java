/*
 * A radio button that carries two extra values: an Sku set after construction and the spec data
 * list passed in, both read back through getters.
 */
package com.zalnovio.cbds.ui.view;

import android.content.Context;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.zalnovio.cbds.module.store.bean.CouponInfo;

import java.util.List;

/**
 * 规格值按钮：带所表示的 Sku 和商品的规格数据
 */
public class CustomRadioButton extends AppCompatRadioButton {

    /**
     * This stays null until setSku is called.
     */
    private Sku sku;
    private List<CouponInfo.SkuInfoBean.DataBean> data;

    /**
     * Keeps the given list reference as it is.
     */
    public CustomRadioButton(Context context, List<CouponInfo.SkuInfoBean.DataBean> data) {
        super(context);
        this.data = data;
    }

    public Sku getSku() {
        return sku;
    }

    public void setSku(Sku sku) {
        this.sku = sku;
    }

    public List<CouponInfo.SkuInfoBean.DataBean> getData() {
        return data;
    }

    public void setData(List<CouponInfo.SkuInfoBean.DataBean> data) {
        this.data = data;
    }
}
