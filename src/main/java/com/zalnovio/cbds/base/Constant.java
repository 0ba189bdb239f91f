/*
 * Groups app-wide constants into nested interfaces. Conn holds hosts, app names, type and platform
 * codes, and notification labels. Net.Heard holds names of values sent with requests, Key holds
 * string keys, and Value holds home action codes. Store.Api holds server endpoint paths, where
 * each segment in braces is a placeholder. Fields of an interface are implicitly public static
 * final, so every value here is a compile-time constant and is copied into each class that uses
 * it.
 */
package com.zalnovio.cbds.base;

public interface Constant {

    /**
     * 连接的参数
     */
    interface Conn {

        //H5 Android IOS
        String ORDER = "https://mall.app-host.example/";
        String ORDER2 = "http://203.0.113.1:9090/";
        String ORDER3 = "http://192.168.1.24:9099/";

        String Android = "Android";
        String APK = "apk";

        String PHOTO = "photo";
        String IMGS = "IMGS";
        String COUPON = "coupon";
        String GIFT = "gift";
        String NHData = "NHData";

        /**
         * Result code for success, zero.
         */
        int SUCCESS_CODE = 0;

        /**
         * The simplified and traditional Chinese app names are the same string.
         */
        String APP_NAME_CN_ZH = "彩缤生活";
        String APP_NAME_CN_TW = "彩缤生活";
        String APP_NAME_EN = "caibinlife";
        /**
         * UTF-8 charset name. DOWNLOAD_NAME, the next constant, is joined at compile time from
         * APP_NAME_EN, a dot and APK, giving caibinlife.apk.
         */
        String ENCODNIG_UTF8 = "utf-8";

        //下载的名字
        String DOWNLOAD_NAME = APP_NAME_EN + "." + APK;

        /**
         * Server base for test requests; RELEASE_URL below is the release counterpart.
         */
        String DEBUG_URL = "https://test.api.app-host.example";

        String RELEASE_URL = "https://app.app-host.example/";
        /**
         * Display labels for three map apps.
         */
        String TENCENT_MAP = "腾讯地图";
        String GAODE_MAP = "高德地图";
        String BAIDU_MAP = "百度地图";
        /**
         * PDD and JD hold the same mall host as ORDER.
         */
        String PDD = "https://mall.app-host.example/";
        String JD = "https://mall.app-host.example/";

        //TODO 测试经纬度
        String TEST_LAT = "28.662298";
        /**
         * The test coordinates are strings, so callers must parse them before any numeric use.
         */
        String TEST_LNG = "115.815426";
        //TODO 测试区域码
        String TEST_REGION_CODE = "360113";
        //首页事件
        String EVENT_NO_EVENT = "0";
        /**
         * Home event codes are strings from "0" to "3", with EVENT_NO_EVENT meaning no action.
         */
        String EVENT_INSIDE = "1";
        String EVENT_WEAPP = "2";
        String EVENT_H5 = "3";

        /**
         * 状态
         * STATUS_VALID 有效
         * STATUS_IN_VALID 无效
         */
        String STATUS_VALID = "1";
        /**
         * Status flags are strings, so they must be compared with equals, not ==.
         */
        String STATUS_IN_VALID = "0";

        /**
         * 不同客户端平台号
         * PLATFORM_H5 M端
         * PLATFORM_IOS IOS
         * PALTFORM_ANDROID Android
         */
        String PLATFORM_H5 = "0";
        /**
         * PLATFORM_WEAPP adds a fourth platform number, "3", beyond the three listed above.
         */
        String PLATFORM_IOS = "1";
        String PALTFORM_ANDROID = "2";
        String PLATFORM_WEAPP = "3";

        /**
         * 优惠卷列表
         * TYPE_PREFERIED 优惠卷 0
         * TYPE_TB 淘宝 2
         * TYPE_JD 京东 3
         * TYPE_PDD 拼多多 4
         * TYPE_GOLD_AD 广告 5
         */
        String TYPE_PREFERIED = "0";
        /**
         * TYPE_COUPON takes "1", the gap in the listed codes, so the list types run "0" to "5"
         * with no duplicates.
         */
        String TYPE_TB = "2";
        String TYPE_JD = "3";
        String TYPE_PDD = "4";
        String TYPE_COUPON = "1";
        String TYPE_GOLD_AD = "5";

