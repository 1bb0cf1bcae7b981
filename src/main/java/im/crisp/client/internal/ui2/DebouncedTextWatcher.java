/*
 * Watches a text field, shows or hides a send view depending on whether the trimmed text is empty,
 * and reports the text to ChatController only after typing pauses. beforeTextChanged and
 * onTextChanged record the characters being replaced and inserted, and afterTextChanged checks
 * them for whitespace to decide when a word boundary was crossed. Two independent debounces run:
 * the full raw text on every change, and a whitespace-collapsed composing value only on clears or
 * whitespace edits. Each new schedule cancels the pending task of its kind, so only the last
 * change in a burst is delivered.
 */
package im.crisp.client.internal.ui2;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import im.crisp.client.internal.chat.ChatController;

import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

public final class DebouncedTextWatcher implements TextWatcher {

    /**
     * Quiet period before a report; with keystrokes every 500 ms nothing is sent until 1300 ms
     * after the last one.
     */
    private static final int DEBOUNCE_MS = 1300;
    private final Pattern whitespacePattern = Pattern.compile("\\s");
    /**
     * Used with replaceAll to collapse each run of whitespace to a single space, so "a \t b"
     * becomes "a b".
     */
    private final String multiSpacePattern = "\\s+";
    /**
     * Each Timer runs its tasks on its own background thread, so ChatController is called off the
     * UI thread, and the two kinds of update never cancel each other.
     */
    private final Timer valueTimer = new Timer();
    private final Timer textTimer = new Timer();
    @NonNull
    private final View view;

    @Nullable
    private TimerTask valueTask;
    @Nullable
    private TimerTask textTask;
    @Nullable
    private String lastText;
    @Nullable
    private String textBefore;
    @Nullable
    private String textAfter;
    /**
     * Read when a value task runs, not when it is scheduled, so setSendValues also affects an
     * update already pending.
     */
    private boolean sendValues;

    public DebouncedTextWatcher(@NonNull View sendView, boolean sendValues) {
        this.view = sendView;
        this.sendValues = sendValues;
    }

    public void setSendValues(boolean sendValues) {
        this.sendValues = sendValues;
    }

    @Override
    public void afterTextChanged(@Nullable Editable s) {
        String full = s.toString();
        String text = TextTrimmer.trim(full);
        boolean shouldHide = text.isEmpty();
        view.setVisibility(shouldHide ? View.GONE : View.VISIBLE);

        // lastText acts as the last reported value; setting it to null here means repeated empty
        // states report the clear only once.
        if (shouldHide) {
            // 1. Text is empty.
            if (lastText != null) {
                lastText = null;
                scheduleValueUpdate(null, false);
            }
        } else if (whitespacePattern.matcher(textBefore).find()
                || whitespacePattern.matcher(textAfter).find()) {
            // 2. User just added or removed a whitespace character, orphan or not.
            text = text.replaceAll(multiSpacePattern, " ");
            // Skips rescheduling when the collapsed text is unchanged, for example when a second
            // space is added after "hi " and "hi  " still collapses to "hi ".
            if (!text.equals(lastText)) {
                lastText = text;
                scheduleValueUpdate(text, true);
            }
        }
        scheduleTextUpdate(full);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Keeps the count characters about to be replaced; deleting a space leaves " " here, which
        // afterTextChanged treats as a whitespace edit.
        textBefore = s.subSequence(start, start + count).toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Keeps the count characters just inserted, so typing a space leaves " " here.
        textAfter = s.subSequence(start, start + count).toString();
    }

    private void scheduleValueUpdate(@Nullable String value, boolean sendValues) {
        if (valueTask != null) {
            valueTask.cancel();
            valueTask = null;
        }
        // The parameter sendValues is passed through unchanged, while the field of the same name
        // decides whether the text itself is sent or replaced by null.
        valueTask = new TimerTask() {
            @Override
            public void run() {
                ChatController.getInstance().updateComposing(DebouncedTextWatcher.this.sendValues ? value : null, sendValues);
            }
        };
        valueTimer.schedule(valueTask, DEBOUNCE_MS);
    }

    /**
     * Reports the untrimmed text on every change, independent of the whitespace rule above.
     */
    private void scheduleTextUpdate(@Nullable String value) {
        if (textTask != null) {
            textTask.cancel();
            textTask = null;
        }
        textTask = new TimerTask() {
            @Override
            public void run() {
                ChatController.getInstance().updateText(value);
            }
        };
        textTimer.schedule(textTask, DEBOUNCE_MS);
    }
}
