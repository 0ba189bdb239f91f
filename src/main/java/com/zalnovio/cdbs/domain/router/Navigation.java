/*
 * Routes the app's screens by path through ARouter. Each static method builds a Postcard for one
 * fixed path, attaches its arguments as extras under fixed keys, and dispatches it, mostly from
 * the activity that ActivityUtils reports at the top of the stack. Methods returning Fragment use
 * the same lookup to create a fragment for embedding instead of starting a screen. urlNavigation
 * routes arbitrary address strings and falls back to navigateToWeb's web page route when routing
 * throws, and the login methods share setEvent to carry an optional IInterceptEvent. The class
 * keeps no state, and every call fetches the ARouter singleton afresh, so ARouter must already be
 * initialised.
 */
package com.zalnovio.cdbs.domain.router;

import android.net.Uri;
import android.text.TextUtils;

import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.zalnovio.cdbs.domain.bean.response.circle.Circle;
import com.zalnovio.cdbs.domain.bean.response.location.City;
import com.zalnovio.cdbs.domain.bean.response.map.PayRedPaperInfo;
import com.zalnovio.cdbs.domain.bean.response.map.RedListBean;
import com.zalnovio.cdbs.domain.bean.response.merchant.MechantCouponDetailBean;
import com.zalnovio.cdbs.domain.bean.response.qr.ScanQrBean;
import com.zalnovio.cdbs.domain.bean.response.user.UserInfo;
import com.zalnovio.cdbs.domain.event.IInterceptEvent;
import com.zalnovio.cdbs.domain.event.InterceptJumpEvent;
import com.zalnovio.libs.third.sharelib.ThirdPartyLoginInfo;

/**
 * Has only static methods and no fields. Each method's path string and extra keys form the
 * contract with the receiving screen, which reads values by those exact keys, so renaming a key
 * here needs the same change on the receiving side.
 */
public class Navigation {
    /**
     * Delegates with null options, the same as the routes below that never set transition options.
     */
    public static void urlNavigation(String toUrl, String title) {
        urlNavigation(toUrl, title, null);
    }

    public static void urlNavigation(String toUrl, String title, ActivityOptionsCompat optionsCompat) {
        // Null or empty addresses are dropped silently, so neither the route nor the web fallback
        // runs.
        if (TextUtils.isEmpty(toUrl)) {
            return;
        }
        // The title is used only by the fallback below; when routing succeeds, the target receives
        // just what the parsed URI carries.
        try {
            ARouter.getInstance()
                    .build(Uri.parse(toUrl))
                    .withOptionsCompat(optionsCompat)
                    .navigation(ActivityUtils.getTopActivity());
        } catch (Exception ignored) {
            // Not a routable path: fall back to opening it as a web page
            navigateToWeb(toUrl, title, optionsCompat);
        }
    }

    public static void navigateToWeb(String url, String title) {
        navigateToWeb(url, title, null);
    }

    public static void navigateToWeb(String url, String title, ActivityOptionsCompat optionsCompat) {
        // Unlike navigateToAliBcWeb, an empty url stops here before any route is built.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Opens the shared web page route; the target reads the address under url and its heading
        // under title.
        ARouter.getInstance()
                .build("/web/common")
                .withOptionsCompat(optionsCompat)
                .withString("url", url)
                .withString("title", title)
                .navigation(ActivityUtils.getTopActivity());
    }

    /**
     * No emptiness check here, so a null or empty url still opens the route with that value under
     * couponUrl.
     */
    public static void navigateToAliBcWeb(String url) {
        ARouter.getInstance()
                .build("/web/alibc")
                .withString("couponUrl", url)
                .navigation(ActivityUtils.getTopActivity());
    }

    /**
     * Replays a deferred jump: both the path and the bundle come from the event, and the bundle is
     * nested under JUMP_BUNDLE rather than merged, so the target must unwrap it from that key.
     */
    public static void navigateToEvent(InterceptJumpEvent event) {
        ARouter.getInstance().build(event.getPath())
                .withBundle("JUMP_BUNDLE", event.getBundle())
                .navigation(ActivityUtils.getTopActivity());
    }

