/*
 * Gives the payment page's script a text key-value store on top of the SDK's shared store. The
 * page's keys are stored with a "page." prefix, which keeps them apart from store keys that lack
 * it.
 */
package app.error;

import android.webkit.JavascriptInterface;

import app.core.InitConfig;
import app.core.ObjectFactory;

import com.valdano.intent.sdk.core.ObjectFactoryInitializationStrategy;

/**
 * The payment page's "NativeStore": text values the page keeps in the SDK's store while the
 * payment lasts.
 */
public final class NativeStoreBridge implements ObjectFactoryInitializationStrategy {
    private ObjectFactory objectFactory;

    @Override
    public void setUp(ObjectFactory objectFactory, InitConfig initConfig) {
        this.objectFactory = objectFactory;
    }

    /**
     * A new instance is made on each request, but the values survive because the store they read
     * and write is static.
     */
    @Override
    public boolean keepsInstance() {
        return false;
    }

    @JavascriptInterface
    public String get(String key) {
        // A key that was never put, or that was removed, answers null to the page.
        Object value = ObjectFactory.get("page." + key);
        return value == null ? null : value.toString();
    }

    @JavascriptInterface
    public void put(String key, String value) {
        // A null value removes the key, because ObjectFactory.put treats null as removal.
        objectFactory.put("page." + key, value);
    }
}
