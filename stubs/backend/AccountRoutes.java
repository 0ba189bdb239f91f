/* Part of the backend stand-in (see Backend): login, sessions, profile, settings and uploads. */
package backend;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Registers the account handlers on a Backend and keeps their data as JSON rows in its tables. A
 * send-code request stores a random six-digit code per mobile in smsCodes and refuses a resend
 * within 60 seconds. The SMS and bind logins then use up that code, find or create the user row by
 * mobile, and add a fresh random token to sessions. Third-party accounts live in each user's binds
 * object as platform-to-openId pairs: bind refuses an openId held by another user, and the
 * third-party login finds its user by scanning the users' binds. Profile edits overwrite only
 * headImage, nickName, birthday and sex, skipping null or empty values. Uploads take the part
 * named file from a multipart body read byte for byte as ISO-8859-1, keep it in the backend's
 * files map and serve it back by name.
 */
final class AccountRoutes {

    private AccountRoutes() {
    }

    static void register(Backend b) {
        b.on("GET", "sms/code/send", call -> sendCode(b, call));
        b.on("GET", "caibin/mine/draw/send-code", call -> sendCode(b, call));
        // SMS login; also the phone login that carries a third-party token (loginType taobao/weixin).
        b.on("POST", "caibin/login/sms", call -> {
            String mobile = need(call, "mobile", "手机号");
            checkCode(b, mobile, call.arg("code"));
            JSONObject user = userByMobile(b, mobile, call.arg("nickName"), call.arg("headImg"));
            String type = call.arg("loginType");
            if (type != null && !"sms".equals(type) && call.arg("accessToken") != null) bind(b, user, type, call.arg("accessToken"));
            return login(b, user);
        });
        b.on("POST", "caibin/login/third", call -> {
            JSONObject user = boundUser(b, need(call, "plateCode", "登录方式"), need(call, "openId", "授权信息"));
            if (user == null) throw new Backend.Refusal(2004, "账号未绑定手机号");
            return login(b, user);
        });
        b.on("POST", "caibin/login/third/bind", call -> {
            String mobile = need(call, "mobile", "手机号");
            checkCode(b, mobile, call.arg("code"));
            JSONObject user = userByMobile(b, mobile, call.arg("nick"), call.arg("avatar"));
            bind(b, user, need(call, "plateCode", "登录方式"), need(call, "openId", "授权信息"));
            return login(b, user);
        });
        b.on("POST", "caibin/third-party/log-on/binding", call -> {
            bind(b, Routes.me(b, call), need(call, "plateCode", "绑定方式"), need(call, "openId", "授权信息"));
            return "绑定成功";
        });
        // One-tap login needs the carrier gateway, which is not available here.
        b.on("POST", "caibin/login/oneClick", call -> {
            throw new Backend.Refusal(1, "一键登录不可用，请使用验证码登录");
        });
        b.on("POST", "caibin/user/login/taobao/bind", call -> {
            JSONObject user = Routes.me(b, call);
            bind(b, user, "taobao", need(call, "taoBaoUserId", "淘宝授权"));
            return "绑定成功";
        });
        b.on("POST", "taobao/taobaoke/record", call -> {
            JSONObject user = Routes.me(b, call);
            if (boundOpenId(user, "taobao") == null) throw new Backend.Refusal(1, "请先绑定淘宝账号");
            user.put("channelRecord", true);
            return "备案成功";
        });
        b.on("GET", "caibin/app/user/info", call -> {
            JSONObject user = Routes.me(b, call);
            JSONObject info = new JSONObject(true);
            info.put("bind", boundOpenId(user, "taobao") != null);
            info.put("channelRecord", user.getBooleanValue("channelRecord"));
            info.put("channelRecordUrl", b.url() + "h5/taobao/oauth");
            return info;
        });
        b.on("GET", "caibin/mine/index/data", call -> {
            JSONObject user = Routes.me(b, call);
            JSONObject info = Routes.pick(user, "headImage", "nickName", "birthday", "sex", "inviteCode");
            info.put("sexStr", user.getIntValue("sex") == 1 ? "男" : "女");
            return info;
        });
        b.on("POST", "caibin/mine/index/user/update", call -> {
            JSONObject user = Routes.me(b, call);
            JSONObject edit = call.json();
            for (String key : new String[]{"headImage", "nickName", "birthday", "sex"}) {
                if (edit.get(key) != null && !"".equals(edit.get(key))) user.put(key, edit.get(key));
            }
            return "修改成功";
        });
        b.on("GET", "caibin/mine/setting/index", call -> {
            JSONObject user = Routes.me(b, call);
            JSONObject info = Routes.pick(user, "headImage", "nickName");
            info.put("taobaoBind", boundOpenId(user, "taobao") != null);
            info.put("weixinLoginBind", boundOpenId(user, "weixin") != null);
            info.put("alipayBind", user.getJSONObject("alipay") != null);
            return info;
        });
        b.on("POST", "caibin/mine/draw/bindAlipay", call -> {
            JSONObject user = Routes.me(b, call);
            JSONObject alipay = new JSONObject(true);
            alipay.put("realName", need(call, "realName", "真实姓名"));
            alipay.put("aliPayAccount", need(call, "aliPayAccount", "支付宝账号"));
            user.put("alipay", alipay);
            return "绑定成功";
        });
        // Uploads: stack A answers the file's URL, stack B (?sign=local path) answers {link, sign}.
        b.on("POST", "uploadFile", call -> {
            byte[] file = filePart(call);
            if (file == null || file.length == 0) throw new Backend.Refusal(1, "请选择文件");
            String name = b.nextId() + "-" + UUID.randomUUID().toString().substring(0, 8);
            b.files.put(name, file);
            String link = b.url() + "files/" + name;
            if (!call.query.containsKey("sign")) return link;
            JSONObject resp = new JSONObject(true);
            resp.put("link", link);
            resp.put("sign", call.query.get("sign"));
            return resp;
        });
        b.on("GET", "files/{name}", call -> {
            byte[] file = b.files.get(call.params.get(0));
            if (file == null) throw new Backend.Refusal(404, "文件不存在");
            return file;
        });
    }

