package com.beldero.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected network right now.
 */
public class NetWorkCheck {

    /**
     * True when there is an active network and it is connected (or connecting has finished); false
     * in flight mode or with no network at all.
     */
    public boolean checkNow(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService may return null; that counts as no network.
        if (cm == null) {
            return false;
        }
        // Null when no network is active, which returns false.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