    /**
     * Takes a NavCallback and transition options, so the caller can react once the guide is
     * reached.
     */
    public static void navigateToWelcomeGuide(ActivityOptionsCompat optionsCompat, NavCallback navCallback) {
        ARouter.getInstance().build("/welcome/guide")
                .withOptionsCompat(optionsCompat)
                .navigation(ActivityUtils.getTopActivity(), navCallback);
    }

    /**
     * Behaves the same as navigateToLoginPhone: same path, same optional event, no other extras.
     */
    public static void navigateToLogin(IInterceptEvent event) {
        setEvent(ARouter.getInstance().build("/login/phone"), event)
                .navigation(ActivityUtils.getTopActivity());
    }

    /**
     * Bind variant of phone login: besides the optional event, it carries the third-party profile
     * under third and the login kind under loginType.
     */
    public static void navigateToLoginBind(IInterceptEvent event, ThirdPartyLoginInfo third, String loginType) {
        setEvent(ARouter.getInstance().build("/login/phone/bind"), event)
                .withParcelable("third", third)
                .withString("loginType", loginType)
                .navigation(ActivityUtils.getTopActivity());
    }

    /**
     * Kept as a separate method with the same body as navigateToLogin, so editing one does not
     * change the other.
     */
    public static void navigateToLoginPhone(IInterceptEvent event) {
        setEvent(ARouter.getInstance().build("/login/phone"), event)
                .navigation(ActivityUtils.getTopActivity());
    }

    /**
     * Uses the same three keys, openId, thirdParty and thirdPartyInfo, as
     * navigateToLoginCodeWithThirdInfo, so a change to one key name must be made in both.
     */
    public static void navigationToLoginPhoneWithThirdInfo(
            String thirdParty, String openId, ThirdPartyLoginInfo thirdPartyInfo, IInterceptEvent event) {
        setEvent(ARouter.getInstance().build("/login/phone"), event)
                .withString("openId", openId)
                .withString("thirdParty", thirdParty)
                .withParcelable("thirdPartyInfo", thirdPartyInfo)
                .navigation(ActivityUtils.getTopActivity());
    }

    /**
     * The user argument travels under the phone key to the code entry page.
     */
    public static void navigateToLoginCode(String user, IInterceptEvent event) {
        setEvent(ARouter.getInstance().build("/login/code"), event)
                .withString("phone", user)
                .navigation(ActivityUtils.getTopActivity());
    }

    /**
     * The event is attached first through setEvent, then the phone and the three third-party
     * extras are chained onto that same postcard.
     */
    public static void navigateToLoginCodeWithThirdInfo(
            String user, String thirdParty, String openId, ThirdPartyLoginInfo thirdPartyInfo, IInterceptEvent event) {
        setEvent(ARouter.getInstance().build("/login/code"), event)
                .withString("phone", user)
                .withString("openId", openId)
                .withString("thirdParty", thirdParty)
                .withParcelable("thirdPartyInfo", thirdPartyInfo)
                .navigation(ActivityUtils.getTopActivity());
    }

    /**
     * Takes the full NavigationCallback interface, whereas the welcome route takes NavCallback, so
     * callers here implement every callback method.
     */
    public static void navigateToHome(ActivityOptionsCompat optionsCompat, NavigationCallback navCallback) {
        ARouter.getInstance().build("/home/main")
                .withOptionsCompat(optionsCompat)
                .navigation(ActivityUtils.getTopActivity(), navCallback);
    }

    /**
     * Fragment getters like this one cast ARouter's Object result without checking it, so the path
     * must be registered for a fragment class; each call performs a new lookup rather than reusing
     * an instance.
     */
    public static Fragment getCircleBaseFragment() {
        return (Fragment) ARouter.getInstance().build("/home/circle")
                .navigation(ActivityUtils.getTopActivity());
    }

    public static void navigateToCircle() {
        ARouter.getInstance().build("/circle/main")
                .navigation(ActivityUtils.getTopActivity());
    }

    /**
     * The city is sent as Serializable, while other model objects in this class go as Parcelable,
     * so City must stay Serializable for this route.
     */
    public static Fragment getCircleDetailFragment(City city) {
        return (Fragment) ARouter.getInstance().build("/circle/list")
                .withSerializable("city", city)
                .navigation(ActivityUtils.getTopActivity());
    }

    public static Fragment getCircleFollowFragment() {
        return (Fragment) ARouter.getInstance().build("/circle/follow")
                .navigation(ActivityUtils.getTopActivity());
    }

