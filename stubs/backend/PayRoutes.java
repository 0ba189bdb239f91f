/*
 * Part of the backend stand-in (see Backend): orders and payments. Every paid thing goes through an
 * order (extendParams = its trade number). Alipay and WeChat answer order data that the stand-in pay
 * SDKs cannot complete, so those orders stay unpaid; only the balance can pay, and only when it covers
 * the amount. What an order buys (its "effect") is applied when it is paid.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class PayRoutes {

    private PayRoutes() {
    }

    static void register(Backend b) {
        b.on("POST", "caibin/alipay/notify", call -> {
            Matcher m = Pattern.compile("(CB\\d+)").matcher(call.body);
            JSONObject order = m.find() ? b.find("orders", "tradeNo", m.group(1)) : null;
            if (order == null) throw new Backend.Refusal(1, "订单不存在");
            if (!order.getBooleanValue("paid")) throw new Backend.Refusal(1, "订单未支付");
            return "支付成功";
        });
        b.on("POST", "caibin/alipay/{tradeType}", call -> {
            JSONObject order = unpaid(b, call);
            // Alipay's app payment takes an order string signed by the merchant, with sign_type
            // and sign parameters, but this string carries neither and names no real app, so the
            // Alipay SDK cannot complete a payment from it.
            return "app_id=stand-in&method=alipay.trade.app.pay&out_trade_no=" + order.getString("tradeNo")
                    + "&total_amount=" + Routes.money(order.getDoubleValue("amount")) + "&subject=" + order.getString("body");
        });
        b.on("POST", "caibin/wxpay/query/{tradeNo}", call -> {
            JSONObject order = b.find("orders", "tradeNo", call.params.get(0));
            if (order == null) throw new Backend.Refusal(1, "订单不存在");
            JSONObject result = new JSONObject();
            result.put("success", order.getBooleanValue("paid"));
            return result;
        });
        b.on("POST", "caibin/wxpay/{tradeType}", call -> {
            JSONObject order = unpaid(b, call);
            JSONObject pay = new JSONObject(true);
            pay.put("tradeNo", order.getString("tradeNo"));
            pay.put("appid", "stand-in");
            pay.put("partnerid", "stand-in");
            pay.put("prepayid", "prepay-" + order.getString("tradeNo"));
            pay.put("noncestr", Long.toHexString(order.getLongValue("id") * 7919));
            pay.put("timestamp", String.valueOf(order.getLongValue("time") / 1000));
            pay.put("package", "Sign=WXPay");
            // WeChat Pay's app payment needs a sign computed over these fields with the merchant's
            // API key; this one is only the hex hash code of the JSON, which also carries tradeNo,
            // so the WeChat SDK cannot accept it.
            pay.put("sign", Integer.toHexString(pay.toJSONString().hashCode()));
            return pay;
        });
        b.on("POST", "caibin/balancepay/{tradeType}", call -> {
            JSONObject order = unpaid(b, call);
            JSONObject user = b.find("users", "id", order.get("userId"));
            double amount = order.getDoubleValue("amount");
            if (user.getDoubleValue("balance") < amount) throw new Backend.Refusal(1, "余额不足");
            credit(b, user, -amount, order.getString("body"), 2);
            paid(b, order);
            return "支付成功";
        });
        b.on("POST", "caibin/order/pay/region-owner", call -> {
            throw new Backend.Refusal(1, "请通过购买大圈主下单");
        });
    }

    /** Creates an unpaid order and answers it as the pay beans read it (PayRedPaperInfo, CouponBuy, PayResponse...). */
    static JSONObject order(Backend b, JSONObject user, String tradeType, double amount, String body, JSONObject effect) {
        if (amount <= 0) throw new Backend.Refusal(1, "支付金额有误");
        JSONObject order = new JSONObject(true);
        order.put("id", b.nextId());
        order.put("tradeNo", "CB" + System.currentTimeMillis() + order.get("id"));
        order.put("userId", user.get("id"));
        order.put("tradeType", tradeType);
        order.put("amount", Math.round(amount * 100) / 100.0);
        order.put("body", body);
        order.put("effect", effect);
        order.put("paid", false);
        order.put("time", System.currentTimeMillis());
        b.table("orders").add(order);
        JSONObject info = new JSONObject(true);
        info.put("tradeAmount", order.get("amount"));
        info.put("payAmount", order.get("amount"));
        info.put("body", body);
        info.put("extendParams", order.get("tradeNo"));
        info.put("balance", user.getDoubleValue("balance"));
        info.put("useMixed", false);
        JSONObject payment = new JSONObject(true);
        for (String way : new String[]{"alipay", "weixin", "balance"}) {
            JSONObject enable = new JSONObject();
            enable.put("enable", true);
            payment.put(way, enable);
        }
        info.put("payment", payment);
        return info;
    }

    /** Changes a balance and writes the bill line; type 1 income, 2 spending. */
    static void credit(Backend b, JSONObject user, double amount, String title, int type) {
        user.put("balance", Math.round((user.getDoubleValue("balance") + amount) * 100) / 100.0);
        JSONObject bill = new JSONObject(true);
        bill.put("id", b.nextId());
        bill.put("userId", user.get("id"));
        bill.put("title", title);
        bill.put("type", type);
        bill.put("amount", Math.abs(amount));
        bill.put("time", System.currentTimeMillis());
        b.table("bills").add(bill);
        MeRoutes.message(b, user.get("id"), "pay", title, amount, type == 1 ? "已入账" : "已支付", title);
    }

    private static JSONObject unpaid(Backend b, Backend.Call call) {
        JSONObject user = Routes.me(b, call);
        JSONObject order = b.find("orders", "tradeNo", call.arg("extendParams"));
        if (order == null || !order.get("userId").equals(user.get("id"))) throw new Backend.Refusal(1, "订单不存在");
        if (order.getBooleanValue("paid")) throw new Backend.Refusal(1, "订单已支付");
        return order;
    }

    private static void paid(Backend b, JSONObject order) {
        order.put("paid", true);
        JSONObject effect = order.getJSONObject("effect");
        JSONObject user = b.find("users", "id", order.get("userId"));
        if (effect.containsKey("charge")) b.find("charges", "id", effect.get("charge")).put("status", 1);
        if (effect.containsKey("regionOwner")) {
            JSONObject region = b.find("regions", "code", effect.get("regionOwner"));
            JSONObject seller = b.find("users", "id", region.get("owner"));
            if (seller != null) credit(b, seller, order.getDoubleValue("amount"), "转让大圈主", 1);
            region.put("owner", user.get("id"));
        }
        if (effect.containsKey("vipDays")) {
            JSONObject vip = user.getJSONObject("vip");
            if (vip == null) user.put("vip", vip = new JSONObject());
            long from = Math.max(System.currentTimeMillis(), vip.getLongValue("expireDate"));
            vip.put("status", 1);
            vip.put("expireDate", from + effect.getLongValue("vipDays") * 86_400_000L);
            role(user, "VIP");
            user.put("userType", 3);
        }
        if (effect.containsKey("role")) role(user, effect.getString("role"));
        if (effect.containsKey("shopFlag")) b.find("shops", "id", effect.get("shop")).put(effect.getString("shopFlag"), true);
        if (effect.containsKey("coupon")) ShopRoutes.sold(b, user, effect);
        if (effect.containsKey("useCard")) ShopRoutes.use(b, b.find("cards", "id", effect.get("useCard")));
        if (effect.containsKey("payee")) credit(b, b.find("users", "id", effect.get("payee")), order.getDoubleValue("amount"), "收款", 1);
    }

    private static void role(JSONObject user, String role) {
        JSONArray roles = user.getJSONArray("roles");
        if (roles == null) user.put("roles", roles = new JSONArray());
        if (!roles.contains(role)) roles.add(role);
    }
}
