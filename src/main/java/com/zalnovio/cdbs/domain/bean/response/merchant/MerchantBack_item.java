package com.zalnovio.cdbs.domain.bean.response.merchant;

/**
 * An entry of the merchant back office menu: icon resource and title.
 */
public class MerchantBack_item {

    private int leftRes;
    private String title;

    public MerchantBack_item(int leftRes, String title) {
        this.leftRes = leftRes;
        this.title = title;
    }

    public int getLeftRes() {
        return leftRes;
    }

    public String getTitle() {
        return title;
    }
}
