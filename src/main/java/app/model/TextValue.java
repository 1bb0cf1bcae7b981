/*
 * A UiEvent carrying one final text string, built with super argument 0.
 */
package app.model;

public final class TextValue extends UiEvent {
    public final String text;

    public TextValue(String text) {
        super(0);
        this.text = text;
    }
}
