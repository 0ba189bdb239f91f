/* Part of the backend stand-in (see Backend): the map home: red packets ("charges"), home pages, region owners. */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.UUID;

final class MapRoutes {

    private MapRoutes() {
    }

    static void register(Backend b) {
        // Red packets: publishing makes an unpaid charge and its order; it shows once paid.
        b.on("POST", "caibin/promote/publish", call -> publish(b, call));
        b.on("POST", "caibin/charge/publish", call -> publish(b, call));
        b.on("POST", "caibin/promote/{id}/takeout", call -> takeout(b, call, Routes.me(b, call), live(b, call.params.get(0))));
        b.on("POST", "caibin/promote/{id}/received", call -> {
            JSONObject user = Routes.me(b, call);
            JSONObject charge = live(b, call.params.get(0));
            String grabId = Routes.need(call, "grabId", "领取凭证");
            for (Object o : charge.getJSONArray("draws")) {
                JSONObject draw = (JSONObject) o;
                if (grabId.equals(draw.getString("grabId")) && draw.get("userId").equals(user.get("id"))) {
                    if (draw.getLongValue("time") > 0) throw new Backend.Refusal(1, "您已领取过该红包");
                    if (System.currentTimeMillis() < draw.getLongValue("readyAt")) throw new Backend.Refusal(1, "请浏览完再领取");
                    draw.put("time", System.currentTimeMillis());
                    PayRoutes.credit(b, user, draw.getDoubleValue("amount"), "领取红包", 1);
                    return Routes.money(draw.getDoubleValue("amount"));
                }
            }
            throw new Backend.Refusal(1, "领取凭证无效");
        });
        b.on("POST", "caibin/promote/{id}/like", call -> like(Routes.me(b, call), live(b, call.params.get(0)), true));
        b.on("POST", "caibin/promote/{id}/like/cancel", call -> like(Routes.me(b, call), live(b, call.params.get(0)), false));
        b.on("GET", "caibin/charge/nearby", call -> {
            JSONArray out = new JSONArray();
            for (Object o : Routes.rows(b, "charges", "regionCode", call.arg("regionCode"))) {
                JSONObject c = (JSONObject) o;
                if (c.getIntValue("status") == 1) out.add(chargeBrief(b, c));
            }
            return out;
        });
        b.on("POST", "caibin/charge/{chargeId}/draw", call -> drawBean(b, live(b, call.params.get(0))));
        b.on("GET", "caibin/charge/{chargeId}", call -> drawBean(b, Routes.row(b, "charges", call.params.get(0))));
        b.on("GET", "caibin/charge/draw/list/{chargeId}", call -> {
            JSONArray out = new JSONArray();
            for (Object o : drawn(Routes.row(b, "charges", call.params.get(0)))) {
                JSONObject d = (JSONObject) o;
                JSONObject item = new JSONObject(true);
                item.put("userVo", Routes.userInfo(b.find("users", "id", d.get("userId"))));
                item.put("time", d.get("time"));
                item.put("amount", d.get("amount"));
                out.add(item);
            }
            return Routes.page(out, call);
        });
        b.on("GET", "caibin/charge/share/link/{chargeId}", call -> share(b, Routes.row(b, "charges", call.params.get(0))));
        b.on("GET", "caibin/mine/charge/statics", call -> {
            JSONObject user = Routes.me(b, call);
            double drawTotal = 0, best = 0, published = 0;
            int persons = 0;
            for (Object o : b.table("charges")) {
                JSONObject c = (JSONObject) o;
                for (Object d : drawn(c)) {
                    JSONObject draw = (JSONObject) d;
                    if (draw.get("userId").equals(user.get("id"))) {
                        drawTotal += draw.getDoubleValue("amount");
                        best = Math.max(best, draw.getDoubleValue("amount"));
                    }
                }
                if (c.get("userId").equals(user.get("id")) && c.getIntValue("status") == 1) {
                    published += c.getDoubleValue("totalAmount");
                    persons += drawn(c).size();
                }
            }
            JSONObject statics = new JSONObject(true);
            statics.put("drawTotal", drawTotal);
            statics.put("goodLuck", best);
            statics.put("publishTotal", published);
            statics.put("publishPersonNum", persons);
            return statics;
        });
        // My red packets: "draw" (grabbed by me) or "publish" (sent by me).
        b.on("GET", "caibin/mine/charge/{path}", call -> {
            JSONObject user = Routes.me(b, call);
            boolean grabbed = "draw".equals(call.params.get(0));
            JSONArray out = new JSONArray();
            for (Object o : Routes.rows(b, "charges", null, null)) {
                JSONObject c = (JSONObject) o;
                JSONObject mine = grabbed ? drawOf(c, user) : null;
                if (grabbed ? mine == null || mine.getLongValue("time") == 0
                        : !c.get("userId").equals(user.get("id")) || c.getIntValue("status") != 1) continue;
                JSONObject item = Routes.pick(c, "id", "content", "links");
                item.put("amount", grabbed ? mine.get("amount") : c.get("totalAmount"));
                item.put("number", c.get("totalNumber"));
                item.put("drawNumber", drawn(c).size());
                item.put("user", Routes.userInfo(b.find("users", "id", c.get("userId"))));
                JSONObject statics = new JSONObject(true);
                JSONObject region = b.find("regions", "code", c.get("regionCode"));
                statics.put("cityName", region == null ? "" : region.get("name"));
                statics.put("sendOver", drawn(c).size() >= c.getIntValue("totalNumber"));
                statics.put("forwardNumber", c.getIntValue("shares"));
                statics.put("commentNumber", 0);
                statics.put("likeNumber", c.getJSONArray("likes").size());
                item.put("chargeStatics", statics);
                out.add(item);
            }
            return Routes.page(out, call);
        });

        // A user's home page (homepageId = the user's id).
        b.on("GET", "caibin/homepage/statistic/info/{homepageId}", call -> {
            JSONObject owner = Routes.row(b, "users", call.params.get(0));
            JSONObject viewer = Routes.currentUser(b, call);
            JSONArray visitors = owner.getJSONArray("visitors");
            if (visitors == null) owner.put("visitors", visitors = new JSONArray());
            if (viewer != null && viewer != owner) {
                visitors.remove(viewer.get("id"));
                visitors.add(0, viewer.get("id"));
            }
            JSONObject info = new JSONObject(true);
            info.put("user", Routes.userInfo(owner));
            JSONObject statistic = new JSONObject(true);
            statistic.put("circleStateNum", Routes.rows(b, "posts", "userId", owner.get("id")).size());
            statistic.put("followNum", CircleRoutes.follows(b, owner, true));
            statistic.put("fansNum", CircleRoutes.follows(b, owner, false));
            statistic.put("visitorNum", visitors.size());
            info.put("statisticVo", statistic);
            JSONObject shop = b.find("shops", "userId", owner.get("id"));
            if (shop != null) info.put("shop", shopNear(b, shop));
            return info;
        });
        b.on("GET", "caibin/homepage/visitor/{homepageId}", call -> {
            JSONObject owner = Routes.row(b, "users", call.params.get(0));
            JSONArray out = new JSONArray();
            JSONArray visitors = owner.getJSONArray("visitors");
            if (visitors != null) for (Object id : visitors) out.add(Routes.pick(b.find("users", "id", id), "id", "headImage"));
            return out;
        });
        // Posts of a user grouped by day.
        b.on("GET", "caibin/homepage/find/circleState/byleader/{homepageId}", call -> {
            JSONObject viewer = Routes.currentUser(b, call);
            JSONArray days = new JSONArray();
            JSONObject day = null;
            for (Object o : Routes.rows(b, "posts", "userId", call.params.get(0))) {
                JSONObject post = (JSONObject) o;
                String date = Routes.time(post.getLongValue("time")).substring(0, 10);
                if (day == null || !date.equals(day.getString("time"))) {
                    day = new JSONObject(true);
                    day.put("time", date);
                    day.put("list", new JSONArray());
                    days.add(day);
                }
                JSONObject item = Routes.pick(post, "id", "title", "time", "detail");
                item.put("like", viewer != null && post.getJSONArray("likes").contains(viewer.get("id")));
                day.getJSONArray("list").add(item);
            }
            return Routes.page(days, call);
        });

        b.on("GET", "caibin/shop/near/map", call -> {
            JSONArray out = new JSONArray();
            for (Object o : Routes.rows(b, "shops", "regionCode", call.arg("regionCode"))) {
                JSONObject item = new JSONObject();
                item.put("shop", shopNear(b, (JSONObject) o));
                out.add(item);
            }
            return out;
        });
        b.on("GET", "caibin/circle/index/region/all", call -> {
            JSONArray out = new JSONArray();
            for (Object o : b.table("regions")) out.add(city((JSONObject) o));
            return out;
        });
        // Buying a region's 大圈主 slot: an order at the slot's price; the slot changes hands once paid.
        b.on("POST", "caibin/circle/region-owner/tobuy/{regionCode}", call -> {
            JSONObject user = Routes.me(b, call);
            JSONObject region = b.find("regions", "code", call.params.get(0));
            if (region == null) throw new Backend.Refusal(1, "地区未开通");
            if (user.get("id").equals(region.get("owner"))) throw new Backend.Refusal(1, "您已是该城市的大圈主");
            JSONObject effect = new JSONObject();
            effect.put("regionOwner", region.get("code"));
            return PayRoutes.order(b, user, "regionOwnerBuy", region.getDoubleValue("price"), region.getString("name") + "大圈主", effect);
        });
        b.on("POST", "caibin/circle/region-owner/{regionCode}/setting", call -> {
            JSONObject user = Routes.me(b, call);
            JSONObject region = b.find("regions", "code", call.params.get(0));
            if (region == null || !user.get("id").equals(region.get("owner"))) throw new Backend.Refusal(1, "您不是该城市的大圈主");
            JSONObject req = call.json();
            if (req.getDoubleValue("price") <= 0) throw new Backend.Refusal(1, "请设置转让价格");
            region.put("price", req.getDoubleValue("price"));
            JSONArray ads = new JSONArray();
            JSONArray links = req.getJSONArray("link");
            if (links != null) for (Object link : links) {
                JSONObject ad = new JSONObject(true);
                ad.put("link", link);
                ad.put("advLink", req.getString("advLink"));
                ads.add(ad);
            }
            region.put("advertising", ads);
            return "设置成功";
        });
    }

