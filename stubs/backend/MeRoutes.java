/*
 * Part of the backend stand-in (see Backend): the "me" tab: my info and roles, wallet, withdrawals,
 * bills, bought cards, invites, messages, the circle-owner (VIP) and city-partner centres, member
 * cards and the marketing tools.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class MeRoutes {

    private static final long DAY = 86_400_000L;

    private MeRoutes() {
    }

    static void register(Backend b) {
        b.on("GET", "caibin/mine/index/info", call -> {
            JSONObject user = Routes.me(b, call);
            JSONObject info = new JSONObject(true);
            JSONObject shop = b.find("shops", "userId", user.get("id"));
            info.put("hasShop", shop != null);
            info.put("userInfoVo", Routes.userInfo(user));
            if (shop != null) info.put("shopVo", Routes.pick(shop, "id", "name", "headImage"));
            JSONObject vip = new JSONObject();
            // Every user has a vip part (empty for a plain user); the app hides the owner entries then.
            vip.put("vip", user.getJSONObject("vip") != null ? user.getJSONObject("vip") : new JSONObject());
            info.put("vip", vip);
            JSONObject statistic = new JSONObject();
            statistic.put("totalBalance", Routes.money(income(b, user, 0)));
            info.put("statisticVo", statistic);
            JSONObject partner = new JSONObject(true);
            partner.put("status", roles(user).contains("PARTNER") ? 1 : 0);
            partner.put("number", 0);
            partner.put("link", "pages/partner/index");
            info.put("partnerManager", partner);
            info.put("userRole", roles(user));
            return info;
        });
        b.on("GET", "cms/mine/banlance", call -> {
            JSONObject user = Routes.me(b, call);
            JSONObject bean = new JSONObject();
            bean.put("balance", user.getDoubleValue("balance"));
            bean.put("earnAmount", income(b, user, 0));
            return bean;
        });
        b.on("GET", "cms/mine/future/statistics", call -> {
            JSONObject user = Routes.me(b, call);
            // personType 1 is the user's own income, 2 (the team tab) that of the users they invited.
            JSONArray people = "2".equals(call.arg("personType")) ? Routes.rows(b, "users", "inviterId", user.get("id"))
                    : new JSONArray(java.util.Collections.singletonList(user));
            java.util.function.LongToDoubleFunction earned = since -> {
                double sum = 0;
                for (Object o : people) sum += income(b, (JSONObject) o, since);
                return sum;
            };
            long today = today();
            JSONObject bean = new JSONObject(true);
            bean.put("totalFutureAmount", earned.applyAsDouble(0));
            bean.put("yesterdayFutureAmount", earned.applyAsDouble(today - DAY) - earned.applyAsDouble(today));
            bean.put("currenMouthFutureAmount", earned.applyAsDouble(today - 29 * DAY));
            bean.put("preMouthFutureAmount", earned.applyAsDouble(today - 59 * DAY) - earned.applyAsDouble(today - 29 * DAY));
            return bean;
        });
        b.on("GET", "caibin/mine/draw/info", call -> {
            JSONObject user = Routes.me(b, call);
            JSONObject alipay = user.getJSONObject("alipay");
            if (alipay == null) throw new Backend.Refusal(1, "请先绑定支付宝");
            JSONObject info = Routes.pick(alipay, "realName", "aliPayAccount");
            info.put("balance", user.getDoubleValue("balance"));
            return info;
        });
        b.on("POST", "caibin/mine/draw/apply", call -> {
            JSONObject user = Routes.me(b, call);
            JSONObject req = call.json();
            if (user.getJSONObject("alipay") == null) throw new Backend.Refusal(1, "请先绑定支付宝");
            AccountRoutes.checkCode(b, user.getString("mobile"), req.getString("smsCode"));
            double amount = req.getDoubleValue("amount");
            if (amount < 1) throw new Backend.Refusal(1, "提现金额不能低于1元");
            if (amount > user.getDoubleValue("balance")) throw new Backend.Refusal(1, "余额不足");
            PayRoutes.credit(b, user, -amount, "提现", 2);
            JSONObject w = new JSONObject(true);
            w.put("id", b.nextId());
            w.put("userId", user.get("id"));
            w.put("amount", amount);
            w.put("status", 0);
            w.put("time", System.currentTimeMillis());
            b.table("withdrawals").add(w);
            return "提现申请已提交";
        });
        b.on("GET", "caibin/withdrawal/record", call -> {
            JSONObject user = Routes.me(b, call);
            JSONArray out = new JSONArray();
            for (Object o : Routes.rows(b, "withdrawals", "userId", user.get("id"))) {
                JSONObject w = (JSONObject) o;
                JSONObject item = new JSONObject(true);
                item.put("amount", Routes.money(w.getDoubleValue("amount")));
                item.put("statusStr", w.getIntValue("status") == 0 ? "审核中" : "已到账");
                item.put("createTime", ShopRoutes.stamp(w, "time"));
                out.add(item);
            }
            return Routes.page(out, call);
        });
        // Bills grouped by month (both stacks; stack B may filter one month with "mouth" = yyyy-MM).
        b.on("GET", "caibin/user/bill/list", call -> {
            JSONObject user = Routes.me(b, call);
            JSONArray months = new JSONArray();
            JSONObject month = null;
            for (Object o : Routes.rows(b, "bills", "userId", user.get("id"))) {
                JSONObject bill = (JSONObject) o;
                String m = Routes.time(bill.getLongValue("time")).substring(0, 7);
                // Stack B sends the first day of the month (yyyy-MM-01).
                if (call.arg("mouth") != null && !call.arg("mouth").isEmpty() && !call.arg("mouth").startsWith(m)) continue;
                if (month == null || !m.equals(month.getString("time"))) {
                    month = new JSONObject(true);
                    month.put("time", m);
                    month.put("list", new JSONArray());
                    months.add(month);
                }
                month.getJSONArray("list").add(Routes.pick(bill, "title", "type", "amount", "time"));
            }
            return Routes.page(months, call);
        });
        b.on("GET", "api/all/order/list", call -> {
            JSONObject user = Routes.me(b, call);
            JSONArray out = new JSONArray();
            for (Object o : Routes.rows(b, "cards", "userId", user.get("id"))) {
                JSONObject card = (JSONObject) o;
                JSONObject coupon = b.find("coupons", "id", card.get("couponId"));
                JSONObject r = new JSONObject(true);
                r.put("id", card.get("id"));
                r.put("goodsId", String.valueOf(coupon.get("id")));
                r.put("goodsUrl", coupon.get("icon"));
                r.put("headImage", user.get("headImage"));
                r.put("nickName", user.get("nickName"));
                r.put("skuName", coupon.get("title"));
                r.put("shopName", b.find("shops", "id", card.get("shopId")).get("name"));
                r.put("orderStatus", String.valueOf(card.get("status")));
                r.put("orderStatusStr", cardStatus(card));
                r.put("orderDate", ShopRoutes.stamp(card, "payTime"));
                r.put("estimateCosPrice", card.get("payAmount"));
                out.add(r);
            }
            JSONObject wrap = new JSONObject();
            wrap.put("records", Routes.slice(out, call));
            return wrap;
        });

        // Bought cards: "paid" (to use), "used", "invalid" (refunded).
        b.on("GET", "caibin/shop/coupon/mine/{status}", call -> {
            JSONObject user = Routes.me(b, call);
            int status = "paid".equals(call.params.get(0)) ? 1 : "used".equals(call.params.get(0)) ? 2 : 3;
            JSONArray out = new JSONArray();
            for (Object o : Routes.rows(b, "cards", "userId", user.get("id"))) {
                JSONObject card = (JSONObject) o;
                // The app's states: 1 to use, 2 used, 3 expired, 4 refunded (both "invalid").
                if (Math.min(card.getIntValue("status"), 3) != status) continue;
                JSONObject coupon = b.find("coupons", "id", card.get("couponId"));
                JSONObject item = Routes.pick(coupon, "preTitle", "title", "type");
                item.putAll(Routes.pick(card, "id", "tradeAmount", "status", "expireDate"));
                out.add(item);
            }
            return Routes.page(out, call);
        });
        b.on("GET", "caibin/shop/coupon/mine/info/{id}", call -> {
            JSONObject card = myCard(b, call);
            JSONObject coupon = b.find("coupons", "id", card.get("couponId"));
            JSONObject shop = b.find("shops", "id", card.get("shopId"));
            JSONObject d = Routes.pick(coupon, "title", "icon", "type", "rules");
            d.putAll(Routes.pick(card, "id", "couponId", "status", "tradeAmount", "payAmount", "expireDate"));
            d.put("payTime", ShopRoutes.stamp(card, "payTime"));
            d.put("consumeTime", ShopRoutes.stamp(card, "consumeTime"));
            d.put("refundTime", card.getString("refundTime"));
            d.put("shop", Routes.pick(shop, "id", "name", "headImage", "address", "telephone"));
            d.put("location", Routes.pick(shop, "lat", "lng"));
            return d;
        });
        b.on("GET", "caibin/shop/coupon/mine/info/{id}/qrcode", call -> {
            JSONObject card = myCard(b, call);
            if (card.getIntValue("status") != 1) throw new Backend.Refusal(1, "该券已使用或已退款");
            card.put("qrAt", System.currentTimeMillis());
            JSONObject qr = new JSONObject();
            qr.put("content", ShopRoutes.qr(b, "coupon", card.get("id")));
            return qr;
        });
        b.on("POST", "caibin/shop/coupon/mine/info/{id}/cancellation/query", call -> {
            JSONObject answer = new JSONObject();
            answer.put("type", StoreRoutes.waitFor(b, myCard(b, call), 2));
            return answer;
        });
        b.on("POST", "caibin/shop/coupon/refund", call -> {
            JSONObject user = Routes.me(b, call);
            JSONObject card = ShopRoutes.myCard(b, user, call.json().get("couponReceiveId"));
            card.put("status", 4);
            card.put("refundTime", System.currentTimeMillis());
            PayRoutes.credit(b, user, card.getDoubleValue("payAmount"), "退款", 1);
            return new JSONObject();
        });

        // Invites.
        b.on("GET", "caibin/mine/invite/statistics", call -> {
            JSONObject user = Routes.me(b, call);
            JSONArray invited = Routes.rows(b, "users", "inviterId", user.get("id"));
            long today = today();
            // From: today, yesterday, the last 30 days, the 30 before; up to: the next start.
            long[] from = {today, today - DAY, today - 29 * DAY, today - 59 * DAY};
            long[] to = {Long.MAX_VALUE, today, Long.MAX_VALUE, today - 29 * DAY};
            String[] keys = {"today", "yesterday", "thisMonth", "lastMonth"};
            JSONObject date = new JSONObject(true);
            for (int i = 0; i < keys.length; i++) {
                int n = 0;
                for (Object o : invited) {
                    long at = ((JSONObject) o).getLongValue("registered");
                    if (at >= from[i] && at < to[i]) n++;
                }
                date.put(keys[i], n);
            }
            JSONObject info = new JSONObject(true);
            info.put("totalNumber", invited.size());
            info.put("effectiveNumber", invited.size());
            info.put("date", date);
            return info;
        });
        b.on("GET", "caibin/mine/invite", call -> {
            JSONObject user = Routes.me(b, call);
            JSONArray out = new JSONArray();
            for (Object o : Routes.rows(b, "users", "inviterId", user.get("id"))) {
                JSONObject u = (JSONObject) o;
                if (call.arg("mobile") != null && !u.getString("mobile").contains(call.arg("mobile"))) continue;
                JSONObject item = new JSONObject(true);
                item.put("user", Routes.userInfo(u));
                item.put("registration", u.get("registered"));
                item.put("divideAmount", 0);
                out.add(item);
            }
            JSONObject list = Routes.page(out, call);
            list.put("totalResult", out.size());
            return list;
        });
        b.on("GET", "caibin/mine/share/refer/image", call -> b.url() + "h5/invite/" + Routes.me(b, call).get("inviteCode"));
        // The invite poster: a QR picture of the inviter's code.
        b.on("GET", "h5/invite/{code}", call -> {
            if (b.find("users", "inviteCode", call.params.get(0)) == null) throw new Backend.Refusal(404, "邀请码不存在");
            return qrPng(call.params.get(0));
        });
        b.on("GET", "caibin/mine/share/refer", call -> {
            JSONObject refer = new JSONObject();
            refer.put("referImgLink", b.url() + "h5/invite/" + Routes.me(b, call).get("inviteCode"));
            return refer;
        });

        // Messages by category: notice (public), pay, coupon, mall, charge, regionOwner, vip.
        b.on("GET", "caibin/message/index", call -> {
            JSONObject user = Routes.me(b, call);
            JSONObject index = new JSONObject(true);
            for (String category : new String[]{"notice", "coupon", "pay", "mall", "charge", "regionOwner", "vip"}) {
                JSONArray list = messages(b, user, category);
                JSONObject last = new JSONObject(true);
                last.put("title", list.isEmpty() ? "暂无消息" : ((JSONObject) list.get(0)).get("title"));
                last.put("time", list.isEmpty() ? null : ((JSONObject) list.get(0)).get("time"));
                int unread = 0;
                for (Object o : list) if (!((JSONObject) o).getBooleanValue("read")) unread++;
                last.put("unread", unread);
                index.put(category, last);
            }
            return index;
        });
        b.on("GET", "caibin/message/notice", call -> Routes.page(read(b, call, "notice", "title", "coverImage", "pubdate", "link"), call));
        b.on("GET", "caibin/message/pay", call -> Routes.page(read(b, call, "pay", "title", "time", "amount", "status", "businessType", "user"), call));
        b.on("GET", "caibin/message/{category}", call -> Routes.page(read(b, call, call.params.get(0), "title", "time", "user"), call));

        // Circle owner (VIP) and city partner centres.
        b.on("GET", "caibin/vip/upgrade", call -> {
            JSONObject user = Routes.me(b, call);
            JSONObject bean = new JSONObject(true);
            // The app parses this as a number: 0 when the page was opened without a partner's code.
            bean.put("brokerInviteId", call.arg("brokerId") == null ? "0" : call.arg("brokerId"));
            bean.put("user", Routes.userInfo(user));
            JSONObject vip = Routes.pick(user.getJSONObject("vip"), "status", "expireDate");
            JSONObject shop = b.find("shops", "userId", user.get("id"));
            JSONObject audit = new JSONObject();
            audit.put("audit", shop == null ? 0 : shop.getJSONObject("audit") == null ? 1 : 4);
            vip.put("shop", audit);
            bean.put("vip", vip);
            bean.put("prices", b.state.getJSONObject("prices").getJSONArray("vip"));
            return bean;
        });
        b.on("POST", "caibin/vip/pay", call -> {
            JSONObject user = Routes.me(b, call);
            JSONObject tier = null;
            for (Object o : b.state.getJSONObject("prices").getJSONArray("vip")) {
                if (((JSONObject) o).getString("id").equals(call.arg("id"))) tier = (JSONObject) o;
            }
            if (tier == null) throw new Backend.Refusal(1, "请选择开通方式");
            JSONObject effect = new JSONObject();
            effect.put("vipDays", tier.getIntValue("days"));
            return PayRoutes.order(b, user, "vip", tier.getDoubleValue("payAmount"), "彩缤圈主" + tier.getString("desc"), effect);
        });
        b.on("GET", "caibin/mine/broker/user/invite/broker/code", call -> {
            JSONObject user = Routes.me(b, call);
            return ShopRoutes.qr(b, "broker", user.get("id"));
        });
        b.on("GET", "caibin/mine/circle/detail", call -> centre(b, Routes.me(b, call)));
        b.on("GET", "caibin/mine/broker/detail", call -> centre(b, Routes.me(b, call)));
        b.on("GET", "caibin/mine/circle/count/{category}", call -> counts(b, Routes.me(b, call)));
        b.on("GET", "caibin/mine/broker/count/{category}", call -> counts(b, Routes.me(b, call)));
        b.on("POST", "caibin/mine/broker/earnings/report", call -> {
            JSONObject user = partner(b, call);
            JSONObject ear = new JSONObject(true);
            // The period asked for (startTime/endTime "yyyy-MM-dd HH:mm:ss"; empty = all time).
            JSONObject period = day(b, user, stampOf(call.arg("startTime"), 0), stampOf(call.arg("endTime"), Long.MAX_VALUE - 1) + 1);
            ear.put("couponTotalIncome", period.getString("amount"));
            ear.put("thirdTotclIncome", "0.00");
            JSONObject part = new JSONObject();
            part.put("amount", period.getString("amount"));
            part.put("num", period.getString("n"));
            ear.put("couponIncome", part);
            // Red packet, VIP and mall (Taobao/JD/PDD) commissions: the stand-in records none.
            for (String source : new String[]{"chargeIncome", "vipIncome", "tbIncome", "jdIncome", "pddIncome"}) {
                JSONObject none = new JSONObject();
                none.put("amount", "0.00");
                none.put("num", "0");
                ear.put(source, none);
            }
            ear.put("plugsNum", "0");
            return ear;
        });
        b.on("POST", "caibin/mine/broker/invite/count", call -> {
            JSONObject user = partner(b, call);
            int common = 0, vip = 0;
            JSONArray invited = Routes.rows(b, "users", "inviterId", user.get("id"));
            for (Object o : invited) if (roles((JSONObject) o).contains("VIP")) vip++; else common++;
            JSONObject info = new JSONObject(true);
            info.put("total", String.valueOf(invited.size()));
            info.put("commonUserNum", String.valueOf(common));
            info.put("trialVipNum", "0");
            info.put("vipNum", String.valueOf(vip));
            return info;
        });
        b.on("POST", "caibin/mine/broker/invite/list", call -> {
            JSONObject user = partner(b, call);
            JSONArray out = new JSONArray();
            String kind = call.arg("userType");
            for (Object o : Routes.rows(b, "users", "inviterId", user.get("id"))) {
                JSONObject u = (JSONObject) o;
                // userType filter: "" all, "common", "vip" (circle owners), "trialVip".
                String type = roles(u).contains("VIP") ? "vip" : roles(u).contains("TRIAL") ? "trialVip" : "common";
                if (kind != null && !kind.isEmpty() && !kind.equals(type)) continue;
                JSONObject item = new JSONObject(true);
                item.put("userTypeStr", roles(u).contains("VIP") ? "圈主" : "普通用户");
                item.put("user", Routes.pick(u, "nickName", "headImage", "mobile"));
                item.put("createTime", ShopRoutes.stamp(u, "registered"));
                item.put("divideAmount", "0.00");
                out.add(item);
            }
            return Routes.page(out, call);
        });
        b.on("POST", "caibin/mine/broker/teamCentre/statistics", call -> {
            JSONObject user = partner(b, call);
            JSONObject team = new JSONObject(true);
            int shops = 0, vips = 0;
            for (Object o : Routes.rows(b, "users", "inviterId", user.get("id"))) {
                if (b.find("shops", "userId", ((JSONObject) o).get("id")) != null) shops++;
                if (roles((JSONObject) o).contains("VIP")) vips++;
            }
            team.put("subordinateShop", teamPart(shops));
            team.put("subordinateVip", teamPart(vips));
            team.put("trialVip", teamPart(0));
            return team;
        });
        b.on("POST", "caibin/mine/broker/shop/list", call -> team(b, call, "shop"));
        b.on("POST", "caibin/mine/broker/circle/list", call -> team(b, call, "VIP"));
        b.on("POST", "caibin/mine/broker/trialCircle/list", call -> team(b, call, "TRIAL"));
        b.on("POST", "caibin/mine/broker/recommend/broker/qrcode", call -> code(b, "recomedBrokerInviteBroker", partner(b, call)));
        b.on("GET", "caibin/mine/broker/broker/invite/saleMan/qrcode", call -> code(b, "brokerInviteSaleMan", partner(b, call)));
        b.on("POST", "caibin/mine/broker/recome/info", call -> {
            Routes.me(b, call);
            JSONObject info = new JSONObject(true);
            info.put("brokerIeveVos", b.state.getJSONObject("prices").getJSONArray("broker"));
            JSONArray regions = new JSONArray();
            for (Object o : b.table("regions")) regions.add(Routes.pick((JSONObject) o, "code", "name", "shortName"));
            info.put("regions", regions);
            return info;
        });
        b.on("POST", "caibin/mine/broker/pay", call -> {
            JSONObject user = Routes.me(b, call);
            JSONObject tier = null;
            for (Object o : b.state.getJSONObject("prices").getJSONArray("broker")) {
                if (((JSONObject) o).getString("inviteType").equals(call.arg("inviteType"))) tier = (JSONObject) o;
            }
            if (tier == null) throw new Backend.Refusal(1, "请选择合伙人类型");
            JSONObject effect = new JSONObject();
            effect.put("role", "BROKER");
            return PayRoutes.order(b, user, "brokerInvite", tier.getDoubleValue("amount"), tier.getString("name"), effect);
        });
        b.on("GET", "caibin/mine/broker/broker/salesman/apply", call -> {
            JSONObject user = partner(b, call);
            JSONArray out = new JSONArray();
            for (Object o : Routes.rows(b, "salesmen", "brokerId", user.get("id"))) {
                JSONObject s = (JSONObject) o;
                if (s.getIntValue("status") != 0) continue;
                JSONObject u = b.find("users", "id", s.get("userId"));
                JSONObject item = Routes.pick(u, "id", "mobile", "nickName");
                item.put("roleName", "业务员");
                out.add(item);
            }
            return Routes.page(out, call);
        });
        b.on("POST", "caibin/mine/broker/broker/salesman/audit", call -> {
            JSONObject user = partner(b, call);
            for (Object o : Routes.rows(b, "salesmen", "brokerId", user.get("id"))) {
                JSONObject s = (JSONObject) o;
                if (s.getString("userId").equals(call.arg("userId"))) {
                    s.put("status", 1);
                    s.put("alias", call.arg("alias"));
                    return "审核通过";
                }
            }
            throw new Backend.Refusal(1, "申请不存在");
        });
        b.on("GET", "caibin/mine/broker/business/user/list", call -> {
            JSONObject user = partner(b, call);
            JSONArray out = new JSONArray();
            for (Object o : Routes.rows(b, "salesmen", "brokerId", user.get("id"))) {
                JSONObject s = (JSONObject) o;
                if (s.getIntValue("status") != 1) continue;
                JSONObject item = new JSONObject(true);
                item.put("id", s.get("userId"));
                item.put("uuid", b.find("users", "id", s.get("userId")).get("uuid"));
                out.add(item);
            }
            JSONObject wrap = new JSONObject();
            wrap.put("list", new JSONArray(java.util.Collections.singletonList(Routes.slice(out, call))));
            return wrap;
        });
        b.on("GET", "caibin/mine/broker/business/user/statistics", call -> {
            partner(b, call);
            JSONObject detail = new JSONObject(true);
            int shops = Routes.rows(b, "shops", "salesmanId", call.arg("userId")).size();
            JSONObject count = new JSONObject();
            count.put("total", shops);
            detail.put("shop", count);
            detail.put("today", "0");
            detail.put("yesterday", "0");
            detail.put("currentMouth", "0");
            detail.put("total", String.valueOf(shops));
            return detail;
        });
        b.on("GET", "caibin/mine/broker/business/delete/user", call -> {
            JSONObject user = partner(b, call);
            for (Object o : Routes.rows(b, "salesmen", "brokerId", user.get("id"))) {
                if (((JSONObject) o).getString("userId").equals(call.arg("userIds"))) b.table("salesmen").remove(o);
            }
            return "删除成功";
        });

        // Member cards of shops.
        b.on("GET", "caibin/shop/memberCard/memberDetail", call -> {
            JSONObject shop = ShopRoutes.myShop(b, call);
            JSONObject card = b.find("memberCards", "shopId", shop.get("id"));
            if (card == null) {
                // No card yet: an empty one (no title), so the screen offers to create it.
                JSONObject empty = new JSONObject(true);
                empty.put("gifts", new JSONArray());
                empty.put("shopHeadImage", shop.get("headImage"));
                return empty;
            }
            return memberCard(b, card, shop);
        });
        b.on("POST", "caibin/shop/memberCard/addOrEdit", call -> {
            JSONObject shop = ShopRoutes.myShop(b, call);
            JSONObject card = b.find("memberCards", "shopId", shop.get("id"));
            if (card == null) {
                card = new JSONObject(true);
                card.put("id", b.nextId());
                card.put("shopId", shop.get("id"));
                b.table("memberCards").add(card);
            }
            card.put("title", Routes.need(call, "title", "会员卡名称"));
            for (String key : new String[]{"couponIdList", "giftIdList", "coverType", "coverData", "isDisplay"}) card.put(key, call.json().get(key));
            return "保存成功";
        });
        b.on("GET", "caibin/shop/memberCard/select/gift/list", call -> {
            JSONObject shop = ShopRoutes.myShop(b, call);
            JSONObject sel = new JSONObject(true);
            JSONArray gifts = new JSONArray(), coupons = new JSONArray();
            for (Object o : Routes.rows(b, "gifts", "shopId", shop.get("id"))) gifts.add(ticket((JSONObject) o, "name", 1));
            for (Object o : Routes.rows(b, "coupons", "shopId", shop.get("id"))) coupons.add(ticket((JSONObject) o, "title", 2));
            sel.put("giftList", gifts);
            sel.put("couponList", coupons);
            return sel;
        });
        b.on("GET", "caibin/shop/memberCard/cartShopMemberCard", call -> {
            JSONObject card = Routes.row(b, "memberCards", call.arg("cardId"));
            JSONObject user = Routes.me(b, call);
            JSONObject shop = b.find("shops", "id", card.get("shopId"));
            JSONObject bean = memberCard(b, card, shop);
            bean.put("userNickName", user.get("nickName"));
            bean.put("userHeadImage", user.get("headImage"));
            bean.put("shopName", shop.get("name"));
            JSONObject vo = Routes.pick(card, "title", "coverType", "coverData", "shopId");
            vo.put("shopName", shop.get("name"));
            vo.put("shopHeadImage", shop.get("headImage"));
            bean.put("shopMemberCardVo", vo);
            return bean;
        });
        b.on("GET", "caibin/shop/memberCard/memberDetailByUser", call -> {
            JSONObject card = b.find("memberCards", "shopId", call.arg("shopId"));
            if (card == null) throw new Backend.Refusal(1, "该店铺没有会员卡");
            JSONObject bean = memberCard(b, card, b.find("shops", "id", card.get("shopId")));
            bean.put("id", String.valueOf(card.get("id")));
            return bean;
        });
        b.on("GET", "caibin/shop/memberCard/memberUserDetail", call -> {
            JSONObject user = Routes.me(b, call);
            JSONObject info = new JSONObject(true);
            info.put("userNickName", user.get("nickName"));
            info.put("userPhone", user.get("mobile"));
            info.put("userSex", user.getIntValue("sex") == 1 ? "男" : "女");
            return info;
        });
        b.on("POST", "caibin/shop/memberCard/receiveMemberCard", call -> {
            JSONObject user = Routes.me(b, call);
            JSONObject card = Routes.row(b, "memberCards", call.query.get("cardId"));
            for (Object o : Routes.rows(b, "memberCardUsers", "cardId", card.get("id"))) {
                if (((JSONObject) o).get("userId").equals(user.get("id"))) throw new Backend.Refusal(1, "您已领取过该会员卡");
            }
            JSONObject holder = new JSONObject(true);
            holder.put("cardId", card.get("id"));
            holder.put("userId", user.get("id"));
            holder.putAll(call.json());
            holder.put("time", System.currentTimeMillis());
            b.table("memberCardUsers").add(holder);
            return "领取成功";
        });
        b.on("GET", "caibin/shop/memberCard/mine/memberCardList", call -> {
            JSONObject user = Routes.me(b, call);
            JSONArray out = new JSONArray();
            for (Object o : Routes.rows(b, "memberCardUsers", "userId", user.get("id"))) {
                JSONObject card = b.find("memberCards", "id", ((JSONObject) o).get("cardId"));
                JSONObject item = Routes.pick(card, "id", "title", "coverType", "coverData", "shopId");
                item.put("shopHeadImage", b.find("shops", "id", card.get("shopId")).get("headImage"));
                out.add(item);
            }
            return Routes.page(out, call);
        });
        b.on("GET", "caibin/shop/memberCard/mine/memberCardGiftList/{cardId}", call -> {
            JSONObject card = Routes.row(b, "memberCards", call.params.get(0));
            JSONArray out = new JSONArray();
            for (Object o : Routes.rows(b, "gifts", "shopId", card.get("shopId"))) {
                JSONObject g = (JSONObject) o;
                JSONArray ids = card.getJSONArray("giftIdList");
                if (ids == null || !ids.contains(String.valueOf(g.get("id")))) continue;
                JSONObject item = Routes.pick(g, "name", "type", "discount");
                item.put("validDays", String.valueOf(g.get("validDays")));
                item.put("statusStr", g.getIntValue("status") == 1 ? "可使用" : "已结束");
                out.add(item);
            }
            return Routes.page(out, call);
        });

        // Marketing tools.
        b.on("POST", "caibin/shop/marketing-tool/price", call -> {
            JSONObject shop = ShopRoutes.myShop(b, call);
            JSONArray prices = new JSONArray();
            for (Object o : b.state.getJSONObject("prices").getJSONArray("marketTools")) {
                JSONObject p = (JSONObject) ((JSONObject) o).clone();
                p.put("hasBuy", shop.getBooleanValue("marketTools"));
                prices.add(p);
            }
            JSONObject price = new JSONObject();
            price.put("prices", prices);
            return price;
        });
        b.on("POST", "caibin/shop/marketing-tool/buy", call -> {
            JSONObject user = Routes.me(b, call);
            JSONObject shop = ShopRoutes.myShop(b, call);
            if (shop.getBooleanValue("marketTools")) throw new Backend.Refusal(1, "您已购买营销系统");
            JSONObject tier = null;
            for (Object o : b.state.getJSONObject("prices").getJSONArray("marketTools")) {
                if (((JSONObject) o).getString("id").equals(call.arg("marketingToolId"))) tier = (JSONObject) o;
            }
            if (tier == null) throw new Backend.Refusal(1, "请选择套餐");
            JSONObject effect = new JSONObject();
            effect.put("shop", shop.get("id"));
            effect.put("shopFlag", "marketTools");
            return PayRoutes.order(b, user, "marketTools", tier.getDoubleValue("payAmount"), tier.getString("name"), effect);
        });
    }

    /** Stores a message for a user (category as in caibin/message/index). */
    static void message(Backend b, Object userId, String category, String title, double amount, String status, String type) {
        JSONObject m = new JSONObject(true);
        m.put("id", b.nextId());
        m.put("userId", userId);
        m.put("category", category);
        m.put("title", title);
        m.put("amount", Math.abs(amount));
        m.put("status", status);
        m.put("businessType", type);
        m.put("time", System.currentTimeMillis());
        b.table("messages").add(m);
    }

    static void applySalesman(Backend b, JSONObject user, long brokerId) {
        JSONObject s = new JSONObject(true);
        s.put("brokerId", brokerId);
        s.put("userId", user.get("id"));
        s.put("status", 0);
        b.table("salesmen").add(s);
    }

    static JSONArray roles(JSONObject user) {
        JSONArray roles = user.getJSONArray("roles");
        return roles == null ? new JSONArray() : roles;
    }

    private static JSONArray messages(Backend b, JSONObject user, String category) {
        JSONArray out = new JSONArray();
        for (Object o : Routes.rows(b, "messages", "category", category)) {
            Object to = ((JSONObject) o).get("userId");
            if (to == null || to.equals(user.get("id"))) out.add(o);
        }
        return out;
    }

    private static JSONArray read(Backend b, Backend.Call call, String category, String... keys) {
        JSONObject user = Routes.me(b, call);
        JSONArray out = new JSONArray();
        for (Object o : messages(b, user, category)) {
            JSONObject m = (JSONObject) o;
            m.put("read", true);
            JSONObject item = Routes.pick(m, keys);
            if (item.containsKey("user")) item.put("user", Routes.userInfo(user));
            if (item.containsKey("pubdate")) item.put("pubdate", ShopRoutes.stamp(m, "time"));
            out.add(item);
        }
        return out;
    }

    /** Income (bill lines of type 1) since a time. */
    private static double income(Backend b, JSONObject user, long since) {
        double sum = 0;
        for (Object o : Routes.rows(b, "bills", "userId", user.get("id"))) {
            JSONObject bill = (JSONObject) o;
            if (bill.getIntValue("type") == 1 && bill.getLongValue("time") >= since) sum += bill.getDoubleValue("amount");
        }
        return Math.round(sum * 100) / 100.0;
    }

    private static long today() {
        long now = System.currentTimeMillis();
        return now - (now + 8 * 3_600_000L) % DAY;
    }

    private static String cardStatus(JSONObject card) {
        int status = card.getIntValue("status");
        return status == 1 ? "待使用" : status == 2 ? "已使用" : "已退款";
    }

    private static JSONObject myCard(Backend b, Backend.Call call) {
        JSONObject card = Routes.row(b, "cards", call.params.get(0));
        if (!card.get("userId").equals(Routes.me(b, call).get("id"))) throw new Backend.Refusal(1, "记录不存在");
        return card;
    }

    private static JSONObject partner(Backend b, Backend.Call call) {
        JSONObject user = Routes.me(b, call);
        if (!roles(user).contains("PARTNER") && !roles(user).contains("BROKER")) throw new Backend.Refusal(1, "您还不是城市合伙人");
        return user;
    }

    private static JSONObject centre(Backend b, JSONObject user) {
        JSONObject d = new JSONObject(true);
        d.put("user", Routes.pick(user, "nickName", "headImage"));
        JSONObject vip = new JSONObject();
        JSONObject v = user.getJSONObject("vip");
        // The owner's VIP term, or else the partner's term.
        vip.put("expiresAt", v == null ? user.get("partnerExpireDate") : v.get("expireDate"));
        d.put("vip", vip);
        JSONObject income = new JSONObject(true);
        income.put("total", Routes.money(income(b, user, 0)));
        income.put("unsettlement", "0.00");
        income.put("balance", Routes.money(user.getDoubleValue("balance")));
        d.put("income", income);
        long today = today();
        JSONObject estimated = new JSONObject(true);
        estimated.put("today", Routes.money(income(b, user, today)));
        estimated.put("yesterday", Routes.money(income(b, user, today - DAY) - income(b, user, today)));
        estimated.put("thisMonth", Routes.money(income(b, user, today - 29 * DAY)));
        estimated.put("lastMonth", Routes.money(income(b, user, today - 59 * DAY) - income(b, user, today - 29 * DAY)));
        d.put("estimatedIncome", estimated);
        return d;
    }

    private static JSONObject counts(Backend b, JSONObject user) {
        long today = today();
        JSONObject e = new JSONObject(true);
        e.put("today", centreDay(day(b, user, today, Long.MAX_VALUE)));
        e.put("yesterday", centreDay(day(b, user, today - DAY, today)));
        e.put("teamOrderNum", "0");
        e.put("inviteNum", String.valueOf(Routes.rows(b, "users", "inviterId", user.get("id")).size()));
        return e;
    }

    /** A day as the centres show it: amount the number of payments (付款笔数), n the commission (预估佣金). */
    private static JSONObject centreDay(JSONObject day) {
        JSONObject d = new JSONObject();
        d.put("amount", day.get("n"));
        d.put("n", day.get("amount"));
        return d;
    }

    private static JSONObject day(Backend b, JSONObject user, long from, long to) {
        double sum = 0;
        int n = 0;
        for (Object o : Routes.rows(b, "bills", "userId", user.get("id"))) {
            JSONObject bill = (JSONObject) o;
            if (bill.getIntValue("type") == 1 && bill.getLongValue("time") >= from && bill.getLongValue("time") < to) {
                sum += bill.getDoubleValue("amount");
                n++;
            }
        }
        JSONObject day = new JSONObject();
        day.put("amount", Routes.money(sum));
        day.put("n", String.valueOf(n));
        return day;
    }

    static long stampOf(String time, long fallback) {
        if (time == null || time.isEmpty()) return fallback;
        try {
            return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (java.text.ParseException e) {
            throw new Backend.Refusal(1, "时间格式有误");
        }
    }

    private static JSONObject teamPart(int total) {
        JSONObject part = new JSONObject(true);
        part.put("total", String.valueOf(total));
        part.put("totalFans", String.valueOf(total));
        for (String period : new String[]{"today", "yesterday", "currentMouth", "beforeMount"}) {
            JSONObject p = new JSONObject();
            p.put("add", "0");
            p.put("expire", "0");
            part.put(period, p);
        }
        return part;
    }

    private static Object team(Backend b, Backend.Call call, String kind) {
        JSONObject user = partner(b, call);
        JSONArray out = new JSONArray();
        // The search box's text (account): the members whose mobile holds it.
        String account = call.arg("account");
        for (Object o : Routes.rows(b, "users", "inviterId", user.get("id"))) {
            JSONObject u = (JSONObject) o;
            JSONObject shop = b.find("shops", "userId", u.get("id"));
            if ("shop".equals(kind) ? shop == null : !roles(u).contains(kind)) continue;
            if (account != null && !account.isEmpty() && !u.getString("mobile").contains(account)) continue;
            JSONObject item = new JSONObject(true);
            if (shop != null) {
                JSONObject brief = Routes.pick(shop, "id", "headImage");
                brief.put("title", shop.get("name"));
                brief.put("mobile", shop.get("telephone"));
                item.put("shop", brief);
            }
            item.put("num", String.valueOf(shop == null ? 0 : Routes.rows(b, "cards", "shopId", shop.get("id")).size()));
            item.put("user", Routes.pick(u, "nickName", "headImage", "mobile"));
            item.put("createTime", ShopRoutes.stamp(u, "registered"));
            item.put("statusStr", "正常");
            out.add(item);
        }
        return Routes.page(out, call);
    }

    private static Object code(Backend b, String type, JSONObject user) {
        JSONObject code = new JSONObject();
        code.put("content", ShopRoutes.qr(b, type, user.get("id")));
        return code;
    }

    private static JSONObject memberCard(Backend b, JSONObject card, JSONObject shop) {
        JSONObject bean = Routes.pick(card, "id", "shopId", "title", "coverType", "coverData");
        bean.put("isDisplay", card.getIntValue("isDisplay") == 1);
        bean.put("shopHeadImage", shop.get("headImage"));
        bean.put("userTotalCount", String.valueOf(Routes.rows(b, "memberCardUsers", "cardId", card.get("id")).size()));
        JSONArray gifts = new JSONArray();
        JSONArray ids = card.getJSONArray("giftIdList");
        if (ids != null) for (Object id : ids) {
            JSONObject g = b.find("gifts", "id", id);
            // The app reads type 0 as a gift and any other type as a coupon.
            if (g != null) gifts.add(ticket(g, "name", 2).fluentPut("type", 0));
        }
        JSONArray couponIds = card.getJSONArray("couponIdList");
        if (couponIds != null) for (Object id : couponIds) {
            JSONObject c = b.find("coupons", "id", id);
            if (c != null) gifts.add(ticket(c, "title", 1));
        }
        bean.put("gifts", gifts);
        return bean;
    }

    private static byte[] qrPng(String text) {
        try {
            com.google.zxing.common.BitMatrix code = new com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 300, 300);
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(300, 300, java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 300; x++) {
                for (int y = 0; y < 300; y++) image.setRGB(x, y, code.get(x, y) ? 0 : 0xFFFFFF);
            }
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(image, "png", png);
            return png.toByteArray();
        } catch (com.google.zxing.WriterException | java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject ticket(JSONObject row, String nameKey, int dataType) {
        JSONObject t = new JSONObject(true);
        t.put("id", String.valueOf(row.get("id")));
        t.put("name", row.get(nameKey));
        t.put("type", row.getIntValue("type"));
        t.put("discount", row.getString("discount"));
        t.put("thresholdAmount", row.getDoubleValue("thresholdAmount"));
        t.put("validDays", String.valueOf(row.get("validDays")));
        t.put("dataType", dataType);
        return t;
    }
}