        /**
         * 业务类型
         */
        String BUSINESS_TYPE_COUPON = "0";
        /**
         * Business types run "0" to "4" and differ from the list types. For example, TB is "2" as
         * TYPE_TB but "1" as BUSINESS_TYPE_TB, so the two sets cannot be swapped.
         */
        String BUSINESS_TYPE_TB = "1";
        String BUSINESS_TYPE_JD = "2";
        String BUSINESS_TYPE_PDD = "3";
        String BUSINESS_TYPE_H5 = "4";

        /**
         * 平台和首页必须保持一致
         */
        String HOME_TYPE_COUPON = "0";
        /**
         * Each HOME_TYPE value equals the BUSINESS_TYPE value with the same suffix, as the comment
         * above requires. Changing one side means changing the other.
         */
        String HOME_TYPE_TB = "1";
        String HOME_TYPE_JD = "2";
        String HOME_TYPE_PDD = "3";
        String HOME_TYPE_H5 = "4";

        /**
         * 平台名字
         */
        String NAME_JD = "京东";
        /**
         * Display names that go with the JD, PDD and TB codes above.
         */
        String NAME_PDD = "拼多多";
        String NAME_TB = "淘宝";

        /**
         * 下载通知
         */
        String DOWNLOADING = "下载中";
        /**
         * Notification id and name pairs: "app" with the download label, and "message" with the
         * home message label.
         */
        String NOTIFICATION_O_ID = "app";
        String NOTIFICATION_O_NAME = "APP 下载";
        String NOTIFICATION_O_NEW_MESSAGE = "首页消息通知";
        String NOTIFICATION_O_MESSAGE = "message";

        /**
         * 数据保存的键
         */
        String SIZE = "SIZE";
        /**
         * Keys for storing a size and a position; each key string matches its constant name.
         */
        String POSITION = "POSITION";
    }

    /**
     * 网络访问的配置参数
     */
    interface Net {

        /**
         * Names of values sent with requests: device and install ids, access token and
         * coordinates.
         */
        interface Heard {
            String DEVICE_ID = "deviceId";
            String UUID = "uuid";
            String ACCESS_TOKEN = "accessToken";
            String LAT = "lat";
            String LNG = "lng";
            /**
             * The key string for IS_NET is Activity_Name, not the constant's own name.
             */
            String IS_NET = "Activity_Name";
        }
    }

    /**
     * KEY
     */
    interface Key {

        /**
         * Generic keys for ids, a boolean, a menu string and lists. Each string matches its
         * constant name, so keys stay unique as long as the names do.
         */
        String INT_ID = "INT_ID";
        String INT_ID_2 = "INT_ID_2";
        String STR_ID_2 = "STR_ID_2";

        String INT_ID_3 = "INT_ID_3";
        String STR_ID = "STR_ID";
        String LONG_ID = "LONG_ID";
        String BOOLEAN_ID = "BOOLEAN_ID";
        String MENU_STR = "MENU_STR";

        String STR_LIST_1 = "STR_LIST_1";
        String STR_LIST_2 = "STR_LIST_2";
        String TYPE = "TYPE";

        //TODO  优惠卷信息
        String ACTION_COUPON_INFO = "ACTION_COUPON_INFO";
        String ACTION_STORE_INFO_ID = "ACTION_STORE_INFO_ID";

        //创建订单
        String ACTION_AFFIRM_ORDER = "ACTION_AFFIRM_ORDER";

         // 首页商品ID
        String ACTION_GOODS_ID = "ACTION_GOODS_ID";

        //首页京东或者拼多多
        String ACTION_JD_OR_PDD = "ACTION_JD_OR_PDD";

