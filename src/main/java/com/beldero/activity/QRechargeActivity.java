/*
 * Shows a list fetched from the server with sticky headers, a fade-in animation and a search box
 * that filters it. loadQue runs on create and on each swipe-to-refresh: if the network check
 * passes it posts the session's API token and format to a URL built from session values, otherwise
 * it shows a warning dialog. The request reports back through onStatus; the status "QUE" leads to
 * setAdapter, which builds the list over Constant.QUE_RECHARGE, and any other status shows the
 * returned text in a dialog. The search button and the close button toggle the search bar, and
 * typing in the field refilters the adapter.
 */
package com.beldero.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.beldero.R;
import com.beldero.adapter.QueRechargeAdapter;
import com.beldero.appsession.SessionManager;
import com.beldero.config.AppConfig;
import com.beldero.config.CommonsObjects;
import com.beldero.fancydialog.Animation;
import com.beldero.fancydialog.FancyAlertDialogListener;
import com.beldero.fancydialog.FancyAlertDialogs;
import com.beldero.fancydialog.Icon;
import com.beldero.listener.RequestListener;
import com.beldero.requestmanager.QRechargeListRequest;
import com.beldero.utils.Constant;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.nhaarman.listviewanimations.appearance.StickyListHeadersAdapterDecorator;
import com.nhaarman.listviewanimations.appearance.simple.AlphaInAnimationAdapter;
import com.nhaarman.listviewanimations.util.StickyListHeadersListViewWrapper;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * Acts as its own click listener for the search buttons and as the RequestListener that receives
 * the list request's outcome in onStatus.
 */
public class QRechargeActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {

    public static final String TAG = "QRechargeActivity";
    public static long BACK_PRESS;
    public Context CONTEXT;
    /**
     * Set to this in onCreate and handed to the list request, so the request's result arrives in
     * onStatus.
     */
    public RequestListener requestListener;
    public CoordinatorLayout coordinatorLayout;
    /**
     * The fade-in wrapper around adapterSocial, which is itself wrapped by the sticky-header
     * decorator in setAdapter.
     */
    public AlphaInAnimationAdapter ANIMATION_ADAPTER;
    public SwipeRefreshLayout swipeRefreshLayout;

    public Snackbar snackbar;
    /**
     * Built only in setAdapter; the search watcher calls filter on it, so it must exist before any
     * search text changes.
     */
    public QueRechargeAdapter adapterSocial;

