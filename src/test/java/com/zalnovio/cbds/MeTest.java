/*
 * Exercises the messages tab and the "me" tab end to end under Robolectric, as three fixed users.
 * Each test seeds rows into the shared in-memory `backend` tables (messages, bills, cards, gift
 * receipts, member cards, withdrawals), logs in, taps through the screens, and waits for named
 * backend requests and on-screen texts. The helpers build records with `backend.nextId()` and the
 * current time. They open the me tab and wait for the user's nickname before the first tap, and
 * they read a screen's text either from a laid-out decor view or by walking a view tree. A few
 * tests change a shared user record and put it back in `finally`, or remove the rows they added.
 * Other seeded rows stay in their tables.
 */
package com.zalnovio.cbds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovio.cbds.module.home.presentation.activity.HomeActivity;
import com.zalnovio.cbds.module.map.presentation.activity.HistoryRedActivity;
import com.zalnovio.cbds.module.map.presentation.activity.HistoryRedListActivity;
import com.zalnovio.cbds.module.map.presentation.activity.RedPaperListActivity;
import com.zalnovio.cbds.module.me.presentation.activity.BindAlipayActivity;
import com.zalnovio.cbds.module.me.presentation.activity.CommonSucceseActivity;
import com.zalnovio.cbds.module.me.presentation.activity.InviteActivity;
import com.zalnovio.cbds.module.me.presentation.activity.MyCardDetailActivity;
import com.zalnovio.cbds.module.me.presentation.activity.MyInviteActivity;
import com.zalnovio.cbds.module.me.presentation.activity.MyWalletActivity;
import com.zalnovio.cbds.module.me.presentation.activity.WithdrawActivity;
import com.zalnovio.cbds.module.message.presentation.activity.MessageNoticeListActivity;
import com.zalnovio.cbds.module.message.presentation.activity.MessageOtherListActivity;
import com.zalnovio.cbds.module.message.presentation.activity.MessagePayListActivity;
import com.zalnovio.cbds.module.message.presentation.fragemnt.MessageFragment;
import com.zalnovio.cbds.module.statistics.view.BillActivity;
import com.zalnovio.cbds.module.statistics.view.OrderCenterActivity;
import com.zalnovio.cbds.module.statistics.view.WithdrawCenterActivity;
import com.zalnovio.cbds.module.user.view.CardPackActivity;
import com.zalnovio.cbds.module.user.view.EquityExplainActivity;
import com.zalnovio.cbds.module.user.view.GiftDetailActivity;
import com.zalnovio.cbds.module.user.view.GiftUserActivity;
import com.zalnovio.cbds.module.user.view.MeAllVipCardActivity;
import com.zalnovio.cbds.module.user.view.MeFragment;
import com.zalnovio.cbds.module.user.view.MeVipCardActivity;
import com.zalnovio.cbds.module.user.view.VipCardActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Jobs J38-J51: the messages tab and the "me" tab, each from the app's start. */
public class MeTest extends AppTest {

    /**
     * Keys into the users table's "mobile" column. The assertions in j39 and j51 show that the
     * first user has the circle-owner entries, the second has none, and the third has the partner
     * entry.
     */
    private static final String OWNER = "13800000001";
    private static final String PLAIN = "13800000002";
    private static final String PARTNER = "13800000003";