    /**
     * The callback tells the caller whether the publish screen was found, lost or interrupted.
     */
    public static void navigateToCirclePublish(NavigationCallback navCallback) {
        ARouter.getInstance().build("/circle/publish")
                .navigation(ActivityUtils.getTopActivity(), navCallback);
    }

    public static void navigateToCircleCreate(NavigationCallback navCallback) {
        ARouter.getInstance().build("/circle/create")
                .navigation(ActivityUtils.getTopActivity(), navCallback);
    }

    /**
     * Opens a circle's info page by circleId; note the callback comes first in the parameter list,
     * before the id.
     */
    public static void navigateToCircleOwner(NavigationCallback navCallback, long circleId) {
        ARouter.getInstance().build("/circle/info")
                .withLong("circleId", circleId)
                .navigation(ActivityUtils.getTopActivity(), navCallback);
    }

    /**
     * The leader's user id is stored under circleLeaderId, not under its parameter name, together
     * with a display name.
     */
    public static void navigateToOwnerCircle(NavigationCallback navCallback, long circleLeaderUserId, String name) {
        ARouter.getInstance().build("/circle/owner/circle")
                .withLong("circleLeaderId", circleLeaderUserId)
                .withString("name", name)
                .navigation(ActivityUtils.getTopActivity(), navCallback);
    }

    /**
     * Passes the whole Circle object as a Parcelable under circle.
     */
    public static void navigateToCircleOperation(Circle circle) {
        ARouter.getInstance().build("/circle/operation")
                .withParcelable("circle", circle)
                .navigation(ActivityUtils.getTopActivity());
    }

    /**
     * Only the video address is passed, under url.
     */
    public static void navigateToCircleVideoDetail(String url) {
        ARouter.getInstance().build("/circle/videodetail")
                .withString("url", url)
                .navigation(ActivityUtils.getTopActivity());
    }

    public static void navigateToCircleUpgrade() {
        ARouter.getInstance().build("/circle/upgrade")
                .navigation(ActivityUtils.getTopActivity());
    }

    /**
     * Same unchecked cast pattern as getCircleBaseFragment.
     */
    public static Fragment getMapFragment() {
        return (Fragment) ARouter.getInstance().build("/map/main")
                .navigation(ActivityUtils.getTopActivity());
    }

    public static void navigateToCircleMaster() {
        ARouter.getInstance().build("/map/master")
                .navigation(ActivityUtils.getTopActivity());
    }

    /**
     * chargeId is a String here and in navigateToHistory, so both pages read the same key with the
     * same type.
     */
    public static void navigateToRedPaper(String chargeId) {
        ARouter.getInstance().build("/map/paper")
                .withString("chargeId", chargeId)
                .navigation(ActivityUtils.getTopActivity());
    }

    /**
     * Unlike navigateToHistory, which sends only a chargeId, this passes a loaded RedListBean
     * under bean.
     */
    public static void navigateToHistoryList(RedListBean historyRedList) {
        ARouter.getInstance().build("/map/historylist")
                .withParcelable("bean", historyRedList)
                .navigation(ActivityUtils.getTopActivity());
    }

    public static void navigateToHistory(String chargeId) {
        ARouter.getInstance().build("/map/history")
                .withString("chargeId", chargeId)
                .navigation(ActivityUtils.getTopActivity());
    }

    public static void navigateToRedList() {
        ARouter.getInstance().build("/map/list")
                .navigation(ActivityUtils.getTopActivity());
    }

    /**
     * Status and type travel as extras, so several fragments from the same path can differ only in
     * these two values.
     */
    public static Fragment getRedListFragment(String status, int type) {
        return (Fragment) ARouter.getInstance().build("/map/content")
                .withString("status", status)
                .withInt("type", type)
                .navigation(ActivityUtils.getTopActivity());
    }

    /**
     * Payment details go as a Parcelable under payRedPaperInfo, with type as an int.
     */
    public static void navigateToRedPay(PayRedPaperInfo payRedPaperInfo, int type) {
        ARouter.getInstance().build("/map/pay")
                .withParcelable("payRedPaperInfo", payRedPaperInfo)
                .withInt("type", type)
                .navigation(ActivityUtils.getTopActivity());
    }

