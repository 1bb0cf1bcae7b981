/*
 * Shows a pull-to-refresh, searchable list of downline users. The role passed in the launching
 * intent picks either the active or the inactive list endpoint. onCreate reads the role, sets the
 * toolbar and search wiring, then calls loadUser. loadUser checks the network, can show a blocking
 * progress dialog, and sends the session's API token and format to the chosen URL with this
 * activity as listener. Results come back through onStatus, which hides the dialog, stops the
 * refresh spinner, and then installs a fresh animated sticky-header adapter, clears the list, or
 * shows a warning dialog with the returned text.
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
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.beldero.R;
import com.beldero.adapter.DownActiveInListAdapter;
import com.beldero.appsession.SessionManager;
import com.beldero.config.AppConfig;
import com.beldero.config.CommonsObjects;
import com.beldero.fancydialog.Animation;
import com.beldero.fancydialog.FancyAlertDialogListener;
import com.beldero.fancydialog.FancyAlertDialogs;
import com.beldero.fancydialog.Icon;
import com.beldero.listener.RequestListener;
import com.beldero.requestmanager.DownActiveUserListRequest;
import com.beldero.utils.Constant;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.nhaarman.listviewanimations.appearance.StickyListHeadersAdapterDecorator;
import com.nhaarman.listviewanimations.appearance.simple.AlphaInAnimationAdapter;
import com.nhaarman.listviewanimations.util.StickyListHeadersListViewWrapper;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class DownlineUserActiveInActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {

    public static final String TAG = DownlineUserActiveInActivity.class.getSimpleName();
    public Context CONTEXT;
    public SessionManager session;
    /**
     * Created once in onCreate and reused by every loadUser call.
     */
    public ProgressDialog pDialog;
    public EditText SEARCH_FIELD;
    public LinearLayout SEARCH_BAR;
    public SwipeRefreshLayout swipeRefreshLayout;
    public Toolbar toolbar;
    public DownActiveInListAdapter adapterSocial;
    /**
     * Holds this activity and is handed to each request, so results come back through onStatus.
     */
    public RequestListener requestListener;
    /**
     * Only "ACTIVE" and "INACTIVE" send a request. With this default, or any other value, the
     * screen shows the generic title and an empty list.
     */
    public String role = "Vendor";
    /**
     * Replaced on every setAdapter call; it wraps adapterSocial to fade rows in.
     */
    public AlphaInAnimationAdapter ANIMATION_ADAPTER;

    static {
        // A process-wide AppCompat switch that allows vector drawables from resources in compat
        // views; the static block runs once, when the class loads.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keyboard stays hidden when the screen opens, even though the layout holds a search
        // field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_downline_active);
        CONTEXT = DownlineUserActiveInActivity.this;
        requestListener = this;
        session = new SessionManager(getApplicationContext());
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swirefersh);
        // The three colors the refresh spinner cycles through.
        swipeRefreshLayout.setColorSchemeResources(R.color.swipe_orange, R.color.swipe_green, R.color.swipe_blue);
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        // The role must be read before the title is set and before loadUser runs, because both
        // branch on it.
        try {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // If the extras lack this key or hold a non-String value, the default role is kept.
                role = extras.getString(session.PARAM_ROLE(), role);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The title matches the role; an unrecognized role falls back to the generic list title.
        if (role.equals("ACTIVE")) {
            toolbar.setTitle(getResources().getString(R.string.active_title)+ " " + getResources().getString(R.string.down_line_retailers));
        } else if (role.equals("INACTIVE")) {
            toolbar.setTitle(getResources().getString(R.string.inactive)+ " " + getResources().getString(R.string.down_line_retailers));
        } else {
            toolbar.setTitle(getResources().getString(R.string.view_list));
        }
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The search button and the close button both route to onClick below.
        findViewById(R.id.search_btn).setOnClickListener(this);
        findViewById(R.id.search_x).setOnClickListener(this);
        SEARCH_BAR = (LinearLayout) findViewById(R.id.search_bar);
        SEARCH_FIELD = (EditText) findViewById(R.id.search_field);

        pDialog = new ProgressDialog(DownlineUserActiveInActivity.this);
        // Not cancelable, so it stays up until onStatus hides it after the request answers.
        pDialog.setCancelable(false);
        // The first load uses the shared static AppConfig.SHOW_DIALOG flag, which setAdapter sets
        // to true once a list has arrived.
        loadUser(AppConfig.SHOW_DIALOG);

        try {
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Swipe refresh passes SHOW_DIALOG_FALSE, so only the swipe spinner marks
                    // progress; onStatus or the offline branch stops it.
                    loadUser(AppConfig.SHOW_DIALOG_FALSE);
                }
            });
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }

    }

    @Override
    public void onRestart() {
        super.onRestart();

        try {
            // Returning to this screen fetches the list again, with the dialog shown or not
            // according to the shared flag.
            loadUser(AppConfig.SHOW_DIALOG);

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

    @Override
    public void onClick(View v) {

        try {
            // The search button only reveals the bar; the filtering itself is driven by the text
            // watcher added in setAdapter.
            if (v.getId() == R.id.search_btn) {
                SEARCH_BAR.setVisibility(View.VISIBLE);
            } else if (v.getId() == R.id.search_x) {
                SEARCH_BAR.setVisibility(View.GONE);
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The token of the bar's window tells the input method which window's keyboard
                    // to close.
                    imm.hideSoftInputFromWindow(SEARCH_BAR.getWindowToken(), 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Clearing the text fires afterTextChanged, which filters with an empty string and
                // so shows the full list again. Before the first "USER" result, no watcher exists,
                // so clearing does nothing more.
                SEARCH_FIELD.setText("");
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }

    }

    /**
     * SHOW_DIALOG only controls the progress dialog; whether a request goes out depends on the
     * network check and on the role.
     */
    public final void loadUser(boolean SHOW_DIALOG) {
        try {
            if (CommonsObjects.networkCheck.checkNow(getApplicationContext())) {
                // The dialog is only shown when asked and a request will be sent. hideDialog in
                // onStatus checks isShowing, so it is harmless either way.
                if (SHOW_DIALOG && (role.equals("ACTIVE") || role.equals("INACTIVE"))) {
                    pDialog.setMessage(getResources().getString(R.string.please_wait));
                    showDialog();
                }
                Map<String, String> params = new HashMap<String, String>();
                // The API token goes under the session's API key name, and the format key is
                // mapped to the session's JSON format value.
                params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
                // With any other role nothing is sent, so no dialog is shown above, because
                // onStatus is never called to hide it.
                if (role.equals("ACTIVE")) {
                    // The URL is the session domain, then the version segment, then the endpoint
                    // path. For example, role "ACTIVE" appends GET_DOWNLINE_ACTIVE_USER_URL.
                    DownActiveUserListRequest.getInstance(getApplicationContext()).serverRequest(requestListener, session.getDomain() + session.getV5() + AppConfig.GET_DOWNLINE_ACTIVE_USER_URL, params);
                } else if (role.equals("INACTIVE")) {
                    DownActiveUserListRequest.getInstance(getApplicationContext()).serverRequest(requestListener, session.getDomain() + session.getV5() + AppConfig.GET_DOWNLINE_INACTIVE_USER_URL, params);
                }

            } else {
                // No request and so no callback will follow, so the spinner must be stopped here
                // or it would keep turning.
                swipeRefreshLayout.setRefreshing(false);
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(getString(R.string.no_internet_connection))
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP).isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), Icon.Visible)
                        .OnPositiveClicked(new FancyAlertDialogListener() {
                            // Both button callbacks are empty; the dialog only informs.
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
    public void onStatus(String message, String message1) {

        try {
            // Clearing both indicators before branching means every outcome, including unknown
            // codes, leaves no progress indicator running.
            hideDialog();
            swipeRefreshLayout.setRefreshing(false);
            if (message.equals("USER")) {

                // "NOUSER" below removes the previous adapter, so no older list stays visible
                // after a refresh that returns no users.
                setAdapter();
            } else if (message.equals("NOUSER")) {
                ((StickyListHeadersListView) findViewById(R.id.activity_stickylistheaders_listview)).setAdapter(null);
            } else if (message.equals("ELSE")) {
                // "ELSE", "ERROR" and any unrecognized code all build the same warning dialog with
                // message1 as its text; only the branch taken differs.
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(message1)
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
            } else if (message.equals("ERROR")) {
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(message1)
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
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(message1)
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
     * The isShowing checks make both helpers safe to call repeatedly, so overlapping loads or
     * callbacks never show or dismiss the dialog twice.
     */
    private void showDialog() {
        if (!pDialog.isShowing()) {
            pDialog.show();
        }
    }

    private void hideDialog() {
        if (pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }

    /**
     * Builds a new adapter chain on every call and installs it in the sticky list, replacing
     * whatever the list held before.
     */
    public void setAdapter() {
        try {
            StickyListHeadersListView stickyList = (StickyListHeadersListView) findViewById(R.id.activity_stickylistheaders_listview);
            // Sets the shared static flag, so later loadUser calls from onCreate or onRestart show
            // the progress dialog.
            AppConfig.SHOW_DIALOG = true;

            // The same Constant.DOWN_ACTIVE mode is used for both the active and the inactive
            // role.
            adapterSocial = new DownActiveInListAdapter(this, Constant.DOWN_ACTIVE  , null);

            // The listener is empty, so tapping a row does nothing.
            stickyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                }
            });

            SEARCH_FIELD = (EditText) findViewById(R.id.search_field);
            SEARCH_FIELD.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // filter your list from your input
                    adapterSocial.filter(SEARCH_FIELD.getText().toString().toLowerCase(Locale.getDefault()));
                }
            });


            // adapterSocial feeds the fade-in adapter, which the decorator wraps to add
            // sticky-header support; the wrapper gives the decorator access to the list so it can
            // animate its rows.
            ANIMATION_ADAPTER = new AlphaInAnimationAdapter(adapterSocial);

            StickyListHeadersAdapterDecorator stickyListHeadersAdapterDecorator = new StickyListHeadersAdapterDecorator(ANIMATION_ADAPTER);
            stickyListHeadersAdapterDecorator.setListViewWrapper(new StickyListHeadersListViewWrapper(stickyList));

            // Both animators wait 500 ms before the first rows start to appear.
            ANIMATION_ADAPTER.getViewAnimator().setInitialDelayMillis(500);
            stickyListHeadersAdapterDecorator.getViewAnimator().setInitialDelayMillis(500);

            // Setting the decorator on the list is what makes the new rows visible.
            stickyList.setAdapter(stickyListHeadersAdapterDecorator);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }
}
