/*
 * Wraps one SdkResult so it fits BaseResult-typed holders such as resultLiveData.
 */
package core.result;

public final class WrappedResult extends BaseResult {
    public final SdkResult result;

    public WrappedResult(SdkResult result) {
        this.result = result;
    }
}
