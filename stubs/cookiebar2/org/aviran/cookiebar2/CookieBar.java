/*
 * Stand-in for CookieBar2 (org.aviran.cookiebar2:cookiebar2): no registry serves it. Only what
 * CustomMain uses: a bar built from the caller's own layout, shown at the top or bottom of the screen.
 */
package org.aviran.cookiebar2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;

/**
 * A message bar ("cookie") laid over the activity's content. It slides in from its edge, can go away
 * by itself after a while, and can be swiped sideways to dismiss it.
 */
public class CookieBar {

    private static final long ANIMATION_DURATION = 300;

    private final Activity activity;
    private final Builder builder;
    private View cookieView;
    private boolean dismissed;

    private CookieBar(Activity activity, Builder builder) {
        this.activity = activity;
        this.builder = builder;
    }

    public static Builder build(Activity activity) {
        return new Builder(activity);
    }

    /** Lets the caller fill in the views of its custom layout before the cookie is shown. */
    public interface CustomViewInitializer {
        void initView(View view);
    }

    private void show() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // In this stub, with no custom layout set, inflating resource 0 throws; CookieBar2 instead
        // shows its own default layout.
        cookieView = LayoutInflater.from(activity).inflate(builder.customView, content, false);
        if (builder.customViewInitializer != null) {
            builder.customViewInitializer.initView(cookieView);
        }
        cookieView.setElevation(16 * activity.getResources().getDisplayMetrics().density);
        content.addView(cookieView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, builder.cookiePosition));

        cookieView.startAnimation(slide(0, 0, fromEdge(), 0));
        if (builder.swipeToDismiss) {
            enableSwipe();
        }
        if (builder.enableAutoDismiss) {
            cookieView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss(slide(0, 0, 0, fromEdge()));
                }
            }, builder.duration);
        }
    }

    /** -1 (its own height upwards) for a top cookie, 1 for a bottom one. */
    private float fromEdge() {
        return builder.cookiePosition == Gravity.BOTTOM ? 1f : -1f;
    }

    private static Animation slide(float fromX, float toX, float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, fromX, Animation.RELATIVE_TO_SELF, toX,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIMATION_DURATION);
        animation.setFillAfter(true);
        return animation;
    }

    private void dismiss(Animation animation) {
        if (dismissed) return;
        dismissed = true;
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
            }

            @Override
            public void onAnimationEnd(Animation a) {
                // Removed on the next frame: a view must not leave its parent while it is drawing.
                cookieView.post(new Runnable() {
                    @Override
                    public void run() {
                        cookieView.clearAnimation();
                        ViewGroup parent = (ViewGroup) cookieView.getParent();
                        if (parent != null) parent.removeView(cookieView);
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }
        });
        cookieView.startAnimation(animation);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void enableSwipe() {
        cookieView.setOnTouchListener(new View.OnTouchListener() {
            private float downX;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (dismissed) return false;
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getRawX();
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        view.setTranslationX(event.getRawX() - downX);
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        float dx = event.getRawX() - downX;
                        // Dragged past a third of its width: it leaves on that side, otherwise it
                        // springs back.
                        if (Math.abs(dx) > view.getWidth() / 3f) {
                            float from = dx / view.getWidth();
                            view.setTranslationX(0);
                            dismiss(slide(from, Math.signum(dx), 0, 0));
                        } else {
                            view.animate().translationX(0).setDuration(ANIMATION_DURATION).start();
                        }
                        return true;
                }
                return false;
            }
        });
    }

    public static class Builder {

        private final Activity activity;
        private int customView;
        private CustomViewInitializer customViewInitializer;
        private boolean enableAutoDismiss = true;
        private boolean swipeToDismiss = true;
        private long duration = 2000;
        private int cookiePosition = Gravity.TOP;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setCustomView(@LayoutRes int customView) {
            this.customView = customView;
            return this;
        }

        public Builder setCustomViewInitializer(CustomViewInitializer customViewInitializer) {
            this.customViewInitializer = customViewInitializer;
            return this;
        }

        public Builder setEnableAutoDismiss(boolean enableAutoDismiss) {
            this.enableAutoDismiss = enableAutoDismiss;
            return this;
        }

        public Builder setSwipeToDismiss(boolean swipeToDismiss) {
            this.swipeToDismiss = swipeToDismiss;
            return this;
        }

        /** How long, in milliseconds, the cookie stays when auto dismiss is on. */
        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        /** Gravity.TOP or Gravity.BOTTOM. */
        public Builder setCookiePosition(int cookiePosition) {
            this.cookiePosition = cookiePosition;
            return this;
        }

        public void show() {
            new CookieBar(activity, this).show();
        }
    }
}
