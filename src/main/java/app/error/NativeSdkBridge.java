package app.error;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.callback.BridgeCallback;
import app.core.InitConfig;
import app.core.ObjectFactory;
import app.payment.activity.WebPaymentActivity;

import com.valdano.intent.sdk.core.ObjectFactoryInitializationStrategy;

import results.TransactionResult;
import ui.viewmodel.BaseViewModel;
import ui.viewmodel.PaymentViewModel;
import ui.viewmodel.ViewModelFactory;

/**
 * The payment page's "NativeSDK": opens a payment app for the page (the answer comes back to the
 * page's action function) and hands the page's final result to the payment screen.
 */
public final class NativeSdkBridge implements ObjectFactoryInitializationStrategy {
    /**
     * Set only by setUp, so calls before it throw.
     */
    private ObjectFactory objectFactory;
    private BridgeCallback bridgeCallback;

    @Override
    public void setUp(ObjectFactory objectFactory, InitConfig initConfig) {
        this.objectFactory = objectFactory;
        // Set only through create with a config holding "bridgeCallback". Made through get(Class),
        // it is null and every call throws.
        this.bridgeCallback = (BridgeCallback) initConfig.get("bridgeCallback");
    }

    @Override
    public boolean keepsInstance() {
        // A new bridge is made per request, so each screen gets its own callback.
        return false;
    }

    @JavascriptInterface
    public void invokeAppIntent(String context, String uri, String packageName, String action) {
        // The callback must be the WebPaymentActivity itself, or the cast fails.
        WebPaymentActivity activity = (WebPaymentActivity) bridgeCallback;
        // JavaScript interface calls arrive off the main thread, so the intent is started on the
        // UI thread.
        activity.runOnUiThread(() -> activity.invokeAppIntent(context, uri, packageName, action));
    }

    /** The page is done: the screen returns the result to the app that started the payment. */
    @JavascriptInterface
    public void onTransactionResult(String result, boolean isUserCancelled) {
        Activity activity = (Activity) bridgeCallback;
        activity.runOnUiThread(() -> {
            // Using the activity as owner returns the view model the screen already holds, so the
            // screen's observer receives this result.
            BaseViewModel viewModel = new ViewModelProvider((ViewModelStoreOwner) activity,
                    new ViewModelFactory(objectFactory, null)).get(PaymentViewModel.class);
            viewModel.resultLiveData.setValue(new TransactionResult(result, isUserCancelled, null));
        });
    }
}
