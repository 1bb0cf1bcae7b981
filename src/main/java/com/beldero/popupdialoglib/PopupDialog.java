/*
 * Builds a dialog entirely in code from fields that the chained setters fill in, then shows it in
 * showDialog. The style decides the top of the card (a spinner, an icon or a Lottie animation),
 * its accent colour and which buttons appear; the heading, the description and the button row
 * follow. Each showDialog call makes a fresh Dialog and stores it in dialog, which dismissDialog
 * later closes. Setters called after showDialog change nothing on screen until showDialog runs
 * again. All sizes are given in dp and converted with the screen's display metrics.
 */
package com.beldero.popupdialoglib;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.beldero.R;
import com.beldero.config.AppConfig;
import com.beldero.popupdialoglib.listener.OnDialogButtonClickListener;

/**
 * Small popup built in code, set up through chained setters and shown with showDialog, e.g.
 * PopupDialog.getInstance(context).setStyle(Styles.ALERT).setHeading(..).setDescription(..)
 * .setCancelable(false).showDialog(listener). The context must be an activity.
 */
public class PopupDialog {
    public Context context;
    /**
     * Null until showDialog runs and replaced on every call, so dismissDialog only reaches the
     * most recently shown popup.
     */
    public Dialog dialog;
    public Styles style = Styles.ALERT;
    public String heading = "";
    public String description = "";
    /**
     * Null means the button falls back to the R.string.ok text; negativeButtonText falls back to
     * R.string.cancel in the same way.
     */
    public String positiveButtonText;
    public String negativeButtonText;
    /**
     * 0 means no icon; STANDARD adds an ImageView only for a non-zero id.
     */
    public int popupDialogIcon = 0;
    public boolean cancelable = true;

    public PopupDialog(Context context) {
        this.context = context;
    }

    /**
     * Returns a new popup for this context on every call, so a popup never outlives the screen that
     * made it and one popup's dismissDialog never closes another.
     */
    public static PopupDialog getInstance(Context context) {
        return new PopupDialog(context);
    }

    public PopupDialog setStyle(Styles style) {
        this.style = style;
        return this;
    }

    public PopupDialog setHeading(String heading) {
        this.heading = heading;
        return this;
    }

    public PopupDialog setDescription(String description) {
        this.description = description;
        return this;
    }

    /**
     * Only STANDARD shows the icon (a drawable resource id).
     */
    public PopupDialog setPopupDialogIcon(int popupDialogIcon) {
        this.popupDialogIcon = popupDialogIcon;
        return this;
    }

    public PopupDialog setPositiveButtonText(String positiveButtonText) {
        this.positiveButtonText = positiveButtonText;
        return this;
    }

    public PopupDialog setNegativeButtonText(String negativeButtonText) {
        this.negativeButtonText = negativeButtonText;
        return this;
    }

    /**
     * Whether Back or a touch outside closes the popup; true unless set.
     */
    public PopupDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /**
     * Builds and shows the popup. Button taps go to the listener with the dialog; with a null
     * listener a tap just closes it. PROGRESS has no buttons, so its listener may be null.
     */
    public void showDialog(final OnDialogButtonClickListener listener) {
        dialog = new Dialog(context);
        // The title feature has to be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background lets the root's rounded white GradientDrawable form
        // the visible card edges instead of the window's default frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With cancelable false, only the buttons or dismissDialog can close the popup; a PROGRESS
        // popup has no buttons, so it then closes only through dismissDialog.
        dialog.setCancelable(cancelable);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(dp(24), dp(24), dp(24), dp(16));

        // PROGRESS returns early: the root holds only a 56dp spinner, with no white card, text or
        // buttons, and the window keeps its default size.
        if (style == Styles.PROGRESS) {
            root.addView(new ProgressBar(context), new LinearLayout.LayoutParams(dp(56), dp(56)));
            dialog.setContentView(root);
            dialog.show();
            return;
        }

        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(12));
        root.setBackground(background);