    private static Object publish(Backend b, Backend.Call call) {
        JSONObject user = Routes.me(b, call);
        JSONObject req = call.json();
        double total = req.getDoubleValue("totalAmount");
        int number = req.getIntValue("totalNumber");
        if (req.getString("content") == null || req.getString("content").trim().isEmpty()) throw new Backend.Refusal(1, "请输入红包内容");
        if (number <= 0) throw new Backend.Refusal(1, "请输入红包个数");
        if (total < 0.01 * number) throw new Backend.Refusal(1, "每个红包金额不能低于0.01元");
        JSONObject charge = new JSONObject(true);
        charge.put("id", b.nextId());
        charge.put("userId", user.get("id"));
        charge.put("regionCode", req.getString("regionCode") != null ? req.getString("regionCode") : user.getString("regionCode"));
        for (String key : new String[]{"content", "links", "mediaType", "findType", "beginTime", "shopId"}) charge.put(key, req.get(key));
        // A directed packet names its users in directionalUser.userIds.
        JSONObject directed = req.getJSONObject("directionalUser");
        if (directed != null) charge.put("userIds", directed.get("userIds"));
        charge.put("promoteFindType", String.valueOf(req.getIntValue("findType")));
        charge.put("totalAmount", total);
        charge.put("totalNumber", number);
        String business = req.getString("businessId");
        if (business != null && !business.isEmpty()) charge.put(b.find("coupons", "id", business) != null ? "couponId" : "giftId", Long.parseLong(business));
        charge.put("lat", call.headers.containsKey("lat") ? Double.parseDouble(call.headers.get("lat")) : user.get("lat"));
        charge.put("lng", call.headers.containsKey("lng") ? Double.parseDouble(call.headers.get("lng")) : user.get("lng"));
        charge.put("status", 0);
        charge.put("time", System.currentTimeMillis());
        charge.put("draws", new JSONArray());
        charge.put("likes", new JSONArray());
        b.table("charges").add(charge);
        JSONObject effect = new JSONObject();
        effect.put("charge", charge.get("id"));
        return PayRoutes.order(b, user, "chargePay", total, "发红包", effect);
    }

