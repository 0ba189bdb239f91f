/*
 * Robolectric tests that drive the app from login through the shop owner's screens, checking both
 * what the screens show and what the in-process backend received or now holds. Each test reaches
 * its screen through shared navigation steps (vendorCenter, backOffice, shopEdit, productsOnSale,
 * plugsHome), which wait for the screen's request and its expected text before returning. Chooser
 * screens hand their choice back through returnResult or an explicit callOnActivityResult. Gallery
 * picks set the cbds.gallery system property around the tap that opens the gallery. Many tests
 * restore or remove the backend rows they change or add, often in finally blocks, so the next test
 * finds them as seeded.
 */
package com.zalnovio.cbds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovio.cbds.module.home.presentation.activity.HomeActivity;
import com.zalnovio.cbds.module.merchant.presentation.activity.AuthenticationActivity;
import com.zalnovio.cbds.module.merchant.presentation.activity.MerchantAddCouponActivity;
import com.zalnovio.cbds.module.merchant.presentation.activity.MerchantCouponActivity;
import com.zalnovio.cbds.module.merchant.presentation.activity.MerchantCouponDetailActivity;
import com.zalnovio.cbds.module.merchant.presentation.activity.MerchantEditCouponActivity;
import com.zalnovio.cbds.module.merchant.presentation.activity.MerchantOrderActivity;
import com.zalnovio.cbds.module.merchant.presentation.dialog.SelectDialog;
import com.zalnovio.cbds.module.red.view.OrientActivity;
import com.zalnovio.cbds.module.red.view.UsersActivity;
import com.zalnovio.cbds.module.shop.presentation.activity.ShopEditActivity;
import com.zalnovio.cbds.module.shop.presentation.dialog.MenuDialog;
import com.zalnovio.cbds.module.store.view.plug.CouponListActivity;
import com.zalnovio.cbds.module.store.view.plug.CreateDiscountActivity;
import com.zalnovio.cbds.module.store.view.plug.CreatePresentActivity;
import com.zalnovio.cbds.module.store.view.plug.DiscountActivity;
import com.zalnovio.cbds.module.store.view.plug.PlugPresentActivity;
import com.zalnovio.cbds.module.store.view.plug.PlugsHomeActivity;
import com.zalnovio.cbds.module.store.view.plug.PresentInfoActivity;
import com.zalnovio.cbds.module.store.view.plug.SecKillActivity;
import com.zalnovio.cbds.module.store.view.plug.ShareRedActivity;
import com.zalnovio.cbds.module.store.view.plug.ShopPlazaActivity;
import com.zalnovio.cbds.module.user.view.AddClerkActivity;
import com.zalnovio.cbds.module.user.view.AddVipCardListActivity;
import com.zalnovio.cbds.module.user.view.BuyToolsActivity;
import com.zalnovio.cbds.module.user.view.ClerkManagerActivity;
import com.zalnovio.cbds.module.user.view.CommissionActivity;
import com.zalnovio.cbds.module.user.view.EditVipCardActivity;
import com.zalnovio.cbds.module.user.view.OpenShopActivity;
import com.zalnovio.cbds.module.user.view.SelectTicActivity;
import com.zalnovio.cbds.module.user.view.ShopManagerActivity;
import com.zalnovio.cbds.module.user.view.VendorCenterActivity;
import com.zalnovio.cbds.module.xmap.view.GDSearchMapActivity;
import com.zalnovio.cbds.ui.item.ItemTicCouponView;
import com.zalnovio.cbds.ui.item.ItemTicGiftView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

/** J62-J78: my shop, its back office and the marketing system, each from the app's start. */
public class ShopTest extends AppTest {

    @Test
    public void opensAShopWithAnActivationCode() {
        // The code is added as unused before login, so the open-shop request can accept it.
        JSONObject code = activationCode(false);
        HomeActivity home = loginAs("13800000002");
        startFromMe(home);
        OpenShopActivity open = opened(OpenShopActivity.class);
        type(open, R.id.etInviteCode, "CB2026OPEN");
        type(open, R.id.etShopName, "小陈奶茶");
        // Picks twice: the second pick replaces the first, and the district line follows the
        // latest place.
        pickAddress(open, "滕王", "滕王阁");
        assertEquals("南昌市东湖区", text(open, R.id.tvLocal));
        pickAddress(open, "绳金", "绳金塔");
        assertEquals("南昌市西湖区", text(open, R.id.tvLocal));
        try {
            tap(open.findViewById(R.id.tvSend));
            // Waits for both the request and the form closing, so the backend row checked below
            // exists by then.
            waitUntil(() -> calledNow("POST /caibin/shop/optimize/openShop") && open.isFinishing());
            // The assertions expect the account logged in above to be user 2.
            JSONObject shop = backend.find("shops", "userId", 2);
            assertEquals("小陈奶茶", shop.getString("name"));
            // Address and region code come from the second pick, not the first.
            assertEquals("南昌市西湖区绳金塔街道绳金塔街1号", shop.getString("address"));
            assertEquals("360103", shop.getString("regionCode"));
            VendorCenterActivity centre = opened(VendorCenterActivity.class);
            waitUntil(() -> "小陈奶茶".contentEquals(text(centre, R.id.tvName)));
        } finally {
            // Removes the new shop and the code whatever the outcome, leaving the tables as
            // seeded.
            backend.table("shops").remove(backend.find("shops", "userId", 2));
            backend.table("activationCodes").remove(code);
        }
    }