    @Test
    public void j38ReadsMessagesByCategory() {
        JSONObject owner = backend.find("users", "mobile", OWNER);
        // The two messages land in different categories, so the pay list and the coupon list each
        // have one row to find.
        message(owner, "pay", "支付成功");
        message(owner, "coupon", "您购买的券已到账");
        HomeActivity home = loginAs(OWNER);
        // Child 2 of the bottom bar is the messages tab, per `tab`.
        tap(tab(home, 2));
        MessageFragment messages = fragment(home, MessageFragment.class);
        waitUntil(() -> called("GET /caibin/message/index") && shows(messages.getView(), "支付成功"));
        // This notice is not seeded here, so it has to come from the backend's own data.
        assertTrue(shows(messages.getView(), "彩缤南昌站上线"));

        // Rows are tapped by position: 0 opens the notice list, 2 the pay list, and 1 the list
        // that fetches "/caibin/message/coupon".
        RecyclerView rows = messages.getView().findViewById(R.id.message_recycleview);
        tap(row(rows, 0));
        MessageNoticeListActivity notices = opened(MessageNoticeListActivity.class);
        waitUntil(() -> texts(notices).contains("彩缤南昌站上线"));
        tap(row(rows, 2));
        MessagePayListActivity pays = opened(MessagePayListActivity.class);
        waitUntil(() -> texts(pays).contains("支付成功"));
        tap(row(rows, 1));
        MessageOtherListActivity coupons = opened(MessageOtherListActivity.class);
        waitUntil(() -> called("GET /caibin/message/coupon") && texts(coupons).contains("您购买的券已到账"));
        assertTrue(texts(coupons).contains("卡券消息"));
    }

    @Test
    public void j38ReadingACategoryClearsItsUnreadCount() {
        JSONObject plain = backend.find("users", "mobile", PLAIN);
        // The "mall" message is what fills row 3 and lights its unread badge.
        message(plain, "mall", "商城订单已确认");
        HomeActivity home = loginAs(PLAIN);
        tap(tab(home, 2));
        MessageFragment messages = fragment(home, MessageFragment.class);
        RecyclerView rows = messages.getView().findViewById(R.id.message_recycleview);
        waitUntil(() -> shows(row(rows, 3), "商城订单已确认"));
        assertEquals(View.VISIBLE, row(rows, 3).findViewById(R.id.message_item_num).getVisibility());
        tap(row(rows, 3));
        MessageOtherListActivity mall = opened(MessageOtherListActivity.class);
        waitUntil(() -> texts(mall).contains("商城订单已确认"));
        // `onResume` is called by hand so the fragment asks for its counts again. The wait passes
        // once the badge is no longer VISIBLE, whether it is GONE or INVISIBLE.
        messages.onResume();
        waitUntil(() -> row(rows, 3).findViewById(R.id.message_item_num).getVisibility() != View.VISIBLE);
    }

