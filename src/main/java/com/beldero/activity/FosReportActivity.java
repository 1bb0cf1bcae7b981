/*
 * Shows a report screen with a back arrow and a two-tab pager. The first tab holds
 * OutStandFragment and the second TodayReportFragment. The tab strip is bound to the pager, so its
 * labels come from getPageTitle. If building the pager throws, the error is logged to Crashlytics
 * and the screen stays open without tabs.
 */
package com.beldero.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.beldero.R;
import com.beldero.fragments.OutStandFragment;
import com.beldero.fragments.TodayReportFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * FOS report of the user picked in the user list (UserListAdapter keeps the username in the session,
 * where OutStandFragment and TodayReportFragment read it).
 */
public class FosReportActivity extends AppCompatActivity {

    public static final String TAG = "FosReportActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fos_report_activity);

        TextView text = findViewById(R.id.text);
        text.setText(getResources().getString(R.string.fos_report));
        // The back arrow in the layout behaves like the system back key and closes this screen.
        findViewById(R.id.menu_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        try {
            // Two tabs on the same picked user: the outstanding list and the today report.
            ViewPager viewPager = findViewById(R.id.viewpager);
            // FragmentPagerAdapter keeps the fragments it has created in the fragment manager, so
            // getItem only builds a tab's fragment when the manager holds none for that position.
            viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    // Any position other than 0 maps to the today report, so this must stay in
                    // step with getPageTitle and getCount.
                    return position == 0 ? new OutStandFragment() : new TodayReportFragment();
                }

                @Override
                public int getCount() {
                    // Two pages, matching the two positions that getItem and getPageTitle handle.
                    return 2;
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    return getString(position == 0 ? R.string.fos_report_outstand : R.string.fos_report_today);
                }
            });
            ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }
}
