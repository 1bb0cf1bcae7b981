package core.prefs;

/**
 * The analytics events waiting to be sent, in their own preferences file.
 */
public final class EventStorage extends PrefsBaseStrategy {
    @Override
    public String getPrefsName() {
        // Renaming this file strands any events already stored under the old name.
        return "valdano_sdk_events";
    }
}