        //导航的经纬度和地址
        String ACTION_NAVIGATION_LAT = "ACTION_NAVIGATION_LAT";
        /**
         * The destination is passed as three separate keys: latitude, longitude and address.
         */
        String ACTION_NAVIGATION_LNG = "ACTION_NAVIGATION_LNG";
        String ACTION_NAVIGATION_ADDRESS = "ACTION_NAVIGATION_ADDRESS";

        String ACTION_GIFT_ID = "ACTION_GIFT_ID";
    }

    /**
     * 首页跳转的动作
     * DISCOUNT 优惠
     * GIFT 礼品
     * coupon 特惠 列表
     * jd 京东列表
     * pdd 拼多多列表
     * tb 淘宝列表
     */
    interface Value {

        /**
         * Codes overlap across groups. ACTION_ING and ACTION_JD are both 1; ACTION_CLOSE,
         * ACTION_PDD and GIFT are all 2; ACTION_TB and DISCOUNT are both 3. A code therefore only
         * has meaning together with the group it came from.
         */
        int ACTION_COUPON = 0;
        int ACTION_ING = 1;
        int ACTION_CLOSE = 2;
        int ACTION_JD = 1;
        int ACTION_PDD = 2;
        int ACTION_TB = 3;
        int DISCOUNT = 3;
        int GIFT = 2;
        /**
         * ACTION_RECOMMEND is the string "-1", unlike the int codes around it.
         */
        String ACTION_RECOMMEND  = "-1";
        int ACTION_USERS = 2433;
        int ACTION_PLAZA = 2534;
        int ACTION_SHOP_GIFT = 4388;
        int ACTION_SHOP_GOODS = 4399;

        /**
         * 最新商品，还有区域内的
         */
        String LATEST = "latest";
        /**
         * LATEST and NEARBY hold the lowercase words themselves.
         */
        String NEARBY = "nearby";

    }

    /**
     * 后台接口
     */
    interface Store {

        /**
         * Paths have no leading slash and are appended to a server base. Each segment in braces is
         * replaced per request; for example, GIFT_QR with id 7 becomes caibin/shop/gift/qrcode/7.
         */
        interface Api {

            //付款
            String ALI_PAY = "caibin/alipay/{tradeType}";
            /**
             * The pay paths fill tradeType, except ALI_PAY2, which takes nothing, and WECHAT_PAY2,
             * which takes a tradeNo.
             */
            String CB_PAY = "caibin/balancepay/{tradeType}";
            String ALI_PAY2 = "caibin/alipay/notify";
            String WECHAT_PAY = "caibin/wxpay/{tradeType}";
            String WECHAT_PAY2 = "caibin/wxpay/query/{tradeNo}";

            //订单
            String ORDER_LIST = "api/all/order/list";

            //优惠卷
            String PDD_GOODS = "api/pdd/goods/list";
            /**
             * The goods list and details paths sit under api/ rather than caibin/.
             */
            String PDD_GOODS_INFO = "api/pdd/goods/details";
            String TB_GOODS = "api/tb/goods/list";
            String JD_GOODS = "api/jd/goods/list";
            String JD_GOODS_INFO = "api/jd/goods/details";
            String QR_CODE = "caibin/caibingo/qrcode";

            //二维码
            String GIFT_QR = "caibin/shop/gift/qrcode/{id}";
            /**
             * GIFT_QR and each gift path here except DISCOUNT_LIST take the gift id as {id}.
             */
            String GIFT_DETAILS = "caibin/shop/gift/revice/details/{id}";
            String GIFT_INFO = "caibin/shop/gift/details/{id}";
            String GIFT_INFO2 = "caibin/shop/gift/details/statistics/{id}";
            String GIFT_QUERY = "caibin/shop/gift/cancellation/query/{id}";
            String DISCOUNT_LIST = "caibin/shop/gift/mine/gift/list";
            String GIFT_USED = "caibin/shop/gift/used/{id}";

