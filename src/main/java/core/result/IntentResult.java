/*
 * Result that carries an intent URL and the package meant to open it, both stored as given.
 */
package core.result;

public final class IntentResult extends SdkResult {
    public final String intentUrl;
    public final String targetPackage;

    public IntentResult(String intentUrl, String targetPackage) {
        this.intentUrl = intentUrl;
        this.targetPackage = targetPackage;
    }
}
