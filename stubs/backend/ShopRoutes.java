/*
 * Part of the backend stand-in (see Backend): shops, their coupons ("products") and the cards users
 * bought (status 1 to use, 2 used, 3 refunded), QR scan/pay, certification, clerks and to-dos.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class ShopRoutes {

    private ShopRoutes() {
    }

    static void register(Backend b) {
        b.on("GET", "caibin/shop/near/list", call -> {
            JSONArray out = new JSONArray();
            for (Object o : Routes.rows(b, "shops", "regionCode", call.arg("regionCode"))) {
                JSONObject s = (JSONObject) o;
                if (s.getIntValue("status") != 1) continue;
                JSONObject item = new JSONObject(true);
                JSONObject shop = Routes.pick(s, "id", "name", "headImage", "autograph", "perCapitaConsumption");
                shop.put("activity", activity(s));
                item.put("shop", shop);
                item.put("region", MapRoutes.regionName(b, s));
                item.put("location", location(call, s));
                out.add(item);
            }
            return Routes.page(out, call);
        });
        b.on("GET", "caibin/shop/hot", call -> hot(b, call, ""));
        b.on("POST", "caibin/shop/search", call -> hot(b, call, Routes.need(call, "keyword", "关键词")));
        b.on("GET", "caibin/shop/home/{id}", call -> shopHome(b, call, Routes.row(b, "shops", call.params.get(0))));

        // QR codes: content = <backend>qr?type=..&id=..; the scan answers what the code is.
        b.on("GET", "caibin/receivables/qrcode", call -> {
            JSONObject user = Routes.me(b, call);
            JSONObject shop = b.find("shops", "userId", user.get("id"));
            JSONObject qr = new JSONObject(true);
            // The screen titles a "shop" code as the merchant's; the content carries the scan type.
            qr.put("type", shop != null ? "shop" : "personal");
            qr.put("content", qr(b, shop != null ? "shopPay" : "receivables", shop != null ? shop.get("id") : user.get("id")));
            qr.put("logo", shop != null ? shop.get("headImage") : user.get("headImage"));
            return qr;
        });
        b.on("GET", "caibin/scan", call -> {
            JSONObject user = Routes.me(b, call);
            String content = Routes.need(call, "qrcodeContent", "二维码");
            if (!content.startsWith(b.url() + "qr?")) throw new Backend.Refusal(1, "无法识别的二维码");
            java.util.Map<String, String> q = Backend.parseQuery(content.substring(content.indexOf('?') + 1));
            String type = q.get("type");
            JSONObject scan = new JSONObject(true);
            scan.put("id", Long.parseLong(q.get("id")));
            scan.put("type", type);
            JSONObject who = "shopPay".equals(type) ? b.find("shops", "id", q.get("id"))
                    : "coupon".equals(type) || "couponCancel".equals(type) ? null : b.find("users", "id", q.get("id"));
            if (who != null) {
                scan.put("name", who.containsKey("nickName") ? who.get("nickName") : who.get("name"));
                scan.put("headImage", who.get("headImage"));
            }
            if ("brokerInviteSaleMan".equals(type)) MeRoutes.applySalesman(b, user, Long.parseLong(q.get("id")));
            return scan;
        });
        b.on("POST", "caibin/receivables/pay", call -> {
            JSONObject user = Routes.me(b, call);
            JSONObject payee = Routes.row(b, "users", call.json().get("id"));
            JSONObject effect = new JSONObject();
            effect.put("payee", payee.get("id"));
            return PayRoutes.order(b, user, "receivables", call.json().getDoubleValue("amount"), "付款给" + payee.getString("nickName"), effect);
        });
        b.on("POST", "caibin/shop/pay", call -> {
            JSONObject user = Routes.me(b, call);
            JSONObject req = call.json();
            JSONObject shop = Routes.row(b, "shops", req.get("id"));
            double amount = req.getDoubleValue("amount");
            JSONObject effect = new JSONObject();
            effect.put("payee", shop.get("userId"));
            String cardId = req.getString("shopCouponReceiveId");
            if (cardId != null && !cardId.isEmpty()) {
                JSONObject card = myCard(b, user, cardId);
                amount -= card.getDoubleValue("tradeAmount");
                effect.put("useCard", card.get("id"));
            }
            return PayRoutes.order(b, user, "shopPay", amount, "付款给" + shop.getString("name"), effect);
        });
        b.on("GET", "caibin/shop/coupon/valid", call -> {
            JSONObject user = Routes.me(b, call);
            JSONObject valid = new JSONObject(true);
            valid.put("voucher", new JSONArray());
            valid.put("setMeal", new JSONArray());
            for (Object o : Routes.rows(b, "cards", "userId", user.get("id"))) {
                JSONObject card = (JSONObject) o;
                if (card.getIntValue("status") != 1 || !String.valueOf(card.get("shopId")).equals(call.arg("shopId"))) continue;
                JSONObject coupon = b.find("coupons", "id", card.get("couponId"));
                JSONObject item = Routes.pick(card, "id", "tradeAmount");
                item.put("title", coupon.get("title"));
                valid.getJSONArray(coupon.getIntValue("type") == 1 ? "voucher" : "setMeal").add(item);
            }
            return valid;
        });
        b.on("POST", "caibin/shop/coupon/receive/used", call -> {
            JSONObject card = myCard(b, Routes.me(b, call), call.json().getString("couponReceiveId"));
            use(b, card);
            return "使用成功";
        });
        // The merchant redeems a customer's card (scanned "coupon" code).
        b.on("POST", "caibin/shop/coupon/mine/info/{id}/cancellation", call -> {
            JSONObject shop = myShop(b, call);
            JSONObject card = Routes.row(b, "cards", call.params.get(0));
            if (!card.get("shopId").equals(shop.get("id"))) throw new Backend.Refusal(1, "不是本店的券");
            if (card.getIntValue("status") != 1) throw new Backend.Refusal(1, "该券已使用或已退款");
            use(b, card);
            JSONObject coupon = b.find("coupons", "id", card.get("couponId"));
            JSONObject done = Routes.pick(coupon, "title", "type");
            done.put("tradeAmount", card.get("tradeAmount"));
            done.put("payAmount", card.get("payAmount"));
            done.put("shop", Routes.pick(shop, "id"));
            return done;
        });

        // My shop.
        b.on("GET", "caibin/shop/mine", call -> {
            JSONObject s = myShop(b, call);
            JSONObject info = Routes.pick(s, "type", "status", "name", "headImage", "telephone", "address", "autograph",
                    "perCapitaConsumption", "photos", "regionCode", "beginTime", "endTime", "description");
            if (s.getBooleanValue("locked")) info.put("status", 3);
            info.put("region", MapRoutes.regionName(b, s));
            info.put("regionName", info.getJSONObject("region").get("regionName"));
            info.put("location", Routes.pick(s, "lat", "lng"));
            info.put("activity", activity(s));
            info.put("lat", String.valueOf(s.get("lat")));
            info.put("lng", String.valueOf(s.get("lng")));
            return info;
        });
        b.on("POST", "caibin/shop/mine/edit", call -> {
            JSONObject s = myShop(b, call);
            if (s.getBooleanValue("locked")) throw new Backend.Refusal(1, "店铺已锁定，暂不能修改");
            JSONObject req = call.json();
            for (String key : new String[]{"name", "headImage", "regionCode", "address", "telephone", "autograph",
                    "perCapitaConsumption", "photos", "beginTime", "endTime", "description"}) {
                if (req.get(key) != null) s.put(key, req.get(key));
            }
            JSONObject activity = req.getJSONObject("activity");
            if (activity != null) {
                s.put("description", activity.get("description"));
                s.put("activityBeginTime", activity.get("beginTime"));
                s.put("activityEndTime", activity.get("endTime"));
            }
            JSONObject at = req.getJSONObject("location");
            if (at != null && at.getDoubleValue("lat") != 0) {
                s.put("lat", at.get("lat"));
                s.put("lng", at.get("lng"));
            }
            return "保存成功";
        });
        b.on("POST", "caibin/shop/mine/online", call -> open(myShop(b, call), 1));
        // ShopEdit reads status 1 open, 3 locked, 4 closed (its menu then offers to reopen).
        b.on("POST", "caibin/shop/mine/offline", call -> open(myShop(b, call), 4));
        b.on("POST", "caibin/shop/optimize/openShop", call -> {
            JSONObject user = Routes.me(b, call);
            JSONObject req = call.json();
            if (b.find("shops", "userId", user.get("id")) != null) throw new Backend.Refusal(1, "您已开通店铺");
            JSONObject code = b.find("activationCodes", "code", req.getString("inviteCode"));
            if (code == null || code.getBooleanValue("used")) throw new Backend.Refusal(1, "激活码无效");
            code.put("used", true);
            JSONObject s = new JSONObject(true);
            s.put("id", b.nextId());
            s.put("userId", user.get("id"));
            for (String key : new String[]{"name", "address", "lat", "lng", "regionCode"}) s.put(key, req.get(key));
            s.put("status", 1);
            s.put("type", 1);
            s.put("headImage", user.get("headImage"));
            s.put("telephone", user.get("mobile"));
            s.put("photos", new JSONArray());
            b.table("shops").add(s);
            return "开通成功";
        });
        b.on("POST", "caibin/shop/optimize/shop/apply", call -> {
            Routes.me(b, call);
            throw new Backend.Refusal(1, "请使用激活码开通店铺");
        });
        b.on("POST", "caibin/shop/optimize/shopManger", call -> {
            JSONObject s = myShop(b, call);
            JSONObject manager = new JSONObject(true);
            JSONObject shop = Routes.pick(s, "id", "name", "address", "headImage", "telephone", "autograph", "lng", "lat", "perCapitaConsumption");
            shop.put("simpleAddress", s.get("address"));
            manager.put("shop", shop);
            manager.put("status", s.get("status"));
            manager.put("statuStr", s.getIntValue("status") == 1 ? "营业中" : "已打烊");
            manager.put("isBuyMarketTools", s.getBooleanValue("marketTools"));
            manager.put("buyMarketTools", s.getBooleanValue("marketTools"));
            JSONObject statics = new JSONObject(true);
            double total = 0;
            int orders = 0;
            for (Object o : Routes.rows(b, "cards", "shopId", s.get("id"))) {
                total += ((JSONObject) o).getDoubleValue("payAmount");
                orders++;
            }
            statics.put("totalPayAmount", total);
            statics.put("orderNum", orders);
            statics.put("borrowCouponNum", 0);
            manager.put("orderStatics", statics);
            return manager;
        });

        // Certification of a shop.
        b.on("GET", "caibin/shop/apply/photo/audit", call -> {
            JSONObject s = myShop(b, call);
            JSONObject audit = s.getJSONObject("audit");
            JSONObject bean = new JSONObject(true);
            bean.put("status", audit == null ? 0 : audit.get("status"));
            if (audit != null) {
                bean.put("time", audit.get("time"));
                bean.put("remark", audit.get("remark"));
            }
            // The photos are always answered (the screens read them at every status); result 1 once approved.
            for (String key : new String[]{"businessLicense", "shopFacade", "idCardFront", "idCardBack", "shopInside"}) {
                JSONObject photo = new JSONObject();
                photo.put("link", audit == null ? null : audit.get(key));
                photo.put("result", audit != null && audit.getIntValue("status") == 3 ? 1 : 0);
                photo.put("detail", audit == null ? null : audit.get("remark"));
                bean.put(key, photo);
            }
            return bean;
        });
        b.on("POST", "caibin/shop/apply/photo", call -> {
            JSONObject s = myShop(b, call);
            JSONObject req = call.json();
            JSONObject audit = new JSONObject(true);
            audit.put("status", 1);
            audit.put("shopType", req.get("shopType"));
            audit.put("businessLicense", Routes.need(call, "businessLicense", "营业执照"));
            audit.put("shopFacade", Routes.need(call, "shopFacade", "门头照"));
            audit.put("time", System.currentTimeMillis());
            audit.put("remark", "审核中");
            s.put("audit", audit);
            return "已提交审核";
        });
        b.on("POST", "caibin/shop/apply/select/{type}", call -> {
            JSONObject s = myShop(b, call);
            // The app sends "personal" or "business"; the shop's type is 0 personal, 1 business.
            s.put("type", "personal".equals(call.params.get(0)) ? 0 : 1);
            return "已选择";
        });
        b.on("GET", "caibin/shop/apply/", call -> {
            JSONObject user = Routes.me(b, call);
            JSONObject price = new JSONObject(true);
            JSONObject s = b.find("shops", "userId", user.get("id"));
            price.put("user", Routes.userInfo(user));
            price.put("status", s != null && s.getBooleanValue("certified") ? 1 : 0);
            JSONObject tier = Routes.pick(b.state.getJSONObject("prices").getJSONObject("shopApply"), "id", "payAmount", "tradeAmount", "desc");
            price.put("price", new JSONArray(java.util.Collections.singletonList(tier)));
            return price;
        });
        b.on("POST", "caibin/shop/apply/pay", call -> {
            JSONObject user = Routes.me(b, call);
            JSONObject s = myShop(b, call);
            JSONObject effect = new JSONObject();
            effect.put("shop", s.get("id"));
            effect.put("shopFlag", "certified");
            return PayRoutes.order(b, user, "shopApply", b.state.getJSONObject("prices").getJSONObject("shopApply").getDoubleValue("payAmount"), "店铺认证", effect);
        });

        // The shop's products (coupons).
        b.on("GET", "caibin/shop/coupon/order/{status}", call -> {
            JSONObject s = myShop(b, call);
            boolean onSale = "onsale".equals(call.params.get(0));
            JSONArray out = new JSONArray();
            for (Object o : Routes.rows(b, "coupons", "shopId", s.get("id"))) {
                JSONObject c = (JSONObject) o;
                if ((c.getIntValue("status") == 1) == onSale) out.add(Routes.pick(c, "id", "preTitle", "title", "icon", "payAmount", "sell", "surplus", "status"));
            }
            return Routes.page(out, call);
        });
        b.on("GET", "caibin/shop/coupon/refuned/details", call -> {
            JSONObject card = Routes.row(b, "cards", call.arg("couponReceiveId"));
            JSONObject bean = new JSONObject(true);
            bean.put("refunedTime", stamp(card, "refundTime"));
            bean.put("payAmount", card.get("payAmount"));
            bean.put("payWay", card.get("payWay"));
            bean.put("refuned", new JSONArray());
            return bean;
        });
        b.on("GET", "caibin/shop/coupon/{id}/details", call -> StoreRoutes.couponInfo(b, call, Routes.row(b, "coupons", call.params.get(0))));
        b.on("POST", "caibin/shop/coupon/edit/{operate}", call -> {
            JSONObject s = myShop(b, call);
            JSONObject c = Routes.row(b, "coupons", call.arg("id"));
            if (!c.get("shopId").equals(s.get("id"))) throw new Backend.Refusal(1, "不是本店的商品");
            // The product list reads 1 on sale (offering 下架) and 2 off sale (offering 上架).
            c.put("status", "on".equals(call.params.get(0)) ? 1 : 2);
            return "操作成功";
        });
        b.on("POST", "caibin/shop/coupon/edit", call -> {
            JSONObject s = myShop(b, call);
            JSONObject req = call.json();
            JSONObject c = req.get("id") == null ? null : b.find("coupons", "id", req.get("id"));
            if (c == null) {
                c = new JSONObject(true);
                c.put("id", b.nextId());
                c.put("shopId", s.get("id"));
                c.put("sell", 0);
                c.put("status", 1);
                b.table("coupons").add(c);
            } else if (!c.get("shopId").equals(s.get("id"))) {
                throw new Backend.Refusal(1, "不是本店的商品");
            }
            if (req.getString("title") == null || req.getString("title").isEmpty()) throw new Backend.Refusal(1, "请输入标题");
            for (String key : new String[]{"title", "icon", "copywriting", "limited", "payAmount", "tradeAmount", "divideAmount",
                    "startTime", "endTime", "media", "isSpecs", "skuInfo"}) c.put(key, req.get(key));
            // The form sends type set_meal/voucher and category fine_food/amusement/cosmetology.
            c.put("type", "set_meal".equals(req.getString("type")) ? 2 : 1);
            String category = req.getString("category");
            c.put("category", "fine_food".equals(category) ? "1" : "amusement".equals(category) ? "2" : "3");
            c.put("surplus", req.getIntValue("quota"));
            c.put("quota", req.getIntValue("quota"));
            c.put("detail", lines(req.getString("detail")));
            c.put("note", lines(req.getString("note")));
            c.put("icon", req.getString("icon") != null ? req.getString("icon") : req.getJSONArray("media") == null || req.getJSONArray("media").isEmpty() ? "" : req.getJSONArray("media").get(0));
            return "保存成功";
        });
        b.on("GET", "caibin/shop/coupon/manger/{status}", call -> {
            JSONObject s = myShop(b, call);
            int status = "pay".equals(call.params.get(0)) ? 1 : "used".equals(call.params.get(0)) ? 2 : 3;
            JSONArray out = new JSONArray();
            for (Object o : Routes.rows(b, "cards", "shopId", s.get("id"))) {
                JSONObject card = (JSONObject) o;
                if (card.getIntValue("status") != status) continue;
                JSONObject coupon = b.find("coupons", "id", card.get("couponId"));
                JSONObject item = Routes.pick(coupon, "preTitle", "title", "icon");
                item.putAll(Routes.pick(card, "tradeNo", "payAmount", "status"));
                item.put("payTime", stamp(card, "payTime"));
                item.put("consumeTime", stamp(card, "consumeTime"));
                item.put("refundTime", stamp(card, "refundTime"));
                item.put("user", Routes.userInfo(b.find("users", "id", card.get("userId"))));
                out.add(item);
            }
            return Routes.page(out, call);
        });
        b.on("GET", "caibin/shop/coupon/statistics", call -> {
            JSONObject s = myShop(b, call);
            JSONObject bean = new JSONObject(true);
            JSONObject shop = Routes.pick(s, "id", "name", "headImage");
            shop.put("statusStr", s.getIntValue("status") == 1 ? "营业中" : "已打烊");
            bean.put("shop", shop);
            JSONObject statics = new JSONObject(true);
            String today = Routes.time(System.currentTimeMillis()).substring(0, 10);
            int orders = 0, used = 0;
            double pay = 0, income = 0;
            for (Object o : Routes.rows(b, "cards", "shopId", s.get("id"))) {
                JSONObject card = (JSONObject) o;
                if (Routes.time(card.getLongValue("payTime")).startsWith(today)) {
                    orders++;
                    pay += card.getDoubleValue("payAmount");
                }
                if (card.getIntValue("status") == 2 && Routes.time(card.getLongValue("consumeTime")).startsWith(today)) {
                    used++;
                    income += card.getDoubleValue("payAmount");
                }
            }
            statics.put("todayOrderNum", orders);
            statics.put("todayPayMoney", pay);
            statics.put("todayIncomeNum", used);
            statics.put("todayIncomeMoney", income);
            bean.put("statics", statics);
            return bean;
        });
        b.on("GET", "caibin/shop/coupon/category", call -> b.state.getJSONArray("couponCategories"));

        // Clerks.
        b.on("POST", "caibin/shop/clerk/add", call -> {
            JSONObject s = myShop(b, call);
            JSONObject clerk = new JSONObject(true);
            clerk.put("id", b.nextId());
            clerk.put("shopId", s.get("id"));
            clerk.put("name", Routes.need(call, "name", "姓名"));
            clerk.put("mobile", Routes.need(call, "mobile", "手机号"));
            clerk.put("status", 1);
            clerk.put("createTime", System.currentTimeMillis());
            clerk.put("updateTime", System.currentTimeMillis());
            b.table("clerks").add(clerk);
            return "添加成功";
        });
        b.on("GET", "caibin/shop/clerk/list", call -> {
            JSONObject s = myShop(b, call);
            JSONArray out = new JSONArray();
            for (Object o : Routes.rows(b, "clerks", "shopId", s.get("id"))) {
                JSONObject c = (JSONObject) o;
                if (call.arg("status") == null || call.arg("status").equals(c.getString("status"))) out.add(Routes.pick(c, "id", "name", "mobile"));
            }
            return Routes.page(out, call);
        });
        b.on("POST", "caibin/shop/clerk/details/{id}", call -> {
            JSONObject c = clerk(b, call, call.params.get(0));
            JSONObject d = Routes.pick(c, "id", "name", "mobile", "status");
            d.put("statusStr", c.getIntValue("status") == 1 ? "启用" : "禁用");
            d.put("createTime", stamp(c, "createTime"));
            d.put("updateTime", stamp(c, "updateTime"));
            return d;
        });
        b.on("GET", "caibin/shop/clerk/operation", call -> {
            JSONObject c = clerk(b, call, call.arg("id"));
            c.put("status", Integer.parseInt(Routes.need(call, "status", "状态")));
            c.put("updateTime", System.currentTimeMillis());
            return "操作成功";
        });
        b.on("POST", "caibin/shop/clerk/delete/{id}", call -> {
            b.table("clerks").remove(clerk(b, call, call.params.get(0)));
            return "删除成功";
        });

        // To-dos of the shop owner (approvals).
        b.on("GET", "caibin/todo", call -> {
            JSONObject user = Routes.me(b, call);
            JSONArray out = new JSONArray();
            for (Object o : Routes.rows(b, "todos", "userId", user.get("id"))) {
                JSONObject t = (JSONObject) o;
                JSONObject item = Routes.pick(t, "id", "icon", "content", "status", "businessStatus");
                item.put("gmtCreated", stamp(t, "time"));
                out.add(item);
            }
            return Routes.page(out, call);
        });
        b.on("POST", "caibin/todo", call -> {
            JSONObject user = Routes.me(b, call);
            JSONObject t = Routes.row(b, "todos", call.arg("todoId"));
            if (!t.get("userId").equals(user.get("id"))) throw new Backend.Refusal(1, "记录不存在");
            t.put("status", 1);
            t.put("businessStatus", Integer.parseInt(Routes.need(call, "businessStatus", "处理结果")));
            return "处理成功";
        });
    }

    /** Applies a paid coupon order: the cards of the buyer. */
    static void sold(Backend b, JSONObject user, JSONObject effect) {
        JSONObject coupon = b.find("coupons", "id", effect.get("coupon"));
        int num = Math.max(1, effect.getIntValue("num"));
        coupon.put("sell", coupon.getIntValue("sell") + num);
        coupon.put("surplus", coupon.getIntValue("surplus") - num);
        for (int i = 0; i < num; i++) {
            JSONObject card = new JSONObject(true);
            card.put("id", b.nextId());
            card.put("couponId", coupon.get("id"));
            card.put("shopId", coupon.get("shopId"));
            card.put("userId", user.get("id"));
            card.put("status", 1);
            card.put("tradeNo", "T" + card.get("id"));
            card.put("payAmount", coupon.get("payAmount"));
            card.put("tradeAmount", coupon.get("tradeAmount"));
            card.put("payTime", System.currentTimeMillis());
            card.put("expireDate", coupon.get("expiryDate"));
            b.table("cards").add(card);
        }
    }

    static void use(Backend b, JSONObject card) {
        if (card.getIntValue("status") != 1) throw new Backend.Refusal(1, "该券已使用或已退款");
        card.put("status", 2);
        card.put("consumeTime", System.currentTimeMillis());
        JSONObject shop = b.find("shops", "id", card.get("shopId"));
        PayRoutes.credit(b, b.find("users", "id", shop.get("userId")), card.getDoubleValue("payAmount"), "核销收入", 1);
    }

    static JSONObject myShop(Backend b, Backend.Call call) {
        JSONObject shop = b.find("shops", "userId", Routes.me(b, call).get("id"));
        if (shop == null) throw new Backend.Refusal(1, "您还没有开通店铺");
        return shop;
    }

    static JSONObject myCard(Backend b, JSONObject user, Object id) {
        JSONObject card = Routes.row(b, "cards", id);
        if (!card.get("userId").equals(user.get("id"))) throw new Backend.Refusal(1, "记录不存在");
        if (card.getIntValue("status") != 1) throw new Backend.Refusal(1, "该券已使用或已退款");
        return card;
    }

    static JSONObject shopHome(Backend b, Backend.Call call, JSONObject s) {
        JSONObject home = Routes.pick(s, "id", "type", "name", "headImage", "address", "telephone", "autograph", "perCapitaConsumption", "photos");
        home.put("simpleAddress", s.get("address"));
        home.put("region", MapRoutes.regionName(b, s));
        JSONObject at = location(call, s);
        // The older merchant page (AuthenticationMainActivity) shows the distance with "m" after it.
        at.put("distance", metres(call, s));
        home.put("location", at);
        home.put("activity", activity(s));
        JSONObject business = new JSONObject();
        business.put("time", s.get("beginTime") == null ? "" : s.get("beginTime") + "-" + s.get("endTime"));
        home.put("business", business);
        JSONObject h5 = new JSONObject(true);
        h5.put("link", b.url() + "h5/shop/" + s.get("id"));
        h5.put("path", "pages/shop/index?id=" + s.get("id"));
        h5.put("name", s.get("name"));
        h5.put("summary", s.get("autograph"));
        JSONObject share = new JSONObject();
        share.put("wechatH5", h5);
        home.put("share", share);
        JSONObject card = b.find("memberCards", "shopId", s.get("id"));
        home.put("showMemberCard", card != null && card.getIntValue("isDisplay") == 1 ? "1" : "0");
        if (card != null) {
            home.put("cardId", String.valueOf(card.get("id")));
            JSONObject vo = Routes.pick(card, "title", "coverType", "coverData");
            vo.put("shopHeadImage", s.get("headImage"));
            home.put("shopMemberCardVo", vo);
        }
        return home;
    }

    static JSONObject location(Backend.Call call, JSONObject row) {
        JSONObject at = Routes.pick(row, "lat", "lng");
        at.put("distance", distance(call, row));
        return at;
    }

    /** Distance from the lat/lng headers to the row, e.g. "1.2km". */
    static String distance(Backend.Call call, JSONObject row) {
        double km = km(call, row);
        if (km < 0) return "";
        return km < 1 ? Math.round(km * 1000) + "m" : String.format("%.1fkm", km);
    }

    /** Distance from the lat/lng headers to the row in metres, "" without them. */
    static String metres(Backend.Call call, JSONObject row) {
        double km = km(call, row);
        return km < 0 ? "" : String.valueOf(Math.round(km * 1000));
    }

    /** Kilometres from the lat/lng headers to the row; -1 when either has no position. */
    static double km(Backend.Call call, JSONObject row) {
        String lat = call.headers.get("lat"), lng = call.headers.get("lng");
        if (lat == null || lng == null || lat.isEmpty() || lng.isEmpty() || row.get("lat") == null) return -1;
        double dLat = Math.toRadians(row.getDoubleValue("lat") - Double.parseDouble(lat));
        double dLng = Math.toRadians(row.getDoubleValue("lng") - Double.parseDouble(lng));
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(Double.parseDouble(lat)))
                * Math.cos(Math.toRadians(row.getDoubleValue("lat"))) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    static String qr(Backend b, String type, Object id) {
        return b.url() + "qr?type=" + type + "&id=" + id;
    }

    static String stamp(JSONObject row, String key) {
        return row.getLongValue(key) == 0 ? "" : Routes.time(row.getLongValue(key));
    }

    private static Object hot(Backend b, Backend.Call call, String keyword) {
        JSONArray out = new JSONArray();
        for (Object o : Routes.rows(b, "shops", "regionCode", call.arg("regionCode"))) {
            JSONObject s = (JSONObject) o;
            if (s.getString("name").contains(keyword)) {
                JSONObject item = Routes.pick(s, "id", "name");
                item.put("distance", distance(call, s));
                out.add(item);
            }
        }
        return out;
    }

    private static Object open(JSONObject shop, int status) {
        if (shop.getBooleanValue("locked")) throw new Backend.Refusal(1, "店铺已锁定");
        shop.put("status", status);
        return status == 1 ? "已开店" : "已打烊";
    }

    private static JSONObject clerk(Backend b, Backend.Call call, Object id) {
        JSONObject shop = myShop(b, call);
        JSONObject clerk = Routes.row(b, "clerks", id);
        if (!clerk.get("shopId").equals(shop.get("id"))) throw new Backend.Refusal(1, "记录不存在");
        return clerk;
    }

    static JSONObject activity(JSONObject shop) {
        JSONObject activity = new JSONObject();
        activity.put("description", shop.get("description"));
        // A time not set is left out (ShopEdit would show 0 as 1970-01-01).
        if (shop.getLongValue("activityBeginTime") != 0) activity.put("beginTime", shop.getLongValue("activityBeginTime"));
        if (shop.getLongValue("activityEndTime") != 0) activity.put("endTime", shop.getLongValue("activityEndTime"));
        return activity;
    }

    private static JSONArray lines(String text) {
        JSONArray out = new JSONArray();
        if (text != null) for (String line : text.split("\n")) if (!line.trim().isEmpty()) out.add(line.trim());
        return out;
    }
}
