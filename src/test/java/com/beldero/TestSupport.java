package com.beldero;

import android.content.Context;

import com.beldero.appsession.SessionManager;
import com.beldero.config.AppConfig;
import com.beldero.listener.RequestListener;
import com.beldero.network.CustomVolleyRequestQueue;
import com.beldero.requestmanager.AgreementRequest;
import com.beldero.requestmanager.GetBalanceRequest;
import com.beldero.requestmanager.MobileOtpSendRequest;
import com.beldero.requestmanager.MobileOtpVerifyRequest;
import com.beldero.requestmanager.SettingsRequest;
import com.beldero.requestmanager.VerifyTokenRequest;
import com.google.firebase.FirebaseApp;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import backend.BackendServer;

/** The stand-in server, started once per test JVM, and the app's session pointed at it. */
public final class TestSupport {

    public static BackendServer backend;

    private TestSupport() {
    }

    /** Starts the stand-in (once), resets it to its seed data and points the app's domain setting at it. */
    public static BackendServer backend() {
        if (backend == null) {
            backend = BackendServer.start(0);
        }
        backend.reset();
        // the request classes and the queue are singletons bound to the first context they saw
        CustomVolleyRequestQueue.mInstance = null;
        MobileOtpSendRequest.mInstance = null;
        MobileOtpVerifyRequest.mInstance = null;
        VerifyTokenRequest.mInstance = null;
        GetBalanceRequest.mInstance = null;
        SettingsRequest.mInstance = null;
        AgreementRequest.mInstance = null;
        Context context = RuntimeEnvironment.getApplication();
        // the manifest's FirebaseInitProvider does this on a device; Robolectric installs no providers
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context);
        }
        new SessionManager(context).pref.edit().putString(AppConfig.DOMAIN, backend.url()).commit();
        return backend;
    }

    /** Runs a request and idles the main looper until its listener answers: {code, message}. */
    public static String[] answer(Consumer<RequestListener> request) {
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
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
