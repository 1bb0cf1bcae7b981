package com.beldero.network;

import android.app.Application;

import com.beldero.R;

import im.crisp.client.external.Crisp;

import java.io.File;

/**
 * Application class named in the manifest. It keeps itself as a static instance so that screens can
 * reach it without a context.
 */
public class AppController extends Application {
    /**
     * Class simple name, used as the log tag.
     */
    public static final String TAG = AppController.class.getSimpleName();
    public static AppController mInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this line has run.
        mInstance = this;
        // the support chat (Crisp's ChatActivity, opened from Support and Home) chats for this website
        Crisp.configure(this, getString(R.string.crisp_website_id));
    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }

    /**
     * Deletes everything in the app's data folder (shared preferences with the login session,
     * databases, files, cache) except the native "lib" folder. Values already loaded in memory stay
     * until the process ends, which is why the settings screen exits the process afterwards.
     */
    public void clearApplicationData() {
        File cache = getCacheDir();
        // The parent of the cache folder is the app's own data folder, where shared_prefs,
        // databases and files sit beside cache.
        File appDir = new File(cache.getParent());
        if (appDir.exists()) {
            String[] children = appDir.list();
            // list() returns null when the folder cannot be read; then nothing is deleted.
            if (children != null) {
                for (String s : children) {
                    if (!s.equals("lib")) {
                        deleteDir(new File(appDir, s));
                    }
                }
            }
        }
    }

    /**
     * Removes a file, or a folder with all it contains; returns false when something could not be
     * deleted.
     */
    public static boolean deleteDir(File dir) {
        // A plain file skips the loop and is deleted directly; a folder is emptied first, since
        // File.delete fails on a non-empty folder.
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (String child : children) {
                    boolean success = deleteDir(new File(dir, child));
                    // The first failure stops the walk, so later siblings and this folder are left
                    // in place.
                    if (!success) {
                        return false;
                    }
                }
            }
        }
        return dir != null && dir.delete();
    }
}
