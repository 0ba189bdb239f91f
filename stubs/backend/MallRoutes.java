/* Part of the backend stand-in (see Backend): the Taobao-ke mall (seeded "taobaoGoods"). */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class MallRoutes {

    private MallRoutes() {
    }

    static void register(Backend b) {
        b.on("GET", "caibin/mall/index/category/list", call -> {
            JSONObject cats = new JSONObject();
            cats.put("catItems", new JSONArray());
            return cats;
        });
        b.on("GET", "caibin/mall/index/product/list", call -> Routes.page(search(b, call.arg("subcate")), call));
        b.on("GET", "caibin/mall/super/search", call -> {
            JSONObject user = Routes.currentUser(b, call);
            String word = Routes.need(call, "keyWord", "关键词");
            if (user != null) {
                JSONArray words = user.getJSONArray("searches");
                if (words == null) user.put("searches", words = new JSONArray());
                words.remove(word);
                words.add(0, word);
            }
            return Routes.slice(search(b, word), call);
        });
        b.on("GET", "caibin/mall/index/product/user/search", call -> {
            JSONObject user = Routes.me(b, call);
            JSONArray out = new JSONArray();
            JSONArray words = user.getJSONArray("searches");
            if (words != null) for (Object w : words) {
                JSONObject word = new JSONObject();
                word.put("word", w);
                out.add(word);
            }
            return out;
        });
        // A copied text: a known good, a keyword for the super search (searchType 1), or an unknown link.
        b.on("GET", "caibin/mall/product/check", call -> {
            String text = Routes.need(call, "keyWord", "商品");
            for (Object o : b.table("taobaoGoods")) {
                JSONObject g = (JSONObject) o;
                if (text.contains(g.getString("itemId")) || text.contains(g.getString("title"))) return good(g);
            }
            JSONObject none = new JSONObject();
            if (!text.contains("http") && !text.contains("￥")) {
                none.put("title", text);
                none.put("searchType", 1);
            }
            return none;
        });
        b.on("GET", "caibin/mall/index/product/detail", call -> {
            JSONObject user = Routes.currentUser(b, call);
            JSONObject g = item(b, call);
            JSONObject detail = Routes.pick(g, "itemId", "typeLabel", "title", "oriPrice", "couponAmount", "couponAfterPrice",
                    "earnAmount", "volume", "nick", "couponUrl");
            detail.put("smallImages", new JSONArray());
            detail.put("contentUrl", g.get("itemUrl"));
            detail.put("taobaoPwd", "￥" + g.get("itemId") + "￥");
            detail.put("bind", user != null && AccountRoutes.boundOpenId(user, "taobao") != null);
            detail.put("channelRecord", user != null && user.getBooleanValue("channelRecord"));
            detail.put("channelRecordUrl", b.url() + "h5/taobao/oauth");
            detail.put("circleEarnAmount", Math.round(g.getDoubleValue("earnAmount") * 1.5 * 100) / 100.0);
            return detail;
        });
        b.on("GET", "caibin/mall/promotion/info", call -> {
            JSONObject user = Routes.me(b, call);
            JSONObject g = item(b, call);
            JSONObject info = Routes.pick(g, "typeLabel", "title", "earnAmount");
            info.put("oriPrice", String.valueOf(g.get("oriPrice")));
            info.put("couponAmount", String.valueOf(g.get("couponAmount")));
            info.put("couponAfterPrice", String.valueOf(g.get("couponAfterPrice")));
            info.put("recomShareUrl", b.url() + "h5/mall/" + g.get("itemId") + "?inviteCode=" + user.get("inviteCode"));
            info.put("taobaoPwd", "￥" + g.get("itemId") + "￥");
            info.put("introText", g.get("title"));
            info.put("shareText", g.get("title") + " 券后" + g.get("couponAfterPrice") + "元");
            info.put("smallImages", new JSONArray());
            return info;
        });
        b.on("GET", "caibin/mine/order/list", call -> Routes.page(new JSONArray(), call));
        b.on("GET", "caibin/mine/order/team", call -> Routes.page(new JSONArray(), call));
    }

    private static JSONArray search(Backend b, String keyword) {
        JSONArray out = new JSONArray();
        for (Object o : b.table("taobaoGoods")) {
            JSONObject g = (JSONObject) o;
            if (keyword == null || keyword.isEmpty() || g.getString("title").contains(keyword)) out.add(good(g));
        }
        return out;
    }

    private static JSONObject good(JSONObject g) {
        return Routes.pick(g, "couponUrl", "itemUrl", "sellerType", "itemId", "pictUrl", "typeLabel", "title", "oriPrice",
                "couponAmount", "couponAfterPrice", "earnAmount");
    }

    private static JSONObject item(Backend b, Backend.Call call) {
        JSONObject g = b.find("taobaoGoods", "itemId", Routes.need(call, "itemId", "商品"));
        if (g == null) throw new Backend.Refusal(1, "商品已下架");
        return g;
    }
}
