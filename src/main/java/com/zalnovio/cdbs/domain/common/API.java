/*
 * Holds the request paths and page addresses the app calls, as public static final String
 * constants grouped into static nested classes, with no state, methods or call order. Most values
 * are relative paths with no scheme or host, so each forms a full address only once joined to a
 * base. MapAPI.MAP_RELE, MeAPI.TEST_HTML and MeAPI.PD_HTML are complete addresses instead. A
 * segment written in braces, such as {circleId}, varies per request and needs a concrete value
 * before the path is requested. As constant expressions, the values are inlined into the classes
 * that read them, so a changed value takes effect only where those classes are rebuilt.
 */
package com.zalnovio.cdbs.domain.common;

/**
 * Serves only as a namespace: it declares no fields or methods of its own, only the nested
 * constant holders.
 */
public class API {
    /**
     * GOOD_DETAIL begins with its own first segment rather than the one most paths in this class
     * share.
     */
    public static class TaobaoAPI {
        /**
         * A label rather than a path, since it has no slash-separated segments.
         */
        public static final String API_TAG="Taobao";

        /**
         * 淘宝商品详情描述
         */
        public static final String GOOD_DETAIL="h5/mtop.taobao.detail.getdesc/6.0/";
    }
    /**
     * None of these paths has a braced segment, so each is complete once joined to a base.
     */
    public static class CommonAPI {
        /**
         * 获取版本更新的信息
         */
        public static final String GET_UPDATE_INFO="caibin/mine/setting/version";

        /**
         * 获取全局用户信息，包含地理位置，版本，用户信息等
         */
        public static final String GLOBAL_USER_INFO="caibin/app/user/info";

        /**
         * 获取技术信息
         */
        public static final String MASTER_INFO="caibin/app/master/info";
    }
    /**
     * None of these paths has a braced segment. SEND_CODE alone lacks the first segment the others
     * share. THIRD_BIND and THIRD_BIND_NO_CODE are distinct paths, so choosing one over the other
     * changes which endpoint a binding request reaches.
     */
    public static class LoginAPI{
        /**
         * 获取验证码
         */
        public static final String SEND_CODE="sms/code/send";

        /**
         * 第三方绑定
         */
        public static final String THIRD_BIND="caibin/login/third/bind";

        /**
         * 第三方绑定,无验证码
         */
        public static final String THIRD_BIND_NO_CODE="caibin/third-party/log-on/binding";

        /**
         * 手机号,验证码登录
         */
        public static final String PHONE_LOGIN="caibin/login/sms";

        /**
         * 第三方登录
         */
        public static final String THIRD_LOGIN="caibin/login/third";

        /**
         * 淘宝问题,创建第三方与淘宝绑定关系
         */
        public static final String TAOBAO_BIND="caibin/user/login/taobao/bind";

        /**
         *一键登录,快速登录方式
         */
        public static final String PHONE_AUTH_LOGIN="caibin/login/oneClick";
    }
    /**
     * All three paths extend the same region prefix that MapAPI.MAP_ALL_CITY also extends, and
     * none takes a braced value.
     */
    public static class LocationAPI{
        /**
         *获取地理位置区域
         */
        public static final String LOCATION="caibin/circle/index/region/location";

        /**
         * 定位到的区域
         */
        public static final String SELECT="caibin/circle/index/region/select";


        /**
         * 搜索区域,查询
         */
        public static final String SEARCH="caibin/circle/index/region/search";
    }
    /**
     * Most paths here take one braced id and CIRCLE_ToREPLY takes two. The braced names differ
     * ({circleStateId}, {circleId}, {circleLeaderId}, {commentId}, {commentReplyId}), so the value
     * put in each must be the kind of id that name asks for.
     */
    public static class CircleAPI{

        /**
         * REPLYLIKE and REPLYCANCELIKE agree up to and including {commentReplyId} and differ only
         * after it, so one id serves both.
         */
        public  static final String REPLYLIKE="caibin/circle/index/{commentReplyId}/like";
        /**
         * 判断群主权限
         */
        public  static final String CIRCLE_OWNER="caibin/circle/leader/home/{circleLeaderId}/info";
        /**
         * 判断是否有创建圈子的权限
         */