    /**
     * The amount is a double; the bean goes under scanQrBean, the same key navigateToShopSuccese
     * uses, while the pay routes use data.
     */
    public static void navigateToCodeSucces(double money, ScanQrBean scanQrBean) {
        ARouter.getInstance().build("/qr/succese")
                .withDouble("money", money)
                .withParcelable("scanQrBean", scanQrBean)
                .navigation(ActivityUtils.getTopActivity());
    }

    /**
     * Only the amount is sent to this success page.
     */
    public static void navigateToRedSucces(double money) {
        ARouter.getInstance().build("/map/succese")
                .withDouble("money", money)
                .navigation(ActivityUtils.getTopActivity());
    }

    public static void navigateToRedLeader(long userId) {
        ARouter.getInstance().build("/map/leader").withLong("userId", userId)
                .navigation(ActivityUtils.getTopActivity());
    }

    public static void navigateToRedPublish(NavigationCallback navCallback) {
        ARouter.getInstance().build("/map/publish")
                .navigation(ActivityUtils.getTopActivity(), navCallback);
    }

    public static void navigateToLocationSelect() {
        ARouter.getInstance().build("/location/select")
                .navigation(ActivityUtils.getTopActivity());
    }

    public static Fragment getMallFragment() {
        return (Fragment) ARouter.getInstance().build("/mall/home")
                .navigation(ActivityUtils.getTopActivity());
    }

    /**
     * subcat is the only extra, so each returned fragment differs by that one value.
     */
    public static Fragment getGoodListFragment(String subcat) {
        return (Fragment) ARouter.getInstance().build("/mall/good/list")
                .withString("subcat", subcat)
                .navigation(ActivityUtils.getTopActivity());
    }

    /**
     * itemId is a long and imgUrl a String; both are sent as given, with no null check.
     */
    public static void navigateToGoodDetail(long itemId, String imgUrl) {
        ARouter.getInstance().build("/mall/good/detail")
                .withLong("itemId", itemId)
                .withString("imgUrl", imgUrl)
                .navigation(ActivityUtils.getTopActivity());
    }

    /**
     * Same itemId key and long type as the detail route.
     */
    public static void navigateToPromotionProfit(long itemId) {
        ARouter.getInstance().build("/mall/earn")
                .withLong("itemId", itemId)
                .navigation(ActivityUtils.getTopActivity());
    }

    /**
     * title and status are both strings; status is also the key the person and team order
     * fragments receive.
     */
    public static void navigateToOrder(String title, String status) {
        ARouter.getInstance().build("/mall/order")
                .withString("title", title)
                .withString("status", status)
                .navigation(ActivityUtils.getTopActivity());
    }

    /**
     * The parameter named type is stored under status, matching getOrderTeamFragment.
     */
    public static Fragment getOrderPersonFragment(String type) {
        return (Fragment) ARouter.getInstance().build("/mall/order/person")
                .withString("status", type)
                .navigation(ActivityUtils.getTopActivity());
    }

    public static Fragment getOrderTeamFragment(String type) {
        return (Fragment) ARouter.getInstance().build("/mall/order/team")
                .withString("status", type)
                .navigation(ActivityUtils.getTopActivity());
    }

    public static void navigateToSearch() {
        ARouter.getInstance().build("/mall/search")
                .navigation(ActivityUtils.getTopActivity());
    }

    /**
     * The search text goes under keyWord with a capital W, and the receiver must read that exact
     * spelling.
     */
    public static void navigateToSuperSearch(String text) {
        ARouter.getInstance().build("/mall/search/super")
                .withString("keyWord", text)
                .navigation(ActivityUtils.getTopActivity());
    }

    public static Fragment getMessageFragment() {
        return (Fragment) ARouter.getInstance().build("/message/main")
                .navigation(ActivityUtils.getTopActivity());
    }

    /**
     * This and the other two message detail routes call navigation() with no context, unlike most
     * routes here, so the top activity is not used to start them.
     */
    public static void navigateToMessageNoticeDesc() {
        ARouter.getInstance().build("/message/notice").navigation();
    }

    public static void navigateToMessagePayDesc() {
        ARouter.getInstance().build("/message/pay").navigation();
    }

    /**
     * type becomes the title extra and typeDesc the category extra.
     */
    public static void navigateToMessageOtherDesc(String type, String typeDesc) {
        ARouter.getInstance().build("/message/other")
                .withString("title", type)
                .withString("category", typeDesc)
                .navigation();
    }

