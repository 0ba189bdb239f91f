/*
 * Drives the store tab and mall screens end to end under Robolectric. Each test logs in or starts
 * the home, taps and types into real views, then checks the recorded requests and the rows of the
 * in-memory backend. The helpers build on each other: storeTab feeds storeHome and couponInfo,
 * couponInfo feeds shopPage and affirmOrder, and affirmOrder feeds submitOrder and payBy. Backend
 * tables outlive a single test, which is why affirmOrder prunes old cards and the personal-shop
 * test restores the shop type. Most steps wait on a screen text or a recorded call before going
 * on, while a few advance the main looper by a fixed time instead.
 */
package com.zalnovio.cbds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSONObject;
import com.androidkun.xtablayout.XTabLayout;
import com.tencent.mm.PayEntryActivity;
import com.zalnovio.cbds.module.home.presentation.activity.HomeActivity;
import com.zalnovio.cbds.module.mall.presentation.activity.GoodDetailActivity;
import com.zalnovio.cbds.module.mall.presentation.activity.SuperSearchActivity;
import com.zalnovio.cbds.module.map.presentation.activity.MainCircleleaderActivity;
import com.zalnovio.cbds.module.mall.presentation.activity.PromotionProfitActivity;
import com.zalnovio.cbds.module.mall.presentation.widget.RoundBackgroundColorSpan;
import com.zalnovio.cbds.module.me.presentation.activity.MyCardActivity;
import com.zalnovio.cbds.module.merchant.presentation.activity.AuthenticationMainActivity;
import com.zalnovio.cbds.module.user.view.AddVipCardList2Activity;
import com.zalnovio.cbds.module.user.view.AddVipCardList3Activity;
import com.zalnovio.cbds.module.user.view.VipCardActivity;
import com.zalnovio.cdbs.domain.router.Navigation;
import com.zalnovio.cbds.module.pay.view.AffirmOrderActivity;
import com.zalnovio.cbds.module.pay.view.PayFinishActivity;
import com.zalnovio.cbds.module.store.view.CouponActivity;
import com.zalnovio.cbds.module.store.view.CouponInfoActivity;
import com.zalnovio.cbds.module.store.view.GoodsActivity;
import com.zalnovio.cbds.module.store.view.GoodsInfoActivity;
import com.zalnovio.cbds.module.store.view.StoreFragment;
import com.zalnovio.cbds.module.store.view.StoreHomeFragment;
import com.zalnovio.cbds.module.store.view.StoreInfoActivity;
import com.zalnovio.cbds.module.store.view.StoreSearchActivity;
import com.zalnovio.cbds.module.store.view.TBActivity;
import com.zalnovio.cbds.module.web.presentation.activity.AliBcWebViewActivity;
import com.zalnovio.cbds.module.xmap.view.GDNavigationActivity;
import com.zalnovio.cbds.module.xmap.view.GDSearchMapActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** Jobs J24-J37: the store tab (tab 1) and the Taobao mall. */
public class StoreTest extends AppTest {

    /**
     * Mobile number of the user the tests log in as; the balance, binds and channel flags are set
     * on the backend row found by this number.
     */
    private static final String USER = "13800000002";

    @Test
    public void browsesTheStoreHomeAndSetsTheLocation() {
        HomeActivity home = storeTab();
        // The store home issues a category request and a product request, and both are awaited
        // before its texts are checked.
        waitUntil(() -> calledNow("GET /caibin/shop/coupon/top-category") && calledNow("GET /caibin/mall/home/product"));
        waitUntil(() -> shows(home, "美食"));
        waitUntil(() -> shows(home, "赣江小馆双人套餐"));
        // the login's map refresh locates the device again after its wait; the place is picked after that
        waitUntil(() -> home.findViewById(R.id.map_refresh).isEnabled());
        // rlLocation opens the place search, and pickPlace is given the keyword and the name of
        // the place to choose there.
        tap(home.findViewById(R.id.rlLocation));
        pickPlace("绳金", "绳金塔");
        // a pull on the store home asks the nearby coupons again, now measured from the place
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(
                storeHomeFragment(home).getView().findViewById(R.id.srlView), "mListener").onRefresh();
        // The refresh above fires through the SwipeRefreshLayout's mListener field, reached by
        // reflection, so no swipe gesture is simulated; the row's distance text is the one
        // computed after that refresh.
        waitUntil(() -> shows(home, "八一大道1号 · 2.8km"));
    }

