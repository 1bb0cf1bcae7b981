/*
 * Stand-in for the HyperSDK response handler (in.dortarix.hypersdk, the renamed Juspay-style SDK
 * that no registry serves). The app only passes it along in onEvent; nothing here waits for an
 * answer, so the stand-in HyperServices hands out none (null).
 */
package in.dortarix.hypersdk.data;

public interface DortarixResponseHandler {
}
