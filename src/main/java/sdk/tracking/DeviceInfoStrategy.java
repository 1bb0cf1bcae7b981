/*
 * Initialization strategy that keeps the application context and the factory once setUp runs; the
 * device queries are static and read android.os.Build directly, so they work even before setUp.
 */
package sdk.tracking;

import android.content.Context;
import android.os.Build;

import app.core.InitConfig;
import app.core.ObjectFactory;

import com.valdano.intent.sdk.core.ObjectFactoryInitializationStrategy;

public class DeviceInfoStrategy implements ObjectFactoryInitializationStrategy {
    public Context context;
    public ObjectFactory sdkHost;

    @Override
    public final void setUp(ObjectFactory objectFactory, InitConfig initConfig) {
        this.context = ObjectFactory.appContext;
        this.sdkHost = objectFactory;
    }

    public static String getDeviceManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getAndroidSdkVersion() {
        // Turns the integer API level into text, e.g. SDK_INT 34 becomes "34".
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    @Override
    public final boolean keepsInstance() {
        return true;
    }
}
