package sdk.tracking;

import android.net.Uri;

public final class UpiUris {
    /** The link every UPI app opens to pay. */
    public static final Uri payUri = Uri.parse("upi://pay");

    private UpiUris() {
    }
}