    /**
     * Returns the fragment for /me_my_invite/mine with the usual unchecked cast.
     */
    public static Fragment getMeFragment() {
        return (Fragment) ARouter.getInstance().build("/me_my_invite/mine")
                .navigation(ActivityUtils.getTopActivity());
    }

    public static void navigateToInvite() {
        ARouter.getInstance().build("/me_my_invite/invite").navigation(ActivityUtils.getTopActivity());
    }

    /**
     * No context is passed, as in the message routes.
     */
    public static void navigateToUserCenterEdit() {
        ARouter.getInstance().build("/me_my_invite/edit").navigation();
    }

    /**
     * The flag is sent under isBindAliPay, again without a context.
     */
    public static void navigateToMyWallet(boolean alipay) {
        ARouter.getInstance().build("/me_my_invite/wallet").withBoolean("isBindAliPay", alipay).navigation();
    }

    /**
     * inviteCode is sent under InviteCode, capitalised.
     */
    public static void navigateToSetting(String inviteCode) {
        ARouter.getInstance().build("/setting/main")
                .withString("InviteCode", inviteCode)
                .navigation(ActivityUtils.getTopActivity());
    }

    public static void navigateToSettingService() {
        ARouter.getInstance().build("/setting/service")
                .navigation(ActivityUtils.getTopActivity());
    }

    /**
     * Shared by the login routes: attaches the event under POSTCARD_EVENT only when it is
     * non-null, so a null event leaves the key absent instead of storing null. It returns the same
     * postcard so callers can keep chaining.
     */
    private static Postcard setEvent(Postcard postcard, IInterceptEvent event) {
        if (event != null) {
            postcard.withParcelable("POSTCARD_EVENT", event);
        }
        return postcard;
    }

    /**
     * NavCallback rather than NavigationCallback, so the caller must implement onArrival and may
     * override the rest.
     */
    public static void navigateToWithdraw(NavCallback navCallback) {
        ARouter.getInstance().build("/withdraw/main").navigation(ActivityUtils.getTopActivity(), navCallback);
    }

    /**
     * Fills name and account with empty strings rather than leaving them out, so the page always
     * gets the same three keys as the three-argument form.
     */
    public static void navigateToBindAlipay(boolean isWithdraw) {
        ARouter.getInstance().build("/withdraw/bind/alipay")
                .withBoolean("isWithdraw", isWithdraw)
                .withString("name", "")
                .withString("account", "")
                .navigation(ActivityUtils.getTopActivity());
    }

    /**
     * Prefilled form of the bind page; name and account are passed exactly as given.
     */
    public static void navigateToBindAlipay(boolean isWithdraw, String name, String account) {
        ARouter.getInstance().build("/withdraw/bind/alipay")
                .withBoolean("isWithdraw", isWithdraw)
                .withString("name", name)
                .withString("account", account)
                .navigation(ActivityUtils.getTopActivity());
    }

    public static void navigateToMeIncomeChart() {
        ARouter.getInstance().build("/me_my_invite/incomechart").navigation(ActivityUtils.getTopActivity());
    }

    /**
     * Started for a result with request code 1010, so the calling top activity receives the
     * outcome in its result callback under that code; district is stored under the capitalised key
     * Type.
     */
    public static void navigateToMapSelector(String district) {
        ARouter.getInstance().build("/map/selector")
                .withString("Type", district)
                .navigation(ActivityUtils.getTopActivity(), 1010);
    }

    /**
     * Also started for a result, with request code 1011 and no extras.
     */
    public static void navigateToMapSearch() {
        ARouter.getInstance().build("/map/search").navigation(ActivityUtils.getTopActivity(), 1011);
    }

    public static void navigateToMerchantOpen() {
        ARouter.getInstance().build("/merchant/open")
                .navigation(ActivityUtils.getTopActivity());
    }

    /**
     * UserInfo goes as a Parcelable under userInfo.
     */
    public static void navigateToMerchantAuthentication(UserInfo userInfo) {
        ARouter.getInstance().build("/merchant/authentication")
                .withParcelable("userInfo", userInfo)
                .navigation(ActivityUtils.getTopActivity());
    }

