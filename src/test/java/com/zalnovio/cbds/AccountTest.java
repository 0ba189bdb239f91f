package com.zalnovio.cbds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.zalnovio.cbds.module.home.presentation.activity.CustomErrorActivity;
import com.zalnovio.cbds.module.home.presentation.activity.HomeActivity;
import com.zalnovio.cbds.module.login.presentation.activity.LoginBindActivity;
import com.zalnovio.cbds.module.login.presentation.activity.LoginMainActivity;
import com.zalnovio.cbds.module.me.presentation.activity.ContactServiceActivity;
import com.zalnovio.cbds.module.me.presentation.activity.BindAlipayActivity;
import com.zalnovio.cbds.module.me.presentation.activity.SettingActivity;
import com.zalnovio.cbds.module.me.presentation.activity.UserCenterEditActivity;
import com.zalnovio.cbds.module.user.view.MeFragment;
import com.zalnovio.cbds.module.web.presentation.activity.WebViewActivity;
import com.zalnovio.cdbs.common.util.cache.UserCacheUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** J2-J10: log in, third-party login, agreements, log out, profile, bindings, update, service, crash screen. */
/* native graphics: J9 saves a decoded picture, which legacy graphics cannot decode */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountTest extends AppTest {

    private static final String PLAIN = "13800000002";

    @Before
    public void startsAsANewInstall() {
        // Clears library statics left by earlier tests; loginAs calls newProcess again, so tests
        // that log in reset twice, which changes nothing.
        newProcess();
    }

    @Test
    public void j2LogsInWithPhoneAndSmsCode() {
        loginAs(PLAIN);
        // called searches the backend's log for the whole run, not only this test's calls, unlike
        // calledNow.
        assertTrue(called("GET /sms/code/send") && called("POST /caibin/login/sms"));
        assertEquals(PLAIN, UserCacheUtil.getUserInfo().getMobile());
        // The token the app cached must be the one in the newest row of the backend's sessions
        // table.
        assertEquals(lastSession().getString("token"), UserCacheUtil.getToken());
        assertEquals(2, lastSession().getIntValue("userId"));
    }

    @Test
    public void aSecondCodeWaitsForTheCountdown() {
        String mobile = "13900000021";
        LoginMainActivity login = loginScreen();
        type(login, R.id.login_et_phone, mobile);
        TextView code = login.findViewById(R.id.login_tv_code);
        // timesCalled counts over the whole run, so the check at the end is made relative to this
        // count.
        long sent = timesCalled("GET /sms/code/send");
        tap(code);
        waitUntil(() -> toasted("验证码发送成功"));
        assertFalse(code.isEnabled());
        // The actual text is passed as the failure message, so a wrong countdown label shows up in
        // the report.
        assertTrue(code.getText().toString(), code.getText().toString().endsWith("秒后可再次发送"));
        tap(code);
        // Moves the main looper clock by one second, which runs anything the second tap may have
        // queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Exactly one more send than before: with 4 sends earlier in the run, 5 are expected, so
        // the disabled button ignored the second tap.
        assertEquals(sent + 1, timesCalled("GET /sms/code/send"));
    }

    @Test
    public void aWrongSmsCodeLogsNobodyIn() {
        LoginMainActivity login = loginScreen();
        type(login, R.id.login_et_phone, PLAIN);
        type(login, R.id.login_et_code, "000000x");
        tap(login.findViewById(R.id.login_btn));
        waitUntil(() -> called("POST /caibin/login/sms"));
        waitUntil(() -> toasted("验证码错误或已过期"));
        // An empty token means nothing was stored; the login screen stays open so the user can try
        // again.
        assertTrue(UserCacheUtil.getToken().isEmpty());
        assertFalse(login.isFinishing());
    }

    @Test
    public void j3AnUnboundWeChatLoginBindsAPhone() {
        String mobile = "13900000031";
        // The property supplies the WeChat login's answer; its first part, wx-0031, is later
        // expected as the account's bound WeChat id.
        System.setProperty("cbds.weixin", "wx-0031,微信小林");
        try {
            LoginMainActivity login = loginScreen();
            tap(login.findViewById(R.id.login_btn_weixin));
            // Both conditions are needed, because the bind screen is started only after the
            // third-party login answer arrives.
            waitUntil(() -> called("POST /caibin/login/third")
                    && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            LoginBindActivity bind = opened(LoginBindActivity.class);
            type(bind, R.id.login_et_phone, mobile);
            typeSmsCode(bind, mobile);
            tap(bind.findViewById(R.id.login_btn));
            waitUntil(() -> !UserCacheUtil.getToken().isEmpty() && bind.isFinishing());
            // A finished binding also closes the login screen behind it, not only the bind screen.
            assertTrue(login.isFinishing());
            assertEquals("wx-0031", user(mobile).getJSONObject("binds").getString("weixin"));
        } finally {
            // Cleared in finally, so the WeChat answer does not carry into later tests even when
            // an assertion fails.
            System.clearProperty("cbds.weixin");
        }
    }

    @Test
    public void j4ReadsTheUserAgreementAndPrivacyPolicy() {
        LoginMainActivity login = loginScreen();
        TextView contract = login.findViewById(R.id.login_tv_contract);
        // The contract text must hold exactly two clickable spans, the agreement first and the
        // privacy policy second.
        ClickableSpan[] links = ((Spanned) contract.getText()).getSpans(0, contract.length(), ClickableSpan.class);
        assertEquals(2, links.length);

        links[0].onClick(contract);
        WebViewActivity agreement = opened(WebViewActivity.class);
        assertEquals("详情", ((TextView) agreement.findViewById(R.id.common_tv_title)).getText().toString());
        // loaded reads the last URL that Robolectric's WebView shadow was asked to load.
        assertEquals("http://m.shop.example/static/UserProtocol.html", loaded(agreement));
        tap(agreement.findViewById(R.id.common_iv_back));
        assertTrue(agreement.isFinishing());

        links[1].onClick(contract);
        WebViewActivity privacy = opened(WebViewActivity.class);
        assertEquals("隐私政策", ((TextView) privacy.findViewById(R.id.common_tv_title)).getText().toString());
        assertEquals("http://m.shop.example/static/privacy_agreement.html", loaded(privacy));
    }

    @Test
    public void j5LogsOutFromTheSettings() {
        // settings(mobile) logs in fresh, opens the me tab, and then opens the settings screen.
        SettingActivity settings = settings("13900000051");
        tap(settings.findViewById(R.id.setting_tv_logout));
        // Checked right after the tap without waiting, so the token is cleared during the click
        // itself.
        assertTrue(UserCacheUtil.getToken().isEmpty());
        opened(LoginMainActivity.class);
    }

    @Test
    public void anExpiredSessionLogsTheUserOut() {
        MeFragment me = meTab("13900000052");
        // The backend serves requests on other threads and shares backend.state, so the table is
        // edited under its lock. Removing the newest session makes the app's token unknown to the
        // backend.
        synchronized (backend.state) {
            backend.table("sessions").remove(lastSession());
        }
        // Opening settings sends a request with the dropped token; the test then waits for the app
        // to clear its token and start the login screen.
        tap(me.getView().findViewById(R.id.tvSetting));
        opened(SettingActivity.class);
        waitUntil(() -> UserCacheUtil.getToken().isEmpty());
        opened(LoginMainActivity.class);
    }

    @Test
    public void j6EditsMyProfile() throws IOException {
        String mobile = "13900000061";
        MeFragment me = meTab(mobile);
        tap(me.getView().findViewById(R.id.rlIconRoot));
        UserCenterEditActivity edit = opened(UserCenterEditActivity.class);
        // The default nickname ends with the last four digits of the phone: 13900000061 gives
        // 用户0061.
        waitUntil(() -> Screen.texts(edit).contains("用户0061"));

        tap(edit.findViewById(R.id.tv_nickename));
        Dialog dialog = dialogWith(R.id.anylayer_common_tip_tv_edit);
        ((TextView) dialog.findViewById(R.id.anylayer_common_tip_tv_edit)).setText("小林");
        tap(dialog.findViewById(R.id.anylayer_common_tip_tv_yes));
        // Waits on the backend's users row first, so the screen check that follows sees the saved
        // name.
        waitUntil(() -> "小林".equals(user(mobile).getString("nickName")));
        assertTrue(Screen.texts(edit).contains("小林"));

        // The file holds only the bytes "picture", and its path is handed through the cbds.gallery
        // property as the picked picture.
        File avatar = File.createTempFile("avatar", ".png");
        Files.write(avatar.toPath(), "picture".getBytes(StandardCharsets.UTF_8));
        System.setProperty("cbds.gallery", avatar.getPath());
        // Both permissions are granted up front, so no system prompt stands between the tap and
        // the upload.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(edit.findViewById(R.id.usercenter_item));
        // String.valueOf turns a missing headImage into "null", which fails startsWith instead of
        // throwing; the uploaded picture is expected under the backend's files/ path.
        waitUntil(() -> String.valueOf(user(mobile).getString("headImage")).startsWith(backend.url() + "files/"));
        System.clearProperty("cbds.gallery");
    }

    @Test
    public void j7BindsAlipayInTheSettings() {
        String mobile = "13900000071";
        MeFragment me = meTab(mobile);
        SettingActivity settings = settings(me, mobile);
        // The WeChat binding item ends in a failure toast here, and the binding request must never
        // reach the backend.
        tap(settings.findViewById(R.id.setting_item2));
        waitUntil(() -> toasted("微信登录失败"));
        assertFalse(called("POST /caibin/third-party/log-on/binding"));

        tap(settings.findViewById(R.id.setting_item3));
        BindAlipayActivity bind = opened(BindAlipayActivity.class);
        type(bind, R.id.withdraw_tv_name, "林一");
        type(bind, R.id.withdraw_tv_id, "lin@example.com");
        tap(bind.findViewById(R.id.bind_btn_sure));
        waitUntil(bind::isFinishing);
        assertEquals("lin@example.com", user(mobile).getJSONObject("alipay").getString("aliPayAccount"));

        // Opening settings again reloads the setting index, which now marks Alipay as bound.
        SettingActivity again = settings(me, mobile);
        assertEquals("已绑定", ((TextView) again.findViewById(R.id.setting_item_text3)).getText().toString());
        tap(again.findViewById(R.id.setting_item3));
        // Tapping a bound Alipay item must start no screen, so the started-activity queue stays
        // empty.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void j8DownloadsAndInstallsANewerVersion() {
        // backend.files serves this name under /files/, matching the URL that offering builds for
        // 1.5.0.
        backend.files.put("cbds-1.5.0.apk", "apk".getBytes(StandardCharsets.UTF_8));
        offering("1.5.0", "1.0.0", () -> {
            // Storage permission is granted before the tap so the download can write the package.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            Dialog dialog = updateDialog();
            assertEquals("新版本 1.5.0", ((TextView) dialog.findViewById(R.id.anylayer_common_tip_tv_content)).getText().toString());
            assertEquals(View.VISIBLE, dialog.findViewById(R.id.anylayer_common_tip_tv_no).getVisibility());
            tap(dialog.findViewById(R.id.anylayer_common_tip_tv_yes));
            waitUntil(() -> called("GET /files/cbds-1.5.0.apk"));
            // Each round moves the main looper clock by 100 ms, so the delayed install appears
            // after about five rounds.
            waitUntil(() -> {
                // the install starts half a second after the download ends
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return install() != null;
            });
            // The install intent must carry the Android package MIME type.
            assertEquals("application/vnd.android.package-archive", install().getType());
        });
    }

    @Test
    public void aForcedUpdateOffersNoWayToDecline() {
        // forceBelow is set to the offered version itself, and the test expects that to make the
        // offer forced, with no decline button.
        offering("2.0.0", "2.0.0", () -> {
            Dialog dialog = updateDialog();
            assertEquals(View.GONE, dialog.findViewById(R.id.anylayer_common_tip_tv_no).getVisibility());
            assertEquals(View.VISIBLE, dialog.findViewById(R.id.anylayer_common_tip_tv_yes).getVisibility());
        });
    }

    @Test
    public void j10RecoversFromACrashToTheHome() {
        CustomErrorActivity error = crashedToTheErrorScreen();
        tap(error.findViewById(R.id.tv_tisi));
        HomeActivity home = opened(HomeActivity.class);
        waitUntil(() -> Screen.texts(home).contains("东湖区"));
    }

    private CustomErrorActivity crashedToTheErrorScreen() {
        startHome();
        // The posted runnable throws while the looper is idled, and Robolectric rethrows the
        // exception to the test thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            throw new IllegalStateException("a fault on the main thread");
        });
        try {
            shadowOf(Looper.getMainLooper()).idle();
        } catch (IllegalStateException crash) {
            // what the runtime does with an exception the main thread leaves uncaught
            Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
        }
        // CrashEnd keeps the JVM alive, so the test carries on as the next process, with library
        // statics reset.
        newProcess();
        // The crash library's restart asks for CustomErrorActivity, which is the next started
        // activity.
        return opened(CustomErrorActivity.class);
    }

    /** The server offers the version (forced below forceBelow) while the steps run. */
    private static void offering(String version, String forceBelow, Runnable steps) {
        // seed is kept so the finally block can put it back; the clone is edited, so seed stays
        // unchanged.
        JSONObject seed = backend.state.getJSONObject("app");
        JSONObject app = (JSONObject) seed.clone();
        app.put("version", version);
        app.put("forceBelow", forceBelow);
        app.put("description", "新版本 " + version);
        // Each offered version points to its own file, for example 1.5.0 gives
        // files/cbds-1.5.0.apk.
        app.put("url", backend.url() + "files/cbds-" + version + ".apk");
        backend.state.put("app", app);
        try {
            steps.run();
        } finally {
            // Restored in finally, so a failing step cannot leave later tests with a changed
            // offer.
            backend.state.put("app", seed);
        }
    }

    /** The update offer the home shows at the start. */
    private static Dialog updateDialog() {
        startHome();
        // The dialog appears only after the home's version request is answered, so the test waits
        // before looking it up again.
        waitUntil(() -> dialogWith(R.id.anylayer_common_tip_tv_content) != null);
        return dialogWith(R.id.anylayer_common_tip_tv_content);
    }

    /** The login screen a logged-out user gets from the "me" tab. */
    private static LoginMainActivity loginScreen() {
        HomeActivity home = startHome();
        // The fourth child of the bottom bar is the me tab.
        tap(tab(home, 3));
        return opened(LoginMainActivity.class);
    }

    private static MeFragment meTab(String mobile) {
        HomeActivity home = loginAs(mobile);
        tap(tab(home, 3));
        MeFragment me = null;
        // If more than one MeFragment is attached, the last one in the list is kept.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment) me = (MeFragment) f;
        }
        assertNotNull(me);
        // An effectively final copy, so the lambda below can use it.
        MeFragment shown = me;
        // Waits for the me info request, the fragment's view, and the nickname from the backend's
        // users row to be on screen.
        waitUntil(() -> called("GET /caibin/mine/index/info") && shown.getView() != null
                && Screen.texts(home).contains(user(mobile).getString("nickName")));
        // Drains the queued screens, so the next opened() sees only screens started by later taps.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens queued before the user's first tap
        }
        return me;
    }

    @Test
    public void j9ContactsCustomerService() {
        ByteArrayOutputStream gallery = new ByteArrayOutputStream();
        ShadowContentResolver resolver = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        // The next insert gets id 1, so the saved picture's URI is media/1, whose stream is the
        // in-memory gallery; a non-empty stream proves the bytes were written.
        resolver.setNextDatabaseIdForInserts(1);
        resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), gallery);
        SettingActivity settings = settings("13900000091");
        tap(settings.findViewById(R.id.setting_item_service));
        ContactServiceActivity service = opened(ContactServiceActivity.class);
        assertTrue(Screen.texts(service).contains("联系客服"));
        tap(service.findViewById(R.id.save));
        waitUntil(() -> toasted("保存图片成功"));
        assertTrue(gallery.size() > 0);
    }

    private static SettingActivity settings(String mobile) {
        return settings(meTab(mobile), mobile);
    }

    private static SettingActivity settings(MeFragment me, String mobile) {
        tap(me.getView().findViewById(R.id.tvSetting));
        SettingActivity settings = opened(SettingActivity.class);
        waitUntil(() -> called("GET /caibin/mine/setting/index") && Screen.texts(settings).contains(user(mobile).getString("nickName")));
        return settings;
    }

    private static View tab(HomeActivity home, int index) {
        // Each child of the bbl bar is one tab.
        return ((ViewGroup) home.findViewById(R.id.bbl)).getChildAt(index);
    }

    private static JSONObject user(String mobile) {
        // The users row for that phone, looked up by the mobile field.
        return backend.find("users", "mobile", mobile);
    }

    private static JSONObject lastSession() {
        // Sessions are appended, so the newest is the last element.
        return (JSONObject) backend.table("sessions").get(backend.table("sessions").size() - 1);
    }

    private static String loaded(Activity web) {
        return shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    /** The latest shown dialog that has the view. */
    private static Dialog dialogWith(int id) {
        Dialog found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Later matches overwrite earlier ones, so the last shown matching dialog wins; the
            // result is null when none is found.
            if (dialog.isShowing() && dialog.findViewById(id) != null) found = dialog;
        }
        return found;
    }

    private static Intent install() {
        // peek leaves the intent queued, so install() can be called repeatedly while waiting.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        return intent != null && Intent.ACTION_VIEW.equals(intent.getAction()) ? intent : null;
    }

    // J8: the update offer

    @Test
    public void aNewerVersionWithATwoDigitPartIsOffered() {
        // The offer must also appear for a version whose last part has several digits.
        offering("1.4.100", "1.0.0", () -> {
            Dialog dialog = updateDialog();
            assertEquals("新版本 1.4.100", ((TextView) dialog.findViewById(R.id.anylayer_common_tip_tv_content)).getText().toString());
        });
    }

    @Test
    public void theBackKeyLeavesAForcedUpdateOpen() {
        offering("2.0.0", "2.0.0", () -> {
            Dialog dialog = updateDialog();
            // The back press is followed by a looper idle; a forced offer must still be showing
            // afterwards.
            dialog.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(dialog.isShowing());
        });
    }

    // J10: the crash screen

    @Test
    public void theBackKeyOnTheCrashScreenOpensTheHomeOnce() {
        CustomErrorActivity error = crashedToTheErrorScreen();
        // A full key press, down then up, as the system would deliver it.
        error.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        error.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        int homes = 0;
        // Drains every started activity, so a second start of the home would be counted too.
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (HomeActivity.class.getName().equals(started.getComponent().getClassName())) homes++;
        }
        assertEquals(1, homes);
    }

    // J6 Edit my profile

    @Test
    public void aLongPastedNicknameIsCutToTheLimit() {
        MeFragment me = meTab("13900000062");
        tap(me.getView().findViewById(R.id.rlIconRoot));
        UserCenterEditActivity edit = opened(UserCenterEditActivity.class);
        waitUntil(() -> Screen.texts(edit).contains("用户0062"));

        tap(edit.findViewById(R.id.tv_nickename));
        EditText field = dialogWith(R.id.anylayer_common_tip_tv_edit).findViewById(R.id.anylayer_common_tip_tv_edit);
        // a paste: spaces are dropped, then 8 Chinese characters are kept
        field.getText().insert(field.getSelectionStart(), "彩缤生活 老用户小林同学");
        // Twelve characters with one space become 11 once the space is dropped, and then the first
        // 8 are kept.
        assertEquals("彩缤生活老用户小", field.getText().toString());
    }
}