    @Test
    public void usedActivationCodeIsRefused() {
        // The same code as the previous test, but marked used, so the backend refuses it.
        JSONObject code = activationCode(true);
        try {
            HomeActivity home = loginAs("13800000002");
            startFromMe(home);
            OpenShopActivity open = opened(OpenShopActivity.class);
            type(open, R.id.etInviteCode, "CB2026OPEN");
            type(open, R.id.etShopName, "小陈奶茶");
            ((TextView) open.findViewById(R.id.tvLocal)).setText("南昌市东湖区");
            tap(open.findViewById(R.id.tvSend));
            // The refusal shows only as a toast, so the wait needs both the request and that toast
            // text.
            waitUntil(() -> calledNow("POST /caibin/shop/optimize/openShop") && "激活码无效".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
            // Refused: no shop row was made for the user and the form stays open.
            assertNull(backend.find("shops", "userId", 2));
            assertFalse(open.isFinishing());
        } finally {
            backend.table("activationCodes").remove(code);
        }
    }

    @Test
    public void usesTheShopCentreAndBackOffice() {
        VendorCenterActivity centre = vendorCenter();
        // Seeded shop 201: its name, no marketing system bought, open for business and one order
        // today.
        assertEquals("赣江小馆", text(centre, R.id.tvName));
        assertEquals("未订购营销裂变系统", text(centre, R.id.tvMarketDesc));
        ShopManagerActivity manager = backOffice(centre);
        assertEquals("营业中", text(manager, R.id.tvStatus));
        assertEquals("1", text(manager, R.id.tvDayOrder));
    }

    @Test
    public void closesTheShopFromTheEditMenu() {
        // Keeps the shop row itself, so the wait below sees the status the backend writes into it.
        JSONObject shop = backend.find("shops", "id", 201);
        try {
            ShopEditActivity edit = shopEdit();
            // the activity's dates were never set: none is shown
            assertFalse(Screen.texts(edit).toString(), Screen.texts(edit).contains("1970-01-01"));
            // The right-hand header icon opens the edit menu.
            tap(edit.findViewById(R.id.common_iv_iconR));
            // dialogWith waits until a dialog holding the view is showing.
            Dialog menu = dialogWith(R.id.text2);
            assertEquals("关闭店铺", ((TextView) menu.findViewById(R.id.text2)).getText().toString());
            tap(menu.findViewById(R.id.text2));
            // The close entry asks for confirmation in a tip dialog first.
            tap(dialogWith(R.id.anylayer_common_tip_tv_yes).findViewById(R.id.anylayer_common_tip_tv_yes));
            waitUntil(() -> calledNow("POST /caibin/shop/mine/offline"));
            // Polls the backend row until the offline request has changed its status to 4.
            waitUntil(() -> shop.getIntValue("status") == 4);
        } finally {
            // Puts the seeded status 1 back.
            shop.put("status", 1);
        }
    }

    @Test
    public void lockedShopCannotBeEditedOrClosed() {
        JSONObject shop = backend.find("shops", "id", 201);
        // The lock is set before the edit screen loads the shop, so the screen shows it from the
        // start.
        shop.put("locked", true);
        try {
            ShopEditActivity edit = shopEdit();
            waitUntil(() -> "被锁定".contentEquals(text(edit, R.id.tv_shop_status)));
            tap(edit.findViewById(R.id.common_iv_iconR));
            // Tapping the close entry while locked is refused locally: a toast, a disabled name
            // field and no offline request.
            tap(dialogWith(R.id.text2).findViewById(R.id.text2));
            assertTrue(toasted("店铺处于锁定状态，店铺信息均不可编辑"));
            assertFalse(edit.findViewById(R.id.edit_shop_name).isEnabled());
            assertFalse(calledNow("POST /caibin/shop/mine/offline"));
            // the screen rebuilt with the menu open (a rotation): the menu, which would have lost the lock, closes
            tap(edit.findViewById(R.id.common_iv_iconR));
            // The menu is opened again just before the activity is rebuilt.
            ShopEditActivity again = rebuilt(edit);
            // Runs the main looper's pending work so any fragment restore has happened before the
            // fragments are inspected.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(again.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof MenuDialog));
        } finally {
            // Removes the flag so later tests see the shop unlocked.
            shop.remove("locked");
        }
    }

    @Test
    public void certifiesTheShop() {
        VendorCenterActivity centre = vendorCenter();
        tap(centre.findViewById(R.id.rlShopAuto));
        AuthenticationActivity auth = opened(AuthenticationActivity.class);
        waitUntil(() -> "请提交以下材料：".contentEquals(text(auth, R.id.tv_authentication_tisi)));
        // Submitting with no licence photo is refused before any request is sent.
        tap(auth.findViewById(R.id.authentication_publish_btn));
        assertTrue(toasted("请先上传营业执照照片"));
        assertFalse(calledNow("POST /caibin/shop/apply/photo"));
    }

    @Test
    public void managesProductsOnSale() {
        // The test changes the coupon row in place; the clone is a snapshot used to put the seeded
        // fields back.
        JSONObject coupon = backend.find("coupons", "id", 302);
        JSONObject seeded = (JSONObject) coupon.clone();
        try {
            // the edit form takes the coupon as the detail screen loaded it: cover, images, rules
            coupon.put("icon", backend.url() + "files/cover.png");
            coupon.put("media", new JSONArray(Collections.singletonList(backend.url() + "files/inside.png")));
            coupon.put("note", new JSONArray(Arrays.asList("需提前预约", "不与其他优惠同享")));
            MerchantCouponActivity coupons = productsOnSale();
            RecyclerView list = firstList(coupons);
            // The on-sale list of seeded coupons shows two rows once loaded.
            waitUntil(() -> list.getChildCount() == 2);
            tap(list.getChildAt(0));
            MerchantCouponDetailActivity detail = opened(MerchantCouponDetailActivity.class);
            // Waits for the detail request and the coupon's type and title shown as one text.
            waitUntil(() -> calledNow("GET /caibin/shop/coupon/302/details") && Screen.texts(detail).contains("代金券50元代金券"));
            // two rules, on two lines
            assertTrue(Screen.texts(detail).toString(), Screen.texts(detail).contains("* 使用规则：需提前预约\n不与其他优惠同享"));
            tap(detail.findViewById(R.id.item_card_edit));
            MerchantEditCouponActivity edit = opened(MerchantEditCouponActivity.class);
            type(edit, R.id.coupon_top_edit_title, "60元代金券");
            tap(edit.findViewById(R.id.btn_save));
            // The wait needs the edit request and the editor closing, so the row checked below
            // holds the saved values.
            waitUntil(() -> calledNow("POST /caibin/shop/coupon/edit") && edit.isFinishing());
            assertEquals("60元代金券", coupon.getString("title"));
            // Editing the title leaves the coupon's type at 1.
            assertEquals(1, coupon.getIntValue("type"));
            // taken off sale, it is offered to be put on sale again
            tap(row(list, 0).findViewById(R.id.item_coupon_type));
            tap(dialogWith(R.id.anylayer_common_tip_tv_yes).findViewById(R.id.anylayer_common_tip_tv_yes));
            waitUntil(() -> calledNow("POST /caibin/shop/coupon/edit/off"));
            ((androidx.viewpager.widget.ViewPager) coupons.findViewById(R.id.coupon_vp)).setCurrentItem(1);
            waitUntil(() -> calledNow("GET /caibin/shop/coupon/order/soldout") && Screen.texts(coupons).contains("上架"));
        } finally {
            // Clears then refills the same row object, so anything holding that row sees the
            // seeded values again.
            coupon.clear();
            coupon.putAll(seeded);
        }
    }

    @Test
    public void addsASetMealCouponOnlyWithACoverAndNumericAmounts() throws IOException {
        MerchantCouponActivity coupons = productsOnSale();
        tap(coupons.findViewById(R.id.coupon_new));
        // The new-coupon button shows a popup window, taken as the latest one the application
        // created.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(pop.getContentView().findViewById(R.id.btn_1));
        MerchantAddCouponActivity add = opened(MerchantAddCouponActivity.class);
        // The first popup button opens the form as a set-meal coupon with its set-meal section
        // visible.
        assertEquals("套餐券", text(add, R.id.coupon_top_type));
        assertEquals(View.VISIBLE, add.findViewById(R.id.coupon_setmeal).getVisibility());
        type(add, R.id.coupon_top_edit_title, "四人餐");
        tap(add.findViewById(R.id.btn_save));
        // With no cover the save is refused locally and nothing is posted.
        assertTrue(toasted("请上传橱窗图"));
        assertFalse(calledNow("POST /caibin/shop/coupon/edit"));
        // with a cover and a category, a price of a lone decimal point is refused
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The gallery pick reads this path; it is cleared in finally so later taps find no file
        // set.
        System.setProperty("cbds.gallery", picture());
        try {
            tap(add.findViewById(R.id.coupon_top_image));
            waitUntil(() -> calledNow("POST /uploadFile"));
        } finally {
            System.clearProperty("cbds.gallery");
        }
        tap(add.findViewById(R.id.coupon_top_coupon_type));
        // The category picker is the latest dialog; withText finds the entry by its label.
        tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "美食美味"));
        // A lone decimal point as the price, with valid other amounts, so the price is what the
        // refusal below is about.
        type(add, R.id.coupon_top_edit_payAmout, ".");
        type(add, R.id.coupon_top_edit_oldAmout, "100");
        type(add, R.id.coupon_top_edit_commissionAmout, "5");
        tap(add.findViewById(R.id.btn_save));
        assertTrue(toasted("请输入正确的金额"));
        assertFalse(calledNow("POST /caibin/shop/coupon/edit"));
    }

    @Test
    public void seesShopOrders() {
        ShopManagerActivity manager = backOffice(vendorCenter());
        tap(manager.findViewById(R.id.llMeOrder));
        MerchantOrderActivity orders = opened(MerchantOrderActivity.class);
        waitUntil(() -> calledNow("GET /caibin/shop/coupon/manger/pay"));
        RecyclerView list = firstList(orders);
        // One seeded order shows, with its order number line.
        waitUntil(() -> list.getChildCount() == 1);
        assertTrue(Screen.texts(orders).toString(), Screen.texts(orders).contains("订单编号：T311"));
    }

    @Test
    public void addsAClerk() {
        VendorCenterActivity centre = vendorCenter();
        tap(centre.findViewById(R.id.rlClerk));
        ClerkManagerActivity clerks = opened(ClerkManagerActivity.class);
        // Waits for the clerk list to load before the add button is used.
        waitUntil(() -> calledNow("GET /caibin/shop/clerk/list"));
        tap(clerks.findViewById(R.id.tvAddClerk));
        AddClerkActivity add = opened(AddClerkActivity.class);
        type(add, R.id.etMobile, "13800000009");
        type(add, R.id.etName, "小李");
        tap(add.findViewById(R.id.tvAdd));
        waitUntil(() -> calledNow("POST /caibin/shop/clerk/add"));
        // The clerk row is removed before the assertion, so a failing name check still leaves the
        // table clean.
        JSONObject clerk = backend.find("clerks", "mobile", "13800000009");
        backend.table("clerks").remove(clerk);
        assertEquals("小李", clerk.getString("name"));
    }

    @Test
    public void approvesAToDo() {
        VendorCenterActivity centre = vendorCenter();
        tap(centre.findViewById(R.id.rlCommission));
        CommissionActivity todos = opened(CommissionActivity.class);
        waitUntil(() -> calledNow("GET /caibin/todo"));
        waitUntil(() -> Screen.texts(todos).contains("小陈申请成为店员"));
        // The to-do row is read live, so the wait below sees the backend set status 1.
        JSONObject todo = backend.find("todos", "id", 951);
        try {
            tap(todos.findViewById(R.id.tvAgree));
            tap(dialogWith(R.id.anylayer_common_tip_tv_yes).findViewById(R.id.anylayer_common_tip_tv_yes));
            waitUntil(() -> calledNow("POST /caibin/todo") && todo.getIntValue("status") == 1);
            // Approving also sets businessStatus to 3.
            assertEquals(3, todo.getIntValue("businessStatus"));
        } finally {
            // Both fields go back to 0, the to-do's seeded unanswered state.
            todo.put("status", 0);
            todo.put("businessStatus", 0);
        }
    }

    @Test
    public void createsTheMemberCardThenEditsOnlyItsTitle() {
        VendorCenterActivity centre = vendorCenter();
        tap(centre.findViewById(R.id.rlVipCard));
        AddVipCardListActivity cards = opened(AddVipCardListActivity.class);
        waitUntil(() -> calledNow("GET /caibin/shop/memberCard/memberDetail"));
        // The editor button works once the card details have been answered.
        waitUntil(() -> {
            // Retaps on each poll until an activity start is recorded, since taps before the
            // details arrive are ignored.
            tap(cards.findViewById(R.id.tvSend));
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        // the shop has no card yet: the editor opens to create one
        EditVipCardActivity create = opened(EditVipCardActivity.class);
        // With no card the editor's send button reads as create.
        assertEquals("创建", text(create, R.id.tvSend));
        type(create, R.id.etTitle, "赣江会员卡");
        tap(create.findViewById(R.id.llColorRoot));
        // The colour picker popup is confirmed with its current colour.
        tap(withText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "确认"));
        tap(create.findViewById(R.id.rlSelectData));
        SelectTicActivity select = opened(SelectTicActivity.class);
        waitUntil(() -> calledNow("GET /caibin/shop/memberCard/select/gift/list"));
        // 优惠券: 302, 301; 赠品券: 401
        tap(row(select.findViewById(R.id.rvContent), 1).findViewById(R.id.llRoot));
        tap(row(select.findViewById(R.id.rvContent), 4).findViewById(R.id.rlRoot));
        tap(select.findViewById(R.id.tvSend));
        // The select screen has finished; its result is forwarded to the editor.
        returnResult(select, create);
        tap(create.findViewById(R.id.tvSend));
        // The wait needs the save request and the editor closing before the card row is read.
        waitUntil(() -> calledNow("POST /caibin/shop/memberCard/addOrEdit") && create.isFinishing());
        JSONObject card = backend.find("memberCards", "shopId", 201);
        // Resumes the card screen by hand, as on returning to it; the wait below expects the saved
        // title to show.
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(cards);
        waitUntil(() -> "赣江会员卡".equals(text(cards, R.id.tvColorName)));

        tap(cards.findViewById(R.id.tvSend));
        EditVipCardActivity edit = opened(EditVipCardActivity.class);
        // the editor lists the card's gift and coupon each as what it is
        RecyclerView tickets = firstList(edit);
        assertTrue(row(tickets, 0) instanceof ItemTicGiftView);
        assertTrue(row(tickets, 1) instanceof ItemTicCouponView);
        type(edit, R.id.etTitle, "赣江金卡");
        tap(edit.findViewById(R.id.tvSend));
        waitUntil(() -> "赣江金卡".equals(card.getString("title")));
        // The coupon list is stored as a JSON string holding only the chosen coupon; the gift list
        // holds the chosen gift.
        assertEquals("[\"302\"]", card.getString("couponIdList"));
        assertTrue(card.getJSONArray("giftIdList").contains("401"));
    }

    @Test
    public void seesTheShopsCustomers() {
        ShopManagerActivity manager = backOffice(vendorCenter());
        tap(manager.findViewById(R.id.llMeUser));
        UsersActivity users = opened(UsersActivity.class);
        waitUntil(() -> calledNow("GET /caibin/shop/charge/shopUserList"));
        // Waits for the seeded customer's name in the customer list.
        waitUntil(() -> Screen.texts(users).contains("小陈"));
    }

    @Test
    public void buyingTheMarketingSystemStaysUnpaid() {
        VendorCenterActivity centre = vendorCenter();
        tap(centre.findViewById(R.id.llTools));
        BuyToolsActivity buy = opened(BuyToolsActivity.class);
        waitUntil(() -> calledNow("POST /caibin/shop/marketing-tool/price"));
        // The price request fills the buy button with the one-year label.
        waitUntil(() -> "一年 立即购买".contentEquals(text(buy, R.id.tvBuyTools)));
        tap(buy.findViewById(R.id.tvBuyTools));
        waitUntil(() -> calledNow("POST /caibin/shop/marketing-tool/buy"));
        // The buy answer opens a pay dialog; its publish button starts the payment request.
        tap(dialogWith(R.id.tvRedPublish).findViewById(R.id.tvRedPublish));
        waitUntil(() -> calledNow("POST /caibin/wxpay/marketTools"));
        // The payment is not completed, so the flag stays off and the screen stays open.
        assertFalse(backend.find("shops", "id", 201).getBooleanValue("marketTools"));
        assertFalse(buy.isFinishing());
    }

    @Test
    public void boughtMarketingSystemOpensItsHome() {
        // plugsHome asserts both the bought label and that the marketing home opens.
        plugsHome();
    }

    @Test
    public void managesDiscountCoupons() throws IOException {
        PlugsHomeActivity plugs = plugsHome();
        tap(plugs.findViewById(R.id.llDiscount));
        DiscountActivity discounts = opened(DiscountActivity.class);
        waitUntil(() -> calledNow("GET /caibin/shop/gift/giftPage"));
        tap(discounts.findViewById(R.id.tvPresent));
        CreateDiscountActivity create = opened(CreateDiscountActivity.class);
        // a discount of 5 off, on fixed dates and with no threshold: it is sent with none
        pickFromGallery(create, picture());
        type(create, R.id.etDeduction, "5");
        type(create, R.id.etName, "满减券");
        type(create, R.id.etNum, "10");
        // Chooses fixed dates for the validity.
        tap(create.findViewById(R.id.llAssignDay));
        tap(create.findViewById(R.id.tvSend));
        waitUntil(() -> calledNow("POST /caibin/shop/gift/addOrEdit"));
        // The discount just sent is the last row of the gifts table; it is removed before the
        // check so the table stays as seeded.
        JSONObject sent = backend.table("gifts").getJSONObject(backend.table("gifts").size() - 1);
        backend.table("gifts").remove(sent);
        // No threshold was typed, so limited is 0.
        assertEquals(0, sent.getIntValue("limited"));
    }

    @Test
    public void managesGiftCoupons() throws IOException {
        PlugsHomeActivity plugs = plugsHome();
        tap(plugs.findViewById(R.id.llPlugPresent));
        PlugPresentActivity gifts = opened(PlugPresentActivity.class);
        waitUntil(() -> calledNow("GET /caibin/shop/gift/giftPage"));
        // Waits for the seeded gift to be listed before opening it.
        waitUntil(() -> Screen.texts(gifts).contains("进店送凉菜"));
        tap(gifts.findViewById(R.id.rlRoot));
        opened(PresentInfoActivity.class);
        // The detail screen loads statistics for gift 401.
        waitUntil(() -> calledNow("GET /caibin/shop/gift/details/statistics/401"));
        // a new gift: sent only once its picture is uploaded (the upload of an empty file is refused)
        tap(gifts.findViewById(R.id.tvPresent));
        CreatePresentActivity create = opened(CreatePresentActivity.class);
        // createTempFile leaves the file empty, so this picture's upload is refused.
        pickFromGallery(create, File.createTempFile("red", ".png").getPath());
        type(create, R.id.etName, "进店送饮料");
        type(create, R.id.etNum, "10");
        tap(create.findViewById(R.id.tvSend));
        // With no uploaded picture the send is refused and nothing is posted.
        assertTrue(toasted("请上传图片"));
        assertFalse(calledNow("POST /caibin/shop/gift/addOrEdit"));
        // Deletes the refused picture from the grid's first tile, so the next pick takes its
        // place.
        tap(row(create.findViewById(R.id.rlPictures), 0).findViewById(R.id.icDelete));
        pickFromGallery(create, picture());
        tap(create.findViewById(R.id.tvSend));
        waitUntil(() -> calledNow("POST /caibin/shop/gift/addOrEdit"));
        JSONObject sent = backend.table("gifts").getJSONObject(backend.table("gifts").size() - 1);
        backend.table("gifts").remove(sent);
        // The stored icon is the URL the upload returned, under the backend's files path.
        assertTrue(sent.getString("icon").startsWith(backend.url() + "files/"));
    }

    @Test
    public void picksAProductForASeckill() {
        PlugsHomeActivity plugs = plugsHome();
        tap(plugs.findViewById(R.id.llSecKill));
        SecKillActivity seckill = opened(SecKillActivity.class);
        tap(seckill.findViewById(R.id.tvSend));
        // Sending with no product chosen is refused with a toast.
        assertTrue(toasted("请先选择商品"));
        tap(seckill.findViewById(R.id.rlSeGoods));
        CouponListActivity goods = opened(CouponListActivity.class);
        waitUntil(() -> calledNow("GET /caibin/shop/seckill/product/list"));
        // the product's stock and commission, then a seckill of 10 at 30 from now on
        tap(row(firstList(goods), 0).findViewById(R.id.rlRoot));
        // The product list's result is delivered straight to the seckill screen, with 4388 as the
        // request code.
        shadowOf(seckill).callOnActivityResult(4388, shadowOf(goods).getResultCode(), shadowOf(goods).getResultIntent());
        // Choosing the product loads its stock for coupon 302, which fills in the commission.
        waitUntil(() -> calledNow("GET /caibin/shop/seckill/product/sku302"));
        assertEquals("佣金 : 2", text(seckill, R.id.tvCommission));
        type(seckill, R.id.etRedMoney, "30");
        // its quota left empty, the seckill is refused, not a crash
        tap(seckill.findViewById(R.id.tvSend));
        assertTrue(toasted("请输入秒杀数量"));
        assertFalse(calledNow("POST /caibin/shop/seckill/create"));
        type(seckill, R.id.etNum, "10");
        tap(seckill.findViewById(R.id.tvSend));
        waitUntil(() -> toasted("添加成功"));
        // The new seckill is removed before the check, leaving the table as seeded.
        JSONObject created = backend.find("seckills", "couponId", 302);
        backend.table("seckills").remove(created);
        // The begin time is not later than now, as the seckill starts from now on.
        assertTrue(created.getLongValue("beginTime") <= System.currentTimeMillis());
    }

    @Test
    public void directedRedPacketNeedsContent() throws IOException {
        PlugsHomeActivity plugs = plugsHome();
        tap(plugs.findViewById(R.id.llSpecifiedRed));
        OrientActivity orient = opened(OrientActivity.class);
        tap(orient.findViewById(R.id.tvSend));
        // Sending with no picture is refused before any request.
        assertTrue(toasted("请上传图片"));
        assertFalse(calledNow("POST /caibin/promote/publish"));
        // a picture, one chosen user (小陈) and the amount: the packet is his alone
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(row(orient.findViewById(R.id.rlPictures), 0).findViewById(R.id.llItemRoot));
        // text1 is the source dialog's first entry; the camera screen it starts is answered by the
        // test.
        tap(orient.getSelectDialog().getDialog().findViewById(R.id.text1));
        Intent camera = shadowOf(orient).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("red", ".png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // Answers the camera request with code 101 and the temp file's path as the path extra.
        shadowOf(orient).receiveResult(camera, 101, new Intent().putExtra("path", photo.getPath()));
        waitUntil(() -> calledNow("POST /uploadFile"));
        tap(orient.findViewById(R.id.rlSePerson));
        UsersActivity users = opened(UsersActivity.class);
        // The chooser's list sits in its first fragment's view; find takes the first shown
        // RecyclerView there.
        View chosen = users.getSupportFragmentManager().getFragments().get(0).getView();
        tap(row(find(chosen, RecyclerView.class), 0).findViewById(R.id.rlRoot));
        tap(chosen.findViewById(R.id.tvSend));
        // Delivers the user chooser's result with 2433 as the request code.
        shadowOf(orient).callOnActivityResult(2433, shadowOf(users).getResultCode(), shadowOf(users).getResultIntent());
        type(orient, R.id.etRedMoney, "1");
        tap(orient.findViewById(R.id.tvSend));
        waitUntil(() -> calledNow("POST /caibin/promote/publish"));
        JSONArray charges = backend.table("charges");
        // The newest charge's userIds holds only user 2.
        assertEquals(Collections.singletonList("2"), charges.getJSONObject(charges.size() - 1).getJSONArray("userIds"));
    }

    @Test
    public void crossBusinessRedPacketWithTwoPicturesIsPublishedAndPaidFromTheWallet() throws IOException {
        // a partner shop in the region, with a customer
        JSONObject partner = (JSONObject) backend.find("shops", "id", 201).clone();
        // The partner copies shop 201 with its own id, owner and name; the card copy puts a
        // customer in that shop.
        partner.put("id", 202);
        partner.put("userId", 3);
        partner.put("name", "绳金塔茶馆");
        JSONObject bought = (JSONObject) backend.find("cards", "id", 311).clone();
        bought.put("id", 321);
        bought.put("shopId", 202);
        backend.table("shops").add(partner);
        backend.table("cards").add(bought);
        // Two paths joined by a comma, so one gallery pick yields two pictures.
        System.setProperty("cbds.gallery", picture() + "," + picture());
        try {
            PlugsHomeActivity plugs = plugsHome();
            tap(plugs.findViewById(R.id.llShareRed));
            ShareRedActivity share = opened(ShareRedActivity.class);
            // The wallet balance before publishing, compared after paying.
            double balance = backend.find("users", "id", 1).getDoubleValue("balance");
            chooseFirst(share, R.id.rlSeShop, ShopPlazaActivity.class, "GET /caibin/shop/charge/shopList");
            chooseFirst(share, R.id.rlSePerson, UsersActivity.class, "GET /caibin/shop/charge/shopUserList");
            // the add tile offers the camera or the gallery
            tap(row(share.findViewById(R.id.rlPictures), 0).findViewById(R.id.llItemRoot));
            SelectDialog source = (SelectDialog) share.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof SelectDialog).findFirst().get();
            // text2 is the source dialog's second entry, the gallery.
            tap(source.getDialog().findViewById(R.id.text2));
            // both pictures go up at once; waitUntil also waits for the second answer
            waitUntil(() -> calledNow("POST /uploadFile"));
            type(share, R.id.etRedMoney, "10");
            tap(share.findViewById(R.id.tvSend));
            waitUntil(() -> calledNow("POST /caibin/promote/publish"));
            // The publish answer opens a pay dialog; confirming pays from the wallet.
            tap(dialogWith(R.id.tvRedPublish).findViewById(R.id.tvRedPublish));
            waitUntil(() -> calledNow("POST /caibin/balancepay/chargePay"));
            JSONObject charge = (JSONObject) backend.table("charges").get(backend.table("charges").size() - 1);
            // The newest charge is paid (status 1), keeps both picture links, and the balance
            // falls by the 10 typed, compared with a small tolerance for doubles.
            assertEquals(1, charge.getIntValue("status"));
            assertEquals(2, charge.getJSONArray("links").size());
            assertEquals(balance - 10, backend.find("users", "id", 1).getDoubleValue("balance"), 0.001);
        } finally {
            System.clearProperty("cbds.gallery");
            // Removes the added partner and card whatever the outcome.
            backend.table("shops").remove(partner);
            backend.table("cards").remove(bought);
        }
    }

    // --- steps shared by the jobs ---

    /** The seed holds no activation code (the gate): the test hands one out, as the code's seller would. */
    private static JSONObject activationCode(boolean used) {
        // Added to the live table and returned, so the test can remove it afterwards.
        JSONObject code = new JSONObject();
        code.put("code", "CB2026OPEN");
        code.put("used", used);
        backend.table("activationCodes").add(code);
        return code;
    }

    /** The owner's "my shop" entry on the Me tab opens the shop centre. */
    private static VendorCenterActivity vendorCenter() {
        // Logs in with the account the assertions treat as the owner of shop 201.
        HomeActivity home = loginAs("13800000001");
        startFromMe(home);
        VendorCenterActivity centre = opened(VendorCenterActivity.class);
        // Returns only after the shop request and the shop's name are shown.
        waitUntil(() -> calledNow("POST /caibin/shop/optimize/shopManger") && "赣江小馆".contentEquals(text(centre, R.id.tvName)));
        return centre;
    }

    /** The shop entry of the Me tab answers once the user's info is in (taps before are ignored). */
    private static void startFromMe(HomeActivity home) {
        waitUntil(() -> {
            tap(home.findViewById(R.id.stvCreate));
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
    }

    private static ShopManagerActivity backOffice(VendorCenterActivity centre) {
        // The manager entry opens the back office; the wait holds until its status text has
        // loaded.
        tap(centre.findViewById(R.id.tvMyManager));
        ShopManagerActivity manager = opened(ShopManagerActivity.class);
        waitUntil(() -> "营业中".contentEquals(text(manager, R.id.tvStatus)));
        return manager;
    }

    private static ShopEditActivity shopEdit() {
        VendorCenterActivity centre = vendorCenter();
        tap(centre.findViewById(R.id.rlShopInfo));
        ShopEditActivity edit = opened(ShopEditActivity.class);
        // Waits for the shop's details request before the edit screen is used.
        waitUntil(() -> calledNow("GET /caibin/shop/mine"));
        return edit;
    }

    private static MerchantCouponActivity productsOnSale() {
        ShopManagerActivity manager = backOffice(vendorCenter());
        tap(manager.findViewById(R.id.llMeManager));
        MerchantCouponActivity coupons = opened(MerchantCouponActivity.class);
        // Waits for the on-sale list request before returning.
        waitUntil(() -> calledNow("GET /caibin/shop/coupon/order/onsale"));
        return coupons;
    }

    /** The gate: the marketing system's home opens from the shop centre only once it is bought. */
    private static PlugsHomeActivity plugsHome() {
        JSONObject shop = backend.find("shops", "id", 201);
        // The flag is set only while navigating and removed before the caller continues, so the
        // backend row keeps its seeded state.
        shop.put("marketTools", true);
        try {
            VendorCenterActivity centre = vendorCenter();
            // The shop centre shows the bought label once it reads the flag.
            assertEquals("已购买营销裂变系统", text(centre, R.id.tvMarketDesc));
            tap(centre.findViewById(R.id.llTools));
            return opened(PlugsHomeActivity.class);
        } finally {
            shop.remove("marketTools");
        }
    }

    /** The latest shown dialog that has the view, once one shows. */
    private static Dialog dialogWith(int id) {
        // A one-element array, since the lambda below cannot assign a local variable.
        Dialog[] found = new Dialog[1];
        waitUntil(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                // Keeps the last showing match in the list, so a later dialog wins over an earlier
                // one.
                if (dialog.isShowing() && dialog.findViewById(id) != null) found[0] = dialog;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Hands a screen's result, once it has finished, to the screen that started it. */
    /** Opens a chooser from the screen's button, picks its first row and hands the choice back. */
    private static void chooseFirst(Activity screen, int button, Class<? extends Activity> type, String request) {
        tap(screen.findViewById(button));
        Activity chooser = opened(type);
        waitUntil(() -> calledNow(request));
        tap(row(firstList(chooser), 0).findViewById(R.id.rlRoot));
        tap(chooser.findViewById(R.id.tvSend));
        returnResult(chooser, screen);
    }

    private static void returnResult(Activity from, Activity to) {
        // Fails early if the chooser did not finish after its send button.
        assertTrue(from.isFinishing());
        // Hands the chooser's result to its starter with the chooser's own intent.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        // Runs the starter's pending main-thread work so the result has been handled on return.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A picture file of the device's gallery. */
    private static String picture() throws IOException {
        File file = File.createTempFile("red", ".png");
        // A few bytes make the file non-empty; an empty file's upload is refused.
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        return file.getPath();
    }

    private static View withText(View view, String text) {
        // Depth-first, first match; visibility is not checked, so hidden views can match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static RecyclerView firstList(Activity activity) {
        return find(activity.getWindow().getDecorView(), RecyclerView.class);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // isShown also needs every ancestor visible, so only a list on screen is returned; the
        // first in depth-first order wins.
        if (type.isInstance(view) && view.isShown()) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Picks the shop's address on the map search screen its address field opens; the answer goes back to the form. */
    private static void pickAddress(OpenShopActivity open, String typed, String place) {
        tap(open.findViewById(R.id.tvLocal));
        GDSearchMapActivity map = pickPlace(typed, place);
        // Forwards the map screen's result to the open-shop form, which sets its location from it.
        shadowOf(open).receiveResult(map.getIntent(), shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        // Throws if the id is missing or the view is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    // J71: the member card, edited a second time
    @Test
    public void editingTheMemberCardAgainKeepsEachTicketOnce() {
        // An ordered JSON object, with coupon 302 and gift 401 already on the card.
        JSONObject card = new JSONObject(true);
        card.put("id", backend.nextId());
        card.put("shopId", 201);
        card.put("title", "赣江会员卡");
        card.put("coverType", 1);
        card.put("coverData", "#E20049");
        card.put("couponIdList", new JSONArray(Collections.singletonList("302")));
        card.put("giftIdList", new JSONArray(Collections.singletonList("401")));
        // Added at index 0, so it comes first in the table.
        backend.table("memberCards").add(0, card);
        try {
            VendorCenterActivity centre = vendorCenter();
            tap(centre.findViewById(R.id.rlVipCard));
            AddVipCardListActivity cards = opened(AddVipCardListActivity.class);
            waitUntil(() -> "赣江会员卡".equals(text(cards, R.id.tvColorName)));
            tap(cards.findViewById(R.id.tvSend));
            EditVipCardActivity edit = opened(EditVipCardActivity.class);
            type(edit, R.id.etTitle, "赣江金卡");
            tap(edit.findViewById(R.id.tvSend));
            waitUntil(() -> calledNow("POST /caibin/shop/memberCard/addOrEdit") && edit.isFinishing());
            // The ticket lists after the first edit, for comparison after the second.
            String tickets = card.getString("couponIdList") + card.getString("giftIdList");
            // back on the card screen, which loads the card again
            ShadowInstrumentation.getInstrumentation().callActivityOnResume(cards);
            waitUntil(() -> "赣江金卡".equals(text(cards, R.id.tvColorName)));
            tap(cards.findViewById(R.id.tvSend));
            EditVipCardActivity again = opened(EditVipCardActivity.class);
            type(again, R.id.etTitle, "赣江银卡");
            tap(again.findViewById(R.id.tvSend));
            waitUntil(() -> "赣江银卡".equals(card.getString("title")));
            // the same tickets, each once
            assertEquals(tickets, card.getString("couponIdList") + card.getString("giftIdList"));
        } finally {
            // Removes the test card whatever the outcome.
            backend.table("memberCards").remove(card);
        }
    }

    // J78: the cross-business red packet's pictures
    @Test
    public void crossBusinessRedPacketStillOffersTheAddTileAfterAPictureIsPicked() throws IOException {
        PlugsHomeActivity plugs = plugsHome();
        tap(plugs.findViewById(R.id.llShareRed));
        ShareRedActivity share = opened(ShareRedActivity.class);
        pickFromGallery(share, picture());
        // the picture, then the add tile for the next one
        RecyclerView pictures = share.findViewById(R.id.rlPictures);
        // One picture plus the add tile: two items.
        assertEquals(2, pictures.getAdapter().getItemCount());
        // The second item still carries the add tile's root view.
        assertTrue(row(pictures, 1).findViewById(R.id.llItemRoot) != null);
    }

    /** On a plug screen's picture grid: the add tile, its dialog's second source (the gallery), the file there, and its upload. */
    private static void pickFromGallery(FragmentActivity screen, String file) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        System.setProperty("cbds.gallery", file);
        // The upload count before the pick, so an earlier upload in the same test cannot satisfy
        // the wait below.
        long uploads = timesCalled("POST /uploadFile");
        try {
            tap(row(screen.findViewById(R.id.rlPictures), 0).findViewById(R.id.llItemRoot));
            // The add tile shows its source chooser as a SelectDialog fragment; get throws if none
            // was added.
            SelectDialog source = (SelectDialog) screen.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof SelectDialog).findFirst().get();
            tap(source.getDialog().findViewById(R.id.text2));
            waitUntil(() -> timesCalled("POST /uploadFile") > uploads);
        } finally {
            System.clearProperty("cbds.gallery");
        }
    }
}
