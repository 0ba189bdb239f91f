/*
 * Part of the backend stand-in (see Backend): circles (友友圈), their posts ("posts"), comments with
 * replies, likes, follows and forwards; and the region look-ups of the location module.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class CircleRoutes {

    private CircleRoutes() {
    }

    static void register(Backend b) {
        b.on("GET", "caibin/circle/index/user-auth", call -> {
            JSONObject user = Routes.me(b, call);
            boolean vip = MeRoutes.roles(user).contains("VIP");
            JSONObject auth = new JSONObject();
            auth.put("create", vip && b.find("circles", "userId", user.get("id")) == null);
            auth.put("publish", vip);
            return auth;
        });
        b.on("GET", "caibin/circle/index/state/list", call -> {
            JSONObject viewer = Routes.currentUser(b, call);
            JSONArray out = new JSONArray();
            for (Object o : Routes.rows(b, "posts", null, null)) {
                JSONObject circle = b.find("circles", "id", ((JSONObject) o).get("circleId"));
                if (circle != null && circle.getString("regionCode").equals(call.arg("regionCode"))) out.add(post(b, (JSONObject) o, viewer));
            }
            return out;
        });
        b.on("GET", "caibin/circle/index/state/attention/page/list", call -> {
            JSONObject viewer = Routes.me(b, call);
            JSONArray out = new JSONArray();
            for (Object o : Routes.rows(b, "posts", null, null)) {
                JSONObject circle = b.find("circles", "id", ((JSONObject) o).get("circleId"));
                if (circle != null && followers(circle).contains(viewer.get("id"))) out.add(post(b, (JSONObject) o, viewer));
            }
            return Routes.page(out, call);
        });
        b.on("GET", "caibin/circle/leader/home/{circleLeaderId}/info", call -> {
            JSONObject leader = Routes.row(b, "users", call.params.get(0));
            int likes = 0;
            JSONArray posts = Routes.rows(b, "posts", "userId", leader.get("id"));
            for (Object o : posts) likes += ((JSONObject) o).getJSONArray("likes").size();
            JSONObject owner = new JSONObject(true);
            owner.put("headImage", leader.get("headImage"));
            JSONObject statistic = new JSONObject(true);
            statistic.put("likeNumber", likes);
            statistic.put("followNumber", follows(b, leader, false));
            statistic.put("circleNumber", Routes.rows(b, "circles", "userId", leader.get("id")).size());
            owner.put("statisticalInfo", statistic);
            return owner;
        });
        b.on("GET", "caibin/circle/leader/home/{circleLeaderId}/list", call -> {
            JSONObject viewer = Routes.currentUser(b, call);
            JSONArray out = new JSONArray();
            for (Object o : Routes.rows(b, "circles", "userId", call.params.get(0))) out.add(circle(b, (JSONObject) o, viewer));
            return out;
        });
        b.on("GET", "caibin/circle/home/{circleId}/info", call -> circle(b, Routes.row(b, "circles", call.params.get(0)), Routes.currentUser(b, call)));
        b.on("GET", "caibin/circle/home/{circleId}/list", call -> {
            JSONObject viewer = Routes.currentUser(b, call);
            JSONArray out = new JSONArray();
            for (Object o : Routes.rows(b, "posts", "circleId", call.params.get(0))) out.add(post(b, (JSONObject) o, viewer));
            return Routes.page(out, call);
        });
        b.on("GET", "caibin/circle/index/state/{circleStateId}/info", call -> post(b, Routes.row(b, "posts", call.params.get(0)), Routes.currentUser(b, call)));
        b.on("GET", "caibin/circle/index/state/{circleStateId}/comment/list", call -> {
            JSONObject viewer = Routes.currentUser(b, call);
            JSONArray out = new JSONArray();
            for (Object o : Routes.rows(b, "comments", "postId", call.params.get(0))) {
                JSONObject c = (JSONObject) o;
                JSONObject item = comment(b, c, viewer);
                JSONArray replies = new JSONArray();
                for (Object r : c.getJSONArray("replies")) {
                    JSONObject reply = comment(b, (JSONObject) r, viewer);
                    reply.put("like", reply.getBooleanValue("like") ? 1 : 0);
                    replies.add(reply);
                }
                item.put("replyCount", replies.size());
                item.put("showMoreComments", replies.size() > 2);
                item.put("replyList", replies);
                out.add(item);
            }
            return Routes.page(out, call);
        });
        b.on("POST", "caibin/circle/index/state/{circleStateId}/comment", call -> {
            JSONObject user = Routes.me(b, call);
            JSONObject post = Routes.row(b, "posts", call.params.get(0));
            JSONObject c = newComment(b, user, call);
            c.put("postId", post.get("id"));
            c.put("replies", new JSONArray());
            b.table("comments").add(c);
            return "评论成功";
        });
        b.on("POST", "caibin/circle/index/state/{circleStateId}/comment/{commentId}/reply", call -> {
            JSONObject user = Routes.me(b, call);
            Routes.row(b, "comments", call.params.get(1)).getJSONArray("replies").add(newComment(b, user, call));
            return "回复成功";
        });
        b.on("POST", "caibin/circle/index/create", call -> {
            JSONObject user = Routes.me(b, call);
            if (!MeRoutes.roles(user).contains("VIP")) throw new Backend.Refusal(1, "开通圈主后才能创建圈子");
            if (b.find("circles", "userId", user.get("id")) != null) throw new Backend.Refusal(1, "您已创建过圈子");
            JSONObject req = call.json();
            JSONObject circle = new JSONObject(true);
            circle.put("id", b.nextId());
            circle.put("userId", user.get("id"));
            circle.put("name", Routes.need(call, "name", "圈子名称"));
            circle.put("img", req.get("img"));
            circle.put("remark", req.get("remark"));
            JSONObject region = req.getJSONObject("region");
            circle.put("regionCode", region != null ? region.get("code") : user.get("regionCode"));
            circle.put("followers", new JSONArray());
            b.table("circles").add(circle);
            return "创建成功";
        });
        b.on("POST", "caibin/circle/index/state/publish", call -> {
            JSONObject user = Routes.me(b, call);
            JSONObject circle = b.find("circles", "userId", user.get("id"));
            if (circle == null) throw new Backend.Refusal(1, "请先创建圈子");
            JSONObject post = new JSONObject(true);
            post.put("id", b.nextId());
            post.put("userId", user.get("id"));
            post.put("circleId", circle.get("id"));
            post.put("title", Routes.need(call, "title", "内容"));
            post.put("detail", call.json().getJSONArray("detail") == null ? new JSONArray() : call.json().getJSONArray("detail"));
            post.put("time", System.currentTimeMillis());
            post.put("likes", new JSONArray());
            b.table("posts").add(post);
            return "发布成功";
        });
        b.on("POST", "caibin/circle/index/state/{circleStateId}/like", call -> like(Routes.row(b, "posts", call.params.get(0)), Routes.me(b, call), true));
        b.on("POST", "caibin/circle/index/state/{circleStateId}/like/cancel", call -> like(Routes.row(b, "posts", call.params.get(0)), Routes.me(b, call), false));
        b.on("POST", "caibin/circle/index/state/comment/{commentId}/like", call -> like(Routes.row(b, "comments", call.params.get(0)), Routes.me(b, call), true));
        b.on("POST", "caibin/circle/index/state/comment/{commentId}/cancle/like", call -> like(Routes.row(b, "comments", call.params.get(0)), Routes.me(b, call), false));
        b.on("POST", "caibin/circle/index/{commentReplyId}/like", call -> like(reply(b, call.params.get(0)), Routes.me(b, call), true));
        b.on("POST", "caibin/circle/index/{commentReplyId}/cancle/like", call -> like(reply(b, call.params.get(0)), Routes.me(b, call), false));
        b.on("POST", "caibin/circle/home/{circleId}/follow", call -> follow(b, call, true));
        b.on("POST", "caibin/circle/home/{circleId}/follow/cancel", call -> follow(b, call, false));
        b.on("POST", "caibin/circle/index/state/{circleStateId}/forward/detail", call -> {
            JSONObject post = Routes.row(b, "posts", call.params.get(0));
            JSONObject media = new JSONObject();
            media.put("link", firstImage(post));
            JSONObject h5 = new JSONObject(true);
            h5.put("summary", post.get("title"));
            h5.put("links", b.url() + "h5/circle/state/" + post.get("id"));
            h5.put("media", media);
            JSONObject applet = new JSONObject();
            applet.put("path", "pages/circle/state?id=" + post.get("id"));
            JSONObject forward = new JSONObject(true);
            forward.put("wechatPublicNumber", h5);
            forward.put("wechatApplet", applet);
            return forward;
        });
        b.on("POST", "caibin/circle/index/state/{circleStateId}/forward/callback", call -> {
            JSONObject post = Routes.row(b, "posts", call.params.get(0));
            post.put("forwards", post.getIntValue("forwards") + 1);
            return String.valueOf(post.get("forwards"));
        });
        b.on("GET", "caibin/user/invite/upgrading", call -> {
            JSONObject user = Routes.me(b, call);
            JSONObject up = new JSONObject(true);
            JSONArray invited = Routes.rows(b, "users", "inviterId", user.get("id"));
            up.put("totalInviteCount", invited.size());
            up.put("activeCount", invited.size());
            JSONObject share = new JSONObject(true);
            share.put("link", b.url() + "h5/invite/" + user.get("inviteCode"));
            share.put("img", user.get("headImage"));
            share.put("title", user.get("nickName") + "邀请您加入彩缤");
            up.put("inviteShare", share);
            JSONArray list = new JSONArray();
            for (Object o : invited) {
                JSONObject item = new JSONObject();
                item.put("username", ((JSONObject) o).get("nickName"));
                item.put("registerTime", ShopRoutes.stamp((JSONObject) o, "registered"));
                list.add(item);
            }
            up.put("inviteUserList", list);
            return up;
        });

        // Regions (location module).
        b.on("GET", "caibin/circle/index/region/search", call -> {
            for (Object o : b.table("regions")) {
                JSONObject r = (JSONObject) o;
                if (r.getString("name").equals(call.arg("name")) || r.getString("enName").equalsIgnoreCase(String.valueOf(call.arg("enName")))) {
                    return MapRoutes.city(r);
                }
            }
            throw new Backend.Refusal(1, "该城市暂未开通");
        });
        b.on("GET", "caibin/circle/index/region/location", call -> {
            JSONObject user = Routes.currentUser(b, call);
            JSONObject r = user == null ? null : b.find("regions", "code", user.get("regionCode"));
            return MapRoutes.city(r != null ? r : (JSONObject) b.table("regions").get(0));
        });
        b.on("GET", "caibin/circle/index/region/select", call -> {
            JSONArray all = new JSONArray();
            for (Object o : b.table("regions")) all.add(MapRoutes.city((JSONObject) o));
            JSONObject select = new JSONObject(true);
            select.put("regions", all);
            select.put("hots", all);
            select.put("history", new JSONArray());
            return select;
        });
    }

    /** How many circles the user follows (following) or how many follow the user's circles. */
    static int follows(Backend b, JSONObject user, boolean following) {
        int n = 0;
        for (Object o : b.table("circles")) {
            JSONObject circle = (JSONObject) o;
            if (following) {
                if (followers(circle).contains(user.get("id"))) n++;
            } else if (circle.get("userId").equals(user.get("id"))) {
                n += followers(circle).size();
            }
        }
        return n;
    }

    private static JSONArray followers(JSONObject circle) {
        JSONArray followers = circle.getJSONArray("followers");
        if (followers == null) circle.put("followers", followers = new JSONArray());
        return followers;
    }

    private static JSONObject circle(Backend b, JSONObject c, JSONObject viewer) {
        JSONObject circle = Routes.pick(c, "id", "name", "img", "remark");
        circle.put("follow", viewer != null && followers(c).contains(viewer.get("id")));
        circle.put("circleLeader", Routes.userInfo(b.find("users", "id", c.get("userId"))));
        JSONObject region = b.find("regions", "code", c.get("regionCode"));
        if (region != null) circle.put("region", Routes.pick(region, "code", "name", "shortName", "enName", "level"));
        int likes = 0, comments = 0, forwards = 0;
        for (Object o : Routes.rows(b, "posts", "circleId", c.get("id"))) {
            JSONObject p = (JSONObject) o;
            likes += p.getJSONArray("likes").size();
            comments += Routes.rows(b, "comments", "postId", p.get("id")).size();
            forwards += p.getIntValue("forwards");
        }
        circle.put("count", count(likes, comments, forwards, followers(c).size()));
        return circle;
    }

    private static JSONObject post(Backend b, JSONObject p, JSONObject viewer) {
        JSONObject post = Routes.pick(p, "id", "title", "time", "detail");
        post.put("like", viewer != null && p.getJSONArray("likes").contains(viewer.get("id")));
        post.put("circleLeader", Routes.userInfo(b.find("users", "id", p.get("userId"))));
        JSONObject circle = b.find("circles", "id", p.get("circleId"));
        if (circle != null) post.put("circleVo", circle(b, circle, viewer));
        int comments = Routes.rows(b, "comments", "postId", p.get("id")).size();
        int followers = circle == null ? 0 : followers(circle).size();
        post.put("count", count(p.getJSONArray("likes").size(), comments, p.getIntValue("forwards"), followers));
        post.put("likeNumber", p.getJSONArray("likes").size());
        post.put("commentNumber", comments);
        post.put("forwardNumber", p.getIntValue("forwards"));
        post.put("followNumber", followers);
        return post;
    }

    private static JSONObject count(int likes, int comments, int forwards, int followers) {
        JSONObject count = new JSONObject(true);
        count.put("likeNumber", likes);
        count.put("commentNumber", comments);
        count.put("forwardNumber", forwards);
        count.put("followNumber", followers);
        return count;
    }

    private static JSONObject comment(Backend b, JSONObject c, JSONObject viewer) {
        JSONObject item = Routes.pick(c, "id", "content", "time");
        item.put("like", viewer != null && c.getJSONArray("likes").contains(viewer.get("id")));
        item.put("likeCount", c.getJSONArray("likes").size());
        item.put("user", Routes.userInfo(b.find("users", "id", c.get("userId"))));
        return item;
    }

    private static JSONObject newComment(Backend b, JSONObject user, Backend.Call call) {
        JSONObject c = new JSONObject(true);
        c.put("id", b.nextId());
        c.put("userId", user.get("id"));
        c.put("content", Routes.need(call, "content", "评论内容"));
        c.put("time", System.currentTimeMillis());
        c.put("likes", new JSONArray());
        return c;
    }

    private static JSONObject reply(Backend b, String id) {
        for (Object o : b.table("comments")) {
            for (Object r : ((JSONObject) o).getJSONArray("replies")) {
                if (String.valueOf(((JSONObject) r).get("id")).equals(id)) return (JSONObject) r;
            }
        }
        throw new Backend.Refusal(1, "记录不存在");
    }

    private static Object like(JSONObject row, JSONObject user, boolean like) {
        JSONArray likes = row.getJSONArray("likes");
        likes.remove(user.get("id"));
        if (like) likes.add(user.get("id"));
        return String.valueOf(likes.size());
    }

    private static Object follow(Backend b, Backend.Call call, boolean follow) {
        JSONObject user = Routes.me(b, call);
        JSONArray followers = followers(Routes.row(b, "circles", call.params.get(0)));
        followers.remove(user.get("id"));
        if (follow) followers.add(user.get("id"));
        return String.valueOf(followers.size());
    }

    private static String firstImage(JSONObject post) {
        for (Object o : post.getJSONArray("detail")) {
            if (!"text".equals(((JSONObject) o).getString("type"))) return ((JSONObject) o).getString("content");
        }
        return "";
    }
}
