package app.parcel;

import app.core.InitConfig;
import app.core.ObjectFactory;

import com.valdano.intent.sdk.core.ObjectFactoryInitializationStrategy;

import core.prefs.PrefsBaseStrategy;

/**
 * The SDK config the config API stores (SdkConfigApi), in its own preferences file.
 */
public final class ConfigProvider implements ObjectFactoryInitializationStrategy {
    /**
     * A preferences file of its own, so the config's keys cannot mix with other SDK preferences.
     */
    public final PrefsBaseStrategy prefs = new PrefsBaseStrategy() {
        @Override
        public String getPrefsName() {
            return "valdano_sdk_config";
        }
    };

    @Override
    public void setUp(ObjectFactory objectFactory, InitConfig initConfig) {
        prefs.setUp(objectFactory, initConfig);
    }

    @Override
    public boolean keepsInstance() {
        // Kept by the factory, so the preferences are set up once per factory.
        return true;
    }

    /** Whether the payment app is asked if PhonePe should be shown (on unless the config turned it off). */
    public boolean isShouldShowEnabled() {
        return prefs.getPrefs().getBoolean("sdk_config_is_should_show_enabled", true);
    }
}