    /**
     * The merchant id travels under the generic key id.
     */
    public static void navigateToMerchantMain(long id) {
        ARouter.getInstance().build("/merchant/main")
                .withLong("id", id)
                .navigation(ActivityUtils.getTopActivity());
    }

    public static void navigateToMerchantBack() {
        ARouter.getInstance().build("/merchant/back")
                .navigation(ActivityUtils.getTopActivity());
    }

    /**
     * shopId is a long here and in the coupon add, order and fragment routes, always under the
     * same key.
     */
    public static void navigateToMerchantCoupon(long shopId) {
        ARouter.getInstance().build("/merchant/coupon")
                .withLong("shopId", shopId)
                .navigation(ActivityUtils.getTopActivity());
    }

    public static void navigateToMerchantCouponDetail(long couponId) {
        ARouter.getInstance().build("/merchant/coupon/detail")
                .withLong("couponId", couponId)
                .navigation(ActivityUtils.getTopActivity());
    }

    /**
     * type is an int sent alongside the shop id.
     */
    public static void navigateToMerchantCouponAdd(long shopId, int type) {
        ARouter.getInstance().build("/merchant/coupon/add")
                .withLong("shopId", shopId)
                .withInt("type", type)
                .navigation(ActivityUtils.getTopActivity());

    }

    public static void navigateToMerchantCouponRules() {
        ARouter.getInstance().build("/merchant/coupon/rules")
                .navigation(ActivityUtils.getTopActivity());
    }

    /**
     * Passes the whole coupon detail bean under data.
     */
    public static void navigateToMerchantCouponEdit(MechantCouponDetailBean data) {
        ARouter.getInstance().build("/merchant/coupon/edit")
                .withParcelable("data", data)
                .navigation(ActivityUtils.getTopActivity());
    }

    /**
     * pos is an int sent with the shop id.
     */
    public static void navigateToMerchantOrder(long shopId, int pos) {
        ARouter.getInstance().build("/merchant/order")
                .withLong("shopId", shopId)
                .withInt("pos", pos)
                .navigation(ActivityUtils.getTopActivity());
    }

    /**
     * The id argument is stored under couponReceiveId.
     */
    public static void navigateToMerchantOrderDetail(long couId) {
        ARouter.getInstance().build("/merchant/order/detail")
                .withLong("couponReceiveId", couId)
                .navigation(ActivityUtils.getTopActivity());
    }

    /**
     * title is stored under status and shopId under shopId, with the usual unchecked fragment
     * cast.
     */
    public static Fragment getCouponFragment(String title, long shopId) {
        return (Fragment) ARouter.getInstance().build("/merchant/coupon/frgment")
                .withLong("shopId", shopId)
                .withString("status", title)
                .navigation(ActivityUtils.getTopActivity());
    }

    /**
     * Same pair of extras as getCouponFragment, under the order fragment path.
     */
    public static Fragment getOrderFragment(String title, long shopId) {
        return (Fragment) ARouter.getInstance().build("/merchant/order/fragment")
                .withLong("shopId", shopId)
                .withString("status", title)
                .navigation(ActivityUtils.getTopActivity());
    }

    public static void navigateToMyCard() {
        ARouter.getInstance().build("/card/mine")
                .navigation(ActivityUtils.getTopActivity());
    }


    /**
     * title is stored under status, as in the coupon and order fragments.
     */
    public static Fragment getCardFragment(String title) {
        return (Fragment) ARouter.getInstance().build("/card/frag")
                .withString("status", title)
                .navigation(ActivityUtils.getTopActivity());
    }

    public static void navigateToMyCardDetail(long id) {
        ARouter.getInstance().build("/card/detail")
                .withLong("id", id)
                .navigation(ActivityUtils.getTopActivity());
    }

    /**
     * Carries eight values as separate extras rather than one object; each key matches its
     * parameter name, with tradeAmount and payAmount as doubles and type and couponType as ints.
     */
    public static void navigateToSucceseBusiness(int type,
                                                 long shopId,
                                                 String msg,
                                                 String userName,
                                                 String phone,
                                                 int couponType,
                                                 double tradeAmount,
                                                 double payAmount) {
        ARouter.getInstance().build("/card/business")
                .withInt("type", type)
                .withLong("shopId", shopId)
                .withString("msg", msg)
                .withString("userName", userName)
                .withString("phone", phone)
                .withInt("couponType", couponType)
                .withDouble("tradeAmount", tradeAmount)
                .withDouble("payAmount", payAmount)
                .navigation(ActivityUtils.getTopActivity());
    }