        public  static final String CIRCLE_JURISDICTION="caibin/circle/index/user-auth";
        /**
         * 圈子发布
         */

        public  static final String PUBLISH_CIRCLE="caibin/circle/index/state/publish";
        /**
         * 获取群主的圈子列表信息
         */
        public  static final String OWNER_CIRCLES="caibin/circle/leader/home/{circleLeaderId}/list";
        /**
         * 群主的群内列表信息
         */
        public  static final String OWNER_CIRCLE_LIST="caibin/circle/home/{circleId}/list";
        /**
         * 判断是否加入圈子
         */
        public  static final String CIRCLE_INFO="caibin/circle/home/{circleId}/info";
        /**
         * With commentReplyId 42 this becomes caibin/circle/index/42/cancle/like, while REPLYLIKE
         * gives caibin/circle/index/42/like.
         */
        public  static final String  REPLYCANCELIKE="caibin/circle/index/{commentReplyId}/cancle/like";
        /**
         *圈子列表
         */
        public  static final String  CIRCLE_LIST="caibin/circle/index/state/list";
        /**
         *圈子详情
         */
        public  static final String CIRCLE_DETAIL="caibin/circle/index/state/{circleStateId}/info";


        /**
         * With circleStateId 7 this reads caibin/circle/index/state/7/like. CANCEL_LIKE appends
         * /cancel to that same text, so one id builds both.
         */
        public  static final String LIKE="caibin/circle/index/state/{circleStateId}/like";
        /**
         * Here the cancel segment follows like, whereas the reply and comment cancel paths place
         * it before like.
         */
        public  static final String CANCEL_LIKE="caibin/circle/index/state/{circleStateId}/like/cancel";
        /**
         * Takes {commentId} rather than {circleStateId}, so a post id alone cannot build it.
         */
        public  static final String COMMENTLIKE="caibin/circle/index/state/comment/{commentId}/like";
        public  static final String COMMENTCANCEL_LIKE="caibin/circle/index/state/comment/{commentId}/cancle/like";
        public  static final String CIRCLE_ATTENTION="caibin/circle/index/state/attention/page/list";
        /**
         * The same {circleStateId} also feeds CIRCLE_ToCOMMENT and CIRCLE_ToREPLY.
         */
        public  static final String CIRCLE_ALLCOMMENT="caibin/circle/index/state/{circleStateId}/comment/list";
        public  static final String CREATE_CIRLCE="caibin/circle/index/create";
        /**
         * Equals CIRCLE_ALLCOMMENT without its final list segment.
         */
        public  static final String CIRCLE_ToCOMMENT="caibin/circle/index/state/{circleStateId}/comment";
        /**
         * Needs two values: with circleStateId 7 and commentId 3 it becomes
         * caibin/circle/index/state/7/comment/3/reply, which is CIRCLE_ToCOMMENT extended by the
         * comment id and reply.
         */
        public  static final String CIRCLE_ToREPLY="caibin/circle/index/state/{circleStateId}/comment/{commentId}/reply";
        /**
         * 关注接口
         */
        public static final String FOLLOW="caibin/circle/home/{circleId}/follow";
        /**
         * Extends FOLLOW with a trailing cancel segment and uses the same {circleId} as
         * CIRCLE_INFO and OWNER_CIRCLE_LIST.
         */
        public static final String CANCEL_FOLLOW="caibin/circle/home/{circleId}/follow/cancel";
        /**
         * CIRCLE_FORWARD and CIRCLE_FORWARD_CALLBACK share the {circleStateId} prefix and differ
         * only in the last segment.
         */
        public static final String CIRCLE_FORWARD="caibin/circle/index/state/{circleStateId}/forward/detail";
        public static final String CIRCLE_FORWARD_CALLBACK="caibin/circle/index/state/{circleStateId}/forward/callback";
        /**
         * Its second segment is user, not circle, so it sits outside the prefix the other paths in
         * this group share.
         */
        public static final String CIRCLE_UPGRADING="caibin/user/invite/upgrading";
    }
    /**
     * Some braced values can produce the same text as a fixed sibling. MAP_REDLIST_GIVE_DRAW with
     * {path} set to statics yields exactly MAP_NUM_GIVE_DRAW. MAP_HISTORY_RED with {chargeId} set
     * to publish or nearby yields MAP_PUBLISH or MAP_NEARBY. MAP_MAIN_INFO and MAP_SHARE start
     * with a slash, unlike their siblings.
     */
    public static class MapAPI{
        /**
         * 获取图鸟数
         */
        public static final String MAP_NUM_GIVE_DRAW="caibin/mine/charge/statics";
        /**
         * 获取图鸟数列表
         */
        public static final String MAP_REDLIST_GIVE_DRAW="caibin/mine/charge/{path}";

