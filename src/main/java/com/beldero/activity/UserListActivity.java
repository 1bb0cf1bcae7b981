/*
 * Shows a server-fetched list of users of one role, with pull-to-refresh and a search box.
 * onCreate reads the role from the launching intent, titles the toolbar after it, wires the search
 * controls and calls loadUser; pull-to-refresh and onRestart call loadUser again. loadUser and
 * searchUser post a parameter map through request singletons and pass this activity as the
 * listener, so every result comes back to onStatus. onStatus hides the progress dialog, stops the
 * refresh spinner, and either rebuilds the list through setAdapter or shows a warning dialog. The
 * role, progress dialog, refresh layout and search field are shared across these methods.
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
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.beldero.R;
import com.beldero.adapter.UserListAdapter;
import com.beldero.appsession.SessionManager;
import com.beldero.config.AppConfig;
import com.beldero.config.CommonsObjects;
import com.beldero.fancydialog.Animation;
import com.beldero.fancydialog.FancyAlertDialogListener;
import com.beldero.fancydialog.FancyAlertDialogs;
import com.beldero.fancydialog.Icon;
import com.beldero.listener.RequestListener;
import com.beldero.requestmanager.UserListRequest;
import com.beldero.requestmanager.UserSearchListRequest;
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
 * Acts as its own click handler for the search controls and as the RequestListener that receives
 * server results.
 */
public class UserListActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {

    /**
     * Used as the breadcrumb message logged to Crashlytics before each recorded exception.
     */
    public static final String TAG = UserListActivity.class.getSimpleName();
    public Toolbar toolbar;
    public CoordinatorLayout coordinatorLayout;
    /**
     * Holds the activity itself so the warning dialog builders get an activity context.
     */
    public Context CONTEXT;
    public ProgressDialog pDialog;
    public SessionManager session;
    /**
     * Set to this in onCreate and handed to both request singletons, which route results to
     * onStatus.
     */
    public RequestListener requestListener;
    public Snackbar snackbar;
    public static long BACK_PRESS;
    public UserListAdapter adapterSocial;
    public AlphaInAnimationAdapter ANIMATION_ADAPTER;
    /**
     * Looked up in onCreate and again in setAdapter, where the live-filter watcher is attached to
     * it.
     */
    public EditText SEARCH_FIELD;
    public LinearLayout SEARCH_BAR;
    /**
     * Sent as the role parameter of both requests and used to pick the toolbar title; stays
     * "Vendor" unless the intent supplies another value.
     */
    public String role = "Vendor";
    public String role_text = "";

    public SwipeRefreshLayout swipeRefreshLayout;

