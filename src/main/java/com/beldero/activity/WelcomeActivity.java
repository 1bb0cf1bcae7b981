/*
 * Runs a first-launch walkthrough of five slide layouts in a ViewPager, with a row of dot
 * indicators and a Next/Done button. slide_array drives the adapter's page count, the layout
 * inflated per page and the number of dots, so it must be set before selectitem or the adapter
 * runs. Each page change redraws the dots and relabels the button. Pressing the button on the last
 * page clears the first-time flag in the session, opens SplashActivity and closes this screen.
 */
package com.beldero.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.beldero.R;
import com.beldero.appsession.SessionManager;
import com.beldero.splash.SplashActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class WelcomeActivity extends AppCompatActivity {

    public Context CONTEXT;
    public SessionManager session;

    public ViewPager view_pager;
    public LinearLayout layoutDots;
    public Button next;
    /**
     * Rebuilt from scratch on every selectitem call, one dot per slide.
     */
    public ImageView[] imageViews;
    public int[] slide_array;

    public WelcomeAdapter welcomeadapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_welcome);
        CONTEXT = WelcomeActivity.this;
        session = new SessionManager(CONTEXT);

        try {
            view_pager = findViewById(R.id.view_pager);
            layoutDots = findViewById(R.id.layoutDots);
            next = findViewById(R.id.btn_next);

            slide_array = new int[]{
                    R.layout.welcome_slide1,
                    R.layout.welcome_slide2,
                    R.layout.welcome_slide3,
                    R.layout.welcome_slide4,
                    R.layout.welcome_slide5
            };

            // Draws the first state by hand, with the dot for page 0 marked, before any
            // page-change event has fired.
            selectitem(0);

            welcomeadapter = new WelcomeAdapter(this);

            view_pager.setAdapter(welcomeadapter);

            view_pager.addOnPageChangeListener(onPageChangeListener);

            next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Moves one page ahead. On the last page, index 4 plus 1 is 5, which is not
                    // below the length of 5, so the walkthrough completes instead.
                    int currentPos = getPositionAfter(1);
                    if (currentPos < slide_array.length) {
                        view_pager.setCurrentItem(currentPos);
                    } else {
                        completeWelcome();
                    }
                }
            });
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Clears the dot row and adds one unselected dot per slide, then marks the dot at position. A
     * position outside 0 to length-1 throws, and the error is logged.
     */
    public final void selectitem(int position) {
        try {
            imageViews = new ImageView[slide_array.length];
            layoutDots.removeAllViews();
            for (int i = 0; i < slide_array.length; i++) {
                imageViews[i] = new ImageView(this);
                imageViews[i].setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.nonselecteditem_dot, null));

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Margins here are in pixels, so the dot spacing does not scale with screen
                // density.
                params.setMargins(10, 0, 10, 0);
                layoutDots.addView(imageViews[i], params);
            }
            imageViews[position].setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.selecteditem_dot, null));
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    public final int getPositionAfter(int plus) {
        int currentItem = view_pager.getCurrentItem();
        return currentItem + plus;
    }

    /**
     * Built in a field initializer before onCreate runs, but it only reads slide_array and next
     * when a page is selected, by which time onCreate has set them.
     */
    public ViewPager.OnPageChangeListener onPageChangeListener = new PageChangeListener(this);

    public static class PageChangeListener implements ViewPager.OnPageChangeListener {

        public final WelcomeActivity activity;

        public PageChangeListener(WelcomeActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPageScrolled(int position, float v, int i1) {
        }

        /**
         * Redraws the dots for the new page and shows "done" only on the final index, for example
         * 4 out of 5 slides.
         */
        @Override
        public void onPageSelected(int position) {
            activity.selectitem(position);
            if (position == activity.slide_array.length - 1) {
                activity.next.setText(activity.getString(R.string.done));
            } else {
                activity.next.setText(activity.getString(R.string.next));
            }

        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    /**
     * The flag is saved before the splash opens, and finish removes this screen so Back does not
     * return to it.
     */
    public final void completeWelcome() {
        try {
            session.setFirstTimeUser(false);
            startActivity(new Intent(CONTEXT, SplashActivity.class));
            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            finish();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Inflates each slide on demand and removes it when the pager lets it go. Each page's key
     * object is its own view, which is why isViewFromObject compares by identity.
     */
    public static class WelcomeAdapter extends PagerAdapter {

        public final WelcomeActivity _context;
        public LayoutInflater inflater;

        public WelcomeAdapter(WelcomeActivity context) {
            this._context = context;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            inflater = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The slide is inflated without being attached, then added to the container by hand,
            // as PagerAdapter expects of instantiateItem.
            View item = inflater.inflate(_context.slide_array[position], container, false);
            container.addView(item);
            return item;
        }

        @Override
        public int getCount() {
            return _context.slide_array.length;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }
    }

    public static final String TAG = "WelcomeActivity";
}
