/*
 * Exercises the circle-owner (VIP) and city-partner flows end to end under Robolectric: renewal
 * payment, opening a shop, the two centres, the earnings report, invitees, team lists, the partner
 * QR, a scanned partner invite, and salesman approval. Each test logs in and reaches the me
 * fragment through `meAs`, then follows taps while waiting for backend calls and screen texts. The
 * payment tests check that the last row of the orders table is still unpaid and that roles,
 * balance and expiry have not changed. Some seeded rows are added only if absent, and others are
 * removed in `finally` or at the end of the test.
 */
package com.zalnovio.cbds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovio.cbds.module.home.presentation.activity.HomeActivity;
import com.zalnovio.cbds.module.leader.presentation.LeaderOpenShopActivity;
import com.zalnovio.cbds.module.leader.presentation.LeaderSelectActivity;
import com.zalnovio.cbds.module.leader.presentation.LeaderUpgradeActivity;
import com.zalnovio.cbds.module.leader.presentation.dialog.LeaderPayDialog;
import com.zalnovio.cbds.module.scan.presentation.activity.ScanQrActivity;
import com.zalnovio.cbds.module.shop.presentation.activity.ShopEditActivity;
import com.zalnovio.cbds.module.statistics.adapter.SalesmanAdapter;
import com.zalnovio.cbds.module.statistics.view.AmtInviteActivity;
import com.zalnovio.cbds.module.statistics.view.CircleCenterActivity;
import com.zalnovio.cbds.module.statistics.view.EarningsDashboardActivity;
import com.zalnovio.cbds.module.statistics.view.PartnerActivity;
import com.zalnovio.cbds.module.statistics.view.PartnerCodeActivity;
import com.zalnovio.cbds.module.statistics.view.PayPartnerActivity;
import com.zalnovio.cbds.module.statistics.view.SalesmanActivity;
import com.zalnovio.cbds.module.statistics.view.SalesmanCodeActivity;
import com.zalnovio.cbds.module.statistics.view.SalesmanListActivity;
import com.zalnovio.cbds.module.statistics.view.TeamCenterActivity;
import com.zalnovio.cbds.module.statistics.view.TeamItemListActivity;
import com.zalnovio.cbds.module.user.view.MeFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** J52-J61: the circle owner (VIP) and the city partner, each from the app's start. */
public class PartnerTest extends AppTest {

    /**
     * The same users as in the me-tab tests, looked up by their "mobile" value.
     */
    private static final String OWNER = "13800000001";
    private static final String PARTNER = "13800000003";

    // J52
    @Test
    public void ownerRenewsButAlipayLeavesTheOrderUnpaid() {
        LeaderUpgradeActivity upgrade = upgradeScreen();
        JSONObject vip = user(OWNER).getJSONObject("vip");
        // The expiry is read before paying, so the test can check it has not moved.
        long expiry = vip.getLongValue("expireDate");
        LeaderPayDialog pay = payDialog(upgrade);
        RecyclerView ways = pay.getView().findViewById(R.id.rv);
        // Child 2 of the pay dialog's list is the way whose confirm button sends "POST
        // /caibin/alipay/vip".
        tap(ways.getChildAt(2));
        tap(pay.getView().findViewById(R.id.red_publish));
        waitUntil(() -> calledNow("POST /caibin/alipay/vip"));
        assertFalse(lastOrder().getBooleanValue("paid"));
        assertEquals(1, vip.getIntValue("status"));
        assertEquals(expiry, vip.getLongValue("expireDate"));
    }

    @Test
    public void balanceShortOfThePriceRenewsNothing() {
        // No pay way is tapped here, so the confirm button sends the balance-pay request.
        LeaderUpgradeActivity upgrade = upgradeScreen();
        JSONObject owner = user(OWNER);
        long expiry = owner.getJSONObject("vip").getLongValue("expireDate");
        double balance = owner.getDoubleValue("balance");
        LeaderPayDialog pay = payDialog(upgrade);
        tap(pay.getView().findViewById(R.id.red_publish));
        waitUntil(() -> calledNow("POST /caibin/balancepay/vip"));
        // Runs everything queued on the main looper, so any reply handling finishes before the
        // balance and expiry are checked.
        shadowOfLooperIdle();
        assertFalse(lastOrder().getBooleanValue("paid"));
        assertEquals(balance, owner.getDoubleValue("balance"), 0.001);
        assertEquals(expiry, owner.getJSONObject("vip").getLongValue("expireDate"));
    }

