/*
 * Serializable value object whose getters carry @JavascriptInterface, so page script can read them
 * once an instance is added to a WebView.
 */
package web.bridge;

import android.webkit.JavascriptInterface;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BridgeResponse implements Serializable {

    public String appResult;
    /**
     * Starts empty so that getFlowId, marked NotNull, returns a non-null value unless something
     * assigns null.
     */
    public String flowId = "";
    public String sdkContext;

    @JavascriptInterface
    @Nullable
    public final String getAppResult() {
        return this.appResult;
    }

    @JavascriptInterface
    @NotNull
    public final String getFlowId() {
        return this.flowId;
    }

    @JavascriptInterface
    @Nullable
    public final String getSdkContext() {
        return this.sdkContext;
    }

    @JavascriptInterface
    @NotNull
    public final String getVersion() {
        return "2";
    }
}
