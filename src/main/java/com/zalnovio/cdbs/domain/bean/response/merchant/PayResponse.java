/*
 * Holds a pay order parsed from JSON and carries it between Android components as a Parcelable.
 * The outer bean has the amounts, the balance and the mixing flag. Payment groups one PayWay per
 * channel, and each PayWay is only an enabled flag. Parcelling goes both ways through fastjson:
 * writeToParcel turns the whole tree into one string, and CREATOR parses that string back, so only
 * properties with a getter and setter pair survive the trip.
 */
package com.zalnovio.cdbs.domain.bean.response.merchant;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;

/**
 * An order to pay: amounts, the user's balance, whether balance and another way may be mixed, and
 * the pay ways offered.
 */
public class PayResponse implements Parcelable {

    /**
     * Both amounts are kept exactly as the server sent them; nothing here derives one from the
     * other.
     */
    private double tradeAmount;
    private double payAmount;
    private double balance;
    /**
     * Primitive, so it is false when the key is absent from the JSON.
     */
    private boolean useMixed;
    private String body;
    private String extendParams;
    private Payment payment;

    public double getTradeAmount() {
        return tradeAmount;
    }

    public void setTradeAmount(double tradeAmount) {
        this.tradeAmount = tradeAmount;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public boolean isUseMixed() {
        return useMixed;
    }

    public void setUseMixed(boolean useMixed) {
        this.useMixed = useMixed;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getExtendParams() {
        return extendParams;
    }

    public void setExtendParams(String extendParams) {
        this.extendParams = extendParams;
    }

    public Payment getPayment() {
        return payment;
    }

    public void setPayment(Payment payment) {
        this.payment = payment;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds one string and no file descriptors.
        return 0;
    }

    /**
     * Parcels the bean as its JSON form; CREATOR reads it back the same way.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Payment and PayWay travel inside this same string, so they need not be Parcelable
        // themselves. They must keep no-arg constructors and getter/setter pairs so fastjson can
        // rebuild them.
        dest.writeString(JSON.toJSONString(this));
    }

    public static final Creator<PayResponse> CREATOR = new Creator<PayResponse>() {
        @Override
        public PayResponse createFromParcel(Parcel in) {
            // Reads the single string written by writeToParcel, so both sides must stay in step:
            // one writeString, one readString.
            return JSON.parseObject(in.readString(), PayResponse.class);
        }

        @Override
        public PayResponse[] newArray(int size) {
            return new PayResponse[size];
        }
    };

    /**
     * Any channel is null when its key is missing, so check for null before calling isEnable.
     */
    public static class Payment {

        private PayWay alipay;
        private PayWay weixin;
        /**
         * A channel switch, separate from the outer double balance, which is the amount held.
         */
        private PayWay balance;

        public PayWay getAlipay() {
            return alipay;
        }

        public void setAlipay(PayWay alipay) {
            this.alipay = alipay;
        }

        public PayWay getWeixin() {
            return weixin;
        }

        public void setWeixin(PayWay weixin) {
            this.weixin = weixin;
        }

        public PayWay getBalance() {
            return balance;
        }

        public void setBalance(PayWay balance) {
            this.balance = balance;
        }
    }

    public static class PayWay {

        /**
         * Defaults to false when absent, so a channel sent without this key counts as disabled.
         */
        private boolean enable;

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }
    }
}
