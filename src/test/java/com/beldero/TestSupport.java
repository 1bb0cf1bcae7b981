package com.beldero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.beldero.activity.CustomMain;
import com.beldero.activity.LoginActivity;
import com.beldero.activity.OTPActivity;
import com.beldero.adapter.MenuItemAdapter;
import com.beldero.appsession.SessionManager;
import com.beldero.config.AppConfig;
import com.beldero.listener.RequestListener;
import com.beldero.model.MenuTabBean;
import com.google.firebase.FirebaseApp;
import com.payu.checkoutpro.layers.PayUServerApiLayer;
import com.squareup.picasso.Picasso;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.stream.Stream;

import backend.BackendServer;
import crispserver.CrispServer;
import im.crisp.client.external.Crisp;
import intentpay.IntentPayServer;
import payuserver.PayUServer;

/** The stand-in server, started once per test JVM, the app's session pointed at it, and the steps tests share. */
public final class TestSupport {

    /**
     * Each server starts once per JVM and is reset on every backend() call.
     */
    public static BackendServer backend;
    public static CrispServer crisp;
    public static PayUServer payu;
    /**
     * Filled by singletons() on first use, so the class folder is scanned only once.
     */
    private static List<Field> singletons;
    private static Picasso picasso;

    private TestSupport() {
    }

