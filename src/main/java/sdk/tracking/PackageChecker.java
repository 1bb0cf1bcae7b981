package sdk.tracking;

import android.content.Context;

import app.core.ObjectFactory;
import app.core.SdkContainer;

/**
 * The package checks as a part of the SDK (see PackageUtils and SdkContainer.hasUpiApp).
 */
public final class PackageChecker {
    public boolean isPackageInstalled(Context context, String packageName) {
        // This delegates unchanged, so a null context gives false, as in PackageUtils.
        return PackageUtils.isPackageInstalled(context, packageName);
    }

    public boolean hasUpiApp(ObjectFactory objectFactory, String packageName) {
        return SdkContainer.INSTANCE.hasUpiApp(objectFactory, packageName);
    }
}
