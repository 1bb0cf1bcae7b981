/*
 * Shows the signed-in user's login history in a list that can be refreshed and searched. On
 * creation, and on each swipe-to-refresh, lastLogin checks the network, shows a modal progress
 * dialog and sends a request through LastLoginRequest with this activity as the listener. If there
 * is no network, it shows a warning dialog instead. The reply comes back through onStatus, which
 * closes the spinners and either builds the list in setAdapter or shows the returned text as a
 * warning. Once the list exists, text typed into the search bar is lowercased and passed to the
 * adapter's filter on every change.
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
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.beldero.R;
import com.beldero.adapter.LoginDeviceAdapter;
import com.beldero.appsession.SessionManager;
import com.beldero.config.AppConfig;
import com.beldero.config.CommonsObjects;
import com.beldero.fancydialog.Animation;
import com.beldero.fancydialog.FancyAlertDialogListener;
import com.beldero.fancydialog.FancyAlertDialogs;
import com.beldero.fancydialog.Icon;
import com.beldero.listener.RecyclerTouchListener;
import com.beldero.listener.RequestListener;
import com.beldero.requestmanager.LastLoginRequest;
import com.beldero.utils.Constant;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class LoginDeviceActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {

    public static final String TAG = "LoginDeviceActivity";
    public static long BACK_PRESS;
    public CoordinatorLayout coordinatorLayout;
    public Context CONTEXT;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RequestListener requestListener;

    public LoginDeviceAdapter adapterSocial;
    public EditText SEARCH_FIELD;
    public Snackbar snackbar;
    public SessionManager session;
    public Toolbar toolbar;
    public LinearLayout SEARCH_BAR;
    public ProgressDialog pDialog;

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard closed on entry, even though the layout contains the search
        // field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_logindevice);
        CONTEXT = LoginDeviceActivity.this;
        requestListener = LoginDeviceActivity.this;
        session = new SessionManager(getApplicationContext());
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinator);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swirefersh);
        swipeRefreshLayout.setColorSchemeResources(R.color.swipe_orange, R.color.swipe_green, R.color.swipe_blue);
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        toolbar.setTitle(getString(R.string.title_nav_lastlogin));
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        findViewById(R.id.search_btn).setOnClickListener(this);
        findViewById(R.id.search_x).setOnClickListener(this);
        SEARCH_BAR = (LinearLayout) findViewById(R.id.search_bar);
        SEARCH_FIELD = (EditText) findViewById(R.id.search_field);

        pDialog = new ProgressDialog(this);
        // The user cannot dismiss the progress dialog with Back or an outside tap, so it stays up
        // until hideDialog runs in onStatus or the activity is finished.
        pDialog.setCancelable(false);
        // The first load starts before the refresh listener is attached; later loads come only
        // from a pull-to-refresh.
        lastLogin();
        try {
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    lastLogin();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            int id = v.getId();
            // The search button only reveals the bar; filtering is driven by the text watcher
            // attached in setAdapter.
            if (id == R.id.search_btn) {
                SEARCH_BAR.setVisibility(View.VISIBLE);
            } else if (id == R.id.search_x) {
                // Closing search hides the bar, dismisses the keyboard and clears the query. Once
                // setAdapter has run, clearing the text fires the watcher again, so the adapter is
                // filtered with an empty string.
                SEARCH_BAR.setVisibility(View.GONE);
                try {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Any failure while hiding the keyboard is swallowed so that the field is
                    // still cleared below.
                    inputMethodManager.hideSoftInputFromWindow(SEARCH_BAR.getWindowToken(), 0);
                } catch (Exception ignored) {
                }
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                SEARCH_FIELD.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    /**
     * Each call sends a new request. A call that comes from a refresh while a reply is still
     * pending is not blocked here, because the progress dialog is only shown if it is not already
     * up.
     */
    public final void lastLogin() {
        try {
            if (CommonsObjects.networkCheck.checkNow(getApplicationContext())) {
                pDialog.setMessage(getResources().getString(R.string.please_wait));
                showDialog();
                Map<String, String> params = new HashMap<>();
                // The request carries two entries: the user's API token under the session's API
                // parameter name, and the session's format value under the format parameter name.
                params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
                // The URL is built from the session domain, the versioned path segment and the
                // login-history path. The tag "LASTLOGIN" is the value onStatus compares against
                // to decide whether to build the list.
                LastLoginRequest.getInstance(getApplicationContext()).serverRequest(requestListener, session.getDomain() + session.getV5() + AppConfig.LOGINHISTORY_URL, params, "LASTLOGIN");
            } else {
                // No request is sent on this branch, so the refresh spinner is stopped here;
                // nothing else would clear it.
                swipeRefreshLayout.setRefreshing(false);
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(getString(R.string.no_network))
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
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    @Override
    public void onStatus(final String requestType, final String resString) {
        try {
            // Both spinners are cleared first, for any request type, so that neither is left
            // running when an error dialog is shown.
            hideDialog();
            swipeRefreshLayout.setRefreshing(false);
            // Any tag other than "LASTLOGIN" is treated as a failure, and resString is shown to
            // the user as the dialog message.
            if (requestType.equals("LASTLOGIN")) {
                setAdapter();
            } else {
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(resString)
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
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * The isShowing guards make repeated show or hide calls harmless. This matters because a
     * refresh can call showDialog while the dialog is already visible.
     */
    private void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    public void setAdapter() {
        try {
            // The list is built from scratch on every successful reply. The adapter is created
            // from the shared Constant.LASTLOGIN holder at this moment, so it shows whatever that
            // holder contains when the reply arrives.
            AppConfig.SHOW_DIALOG = true;
            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.activity_listview);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(CONTEXT));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            adapterSocial = new LoginDeviceAdapter(LoginDeviceActivity.this, Constant.LASTLOGIN);
            recyclerView.setAdapter(adapterSocial);
            recyclerView.addOnItemTouchListener(new RecyclerTouchListener(CONTEXT, recyclerView, new RecyclerTouchListener.ClickListener() {
                @Override
                public void onClick(View view, int position) {

                }

                @Override
                public void onLongClick(View view, int position) {

                }
            }));

            // This looks up the same view that onCreate stored, by the same id, so the field and
            // the watcher refer to one EditText.
            SEARCH_FIELD = (EditText) findViewById(R.id.search_field);
            SEARCH_FIELD.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {

                }

                @Override
                public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {

                }

                @Override
                public void afterTextChanged(Editable arg0) {
                    // The query is lowercased with the device's default locale before it is
                    // filtered. For example, typing "Chrome" filters with "chrome".
                    adapterSocial.filter(SEARCH_FIELD.getText().toString().toLowerCase(Locale.getDefault()));
                }
            });
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