    /**
     * Starts the stand-ins (once: the app's server, the chat server, PayU's servers, the intent SDK's gateway), resets
     * them to their seed data and points the app's settings at them.
     */
    public static BackendServer backend() {
        if (backend == null) {
            backend = BackendServer.start(0);
        }
        // Reset on every call, not only at start, so each test begins from the seed data whatever
        // the previous test changed.
        backend.reset();
        // the request classes and the queue are singletons (mInstance) bound to the first context they saw
        try {
            // Each test gets a new Robolectric application, so a kept instance would still hold a
            // previous test's context.
            for (Field f : singletons()) f.set(null, null);
            // and so is AndroidX's factory of AndroidViewModels (their application would be an earlier test's)
            Field viewModels = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            viewModels.setAccessible(true);
            viewModels.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Context context = RuntimeEnvironment.getApplication();
        // the manifest's FirebaseInitProvider and PicassoProvider do this on a device; Robolectric installs no providers
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context);
        }
        // Picasso accepts one singleton per process; setSingletonInstance throws if one is already
        // set.
        if (picasso == null) {
            picasso = new Picasso.Builder(context).build();
            Picasso.setSingletonInstance(picasso);
        }
        // commit() writes synchronously, so the address is stored before this method returns.
        new SessionManager(context).pref.edit().putString(AppConfig.DOMAIN, backend.url()).commit();
        // the support chat's server (Crisp's), a stand-in beside it
        if (crisp == null) {
            crisp = CrispServer.start(0);
        }
        crisp.reset();
        context.getSharedPreferences(Crisp.PREFERENCES, Context.MODE_PRIVATE).edit().putString(Crisp.SERVER, crisp.url()).commit();
        // the payment gateways' servers the checkouts reach: PayU's, and the intent SDK's
        if (payu == null) {
            payu = PayUServer.start(0);
        }
        payu.reset();
        context.getSharedPreferences(PayUServerApiLayer.PREFS, Context.MODE_PRIVATE).edit()
                .putString(PayUServerApiLayer.SETTING, payu.url()).commit();
        IntentPayServer.start();
        return backend;
    }

    /** The static mInstance fields of the app's classes, found once in the compiled classes. */
    private static List<Field> singletons() throws ReflectiveOperationException {
        if (singletons != null) return singletons;
        List<Field> found = new ArrayList<>();
        try {
            // the folder holding the app's compiled classes (com/beldero/R.class is there)
            Path root = new File(TestSupport.class.getClassLoader().getResource("com/beldero/R.class").toURI())
                    .toPath().getParent().getParent().getParent();
            // The class output root lies three levels above com/beldero/R.class; this needs loose
            // class files, since a jar URI is not a file.
            List<String> names = new ArrayList<>();
            try (Stream<Path> files = Files.walk(root.resolve("com/beldero"))) {
                // Paths become class names, e.g. com/beldero/activity/LoginActivity.class gives
                // com.beldero.activity.LoginActivity; nested classes ($) are skipped.
                files.map(p -> root.relativize(p).toString())
                        .filter(n -> n.endsWith(".class") && !n.contains("$"))
                        .forEach(n -> names.add(n.substring(0, n.length() - 6).replace(File.separatorChar, '.')));
            }
            for (String name : names) {
                // A class that cannot be linked, or that has no mInstance field, is skipped.
                try {
                    // initialize=false: looking up the field must not run the app's static
                    // initializers.
                    Field f = Class.forName(name, false, TestSupport.class.getClassLoader()).getDeclaredField("mInstance");
                    // not the Application (AppController): each test's app sets itself there as it starts
                    if (Modifier.isStatic(f.getModifiers()) && !Application.class.isAssignableFrom(f.getType())) {
                        f.setAccessible(true);
                        found.add(f);
                    }
                } catch (NoSuchFieldException | LinkageError e) {
                    // no singleton there
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        // Cached even when empty, so the scan never runs twice.
        return singletons = found;
    }

    /** Runs a request and idles the main looper until its listener answers: {code, message}. */
    public static String[] answer(Consumer<RequestListener> request) {
        // got[0] marks the answer; a listener called with a null code never counts as answered,
        // and the wait times out.
        String[] got = new String[2];
        request.accept((code, message) -> {
            got[0] = code;
            got[1] = message;
        });
        idleUntil("an answer from the request", () -> got[0] != null);
        return got;
    }

    /** Idles the main looper (server replies, timers posted to it) until the condition holds, 20 s at most. */
    public static void idleUntil(String what, BooleanSupplier condition) {
        // Wall-clock deadline, because replies come from server threads in real time.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            // Runs what reply threads posted to the main looper; the condition is checked only
            // between idles.
            ShadowLooper.idleMainLooper();
            try {
                // A short sleep gives the server and network threads time without spinning.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The activity the screen started, checked by class and built from that intent. */
    public static <T extends Activity> ActivityController<T> next(Activity from, Class<T> cls) {
        // getNextStartedActivity consumes the intent, so a second call would see the one after it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(cls.getSimpleName() + " not started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start, post-create, resume and visible.
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** Waits until the screen starts another activity (after a server reply), then builds it as next() does. */
    public static <T extends Activity> ActivityController<T> awaitNext(Activity from, Class<T> cls) {
        // Peeks rather than gets, so the intent stays queued for next() to consume and check.
        idleUntil(cls.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, cls);
    }

    /** The text of the TextView with the id on the screen, in the view or in the dialog. */
    public static String text(Activity screen, int id) {
        // Throws if the id is absent or the view is not a TextView.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The app's alert dialog once it shows (the progress dialog shows before it). */
    public static Dialog alert() {
        // Only the latest dialog is looked at: callers that want a new alert call
        // ShadowDialog.reset() first, or an earlier one returns at once.
        idleUntil("a dialog", () -> ShadowDialog.getLatestDialog() != null
                && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the home screen's drawer grid item with the menu id (MenuTabBean ids, e.g. 1 KYC, 5 PIN on/off). */
    public static void menu(CustomMain home, int id) {
        // Matched by MenuTabBean id, not by position, so the grid's order does not matter.
        List<MenuTabBean> items = ((MenuItemAdapter) home.gridviewmenu.getAdapter()).OP_LIST;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId() == id) {
                // No view is passed: the item listener gets position and id, both i.
                home.gridviewmenu.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no drawer item " + id);
    }

    /** Types the mobile on the login screen and the OTP the stand-in sent on the OTP screen; returns the OTP screen, which then opens the next one. */
    public static OTPActivity signIn(String mobile) {
        new SessionManager(RuntimeEnvironment.getApplication()).setFirstTimeUser(false);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.input_username)).setText(mobile);
        ((CheckBox) login.findViewById(R.id.agree)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        OTPActivity otp = awaitNext(login, OTPActivity.class).get();
        // The OTP the server issued for this mobile on the login tap above.
        otp.firstPinView.setText(backend.lastOtp(mobile));
        otp.findViewById(R.id.btn_otp).performClick();
        // Returns before the OTP reply arrives; callers wait for the next screen with awaitNext.
        return otp;
    }

    /**
     * Logs the account in as a user does (login screen, OTP screen with the OTP the stand-in sent) and
     * returns the home screen it lands on, with the activities it started on the way cleared.
     */
    public static CustomMain home(String mobile) {
        CustomMain home = awaitNext(signIn(mobile), CustomMain.class).get();
        // Cleared so that later next() calls on home see only what the test itself starts.
        shadowOf(home).clearNextStartedActivities();
        return home;
    }
}