    static {
        // Runs once when the class loads, before any instance's onCreate, turning on vector
        // drawables from resources for the whole process.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the soft keyboard closed on entry even though the layout contains text fields.
        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        setContentView(R.layout.activity_user);

        CONTEXT = UserListActivity.this;

        requestListener = this;

        // Supplies the request parameter keys, the API token and the parts of each request URL.
        session = new SessionManager(getApplicationContext());


        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinator);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swirefersh);
        // The spinner cycles through these three colors while a refresh is running.
        swipeRefreshLayout.setColorSchemeResources(R.color.swipe_orange, R.color.swipe_green, R.color.swipe_blue);

        toolbar = (Toolbar) findViewById(R.id.toolbar);

        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // When the launching intent carries extras, the role passed under the session's
                // role key replaces the "Vendor" default; with no extras or no role the default stays.
                role = bundle.getString(session.PARAM_ROLE(), role);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Matching is exact and case-sensitive, so "member" or an unknown role such as "Admin"
        // falls through to the generic user-list title.
        if (role.equals("Member")) {
            toolbar.setTitle(getResources().getString(R.string.MEMBER_LIST));
        } else if (role.equals("Vendor")) {
            toolbar.setTitle(getResources().getString(R.string.VENDOR_LIST));

        } else if (role.equals("Dealer")) {
            toolbar.setTitle(getResources().getString(R.string.DEALER_LIST));

        } else if (role.equals("MDealer")) {
            toolbar.setTitle(getResources().getString(R.string.MDEALER_LIST));

        } else if (role.equals("SDealer")) {
            toolbar.setTitle(getResources().getString(R.string.SUPER_LIST));

        } else {
            toolbar.setTitle(getResources().getString(R.string.USER_LIST));
        }

        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar's back arrow does the same as the system back button.
                onBackPressed();
            }
        });

        // Both buttons route to onClick: search_btn opens the search bar and search_x closes it.
        findViewById(R.id.search_btn).setOnClickListener(this);
        findViewById(R.id.search_x).setOnClickListener(this);

        SEARCH_BAR = (LinearLayout) findViewById(R.id.search_bar);
        SEARCH_FIELD = (EditText) findViewById(R.id.search_field);

        // Not cancelable, so the user cannot dismiss it while a request is running; onStatus
        // dismisses it when a result arrives.
        pDialog = new ProgressDialog(this);
        pDialog.setCancelable(false);

        // First load; whether the dialog shows depends on AppConfig.SHOW_DIALOG, which setAdapter
        // sets to true.
        loadUser(AppConfig.ROWS_NO, AppConfig.OFFSET_NO, AppConfig.SHOW_DIALOG);


        try {
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // The swipe spinner already shows progress here, so the modal dialog is
                    // suppressed; the spinner is stopped in onStatus or in loadUser's offline
                    // branch.
                    loadUser(AppConfig.ROWS_NO, AppConfig.OFFSET_NO, AppConfig.SHOW_DIALOG_FALSE);
                }
            });
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }

        // Must be assigned before any click on R.id.search, because validatename_username and the
        // search case both read it.
        user_name = (EditText) findViewById(R.id.user_name);

        findViewById(R.id.search).setOnClickListener(this);

    }

    @Override
    public void onRestart() {
        // Reloads the list whenever the activity comes back from the stopped state, so changes
        // made on another screen show up.
        super.onRestart();
        try {
            loadUser(AppConfig.ROWS_NO, AppConfig.OFFSET_NO, AppConfig.SHOW_DIALOG);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public EditText user_name;

    /**
     * Returns true only when the trimmed text is non-empty; for "   " it shows a warning dialog
     * and returns false. Any exception also yields false, so no search is sent.
     */
    public final boolean validatename_username() {
        try {
            if (user_name.getText().toString().trim().isEmpty()) {
                new FancyAlertDialogs.Builder(CONTEXT).setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(getString(R.string.username_name))
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP).isCancellable(false)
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

                return false;
            }

            return true;

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();


        }

        return false;
    }

    @Override
    public void onClick(View v) {

        try {

            switch (v.getId()) {


                case R.id.search:

                    try {

                        // The search is sent with the trimmed text only when validation passes,
                        // and the field is cleared after sending; the keyboard is hidden in both
                        // cases.
                        if (validatename_username()) {
                            searchUser(user_name.getText().toString().trim(), null, true);
                            user_name.setText("");
                        }

                        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        // The search bar's window token is enough to close the keyboard for this
                        // window.
                        inputManager.hideSoftInputFromWindow(SEARCH_BAR.getWindowToken(), 0);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;


                case R.id.search_btn:
                    // Only reveals the bar; no request is made until R.id.search is clicked.
                    SEARCH_BAR.setVisibility(View.VISIBLE);
                    break;

                case R.id.search_x:

                    SEARCH_BAR.setVisibility(View.GONE);
                    try {
                        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.hideSoftInputFromWindow(SEARCH_BAR.getWindowToken(), 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Clearing the text fires the watcher added in setAdapter, which then filters
                    // with an empty string.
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
     * Posts the API token, role and response format to the user-list endpoint; status decides
     * whether the progress dialog appears. Results arrive asynchronously in onStatus, and the
     * offline branch shows a warning dialog instead.
     */
    public final void loadUser(String limit, String offset, boolean status) {

        try {
            // Checking for Internet Connection
            if (CommonsObjects.networkCheck.checkNow(getApplicationContext())) {

                if (status) {
                    pDialog.setMessage(getResources().getString(R.string.please_wait));
                    showDialog();
                }

                Map<String, String> params = new HashMap<>();
                // Parameter keys come from the session so they match what the server expects.
                params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                params.put(session.PARAM_ROLE(), role);
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());

                // The URL is assembled as domain, then version segment, then list path.
                UserListRequest.getInstance(getApplicationContext()).serverRequest(requestListener,
                        session.getDomain() + session.getV5() + session.USERLIST_URL(), params);

            } else {

                // Offline, no onStatus callback will come, so the refresh spinner has to be
                // stopped here or it would keep turning.
                swipeRefreshLayout.setRefreshing(false);
                new FancyAlertDialogs.Builder(CONTEXT).setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(getString(R.string.no_internet_connection))
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP).isCancellable(false)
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
     * Same flow as loadUser but adds the typed query and posts to the search endpoint; the same
     * listener receives the result, so onStatus handles both kinds of request alike.
     */
    public final void searchUser(String query, String searchtype, boolean status) {

        try {
            // Checking for Internet Connection
            if (CommonsObjects.networkCheck.checkNow(getApplicationContext())) {

                if (status) {
                    pDialog.setMessage(getResources().getString(R.string.please_wait));
                    showDialog();
                }

                Map<String, String> params = new HashMap<>();
                params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                params.put(session.PARAM_ROLE(), role);
                // Carries the query text, which the search case trims before calling.
                params.put(session.PARAM_INPUT(), query);
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());

                UserSearchListRequest.getInstance(getApplicationContext()).serverRequest(requestListener,
                        session.getDomain() + session.getV5() + session.SEARCHUSERLIST_URL(), params);

            } else {

                new FancyAlertDialogs.Builder(CONTEXT).setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(getString(R.string.no_internet_connection))
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP).isCancellable(false)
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


    @Override
    public void onStatus(String url, final String response) {

        try {
            hideDialog();
            swipeRefreshLayout.setRefreshing(false);

            if (url.equals("USER")) {
                setAdapter();
            } else if (url.equals("NOUSER")) {

            } else if (url.equals("ELSE")) {
                // The server's response text becomes the dialog message.
                new FancyAlertDialogs.Builder(CONTEXT).setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(response)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP).isCancellable(false)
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

            } else if (url.equals("ERROR")) {
                new FancyAlertDialogs.Builder(CONTEXT).setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(response)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP).isCancellable(false)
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
                new FancyAlertDialogs.Builder(CONTEXT).setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(response)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP).isCancellable(false)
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

    private void showDialog() {
        // Guarded so a second load started while one is pending does not show the dialog again.
        if (!pDialog.isShowing())
            pDialog.show();
    }

    private void hideDialog() {
        // Guarded because onStatus calls this even for loads that never showed the dialog, such as
        // pull-to-refresh.
        if (pDialog.isShowing())
            pDialog.dismiss();
    }


    /**
     * Builds a new adapter from Constant.USELIST on every successful response and installs it in
     * the sticky-header list.
     */
    public void setAdapter() {

        try {
            StickyListHeadersListView stickyList = (StickyListHeadersListView) findViewById(R.id.activity_stickylistheaders_listview);

            // Global flag: after the first successful response, later loads that read
            // AppConfig.SHOW_DIALOG show the progress dialog.
            AppConfig.SHOW_DIALOG = true;
            adapterSocial = new UserListAdapter(this, Constant.USELIST, null);

            stickyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

                }
            });

            SEARCH_FIELD = (EditText) findViewById(R.id.search_field);
            // Filters the list live as the user types in the search bar.
            SEARCH_FIELD.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Lower-cases with the default locale before filtering, so typing "Ram"
                    // filters with "ram"; it reads the adapterSocial field at change time, so it
                    // always acts on the most recently built adapter.
                    adapterSocial.filter(SEARCH_FIELD.getText().toString().toLowerCase(Locale.getDefault()));
                }
            });

            // Adapters are layered: the user adapter inside a fade-in animator, inside the
            // sticky-header decorator.
            ANIMATION_ADAPTER = new AlphaInAnimationAdapter(adapterSocial);
            StickyListHeadersAdapterDecorator stickyListHeadersAdapterDecorator = new StickyListHeadersAdapterDecorator(ANIMATION_ADAPTER);
            // The decorator needs this wrapper around the list view to run its animations on it.
            stickyListHeadersAdapterDecorator.setListViewWrapper(new StickyListHeadersListViewWrapper(stickyList));
            // Both animators wait 500 ms before the first rows fade in.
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
