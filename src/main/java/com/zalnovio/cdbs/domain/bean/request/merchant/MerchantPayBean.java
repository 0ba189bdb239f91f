package com.zalnovio.cdbs.domain.bean.request.merchant;

/**
 * Posted on EventBus when a payment step finishes, so the shop opening and circle owner upgrade
 * pages refresh. type: 1 paid (shop opening or upgrade), 2 renewal paid, 3 buy the first listed
 * price (sent from the expiry dialog).
 */
public class MerchantPayBean {

    private int type;

    public MerchantPayBean(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
