/*
 * Gathers one user's data into a mutable holder. It holds a boolean flag, objects of the domain
 * bean types UserInfo, UserIncome, ShopVoBean, VipBeanX, StatisticVoBean and PartnerManagerBean,
 * two String fields and a list of role names. Every field has a plain getter and setter with no
 * checks, so unset references stay null and hasShop stays false until set.
 */
package com.zalnovio.cbds.module.user.bean;

import com.zalnovio.cdbs.domain.bean.response.user.PartnerManagerBean;
import com.zalnovio.cdbs.domain.bean.response.user.ShopVoBean;
import com.zalnovio.cdbs.domain.bean.response.user.StatisticVoBean;
import com.zalnovio.cdbs.domain.bean.response.user.UserIncome;
import com.zalnovio.cdbs.domain.bean.response.user.UserInfo;
import com.zalnovio.cdbs.domain.bean.response.user.VipBeanX;

import java.util.List;

public class MeInfo {

    /**
     * Set independently of shopVo; no setter cross-checks the two.
     */
    private boolean hasShop;
    private UserInfo userInfoVo;
    private UserIncome userIncomeVo;
    /**
     * 订单的信息
     */
    private String userOrderInfoVo;
    private String extraInfoVo;
    private ShopVoBean shopVo;
    private VipBeanX vip;
    private StatisticVoBean statisticVo;
    private PartnerManagerBean partnerManager;
    /**
     * userRole : ["USER","TEACHER"]
     *
     * 我的角色
     */
    private List<String> userRole;


    public boolean isHasShop() {
        return hasShop;
    }

    public void setHasShop(boolean hasShop) {
        this.hasShop = hasShop;
    }

    public List<String> getUserRole() {
        return userRole;
    }

    public void setUserRole(List<String> userRole) {
        this.userRole = userRole;
    }

    public UserInfo getUserInfoVo() {
        return userInfoVo;
    }

    public void setUserInfoVo(UserInfo userInfoVo) {
        this.userInfoVo = userInfoVo;
    }

    public UserIncome getUserIncomeVo() {
        return userIncomeVo;
    }

    public void setUserIncomeVo(UserIncome userIncomeVo) {
        this.userIncomeVo = userIncomeVo;
    }

    public String getUserOrderInfoVo() {
        return userOrderInfoVo;
    }

    public void setUserOrderInfoVo(String userOrderInfoVo) {
        this.userOrderInfoVo = userOrderInfoVo;
    }

    public String getExtraInfoVo() {
        return extraInfoVo;
    }

    public void setExtraInfoVo(String extraInfoVo) {
        this.extraInfoVo = extraInfoVo;
    }

    public ShopVoBean getShopVo() {
        return shopVo;
    }

    public void setShopVo(ShopVoBean shopVo) {
        this.shopVo = shopVo;
    }

    public VipBeanX getVip() {
        return vip;
    }

    public void setVip(VipBeanX vip) {
        this.vip = vip;
    }

    public StatisticVoBean getStatisticVo() {
        return statisticVo;
    }

    public void setStatisticVo(StatisticVoBean statisticVo) {
        this.statisticVo = statisticVo;
    }

    public PartnerManagerBean getPartnerManager() {
        return partnerManager;
    }

    public void setPartnerManager(PartnerManagerBean partnerManager) {
        this.partnerManager = partnerManager;
    }
}
