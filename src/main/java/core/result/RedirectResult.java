/*
 * Result for a web redirect: the URL to load plus the BridgeResponse paired with it, both stored
 * unchanged.
 */
package core.result;

import web.bridge.BridgeResponse;

public final class RedirectResult extends SdkResult {
    public final BridgeResponse bridgeResponse;
    public final String redirectUrl;

    public RedirectResult(String redirectUrl, BridgeResponse bridgeResponse) {
        this.redirectUrl = redirectUrl;
        this.bridgeResponse = bridgeResponse;
    }
}
