/*
 * Part of the backend stand-in (see Backend): the store tab: local coupons, banners, JD/PDD and Taobao
 * goods, seckills, and the shops' gift/discount coupons ("gifts") with what users received of them
 * ("giftReceives", status 0 to use, 1 used; answered as the app numbers them, 1 to use, 2 used, 3 expired).
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class StoreRoutes {

    private StoreRoutes() {
    }

    static void register(Backend b) {
        b.on("GET", "caibin/map/location", call -> {
            JSONObject near = null;
            double best = Double.MAX_VALUE;
            for (Object o : b.table("regions")) {
                String d = ShopRoutes.distance(call, (JSONObject) o);
                double km = d.isEmpty() ? 0 : d.endsWith("km") ? Double.parseDouble(d.replace("km", "")) : Double.parseDouble(d.replace("m", "")) / 1000;
                if (km < best) {
                    best = km;
                    near = (JSONObject) o;
                }
            }
            JSONObject location = new JSONObject();
            location.put("code", near == null ? "" : near.get("code"));
            return location;
        });
        b.on("GET", "caibin/shop/coupon/top-category", call -> b.state.getJSONArray("couponCategories"));
        b.on("GET", "caibin/banner/{platform}/{type}", call -> {
            JSONArray out = new JSONArray();
            for (Object o : b.table("banners")) {
                JSONObject banner = (JSONObject) o;
                if (banner.getString("type").equals(call.params.get(1)) && out.size() < Routes.intArg(call, "limit", 10)) out.add(banner);
            }
            return out;
        });
        b.on("GET", "caibin/banner/click/{bannerId}", call -> {
            JSONObject banner = Routes.row(b, "banners", call.params.get(0));
            banner.put("clicks", banner.getIntValue("clicks") + 1);
            return String.valueOf(banner.get("clicks"));
        });
        b.on("GET", "caibin/mall/index/banner", call -> {
            JSONObject banner = new JSONObject(true);
            banner.put("urlTutorialH5", b.url() + "h5/tutorial");
            banner.put("banners", Routes.rows(b, "banners", "type", "1"));
            return banner;
        });
        b.on("GET", "caibin/shop/coupon/preferential", call -> coupons(b, call, call.arg("regionCode"), null, null));
        b.on("POST", "caibin/shop/coupon/search", call -> coupons(b, call, null, Routes.need(call, "keyword", "关键词"), null));
        b.on("GET", "caibin/shop/coupon/selected/{category}", call -> Routes.page(coupons(b, call, null, null, call.params.get(0)), call));
        b.on("GET", "caibin/shop/coupon/recommend/page/{type}", call -> Routes.page(coupons(b, call, call.arg("regionCode"), null, null), call));
        b.on("GET", "caibin/mall/home/product/near", call -> Routes.page(coupons(b, call, null, null, null), call));
        b.on("GET", "caibin/mall/home/product", call -> {
            JSONArray out = new JSONArray();
            for (Object o : coupons(b, call, call.arg("regionCode"), null, null)) {
                JSONObject c = (JSONObject) o;
                JSONObject v = new JSONObject(true);
                v.put("goodsId", c.get("id"));
                v.put("goodsName", c.get("title"));
                v.put("goodsImageUrl", c.get("icon"));
                v.put("businessType", "0");
                v.put("price", c.get("tradeAmount"));
                v.put("priceAfter", Routes.money(c.getDoubleValue("payAmount")));
                v.put("sales", String.valueOf(c.get("sell")));
                v.put("shopName", c.getJSONObject("shop").get("name"));
                v.put("address", c.getJSONObject("shop").get("simpleAddress"));
                v.put("distance", c.get("distance"));
                out.add(v);
            }
            return Routes.page(out, call);
        });
        b.on("GET", "caibin/shop/index/{shopId}/coupons", call -> coupons(b, call, null, null, null, call.params.get(0)));
        b.on("GET", "caibin/shop/index/{shopId}/hot/coupons", call -> {
            JSONArray all = coupons(b, call, null, null, null, call.params.get(0));
            all.sort((x, y) -> ((JSONObject) y).getIntValue("sell") - ((JSONObject) x).getIntValue("sell"));
            return new JSONArray(all.subList(0, Math.min(3, all.size())));
        });
        // Goods of my shop to attach to a red packet (red module ShopGoods).
        b.on("GET", "caibin/shop/index/coupons", call -> shopGoods(b, call, false));
        b.on("GET", "caibin/shop/seckill/product/list", call -> shopGoods(b, call, true));
        b.on("POST", "caibin/caibingo/qrcode", call -> {
            Routes.me(b, call);
            return b.url() + "qr?type=page&id=0&page=" + Routes.need(call, "page", "页面") + "&scene=" + call.arg("scene");
        });
        b.on("POST", "caibin/shop/coupon/buy", call -> {
            JSONObject user = Routes.me(b, call);
            JSONObject req = call.json();
            JSONObject coupon = Routes.row(b, "coupons", req.get("id"));
            int num = Math.max(1, req.getIntValue("num"));
            if (coupon.getIntValue("status") != 1) throw new Backend.Refusal(1, "商品已下架");
            if (coupon.getIntValue("surplus") < num) throw new Backend.Refusal(1, "库存不足");
            int mine = 0;
            for (Object o : Routes.rows(b, "cards", "userId", user.get("id"))) if (((JSONObject) o).get("couponId").equals(coupon.get("id"))) mine++;
            if (coupon.getIntValue("limited") > 0 && mine + num > coupon.getIntValue("limited")) throw new Backend.Refusal(1, "超出限购数量");
            double price = coupon.getDoubleValue("payAmount");
            JSONObject seckill = req.getLongValue("seckillId") == 0 ? null : b.find("seckills", "id", req.get("seckillId"));
            if (seckill != null) price = seckill.getDoubleValue("payAmount");
            JSONObject effect = new JSONObject();
            effect.put("coupon", coupon.get("id"));
            effect.put("num", num);
            return PayRoutes.order(b, user, "shopCoupon", price * num, coupon.getString("title"), effect);
        });

        // Seckills.
        b.on("POST", "caibin/shop/seckill/create", call -> {
            JSONObject shop = ShopRoutes.myShop(b, call);
            JSONObject req = call.json();
            JSONObject coupon = Routes.row(b, "coupons", req.get("couponId"));
            if (!coupon.get("shopId").equals(shop.get("id"))) throw new Backend.Refusal(1, "不是本店的商品");
            JSONObject seckill = new JSONObject(true);
            seckill.put("id", b.nextId());
            seckill.put("couponId", coupon.get("id"));
            seckill.put("shopId", shop.get("id"));
            seckill.put("payAmount", Double.parseDouble(Routes.need(call, "payAmout", "秒杀价")));
            seckill.put("quota", Integer.parseInt(Routes.need(call, "quota", "秒杀数量")));
            seckill.put("beginTime", MeRoutes.stampOf(Routes.need(call, "beginTime", "开始时间"), 0));
            seckill.put("endTime", MeRoutes.stampOf(Routes.need(call, "endTime", "结束时间"), 0));
            seckill.put("subscribers", new JSONArray());
            b.table("seckills").add(seckill);
            return "创建成功";
        });
        b.on("GET", "caibin/shop/seckill/product/sku{id}", call -> couponInfo(b, call, Routes.row(b, "coupons", call.params.get(0))));
        b.on("POST", "caibin/shop/seckill/notify{couponId}/{seckillId}", call -> {
            JSONObject user = Routes.me(b, call);
            JSONArray subscribers = Routes.row(b, "seckills", call.params.get(1)).getJSONArray("subscribers");
            if (subscribers.contains(user.get("id"))) throw new Backend.Refusal(1, "已设置过提醒");
            subscribers.add(user.get("id"));
            return "已设置提醒";
        });
        b.on("GET", "caibin/shop/seckill/shop/seckill/list/{shopId}", call -> {
            JSONObject user = Routes.currentUser(b, call);
            JSONArray out = new JSONArray();
            long now = System.currentTimeMillis();
            for (Object o : Routes.rows(b, "seckills", "shopId", call.params.get(0))) {
                JSONObject s = (JSONObject) o;
                if (s.getLongValue("endTime") < now) continue;
                JSONObject coupon = b.find("coupons", "id", s.get("couponId"));
                JSONObject item = new JSONObject(true);
                item.put("couponId", s.get("couponId"));
                item.put("seckillId", s.get("id"));
                item.put("beforePrice", Routes.money(coupon.getDoubleValue("payAmount")));
                item.put("seckillPayAmount", Routes.money(s.getDoubleValue("payAmount")));
                item.put("pic", coupon.get("icon"));
                item.put("title", coupon.get("title"));
                item.put("status", s.getLongValue("beginTime") > now ? "0" : "1");
                item.put("remainTime", Math.max(0, s.getLongValue("beginTime") - now));
                item.put("finishTime", s.getLongValue("endTime") - now);
                item.put("hasSubscribe", user != null && s.getJSONArray("subscribers").contains(user.get("id")));
                out.add(item);
            }
            return out;
        });

        // Gift and discount coupons of shops.
        b.on("POST", "caibin/shop/gift/addOrEdit", call -> {
            JSONObject shop = ShopRoutes.myShop(b, call);
            JSONObject req = call.json();
            JSONObject gift = new JSONObject(true);
            gift.put("id", b.nextId());
            gift.put("shopId", shop.get("id"));
            // Gift coupons (CreatePresent) send a name and type 0; discount coupons (CreateDiscount)
            // send type 1 满减 or 2 折扣 and no name.
            int type = req.getIntValue("type");
            gift.put("kind", type == 0 ? "gift" : "coupon");
            gift.put("name", type == 0 ? Routes.need(call, "name", "名称")
                    : type == 2 ? req.getString("discount") + "折券" : "满" + req.getString("thresholdAmount") + "减" + req.getString("discount"));
            for (String key : new String[]{"icon", "type", "discount", "couponIds", "detail", "quota", "limited",
                    "thresholdAmount", "validDays", "beginTime", "endTime"}) gift.put(key, req.get(key));
            gift.put("status", 1);
            b.table("gifts").add(gift);
            return "创建成功";
        });
        b.on("GET", "caibin/shop/gift/end/{id}", call -> {
            JSONObject gift = myGift(b, call, call.params.get(0));
            gift.put("status", 2);
            return "已结束";
        });
        b.on("GET", "caibin/shop/gift/giftPage", call -> {
            JSONObject shop = ShopRoutes.myShop(b, call);
            JSONArray out = new JSONArray();
            for (Object o : Routes.rows(b, "gifts", "shopId", shop.get("id"))) {
                JSONObject g = (JSONObject) o;
                if ((call.arg("status") == null || call.arg("status").equals(g.getString("status")))
                        && (call.arg("typeStr") == null || call.arg("typeStr").equals(kind(g)))) out.add(present(b, g, null));
            }
            return Routes.page(out, call);
        });
        b.on("GET", "caibin/shop/gift/mine/gift/list", call -> Routes.page(received(b, call, call.arg("status"), call.arg("type"), null), call));
        b.on("GET", "caibin/shop/gift/mine/{status}", call -> Routes.page(received(b, call, call.params.get(0), null, null), call));
        b.on("GET", "caibin/shop/gift/discount/gift", call -> {
            JSONObject coupon = Routes.row(b, "coupons", call.arg("id"));
            return Routes.page(received(b, call, "0", "2", coupon.get("shopId")), call);
        });
        b.on("GET", "caibin/shop/gift/details/statistics/{id}", call -> {
            JSONObject gift = myGift(b, call, call.params.get(0));
            String today = Routes.time(System.currentTimeMillis()).substring(0, 10);
            long[] all = new long[2], day = new long[2];
            JSONArray receive = new JSONArray();
            for (Object o : Routes.rows(b, "giftReceives", "giftId", gift.get("id"))) {
                JSONObject r = (JSONObject) o;
                int used = r.getIntValue("status") == 1 ? 1 : 0;
                all[0]++;
                all[1] += used;
                if (Routes.time(r.getLongValue("time")).startsWith(today)) {
                    day[0]++;
                    day[1] += used;
                }
                receive.add(receiver(b, r));
            }
            JSONObject info = new JSONObject(true);
            info.put("all", counts(all, gift));
            info.put("today", counts(day, gift));
            info.put("receive", receive);
            return info;
        });
        b.on("GET", "caibin/shop/gift/details/user", call -> {
            JSONObject gift = myGift(b, call, call.arg("id"));
            JSONArray out = new JSONArray();
            for (Object o : Routes.rows(b, "giftReceives", "giftId", gift.get("id"))) {
                JSONObject r = (JSONObject) o;
                if (call.arg("status") == null || call.arg("status").isEmpty() || call.arg("status").equals(r.getString("status"))) out.add(receiver(b, r));
            }
            return Routes.page(out, call);
        });
        b.on("GET", "caibin/shop/gift/details/{id}", call -> {
            JSONObject g = Routes.row(b, "gifts", call.params.get(0));
            JSONObject info = Routes.pick(g, "id", "name", "icon", "type", "discount", "thresholdAmount", "validDays", "detail");
            info.put("typeStr", g.getIntValue("type") == 2 ? "折扣券" : "礼品券");
            info.put("quota", String.valueOf(g.get("quota")));
            info.put("limited", String.valueOf(g.get("limited")));
            info.put("endTime", ShopRoutes.stamp(g, "endTime"));
            info.put("contentList", content(g));
            info.put("shop", Routes.pick(b.find("shops", "id", g.get("shopId")), "name", "headImage", "telephone", "address", "lat", "lng"));
            return info;
        });
        b.on("GET", "caibin/shop/gift/receive/{id}", call -> {
            JSONObject user = Routes.me(b, call);
            JSONObject g = Routes.row(b, "gifts", call.params.get(0));
            if (g.getIntValue("status") != 1) throw new Backend.Refusal(1, "活动已结束");
            int taken = 0, mine = 0;
            for (Object o : Routes.rows(b, "giftReceives", "giftId", g.get("id"))) {
                taken++;
                if (((JSONObject) o).get("userId").equals(user.get("id"))) mine++;
            }
            if (g.getIntValue("quota") > 0 && taken >= g.getIntValue("quota")) throw new Backend.Refusal(1, "已被领完");
            if (mine >= Math.max(1, g.getIntValue("limited"))) throw new Backend.Refusal(1, "您已领取过");
            JSONObject r = new JSONObject(true);
            r.put("id", b.nextId());
            r.put("giftId", g.get("id"));
            r.put("userId", user.get("id"));
            r.put("status", 0);
            r.put("time", System.currentTimeMillis());
            r.put("expireDate", System.currentTimeMillis() + Math.max(1, g.getIntValue("validDays")) * 86_400_000L);
            b.table("giftReceives").add(r);
            return "领取成功";
        });
        b.on("GET", "caibin/shop/gift/revice/details/{id}", call -> {
            JSONObject r = Routes.row(b, "giftReceives", call.params.get(0));
            JSONObject g = b.find("gifts", "id", r.get("giftId"));
            JSONObject detail = Routes.pick(g, "name", "icon", "detail");
            detail.put("quota", String.valueOf(g.get("quota")));
            detail.put("status", state(r));
            detail.put("statusStr", r.getIntValue("status") == 1 ? "已使用" : "未使用");
            detail.put("createTime", ShopRoutes.stamp(r, "time"));
            detail.put("usedTime", ShopRoutes.stamp(r, "usedTime"));
            detail.put("user", Routes.pick(b.find("users", "id", r.get("userId")), "nickName", "mobile"));
            detail.put("shop", Routes.pick(b.find("shops", "id", g.get("shopId")), "name", "address", "telephone", "lat", "lng"));
            return detail;
        });
        b.on("GET", "caibin/shop/gift/qrcode/{id}", call -> {
            JSONObject r = myReceive(b, call, call.params.get(0));
            r.put("qrAt", System.currentTimeMillis());
            JSONObject qr = new JSONObject(true);
            qr.put("type", "couponCancel");
            qr.put("content", ShopRoutes.qr(b, "couponCancel", r.get("id")));
            return qr.toJSONString();
        });
        b.on("POST", "caibin/shop/gift/cancellation/query/{id}", call -> {
            JSONObject r = myReceive(b, call, call.params.get(0));
            JSONObject answer = new JSONObject();
            answer.put("type", waitFor(b, r, 1));
            return answer.toJSONString();
        });
        b.on("GET", "caibin/shop/gift/used/{id}", call -> useGift(b, call));
        b.on("POST", "caibin/shop/gift/used/{id}", call -> useGift(b, call));

        // Red packet helpers of the store plug: partner shops and a shop's users.
        b.on("GET", "caibin/shop/charge/shopList", call -> {
            JSONObject mine = ShopRoutes.myShop(b, call);
            JSONArray out = new JSONArray();
            for (Object o : Routes.rows(b, "shops", "regionCode", mine.get("regionCode"))) {
                JSONObject s = (JSONObject) o;
                if (s == mine || s.getIntValue("status") != 1) continue;
                JSONObject item = new JSONObject(true);
                item.put("shopId", s.get("id"));
                item.put("shop", Routes.pick(s, "id", "name", "headImage"));
                item.put("lockUserNum", String.valueOf(customers(b, s).size()));
                item.put("distanceStr", ShopRoutes.distance(call, s));
                item.put("promoteDiffRecordList", new JSONArray());
                out.add(item);
            }
            return Routes.page(out, call);
        });
        b.on("GET", "caibin/shop/charge/shopUserList", call -> {
            JSONObject shop = call.arg("shopId") == null || call.arg("shopId").isEmpty() || "-1".equals(call.arg("shopId")) ? ShopRoutes.myShop(b, call) : Routes.row(b, "shops", call.arg("shopId"));
            JSONArray out = new JSONArray();
            for (Object id : customers(b, shop)) {
                JSONObject u = b.find("users", "id", id);
                JSONObject item = Routes.pick(u, "nickName", "mobile", "headImage");
                item.put("userId", u.get("id"));
                item.put("userType", String.valueOf(u.get("userType")));
                item.put("labs", new JSONArray());
                out.add(item);
            }
            return Routes.page(out, call);
        });

        // JD / PDD goods (seeded "goods", platform jd or pdd).
        b.on("GET", "api/jd/goods/list", call -> goods(b, call, "jd"));
        b.on("GET", "api/pdd/goods/list", call -> goods(b, call, "pdd"));
        b.on("GET", "api/jd/goods/details", call -> goodsInfo(b, call));
        b.on("GET", "api/pdd/goods/details", call -> goodsInfo(b, call));
    }

    /** Coupons on sale, optionally by region, keyword, category or shop, as the Coupon bean reads them. */
    static JSONArray coupons(Backend b, Backend.Call call, String region, String keyword, String category, String... shopId) {
        JSONArray out = new JSONArray();
        for (Object o : Routes.rows(b, "coupons", null, null)) {
            JSONObject c = (JSONObject) o;
            JSONObject shop = b.find("shops", "id", c.get("shopId"));
            if (c.getIntValue("status") != 1 || shop.getIntValue("status") != 1
                    || region != null && !region.isEmpty() && !region.equals(shop.getString("regionCode"))
                    || keyword != null && !(c.getString("title") + shop.getString("name")).contains(keyword)
                    || category != null && !"0".equals(category) && !category.equals(c.getString("category"))
                    || shopId.length > 0 && !shopId[0].equals(String.valueOf(shop.get("id")))) continue;
            JSONObject coupon = Routes.pick(c, "id", "title", "icon", "type", "payAmount", "sell", "circleShareDivide");
            coupon.put("tradeAmount", Routes.money(c.getDoubleValue("tradeAmount")));
            coupon.put("surplus", String.valueOf(c.get("surplus")));
            String distance = ShopRoutes.distance(call, shop);
            coupon.put("distance", distance);
            coupon.put("simpleAddress", shop.get("address"));
            coupon.put("location", ShopRoutes.location(call, shop));
            JSONObject s = Routes.pick(shop, "id", "name", "headImage");
            s.put("simpleAddress", shop.get("address"));
            s.put("distance", distance);
            coupon.put("shop", s);
            out.add(coupon);
        }
        return out;
    }

    /** One coupon as CouponInfo (stack B) and MechantCouponDetailBean (stack A) read it. */
    static JSONObject couponInfo(Backend b, Backend.Call call, JSONObject c) {
        JSONObject info = Routes.pick(c, "id", "title", "icon", "type", "status", "category", "preTitle", "payAmount", "divideAmount",
                "sell", "surplus", "quota", "limited", "copywriting", "startTime", "endTime", "expiryDate", "isSpecs",
                "skuInfo", "rules", "detail", "note", "media", "circleShareDivide");
        info.put("tradeAmount", c.get("tradeAmount"));
        // MechantCouponDetailBean (stack A) reads type 1 as set meal, 0 as voucher.
        // and category 0 美食, 1 休闲娱乐, 2 美容 (the stored category ids 1, 2, 3).
        if (call.stackA()) {
            info.put("type", c.getIntValue("type") == 2 ? 1 : 0);
            info.put("category", Math.max(0, c.getIntValue("category") - 1));
        }
        info.put("rotationChart", c.get("media"));
        JSONObject shop = b.find("shops", "id", c.get("shopId"));
        info.put("shop", Routes.pick(shop, "id", "name", "telephone", "address"));
        info.put("location", Routes.pick(shop, "lat", "lng"));
        JSONObject share = new JSONObject(true);
        share.put("link", b.url() + "h5/coupon/" + c.get("id"));
        share.put("title", c.get("title"));
        share.put("img", c.get("icon"));
        share.put("path", "pages/coupon/index?id=" + c.get("id"));
        info.put("shareEnableVo", share);
        long now = System.currentTimeMillis();
        for (Object o : Routes.rows(b, "seckills", "couponId", c.get("id"))) {
            JSONObject s = (JSONObject) o;
            if (s.getLongValue("endTime") < now) continue;
            JSONObject dto = Routes.pick(s, "id", "quota");
            dto.put("payAmount", Routes.money(s.getDoubleValue("payAmount")));
            dto.put("surplus", s.getIntValue("quota"));
            dto.put("remainTime", Math.max(0, s.getLongValue("beginTime") - now));
            dto.put("finishTime", s.getLongValue("endTime") - now);
            info.put("shopCouponSeckillDto", dto);
            info.put("secondKillCoupon", true);
        }
        return info;
    }

    private static JSONArray shopGoods(Backend b, Backend.Call call, boolean forSeckill) {
        JSONObject shop = ShopRoutes.myShop(b, call);
        JSONArray out = new JSONArray();
        for (Object o : Routes.rows(b, "coupons", "shopId", shop.get("id"))) {
            JSONObject c = (JSONObject) o;
            if (c.getIntValue("status") != 1) continue;
            JSONObject g = Routes.pick(c, "id", "title", "icon", "payAmount", "tradeAmount", "surplus", "divideAmount", "limited");
            g.put("promotePics", c.get("media"));
            g.put("shop", Routes.pick(shop, "id"));
            out.add(g);
        }
        return out;
    }

    private static JSONObject present(Backend b, JSONObject g, JSONObject receive) {
        JSONObject p = Routes.pick(g, "id", "name", "icon", "type", "status", "discount", "thresholdAmount");
        p.put("typeStr", g.getIntValue("type") == 2 ? "折扣券" : "礼品券");
        p.put("statusStr", g.getIntValue("status") == 1 ? "进行中" : "已结束");
        int taken = 0, used = 0;
        for (Object o : Routes.rows(b, "giftReceives", "giftId", g.get("id"))) {
            taken++;
            if (((JSONObject) o).getIntValue("status") == 1) used++;
        }
        p.put("reviced", String.valueOf(taken));
        p.put("used", String.valueOf(used));
        p.put("last", String.valueOf(Math.max(0, g.getIntValue("quota") - taken)));
        p.put("contentList", content(g));
        p.put("shop", Routes.pick(b.find("shops", "id", g.get("shopId")), "id"));
        JSONObject share = new JSONObject(true);
        share.put("link", b.url() + "h5/gift/" + g.get("id"));
        share.put("title", g.get("name"));
        share.put("img", g.get("icon"));
        share.put("path", "pages/gift/index?id=" + g.get("id"));
        p.put("shareEnable", share);
        if (receive != null) {
            p.put("id", receive.get("id"));
            p.put("usable", receive.getIntValue("status") == 0 && receive.getLongValue("expireDate") > System.currentTimeMillis());
            p.put("status", state(receive));
            p.put("statusStr", receive.getIntValue("status") == 1 ? "已使用" : "未使用");
            p.put("deductionRealAmount", g.get("discount"));
        }
        return p;
    }

    private static JSONObject content(JSONObject g) {
        JSONObject content = new JSONObject(true);
        content.put("title", g.get("name"));
        content.put("validDay", "领取后" + g.getIntValue("validDays") + "天内有效");
        content.put("threshold", "满" + g.get("thresholdAmount") + "元可用");
        content.put("goodsScan", g.get("detail"));
        return content;
    }

    /** My received gifts, by status and type, optionally of one shop. */
    private static JSONArray received(Backend b, Backend.Call call, String status, String type, Object shopId) {
        JSONObject user = Routes.me(b, call);
        JSONArray out = new JSONArray();
        for (Object o : Routes.rows(b, "giftReceives", "userId", user.get("id"))) {
            JSONObject r = (JSONObject) o;
            JSONObject g = b.find("gifts", "id", r.get("giftId"));
            // The app names states paid/used/invalid (expired unused) and types gift/coupon.
            String state = new String[]{"", "paid", "used", "invalid"}[state(r)];
            String kind = g.getIntValue("type") == 2 ? "coupon" : "gift";
            if ((status == null || status.isEmpty() || status.equals(r.getString("status")) || status.equals(state))
                    && (type == null || type.isEmpty() || type.equals(g.getString("type")) || type.equals(kind))
                    && (shopId == null || shopId.equals(g.get("shopId")))) out.add(present(b, g, r));
        }
        return out;
    }

    /** A received gift's state as the app reads it: 1 to use, 2 used, 3 expired. */
    private static int state(JSONObject r) {
        return r.getIntValue("status") == 1 ? 2 : r.getLongValue("expireDate") < System.currentTimeMillis() ? 3 : 1;
    }

    private static JSONObject receiver(Backend b, JSONObject r) {
        JSONObject item = new JSONObject(true);
        item.put("statusStr", r.getIntValue("status") == 1 ? "已使用" : "未使用");
        item.put("expireDate", ShopRoutes.stamp(r, "expireDate"));
        item.put("user", Routes.pick(b.find("users", "id", r.get("userId")), "nickName", "mobile"));
        return item;
    }

    private static JSONObject counts(long[] n, JSONObject gift) {
        JSONObject c = new JSONObject(true);
        c.put("reviced", n[0]);
        c.put("used", n[1]);
        c.put("borrow", n[0] - n[1]);
        c.put("last", Math.max(0, gift.getLongValue("quota") - n[0]));
        return c;
    }

    /** "gift" or "coupon" (seeded rows have no kind: type 2 is a discount, others gifts). */
    private static String kind(JSONObject g) {
        return g.getString("kind") != null ? g.getString("kind") : g.getIntValue("type") == 2 ? "coupon" : "gift";
    }

    private static JSONObject myGift(Backend b, Backend.Call call, Object id) {
        JSONObject shop = ShopRoutes.myShop(b, call);
        JSONObject gift = Routes.row(b, "gifts", id);
        if (!gift.get("shopId").equals(shop.get("id"))) throw new Backend.Refusal(1, "不是本店的券");
        return gift;
    }

    private static JSONObject myReceive(Backend b, Backend.Call call, Object id) {
        JSONObject r = Routes.row(b, "giftReceives", id);
        if (!r.get("userId").equals(Routes.me(b, call).get("id"))) throw new Backend.Refusal(1, "记录不存在");
        return r;
    }

    private static Object useGift(Backend b, Backend.Call call) {
        JSONObject r = Routes.row(b, "giftReceives", call.params.get(0));
        myGift(b, call, r.get("giftId"));
        if (r.getIntValue("status") == 1) throw new Backend.Refusal(1, "该券已使用");
        if (r.getLongValue("expireDate") < System.currentTimeMillis()) throw new Backend.Refusal(1, "该券已过期");
        r.put("status", 1);
        r.put("usedTime", System.currentTimeMillis());
        return "核销成功";
    }

    /**
     * Long poll of a redemption: waits up to 3 s (releasing the state lock) for the row to reach the
     * status; answers 1 done, 2 timed out (2 minutes after the QR was shown), 0 still waiting.
     */
    static int waitFor(Backend b, JSONObject row, int status) {
        long end = System.currentTimeMillis() + 3_000;
        while (row.getIntValue("status") != status && System.currentTimeMillis() < end) {
            try {
                b.state.wait(500);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        if (row.getIntValue("status") == status) return 1;
        return System.currentTimeMillis() - row.getLongValue("qrAt") > 120_000 ? 2 : 0;
    }

    /** Users who bought at or received a gift of the shop. */
    private static JSONArray customers(Backend b, JSONObject shop) {
        JSONArray ids = new JSONArray();
        for (Object o : Routes.rows(b, "cards", "shopId", shop.get("id"))) {
            Object id = ((JSONObject) o).get("userId");
            if (!ids.contains(id)) ids.add(id);
        }
        for (Object o : Routes.rows(b, "giftReceives", null, null)) {
            JSONObject g = b.find("gifts", "id", ((JSONObject) o).get("giftId"));
            Object id = ((JSONObject) o).get("userId");
            if (g.get("shopId").equals(shop.get("id")) && !ids.contains(id)) ids.add(id);
        }
        return ids;
    }

    private static Object goods(Backend b, Backend.Call call, String platform) {
        String keyword = call.arg("keyword");
        JSONArray out = new JSONArray();
        for (Object o : Routes.rows(b, "goods", "platform", platform)) {
            JSONObject g = (JSONObject) o;
            if (keyword == null || keyword.isEmpty() || g.getString("goodsName").contains(keyword)) {
                out.add(Routes.pick(g, "goodsId", "goodsName", "picurl", "price", "pricePg", "priceAfter", "discount", "commission", "sales", "totalSales"));
            }
        }
        return Routes.page(out, call);
    }

    private static Object goodsInfo(Backend b, Backend.Call call) {
        JSONObject g = b.find("goods", "goodsId", Routes.need(call, "goodsId", "商品"));
        if (g == null) throw new Backend.Refusal(1, "商品不存在");
        JSONObject info = Routes.pick(g, "goodsId", "goodsName", "goodsDesc", "shopname", "price", "priceAfter", "discount",
                "commission", "sales", "totalSales", "jdUrl", "startTime", "endTime");
        // GoodsInfoActivity takes the PDD branch for the name "拼多多".
        info.put("goodType", "pdd".equals(g.get("platform")) ? "拼多多" : "京东");
        info.put("picurls", new JSONArray(java.util.Collections.singletonList(g.get("picurl"))));
        info.put("shareImgUrl", g.get("picurl"));
        info.put("materiaurl", g.get("jdUrl"));
        return info;
    }
}