    @Test
    public void aPlaceNameThatMatchesNothingFindsNoPlace() {
        HomeActivity home = storeTab();
        tap(home.findViewById(R.id.rlLocation));
        GDSearchMapActivity map = opened(GDSearchMapActivity.class);
        type(map, R.id.etName, "不存在的地方");
        waitUntil(() -> calledNow("GET /amap/places"));
        // The whole list of screen texts is just the typed name and the cancel label, so no result
        // row was drawn.
        assertEquals("[不存在的地方, 取消]", Screen.texts(map).toString());
        tap(map.findViewById(R.id.tvFinish));
        // Finishing with no place found only toasts, and the search screen stays open.
        assertTrue(toasted("Tip 未找到"));
        assertFalse(map.isFinishing());
    }

    @Test
    public void browsesLocalCouponsByCategory() {
        // llCoupon on the store home opens the local coupon list.
        storeHome(R.id.llCoupon);
        CouponActivity coupons = opened(CouponActivity.class);
        waitUntil(() -> calledNow("GET /caibin/shop/coupon/preferential"));
        waitUntil(() -> shows(coupons, "赣江小馆双人套餐"));
        waitUntil(() -> shows(coupons, "休闲娱乐"));
    }

    @Test
    public void viewsACouponSharesItsPosterAndNavigatesToTheShop() {
        CouponInfoActivity info = couponInfo();
        assertTrue(Screen.texts(info).toString(), shows(info, "赣江小馆双人套餐"));
        waitUntil(() -> calledNow("POST /caibin/caibingo/qrcode"));
        savePoster(info);
        tap(info.findViewById(R.id.ivLocation));
        // getNextStartedActivity takes the next intent the app started; it must be the navigation
        // screen, carrying the shop's full address as an extra.
        Intent nav = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GDNavigationActivity.class.getName(), nav.getComponent().getClassName());
        assertEquals("南昌市东湖区八一大道1号", nav.getStringExtra("ACTION_NAVIGATION_ADDRESS"));
    }

    @Test
    public void buysACouponWithTheBalanceAndSeesItInMyCards() {
        AffirmOrderActivity order = affirmOrder();
        // The balance of 100 is written after the order screen opens but before paying, so the
        // balance payment request reads it.
        backend.find("users", "mobile", USER).put("balance", 100);
        payBy(order, R.id.rlCBRoot, "POST /caibin/balancepay/shopCoupon");
        // The order screen finishing marks success, and the newest order row must then be paid.
        waitUntil(order::isFinishing);
        assertTrue(lastOrder().getBooleanValue("paid"));
        PayFinishActivity finish = opened(PayFinishActivity.class);
        // tvInfo on the finish screen leads to the user's cards.
        tap(finish.findViewById(R.id.tvInfo));
        opened(MyCardActivity.class);
    }

    @Test
    public void aCouponPaidByAlipayStaysUnpaid() {
        AffirmOrderActivity order = affirmOrder();
        payBy(order, R.id.rlAlipayRoot, "POST /caibin/alipay/shopCoupon");
        // Two seconds of main-looper time are run so delayed work can land; the order must still
        // be unpaid, the screen open and no new screen started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(lastOrder().getBooleanValue("paid"));
        assertFalse(order.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aCouponPaidByWechatIsCancelledThereAndStaysUnpaid() {
        AffirmOrderActivity order = affirmOrder();
        Dialog pay = payBy(order, R.id.rlWechatRoot, "POST /caibin/wxpay/shopCoupon");
        // After answeredInWechat, both toasts must appear, showing the payment came back
        // cancelled.
        answeredInWechat();
        // WXPayEntryActivity's word, then WxReceiver's on its ACTION_PAY_FINISH
        waitUntil(() -> toasted("支付取消") && toasted("支付失败"));
        // back from WeChat, the screen asks whether the order is paid
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(order);
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(order);
        // The query path carries the trade number of the newest order, read from the backend at
        // each poll.
        waitUntil(() -> calledNow("POST /caibin/wxpay/query/" + lastOrder().getString("tradeNo")));
        assertFalse(lastOrder().getBooleanValue("paid"));
        assertFalse(order.isFinishing());
        // The pay dialog is still showing after the cancel, so confirming again opens the payment
        // entry screen.
        tap(pay.findViewById(R.id.tvRedPublish));
        opened(PayEntryActivity.class);
    }

    @Test
    public void aBalanceThatDoesNotCoverTheCouponIsRefused() {
        // The balance is lowered before the order screen opens, so the whole flow runs with 5.
        backend.find("users", "mobile", USER).put("balance", 5);
        AffirmOrderActivity order = affirmOrder();
        payBy(order, R.id.rlCBRoot, "POST /caibin/balancepay/shopCoupon");
        // Only the latest toast is checked, so the refusal must be the most recent message shown.
        waitUntil(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(lastOrder().getBooleanValue("paid"));
        // The balance is read back as a double with a 0.001 tolerance; an unchanged 5.0 shows
        // nothing was deducted.
        assertEquals(5.0, backend.find("users", "mobile", USER).getDoubleValue("balance"), 0.001);
    }

    @Test
    public void browsesJdGoodsAndOpensOne() {
        // llJDView picks the platform list, and good() opens the named good's detail from it.
        GoodsInfoActivity info = good(R.id.llJDView, "南昌米粉礼盒");
        tap(info.findViewById(R.id.tvCopyDesc));
        ClipboardManager clip = (ClipboardManager) info.getSystemService(Context.CLIPBOARD_SERVICE);
        // the copy button takes the good's description (its 文案)
        assertEquals("正宗南昌拌粉", clip.getPrimaryClip().getItemAt(0).getText().toString());
        savePoster(info);
    }

    @Test
    public void aPddGoodsCouponOpensThePddApp() {
        // J29 for a PDD good: its coupon goes to the PDD app (installed on this device)
        PackageInfo pddApp = new PackageInfo();
        pddApp.packageName = "com.xunmeng.pinduoduo";
        // Registering a package under this name with the shadow package manager makes the app see
        // that app as installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(pddApp);
        GoodsInfoActivity pdd = good(R.id.llPDDView, "赣南脐橙5斤");
        tap(pdd.findViewById(R.id.llGet));
        // peek leaves the intent queued, so the following get still returns it; the intent's data
        // URI must use the app's own scheme.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals("pinduoduo", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData().getScheme());
    }

    @Test
    public void searchesEachTabByTheTypedKeyword() {
        HomeActivity home = storeTab();
        tap(home.findViewById(R.id.llSearch));
        StoreSearchActivity search = opened(StoreSearchActivity.class);
        XTabLayout tabs = search.findViewById(R.id.xtb_view);
        // 卡券 by the search button, 京东 by turning to its tab, 拼多多 by the keyboard's search key
        type(search, R.id.etInput, "套餐");
        tap(search.findViewById(R.id.tvSearch));
        waitUntil(() -> pageShows(search, "赣江小馆双人套餐"));
        type(search, R.id.etInput, "米粉");
        // The keyword is typed before the tab turns, so the new tab searches what is already in
        // the input.
        tap(tabs.getTabAt(1).view);
        waitUntil(() -> pageShows(search, "南昌米粉礼盒"));
        tap(tabs.getTabAt(2).view);
        // Here the tab turns first and the keyword is typed after, so only the editor action below
        // starts this search.
        type(search, R.id.etInput, "脐橙");
        // getInput is the search field; calling onEditorAction with IME_ACTION_SEARCH plays the
        // keyboard's search key.
        search.getInput().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> pageShows(search, "赣南脐橙5斤"));
    }

    @Test
    public void visitsAShopAndSetsASeckillReminder() {
        long now = System.currentTimeMillis();
        JSONObject seckill = new JSONObject();
        long id = backend.nextId();
        seckill.put("id", id);
        seckill.put("couponId", 302);
        seckill.put("shopId", 201);
        seckill.put("payAmount", 30);
        seckill.put("quota", 10);
        // The start is one hour (3_600_000 ms) ahead and the end two hours ahead, so the seckill
        // has not begun and the shop page offers the reminder.
        seckill.put("beginTime", now + 3_600_000);
        seckill.put("endTime", now + 7_200_000);
        // The row starts with no subscribers, so the later contains(2) shows that the tap added
        // the user.
        seckill.put("subscribers", new com.alibaba.fastjson.JSONArray());
        backend.table("seckills").add(seckill);
        StoreInfoActivity shop = shopPage();
        waitUntil(() -> shows(shop, "提醒我"));
        tapText(shop, "提醒我");
        waitUntil(() -> shows(shop, "已订阅"));
        // The notify path joins coupon 302 and the seckill id, and one tap must call it exactly
        // once.
        assertEquals(1, timesCalled("POST /caibin/shop/seckill/notify302/" + id));
        // 2 is the same userId that affirmOrder keeps cards for, the logged-in user.
        assertTrue(seckill.getJSONArray("subscribers").contains(2));
    }

    @Test
    public void browsesTheTaobaoMall() {
        storeHome(R.id.llTb);
        TBActivity mall = opened(TBActivity.class);
        // The mall screen loads its product list and its banners as two requests, and both are
        // awaited.
        waitUntil(() -> calledNow("GET /caibin/mall/index/product/list") && calledNow("GET /caibin/mall/index/banner"));
        // Titles can carry more text around the name, so a substring match is used.
        waitUntil(() -> Screen.texts(mall).stream().anyMatch(t -> t.contains("景德镇青花瓷茶具")));
        // findViewById returns the first good_item_container in the hierarchy, so the first listed
        // good is opened.
        tap(mall.findViewById(R.id.good_item_container));
        GoodDetailActivity detail = opened(GoodDetailActivity.class);
        waitUntil(() -> calledNow("GET /caibin/mall/index/product/detail"));
    }

    @Test
    public void aCopiedTaobaoGoodIsRecognised() {
        // A share text with a link is put on the clipboard before the home starts, so the home's
        // clipboard check sees it at launch.
        copy("【淘宝】景德镇青花瓷茶具 https://m.tb.cn/7001");
        startHome();
        // Each poll first runs 600 ms of looper time, letting delayed main-thread work run before
        // the check request is looked for.
        waitUntil(() -> { idle500(); return calledNow("GET /caibin/mall/product/check"); });
        // The recognised good is offered in a popup window, found through the application shadow.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertNotNull(find(pop, "景德镇青花瓷茶具"));
        tap(pop.findViewById(R.id.tisi_btn_item));
        opened(GoodDetailActivity.class);
        assertEquals("", ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aCopiedKeywordOpensTheSuperSearch() {
        // A plain keyword without a link is copied, and the same check then leads to the super
        // search instead of a popup.
        copy("青花瓷");
        startHome();
        waitUntil(() -> { idle500(); return calledNow("GET /caibin/mall/product/check"); });
        SuperSearchActivity search = opened(SuperSearchActivity.class);
        waitUntil(() -> calledNow("GET /caibin/mall/super/search"));
        waitUntil(() -> Screen.texts(search).stream().anyMatch(t -> t.contains("景德镇青花瓷茶具")));
    }

    @Test
    public void buyingATaobaoGoodWithoutTheChannelBoundOpensTheTaobaoAuth() {
        GoodDetailActivity detail = goodDetail();
        // With no binds on the user row, buying opens the web auth screen.
        tap(detail.findViewById(R.id.good_ll_buy));
        AliBcWebViewActivity web = opened(AliBcWebViewActivity.class);
    }

    @Test
    public void sharesATaobaoGoodToEarnOnceTheChannelIsBound() {
        JSONObject user = backend.find("users", "mobile", USER);
        JSONObject bound = new JSONObject();
        bound.put("taobao", "tb-open-2");
        user.put("binds", bound);
        // Both flags are set before goodDetail, whose wait on the user info request lets the
        // detail see the bound channel.
        user.put("channelRecord", true);
        GoodDetailActivity detail = goodDetail();
        tap(detail.findViewById(R.id.good_ll_share));
        // With the channel bound, share opens the earnings screen instead of the auth web page.
        PromotionProfitActivity earn = opened(PromotionProfitActivity.class);
        waitUntil(() -> calledNow("GET /caibin/mall/promotion/info"));
        // the 券 badge takes 8dp on each side of its text: 32 pixels on this 2x screen
        android.widget.TextView coupon = earn.findViewById(R.id.tv_coupon);
        waitUntil(() -> coupon.getText() instanceof Spanned);
        // The first span over character 0 is the badge; getSize returns its width for the paint,
        // which is compared with the glyph width plus the padding.
        RoundBackgroundColorSpan badge = ((Spanned) coupon.getText()).getSpans(0, 1, RoundBackgroundColorSpan.class)[0];
        assertEquals((int) coupon.getPaint().measureText("券") + 32, badge.getSize(coupon.getPaint(), coupon.getText(), 0, 1, null));
    }

    @Test
    public void claimsAShopsMemberCard() {
        JSONObject card = new JSONObject();
        card.put("id", 901);
        card.put("shopId", 201);
        card.put("title", "赣江小馆会员卡");
        card.put("coverType", 1);
        card.put("coverData", "#FA5C55");
        card.put("isDisplay", 1);
        // The card is seeded for shop 201 with isDisplay 1 so the shop page lists it, and id 901
        // is used later to find the claim row.
        backend.table("memberCards").add(card);
        StoreInfoActivity shop = shopPage();
        waitUntil(() -> Screen.texts(shop).contains("领取会员"));
        tap(shop.findViewById(R.id.tvGetVip));
        AddVipCardList2Activity vip = opened(AddVipCardList2Activity.class);
        waitUntil(() -> calledNow("GET /caibin/shop/memberCard/memberDetailByUser") && shows(vip, "赣江小馆会员卡"));
        tap(vip.findViewById(R.id.tvSend));
        AddVipCardList3Activity form = opened(AddVipCardList3Activity.class);
        // The claim form is prefilled from the user's saved details, which the wait on the fetched
        // name confirms.
        waitUntil(() -> calledNow("GET /caibin/shop/memberCard/memberUserDetail") && shows(form, "小陈"));
        type(form, R.id.etVipName, "小王");
        type(form, R.id.tvTimeName, "1990-01-01");
        tap(form.findViewById(R.id.tvSend));
        waitUntil(() -> calledNow("POST /caibin/shop/memberCard/receiveMemberCard"));
        waitUntil(() -> backend.find("memberCardUsers", "cardId", 901) != null);
        // The claim row is looked up by card id, and its nickname must be the typed one, not the
        // prefilled one.
        assertEquals("小王", backend.find("memberCardUsers", "cardId", 901).getString("userNickName"));
        // After the claim, a tip dialog's yes button leads to the card screen.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.anylayer_common_tip_tv_yes));
        opened(VipCardActivity.class);
    }

    @Test
    public void opensTheOlderMerchantPageFromAUsersHome() {
        AuthenticationMainActivity merchant = olderMerchantPage();
        String distance = ((android.widget.TextView) merchant.findViewById(R.id.authentication_main_locationtisi)).getText().toString();
        // The pattern needs one or more digits followed by a metre unit after the fixed prefix, so
        // any walking distance passes.
        assertTrue(distance, distance.matches("距您步行\\d+m"));
    }

    @Test
    public void theOlderMerchantPageOfAPersonalShopDialsItsPhone() {
        JSONObject shop = backend.find("shops", "id", 201);
        // Type 2 turns shop 201 into the personal kind, whose page has a phone entry.
        shop.put("type", 2);
        try {
            AuthenticationMainActivity merchant = olderMerchantPage();
            tap(merchant.findViewById(R.id.authentication_person_phone));
            Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // The phone tap starts a dial intent rather than a call, with a tel: URI for the
            // shop's number.
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            assertEquals("tel:0791-88000001", dial.getDataString());
        } finally {
            // Backend rows outlive the test, so the type goes back to 1 even when an assertion
            // throws.
            shop.put("type", 1);
        }
    }

    // ---- helpers ----

    private static AuthenticationMainActivity olderMerchantPage() {
        // loginAs leaves the home open; the leader page is then reached through Navigation
        // directly instead of by tapping a map marker.
        loginAs(USER);
        // A user marker on the map opens that user's home (MapFragment.onMarkerClick).
        Navigation.navigateToRedLeader(1);
        MainCircleleaderActivity leader = opened(MainCircleleaderActivity.class);
        waitUntil(() -> Screen.texts(leader).contains("赣江小馆"));
        tap(leader.findViewById(R.id.rl_shop_item));
        AuthenticationMainActivity merchant = opened(AuthenticationMainActivity.class);
        // The merchant page counts as loaded once shop 201's home request is seen and the shop
        // name is shown.
        waitUntil(() -> calledNow("GET /caibin/shop/home/201") && Screen.texts(merchant).contains("赣江小馆"));
        return merchant;
    }

    private static HomeActivity storeTab() {
        HomeActivity home = loginAs(USER);
        ViewGroup tabs = home.findViewById(R.id.bbl);
        // The bottom bar's child 1 is the store tab; tapping it starts the category request
        // awaited below.
        tap(tabs.getChildAt(1));
        waitUntil(() -> calledNow("GET /caibin/shop/coupon/top-category"));
        return home;
    }

    /** Taps an entry of the store home (the first page of the store tab). */
    private static void storeHome(int entry) {
        HomeActivity home = storeTab();
        // The store fragment and its child home exist only after the tab switch, so both the
        // fragment and its view are awaited before an entry is tapped.
        waitUntil(() -> storeHomeFragment(home) != null && storeHomeFragment(home).getView() != null);
        tap(storeHomeFragment(home).getView().findViewById(entry));
    }

    private static StoreHomeFragment storeHomeFragment(HomeActivity home) {
        // Searches two levels: the activity's fragments for the StoreFragment, then that
        // fragment's children for the StoreHomeFragment. It returns null while either is not yet
        // attached, which callers poll on.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof StoreFragment) {
                for (Fragment c : f.getChildFragmentManager().getFragments()) {
                    if (c instanceof StoreHomeFragment) return (StoreHomeFragment) c;
                }
            }
        }
        return null;
    }

    /** J26's way in: the coupon in the store home's nearby list. */
    private static CouponInfoActivity couponInfo() {
        HomeActivity home = storeTab();
        // the store home's own list: a message list of the home can show the same title
        waitUntil(() -> storeHomeFragment(home) != null && storeHomeFragment(home).getView() != null
                && find(storeHomeFragment(home).getView(), "赣江小馆双人套餐") != null);
        tapText(storeHomeFragment(home).getView(), "赣江小馆双人套餐");
        CouponInfoActivity info = opened(CouponInfoActivity.class);
        // Coupon 301 is the seeded coupon with this title, and its details request must also be
        // seen.
        waitUntil(() -> calledNow("GET /caibin/shop/coupon/301/details") && shows(info, "赣江小馆双人套餐"));
        return info;
    }

    private static StoreInfoActivity shopPage() {
        CouponInfoActivity info = couponInfo();
        // llCouponStore on the coupon page opens its shop, id 201.
        tap(info.findViewById(R.id.llCouponStore));
        StoreInfoActivity shop = opened(StoreInfoActivity.class);
        waitUntil(() -> calledNow("GET /caibin/shop/home/201"));
        return shop;
    }

    private static AffirmOrderActivity affirmOrder() {
        // coupon 301 allows 2 a user: only the seeded card counts, not those bought by other tests
        backend.table("cards").removeIf(c -> ((JSONObject) c).getIntValue("userId") == 2 && ((JSONObject) c).getIntValue("id") != 311);
        // With only card 311 left, one of the two allowed purchases remains, so each paying test
        // can buy once.
        CouponInfoActivity info = couponInfo();
        tap(info.findViewById(R.id.tvOrders));
        return opened(AffirmOrderActivity.class);
    }

    /** 生成海报 in the share dialog draws the poster from the screen's template; 保存 saves it. */
    private static void savePoster(Activity screen) {
        tap(screen.findViewById(R.id.tvShare));
        // tvShare opens the share dialog, and llCreatePoster in it starts the poster.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.llCreatePoster));
        // the poster dialog, shown before the loading one
        Dialog poster = ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.ivImage) != null).reduce((a, b) -> b).get();
        // The filter keeps the shown dialogs that own ivImage and the reduce keeps the last of
        // them; get() throws if there is none. The image is set only once the poster is drawn, so
        // it is awaited before saving.
        waitUntil(() -> ((ImageView) poster.findViewById(R.id.ivImage)).getDrawable() != null);
        tap(poster.findViewById(R.id.tvSaveLocal));
        waitUntil(() -> toasted("海报已保存至本地"));
    }

    /** Whether the search's page on screen shows the text. */
    private static boolean pageShows(StoreSearchActivity search, String text) {
        // The pager's current index picks the fragment from the adapter; its view is null before
        // the page is created, which makes the check return false rather than throw.
        View page = ((FragmentPagerAdapter) search.getPage().getAdapter()).getItem(search.getPage().getCurrentItem()).getView();
        return page != null && Screen.texts(page).stream().anyMatch(t -> t.contains(text));
    }

    /** A JD or PDD good, opened from its platform's list on the store home. */
    private static GoodsInfoActivity good(int platform, String name) {
        // The platform entry opens the goods list, where the named good is tapped and its detail
        // is awaited by the same name.
        storeHome(platform);
        GoodsActivity goods = opened(GoodsActivity.class);
        waitUntil(() -> shows(goods, name));
        tapText(goods, name);
        GoodsInfoActivity info = opened(GoodsInfoActivity.class);
        waitUntil(() -> shows(info, name));
        return info;
    }

    private static Dialog submitOrder(AffirmOrderActivity order) {
        tap(order.findViewById(R.id.tvSend));
        // The pay dialog counts as shown only once the buy request is seen and the latest dialog
        // has the confirm button, so another dialog is not taken for it.
        waitUntil(() -> calledNow("POST /caibin/shop/coupon/buy") && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvRedPublish) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Submits the order and pays it by the pay dialog's method in that row. */
    private static Dialog payBy(AffirmOrderActivity order, int method, String request) {
        Dialog pay = submitOrder(order);
        // The method row is tapped before the confirm button, and the awaited request is the one
        // that method's payment sends.
        tap(pay.findViewById(method));
        tap(pay.findViewById(R.id.tvRedPublish));
        waitUntil(() -> calledNow(request));
        return pay;
    }

    private static JSONObject lastOrder() {
        // The newest order is the last row of the table, so callers read it only after an order
        // was submitted.
        return (JSONObject) backend.table("orders").get(backend.table("orders").size() - 1);
    }

    private static GoodDetailActivity goodDetail() {
        storeHome(R.id.llTb);
        TBActivity mall = opened(TBActivity.class);
        waitUntil(() -> calledNow("GET /caibin/mall/index/product/list") && shows(mall, "景德镇青花瓷茶具"));
        // 600 ms of looper time after the list shows lets its pending work run before the row is
        // tapped.
        idle500();
        tap(mall.findViewById(R.id.good_item_container));
        GoodDetailActivity detail = opened(GoodDetailActivity.class);
        // buy and share act only once the detail and the user's channel state have come back
        waitUntil(() -> calledNow("GET /caibin/mall/index/product/detail") && calledNow("GET /caibin/app/user/info"));
        idle500();
        return detail;
    }

    private static void copy(String text) {
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Sets the application's primary clip to plain text; the tests call this before startHome.
        clip.setPrimaryClip(ClipData.newPlainText("", text));
    }

    private static void idle500() {
        // Runs the main looper for 600 ms of scheduled time, and tasks posted for later stay
        // queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** Whether a visible view shows the text (coupon rows put a hidden prefix before the title). */
    private static boolean shows(Activity activity, String text) {
        return Screen.texts(activity).stream().anyMatch(t -> t.contains(text));
    }

    /** Taps the view showing the text (or its nearest clickable parent, e.g. a list row). */
    private static void tapText(Activity activity, String text) {
        tapText(activity.getWindow().getDecorView(), text);
    }

    private static void tapText(View root, String text) {
        View view = find(root, text);
        if (view == null) throw new AssertionError("no view shows " + text + ": " + Screen.texts(root));
        // Climbs from the matching view until a view has click listeners, its parent is a
        // RecyclerView, or its parent is not a View. A title inside a row without listeners
        // therefore taps the row, the RecyclerView's direct child.
        while (!view.hasOnClickListeners() && !(view.getParent() instanceof RecyclerView) && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    private static View find(View view, String text) {
        // An invisible or gone view skips its whole subtree, so text under it is never matched.
        if (view.getVisibility() != View.VISIBLE) return null;
        // The search is depth-first with children in index order; the first TextView containing
        // the text wins, EditText and Button included since they extend TextView.
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().toString().contains(text)) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    // J27: a balance exactly equal to the price is offered first and pays the coupon
    @Test
    public void aBalanceEqualToThePricePaysTheCoupon() {
        // The balance is set to the coupon's own payAmount, so the price and the balance are
        // equal.
        double price = backend.find("coupons", "id", 301).getDoubleValue("payAmount");
        backend.find("users", "mobile", USER).put("balance", price);
        AffirmOrderActivity order = affirmOrder();
        Dialog pay = submitOrder(order);
        // No method row is tapped, so the confirm uses the method the dialog offers first.
        tap(pay.findViewById(R.id.tvRedPublish));
        waitUntil(() -> calledNow("POST /caibin/balancepay/shopCoupon"));
        waitUntil(order::isFinishing);
        assertTrue(lastOrder().getBooleanValue("paid"));
    }
}