    @Test
    public void j39ShowsProfileRolesAndBalance() {
        // The owner's profile must show the role title and the balance with two decimals. Only the
        // circle-centre and merchant entries are visible; the partner entry is gone.
        MeFragment me = meTab(OWNER);
        View v = me.getView();
        assertTrue(shows(v, "南昌圈主"));
        assertTrue(shows(v, "120.50"));
        assertEquals("立即续费", text(v, R.id.meTvMerchant));
        assertEquals(View.VISIBLE, v.findViewById(R.id.tvCircleCenter).getVisibility());
        assertEquals(View.VISIBLE, v.findViewById(R.id.clMerchantRoot).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.tvBrokerCenter).getVisibility());
    }

    @Test
    public void j39PlainUserIsOfferedTheUpgradeAndAShop() {
        View v = meTab(PLAIN).getView();
        // A user without the owner role gets the upgrade label instead of the renewal label, and
        // sees no owner, merchant or agent entries.
        assertEquals("升级圈主", text(v, R.id.meTvMerchant));
        assertEquals(View.GONE, v.findViewById(R.id.tvCircleCenter).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.clMerchantRoot).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.clAgentRoot).getVisibility());
    }

    @Test
    public void j40ShowsTheWalletSelfAndTeamEarnings() {
        JSONObject owner = backend.find("users", "mobile", OWNER);
        JSONObject plain = backend.find("users", "mobile", PLAIN);
        // Both bills are type 1. The owner's bill feeds the self view, and the invited user's bill
        // feeds the team view.
        bill(owner, "核销佣金", 1, 8.8);
        bill(plain, "核销收入", 1, 6.6);
        MyWalletActivity wallet = wallet(meTab(OWNER));
        waitUntil(() -> called("GET /cms/mine/future/statistics") && texts(wallet).contains("零钱：120.50"));
        tap(wallet.findViewById(R.id.ll_wallet_team));
        // A second statistics call proves that the team tab made its own request, not just the one
        // the wallet made on opening.
        waitUntil(() -> count("GET /cms/mine/future/statistics") >= 2);
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.vWalletTeam).getVisibility());
        // the team is the users the owner invited: 小陈's income
        double team = backend.table("bills").stream().map(o -> (JSONObject) o).filter(b -> b.get("userId").equals(plain.get("id"))
                && b.getIntValue("type") == 1).mapToDouble(b -> b.getDoubleValue("amount")).sum();
        // For example, if the only type-1 bill of that user is the 6.6 added above, `team` is 6.6
        // and the label must read "6.60". Every such bill in the table is summed, not just this
        // one.
        assertEquals(String.format("%.2f", team), text(wallet, R.id.tv_wallet_today_income));
    }

    @Test
    public void j41BindsAlipayThenWithdraws() {
        JSONObject plain = backend.find("users", "mobile", PLAIN);
        // With no stored alipay account, tapping withdraw leads to the bind screen first. A
        // balance of 5 keeps the later "withdraw all" amount small and known.
        plain.remove("alipay");
        plain.put("balance", 5);
        MyWalletActivity wallet = wallet(meTab(PLAIN));
        tap(wallet.findViewById(R.id.tv_wallet_withdraw));
        BindAlipayActivity bind = opened(BindAlipayActivity.class);
        type(bind, R.id.withdraw_tv_name, "陈小");
        type(bind, R.id.withdraw_tv_id, "chen@example.com");
        tap(bind.findViewById(R.id.bind_btn_sure));
        // Two conditions are checked: the backend must have stored the account, and the bind
        // screen must have closed itself before the withdraw screen is looked up.
        waitUntil(() -> plain.getJSONObject("alipay") != null && bind.isFinishing());
        WithdrawActivity withdraw = opened(WithdrawActivity.class);
        waitUntil(() -> "陈小".equals(text(withdraw, R.id.withdraw_tv_name)));

        // The "all" button fills in the whole balance, so after the apply request the balance must
        // be 0.
        tap(withdraw.findViewById(R.id.withdraw_tv_all));
        typeSmsCode(withdraw, PLAIN);
        tap(withdraw.findViewById(R.id.withdraw_btn_sure));
        waitUntil(() -> backend.find("withdrawals", "userId", plain.get("id")) != null);
        assertEquals(0, plain.getDoubleValue("balance"), 0.001);
    }

    @Test
    public void j41WithdrawalAboveTheBalanceIsRefused() {
        JSONObject owner = backend.find("users", "mobile", OWNER);
        double before = owner.getDoubleValue("balance");
        MyWalletActivity wallet = wallet(meTab(OWNER));
        tap(wallet.findViewById(R.id.tv_wallet_withdraw));
        WithdrawActivity withdraw = opened(WithdrawActivity.class);
        waitUntil(() -> text(withdraw, R.id.withdraw_tv_balance).contains("可用余额"));
        type(withdraw, R.id.withdraw_et, "100000");
        typeSmsCode(withdraw, OWNER);
        // The count is taken before the tap, so the wait needs a new apply request rather than one
        // left from earlier.
        int calls = count("POST /caibin/mine/draw/apply");
        tap(withdraw.findViewById(R.id.withdraw_btn_sure));
        waitUntil(() -> count("POST /caibin/mine/draw/apply") > calls);
        // The refused request leaves the balance as it was, and the withdraw screen stays open.
        assertEquals(before, owner.getDoubleValue("balance"), 0.001);
        assertFalse(withdraw.isFinishing());
    }

    @Test
    public void j42ListsMyWithdrawals() {
        JSONObject owner = backend.find("users", "mobile", OWNER);
        JSONObject w = new JSONObject();
        w.put("id", backend.nextId());
        w.put("userId", owner.get("id"));
        w.put("amount", 20);
        // A withdrawal with status 0 is expected to appear in the list with the label checked
        // below.
        w.put("status", 0);
        w.put("time", System.currentTimeMillis());
        backend.table("withdrawals").add(w);
        MyWalletActivity wallet = wallet(meTab(OWNER));
        tap(wallet.findViewById(R.id.tvWithdrawRecord));
        WithdrawCenterActivity list = opened(WithdrawCenterActivity.class);
        waitUntil(() -> texts(list).contains("审核中"));
    }

    @Test
    public void j43ShowsTheMonthlyBill() {
        JSONObject owner = backend.find("users", "mobile", OWNER);
        bill(owner, "红包收入", 1, 3.5);
        MeFragment me = meTab(OWNER);
        tap(me.getView().findViewById(R.id.stvBill));
        BillActivity bills = opened(BillActivity.class);
        waitUntil(() -> called("GET /caibin/user/bill/list") && texts(bills).contains("红包收入"));
    }

    @Test
    public void j44ListsAllOrdersAndOpensOne() {
        JSONObject card = newCard(PLAIN, 302);
        MyCardDetailActivity detail = cardDetail(PLAIN, card);
        // The assertion message is the screen's whole text list, so a failure shows what was there
        // instead.
        assertTrue(texts(detail).toString(), texts(detail).contains("赣江小馆"));
    }

    @Test
    public void j45ShowsMyGrabbedAndSentRedPacketsAndTheirClaimers() {
        // a picture packet of another user, grabbed by the owner
        JSONObject grabbed = (JSONObject) backend.find("charges", "id", 101).clone();
        grabbed.put("id", 103);
        grabbed.put("userId", 3);
        grabbed.put("mediaType", 0);
        JSONObject draw = new JSONObject();
        draw.put("userId", 1);
        draw.put("amount", 2);
        draw.put("time", System.currentTimeMillis());
        // A fresh `draws` array holds the single draw by user 1, which makes this packet count as
        // grabbed by the owner.
        grabbed.put("draws", new JSONArray());
        grabbed.getJSONArray("draws").add(draw);
        // The charge is added only if id 103 is absent, so a second run against the same tables
        // does not add a duplicate.
        if (backend.find("charges", "id", 103) == null) backend.table("charges").add(grabbed);
        MyWalletActivity wallet = wallet(meTab(OWNER));
        tap(wallet.findViewById(R.id.tv_wallet_red_layout));
        RedPaperListActivity reds = opened(RedPaperListActivity.class);
        waitUntil(() -> called("GET /caibin/mine/charge/statics"));
        androidx.viewpager.widget.ViewPager pager = reds.findViewById(R.id.map_vp);
        waitUntil(() -> called("GET /caibin/mine/charge/draw"));
        // Row 0 of the grabbed page must be charge 103, since opening it has to fetch
        // "/caibin/charge/103".
        tap(row(visibleList(pager.getChildAt(0)), 0));
        opened(HistoryRedActivity.class);
        waitUntil(() -> called("GET /caibin/charge/103"));
        // Page 1 of the pager holds the sent packets. Its first row is charge 101, whose claimers
        // list is fetched next.
        pager.setCurrentItem(1);
        waitUntil(() -> called("GET /caibin/mine/charge/publish"));
        waitShows(reds, "发出的总金额");
        waitShows(reds, "开业红包，进店有礼");
        RecyclerView sent = visibleList(pager.getChildAt(1));
        tap(row(sent, 0));
        HistoryRedListActivity claimers = opened(HistoryRedListActivity.class);
        waitUntil(() -> called("GET /caibin/charge/draw/list/101"));
        assertTrue(texts(claimers).toString(), texts(claimers).size() > 0);
    }

    @Test
    public void j46BrowsesTheCardPack() {
        giftReceive(backend.find("users", "mobile", PLAIN), 401);
        CardPackActivity pack = giftPack(PLAIN);
        assertTrue(called("GET /caibin/shop/coupon/mine/paid"));
        // Child 1 of the content pager is the gift page that `giftPack` switched to.
        RecyclerView gifts = visibleList(((ViewGroup) pack.findViewById(R.id.cvpContent)).getChildAt(1));
        assertEquals(View.VISIBLE, row(gifts, 0).findViewById(R.id.tvImmediate).getVisibility());
    }

    @Test
    public void j47UsesABoughtCouponByQrAndPolling() {
        JSONObject card = newCard(PLAIN, 301);
        MyCardDetailActivity detail = cardDetail(PLAIN, card);
        tap(detail.findViewById(R.id.card_detail_btn));
        // Tapping use makes the backend stamp `qrAt` on the card. That is the signal that the QR
        // is shown and polling has begun.
        waitUntil(() -> card.get("qrAt") != null);
        // The change is made while holding the backend's state monitor, and `notifyAll` wakes any
        // thread waiting on it. The next poll then sees status 2 and the consume time.
        synchronized (backend.state) {
            card.put("status", 2);
            card.put("consumeTime", System.currentTimeMillis());
            backend.state.notifyAll();
        }
        CommonSucceseActivity done = opened(CommonSucceseActivity.class);
        assertTrue(done != null);
    }

    @Test
    public void j47RequestsARefund() {
        JSONObject plain = backend.find("users", "mobile", PLAIN);
        JSONObject card = newCard(PLAIN, 302);
        double before = plain.getDoubleValue("balance");
        MyCardDetailActivity detail = cardDetail(PLAIN, card);
        RecyclerView rows = detail.findViewById(R.id.card_detail_second_recycleview);
        // More than five rows are needed because row 5 is the one holding the refund action.
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 5);
        View refund = row(rows, 5);
        tap(refund.findViewById(R.id.tv_detail));
        // The refund is confirmed in the latest dialog. The card then goes to status 4, and the
        // balance must rise by 40.
        tap(latestDialog().findViewById(R.id.anylayer_common_tip_tv_yes));
        waitUntil(() -> card.getIntValue("status") == 4);
        assertEquals(before + 40, plain.getDoubleValue("balance"), 0.001);
    }

    @Test
    public void j48UsesAGiftCouponByQrAndPolling() {
        JSONObject r = giftReceive(backend.find("users", "mobile", PLAIN), 401);
        CardPackActivity pack = giftPack(PLAIN);
        RecyclerView gifts = visibleList(((ViewGroup) pack.findViewById(R.id.cvpContent)).getChildAt(1));
        tap(row(gifts, 0).findViewById(R.id.rlRoot));
        GiftDetailActivity detail = opened(GiftDetailActivity.class);
        // The detail screen fetches the receive record by the id of `r`, which `giftReceive`
        // returned.
        waitUntil(() -> called("GET /caibin/shop/gift/revice/details/" + r.get("id")));
        waitShows(detail, "进店送凉菜");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.llBottomRoot).getVisibility());
        tap(detail.findViewById(R.id.tvUse));
        waitUntil(() -> r.get("qrAt") != null);
        // The same handshake as in j47, but a gift receive becomes used with status 1 and
        // `usedTime`.
        synchronized (backend.state) {
            r.put("status", 1);
            r.put("usedTime", System.currentTimeMillis());
            backend.state.notifyAll();
        }
        opened(GiftUserActivity.class);
        // the details come again: the gift is used
        waitUntil(() -> detail.findViewById(R.id.ivStatus).getVisibility() == View.VISIBLE);
    }

    @Test
    public void j49ShowsMyMemberCardsRightsAndGifts() {
        JSONObject owner = backend.find("users", "mobile", OWNER);
        JSONObject card = new JSONObject();
        card.put("id", backend.nextId());
        card.put("shopId", 201);
        card.put("title", "赣江小馆会员卡");
        card.put("coverType", 1);
        card.put("coverData", "#FA5C55");
        card.put("isDisplay", 1);
        // Gift ids are stored as strings. The card starts with gift 401, and the loop appends the
        // 20 clones after it.
        card.put("giftIdList", new JSONArray(new java.util.ArrayList<>(java.util.Collections.singletonList("401"))));
        backend.table("memberCards").add(card);
        // twenty gifts more, so that the card's gifts take two pages
        JSONArray more = new JSONArray();
        for (int i = 0; i < 20; i++) {
            // Each clone copies gift 401 with a new id and a numbered name, so 21 gifts belong to
            // the card.
            JSONObject gift = (JSONObject) backend.find("gifts", "id", 401).clone();
            gift.put("id", backend.nextId());
            gift.put("name", "赠品" + i);
            card.getJSONArray("giftIdList").add(String.valueOf(gift.get("id")));
            more.add(gift);
        }
        backend.table("gifts").addAll(more);
        JSONObject holder = new JSONObject();
        holder.put("cardId", card.get("id"));
        holder.put("userId", owner.get("id"));
        // The holder row links the owner to the card. Without it the card would not be listed as
        // the owner's.
        backend.table("memberCardUsers").add(holder);

        MeFragment me = meTab(OWNER);
        tap(me.getView().findViewById(R.id.stvVipCard));
        VipCardActivity cards = opened(VipCardActivity.class);
        waitShows(cards, "赣江小馆会员卡");
        tap(row(list(cards), 0).findViewById(R.id.rlRoot));
        MeVipCardActivity mine = opened(MeVipCardActivity.class);
        waitUntil(() -> called("GET /caibin/shop/memberCard/cartShopMemberCard"));
        waitShows(mine, "赣江小馆会员卡");
        tap(mine.findViewById(R.id.stvEquityExplain));
        EquityExplainActivity rights = opened(EquityExplainActivity.class);
        // The rights screen must list the shop name with the bullet character in front of it.
        assertTrue(texts(rights).toString(), texts(rights).contains("●赣江小馆"));
        tap(mine.findViewById(R.id.stvTitles));
        MeAllVipCardActivity gifts = opened(MeAllVipCardActivity.class);
        // the newest first; pushed up, the list adds the second page (the card's first gift) under the first
        waitShows(gifts, "赠品19");
        RecyclerView rows = list(gifts);
        row(rows, 0);
        swipeUp(rows);
        // The wait assumes 20 rows on the first page. The swipe then loads one more, the original
        // gift, for a total of 21.
        waitUntil(() -> rows.getAdapter().getItemCount() == 21);
        // Scrolling to position 20 lets that last row be laid out, so its text can be found.
        rows.scrollToPosition(20);
        row(rows, 20);
        waitShows(gifts, "进店送凉菜");
        // Only the 20 cloned gifts are removed; the member card and the holder row stay in their
        // tables.
        backend.table("gifts").removeAll(more);
    }

    @Test
    public void j50InvitesFriends() {
        MeFragment me = meTab(OWNER);
        tap(me.getView().findViewById(R.id.tvInvite));
        MyInviteActivity invites = opened(MyInviteActivity.class);
        waitUntil(() -> called("GET /caibin/mine/invite/statistics"));
        // The invite list shows the invited user's mobile masked in the middle.
        waitShows(invites, "138****0002");
        tap(invites.findViewById(R.id.shareBtn));
        InviteActivity poster = opened(InviteActivity.class);
        waitUntil(() -> called("GET /caibin/mine/share/refer/image"));
        tap(poster.findViewById(R.id.invite_tv_local_save));
        // The poster counts as saved once the success toast has been shown.
        waitUntil(() -> toasted("保存图片成功"));
    }

    @Test
    public void j51PartnerManagerEntryShowsOnlyForPartners() {
        View v = meTab(PARTNER).getView();
        // The partner entry is visible for this user. The tap below must not start an activity.
        assertEquals(View.VISIBLE, v.findViewById(R.id.clAgentRoot).getVisibility());
        tap(v.findViewById(R.id.clAgentRoot));
        // `peek` leaves the queue as it is, and `meTab` emptied it before the tap. So `null` here
        // means the tap itself started nothing.
        assertTrue(nextStarted() == null);
    }

    // --- helpers ---

    /** Logs in, opens the "me" tab and waits for its user info. */
    private static MeFragment meTab(String mobile) {
        HomeActivity home = loginAs(mobile);
        // Child 3 of the bottom bar is the me tab.
        tap(tab(home, 3));
        MeFragment me = fragment(home, MeFragment.class);
        String name = backend.find("users", "mobile", mobile).getString("nickName");
        // The wait needs both a view and the stored nickname in it, which shows that the user info
        // has arrived.
        waitUntil(() -> me.getView() != null && name.equals(text(me.getView(), R.id.tvName)));
        // `getNextStartedActivity` removes each entry it returns, so the empty loop runs until the
        // queue is empty.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drops screens queued before the user's first tap
        }
        return me;
    }

    private static MyWalletActivity wallet(MeFragment me) {
        tap(me.getView().findViewById(R.id.tvMeWallet));
        MyWalletActivity wallet = opened(MyWalletActivity.class);
        // The wallet counts as ready once its balance request has been made.
        waitUntil(() -> called("GET /cms/mine/banlance"));
        return wallet;
    }

    /** The card pack with its bought coupons shown, then switched to the gift coupons. */
    private static CardPackActivity giftPack(String mobile) {
        MeFragment me = meTab(mobile);
        tap(me.getView().findViewById(R.id.tvMeCard));
        CardPackActivity pack = opened(CardPackActivity.class);
        // The bought-coupon page has to show its title before the pager moves to index 1, the gift
        // page.
        waitShows(pack, "双人餐赣江小馆双人套餐");
        androidx.viewpager.widget.ViewPager pager = pack.findViewById(R.id.cvpContent);
        pager.setCurrentItem(1);
        waitUntil(() -> called("GET /caibin/shop/gift/mine/gift/list"));
        waitShows(pack, "进店送凉菜");
        return pack;
    }

    /** Opens a card from the order list, where the newest one comes first. */
    private static MyCardDetailActivity cardDetail(String mobile, JSONObject card) {
        MeFragment me = meTab(mobile);
        tap(me.getView().findViewById(R.id.stvOrder));
        OrderCenterActivity orders = opened(OrderCenterActivity.class);
        String title = backend.find("coupons", "id", card.get("couponId")).getString("title");
        waitShows(orders, title);
        // Row 0 is tapped because the newest order comes first. That is the card that `newCard`
        // just added.
        tap(row(list(orders), 0).findViewById(R.id.llRoot));
        MyCardDetailActivity detail = opened(MyCardDetailActivity.class);
        waitUntil(() -> called("GET /caibin/shop/coupon/mine/info/" + card.get("id")));
        // The refund label is what shows the card's details have been drawn.
        waitShows(detail, "申请退款");
        return detail;
    }

    /** A coupon the user has bought (its payment is made elsewhere; stand-ins never pay). */
    private static JSONObject newCard(String mobile, long couponId) {
        JSONObject coupon = backend.find("coupons", "id", couponId);
        JSONObject card = new JSONObject();
        card.put("id", backend.nextId());
        card.put("couponId", couponId);
        card.put("shopId", coupon.get("shopId"));
        card.put("userId", backend.find("users", "mobile", mobile).get("id"));
        // Status 1 with a pay time makes the card an unused, paid coupon. Its amounts are copied
        // from the coupon it is bought from.
        card.put("status", 1);
        card.put("payAmount", coupon.get("payAmount"));
        card.put("tradeAmount", coupon.get("tradeAmount"));
        card.put("payTime", System.currentTimeMillis());
        card.put("expireDate", "2027-12-31");
        backend.table("cards").add(card);
        return card;
    }

    private static View tab(HomeActivity home, int index) {
        return ((ViewGroup) home.findViewById(R.id.bbl)).getChildAt(index);
    }

    /**
     * Returns the first fragment of the given type. If none matches, the error lists all fragments
     * present.
     */
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + activity.getSupportFragmentManager().getFragments());
    }

    private static Intent nextStarted() {
        // Peeks without removing, unlike the draining loop in `meTab`.
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    /** What a screen shows, after a layout pass (lists place their rows in layout). */
    private static List<String> texts(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Measures the decor view exactly at 720 by 8000 pixels before laying it out, so a list
        // can place far more rows than a normal screen height would allow.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 8000);
        return Screen.texts(activity);
    }

    private static void waitShows(Activity activity, String text) {
        try {
            waitUntil(() -> texts(activity).contains(text));
        } catch (AssertionError e) {
            // The error replaces the timeout with the screen's actual text list.
            throw new AssertionError(activity.getClass().getSimpleName() + " does not show " + text + ": " + texts(activity));
        }
    }

    /**
     * Matching is exact equality against each text, not a substring search.
     */
    private static boolean shows(View root, String text) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts.contains(text);
    }

    private static void collect(View view, List<String> texts) {
        // Recursion stops at a view that is not VISIBLE, so the texts inside a GONE parent are
        // never collected. A `null` view is skipped.
        if (view == null || view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    private static String text(View root, int id) {
        // Throws if the id is missing or the view is not a `TextView`.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static android.app.Dialog latestDialog() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog == null) throw new AssertionError("no dialog shown");
        return dialog;
    }

    private static int count(String request) {
        int n = 0;
        // Requests are counted only on exact equality with the recorded call string.
        for (String call : backend.calls()) if (call.equals(request)) n++;
        return n;
    }

    private static void message(JSONObject user, String category, String title) {
        JSONObject m = new JSONObject();
        m.put("id", backend.nextId());
        m.put("userId", user.get("id"));
        m.put("category", category);
        m.put("title", title);
        m.put("amount", 1);
        // Status is stored as the string "1", and the business type repeats the category.
        m.put("status", "1");
        m.put("businessType", category);
        m.put("time", System.currentTimeMillis());
        backend.table("messages").add(m);
    }

    private static void bill(JSONObject user, String title, int type, double amount) {
        JSONObject bill = new JSONObject();
        bill.put("id", backend.nextId());
        bill.put("userId", user.get("id"));
        bill.put("title", title);
        bill.put("type", type);
        bill.put("amount", amount);
        bill.put("time", System.currentTimeMillis());
        backend.table("bills").add(bill);
    }

    private static JSONObject giftReceive(JSONObject user, long giftId) {
        JSONObject r = new JSONObject();
        r.put("id", backend.nextId());
        r.put("giftId", giftId);
        r.put("userId", user.get("id"));
        r.put("status", 0);
        r.put("time", System.currentTimeMillis());
        // The expiry is 30 days ahead: 30 * 86,400,000 ms is 2,592,000,000 ms. That exceeds
        // `Integer.MAX_VALUE`, so the `L` suffix keeps the product from overflowing as an `int`.
        r.put("expireDate", System.currentTimeMillis() + 30 * 86_400_000L);
        backend.table("giftReceives").add(r);
        return r;
    }

    // J39: the Me tab after the circle role has ended
    @Test
    public void j39CircleEntryGoesOnceTheCircleRoleEnds() {
        MeFragment me = meTab(OWNER);
        JSONObject owner = backend.find("users", "mobile", OWNER);
        // The original roles are kept so that the `finally` block can restore them for the tests
        // that follow.
        JSONArray roles = owner.getJSONArray("roles");
        owner.put("roles", new JSONArray());
        try {
            // `onResume` is called by hand so the fragment fetches the user again and sees the
            // empty roles.
            me.onResume();
            waitUntil(() -> "升级圈主".equals(text(me.getView(), R.id.meTvMerchant)));
            assertEquals(View.GONE, me.getView().findViewById(R.id.tvCircleCenter).getVisibility());
        } finally {
            owner.put("roles", roles);
        }
    }
}
