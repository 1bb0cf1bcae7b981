/*
 * Shows the cashback winners list in a sticky-header list that reloads on pull-to-refresh.
 * getWinner checks connectivity, turns on the swipe spinner as the only loading indicator and
 * sends the request through WinnerListRequest, with this activity as the listener. onStatus stops
 * the spinner, then builds the list from the shared Constant.WINNER collection on the "WIN" code,
 * or shows the server message in a warning dialog on any other code. setAdapter also sets the
 * global AppConfig.SHOW_DIALOG flag each time it builds the list.
 */
package com.beldero.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.beldero.R;
import com.beldero.adapter.WinnerAdapter;
import com.beldero.appsession.SessionManager;
import com.beldero.config.AppConfig;
import com.beldero.config.CommonsObjects;
import com.beldero.fancydialog.Animation;
import com.beldero.fancydialog.FancyAlertDialogListener;
import com.beldero.fancydialog.FancyAlertDialogs;
import com.beldero.fancydialog.Icon;
import com.beldero.listener.RequestListener;
import com.beldero.requestmanager.WinnerListRequest;
import com.beldero.utils.Constant;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.nhaarman.listviewanimations.appearance.StickyListHeadersAdapterDecorator;
import com.nhaarman.listviewanimations.appearance.simple.AlphaInAnimationAdapter;
import com.nhaarman.listviewanimations.util.StickyListHeadersListViewWrapper;

import java.util.HashMap;
import java.util.Map;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class CashBackActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {
    public static final String TAG = "CashBackActivity";

    static {
        // Runs once at class load, so compat vector drawables from resources can be inflated on
        // this screen.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public RequestListener requestListener;
    public Context CONTEXT;
    public SessionManager session;
    public SwipeRefreshLayout swipeRefreshLayout;
    public Toolbar toolbar;

    public AlphaInAnimationAdapter ANIMATION_ADAPTER;

    public WinnerAdapter adapterSocial;

    public TextView ver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_cashback);
        CONTEXT = CashBackActivity.this;
        // Passed to WinnerListRequest, so the result is delivered to onStatus here.
        requestListener = this;
        session = new SessionManager(getApplicationContext());

        swipeRefreshLayout = findViewById(R.id.swirefersh);
        swipeRefreshLayout.setColorSchemeResources(R.color.swipe_orange, R.color.swipe_green,
                R.color.swipe_blue);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(CONTEXT.getResources().getString(R.string.app_cashback));
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // What to do on back clicked
                onBackPressed();
            }
        });

        // The first fetch runs as soon as the screen is created. The refresh listener attached
        // next repeats the same call on a swipe.
        getWinner();
        try {
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    getWinner();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);

        }
    }

    @Override
    public void onClick(View view) {

    }

    private void getWinner() {
        try {
            // Unlike the bank screen, no progress dialog is used. The spinner is turned on by
            // code, so the first load shows the spinner without any swipe.
            if (CommonsObjects.networkCheck.checkNow(getApplicationContext())) {
                swipeRefreshLayout.setRefreshing(true);
                Map<String, String> params = new HashMap<String, String>();
                params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());

                // The URL is domain + version path + winners path. The same token and format
                // parameters as the bank request are sent.
                WinnerListRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getDomain() + session.getV5() + session.WINNERSDATA2_URL(), params);
            } else {
                // Offline, the spinner is stopped so it does not spin forever, and a warning
                // dialog with no-op buttons is shown instead of sending a request.
                swipeRefreshLayout.setRefreshing(false);
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(getString(R.string.no_internet_connection))
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP)
                        .isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), Icon.Visible)
                        .OnPositiveClicked(new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() {

                            }
                        })
                        .OnNegativeClicked(new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() {

                            }
                        })
                        .build();
            }
        } catch (Exception e) {
            // The screen tag is logged before the exception is recorded, so the crash report shows
            // which screen failed.
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    @Override
    public void onStatus(String code, String message) {
        try {
            swipeRefreshLayout.setRefreshing(false);
            if (code.equals("WIN")) {
                setAdapter();
            } else {
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(message)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP)
                        .isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), Icon.Visible)
                        .OnPositiveClicked(new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() {

                            }
                        })
                        .OnNegativeClicked(new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() {

                            }
                        })
                        .build();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the adapter from the current Constant.WINNER on each successful status, so a
     * refresh replaces the list contents.
     */
    public void setAdapter() {
        try {

            StickyListHeadersListView stickyList = findViewById(R.id.activity_stickylistheaders_listview);

            // This flag is global, so setting it here changes it for any other code that reads
            // AppConfig.SHOW_DIALOG after this screen loads.
            AppConfig.SHOW_DIALOG = true;

            adapterSocial = new WinnerAdapter(CashBackActivity.this, Constant.WINNER);

            stickyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> arg0, View arg1,
                                        int position, long blogSpotId) {

                }
            });

            // Same wrapping as the bank list: WinnerAdapter inside a fade-in adapter, inside the
            // sticky-header decorator that needs the list wrapper to animate.
            ANIMATION_ADAPTER = new AlphaInAnimationAdapter(adapterSocial);

            StickyListHeadersAdapterDecorator stickyListHeadersAdapterDecorator = new StickyListHeadersAdapterDecorator(ANIMATION_ADAPTER);
            stickyListHeadersAdapterDecorator.setListViewWrapper(new StickyListHeadersListViewWrapper(stickyList));
            // Rows and headers both wait 500 ms before their first fade-in.
            ANIMATION_ADAPTER.getViewAnimator().setInitialDelayMillis(500);
            stickyListHeadersAdapterDecorator.getViewAnimator().setInitialDelayMillis(500);

            stickyList.setAdapter(stickyListHeadersAdapterDecorator);

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

}
