package core.result;

/**
 * What the pay API call leads to: open an app, open a page, show a message, collect, or a failure.
 */
public abstract class SdkResult {
}