        /**
         * 觅图数据
         */
        public static final String MAP_BUYLEADER="caibin/circle/region-owner/tobuy/{regionCode}";

        /***
         * 领主信息
         */
        public static final String MAP_LEADER="caibin/circle/region-owner/{regionCode}";
        /***
         * 领主设置属性
         */
        public static final String MAP_LEADERSETTING="caibin/circle/region-owner/{regionCode}/setting";

        /**
         * 首页统计信息
         */
        public static final String MAP_MAIN_INFO="/caibin/homepage/statistic/info/{homepageId}";

        /**
         * 首页圈子
         */
        public static final String MAP_MAIN_CIRCLE="caibin/homepage/find/circleState/byleader/{homepageId}";
        /**
         * 附近人
         */
        public static final String MAP_NEARBY="caibin/charge/nearby";
        /**
         * 附近人
         */
        public static final String MAP_NEARBY_ALL="caibin/circle/nearby";
        /**
         * 地图来访
         */
        public static final String MAP_VISITOR="caibin/homepage/visitor/{homepageId}";
        /**
         * 有图有秘密
         */
        public static final String MAP_HISTORY_RED="caibin/charge/{chargeId}";
        /**
         * 图计列表
         */
        public static final String MAP_HISTORY_RED_LIST="caibin/charge/draw/list/{chargeId}";

        /**
         *发布有图有密
         *
         */
        public static final String MAP_PUBLISH="caibin/charge/publish";
        /**
         * 分享有图有秘密
         *
         */
        public static final String MAP_SHARE="/caibin/charge/share/link/{chargeId}";

        /**
         * Has no braced segment, unlike the region-owner paths above, each of which takes
         * {regionCode}. Nothing region-specific is carried in this path.
         */
        public static final String  MAP_ORDERLEADER="caibin/order/pay/region-owner";

        /**
         * A complete address with scheme and host, so unlike the relative paths it needs no base
         * to form a full address.
         */
        public static final String MAP_RELE="http://m.shop.example/static/masterRule.html";

        /**
         * Places {chargeId} before draw, while MAP_HISTORY_RED_LIST places it last. With chargeId
         * 5 the two give caibin/charge/5/draw and caibin/charge/draw/list/5.
         */
        public static final String MAP_DRAW="caibin/charge/{chargeId}/draw";

        /**
         * Shares the region prefix of the LocationAPI paths although it is grouped here, and it
         * takes no braced value.
         */
        public static final String MAP_ALL_CITY="caibin/circle/index/region/all";

    }
    /**
     * ACTIVITY_DETAIL is ACTIVITYS plus one {activityId} segment, so activityId 9 gives
     * caibin/vip/broker/activity/9. The other three paths need no value.
     */
    public static class AgentAPI{
        /**
         * 代理规则,活动列表
         */
        public static final String ACTIVITYS="caibin/vip/broker/activity";

        /**
         * 活动细节
         */
        public static final String ACTIVITY_DETAIL="caibin/vip/broker/activity/{activityId}";

        /**
         * 代理邀请回调
         */
        public static final String INVITE="caibin/vip/broker/invite";