    private static Object sendCode(Backend b, Backend.Call call) {
        String mobile = need(call, "mobile", "手机号");
        if (!mobile.matches("1\\d{10}")) throw new Backend.Refusal(1, "手机号格式不正确");
        JSONObject sms = b.find("smsCodes", "mobile", mobile);
        if (sms == null) {
            sms = new JSONObject(true);
            sms.put("mobile", mobile);
            b.table("smsCodes").add(sms);
        } else if (System.currentTimeMillis() - sms.getLongValue("time") < 60_000) {
            throw new Backend.Refusal(1, "验证码发送太频繁，请稍后再试");
        }
        sms.put("code", String.format("%06d", (int) (Math.random() * 1_000_000)));
        sms.put("time", System.currentTimeMillis());
        return "验证码已发送";
    }

    /** A code is good for 5 minutes and for one use. */
    static void checkCode(Backend b, String mobile, String code) {
        JSONObject sms = b.find("smsCodes", "mobile", mobile);
        if (sms == null || code == null || !code.equals(sms.getString("code"))
                || System.currentTimeMillis() - sms.getLongValue("time") > 300_000) {
            throw new Backend.Refusal(1, "验证码错误或已过期");
        }
        sms.put("code", null);
    }

    private static JSONObject userByMobile(Backend b, String mobile, String nickName, String headImage) {
        JSONObject user = b.find("users", "mobile", mobile);
        if (user != null) return user;
        user = new JSONObject(true);
        long id = b.nextId();
        user.put("id", id);
        user.put("uuid", "u-" + id);
        user.put("mobile", mobile);
        user.put("nickName", nickName != null ? nickName : "用户" + mobile.substring(7));
        user.put("headImage", headImage != null ? headImage : "");
        user.put("userType", 1);
        user.put("balance", 0);
        user.put("sex", 1);
        user.put("inviteCode", Long.toString(100000 + id * 7919, 36).toUpperCase());
        user.put("registered", System.currentTimeMillis());
        b.table("users").add(user);
        return user;
    }

    private static JSONObject login(Backend b, JSONObject user) {
        JSONObject session = new JSONObject(true);
        session.put("token", UUID.randomUUID().toString().replace("-", ""));
        session.put("userId", user.get("id"));
        b.table("sessions").add(session);
        JSONObject token = new JSONObject();
        token.put("accessToken", session.getString("token"));
        JSONObject info = new JSONObject(true);
        info.put("token", token);
        info.put("user", Routes.userInfo(user));
        return info;
    }

    private static void bind(Backend b, JSONObject user, String plate, String openId) {
        JSONObject other = boundUser(b, plate, openId);
        if (other != null && other != user) throw new Backend.Refusal(1, "该账号已绑定其他用户");
        JSONObject binds = user.getJSONObject("binds");
        if (binds == null) user.put("binds", binds = new JSONObject());
        binds.put(plate, openId);
    }

    static String boundOpenId(JSONObject user, String plate) {
        JSONObject binds = user.getJSONObject("binds");
        return binds == null ? null : binds.getString(plate);
    }

    private static JSONObject boundUser(Backend b, String plate, String openId) {
        for (Object o : b.table("users")) {
            if (openId.equals(boundOpenId((JSONObject) o, plate))) return (JSONObject) o;
        }
        return null;
    }

    private static String need(Backend.Call call, String name, String what) {
        return Routes.need(call, name, what);
    }

    /** The content of the "file" part of a multipart body. */
    private static byte[] filePart(Backend.Call call) {
        String type = call.headers.getOrDefault("content-type", "");
        int at = type.indexOf("boundary=");
        if (at < 0) return null;
        String mark = "--" + type.substring(at + 9).replace("\"", "");
        String raw = new String(call.raw, StandardCharsets.ISO_8859_1);
        for (String part : raw.split(Pattern.quote(mark))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.substring(0, head).contains("name=\"file\"")) continue;
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            return content.getBytes(StandardCharsets.ISO_8859_1);
        }
        return null;
    }
}
