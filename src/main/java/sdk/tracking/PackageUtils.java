package sdk.tracking;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

import app.core.ObjectFactory;
import app.core.SdkContainer;

/**
 * What the SDK asks the package manager: which PhonePe app it works with, whether an app is installed
 * and trusted, which apps handle an intent.
 */
public final class PackageUtils {
    private PackageUtils() {
    }

    /** A payment screen starts using the lookups; they go to the package manager each time, nothing to set up. */
    public static void init(ObjectFactory objectFactory) {
    }

    public static void release(ObjectFactory objectFactory) {
    }

    /** The simulator app in the test environments, the PhonePe app otherwise. */
    public static String getPhonePePackageName(ObjectFactory objectFactory) {
        return SdkContainer.INSTANCE.isTestEnvironment(objectFactory) ? "com.valdano.simulator" : "com.valdano.app";
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        // A null context is answered as "not installed" rather than throwing.
        if (context == null) {
            return false;
        }
        try {
            // From Android 11, packages hidden from this app by package-visibility rules also
            // raise NameNotFoundException. So false can mean "not visible" as well as "not
            // installed".
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Only the PhonePe app, signed with one of its known signatures, is trusted. */
    public static boolean isPackageTrusted(ObjectFactory objectFactory, String packageName) {
        // The name is checked first, so the signature check runs only for the expected package. A
        // null name throws.
        return packageName.equals(getPhonePePackageName(objectFactory)) && SdkContainer.INSTANCE.isSignatureTrusted(objectFactory);
    }

    public static List<ResolveInfo> queryIntentActivities(ObjectFactory objectFactory, Intent intent) {
        // This returns null when no application context is set, so callers must handle null as
        // well as an empty list.
        return ObjectFactory.appContext == null ? null : ObjectFactory.appContext.getPackageManager().queryIntentActivities(intent, 0);
    }

    /** The installed version of the package, -1 when it is not installed. */
    public static long getVersionCode(ObjectFactory objectFactory, String packageName) {
        try {
            PackageInfo info = ObjectFactory.appContext.getPackageManager().getPackageInfo(packageName, 0);
            return info.getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    /** The ten digits of an Indian mobile number, without "+91", "0", spaces or dashes. */
    public static String normalizePhoneNumber(String phoneNumber) {
        // "+91 98765-43210" becomes "919876543210", and the last ten digits give "9876543210".
        // "09876543210" gives the same result.
        String digits = phoneNumber.replaceAll("[^0-9]", "");
        // Ten digits or fewer come back unchanged, e.g. "12345" stays "12345".
        return digits.length() > 10 ? digits.substring(digits.length() - 10) : digits;
    }
}
