package aidl;

import android.os.IBinder;

/**
 * The bridge of a payment app in another process, reached through its binder.
 */
public final class MerchantBridgeProxy implements MerchantBridge {
    public final IBinder remote;

    /**
     * The proxy only holds the binder; every call goes through remote.
     */
    public MerchantBridgeProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
