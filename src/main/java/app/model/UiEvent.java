package app.model;

/**
 * Something the payment screen tells its web page fragment (see PaymentViewModel.uiEvent).
 */
public class UiEvent {
    public final int code;

    public UiEvent(int code) {
        // The code tells kinds of event apart (1 back confirmed, 2 dialog dismissed).
        this.code = code;
    }
}
