package sdk.tracking;

import app.core.ObjectFactory;
import app.core.SdkContainer;
import app.network.ApiEnvironment;

public final class UrlBuilder {
    private UrlBuilder() {
    }

    /** The address of an API of the SDK's servers for the environment the SDK was set up with. */
    public static String build(ObjectFactory objectFactory, String basePath, String path) {
        // No separators are added, so basePath and path must bring their own slashes.
        return ApiEnvironment.of(SdkContainer.INSTANCE.getEnvironment(objectFactory)).getBaseUrl() + basePath + path;
    }
}
