package app.model;

/** The user confirmed leaving the payment page. */
public final class BackState extends UiEvent {
    /**
     * The single instance; its code 1 tells it apart from DialogState.
     */
    public static final BackState CONFIRMED = new BackState();

    private BackState() {
        super(1);
    }
}