    /** Opening a red packet: a grab ticket with this user's share, claimable after watching. */
    private static Object takeout(Backend b, Backend.Call call, JSONObject user, JSONObject charge) {
        JSONObject mine = drawOf(charge, user);
        JSONArray userIds = charge.getJSONArray("userIds");
        String remark;
        if (mine != null && mine.getLongValue("time") > 0) {
            remark = "您已领取过该红包";
        } else if (userIds != null && !userIds.isEmpty() && !userIds.contains(String.valueOf(user.get("id")))
                && !userIds.contains(user.get("id"))) {
            remark = "该红包仅限指定用户领取";
        } else if (mine == null && charge.getJSONArray("draws").size() >= charge.getIntValue("totalNumber")) {
            remark = "手慢了，红包已被抢完";
        } else {
            if (mine == null) {
                double given = 0;
                for (Object d : charge.getJSONArray("draws")) given += ((JSONObject) d).getDoubleValue("amount");
                int left = charge.getIntValue("totalNumber") - charge.getJSONArray("draws").size();
                double rest = charge.getDoubleValue("totalAmount") - given;
                mine = new JSONObject(true);
                mine.put("userId", user.get("id"));
                mine.put("amount", left == 1 ? Math.round(rest * 100) / 100.0 : Math.floor(rest / left * 100) / 100.0);
                mine.put("sharerId", call.arg("sharerId"));
                charge.getJSONArray("draws").add(mine);
            }
            mine.put("grabId", UUID.randomUUID().toString());
            // The app counts waitingSeconds down from its first tick, so it claims after 4 s.
            mine.put("readyAt", System.currentTimeMillis() + 4_000);
            remark = "浏览5秒即可领取红包";
        }
        JSONObject info = Routes.pick(charge, "content", "links", "mediaType");
        info.put("number", String.valueOf(charge.get("totalNumber")));
        info.put("receivedAmount", mine == null ? null : Routes.money(mine.getDoubleValue("amount")));
        info.put("grabId", mine != null && mine.getLongValue("time") == 0 ? mine.get("grabId") : null);
        info.put("grabRemark", remark);
        info.put("waitingSeconds", 5);
        info.put("liked", charge.getJSONArray("likes").contains(user.get("id")));
        info.put("user", Routes.pick(b.find("users", "id", charge.get("userId")), "nickName", "headImage"));
        JSONObject counter = new JSONObject(true);
        counter.put("share", charge.getIntValue("shares"));
        counter.put("comment", 0);
        counter.put("like", charge.getJSONArray("likes").size());
        info.put("counter", counter);
        JSONArray receives = new JSONArray();
        for (Object d : drawn(charge)) receives.add(Routes.pick(b.find("users", "id", ((JSONObject) d).get("userId")), "nickName", "headImage"));
        info.put("receives", receives);
        info.put("share", share(b, charge));
        JSONObject coupon = charge.get("couponId") == null ? null : b.find("coupons", "id", charge.get("couponId"));
        if (coupon != null) {
            JSONObject c = Routes.pick(coupon, "id", "title", "icon");
            c.put("payAmount", Routes.money(coupon.getDoubleValue("payAmount")));
            c.put("shop", Routes.pick(b.find("shops", "id", coupon.get("shopId")), "id"));
            info.put("coupon", c);
        }
        JSONObject gift = charge.get("giftId") == null ? null : b.find("gifts", "id", charge.get("giftId"));
        if (gift != null) info.put("shopGiftVo", Routes.pick(gift, "id", "name", "thresholdAmount"));
        return info;
    }

