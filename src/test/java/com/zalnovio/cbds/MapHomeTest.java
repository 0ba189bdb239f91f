/*
 * Drives the map home and the screens reached from it under Robolectric with native graphics,
 * against the `backend` object inherited from AppTest. Each test logs in or starts the home, then
 * acts through marker clicks, taps, typing and scanned codes. It waits until given HTTP routes
 * show as called, then checks the backend's tables or the shown views. Backend rows persist
 * between tests, so tests that need extra packets, cards, gift receives or replies clone or build
 * them, adding each only if absent or removing it again in a finally block. Private helpers find
 * map markers by reflection on MapFragment's marker list and open red packets, posts, the scanner
 * and the collection code.
 */
package com.zalnovio.cbds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.amap.api.maps.model.Marker;
import com.tencent.mm.PayEntryActivity;
import com.zalnovio.cbds.module.circle.presentation.activity.CircleInfoActivity;
import com.zalnovio.cbds.module.circle.presentation.activity.CircleOperationActivity;
import com.zalnovio.cbds.module.circle.presentation.activity.OwnerCircleActivity;
import com.zalnovio.cbds.module.circle.presentation.adapter.CircleCommentAdapter;
import com.zalnovio.cbds.module.circle.presentation.fragment.CircleBottomSheetFragment;
import com.zalnovio.cbds.module.circle.presentation.widget.CommentDialog;
import com.zalnovio.cbds.module.circle.presentation.widget.ShareDialog;
import com.zalnovio.cbds.module.me.presentation.activity.BusinessSucceseActivity;
import com.zalnovio.cbds.module.scan.presentation.activity.CodePayActivity;
import com.zalnovio.cbds.module.scan.presentation.activity.CodeQrActivity;
import com.zalnovio.cbds.module.scan.presentation.dialog.CodePayDialog;
import com.zalnovio.cbds.module.shop.presentation.activity.ShopPayActivity;
import com.zalnovio.cbds.module.shop.presentation.activity.ShopPaySuccesActivity;
import com.zalnovio.cbds.module.user.view.GiftShopActivity;
import com.zalnovio.cdbs.domain.router.Navigation;
import com.zalnovio.cbds.module.home.presentation.activity.HomeActivity;
import com.zalnovio.cbds.module.login.presentation.activity.LoginMainActivity;
import com.zalnovio.cbds.module.map.presentation.activity.MainCircleleaderActivity;
import com.zalnovio.cbds.module.map.presentation.activity.MapCircleMasterActivity;
import com.zalnovio.cbds.module.map.presentation.activity.RedPaperPayActivity;
import com.zalnovio.cbds.module.map.presentation.activity.RedPaySuccesActivity;
import com.zalnovio.cbds.module.map.presentation.fragment.MapFragment;
import com.zalnovio.cbds.module.merchant.presentation.activity.NearMerchantActivity;
import com.zalnovio.cbds.module.merchant.presentation.activity.SearchShopActivity;
import com.zalnovio.cbds.module.red.view.GiftAcquireActivity;
import com.zalnovio.cbds.module.red.view.RedInfoActivity;
import com.zalnovio.cbds.module.red.view.RedPushActivity;
import com.zalnovio.cbds.module.merchant.presentation.dialog.SelectDialog;
import com.zalnovio.cbds.module.scan.presentation.activity.ScanQrActivity;
import com.zalnovio.cbds.module.store.view.StoreInfoActivity;

import org.greenrobot.eventbus.EventBus;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import javax.imageio.ImageIO;