    public Toolbar toolbar;
    public SessionManager session;
    /**
     * Hidden or shown by onClick; SEARCH_FIELD inside it drives the adapter's filter.
     */
    public LinearLayout SEARCH_BAR;
    public EditText SEARCH_FIELD;
    public ProgressDialog pDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard from opening on entry, although the layout has an EditText.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_qrecharge);
        CONTEXT = QRechargeActivity.this;
        requestListener = this;
        session = new SessionManager(getApplicationContext());
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinator);
        swipeRefreshLayout = findViewById(R.id.swirefersh);
        // Colours cycled by the spinner while a load is running.
        swipeRefreshLayout.setColorSchemeResources(
                R.color.swipe_orange, R.color.swipe_green, R.color.swipe_blue);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.title_hold));
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        // The toolbar back arrow hides the keyboard and closes the screen, the same as the back
        // key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                finish();
            }
        });

        // Both buttons go to onClick, which tells them apart by view id.
        findViewById(R.id.search_btn).setOnClickListener(this);
        findViewById(R.id.search_x).setOnClickListener(this);
        SEARCH_BAR = (LinearLayout) findViewById(R.id.search_bar);
        SEARCH_FIELD = (EditText) findViewById(R.id.search_field);

        pDialog = new ProgressDialog(this);
        pDialog.setCancelable(false);

        // First load happens here, before the refresh listener exists; later loads come only from
        // swipe-to-refresh.
        loadQue();

        try {
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    loadQue();
                }
            });
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }


    /**
     * Handles only the two search buttons; any other id falls through the switch and does nothing.
     */
    public void onClick(View v) {
        try {
            switch (v.getId()) {

                case R.id.search_btn:
                    // Only shows the bar; the keyboard still stays hidden until the field is
                    // tapped.
                    SEARCH_BAR.setVisibility(View.VISIBLE);
                    break;
                case R.id.search_x:
                    SEARCH_BAR.setVisibility(View.GONE);
                    // A failure to hide the keyboard is ignored, so the bar still closes and the
                    // field is still cleared.
                    try {
                        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.hideSoftInputFromWindow(SEARCH_BAR.getWindowToken(), 0);
                    } catch (Exception e) {
                    }
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    // Clearing the text fires the watcher added in setAdapter, which refilters
                    // with an empty string and so restores the unfiltered list once an adapter
                    // exists.
                    SEARCH_FIELD.setText("");
                    break;
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Starts a load or explains why it can't; it doesn't touch the list itself, which is rebuilt
     * only when onStatus gets "QUE".
     */
    private void loadQue() {

        try {

            if (CommonsObjects.networkCheck.checkNow(getApplicationContext())) {
                // The spinner is turned on here and turned off in onStatus, whatever status comes
                // back.
                swipeRefreshLayout.setRefreshing(true);

                // Body params: the session's API-param name maps to the user token, and its
                // format-param name maps to the JSON format value.
                Map<String, String> params2 = new HashMap<>();
                params2.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                params2.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());

                // The URL is domain, then version path, then the list endpoint, all read from the
                // session.
                QRechargeListRequest.getInstance(getApplicationContext()).serverRequest(requestListener,
                        session.getDomain() + session.getV5() + session.USER_GETQRECHARGES_URL(), params2);
            } else {
                // Without a network the spinner is stopped here, since no request will reach
                // onStatus to stop it.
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
                            // Both buttons take no extra action; the dialog only informs.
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

    @Override
    public void onStatus(String status, String success) {
        try {
            // Cleared first so the spinner stops for success and for every error path alike.
            swipeRefreshLayout.setRefreshing(false);
            // "QUE" is the only status that touches the list; every other branch leaves the
            // current adapter in place.
            if (status.equals("QUE")) {
                setAdapter();
            } else if (status.equals("ELSE")) {
                // "ELSE", "ERROR" and any unknown status all build the same warning dialog and
                // differ only in the text passed in.
                new FancyAlertDialogs.Builder(QRechargeActivity.this)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(success)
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

            } else if (status.equals("ERROR")) {

                new FancyAlertDialogs.Builder(QRechargeActivity.this)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(success)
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
            } else {
                new FancyAlertDialogs.Builder(QRechargeActivity.this)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(success)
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
     * Builds a new adapter chain over the current contents of Constant.QUE_RECHARGE and installs
     * it on the list; it runs on each "QUE" status, so each refresh replaces the adapter.
     */
    public void setAdapter() {

        try {
            StickyListHeadersListView stickyList = (StickyListHeadersListView) findViewById(R.id.activity_stickylistheaders_listview);

            // The adapter reads Constant.QUE_RECHARGE as it stands when this line runs, so that
            // data has to be filled in before setAdapter is called.
            adapterSocial = new QueRechargeAdapter(QRechargeActivity.this, Constant.QUE_RECHARGE);

            // Rows are not clickable for any action; the listener is empty.
            stickyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                }
            });

            // Only afterTextChanged acts; the other two callbacks are required by TextWatcher and
            // left empty.
            SEARCH_FIELD.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable search) {
                    // Lowercases with the device locale before filtering, so the filter gets text
                    // like "abc" for input "AbC".
                    adapterSocial.filter(SEARCH_FIELD.getText().toString().toLowerCase(Locale.getDefault()));
                }
            });

            // Wrapping order is adapter, then fade-in, then sticky-header decorator; the list gets
            // the outermost one.
            ANIMATION_ADAPTER = new AlphaInAnimationAdapter(adapterSocial);
            StickyListHeadersAdapterDecorator stickyListHeadersAdapterDecorator = new StickyListHeadersAdapterDecorator(ANIMATION_ADAPTER);
            // The decorator needs the wrapper around the sticky list to find its views while
            // animating.
            stickyListHeadersAdapterDecorator.setListViewWrapper(new StickyListHeadersListViewWrapper(stickyList));
            // Both animators wait 500 ms before the first row fades in, so rows appear half a
            // second after the adapter is set.
            ANIMATION_ADAPTER.getViewAnimator().setInitialDelayMillis(500);
            stickyListHeadersAdapterDecorator.getViewAnimator().setInitialDelayMillis(500);
            stickyList.setAdapter(stickyListHeadersAdapterDecorator);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Just closes the screen, the same as the toolbar back arrow.
     */
    public void onBackPressed() {
        finish();
    }
}