    private static Object like(JSONObject user, JSONObject charge, boolean like) {
        JSONArray likes = charge.getJSONArray("likes");
        likes.remove(user.get("id"));
        if (like) likes.add(user.get("id"));
        return String.valueOf(likes.size());
    }

    private static JSONObject drawBean(Backend b, JSONObject charge) {
        JSONObject bean = Routes.pick(charge, "id", "content", "mediaType", "links");
        double given = 0;
        JSONArray users = new JSONArray();
        for (Object d : drawn(charge)) {
            given += ((JSONObject) d).getDoubleValue("amount");
            users.add(Routes.pick(b.find("users", "id", ((JSONObject) d).get("userId")), "headImage"));
        }
        bean.put("amount", charge.get("totalAmount"));
        bean.put("currentAmount", Math.round((charge.getDoubleValue("totalAmount") - given) * 100) / 100.0);
        bean.put("number", charge.get("totalNumber"));
        bean.put("drawNumber", users.size());
        bean.put("user", Routes.userInfo(b.find("users", "id", charge.get("userId"))));
        bean.put("share", share(b, charge));
        bean.put("drawUsers", users);
        return bean;
    }

    static JSONObject share(Backend b, JSONObject charge) {
        JSONObject share = new JSONObject(true);
        share.put("enable", charge.getIntValue("status") == 1);
        share.put("title", charge.getString("content"));
        share.put("img", charge.getJSONArray("links") == null || charge.getJSONArray("links").isEmpty() ? "" : charge.getJSONArray("links").get(0));
        share.put("link", b.url() + "h5/charge/" + charge.get("id"));
        share.put("path", "pages/charge/index?id=" + charge.get("id"));
        return share;
    }

