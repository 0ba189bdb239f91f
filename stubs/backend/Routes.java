/* Part of the backend stand-in (see Backend): the endpoints, each reading and writing the state. */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

final class Routes {

    private Routes() {
    }

    static void register(Backend b) {
        AccountRoutes.register(b);
        MapRoutes.register(b);
        PayRoutes.register(b);
        StoreRoutes.register(b);
        MallRoutes.register(b);
        MeRoutes.register(b);
        ShopRoutes.register(b);
        CircleRoutes.register(b);
        PlaceRoutes.register(b);
        // Update check: an update is offered only when the server's version is newer.
        b.on("POST", "caibin/mine/setting/version", call -> {
            JSONObject app = b.state.getJSONObject("app");
            String version = call.arg("version");
            JSONObject info = new JSONObject();
            boolean newer = version == null || compareVersions(version, app.getString("version")) < 0;
            info.put("isUpdate", newer ? 1 : 0);
            info.put("isForceUpdate", newer && compareVersions(String.valueOf(version), app.getString("forceBelow")) < 0 ? 1 : 0);
            info.put("version", app.getString("version"));
            info.put("description", app.getString("description"));
            info.put("url", app.getString("url"));
            return info;
        });
        b.on("GET", "caibin/app/master/info", call -> {
            JSONObject user = currentUser(b, call);
            JSONObject info = new JSONObject();
            info.put("userType", user == null ? 0 : user.getIntValue("userType"));
            return info;
        });
        // Map home: the red packets, users and shops of a region.
        b.on("GET", "caibin/circle/nearby", call -> {
            String region = call.arg("regionCode");
            if (region == null) throw new Backend.Refusal(1, "请选择地区");
            JSONArray charges = new JSONArray();
            JSONArray users = new JSONArray();
            JSONArray shops = new JSONArray();
            for (Object o : b.table("charges")) {
                JSONObject c = (JSONObject) o;
                if (!c.getString("regionCode").equals(region) || c.getIntValue("status") != 1) continue;
                JSONObject charge = new JSONObject();
                charge.put("id", c.get("id"));
                charge.put("content", c.get("content"));
                charge.put("promoteFindType", c.get("promoteFindType"));
                charge.put("user", userBrief(b.find("users", "id", c.get("userId"))));
                charge.put("position", position(c));
                charges.add(charge);
            }
            for (Object o : b.table("users")) {
                JSONObject u = (JSONObject) o;
                if (!region.equals(u.getString("regionCode"))) continue;
                JSONObject user = new JSONObject();
                user.put("user", userBrief(u));
                user.put("position", position(u));
                users.add(user);
            }
            for (Object o : b.table("shops")) {
                JSONObject s = (JSONObject) o;
                if (!s.getString("regionCode").equals(region)) continue;
                JSONObject shop = new JSONObject();
                shop.put("id", s.get("id"));
                shop.put("name", s.get("name"));
                shop.put("position", position(s));
                shops.add(shop);
            }
            if (call.stackA()) {
                JSONArray all = new JSONArray();
                all.addAll(charges);
                all.addAll(users);
                all.addAll(shops);
                return all;
            }
            JSONObject data = new JSONObject();
            data.put("charge", charges);
            data.put("user", users);
            data.put("shop", shops);
            return data;
        });
        // The region owner (大圈主) slot of a region.
        b.on("GET", "caibin/circle/region-owner/{regionCode}", call -> {
            JSONObject region = b.find("regions", "code", call.params.get(0));
            if (region == null) throw new Backend.Refusal(1, "地区未开通");
            JSONObject leader = new JSONObject();
            JSONObject r = new JSONObject();
            for (String key : new String[]{"code", "name", "shortName", "enName", "level"}) r.put(key, region.get(key));
            leader.put("region", r);
            leader.put("price", region.get("price"));
            JSONObject owner = b.find("users", "id", region.get("owner"));
            JSONObject me = currentUser(b, call);
            leader.put("own", me != null && owner != null && me.get("id").equals(owner.get("id")) ? 1 : 0);
            leader.put("user", owner == null ? new JSONObject() : userBrief(owner));
            leader.put("advertising", region.getJSONArray("advertising"));
            return leader;
        });
    }

    /** The logged-in user named by the accessToken header, or null. */
    static JSONObject currentUser(Backend b, Backend.Call call) {
        String token = call.headers.get("accesstoken");
        if (token == null || token.isEmpty()) return null;
        JSONObject session = b.find("sessions", "token", token);
        return session == null ? null : b.find("users", "id", session.get("userId"));
    }

    /** The logged-in user; a request that needs one answers 9001 (token expired) without. */
    static JSONObject me(Backend b, Backend.Call call) {
        JSONObject user = currentUser(b, call);
        if (user == null) throw new Backend.Refusal(9001, "登录已过期，请重新登录");
        return user;
    }

    /** A user as the app's UserInfo bean reads it. */
    static JSONObject userInfo(JSONObject u) {
        if (u == null) return new JSONObject();
        JSONObject info = pick(u, "id", "uuid", "nickName", "headImage", "mobile", "userType", "balance", "inviteCode");
        info.put("bindAliPay", u.getJSONObject("alipay") != null);
        return info;
    }

    static JSONObject pick(JSONObject row, String... keys) {
        JSONObject copy = new JSONObject(true);
        if (row != null) for (String key : keys) copy.put(key, row.get(key));
        return copy;
    }

    /** The rows of a table whose key equals the value (null value: all rows), newest first. */
    static JSONArray rows(Backend b, String table, String key, Object value) {
        JSONArray out = new JSONArray();
        for (Object o : b.table(table)) {
            JSONObject row = (JSONObject) o;
            if (key == null || String.valueOf(row.get(key)).equals(String.valueOf(value))) out.add(0, row);
        }
        return out;
    }

    static JSONObject row(Backend b, String table, Object id) {
        JSONObject row = b.find(table, "id", id);
        if (row == null) throw new Backend.Refusal(1, "记录不存在");
        return row;
    }

    /** One page of the list, by currentPage/pageSize (or current/size), pages counted from 1. */
    static JSONArray slice(JSONArray all, Backend.Call call) {
        int page = Math.max(1, intArg(call, call.arg("currentPage") != null ? "currentPage" : "current", 1));
        int size = Math.max(1, intArg(call, call.arg("pageSize") != null ? "pageSize" : "size", 10));
        JSONArray out = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) out.add(all.get(i));
        return out;
    }

    /** The {"list":[...]} page wrapper (PageLoadMoreResponse, Wrap, WrapCoupons...). */
    static JSONObject page(JSONArray all, Backend.Call call) {
        JSONObject page = new JSONObject(true);
        page.put("list", slice(all, call));
        return page;
    }

    static int intArg(Backend.Call call, String name, int fallback) {
        String value = call.arg(name);
        return value == null || value.isEmpty() ? fallback : Integer.parseInt(value.trim());
    }

    static String need(Backend.Call call, String name, String what) {
        String value = call.arg(name);
        if (value == null || value.trim().isEmpty()) throw new Backend.Refusal(1, "请输入" + what);
        return value.trim();
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static String money(double amount) {
        return String.format("%.2f", amount);
    }

    static JSONObject userBrief(JSONObject user) {
        JSONObject brief = new JSONObject();
        if (user == null) return brief;
        for (String key : new String[]{"id", "uuid", "nickName", "headImage", "userType"}) brief.put(key, user.get(key));
        return brief;
    }

    static JSONObject position(JSONObject row) {
        JSONObject position = new JSONObject();
        position.put("lat", row.get("lat"));
        position.put("lng", row.get("lng"));
        return position;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }
}
