/*
 * Builds and immediately shows a styled alert dialog through a fluent Builder. Callers chain
 * setters on Builder, which only store values. They then call build(), which picks a window theme
 * from the Animation value, inflates the dialog layout and applies each non-default setting. It
 * also wires the button handlers and an optional auto-close timer, shows the dialog, and returns a
 * FancyAlertDialogs that copies the builder's fields. The returned object keeps no reference to
 * the Dialog, so the dialog closes only through its buttons, the timer, or cancelling when
 * cancellable.
 */
package com.beldero.fancydialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldero.R;

/**
 * A snapshot of the settings of a dialog that build() has already shown; changing these public
 * fields later has no effect on that dialog.
 */
public class FancyAlertDialogs {
    public String title, message;
    public Drawable icon;
    public FancyAlertDialogListener pListener, nListener;
    public String positiveBtnText, negativeBtnText;
    public int bgColor, pBtnColor, nBtnColor;
    public Icon visibility,visibility_bbps;
    public Animation animation;
    public boolean cancel;
    public Context activity;
    public int dismiss;
    public Drawable bbps;


    /**
     * Copies each Builder field one by one and neither creates nor shows a dialog, so a new
     * setting has to be added both here and in Builder to be carried over.
     */
    public FancyAlertDialogs(Builder builder) {
        this.title = builder.title;
        this.message = builder.message;
        this.activity = builder.activity;
        this.icon = builder.icon;
        this.animation = builder.animation;
        this.visibility = builder.visibility;
        this.pListener = builder.pListener;
        this.nListener = builder.nListener;
        this.positiveBtnText = builder.positiveBtnText;
        this.negativeBtnText = builder.negativeBtnText;
        this.pBtnColor = builder.pBtnColor;
        this.nBtnColor = builder.nBtnColor;
        this.bgColor = builder.bgColor;
        this.cancel = builder.cancel;
        this.dismiss = builder.dismiss;
        this.bbps = builder.bbps;
        this.visibility_bbps = builder.visibility_bbps;
    }

    /**
     * Setters only store a value and return this for chaining; nothing is validated or displayed
     * until build().
     */
    public static class Builder {

        public String title, message;
        public Drawable icon;
        public FancyAlertDialogListener pListener, nListener;
        public String positiveBtnText, negativeBtnText;
        /**
         * Packed ARGB colors where 0 means unset, so build() keeps the layout's own color; fully
         * transparent black (0) therefore cannot be chosen.
         */
        public int bgColor, pBtnColor, nBtnColor;
        /**
         * visibility governs the icon view, visibility_bbps the layout row with id bbps.
         */
        public Icon visibility,visibility_bbps;
        public Animation animation;
        public boolean cancel;
        public Context activity;
        /**
         * Tick interval handed to the auto-close timer; 1 or less disables the timer.
         */
        public int dismiss;
        public Drawable bbps;