            /**
             * 广告
             */
            String BANNER = "caibin/banner/{platform}/{type}";
            /**
             * BANNER fills {platform} and {type}. With PALTFORM_ANDROID "2" and type "0" it
             * becomes caibin/banner/2/0, while BANNER2 fills only a banner id.
             */
            String BANNER2 = "caibin/banner/click/{bannerId}";
            String WITHDRAWAL_RECORD = "caibin/withdrawal/record";

            /**
             * 上传
             */
            String UPLOAD = "uploadFile";
            String CB_BANNER = "caibin/mall/index/banner";

            /**
             * 商家列表
             */
            String SHOP_LIST = "caibin/mine/broker/shop/list";
            String OPEN_SHOP = "caibin/shop/optimize/openShop";
            String APPLY = "caibin/shop/optimize/shop/apply";
            String SHOP_MANGER = "caibin/shop/optimize/shopManger";

            /**
             * 商家页面
             */
            String SHOP_HOME = "caibin/shop/home/{id}";
            String SHOP_PLAZA = "caibin/shop/charge/shopList";

            String USER_INFO = "caibin/mine/index/info";
            /**
             * SHOP_CLASSIFY and COUPONS embed the shop id, while SHOP_COUPONS has no placeholder.
             */
            String SHOP_CLASSIFY = "caibin/shop/index/{shopId}/coupons";
            String SHOP_COUPONS = "caibin/shop/index/coupons";
            String SHOP_COUPONS2 = "caibin/shop/seckill/product/list";
            String COUPONS = "caibin/shop/index/{shopId}/hot/coupons";

            /**
             * 秒杀
             */
            String SEC_KILL_CREATE = "caibin/shop/seckill/create";
            String SEC_KILL_SHOP_LIST = "caibin/shop/seckill/shop/seckill/list/{shopId}";
            /**
             * SEC_KILL_NOTIFY and PRODUCT_SKU put a placeholder straight after a word with no
             * slash. For example, PRODUCT_SKU with id 5 becomes caibin/shop/seckill/product/sku5.
             */
            String SEC_KILL_NOTIFY = "caibin/shop/seckill/notify{couponId}/{seckillId}";
            String PRODUCT_SKU = "caibin/shop/seckill/product/sku{id}";

            /**
             * 优惠卷信息
             */
            String COUPON_INFO = "caibin/shop/coupon/{id}/details";
            String PREFERENTIAL = "caibin/shop/coupon/preferential";
            String COUPON_BUY = "caibin/shop/coupon/buy";
            String COUPON_SEARCH = "caibin/shop/coupon/search";


            String NEARBY = "caibin/circle/nearby";
            /**
             * RECOMMEND_PAGE ends with a slash, unlike the other paths, so text appended to it
             * starts a new segment.
             */
            String RECOMMEND_PAGE = "caibin/shop/coupon/recommend/page/";

            /**
             * 商城商品
             */
            String PRODUCT = "caibin/mall/home/product";
            String PRODUCT_NEAR = "caibin/mall/home/product/near";

            /**
             * 附近链接
             */
            String SHOP_USER_LIST = "caibin/shop/charge/shopUserList";
            String SELECTED = "caibin/shop/coupon/selected";
            String TOP_CATEGORY = "caibin/shop/coupon/top-category";
            String LOCATION = "caibin/map/location";


            /**
             * 办卡相关信息
             */
            String CART_SHOP_MEMBER_CARD ="caibin/shop/memberCard/cartShopMemberCard";
            String MEMBER_DETAIL="caibin/shop/memberCard/memberDetail";
            String MEMBER_USER_DETAIL="caibin/shop/memberCard/memberUserDetail";
            String RECEIVE_MEMBER_CARD="caibin/shop/memberCard/receiveMemberCard";
            String MEMBER_DETAIL_BY_USER="caibin/shop/memberCard/memberDetailByUser";
            String MINE_MEMBER_CARD_LIST="caibin/shop/memberCard/mine/memberCardList";
            String MEMBER_CARD_GIFT_LIST="caibin/shop/memberCard/mine/memberCardGiftList/{cardId}";
            /**
             * GIFT_RECEIVE and CLOSE_GIFT take an id, and DETAILS_USER takes a status.
             */
            String GIFT_RECEIVE = "caibin/shop/gift/receive/{id}";
            String SELECT_GIFT_LIST = "caibin/shop/memberCard/select/gift/list";
            String GIFT_USER = "caibin/shop/gift/details/user";
            String CLOSE_GIFT = "caibin/shop/gift/end/{id}";
            String DETAILS_USER = "caibin/shop/gift/mine/{status}";
            String DISCOUNT_GIFT = "caibin/shop/gift/discount/gift";
            String ADD_GIFT = "caibin/shop/gift/addOrEdit";
            String GIFT_PAGE = "caibin/shop/gift/giftPage";