        /**
         * 代理推广图片
         */
        public static final String CODE="caibin/vip/broker/qrcode";

    }
    /**
     * UPLOAD is a single segment with no shared prefix, so the base it is joined to alone decides
     * the rest of the address.
     */
    public static class FileAPI{
        /**
         * 上传文件
         */
        public static final String UPLOAD="uploadFile";
    }
    /**
     * USED and CANCELLATION each take an {id}. CANCELLATION shares the
     * caibin/shop/coupon/mine/info/{id} prefix of MeAPI.CARD_MYCARD_DETAIL, so both take the same
     * id for one coupon.
     */
    public static class QRAPI{
        /**
         * 收款码相关API
         */

        /**
         * 支付
         */

        public static final String PAY="caibin/receivables/pay";
        /**
         * 二维码
         */
        public static final String QECODE="caibin/receivables/qrcode";

        /**
         * 扫码支付(扫码到小程序)
         */
        public static final String SCAN="caibin/scan";

        /**
         * 小程序领取代金券
         */
        public static final String USED="caibin/shop/gift/used/{id}";

        /**
         * 卡券核销撤销订单
         */
        public static final String CANCELLATION="caibin/shop/coupon/mine/info/{id}/cancellation";


    }
    /**
     * PAY_WECHAT, PAY_ALI and PAY_BALANCE differ only in their second segment, and each takes
     * {tradeType}, so one value builds any of them. For example, a tradeType of 2 makes PAY_ALI
     * caibin/alipay/2. PAY_QUERY takes {tradeNo} instead, and PAY_ALI_RESULT takes no value.
     */
    public static class PayAPI{
        /**
         * 微信支付
         */
        public static final String PAY_WECHAT="caibin/wxpay/{tradeType}";

        /**
         * 支付宝支付
         */
        public static final String PAY_ALI="caibin/alipay/{tradeType}";

        /**
         * 支付宝支付结果
         */
        public static final String PAY_ALI_RESULT="caibin/alipay/notify";

        /**
         * 余额支付
         */
        public static final String PAY_BALANCE="caibin/balancepay/{tradeType}";

        /**
         * 查询支付结果(微信支付回调查询)
         */
        public static final String PAY_QUERY="caibin/wxpay/query/{tradeNo}";
    }
    /**
     * Both paths share the vip prefix used by AgentAPI but take no braced value.
     */
    public static class LeaderAPI{
        /**
         * 升级团长
         */
        public static final String LEADER_VIP_UPGRADE="caibin/vip/upgrade";

        /**
         * 团长支付
         */
        public static final String LEADER_VIP_PAY="caibin/vip/pay";
    }
    /**
     * No path here takes a braced value. SHOP_INFO is the prefix that SHOP_EDIT, SHOP_OFFLINE and
     * SHOP_ONLINE each extend by one segment.
     */
    public static class ShopAPI{
        /**
         * 组队信息
         */
        public static final String SHOP_INFO="caibin/shop/mine";
        /**
         * 组队活动
         *
         * 代金券
         */
        public static final String SHOP_COUPON="caibin/shop/coupon/valid";
        /**
         * 我要回馈
         */
        public static final String SHOP_PAY="caibin/shop/pay";
        /**
         * 修改共享，推荐
         */
        public static final String SHOP_EDIT="caibin/shop/mine/edit";
        /**
         * 首页搜索
         */
        public static final String SHOP_SEARCH="caibin/shop/search";
        /**
         * 首页热门
         */
        public static final String SHOP_HOT="caibin/shop/hot";
        /**
         *使用码核销
         */

        public static final String SHOP_USED="caibin/shop/coupon/receive/used";
        /**
         * 下线
         */
        public static final String SHOP_OFFLINE="caibin/shop/mine/offline";
         /**
         * 上线
         */
        public static final String SHOP_ONLINE="caibin/shop/mine/online";
    }
    /**
     * None of these paths takes a braced value. MALL_GOOD_RECORD starts with a different first
     * segment from the rest, and MALL_ORDER_TEAM and MALL_ORDER_PERSON sit under the mine segment
     * rather than mall.
     */
    public static class MallAPI{
        /**
         * 超级搜索
         */
        public static final String MALL_SUPER_SEARCH="caibin/mall/super/search";
        /**
         * 商城商品领取
         */
        public static final String MALL_GOOD_RECORD="taobao/taobaoke/record";

