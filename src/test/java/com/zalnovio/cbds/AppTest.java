package com.zalnovio.cbds;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.tencent.mm.PayEntryActivity;
import com.zalnovio.cbds.base.InconstantView;
import com.zalnovio.cbds.module.home.presentation.activity.HomeActivity;
import com.zalnovio.cbds.module.login.presentation.activity.LoginMainActivity;
import com.zalnovio.cbds.module.xmap.view.GDSearchMapActivity;
import com.zalnovio.cbds.utils.CbUtils;
import com.zalnovio.cbds.wxapi.WXPayEntryActivity;
import com.zalnovio.cdbs.common.util.cache.UserCacheUtil;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/**
 * Base of the job tests: the backend stand-in on a free local port and the location setting are
 * in place before CBApp starts, as the start command does.
 */
@RunWith(AppTest.Device.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi", shadows = AppTest.CrashEnd.class, instrumentedPackages = "cat.ereza.customactivityoncrash")
public abstract class AppTest {

    /**
     * Each test starts as a new process on a device: no crash handler yet, no file provider paths
     * of an earlier test's folders, and the manifest's content providers created before the
     * application (the crash library installs itself from one), which Robolectric leaves out
     * unless asked.
     */
    public static class Device extends RobolectricTestRunner {
        public Device(Class<?> test) throws InitializationError {
            super(test);
        }

        @Override
        protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
            Thread.setDefaultUncaughtExceptionHandler(null);
            Field paths = sandbox.getRobolectricClassLoader().loadClass("androidx.core.content.FileProvider").getDeclaredField("sCache");
            paths.setAccessible(true);
            ((Map<?, ?>) paths.get(null)).clear();
            Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
            environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
            super.beforeTest(sandbox, method, bootstrappedMethod);
        }
    }

    /**
     * Once the crash screen is started, the crash library ends the process (System.exit), which
     * here is the tests' JVM: the end is left out, and the test goes on as the next process.
     */
    @Implements(value = CustomActivityOnCrash.class, isInAndroidSdk = false)
    public static class CrashEnd {
        @Implementation
        protected static void killCurrentProcess() {
        }
    }

    protected static Backend backend;

    @BeforeClass
    public static void startBackend() throws IOException {
        if (backend == null) {
            backend = Backend.start();
        }
        System.setProperty("cbds.location", "28.6820,115.8580,南昌市,360102");
        // each request runs on a worker of the io scheduler, disposed once its answer is handed to the main looper
        RxJavaPlugins.setIoSchedulerHandler(io -> new Scheduler() {
            @Override
            public Worker createWorker() {
                Worker worker = io.createWorker();
                ioWork.incrementAndGet();
                return new Worker() {
                    final AtomicBoolean done = new AtomicBoolean();

                    @Override
                    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
                        return worker.schedule(run, delay, unit);
                    }

                    @Override
                    public void dispose() {
                        if (done.compareAndSet(false, true)) ioWork.decrementAndGet();
                        worker.dispose();
                    }

                    @Override
                    public boolean isDisposed() {
                        return worker.isDisposed();
                    }
                };
            }
        });
    }

    /** Requests on their way, and answers not yet handed to the main looper. */
    private static final AtomicInteger ioWork = new AtomicInteger();

    /**
     * Runs the main looper until the condition holds (requests run on other threads) and no answer
     * is still on its way, so what a screen does next does not depend on how fast the run is.
     */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean() || ioWork.get() > 0) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out; the backend saw " + backend.calls());
            shadowOf(Looper.getMainLooper()).idle();
            runStartedServices();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of a list row, once the list has laid it out. */
    protected static View row(RecyclerView list, int position) {
        View[] row = new View[1];
        waitUntil(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 720, list.getMeasuredHeight());
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            return (row[0] = holder == null ? null : holder.itemView) != null;
        });
        return row[0];
    }

    /**
     * On the map search screen just opened (定位, an address field): types part of a place's name,
     * taps the place's tip (the first) and 完成, which closes the screen once the place's address is found.
     */
    protected static GDSearchMapActivity pickPlace(String typed, String place) {
        GDSearchMapActivity map = opened(GDSearchMapActivity.class);
        type(map, R.id.etName, typed);
        ViewGroup content = (ViewGroup) ((InconstantView) map.findViewById(R.id.ivContent)).getContent();
        View tip = row((RecyclerView) content.getChildAt(0), 0);
        if (!place.contentEquals(((TextView) tip.findViewById(R.id.tvName)).getText())) {
            throw new AssertionError("the first tip is not " + place + ": " + Screen.texts(map));
        }
        tap(tip.findViewById(R.id.llRoot));
        tap(map.findViewById(R.id.tvFinish));
        waitUntil(map::isFinishing);
        return map;
    }

    /** Does what the system does with a started service: creates it and hands it the intent. */
    protected static void runStartedServices() {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            try {
                Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
                Robolectric.buildService(type, intent).create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** J1's start: CBApp is up; HomeActivity is shown on the map tab once its first requests are answered. */
    protected static HomeActivity startHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitUntil(() -> called("GET /caibin/circle/nearby"));
        return home;
    }

    /** A tap: the click, then what the main looper has queued for it. */
    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the screen the app last asked to start (an Intent or an ARouter route). */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T opened(Class<T> type) {
        if (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null) {
            waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        }
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName() + ", not " + type.getName());
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The first visible list of a screen. */
    protected static RecyclerView list(Activity activity) {
        return visibleList(activity.getWindow().getDecorView());
    }

    protected static RecyclerView visibleList(View view) {
        if (view == null || view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = visibleList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The finger pushes the list up and lets go; the list comes to rest. */
    protected static void swipeUp(RecyclerView list) {
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 360, 600, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 360, 300, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 360, 300, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** The system builds the screen again from its saved state, as after a rotation or a process restore. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T rebuilt(T activity) {
        Bundle saved = new Bundle();
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performSaveInstanceState", ClassParameter.from(Bundle.class, saved));
        return Robolectric.buildActivity((Class<T>) activity.getClass(), activity.getIntent()).setup(saved).get();
    }

    /**
     * J2, as the user does it: a tab that needs a login opens the login screen; the phone gets its
     * SMS code (read from the backend stand-in, which "sends" it), and the login stores the token.
     */
    protected static HomeActivity loginAs(String mobile) {
        newProcess();
        HomeActivity home = startHome();
        ViewGroup tabs = home.findViewById(R.id.bbl);
        tap(tabs.getChildAt(3));
        LoginMainActivity login = opened(LoginMainActivity.class);
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(home);
        type(login, R.id.login_et_phone, mobile);
        typeSmsCode(login, mobile);
        tap(login.findViewById(R.id.login_btn));
        waitUntil(() -> !UserCacheUtil.getToken().isEmpty() && login.isFinishing());
        // the login screen covered the home, which comes back to the front when it finishes
        ReflectionHelpers.callInstanceMethod(Activity.class, home, "performResume",
                ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "login finished"));
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()) != null
                && LoginMainActivity.class.getName().equals(next.getComponent().getClassName())) {
            // a login screen the app asked for twice (a logged-out start and the tab)
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return home;
    }

    /**
     * Asks for an SMS code on the screen's code button and types the code the backend stand-in
     * "sent". The stand-in allows one code a minute per phone; each test is a new minute, so the
     * phone's earlier code is dropped first.
     */
    protected static void typeSmsCode(Activity screen, String mobile) {
        synchronized (backend.state) {
            backend.table("smsCodes").remove(backend.find("smsCodes", "mobile", mobile));
        }
        tap(screen.findViewById(R.id.login_tv_code));
        Supplier<String> code = () -> {
            synchronized (backend.state) {
                JSONObject sms = backend.find("smsCodes", "mobile", mobile);
                return sms == null ? null : sms.getString("code");
            }
        };
        waitUntil(() -> code.get() != null);
        type(screen, R.id.login_et_code, code.get());
    }

    /**
     * Each test is a new start of the app, but the libraries' statics live on in this JVM: blankj's
     * SPUtils keeps its stores (the last test's login), ARouter keeps the first test's application
     * (routes without a context would start screens there), ButterKnife's click debounce may still
     * be off, CbUtils still holds the last test's tap time. They are set as a new process has them.
     */
    protected static void newProcess() {
        try {
            Field stores = SPUtils.class.getDeclaredField("SP_UTILS_MAP");
            stores.setAccessible(true);
            ((Map<?, ?>) stores.get(null)).clear();
            Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, RuntimeEnvironment.getApplication());
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
            Field lastClick = CbUtils.class.getDeclaredField("lastClickTime");
            lastClick.setAccessible(true);
            lastClick.set(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A toast shows the text (the app's toasts carry it in their own view). */
    protected static boolean toasted(String text) {
        if (ShadowToast.showedToast(text)) return true;
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (toast.getView() != null && hasText(toast.getView(), text)) return true;
        }
        return false;
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (!(view instanceof ViewGroup)) return false;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /**
     * The device has WeChat, as a phone with it installed has: the package com.tencent.mm, signed
     * with the certificate the WeChat SDK checks (the SDK's own copy of it), naming its pay screen
     * (the stand-in) in its meta-data. Its user does not pay unless a test says so.
     */
    @Before
    public void installWechat() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature(ReflectionHelpers.<String>getStaticField(ReflectionHelpers.loadClass(
                AppTest.class.getClassLoader(), "com.tencent.mm.opensdk.openapi.WXApiImplComm"), "WX_APP_SIGNATURE"))};
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = wechat.packageName;
        wechat.applicationInfo.metaData = new Bundle();
        wechat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", PayEntryActivity.class.getName());
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        PayEntryActivity.paid = false;
    }

    /** WeChat takes the pay request the app handed it, and its answer opens the app's WXPayEntryActivity. */
    protected static void answeredInWechat() {
        opened(PayEntryActivity.class);
        opened(WXPayEntryActivity.class);
    }

    protected static boolean called(String request) {
        return backend.calls().contains(request);
    }

    /** How many times the backend has seen the request, in this run. */
    protected static long timesCalled(String request) {
        return backend.calls().stream().filter(request::equals).count();
    }

    /** Calls seen by the backend before this test (it serves all the tests of the run). */
    private static int seen;

    @Before
    public void markCalls() {
        seen = backend.calls().size();
    }

    /** The user lets the app use the location when the system asks (a test may refuse it instead). */
    @Before
    public void allowLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** Whether this test has made the request. */
    protected static boolean calledNow(String request) {
        List<String> calls = backend.calls();
        return calls.subList(Math.min(seen, calls.size()), calls.size()).contains(request);
    }
}