    private static JSONObject chargeBrief(Backend b, JSONObject c) {
        JSONObject brief = Routes.pick(c, "id", "content", "promoteFindType");
        brief.put("user", Routes.userBrief(b.find("users", "id", c.get("userId"))));
        brief.put("position", Routes.position(c));
        return brief;
    }

    /** A published red packet, or a refusal. */
    private static JSONObject live(Backend b, String id) {
        JSONObject charge = Routes.row(b, "charges", id);
        if (charge.getIntValue("status") != 1) throw new Backend.Refusal(1, "红包未支付，暂不可领取");
        return charge;
    }

    private static JSONObject drawOf(JSONObject charge, JSONObject user) {
        for (Object d : charge.getJSONArray("draws")) {
            if (((JSONObject) d).get("userId").equals(user.get("id"))) return (JSONObject) d;
        }
        return null;
    }

    /** The draws that were claimed, newest first. */
    private static JSONArray drawn(JSONObject charge) {
        JSONArray out = new JSONArray();
        for (Object d : charge.getJSONArray("draws")) if (((JSONObject) d).getLongValue("time") > 0) out.add(0, d);
        return out;
    }

    static JSONObject shopNear(Backend b, JSONObject shop) {
        JSONObject near = Routes.pick(shop, "id", "name", "headImage", "autograph");
        near.put("region", regionName(b, shop));
        return near;
    }

    static JSONObject regionName(Backend b, JSONObject row) {
        JSONObject region = b.find("regions", "code", row.get("regionCode"));
        JSONObject name = new JSONObject();
        name.put("regionName", region == null ? "" : region.get("name"));
        return name;
    }

    static JSONObject city(JSONObject region) {
        JSONObject city = Routes.pick(region, "code", "name", "shortName", "enName", "level");
        city.put("fullName", region.get("fullName"));
        city.put("enShortName", region.getString("enName").substring(0, 2));
        return city;
    }
}
