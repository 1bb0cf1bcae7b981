package aidl;

import android.os.IInterface;

/**
 * The payment app's bridge service ("com.valdano.app.external.sdksupport.MerchantBridge"): one call,
 * transaction 1, taking the method name, its JSON data and the caller's package, answering a text.
 */
public interface MerchantBridge extends IInterface {
}