    // J53
    @Test
    public void ownerSetsUpTheShopAsPersonalAndEditsIt() {
        LeaderOpenShopActivity open = openShopScreen();
        assertTrue(Screen.texts(open).contains("请提交以下材料："));
        tap(open.findViewById(R.id.type));
        LeaderSelectActivity select = opened(LeaderSelectActivity.class);
        // The picker closes itself once a choice is made.
        tap(select.findViewById(R.id.btn_2));
        assertTrue(select.isFinishing());
        // The picker's result is passed back by hand. Request code 1014 has to match the one the
        // open-shop screen checks, or the edit screen will not open.
        shadowOf(open).callOnActivityResult(1014, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        ShopEditActivity edit = opened(ShopEditActivity.class);
        assertNotNull(edit);
    }

    @Test
    public void shopDocumentsAreNotSentBeforeThePhotosAreUploaded() {
        LeaderOpenShopActivity open = openShopScreen();
        // The documents are submitted without any photos taken.
        tap(open.findViewById(R.id.authentication_publish_btn));
        // No photo request has been made, and the shop row has no audit entry.
        assertFalse(calledNow("POST /caibin/shop/apply/photo"));
        assertEquals(null, shop(OWNER).get("audit"));
    }

    // J54
    @Test
    public void ownerUsesTheCircleOwnerCentre() {
        HomeActivity home = meAs(OWNER);
        // An owner has no partner-centre entry, but does have the circle-centre entry.
        assertEquals(View.GONE, me(home, R.id.tvBrokerCenter).getVisibility());
        tap(me(home, R.id.tvCircleCenter));
        CircleCenterActivity centre = opened(CircleCenterActivity.class);
        waitUntil(() -> text(centre, R.id.tvName).equals("南昌圈主") && calledNow("GET /caibin/mine/circle/count/coupon"));
        assertTrue(text(centre, R.id.tvValidity).startsWith("有效期至"));
        showsCountAndCommission(centre);
        // The tab switch has to make its own count request and change the order label.
        tap(centre.findViewById(R.id.tvTB));
        waitUntil(() -> calledNow("GET /caibin/mine/circle/count/tb"));
        assertEquals("淘宝订单", text(centre, R.id.tvTOrderName));
    }

    // J55
    @Test
    public void partnerUsesThePartnerCentre() {
        HomeActivity home = meAs(PARTNER);
        // A partner has no circle-centre entry. The merchant label reads as the VIP centre rather
        // than renew or upgrade.
        assertEquals(View.GONE, me(home, R.id.tvCircleCenter).getVisibility());
        assertEquals("圈主VIP中心", text(me(home, R.id.meTvMerchant)));
        PartnerActivity centre = partnerCentre(home);
        waitUntil(() -> text(centre, R.id.tvTPayment).startsWith("付款笔数："));
        showsCountAndCommission(centre);
        tap(centre.findViewById(R.id.tvServer));
        waitUntil(() -> calledNow("GET /caibin/mine/broker/count/vip"));
    }

    // J56
    @Test
    public void partnerSeesTheEarningsReportByPeriod() {
        JSONObject partner = user(PARTNER);
        // The bill is added only if no bill with this title exists yet, so running the test again
        // does not double the 12.50 total.
        if (backend.find("bills", "title", "推广佣金") == null) {
            // A commission the system credits (no user action makes one).
            JSONObject bill = new JSONObject();
            bill.put("id", backend.nextId());
            bill.put("userId", partner.get("id"));
            bill.put("title", "推广佣金");
            bill.put("type", 1);
            bill.put("amount", 12.5);
            bill.put("time", System.currentTimeMillis());
            backend.table("bills").add(bill);
        }
        PartnerActivity centre = partnerCentre(meAs(PARTNER));
        waitUntil(() -> "12.50".equals(text(centre, R.id.tvAccumulative)));
        tap(centre.findViewById(R.id.llDashboard));
        EarningsDashboardActivity report = opened(EarningsDashboardActivity.class);
        // The report counts the one commission bill, and its three earnings cells all read 12.50.
        waitUntil(() -> "1".equals(text(report, R.id.tvCouCount)));
        assertEquals("12.50", text(report, R.id.tvAccEarnings));
        assertEquals("12.50", text(report, R.id.tvLoEarnings));
        assertEquals("12.50", text(report, R.id.tvCouEarnings));
        // the mall's count cells show counts, not amounts
        assertEquals("0 0 0", text(report, R.id.tvTBCount) + " " + text(report, R.id.tvJDCount) + " " + text(report, R.id.tvPDDCount));
        // This tap switches to another period. The bill is timed now, so that period's count has
        // to be 0.
        tap(report.findViewById(R.id.llLMRoot));
        waitUntil(() -> "0".equals(text(report, R.id.tvCouCount)));
    }

    // J57
    @Test
    public void partnerSeesInvitedUsersFilteredByIdentity() {
        invitees();
        PartnerActivity centre = partnerCentre(meAs(PARTNER));
        tap(centre.findViewById(R.id.llAInvite));
        AmtInviteActivity invites = opened(AmtInviteActivity.class);
        shows(invites, "13800000011", "13800000012");
        // One VIP invitee and one plain invitee, as seeded by `invitees`.
        assertEquals("1", text(invites, R.id.tvVipUserNum));
        assertEquals("1", text(invites, R.id.tvCommonUserNum));
        tap(invites.findViewById(R.id.llStatus));
        // The VIP filter must drop the plain invitee and keep the VIP one.
        tap(invites.findViewById(R.id.rlVip));
        waitUntil(() -> !Screen.texts(invites).contains("13800000011"));
        assertTrue(Screen.texts(invites).contains("13800000012"));
    }

    // J58
    @Test
    public void partnerSeesTheTeamLists() {
        invitees();
        PartnerActivity centre = partnerCentre(meAs(PARTNER));
        tap(centre.findViewById(R.id.llTCenter));
        TeamCenterActivity team = opened(TeamCenterActivity.class);
        // The VIP invitee counts as a direct VIP of the partner.
        waitUntil(() -> "1".equals(text(team, R.id.tvDirectVipCount)));
        tap(team.findViewById(R.id.llVipRoot));
        TeamItemListActivity list = opened(TeamItemListActivity.class);
        shows(list, "13800000012");
        assertFalse(Screen.texts(list).contains("13800000011"));
        // twenty owners more; a search, then a status, which drops the search: its next page comes without it too
        JSONArray more = new JSONArray();
        for (int i = 0; i < 20; i++) {
            // Each clone keeps the VIP invitee's inviter and roles, with a new id. The mobiles end
            // in 10 through 29, so all 21 match the VIP list.
            JSONObject owner = (JSONObject) user("13800000012").clone();
            owner.put("id", backend.nextId());
            owner.put("mobile", "139000000" + (10 + i));
            owner.put("uuid", "u-" + owner.get("mobile"));
            more.add(owner);
        }
        backend.table("users").addAll(more);
        View tab = list.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView rows = visibleList(tab);
        ((TextView) tab.findViewById(R.id.etInout)).setText("13800000012");
        tap(tab.findViewById(R.id.tvBottom));
        // The search narrows the list to the single matching mobile.
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        tap(tab.findViewById(R.id.llStatus));
        tap(tab.findViewById(R.id.rlAll));
        // Picking a status clears the search, so the first page is full at 20 rows. The swipe then
        // loads the 21st.
        waitUntil(() -> rows.getAdapter().getItemCount() == 20);
        row(rows, 0);
        swipeUp(rows);
        waitUntil(() -> rows.getAdapter().getItemCount() == 21);
        // The 20 clones are taken out of the users table; the two invitees from `invitees` stay.
        backend.table("users").removeAll(more);
    }

    // J59
    @Test
    public void partnerShowsTheRecommendAPartnerQr() {
        PartnerActivity centre = partnerCentre(meAs(PARTNER));
        tap(centre.findViewById(R.id.llBroker));
        PartnerCodeActivity code = opened(PartnerCodeActivity.class);
        ImageView qr = code.findViewById(R.id.ivCode);
        // The QR counts as shown once its POST has been made and the image view holds a drawable.
        waitUntil(() -> calledNow("POST /caibin/mine/broker/recommend/broker/qrcode") && qr.getDrawable() != null);
    }

    // J60
    @Test
    public void ownerScansAPartnerCodeButThePartnerFeeStaysUnpaid() {
        HomeActivity home = meAs(OWNER);
        // Camera and storage permissions are granted before the scan screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(me(home, R.id.tvMeScan));
        ScanQrActivity scan = opened(ScanQrActivity.class);
        // The scan stand-in decodes nothing by itself: it is handed the partner's recommend code.
        scan.onScanResult(backend.url() + "qr?type=recomedBrokerInviteBroker&id=" + user(PARTNER).get("id"));
        PayPartnerActivity pay = opened(PayPartnerActivity.class);
        waitUntil(() -> pay.getBrokerIeveVos() != null);
        pick(pay, R.id.rlTypeRoot);
        // The picker's touch chooses the first type and region, which give these labels.
        assertEquals("城市合伙人（9800）", text(pay, R.id.tvType));
        pick(pay, R.id.rlRegionRoot);
        assertEquals("东湖区", text(pay, R.id.tvRegion));
        tap(pay.findViewById(R.id.tvSend));
        // The scan screen's loading dialog came before: wait for the pay dialog itself.
        waitUntil(() -> calledNow("POST /caibin/mine/broker/pay") && ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.rlAlipayRoot) != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The alipay row is chosen before confirming, so the request goes to the broker-invite
        // alipay path.
        tap(dialog.findViewById(R.id.rlAlipayRoot));
        tap(dialog.findViewById(R.id.tvRedPublish));
        waitUntil(() -> calledNow("POST /caibin/alipay/brokerInvite"));
        assertFalse(lastOrder().getBooleanValue("paid"));
        // With the fee unpaid, the owner's roles must not gain "BROKER".
        assertFalse(user(OWNER).getJSONArray("roles").contains("BROKER"));
    }

    // J61
    @Test
    public void partnerApprovesASalesmanThenDeletesHim() {
        JSONObject partner = user(PARTNER);
        JSONObject applicant = user("13800000002");
        // The pending application is added only if this user has no salesman row yet. Status 0
        // means it is not approved.
        if (backend.find("salesmen", "userId", applicant.get("id")) == null) {
            // The application the user made by scanning the partner's salesman code.
            JSONObject s = new JSONObject();
            s.put("brokerId", partner.get("id"));
            s.put("userId", applicant.get("id"));
            s.put("status", 0);
            backend.table("salesmen").add(s);
        }
        PartnerActivity centre = partnerCentre(meAs(PARTNER));
        tap(centre.findViewById(R.id.llSalesman));
        SalesmanActivity salesmen = opened(SalesmanActivity.class);
        waitUntil(() -> calledNow("GET /caibin/mine/broker/business/user/list"));
        tap(salesmen.findViewById(R.id.tvCode));
        SalesmanCodeActivity code = opened(SalesmanCodeActivity.class);
        waitUntil(() -> calledNow("GET /caibin/mine/broker/broker/invite/saleMan/qrcode"));
        tap(code.findViewById(R.id.tvSend));
        SalesmanListActivity applications = opened(SalesmanListActivity.class);
        shows(applications, "13800000002");
        RecyclerView rows = applications.findViewById(R.id.rvContent);
        waitUntil(() -> rows.getChildCount() > 0);
        tap(rows.getChildAt(0).findViewById(R.id.rlItemRoot));
        // The latest dialog's yes button approves the application, so its status becomes 1.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.anylayer_common_tip_tv_yes));
        waitUntil(() -> calledNow("POST /caibin/mine/broker/broker/salesman/audit"));
        assertEquals(1, backend.find("salesmen", "userId", applicant.get("id")).getIntValue("status"));

        tap(centre.findViewById(R.id.llSalesman));
        SalesmanActivity team = opened(SalesmanActivity.class);
        RecyclerView wraps = team.findViewById(R.id.rvContent);
        waitUntil(() -> wraps.getChildCount() > 0);
        // The status toggle puts the list into a mode where the first row's tab can be picked.
        // Delete then sends the GET request and removes the salesman row.
        tap(team.findViewById(R.id.tvStatus));
        tap(wraps.getChildAt(0).findViewById(R.id.tvTab1));
        tap(team.findViewById(R.id.tvDelete));
        waitUntil(() -> calledNow("GET /caibin/mine/broker/business/delete/user"));
        assertEquals(null, backend.find("salesmen", "userId", applicant.get("id")));
    }

    // ---- helpers ----

    /** Waits until the screen shows all the texts (the failure names what it shows). */
    private static void shows(Activity activity, String... texts) {
        try {
            waitUntil(() -> Screen.texts(activity).containsAll(java.util.Arrays.asList(texts)));
        } catch (AssertionError e) {
            // The new error keeps the timeout as its cause and lists what the screen showed
            // instead.
            throw new AssertionError(activity.getClass().getSimpleName() + " shows " + Screen.texts(activity), e);
        }
    }

    /** A centre's today: 付款笔数 a count of payments, 预估佣金 the commission in yuan. */
    private static void showsCountAndCommission(Activity centre) {
        // For example, "付款笔数：3" and "预估佣金(元)：12.50" pass. "12.5" fails, because the regex needs
        // exactly two decimals.
        assertTrue(text(centre, R.id.tvTPayment), text(centre, R.id.tvTPayment).matches("付款笔数：\\d+"));
        assertTrue(text(centre, R.id.tvTComm), text(centre, R.id.tvTComm).matches("预估佣金\\(元\\)：\\d+\\.\\d\\d"));
    }

    private static JSONObject user(String mobile) {
        return backend.find("users", "mobile", mobile);
    }

    private static JSONObject shop(String mobile) {
        return backend.find("shops", "userId", user(mobile).get("id"));
    }

    private static JSONObject lastOrder() {
        JSONArray orders = backend.table("orders");
        // Takes the last order row; an empty orders table makes this throw.
        return orders.getJSONObject(orders.size() - 1);
    }

    /** Opens a bottom picker from its row, touches the item shown and closes the picker. */
    private static void pick(Activity activity, int row) {
        tap(activity.findViewById(row));
        // The picker is found in the latest popup window's content, not in the activity.
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        View picker = content.findViewById(R.id.address);
        long now = SystemClock.uptimeMillis();
        // A down and an up at (10, 10) with the same timestamp make a touch on the first visible
        // item, without a scroll.
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        tap(content.findViewById(R.id.img_guanbi));
    }

    private static void shadowOfLooperIdle() {
        // Runs every task due on the main looper before returning.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    /** The "me" tab of the logged-in user, once its user info is shown. */
    private static HomeActivity meAs(String mobile) {
        HomeActivity home = loginAs(mobile);
        String name = user(mobile).getString("nickName");
        // No tab is tapped here. The wait only passes once a `MeFragment` has a view showing the
        // user's nickname.
        waitUntil(() -> meFragment(home) != null && name.equals(text(me(home, R.id.tvName))));
        return home;
    }

    private static MeFragment meFragment(HomeActivity home) {
        List<Fragment> fragments = home.getSupportFragmentManager().getFragments();
        // A fragment without a view is skipped, so callers get `null` until it is drawn. `me`
        // would then throw.
        for (Fragment f : fragments) if (f instanceof MeFragment && f.getView() != null) return (MeFragment) f;
        return null;
    }

    private static View me(HomeActivity home, int id) {
        return meFragment(home).getView().findViewById(id);
    }

    private static LeaderUpgradeActivity upgradeScreen() {
        HomeActivity home = meAs(OWNER);
        // The upgrade screen is only reachable through the renewal label, so the user has to
        // already be an owner.
        assertEquals("立即续费", text(me(home, R.id.meTvMerchant)));
        tap(me(home, R.id.meTvMerchant));
        LeaderUpgradeActivity upgrade = opened(LeaderUpgradeActivity.class);
        waitUntil(() -> text(upgrade, R.id.tv_status).startsWith("圈主有效期至"));
        return upgrade;
    }

    /** Taps the first price's pay button: an order is made and the pay dialog opens. */
    private static LeaderPayDialog payDialog(LeaderUpgradeActivity upgrade) {
        RecyclerView prices = upgrade.findViewById(R.id.rv_price);
        waitUntil(() -> prices.getChildCount() > 0);
        View button = prices.getChildAt(0).findViewById(R.id.btn_pay);
        assertEquals("立即续费", text(button));
        tap(button);
        waitUntil(() -> calledNow("POST /caibin/vip/pay")
                && upgrade.getSupportFragmentManager().findFragmentByTag(LeaderPayDialog.class.getName()) != null);
        LeaderPayDialog pay = (LeaderPayDialog) upgrade.getSupportFragmentManager().findFragmentByTag(LeaderPayDialog.class.getName());
        RecyclerView ways = pay.getView().findViewById(R.id.rv);
        // All three pay ways have to be drawn before tests tap one by position.
        waitUntil(() -> ways.getChildCount() == 3);
        assertFalse(lastOrder().getBooleanValue("paid"));
        return pay;
    }

    private static LeaderOpenShopActivity openShopScreen() {
        LeaderUpgradeActivity upgrade = upgradeScreen();
        tap(upgrade.findViewById(R.id.tv_auth_sumbit));
        LeaderOpenShopActivity open = opened(LeaderOpenShopActivity.class);
        // The screen is ready once the photo audit has been fetched and the tip text is non-empty.
        waitUntil(() -> calledNow("GET /caibin/shop/apply/photo/audit") && !text(open, R.id.tisi).isEmpty());
        return open;
    }

    private static PartnerActivity partnerCentre(HomeActivity home) {
        // Checking that the entry is visible first makes a missing partner role fail here rather
        // than on the tap.
        assertEquals(View.VISIBLE, me(home, R.id.tvBrokerCenter).getVisibility());
        tap(me(home, R.id.tvBrokerCenter));
        PartnerActivity centre = opened(PartnerActivity.class);
        waitUntil(() -> "王合伙".equals(text(centre, R.id.tvName)) && calledNow("GET /caibin/mine/broker/count/coupon"));
        return centre;
    }

    /** Two users the partner invited: 小赵 a plain user, 小钱 a circle owner. */
    private static void invitees() {
        Object partnerId = user(PARTNER).get("id");
        // Each entry holds a mobile, a nickname and a role. An empty role gives a plain user of
        // type 1 with no roles, and "VIP" gives type 3 with that role.
        String[][] people = {{"13800000011", "小赵", ""}, {"13800000012", "小钱", "VIP"}};
        for (String[] p : people) {
            // Users already present are skipped, so tests that call this more than once add no
            // duplicates.
            if (user(p[0]) != null) continue;
            JSONObject u = new JSONObject();
            u.put("id", backend.nextId());
            u.put("uuid", "u-" + p[0]);
            u.put("mobile", p[0]);
            u.put("nickName", p[1]);
            u.put("headImage", "");
            u.put("userType", p[2].isEmpty() ? 1 : 3);
            u.put("inviterId", partnerId);
            u.put("registered", System.currentTimeMillis());
            JSONArray roles = new JSONArray();
            if (!p[2].isEmpty()) roles.add(p[2]);
            u.put("roles", roles);
            backend.table("users").add(u);
        }
    }

    // J61: the partner's salesmen come as one group, shown as one row however many it holds
    @Test
    public void partnersSalesmenGroupIsShownOnce() {
        JSONObject partner = user(PARTNER);
        java.util.List<JSONObject> added = new java.util.ArrayList<>();
        // Two approved salesmen under the same partner.
        for (String mobile : new String[]{"13800000002", "13800000004"}) {
            JSONObject s = new JSONObject();
            s.put("brokerId", partner.get("id"));
            s.put("userId", user(mobile).get("id"));
            s.put("status", 1);
            backend.table("salesmen").add(s);
            added.add(s);
        }
        try {
            PartnerActivity centre = partnerCentre(meAs(PARTNER));
            tap(centre.findViewById(R.id.llSalesman));
            SalesmanActivity team = opened(SalesmanActivity.class);
            waitUntil(() -> calledNow("GET /caibin/mine/broker/business/user/list"));
            SalesmanAdapter wraps = (SalesmanAdapter) ((RecyclerView) team.findViewById(R.id.rvContent)).getAdapter();
            waitUntil(() -> wraps.getBody().size() > 0);
            // However many salesmen the partner has, the adapter body must hold exactly one group.
            assertEquals(1, wraps.getBody().size());
        } finally {
            // The two rows are removed even if an assertion fails, so later tests see the salesmen
            // table as it was.
            backend.table("salesmen").removeAll(added);
        }
    }
}
