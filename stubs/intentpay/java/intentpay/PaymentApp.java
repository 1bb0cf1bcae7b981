/*
 * Stand-in for the payment apps (the PhonePe app, any UPI app), which cannot be had: install() puts one
 * into Robolectric's package manager, handling upi://pay links; answer() is the result it returns for a
 * pay link: Status SUCCESS when the gateway stand-in has the order (the link's "tr") paid, FAILURE
 * (unpaid) otherwise. A user who backs out of the app is a RESULT_CANCELED with no data, which the test
 * gives itself.
 */
package intentpay;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;

import org.robolectric.shadows.ShadowPackageManager;

public final class PaymentApp {
    private PaymentApp() {
    }

    public static void install(Context context, String packageName, String label) {
        ShadowPackageManager pm = shadowOf(context.getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        pm.installPackage(info);
        ComponentName pay = new ComponentName(packageName, packageName + ".PayActivity");
        pm.addActivityIfNotPresent(pay);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("upi");
        pm.addIntentFilterForActivity(pay, filter);
    }

    /** The app's result data for the pay link it was opened with. */
    public static Intent answer(IntentPayServer gateway, Intent request) {
        Uri link = request.getData();
        String orderId = link.getQueryParameter("tr");
        boolean paid = "COMPLETED".equals(gateway.state(orderId));
        return new Intent()
                .putExtra("Status", paid ? "SUCCESS" : "FAILURE")
                .putExtra("txnRef", orderId)
                .putExtra("responseCode", paid ? "00" : "ZD");
    }
}
