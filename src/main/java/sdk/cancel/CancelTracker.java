package sdk.cancel;

import app.core.EventBatcher;
import app.core.SdkContainer;
import app.log.Logger;

/**
 * Reports that the user asked to leave the payment page (before they confirm or stay).
 */
public final class CancelTracker {
    public void track() {
        // A failure is logged and dropped, so a tracking error does not interrupt leaving the
        // page.
        try {
            EventBatcher batcher = SdkContainer.getInstance().get(EventBatcher.class);
            batcher.saveEventLocally(batcher.createEvent("WEB_ACTIVITY_CANCEL_ASKED"));
        } catch (Exception e) {
            Logger.warn("EventDebug", "error in send event");
        }
    }
}
