/*
 * Base for initialization strategies that each own a private SharedPreferences file, named by the
 * subclass through getPrefsName. setUp keeps the factory as host. Every write helper opens the
 * file through ObjectFactory.appContext, edits one key and calls apply, so the write is queued
 * asynchronously rather than committed on the spot.
 */
package core.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.InitConfig;
import app.core.ObjectFactory;

import com.valdano.intent.sdk.core.ObjectFactoryInitializationStrategy;

public abstract class PrefsBaseStrategy implements ObjectFactoryInitializationStrategy {

    public ObjectFactory host;

    @Override
    public final void setUp(ObjectFactory objectFactory, InitConfig initConfig) {
        this.host = objectFactory;
    }

    public abstract String getPrefsName();

    /**
     * The file is looked up again on each call, so getPrefsName must keep returning the same name
     * or writes land in different files.
     */
    public final SharedPreferences getPrefs() {
        return ObjectFactory.appContext.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
    }

    public final void saveBatchSize(int size) {
        getPrefs().edit().putInt("event_batching_batch_size_int", size).apply();
    }

    public final void putLongPref(String key, long value) {
        getPrefs().edit().putLong(key, value).apply();
    }

    public final void putStringPref(String key, String value) {
        getPrefs().edit().putString(key, value).apply();
    }

    public final void putBooleanPref(String key, boolean value) {
        getPrefs().edit().putBoolean(key, value).apply();
    }

    @Override
    public boolean keepsInstance() {
        return true;
    }
}
