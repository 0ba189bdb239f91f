/*
 * Compile-time constants shared across the app: page and image addresses, third-party app IDs,
 * page sizes and countdowns, map extra keys, request and result codes, and intent keys. As static
 * final primitives and strings, they are inlined into each class that reads them, so changing a
 * value needs those classes recompiled.
 */
package com.zalnovio.cdbs.common;

/**
 * Description:常量
 */

public class Constants {
    /***
     * Api
     *
     * */
    public static final String URL_hint = "http://m.app.example/static/UserProtocol.html";
    public static final String URL_PRIVACY = "http://m.app.example/static/privacy_agreement.html";
    /**
     * An OAuth authorize request with response_type=token, so the access token comes back in the
     * redirect rather than through a code exchange.
     */
    public static final String ALI_URL = "https://oauth.taobao.com/authorize?response_type=token&client_id=YOUR_TAOBAO_APP_KEY&state=1212&view=wap";
    public static final String WX_APPLET_ID = "YOUR_WX_APPLET_ID";
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String HeadImage = "http://static.app.example/0405257d159c3c1af7a114668e581f63.png";
    public static final String MapURL = "http://free.app.example/";
    public static final int MAX_SELETABLE = 6;//最大选择个数
    //网络请求
    public static final int LOAD_MORE_COUNT = 10;//分页个数
    public static final int RED_PAPER_SECOND = 5;//启动页红包倒数秒数
    public static final int PHONE_CODE_FREEZE_SECOND = 90;//验证码冻结秒数


    public static final String NET_WORK_NOT_OPEN = "暂无网络连接";//网络b不可用提示语
    public static final String MapGifImage = "http://static.app.example/27a6fcb86e7b2129636eccd775a280c2.gif";//地址动画
    public static final String MAP_LAT = "lat";//纬度
    public static final String MAP_LNG = "lng";//经度
    public static final String MAP_DESTINATION = "destination";//目的地

    /**
     * code
     */
    public static final int REQUEST_MAP_SELECTOR_CODE = 1010;//地图选点返回值
    /**
     * The map codes 1010 to 1014 are kept distinct so a caller comparing request or result codes
     * can tell which screen returned.
     */
    public static final int REQUEST_MAP_SEARCH_CODE = 1011;//地图搜索返回值
    public static final int RESPONSE_MAP_SEARCH_CODE = 1012;//地图搜索回应值
    public static final int RESPONSE_MAP_SELECTOR_CODE = 1013;//地图选择回应值
    public static final int LEADER_SELECT_CODE = 1014;//代言人选择回应值
    /**
     * PHONE_CODE_SCENE_LOGIN and THIRD_PARTY_WECHAT both equal 1 but belong to separate
     * comparisons, so they must not be used in place of each other.
     */
    public static final int PHONE_CODE_SCENE_LOGIN = 1;//登录发送验证码
    public static final int THIRD_PARTY_QQ=0;//qq登录
    public static final int THIRD_PARTY_WECHAT=1;//微信登录
    public static final int PERMISSION_REQUEST=100;//权限提示会话框返回值
    public static final int REQUEST_CAMERA_IMAGES_CODE=101;//照片返回值
    public static final int REQUEST_CAMERA_VIDEO_CODE=102;//录像返回值
    public static final int PERMISSION_ERROY_CODE=103;//拒绝权限并勾选不在提示
    public static final int VIDEO_TRIM_REQUEST_CODE=104;//视频剪辑请求

    /**
     * intent key
     */
    public static final String JUMP_BUNDLE = "JUMP_BUNDLE";
    public static final String VIDEO_PATH_KEY = "video-file-path";//视频地址


}