        // The accent starts as the app colour for STANDARD; the animated styles overwrite it, and
        // it later colours the positive or dismiss button.
        int color = Color.parseColor(AppConfig.APP_COLOR);
        if (style == Styles.STANDARD) {
            if (popupDialogIcon != 0) {
                ImageView icon = new ImageView(context);
                icon.setImageResource(popupDialogIcon);
                root.addView(icon, new LinearLayout.LayoutParams(dp(72), dp(72)));
            }
        } else {
            int animation;
            if (style == Styles.SUCCESS) {
                animation = R.raw.success;
                color = Color.parseColor(AppConfig.SUCCESS);
            } else if (style == Styles.FAILED) {
                animation = R.raw.failed;
                color = Color.parseColor(AppConfig.FAILED);
            } else {
                animation = R.raw.warning;
                color = Color.parseColor(AppConfig.WARNING);
            }
            LottieAnimationView lottie = new LottieAnimationView(context);
            // Played once, like a stamp on the result.
            lottie.setAnimation(animation);
            lottie.playAnimation();
            root.addView(lottie, new LinearLayout.LayoutParams(dp(96), dp(96)));
        }

        TextView headingView = new TextView(context);
        headingView.setText(heading);
        headingView.setTextColor(Color.BLACK);
        headingView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        headingView.setTypeface(Typeface.DEFAULT_BOLD);
        headingView.setGravity(Gravity.CENTER);
        headingView.setPadding(0, dp(8), 0, dp(4));
        root.addView(headingView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView descriptionView = new TextView(context);
        descriptionView.setText(description);
        descriptionView.setTextColor(Color.DKGRAY);
        descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        descriptionView.setGravity(Gravity.CENTER);
        descriptionView.setPadding(0, 0, 0, dp(16));
        root.addView(descriptionView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.CENTER);
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The negative button is added before the positive one, so in a left-to-right layout
        // cancel sits on the left; each button has weight 1, so the two split the row evenly.
        if (style == Styles.STANDARD) {
            // The negative button always uses AppConfig.CANCEL, whatever the style colour is.
            Button negative = button(negativeButtonText != null ? negativeButtonText : context.getString(R.string.cancel),
                    Color.parseColor(AppConfig.CANCEL));
            negative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing is left to the listener: its default methods dismiss the dialog, but
                    // an override that skips super keeps the popup open.
                    if (listener != null) {
                        listener.onNegativeClicked(dialog);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            buttons.addView(negative);
            Button positive = button(positiveButtonText != null ? positiveButtonText : context.getString(R.string.ok), color);
            positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onPositiveClicked(dialog);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            buttons.addView(positive);
        } else {
            // The text is fixed to R.string.dismiss; positiveButtonText and negativeButtonText
            // have no effect on these styles.
            Button dismiss = button(context.getString(R.string.dismiss), color);
            dismiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDismissClicked(dialog);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            buttons.addView(dismiss);
        }

        dialog.setContentView(root);
        // The width is 85% of the screen width in pixels, with the multiplication done first, e.g.
        // 1080 * 85 / 100 = 918; the height wraps the content. It is set after setContentView,
        // while the window already has its content.
        dialog.getWindow().setLayout(context.getResources().getDisplayMetrics().widthPixels * 85 / 100,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    /**
     * Closes the popup if it is showing; does nothing before showDialog.
     */
    public void dismissDialog() {
        // The isShowing check skips a dialog that a button or Back has already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Makes a button with white text on a rounded background in the given colour. Width 0 with
     * weight 1 makes every button in the row share the width equally, and there is a 6dp margin on
     * each side.
     */
    private Button button(String text, int color) {
        Button button = new Button(context);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setAllCaps(false);
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(color);
        shape.setCornerRadius(dp(8));
        button.setBackground(shape);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        params.setMargins(dp(6), 0, dp(6), 0);
        button.setLayoutParams(params);
        return button;
    }

    /**
     * Converts dp to pixels with the display density and truncates the result, e.g. 24dp at
     * density 2.75 gives 66.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
