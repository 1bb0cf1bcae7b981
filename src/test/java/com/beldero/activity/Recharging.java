package com.beldero.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldero.R;
import com.beldero.TestSupport;

import org.robolectric.shadows.ShadowDialog;

/** Steps the recharge and bill payment tests share: grid taps and the app's message dialogs. */
public final class Recharging {

    public static final String DEALER = "9876500001";
    public static final String VENDOR = "9876500002";

    /**
     * The class holds only static steps and is never instantiated.
     */
    private Recharging() {
    }

    /** Taps the home screen's tile (mob_rech, dth_rech) and returns the operator screen it opens. */
    public static OperatorsPDActivity operators(CustomMain home, int tile) {
        home.findViewById(tile).performClick();
        return TestSupport.next(home, OperatorsPDActivity.class).get();
    }

    /** Types the number on the prepaid operator screen and returns the prepaid form its operator opens. */
    public static PrepaidActivity prepaid(CustomMain home, String number) {
        OperatorsPDActivity operators = operators(home, R.id.mob_rech);
        ((EditText) operators.findViewById(R.id.type)).setText(number);
        // Typing the number alone makes the operator screen open the prepaid form, which starts on
        // a background reply, so wait for it.
        return TestSupport.awaitNext(operators, PrepaidActivity.class).get();
    }

    /**
     * Indexed by digit value, so KEYS[3] is button_3.
     */
    private static final int[] KEYS = {R.id.button_0, R.id.button_1, R.id.button_2, R.id.button_3, R.id.button_4,
            R.id.button_5, R.id.button_6, R.id.button_7, R.id.button_8, R.id.button_9};

    /** Types the digits on the PIN screen's keypad (it sends the payment at the fourth). */
    public static void enterPin(Activity pin, String digits) {
        // Digits only. Any other char gives an index outside 0..9 and throws
        // ArrayIndexOutOfBoundsException.
        for (char c : digits.toCharArray()) pin.findViewById(KEYS[c - '0']).performClick();
    }

    /** Taps the grid or list cell showing the label, as a user does. */
    public static void tap(AdapterView<?> grid, String label) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // A null convertView builds a fresh cell for every position, so cells not laid out are
            // found too.
            View cell = grid.getAdapter().getView(i, null, grid);
            TextView text = cell.findViewById(R.id.android_gridview_text);
            if (text != null && text.getText().toString().equals(label)) {
                grid.performItemClick(cell, i, i);
                return;
            }
        }
        // Reached only when no cell's android_gridview_text shows the label.
        throw new AssertionError("no cell " + label);
    }

    /** Taps the row of a list that reports taps through its touch listener (RecyclerTouchListener). */
    public static void touchRow(RecyclerView list, String label) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (find(row, label) != null) {
                // The touch lands at the row's centre, with the up 50 ms after the down, so the
                // touch listener reads a tap.
                float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
                long t = SystemClock.uptimeMillis();
                list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
                list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
                return;
            }
        }
        throw new AssertionError("no row " + label);
    }

    /** The app's next message dialog: the first one shown after the given one (null: any). */
    public static Dialog alertAfter(Dialog previous) {
        // The wait skips the previous dialog, hidden dialogs and progress dialogs. With previous
        // null, any shown message dialog counts.
        TestSupport.idleUntil("a dialog", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d != previous && d.isShowing() && !(d instanceof ProgressDialog);
        });
        return ShadowDialog.getLatestDialog();
    }


    /** Confirms the dialog with its positive button; returns the dialog that answers. */
    public static Dialog confirm(Dialog dialog) {
        // The dialog must still be showing, or the tap would go to a dialog no longer on screen.
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.positiveBtn).performClick();
        return alertAfter(dialog);
    }

    /** Taps the shown text (a plan's price...) where the row or card takes the tap, once it is on the screen. */
    public static void tapText(View root, String label) {
        View[] found = new View[1];
        // A one-slot array carries the match out of the lambda. The lookup repeats each poll until
        // the text shows.
        TestSupport.idleUntil(label, () -> (found[0] = find(root, label)) != null);
        View v = found[0];
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    /**
     * A depth-first search that returns the first shown TextView whose whole text equals the
     * label, or null.
     */
    static View find(View v, String label) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().equals(label)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

}