/** Jobs J11-J23 and J79-J80: the map home and the screens it leads to. */
/* native graphics: the scanner and the collection code decode and draw real pictures */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MapHomeTest extends AppTest {

    /**
     * Several tests pair this mobile with the backend user whose id is 2, for example the
     * collection code that must decode to id=2 and the follower removed from circle 601.
     */
    private static final String USER = "13800000002";

    /**
     * EventBus's default bus is a static of this JVM, where the screens of earlier tests stay
     * registered (a map of an earlier test would take the location listener on a refresh event);
     * a new process starts with a new bus.
     */
    @Before
    public void newEventBus() throws ReflectiveOperationException {
        // EventBus.getDefault() builds a new bus whenever this static is null, so clearing it
        // before each test drops every registration left behind.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    @Test
    public void j11MapShowsShopsAndMarkerTapsNeedLogin() {
        // Starts the home without any login, which is why the shop marker tap must route to the
        // login screen instead of the shop.
        newProcess();
        HomeActivity home = startHome();
        MapFragment map = mapOf(home);
        // Shop markers carry the title 商户 and the plain shop id as their snippet; the lookup waits
        // until the map has placed shop 201.
        Marker shop = marker(map, "商户", "201");
        map.onMarkerClick(shop);
        opened(LoginMainActivity.class);
    }

    @Test
    public void j11RefreshReloadsTheMapData() {
        MapFragment map = mapOf(login(USER));
        marker(map, "商户", "201");
        // The count is taken after the first markers appear, so the wait below passes only on a
        // nearby request made by the refresh tap itself.
        long before = nearbyCalls();
        tap(home(map).findViewById(R.id.map_refresh));
        waitUntil(() -> nearbyCalls() > before);
        // After the reload the map is expected to show the red packet marker of charge 101 as
        // well.
        marker(map, "红包", "101");
    }

    @Test
    public void j11RefusedLocationShowsThePermissionDialogAndTheAppGoesOn() {
        // Both location permissions are denied on the application shadow before login, so the
        // start and the refresh both meet a refused location.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        HomeActivity home = login(USER);
        // the login refreshes the map, which asks for the location again after its wait
        waitUntil(() -> home.findViewById(R.id.map_refresh).isEnabled());
        // the permission dialog of the start, and again of the refresh
        assertTrue(org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().map(d -> d.findViewById(R.id.anylayer_common_tip_tv_text))
                .filter(t -> t instanceof TextView && "立刻前往设置\n将定位权限赐给我吧".contentEquals(((TextView) t).getHint())).count() > 1);
        // The dialogs alone must not start any activity, for example a settings screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void j12OpenAndGrabARedPacketThenLikeIt() {
        HomeActivity home = login(USER);
        RedInfoActivity info = openRedPacket(mapOf(home), "101");
        // The same row object is read again after the grab, so the balance check depends on find
        // returning the live row the backend updates.
        JSONObject me = backend.find("users", "mobile", USER);
        double balance = me.getDoubleValue("balance");
        waitUntil(() -> called("POST /caibin/promote/101/received"));
        waitUntil(() -> ((TextView) info.findViewById(R.id.tvLootMoney)).getText().toString().endsWith("元已存入零钱"));
        // Packet 101 pays 2.0 into the grabber's balance; with a starting balance of 10.0 the row
        // must read 12.0 afterwards.
        assertEquals(balance + 2.0, me.getDoubleValue("balance"), 0.001);
        tap(info.findViewById(R.id.llLike));
        waitUntil(() -> called("POST /caibin/promote/101/like"));
        // The like is stored by user id in the charge's likes array.
        assertTrue(backend.find("charges", "id", 101).getJSONArray("likes").contains(me.get("id")));
    }

    @Test
    public void j13ReceiveTheGiftARedPacketCarries() {
        // Packet 102 is built from 101 with mediaType 4, a giftId of 401 in place of the couponId,
        // and fresh empty draws and likes arrays, so it starts ungrabbed and unliked.
        JSONObject charge = (JSONObject) backend.find("charges", "id", 101).clone();
        charge.put("id", 102);
        charge.put("mediaType", 4);
        charge.remove("couponId");
        charge.put("giftId", 401);
        charge.put("draws", new com.alibaba.fastjson.JSONArray());
        charge.put("likes", new com.alibaba.fastjson.JSONArray());
        // Added only when missing, since the backend keeps the row for later tests in the same
        // JVM.
        if (backend.find("charges", "id", 102) == null) backend.table("charges").add(charge);
        RedInfoActivity info = openRedPacket(mapOf(login(USER)), "102");
        // For a gift-carrying packet the shop info area leads to the gift screen, whose details
        // request for gift 401 must arrive before the receive tap.
        tap(info.findViewById(R.id.rlShopInfo));
        GiftAcquireActivity gift = opened(GiftAcquireActivity.class);
        waitUntil(() -> called("GET /caibin/shop/gift/details/401"));
        tap(gift.findViewById(R.id.tvReceive));
        waitUntil(() -> called("GET /caibin/shop/gift/receive/401"));
        // Success is judged by the backend holding a gift receive row for gift 401.
        waitUntil(() -> backend.find("giftReceives", "giftId", 401) != null);
    }

    @Test
    public void j14APublishedPictureRedPacketStaysHiddenUntilPaid() throws Exception {
        HomeActivity home = login(USER);
        // Camera and storage permissions are granted before the picture grid is tapped, so the
        // picker can start the capture.
        grantCamera();
        tap(home.findViewById(R.id.llRedPack));
        RedPushActivity push = opened(RedPushActivity.class);
        // The first grid row is the add-picture cell; its tap shows the SelectDialog under the tag
        // selectDialog, whose text1 option starts the capture activity for a result.
        tap(row(push.findViewById(R.id.rlPictures), 0).findViewById(R.id.llItemRoot));
        SelectDialog select = (SelectDialog) push.getSupportFragmentManager().findFragmentByTag("selectDialog");
        tap(select.getDialog().findViewById(R.id.text1));
        Intent camera = shadowOf(push).getNextStartedActivityForResult().intent;
        // A temp file with a few bytes stands for the photo; its path comes back under the extra
        // "path" with request code 101, and the form then uploads it.
        File photo = File.createTempFile("red", ".png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        shadowOf(push).receiveResult(camera, 101, new Intent().putExtra("path", photo.getPath()));
        waitUntil(() -> called("POST /uploadFile"));
        type(push, R.id.petDesc, "新店开业");
        type(push, R.id.etRedMoney, "10");
        type(push, R.id.etRedCount, "2");
        tap(push.findViewById(R.id.tvSend));
        waitUntil(() -> called("POST /caibin/promote/publish"));
        // Publishing shows a dialog; its tvRedPublish button is polled through latestDialogView,
        // which yields null until that dialog is showing.
        waitUntil(() -> latestDialogView(R.id.tvRedPublish) != null);
        tap(latestDialogView(R.id.tvRedPublish));
        waitUntil(() -> called("POST /caibin/wxpay/chargePay"));
        // The newest charge is the one just published; status 0 is what the test expects while the
        // charge payment has not completed.
        JSONObject charge = (JSONObject) backend.table("charges").get(backend.table("charges").size() - 1);
        assertEquals("新店开业", charge.getString("content"));
        assertEquals(0, charge.getIntValue("status"));
    }

    @Test
    public void j15UserHomePageFromAUserMarker() {
        // User 1 gets a served head image before login, otherwise marker u-1 would never be placed
        // and the lookup below would time out.
        withHeadImage(1);
        MapFragment map = mapOf(login(USER));
        map.onMarkerClick(marker(map, "用户", "u-1"));
        MainCircleleaderActivity page = opened(MainCircleleaderActivity.class);
        // The page loads statistics, visitors and circle states of user 1 as three separate
        // requests; only after all three are the shop name and the count of 2 circle states
        // checked.
        waitUntil(() -> called("GET /caibin/homepage/statistic/info/1") && called("GET /caibin/homepage/visitor/1")
                && called("GET /caibin/homepage/find/circleState/byleader/1"));
        waitUntil(() -> "赣江小馆".equals(((TextView) page.findViewById(R.id.tv_shop_name)).getText().toString())
                && "2".equals(((TextView) page.findViewById(R.id.leader_circleStateNum)).getText().toString()));
    }

    @Test
    public void j16BuyingThe大圈主SlotStaysUnpaidWithoutEnoughBalance() {
        // slotPay leaves the purchase at the payment answer and returns the still-open pay screen.
        RedPaperPayActivity pay = slotPay();
        // left in WeChat without paying: 支付取消, WxReceiver's word on ACTION_PAY_FINISH, and the screen pays again
        waitUntil(() -> toasted("支付取消") && toasted("支付失败"));
        // The other payment option routes the purchase to the balance endpoint instead of the
        // wxpay one.
        tap(pay.findViewById(R.id.pay_money_other_layout));
        tap(pay.findViewById(R.id.red_publish));
        waitUntil(() -> called("POST /caibin/balancepay/regionOwnerBuy"));
        // Region 360102 must keep owner 1 after the balance attempt, so the slot did not pass to
        // this user.
        assertEquals(1, backend.find("regions", "code", "360102").getIntValue("owner"));
    }

    @Test
    public void j16TheSlotPaidInWechatShowsItsSuccess() {
        // The static flag is set before slotPay() so the payment answer it triggers reports a paid
        // result, which must open the success screen.
        PayEntryActivity.paid = true;
        slotPay();
        opened(RedPaySuccesActivity.class);
    }

    @Test
    public void j16TheOwnerSetsTheSlotPrice() {
        // This mobile logs in as the region's owner, whose button reads 设置大圈主资料 where a buyer's
        // reads 我要成为大圈主.
        HomeActivity home = login("13800000001");
        tap(home.findViewById(R.id.rlHead));
        MapCircleMasterActivity master = opened(MapCircleMasterActivity.class);
        TextView buy = master.findViewById(R.id.master_layout_buy);
        waitUntil(() -> "设置大圈主资料".contentEquals(buy.getText()));
        tap(buy);
        // a lone decimal point on the way is no price yet, not a crash
        type(master, R.id.master_layout_submit_money, ".");
        type(master, R.id.master_layout_submit_money, "12000");
        tap(master.findViewById(R.id.master_layout_submit));
        waitUntil(() -> called("POST /caibin/circle/region-owner/360102/setting"));
        // The setting request must store 12000 as region 360102's price.
        waitUntil(() -> backend.find("regions", "code", "360102").getDoubleValue("price") == 12000);
    }

    @Test
    public void j17NearbyShopsOpenTheShopAndTheShopSearch() {
        HomeActivity home = login(USER);
        tap(home.findViewById(R.id.llMapNearShop));
        NearMerchantActivity near = opened(NearMerchantActivity.class);
        waitUntil(() -> called("GET /caibin/shop/near/list"));
        // The first nearby row opens the store screen for shop 201, passed as the long extra
        // ACTION_STORE_INFO_ID.
        tap(row(near.findViewById(R.id.recycle_view), 0));
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StoreInfoActivity.class.getName(), store.getComponent().getClassName());
        assertEquals(201L, store.getLongExtra("ACTION_STORE_INFO_ID", 0));

        // The right-hand title icon of the nearby list opens the shop search, where typing 赣江 must
        // post a search and list 赣江小馆.
        tap(near.findViewById(R.id.common_iv_iconR));
        SearchShopActivity search = opened(SearchShopActivity.class);
        type(search, R.id.et_search, "赣江");
        waitUntil(() -> called("POST /caibin/shop/search") && Screen.texts(search).contains("赣江小馆"));
    }

    @Test
    public void j18TheScannerDecodesTheCameraPictureAndRefusesAnUnknownCode() throws IOException, WriterException {
        // Builds a 240×240 QR picture of a URL foreign to the backend, writing black for each set
        // module of the matrix and white otherwise.
        File picture = File.createTempFile("code", ".png");
        BitMatrix code = new QRCodeWriter().encode("https://example.com/not-ours", BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) image.setRGB(x, y, code.get(x, y) ? 0 : 0xFFFFFF);
        }
        ImageIO.write(image, "png", picture);
        // The picture's path is put into the cbds.camera system property before the scanner opens,
        // and the finally block clears it so later scanner tests don't see it.
        System.setProperty("cbds.camera", picture.getPath());
        try {
            ScanQrActivity scan = openScanner(login(USER));
            waitUntil(() -> called("GET /caibin/scan"));
            // After the scan lookup the scanner must still be open, which is how the refusal of
            // the unknown code is checked.
            assertTrue(!scan.isFinishing());
        } finally {
            System.clearProperty("cbds.camera");
        }
    }

    @Test
    public void j19PayingAPersonMoreThanTheBalanceIsRefusedThenWechatIsOffered() {
        ScanQrActivity scan = openScanner(login(USER));
        // The scanned text is fed straight into onScanResult; type=receivables with id=1 asks to
        // pay user 1 and leads to CodePayActivity.
        scan.onScanResult(backend.url() + "qr?type=receivables&id=1");
        waitUntil(() -> called("GET /caibin/scan"));
        CodePayActivity pay = opened(CodePayActivity.class);
        // User 1's balance is read before paying, so the 300 paid by balance can be shown not to
        // have reached the recipient.
        double balance = backend.find("users", "id", 1).getDoubleValue("balance");
        type(pay, R.id.edit_amount, "300");
        tap(pay.findViewById(R.id.btn_pay));
        waitUntil(() -> called("POST /caibin/receivables/pay"));
        CodePayDialog dialog = codePayDialog(pay);
        tap(dialog.getView().findViewById(R.id.red_publish));
        waitUntil(() -> called("POST /caibin/balancepay/receivables"));
        assertEquals(balance, backend.find("users", "id", 1).getDoubleValue("balance"), 0.001);
        // Row 1 of the dialog's method list is the second payment method; choosing it and
        // confirming again must reach the wxpay receivables route.
        tap(row(dialog.getView().findViewById(R.id.rv), 1));
        tap(dialog.getView().findViewById(R.id.red_publish));
        waitUntil(() -> called("POST /caibin/wxpay/receivables"));
    }

    @Test
    public void j20PayingAMerchantStaysUnpaidAndASetMealCouponIsUsedThere() {
        // Card 312 is a copy of card 311 with status 1, added only if missing, giving the shop-pay
        // screen a valid set-meal coupon to offer.
        JSONObject meal = (JSONObject) backend.find("cards", "id", 311).clone();
        meal.put("id", 312);
        meal.put("status", 1);
        if (backend.find("cards", "id", 312) == null) backend.table("cards").add(meal);
        ScanQrActivity scan = openScanner(login(USER));
        scan.onScanResult(backend.url() + "qr?type=shopPay&id=201");
        waitUntil(() -> called("GET /caibin/scan"));
        ShopPayActivity pay = opened(ShopPayActivity.class);
        waitUntil(() -> called("GET /caibin/shop/coupon/valid"));
        type(pay, R.id.edit_amount, "100");
        tap(pay.findViewById(R.id.btn_pay));
        waitUntil(() -> called("POST /caibin/shop/pay"));
        codePayDialog(pay);
        // The newest order is the shop payment; its tradeType is shopPay and paid stays false
        // because the dialog is never confirmed.
        JSONObject order = (JSONObject) backend.table("orders").get(backend.table("orders").size() - 1);
        assertEquals("shopPay", order.getString("tradeType"));
        assertTrue(!order.getBooleanValue("paid"));
        // The coupon row's tv_submit2 button asks for confirmation in a tip dialog; its yes button
        // posts the coupon as used.
        tap(row(pay.findViewById(R.id.recycle_view), 0).findViewById(R.id.tv_submit2));
        tap(latestDialogView(R.id.anylayer_common_tip_tv_yes));
        waitUntil(() -> called("POST /caibin/shop/coupon/receive/used"));
        opened(ShopPaySuccesActivity.class);
        // Using the coupon moves card 312 from status 1 to status 2 and opens the shop pay success
        // screen.
        assertEquals(2, backend.find("cards", "id", 312).getIntValue("status"));
    }

    @Test
    public void j21TheMerchantRedeemsAScannedCoupon() {
        // The merchant's account scans a coupon code; redeeming card 311 moves it to status 2 and
        // opens the business success screen.
        ScanQrActivity scan = openScanner(login("13800000001"));
        scan.onScanResult(backend.url() + "qr?type=coupon&id=311");
        waitUntil(() -> called("POST /caibin/shop/coupon/mine/info/311/cancellation"));
        opened(BusinessSucceseActivity.class);
        assertEquals(2, backend.find("cards", "id", 311).getIntValue("status"));
    }

    @Test
    public void j22TheMerchantRedeemsAScannedGiftCoupon() {
        // Gift receive 411 belongs to user 2 with status 0 and expires 86,400,000 ms, that is one
        // day, after now, so the redeem finds it unused and unexpired.
        JSONObject receive = new JSONObject();
        receive.put("id", 411);
        receive.put("giftId", 401);
        receive.put("userId", 2);
        receive.put("status", 0);
        receive.put("expireDate", System.currentTimeMillis() + 86_400_000L);
        if (backend.find("giftReceives", "id", 411) == null) backend.table("giftReceives").add(receive);
        ScanQrActivity scan = openScanner(login("13800000001"));
        scan.onScanResult(backend.url() + "qr?type=couponCancel&id=411");
        // Redeeming turns the receive's status from 0 to 1.
        waitUntil(() -> backend.find("giftReceives", "id", 411).getIntValue("status") == 1);
        opened(GiftShopActivity.class);
    }

    @Test
    public void j23MyCollectionCodeWithoutAndWithAnAvatar() throws ReaderException {
        // An empty head image makes the first code get drawn without an avatar; withHeadImage(2)
        // then gives one, and both drawings must decode.
        backend.find("users", "id", 2).put("headImage", "");
        login(USER);
        CodeQrActivity qr = collectionCode();
        // Saving the drawn code must end in the 保存图片成功 toast.
        tap(qr.findViewById(R.id.tv_save_qrcode));
        waitUntil(() -> toasted("保存图片成功"));
        withHeadImage(2);
        collectionCode();
    }

    @Test
    public void j79ReadAPostLikeItAndCommentOnIt() {
        // Position 1 opens the second post of the day, titled 今天的瓦罐汤.
        CircleOperationActivity post = openPost(1, "今天的瓦罐汤");
        waitUntil(() -> called("GET /caibin/circle/index/state/701/comment/list"));
        tap(post.findViewById(R.id.circle_operation_like));
        // The like tap posts either like or like/cancel depending on the post's current state, so
        // both routes are accepted.
        waitUntil(() -> called("POST /caibin/circle/index/state/701/like/cancel") || called("POST /caibin/circle/index/state/701/like"));
        tap(post.findViewById(R.id.circle_operation_commnet));
        CommentDialog input = (CommentDialog) post.getSupportFragmentManager().findFragmentByTag("commentDialog");
        // The first child of the dialog's content is the input bar: child 0 is the text field and
        // child 1 the send button.
        ViewGroup bar = (ViewGroup) ((ViewGroup) input.getDialog().findViewById(android.R.id.content)).getChildAt(0);
        // Sending with an empty field must keep the dialog open and post no comment.
        tap(bar.getChildAt(1));
        assertTrue(input.getDialog().isShowing() && !called("POST /caibin/circle/index/state/701/comment"));
        ((TextView) bar.getChildAt(0)).setText("菜很好吃");
        tap(bar.getChildAt(1));
        waitUntil(() -> called("POST /caibin/circle/index/state/701/comment"));
        CircleCommentAdapter comments = (CircleCommentAdapter) ((RecyclerView) post.findViewById(R.id.recycle_view)).getAdapter();
        // The new comment must appear in the adapter's data once the list reloads.
        waitUntil(() -> comments.getData().stream().anyMatch(c -> "菜很好吃".equals(c.getContent())));
    }

    @Test
    public void j79APostRebuiltWithItsRepliesShareAndCommentOpenClosesThem() {
        // A reply is appended to comment 801 so the first comment row has a child list to tap; the
        // finally block removes it since backend rows outlive the test.
        JSONArray replies = backend.find("comments", "id", 801).getJSONArray("replies");
        JSONObject reply = new JSONObject();
        reply.put("id", backend.nextId());
        reply.put("userId", 1);
        reply.put("content", "欢迎再来");
        reply.put("time", System.currentTimeMillis());
        reply.put("likes", new JSONArray());
        replies.add(reply);
        try {
            CircleOperationActivity post = openPost(1, "今天的瓦罐汤");
            waitUntil(() -> called("GET /caibin/circle/index/state/701/comment/list"));
            View comment = row(post.findViewById(R.id.recycle_view), 0);
            tap(row(comment.findViewById(R.id.circle_item_child_recycleview), 0));
            // More, share and comment are opened in turn, so three fragments of the three kinds
            // must be present.
            tap(post.findViewById(R.id.common_ic_more));
            tap(post.findViewById(R.id.circle_operation_commnet));
            assertEquals(3, post.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof CircleBottomSheetFragment || f instanceof ShareDialog || f instanceof CommentDialog).count());
            // rebuilt by the system (a rotation), the sheet and the dialogs have lost what they showed: they close
            CircleOperationActivity again = rebuilt(post);
            // Idling the main looper runs the rebuilt screen's pending work, so the dismissals
            // finish before the check.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(again.getSupportFragmentManager().getFragments().stream()
                    .noneMatch(f -> f instanceof CircleBottomSheetFragment || f instanceof ShareDialog || f instanceof CommentDialog));
        } finally {
            replies.remove(reply);
        }
    }

    @Test
    public void j80ViewTheCircleOfAPostUnfollowItAndOpenItsOwner() {
        // Position 0 opens the first post of the day, titled 绳金塔夜市, whose circle is 601.
        CircleOperationActivity post = openPost(0, "绳金塔夜市");
        tap(post.findViewById(R.id.circle_operation_circleV_enter));
        CircleInfoActivity circle = opened(CircleInfoActivity.class);
        TextView follow = circle.findViewById(R.id.owner_tv_follow);
        // The follow button first reads 已关注; its tap must post the cancel, switch to 关注 and drop
        // user 2 from the circle's followers.
        waitUntil(() -> "已关注".contentEquals(follow.getText()));
        tap(follow);
        waitUntil(() -> called("POST /caibin/circle/home/601/follow/cancel"));
        waitUntil(() -> "关注".contentEquals(follow.getText()));
        assertTrue(!backend.find("circles", "id", 601).getJSONArray("followers").contains(2));
        // The user name in the circle's first row opens the owner page of leader 1, titled 南昌圈主.
        tap(row(circle.findViewById(R.id.recycle_view), 0).findViewById(R.id.circle_item_tv_user_name));
        OwnerCircleActivity owner = opened(OwnerCircleActivity.class);
        waitUntil(() -> called("GET /caibin/circle/leader/home/1/info"));
        assertEquals("南昌圈主", ((TextView) owner.findViewById(R.id.common_tv_title)).getText().toString());
    }

    // ---- helpers ----

    private static MapFragment mapOf(HomeActivity home) {
        // Takes the first MapFragment among the home's fragments; get() throws when the home holds
        // none.
        return (MapFragment) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MapFragment).findFirst().get();
    }

    private static HomeActivity home(MapFragment map) {
        return (HomeActivity) map.getActivity();
    }

    /**
     * Counts the nearby requests, the map's data loads, so a refresh shows as a rise in the count.
     */
    private static long nearbyCalls() {
        return timesCalled("GET /caibin/circle/nearby");
    }

    /** The marker the map shows for a red packet (snippet holds its id), shop (its id) or user (uuid). */
    private static Marker marker(MapFragment map, String title, String id) {
        // A one-element array lets the polling lambda hand the found marker back out.
        Marker[] found = new Marker[1];
        waitUntil(() -> {
            for (Marker m : markers(map)) {
                String s = m.getSnippet();
                // Shop and user snippets equal the id, red packet snippets are JSON; the trailing
                // comma stops id 10 from matching "id":101, since after "id":10 comes 1, not a
                // comma.
                if (title.equals(m.getTitle()) && (s.equals(id) || s.contains("\"id\":" + id + ","))) {
                    found[0] = m;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    @SuppressWarnings("unchecked")
    private static List<Marker> markers(MapFragment map) {
        try {
            // The marker list is the fragment's private AllMarkers field; a lookup failure becomes
            // an AssertionError so the test fails at once.
            Field f = MapFragment.class.getDeclaredField("AllMarkers");
            f.setAccessible(true);
            return (List<Marker>) f.get(map);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A red packet marker tap shows its pop; opening it spins for half a second, then shows the packet. */
    private static RedInfoActivity openRedPacket(MapFragment map, String id) {
        // The marker tap shows a popup window; its pop_open button starts the opening.
        map.onMarkerClick(marker(map, "红包", id));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(pop.getContentView().findViewById(R.id.pop_open));
        // Idling the main looper 600 ms runs past the half-second spin, after which the packet
        // screen has started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        RedInfoActivity info = opened(RedInfoActivity.class);
        // The packet screen is returned only after its takeout request for this id has been seen.
        waitUntil(() -> called("POST /caibin/promote/" + id + "/takeout"));
        return info;
    }

    /** A user marker shows once the user's head image has loaded, so the user gets one the backend serves. */
    private static void withHeadImage(long userId) {
        // An 8×8 black PNG is enough for the loader; it is served under files/head<id>.png and
        // that URL becomes the user's headImage.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLACK);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        backend.files.put("head" + userId + ".png", out.toByteArray());
        backend.find("users", "id", userId).put("headImage", backend.url() + "files/head" + userId + ".png");
    }

    /** J16: the city's slot bought from the map's head, paid by WeChat, and WeChat's answer back in the app. */
    private static RedPaperPayActivity slotPay() {
        // The buyer's button must read 我要成为大圈主 before the tap, which proves the head opened the
        // purchase side of the page.
        HomeActivity home = login(USER);
        tap(home.findViewById(R.id.rlHead));
        MapCircleMasterActivity master = opened(MapCircleMasterActivity.class);
        TextView buy = master.findViewById(R.id.master_layout_buy);
        waitUntil(() -> "我要成为大圈主".contentEquals(buy.getText()));
        tap(buy);
        waitUntil(() -> calledNow("POST /caibin/circle/region-owner/tobuy/360102"));
        RedPaperPayActivity pay = opened(RedPaperPayActivity.class);
        // WeChat is chosen as the method; after its request the payment answer is delivered, and
        // the still-open pay screen is returned for the caller's checks.
        tap(pay.findViewById(R.id.pay_money_wechat_layout));
        tap(pay.findViewById(R.id.red_publish));
        waitUntil(() -> calledNow("POST /caibin/wxpay/regionOwnerBuy"));
        answeredInWechat();
        return pay;
    }

    /** Glide outlives a test in this JVM, and a home page pauses the application's Glide when it closes. */
    private static HomeActivity login(String mobile) {
        // Requests are resumed before each login, so images such as head pictures load even after
        // an earlier home paused the shared Glide.
        Glide.with(RuntimeEnvironment.getApplication()).resumeRequests();
        return loginAs(mobile);
    }

    private static void grantCamera() {
        // Camera plus external storage read and write, which both the picture capture and the
        // scanner use.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static View latestDialogView(int id) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Null both when no dialog was ever shown and when the latest one is already dismissed, so
        // a caller polling it waits for a new showing dialog.
        return dialog == null || !dialog.isShowing() ? null : dialog.findViewById(id);
    }

    private static ScanQrActivity openScanner(HomeActivity home) {
        // Permissions are granted before the scan tap, so the scanner screen starts without
        // asking.
        grantCamera();
        tap(home.findViewById(R.id.llScan));
        return opened(ScanQrActivity.class);
    }

    /** A user's home page (from their map marker), then a tap on one of the day's posts (newest first). */
    private static CircleOperationActivity openPost(int position, String title) {
        // Same route as j15: user 1's marker opens the home page, then row 0 is the day's block
        // whose inner list holds the posts.
        withHeadImage(1);
        MapFragment map = mapOf(login(USER));
        map.onMarkerClick(marker(map, "用户", "u-1"));
        MainCircleleaderActivity page = opened(MainCircleleaderActivity.class);
        waitUntil(() -> called("GET /caibin/homepage/find/circleState/byleader/1"));
        View day = row(page.findViewById(R.id.recycle_view), 0);
        tap(row(day.findViewById(R.id.item_main_circle_recycleview), position));
        CircleOperationActivity post = opened(CircleOperationActivity.class);
        TextView shown = post.findViewById(R.id.circle_operation_tv_title);
        // The post screen is returned only once its title shows the expected text, so callers act
        // on the loaded post.
        waitUntil(() -> title.contentEquals(shown.getText()));
        return post;
    }

    /** My collection code, once drawn: it reads back as the code the backend gave. */
    private static CodeQrActivity collectionCode() throws ReaderException {
        // The code screen is opened through the router, not through a tap in the current screen.
        Navigation.navigateToPaymentQr();
        CodeQrActivity qr = opened(CodeQrActivity.class);
        waitUntil(() -> "个人收款码".equals(((TextView) qr.findViewById(R.id.common_tv_title)).getText().toString()));
        android.widget.ImageView view = qr.findViewById(R.id.iv_qrcode);
        // The image is drawn after loading, so the wait must see a drawable before its bitmap is
        // read.
        waitUntil(() -> view.getDrawable() != null);
        Bitmap code = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // ARGB pixels are copied row by row into one array of width × height ints, the layout
        // RGBLuminanceSource reads.
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        // ZXing's QRCodeReader decodes the drawn bitmap and throws a ReaderException when it can't
        // find a code, which fails the test.
        assertEquals(backend.url() + "qr?type=receivables&id=2", new QRCodeReader().decode(new BinaryBitmap(
                new HybridBinarizer(new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText());
        return qr;
    }

    private static CodePayDialog codePayDialog(androidx.fragment.app.FragmentActivity activity) {
        CodePayDialog[] found = new CodePayDialog[1];
        // Assigning inside the condition keeps the found dialog; it counts as found only once its
        // view exists, since callers look up buttons in getView().
        waitUntil(() -> (found[0] = (CodePayDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(CodePayDialog.class.getName())) != null && found[0].getView() != null);
        return found[0];
    }

    // J14: a video capture left without a result gives the form no intent
    @Test
    public void j14ACancelledVideoCaptureKeepsThePacketForm() {
        HomeActivity home = login(USER);
        tap(home.findViewById(R.id.llRedPack));
        RedPushActivity push = opened(RedPushActivity.class);
        shadowOf(push).callOnActivityResult(104, Activity.RESULT_CANCELED, null);
        assertTrue(!push.isFinishing());
        assertEquals(1, ((RecyclerView) push.findViewById(R.id.rlPictures)).getAdapter().getItemCount());
    }

    // J20: tapping a set-meal row's body does not make it a voucher of the payment
    @Test
    public void j20TappingASetMealRowLeavesItOutOfThePayment() {
        // Card 313 is added unconditionally and removed in finally, so it exists only during this
        // test.
        JSONObject meal = (JSONObject) backend.find("cards", "id", 311).clone();
        meal.put("id", 313);
        meal.put("status", 1);
        backend.table("cards").add(meal);
        try {
            ScanQrActivity scan = openScanner(login(USER));
            scan.onScanResult(backend.url() + "qr?type=shopPay&id=201");
            ShopPayActivity pay = opened(ShopPayActivity.class);
            waitUntil(() -> calledNow("GET /caibin/shop/coupon/valid"));
            RecyclerView meals = pay.findViewById(R.id.recycle_view);
            waitUntil(() -> meals.getChildCount() > 0);
            // Only the row's body is tapped, not its tv_submit2 button, so no coupon should join
            // the payment.
            tap(row(meals, 0));
            type(pay, R.id.edit_amount, "100");
            tap(pay.findViewById(R.id.btn_pay));
            waitUntil(() -> calledNow("POST /caibin/shop/pay"));
            codePayDialog(pay);
            JSONObject order = (JSONObject) backend.table("orders").get(backend.table("orders").size() - 1);
            // The order must carry the full typed 100 and no useCard in its effect object.
            assertEquals(100, order.getDoubleValue("amount"), 0.001);
            assertNull(order.getJSONObject("effect").get("useCard"));
        } finally {
            backend.table("cards").remove(meal);
        }
    }

    // J80 View the circle of a post

    @Test
    public void aTextPostInTheCircleShowsNoVideoCover() {
        // A text post's circle list must not hold any video cover view in its first row.
        CircleOperationActivity post = openPost(0, "绳金塔夜市");
        tap(post.findViewById(R.id.circle_operation_circleV_enter));
        CircleInfoActivity circle = opened(CircleInfoActivity.class);
        View first = row(circle.findViewById(R.id.recycle_view), 0);
        // findViewById returns null when the row's layout has no such view at all.
        assertNull(first.findViewById(R.id.circle_item_iv_video));
    }
}