        /**
         * 直接登录我的淘宝
         */
        public static final String MALL_USER_SEARCH="caibin/mall/index/product/user/search";

        /**
         * 淘宝首页banner位
         */
        public static final String MALL_BANNER="caibin/mall/index/banner";
        /**
         * 导航栏
         */
        public static final String MALL_CATEGORY="caibin/mall/index/category/list";
        /**
         * 导航栏商品列表
         */
        public static final String MALL_GOOD_LIST="caibin/mall/index/product/list";
        /**
         * 商品详情
         */
        public static final String  MALL_GOOD_DETAIL="caibin/mall/index/product/detail";
        /**
         * 商平优惠信息
         */
        public static final String MALL_GOOD_PROMOTION="caibin/mall/promotion/info";
        /**
         * 商品到信息
         */
        public static final String MALL_GOOD_CHECK="caibin/mall/product/check";
        /**
         * 团队内购
         */
        public static final String MALL_ORDER_TEAM="caibin/mine/order/team";

        /**
         * 个人内购
         */
        public static final String MALL_ORDER_PERSON="caibin/mine/order/list";
    }
    /**
     * MESSAGE_CATEGORY holds the only braced value here and starts with a slash. Its other
     * segments match MESSAGE_PAY and MESSAGE_NOTICI, so a category of pay yields MESSAGE_PAY's
     * text plus a leading slash.
     */
    public static class MessageAPI{
        /**
         * 消息中心
         */
        public static final String MESSAGE_INDEX="caibin/message/index";

        /**
         * 类型消息
         */
        public static final String MESSAGE_CATEGORY="/caibin/message/{category}";

        /**
         * 应付统计消息
         */
        public static final String MESSAGE_PAY="caibin/message/pay";

        /**
         * 收支通知
         */
        public static final String MESSAGE_NOTICI ="caibin/message/notice";
    }
    /**
     * MERCHANT_APPLY ends in a slash and is the prefix that MERCHANT_AUDIT, MERCHANT_SELECT_SHOP,
     * MERCHANT_PHOTO and MERCHANT_PAY extend. MERCHANT_COUPON_LIST and MERCHANT_ORDER_MANGER both
     * take {status}. MERCHANT_COUPON_OPERATE is MERCHANT_COUPON_EDIT plus one {operate} segment.
     */
    public static class MerchantAPI{
        /**
         * 商家入住的相关支付
         * rule_type
         * notice 入住须知
         * reward 商家奖励
         * act 活动规则
         * cash 提现规则
         * online 商家上线规则
         * home_introduce 简介
         * home_notice 公告
         * coupon_introduce 券的介绍
         * coupon_notice 使用须知
         *
         */
        public static final String MERCHANT_AUDIT="caibin/shop/apply/photo/audit";
        /**
         * 判断启用那个控件
         */
        public static final String MERCHANT_SELECT_SHOP="caibin/shop/apply/select/{type}";
        /**
         * 填写商家照片
         */
        public static final String MERCHANT_PHOTO="caibin/shop/apply/photo";
        /**
         * 填写入住材料
         */
        public static final String MERCHANT_APPLY="caibin/shop/apply/";

        /**
         * 开通商家支付
         */
        public static final String MERCHANT_PAY="caibin/shop/apply/pay";
        /**
         * 商家主页
         */
        public static final String MERCHANT_HOME="caibin/shop/home/{id}";
        /**
         * 商家优惠券
         */
        public static final String MERCHANT_COUPON_LIST="caibin/shop/coupon/order/{status}";
        /**
         * 商家优惠券细节
         */
        public static final String MERCHANT_COUPON_DETAIL="caibin/shop/coupon/{id}/details";
        /**
         * 商家的统计数据
         */
        public static final String MERCHANT_STATISTICS="caibin/shop/coupon/statistics";
        /**
         *批量操作
         */
        public static final String MERCHANT_COUPON_OPERATE="caibin/shop/coupon/edit/{operate}";
        /**
         *修改商家介绍
         */

        public static final String MERCHANT_EDIT="caibin/shop/home/edit";
        /**
         *修改商家优惠券
         */
        public static final String MERCHANT_COUPON_EDIT="caibin/shop/coupon/edit";
        /**
         * 商家经营券种
         */
        public static final String MERCHANT_COUPON_CATEGORY="caibin/shop/coupon/category";

