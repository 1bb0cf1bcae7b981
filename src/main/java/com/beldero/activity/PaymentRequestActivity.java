/*
 * Hosts two swipeable tabs for payment requests: a form for raising a request and a list of
 * requests. onCreate sets up the toolbar, builds the ViewPager adapter with both fragments, links
 * the TabLayout to it and then puts an icon-and-label view on each tab. These steps must run in
 * that order, because the tabs are created from the adapter's pages before their custom views can
 * be set.
 */
package com.beldero.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.beldero.R;
import com.beldero.appsession.SessionManager;
import com.beldero.fragments.MyPaymentRequestsFragment;
import com.beldero.fragments.PaymentrequestFragment;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;

public class PaymentRequestActivity extends AppCompatActivity {

    public Toolbar toolbar;

    public SessionManager session;
    public Context CONTEXT;

    public ProgressDialog pDialog;
    public Bundle _savedInstanceState;
    public Snackbar snackbar;

    public TabLayout tabLayout;
    public ViewPager viewPager;

    public String title = "";
    public CoordinatorLayout coordinatorLayout;

    public static final String TAG = "PaymentRequestActivity";

    public static long BACK_PRESS;

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the keyboard stays hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_and_list_tabs);
        CONTEXT = PaymentRequestActivity.this;

        _savedInstanceState = savedInstanceState;

        session = new SessionManager(getApplicationContext());

        pDialog = new ProgressDialog(CONTEXT);
        pDialog.setCancelable(false);

        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinator);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.payment_request));
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Any failure while setting up the pager or the tabs is logged and recorded to
        // Crashlytics, then swallowed, which leaves the screen without working tabs.
        try {
            viewPager = (ViewPager) findViewById(R.id.viewpager);
            setupViewPager(viewPager);

            tabLayout = (TabLayout) findViewById(R.id.tabs);
            tabLayout.setupWithViewPager(viewPager);
            setupTabIcons();

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Expects at least two pages, with indexes following the addFrag order in setupViewPager;
     * getTabAt(0) and getTabAt(1) are dereferenced directly.
     */
    public final void setupTabIcons() {
        // Inflated with no parent because the tab, not this call, attaches the view.
        TextView pay_request = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);

        pay_request.setText(getApplicationContext().getResources().getString(R.string.icon_payment));
        pay_request.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_operator, 0, 0);
        tabLayout.getTabAt(0).setCustomView(pay_request);

        TextView my_payment_requests = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        my_payment_requests.setText(getApplicationContext().getResources().getString(R.string.icon_allrequest));
        my_payment_requests.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_all_payment_req, 0, 0);
        tabLayout.getTabAt(1).setCustomView(my_payment_requests);
    }

    /**
     * The order of the addFrag calls fixes the positions: the request form is page 0 and the list
     * is page 1. The titles given here back getPageTitle.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFrag(new PaymentrequestFragment(), "Payment Request");
        adapter.addFrag(new MyPaymentRequestsFragment(), "All Payment Request");

        viewPager.setAdapter(adapter);
    }

    /**
     * Keeps fragments and titles in two parallel lists indexed by page position. addFrag appends
     * to both, so they stay the same length.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {

        public final List<Fragment> mFragmentList = new ArrayList<>();
        public final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // A position outside the registered fragments throws IndexOutOfBoundsException.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }
}