    public static void navigateToSucceseCommon(long id) {
        ARouter.getInstance().build("/card/common")
                .withLong("id", id)
                .navigation(ActivityUtils.getTopActivity());
    }

    public static void navigateToShopEdit() {
        ARouter.getInstance().build("/shop/edit")
                .navigation(ActivityUtils.getTopActivity());
    }

    public static void navigateToShopSearch() {
        ARouter.getInstance().build("/shop/search")
                .navigation(ActivityUtils.getTopActivity());
    }

    /**
     * The scanned result goes under data, the same key navigateToCodePay uses for its own path.
     */
    public static void navigateToShopPay(ScanQrBean data) {
        ARouter.getInstance().build("/shop/pay")
                .withParcelable("data", data)
                .navigation(ActivityUtils.getTopActivity());
    }

    /**
     * Same ScanQrBean type, but stored under scanQrBean instead of data.
     */
    public static void navigateToShopSuccese(ScanQrBean data) {
        ARouter.getInstance().build("/shop/succese")
                .withParcelable("scanQrBean", data)
                .navigation(ActivityUtils.getTopActivity());
    }

    /**
     * cityCode is stored under CityCode, capitalised.
     */
    public static void navigateToMerchantNear(String cityCode) {
        ARouter.getInstance().build("/merchant/near")
                .withString("CityCode", cityCode)
                .navigation(ActivityUtils.getTopActivity());
    }

    /**
     * Shares its path with navigateToLeaderUpgradeWithId; here brokerInviteId is absent, so the
     * target sees whatever default it reads for a missing key.
     */
    public static void navigateToLeaderUpgrade() {
        ARouter.getInstance().build("/leader/upgrade")
                .navigation(ActivityUtils.getTopActivity());
    }

    public static void navigateToLeaderUpgradeWithId(long id) {
        ARouter.getInstance().build("/leader/upgrade")
                .withLong("brokerInviteId", id)
                .navigation(ActivityUtils.getTopActivity());
    }

    public static void navigateToOpenShop() {
        ARouter.getInstance().build("/leader/open/shop")
                .navigation(ActivityUtils.getTopActivity());
    }

    /**
     * Same path as navigateToOpenShop, with shopType added as an int.
     */
    public static void navigateToOpenShopWithShopType(int shopType) {
        ARouter.getInstance().build("/leader/open/shop")
                .withInt("shopType", shopType)
                .navigation(ActivityUtils.getTopActivity());
    }

    /**
     * Started for a result with request code 1014 and no extras.
     */
    public static void navigateToLeaderSelect() {
        ARouter.getInstance().build("/leader/select")
                .navigation(ActivityUtils.getTopActivity(), 1014);
    }

    public static void navigateToPaymentQr() {
        ARouter.getInstance().build("/qr/payment")
                .navigation(ActivityUtils.getTopActivity());
    }

    public static void navigateToScanQr() {
        ARouter.getInstance().build("/qr/scan")
                .navigation(ActivityUtils.getTopActivity());
    }

    public static void navigateToCodePay(ScanQrBean data) {
        ARouter.getInstance().build("/qr/pay")
                .withParcelable("data", data)
                .navigation(ActivityUtils.getTopActivity());
    }

    public static void navigateToAgent() {
        ARouter.getInstance().build("/agent/main")
                .navigation(ActivityUtils.getTopActivity());
    }

    public static void navigateToAgentCode() {
        ARouter.getInstance().build("/agent/code")
                .navigation(ActivityUtils.getTopActivity());
    }

    public static void navigateToAgentMoney() {
        ARouter.getInstance().build("/agent/money")
                .navigation(ActivityUtils.getTopActivity());
    }

    public static void navigateToAgentActivity() {
        ARouter.getInstance().build("/agent/activity")
                .navigation(ActivityUtils.getTopActivity());
    }

    /**
     * The id argument is stored under activityId.
     */
    public static void navigateToAgentActivityDetail(long id) {
        ARouter.getInstance().build("/agent/detail")
                .withLong("activityId", id)
                .navigation(ActivityUtils.getTopActivity());
    }
}
