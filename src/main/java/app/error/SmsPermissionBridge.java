package app.error;

import android.content.pm.PackageManager;
import android.webkit.JavascriptInterface;

import androidx.core.content.ContextCompat;

import app.core.ObjectFactory;

/**
 * The payment page's "SMSManager" and "PermissionManager": whether the app holds a permission (the
 * page reads OTP SMS only when it does).
 */
public final class SmsPermissionBridge {
    @JavascriptInterface
    public boolean isPermissionGranted(String permission) {
        // Needs ObjectFactory.appContext, which is set only when an ObjectFactory is built with a
        // non-null context.
        return ContextCompat.checkSelfPermission(ObjectFactory.appContext, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
