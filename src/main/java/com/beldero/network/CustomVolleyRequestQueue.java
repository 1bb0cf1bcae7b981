package com.beldero.network;

import android.content.Context;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

/**
 * One Volley queue for the whole app; every request class adds its requests here.
 */
public class CustomVolleyRequestQueue {
    public static CustomVolleyRequestQueue mInstance;
    public Context mCtx;
    public RequestQueue mRequestQueue;

    public CustomVolleyRequestQueue(Context context) {
        // The application context is kept, so the queue never holds on to an activity.
        mCtx = context.getApplicationContext();
        // The field is still null here, so the constructor itself builds and starts the queue.
        mRequestQueue = getRequestQueue();
    }

    /**
     * The first call creates the queue; later calls return it whatever context they pass.
     */
    public static synchronized CustomVolleyRequestQueue getInstance(Context context) {
        // Synchronized on the class, so two threads calling at once cannot create two queues.
        if (mInstance == null) {
            mInstance = new CustomVolleyRequestQueue(context);
        }
        return mInstance;
    }

    /**
     * Built from its parts (disk cache under cacheDir/volley, HttpURLConnection stack) and
     * started, so the dispatcher threads are running before the first request is added.
     */
    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            // No size is given, so DiskBasedCache uses its default limit.
            Cache cache = new DiskBasedCache(new File(mCtx.getCacheDir(), "volley"));
            Network network = new BasicNetwork(new HurlStack());
            mRequestQueue = new RequestQueue(cache, network);
            mRequestQueue.start();
        }
        return mRequestQueue;
    }
}