        /**
         * 附近商家
         */
        public static final String MERCHANT_NEAR="caibin/shop/near/map";

        /**
         * 附近商家列表
         */
        public static final String MERCHANT_LIST="caibin/shop/near/list";
        /**
         * 订单管理
         */
        public static final String MERCHANT_ORDER_MANGER="caibin/shop/coupon/manger/{status}";
        /**
         * 退款订单结果
         */
        public static final String MERCHANT_ORDER_REFUNED="caibin/shop/coupon/refuned/details";
    }
    /**
     * CARD_MYCARD_DETAIL is the prefix of CARD_MYCARD_QRCODE and CARD_MYCARD_QUERY. With id 12
     * they give caibin/shop/coupon/mine/info/12, then /12/qrcode and /12/cancellation/query.
     * MINE_STATISTICS and MINE_BANLANCE start with a slash and a different first segment from the
     * rest.
     */
    public static class MeAPI{
        /**
         * 意见反馈
         */
        public static final String SHARE_REFER="caibin/mine/share/refer";
        /**
         * 意见反馈的邮箱设置
         */
        public static final String SETTING_INDEX="caibin/mine/setting/index";

        /**
         * 获取存储空间上传签名
         */
        public static final String SHARE_REFER_IMAGE="caibin/mine/share/refer/image";
        /**
         * 淘宝小二信息
         * 获取查询提现方式
         */
        public static final String WITHDRAW_INFO="caibin/mine/draw/info";
        /**
         *
         *验证码
         */

        public static final String WITHDRAW_SMS="caibin/mine/draw/send-code";

        /**
         * 支付宝绑定
         */
        public static final String BIND_ALIPAY="caibin/mine/draw/bindAlipay";
        /**
         * 图鸟信息
         */
        public static final String MINE_INVITE="caibin/mine/invite";
        /**
         *提现申请
         */
        public static final String APPLY_WITHDRAW="caibin/mine/draw/apply";
        /**
         * 微信获取改名接口
         */
        public static final String UPDATE_INFO="caibin/mine/index/user/update";
        /**
         * 微信获取接口
         */
        public static final String USER_INFO="caibin/mine/index/info";

        /**
         * 用户中心
         */
        public static final String USERCENTER_INFO="caibin/mine/index/data";

        /**
         * 我的卡券
         */
        public static final String CARD_MYCARD="caibin/shop/coupon/mine/{status}";
        /**
         * /我的卡券详情
         */
        public static final String CARD_MYCARD_DETAIL="caibin/shop/coupon/mine/info/{id}";
        /**
         * 查看核销码
         */
        public static final String CARD_MYCARD_QRCODE="caibin/shop/coupon/mine/info/{id}/qrcode";
        /**
         * pd统计数据
         */
          public static final String TEST_HTML="http://test.m.shop.example/profitData?uuid=";
        /**
         * Like TEST_HTML, this complete address ends in an empty uuid query parameter, so a uuid
         * appended to the string becomes its value. Appending abc, for example, makes it end in
         * ?uuid=abc.
         */
        public static final String PD_HTML="http://m.shop.example/profitData?uuid=";
        /**
         * 我的卡券退款
         */
        public static final String CARD_MYCARD_REFUND="caibin/shop/coupon/refund";
        /**
         * 我的卡券查询提现状态
         */
        public static final String CARD_MYCARD_QUERY="caibin/shop/coupon/mine/info/{id}/cancellation/query";
        /**
         *流水数据
         */
        public static final String BILL_LIST="caibin/user/bill/list";

        /**
         *分享统计
         */
        public static final   String INVITE_STATISTICS ="caibin/mine/invite/statistics";


        /**
         * 我的统计
         */
        public static final String MINE_STATISTICS="/cms/mine/future/statistics";

        /**
         * 我的余额
         */
        public static final String MINE_BANLANCE="/cms/mine/banlance";

        /**
         * 账户区域
         */
        public static final String USER_FINANCE="caibin/mine/user/finance";
    }
}