            //************** 核销
            String CLERK_ADD="caibin/shop/clerk/add";
            String CLERK_LIST="caibin/shop/clerk/list";
            String CLERK_OPERATION="caibin/shop/clerk/operation";
            /**
             * Clerk details and delete fill {id}, while add, list and operation take none.
             */
            String CLERK_DETAILS ="caibin/shop/clerk/details/{id}";
            String CLERK_DELETE ="caibin/shop/clerk/delete/{id}";

         /***************后台分销查询个人数据接口**********************/
            String SALE_MAN_QR_CODE = "caibin/mine/broker/broker/invite/saleMan/qrcode";
            String RECOME_INFO = "caibin/mine/broker/recome/info";
            String SALESMAN_STATISTICS = "caibin/mine/broker/business/user/statistics";
            String DELETE_USER = "caibin/mine/broker/business/delete/user";
            String INVITE_LIST = "caibin/mine/broker/invite/list";
            String INVITE_COUNT = "caibin/mine/broker/invite/count";
            String CIRCLE_LIST = "caibin/mine/broker/circle/list";
            /**
             * The circle and broker count paths fill {category}.
             */
            String CIRCLE_COUNT_CATEGORY = "caibin/mine/circle/count/{category}";
            String CIRCLE_DETAIL = "caibin/mine/circle/detail";
            String TEAM_CENTRE_STATISTICS = "caibin/mine/broker/teamCentre/statistics";
            String TRIAL_CIRCLE_LIST = "caibin/mine/broker/trialCircle/list";
            String BROKER_COUNT_CATEGORY = "caibin/mine/broker/count/{category}";
            String EARNINGS_REPORT = "caibin/mine/broker/earnings/report";
            String BROKER_DETAIL = "caibin/mine/broker/detail";
            String SALESMAN_LIST = "caibin/mine/broker/business/user/list";
            String BROKER_PAY = "caibin/mine/broker/pay";
            String BROKER_QRCODE = "caibin/mine/broker/recommend/broker/qrcode";
            String SALESMAN_APPLY = "caibin/mine/broker/broker/salesman/apply";
            String SALESMAN_AUDIT = "caibin/mine/broker/broker/salesman/audit";

            /***************工具**********************/
            String TOOL_PRICE = "caibin/shop/marketing-tool/price";
            String TOOL_BUY = "caibin/shop/marketing-tool/buy";

            /***************待办事项**********************/
            String USER_TODO = "caibin/todo";

            String USER_STATISTICS = "caibin/shop/coupon/statistics";
            String BILL_LIST = "caibin/user/bill/list";
            String VIP_CARD_ADD_OR_EDIT = "caibin/shop/memberCard/addOrEdit";
            /**
             * VIP_CARD_LIST holds the same path as SELECT_GIFT_LIST.
             */
            String VIP_CARD_LIST = "caibin/shop/memberCard/select/gift/list";
            /**
             * 红包
             */
            String MAP_PUBLISH = "caibin/promote/publish";
            /**
             * Each promote path except MAP_PUBLISH takes {id}, and RED_UNLIKE adds /cancel to the
             * RED_LIKE path.
             */
            String RED_LIKE = "caibin/promote/{id}/like";
            String RED_UNLIKE = "caibin/promote/{id}/like/cancel";
            String RED_RECEIVED = "caibin/promote/{id}/received";
            String TAKEOUT = "caibin/promote/{id}/takeout";
        }
    }
}