        /**
         * The context is used to create the Dialog, so it must be able to host a window, such as
         * an Activity.
         */
        public Builder(Context activity) {
            this.activity = activity;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setBackgroundColor(int bgColor) {
            this.bgColor = bgColor;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveBtnText(String positiveBtnText) {
            this.positiveBtnText = positiveBtnText;
            return this;
        }

        public Builder setPositiveBtnBackground(int pBtnColor) {
            this.pBtnColor = pBtnColor;
            return this;
        }

        public Builder setNegativeBtnText(String negativeBtnText) {
            this.negativeBtnText = negativeBtnText;
            return this;
        }

        public Builder setNegativeBtnBackground(int nBtnColor) {
            this.nBtnColor = nBtnColor;
            return this;
        }

        /**
         * Only Icon.Visible shows the icon view; Gone or a never-set null hides it.
         */
        public Builder setIcon(Drawable icon, Icon visibility) {
            this.icon = icon;
            this.visibility = visibility;
            return this;
        }
        /**
         * Icon.Visible shows the layout row with id bbps; any other value, including null, hides
         * it.
         */
        public Builder setBbps(Drawable bbps, Icon visibility_bbps) {
            this.bbps = bbps;
            this.visibility_bbps = visibility_bbps;
            return this;
        }

        public Builder setAnimation(Animation animation) {
            this.animation = animation;
            return this;
        }

        /**
         * The listener runs before the dialog closes; without one the positive button still closes
         * the dialog.
         */
        public Builder OnPositiveClicked(FancyAlertDialogListener pListener) {
            this.pListener = pListener;
            return this;
        }

        /**
         * Passing any listener, even an empty one, makes the negative button visible and lets it
         * close the dialog.
         */
        public Builder OnNegativeClicked(FancyAlertDialogListener nListener) {
            this.nListener = nListener;
            return this;
        }

        /**
         * Defaults to false, so unless set the dialog cannot be cancelled and closes only by its
         * buttons or the timer.
         */
        public Builder isCancellable(boolean cancel) {
            this.cancel = cancel;
            return this;
        }

        /**
         * Example: dismiss(500) starts a timer of 10000 ms total with 500 ms ticks, so the dialog
         * closes about 10 s after build(); the value changes only the tick rate.
         */
        public Builder dismiss(int dismiss) {
            this.dismiss = dismiss;
            return this;
        }


        /**
         * Returns right after show(), without waiting for any button press.
         */
        public FancyAlertDialogs build() {

            final Dialog dialog;
            // A never-set (null) animation falls through to a Dialog with the default theme.
            if (animation == com.beldero.fancydialog.Animation.POP)
                dialog = new Dialog(activity, R.style.PopTheme);
            else if (animation == com.beldero.fancydialog.Animation.SIDE)
                dialog = new Dialog(activity, R.style.SideTheme);
            else if (animation == com.beldero.fancydialog.Animation.SLIDE)
                dialog = new Dialog(activity, R.style.SlideTheme);
            else
                dialog = new Dialog(activity);

            // Must come before setContentView, because window features cannot be requested once
            // content is added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            //noinspection ConstantConditions
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.setCancelable(cancel);

            dialog.setContentView(R.layout.fancyalertdialog);

            View bgView = dialog.findViewById(R.id.background);
            LinearLayout bbpsll= (LinearLayout) dialog.findViewById(R.id.bbps);
            TextView titleTv = (TextView) dialog.findViewById(R.id.title);
            TextView messageTv = (TextView) dialog.findViewById(R.id.message);
            ImageView iconIv = (ImageView) dialog.findViewById(R.id.icon);
            final Button cancelBtn = (Button) dialog.findViewById(R.id.negativeBtn);
            final Button okBtn = (Button) dialog.findViewById(R.id.positiveBtn);

            // Title and message are parsed as HTML, so tags like <b> render and literal < or &
            // must be escaped.
            titleTv.setText(Html.fromHtml(title));
            messageTv.setText(Html.fromHtml(message));

            // Null texts keep the layout's default button labels.
            if (positiveBtnText != null)
                okBtn.setText(positiveBtnText);
            // Requires the button backgrounds in the layout to be GradientDrawable; any other
            // drawable makes this cast throw ClassCastException.
            if (pBtnColor != 0)
                ((GradientDrawable) okBtn.getBackground()).setColor(pBtnColor);
            if (nBtnColor != 0)
                ((GradientDrawable) cancelBtn.getBackground()).setColor(nBtnColor);
            if (negativeBtnText != null)
                cancelBtn.setText(negativeBtnText);

            // The drawable is set even when the view is hidden below.
            iconIv.setImageDrawable(icon);
            if (visibility == Icon.Visible)
                iconIv.setVisibility(View.VISIBLE);
            else
                iconIv.setVisibility(View.GONE);


            if (visibility_bbps == Icon.Visible)
                bbpsll.setVisibility(View.VISIBLE);
            else
                bbpsll.setVisibility(View.GONE);

            if (bgColor != 0)
                bgView.setBackgroundColor(bgColor);

            // In both branches a click closes the dialog; with a listener, OnClick runs first,
            // while the dialog is still showing.
            if (pListener != null) {
                okBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pListener.OnClick();
                        dialog.dismiss();
                    }
                });
            } else {
                okBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }

            // Without a negative listener the button keeps the layout's visibility and gets no
            // click handler here.
            if (nListener != null) {
                cancelBtn.setVisibility(View.VISIBLE);
                cancelBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        nListener.OnClick();
                        dialog.dismiss();
                    }
                });
            }

            // onTick is empty, so only onFinish matters; dismiss(0) or dismiss(1) skips the timer
            // entirely.
            if (dismiss > 1) {
                CountDownTimer mCountDownTimer = new CountDownTimer(10000, dismiss) {
                    @Override
                    public void onTick(long mmss) {
                    }

                    @Override
                    public void onFinish() {
                        dialog.dismiss();
                    }
                };
                mCountDownTimer.start();
            }

            dialog.show();

            // The dialog is already visible when this object is created.
            return new FancyAlertDialogs(this);

        }

    }

}
