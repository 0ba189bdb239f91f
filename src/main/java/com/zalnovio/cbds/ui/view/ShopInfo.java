/*
 * Plain mutable holder for the outcome of a spec selection, with one getter and one setter per
 * field and no logic between them. Whatever builds the result sets the fields and the view reads
 * them back. Nothing is validated or derived, so each getter returns exactly what was last set,
 * and unset fields keep Java defaults (false, null, 0).
 */
package com.zalnovio.cbds.ui.view;

import com.zalnovio.cbds.module.store.bean.CouponInfo;

import java.util.List;

/**
 * 规格选择结果：status 为 false 时 msg 为提示；code 为所选规格值 id 用 "_" 连接
 */
public class ShopInfo {

    /**
     * Defaults to false, so a fresh instance reads as a failed selection until setStatus(true) is
     * called.
     */
    private boolean status;
    private String msg;
    private String code;
    private String name;
    /**
     * The setter stores the given list reference itself, so later changes to that list show
     * through here.
     */
    private List<CouponInfo.SkuInfoBean.DataBean> dataBeans;
    private long surplus;
    private float payAmount;
    private String divideAmount;
    private int dataId;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CouponInfo.SkuInfoBean.DataBean> getDataBeans() {
        return dataBeans;
    }

    public void setDataBeans(List<CouponInfo.SkuInfoBean.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
    }

    /**
     * 库存
     */
    public long getSurplus() {
        return surplus;
    }

    public void setSurplus(long surplus) {
        this.surplus = surplus;
    }

    public float getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(float payAmount) {
        this.payAmount = payAmount;
    }

    public String getDivideAmount() {
        return divideAmount;
    }

    public void setDivideAmount(String divideAmount) {
        this.divideAmount = divideAmount;
    }

    public int getDataId() {
        return dataId;
    }

    public void setDataId(int dataId) {
        this.dataId = dataId;
    }
}
