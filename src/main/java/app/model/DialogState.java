package app.model;

/** The leave-the-page dialog was closed without leaving. */
public final class DialogState extends UiEvent {
    /**
     * The single instance; its code 2 tells it apart from BackState.
     */
    public static final DialogState DISMISSED = new DialogState();

    private DialogState() {
        super(2);
    }
}
