/*
 * Shows the user's bank list in a sticky-header list, with pull-to-refresh and a search bar that
 * filters it. loadBank checks connectivity, shows a blocking progress dialog and sends the request
 * through BankListRequest, with this activity as the listener. The result comes back through
 * onStatus, which hides the progress and spinner, then either rebuilds the list with setAdapter or
 * shows a warning dialog. setAdapter always reads the shared Constant.BANK collection, so the list
 * shows whatever that collection holds when the status arrives. The search buttons and the text
 * watcher work on the adapter that setAdapter built most recently.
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.beldero.R;
import com.beldero.adapter.BankAdapter;
import com.beldero.appsession.SessionManager;
import com.beldero.config.AppConfig;
import com.beldero.config.CommonsObjects;
import com.beldero.fancydialog.Animation;
import com.beldero.fancydialog.FancyAlertDialogListener;
import com.beldero.fancydialog.FancyAlertDialogs;
import com.beldero.fancydialog.Icon;
import com.beldero.listener.RequestListener;
import com.beldero.requestmanager.BankListRequest;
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

public class BankDetailsActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {
    public static final String TAG = "BankDetailsActivity";
    public static long BACK_PRESS;

    static {
        // Runs once when the class loads, before any instance exists, so vector drawables
        // referenced from resources can be inflated through the compat library on this screen.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public Snackbar snackbar;
    public RequestListener requestListener;
    public Context CONTEXT;
    public ProgressDialog pDialog;
    public CoordinatorLayout coordinatorLayout;
    public SessionManager session;
    public SwipeRefreshLayout swipeRefreshLayout;
    public Toolbar toolbar;
    public LinearLayout SEARCH_BAR;
    public EditText SEARCH_FIELD;

    public AlphaInAnimationAdapter ANIMATION_ADAPTER;

    public BankAdapter adapterSocial;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard closed when the screen opens, even though the layout contains the
        // search EditText.
        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_bank);
        CONTEXT = BankDetailsActivity.this;
        // This reference is handed to BankListRequest, so the server result is delivered back to
        // onStatus on this activity.
        requestListener = this;
        session = new SessionManager(getApplicationContext());

        coordinatorLayout = findViewById(R.id.coordinator);

        // The view id is spelled this way in the layout and must match it exactly.
        swipeRefreshLayout = findViewById(R.id.swirefersh);
        swipeRefreshLayout.setColorSchemeResources(R.color.swipe_orange, R.color.swipe_green,
                R.color.swipe_blue);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.your_banks));
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // What to do on back clicked
                onBackPressed();
            }
        });

        findViewById(R.id.search_btn).setOnClickListener(this);

        findViewById(R.id.search_x).setOnClickListener(this);

        SEARCH_BAR = findViewById(R.id.search_bar);
        SEARCH_FIELD = findViewById(R.id.search_field);

        // The dialog cannot be cancelled, so the user stays blocked until onStatus calls
        // hideDialog.
        pDialog = new ProgressDialog(this);
        pDialog.setCancelable(false);

        // The first load starts before the refresh listener is attached, so opening the screen
        // fetches data without a swipe.
        loadBank();

        try {
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    loadBank();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);

        }
    }

    @Override
    public void onClick(View view) {
        try {
            // Both search controls are routed here by view id. search_btn only reveals the bar,
            // and search_x undoes it.
            if (view.getId() == R.id.search_btn) {

                SEARCH_BAR.setVisibility(View.VISIBLE);

            } else if (view.getId() == R.id.search_x) {

                SEARCH_BAR.setVisibility(View.GONE);
                try {
                    // Hiding the keyboard is best effort. A failure here is swallowed, so the bar
                    // is still hidden and the field is still cleared.
                    InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(SEARCH_BAR.getWindowToken(), 0);
                } catch (Exception ignored) {
                }

                this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                // Clearing the text fires the watcher that setAdapter registered, so the adapter
                // is filtered with an empty query. Before setAdapter has run, no watcher exists
                // and nothing is filtered.
                SEARCH_FIELD.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);

        }
    }

    private void loadBank() {
        try {
            // When offline, no request is sent and the progress dialog is never shown. Only the
            // swipe spinner is stopped, and a warning dialog with no-op buttons appears.
            if (CommonsObjects.networkCheck.checkNow(getApplicationContext())) {
                pDialog.setMessage(getResources().getString(R.string.please_wait));
                showDialog();
                Map<String, String> params = new HashMap<String, String>();
                // Each request carries two entries, the user's API token and the response-format
                // value, under key names supplied by the session.
                params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());

                // The endpoint is built as domain + version path + bank path. The result arrives
                // asynchronously in onStatus, not as a return value.
                BankListRequest.getInstance(getApplicationContext()).serverRequest(requestListener, session.getDomain() + session.getV5() + session.BANK_URL(), params);
            } else {
                // A pull-to-refresh may have started the spinner, so it must be stopped here, or
                // it keeps spinning with no request outstanding.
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
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);

        }
    }

    @Override
    public void onStatus(String code, String message) {
        try {
            hideDialog();
            swipeRefreshLayout.setRefreshing(false);
            if (code.equals("BANK")) {
                setAdapter();
            } else if (code.equals("ELSE")) {
                Toast.makeText(CONTEXT, message, Toast.LENGTH_LONG).show();
                setAdapter();
            } else if (code.equals("ERROR")) {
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
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);

        }
    }


    /**
     * The isShowing check stops a second show call when a refresh starts while the dialog is
     * already up.
     */
    private void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    /**
     * Guarded the same way, so an unrequested status callback does not try to dismiss a dialog
     * that is not showing.
     */
    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    /**
     * Rebuilds the whole adapter chain from the current Constant.BANK on every successful status,
     * so a refresh replaces the list instead of appending to it.
     */
    public void setAdapter() {
        try {

            StickyListHeadersListView stickyList = findViewById(R.id.activity_stickylistheaders_listview);

            // With zero banks, the list background becomes the no-records drawable and the search
            // button is hidden, since there is nothing to filter. With one or more banks, the
            // background is white and search is offered.
            if (Constant.BANK.size() > 0) {
                stickyList.setBackgroundResource(R.color.white);
                findViewById(R.id.search_btn).setVisibility(View.VISIBLE);
            } else {
                stickyList.setBackgroundResource(R.drawable.no_records);
                findViewById(R.id.search_btn).setVisibility(View.GONE);
            }

            adapterSocial = new BankAdapter(BankDetailsActivity.this, Constant.BANK);

            stickyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> arg0, View arg1,
                                        int position, long blogSpotId) {

                }
            });

            // The watcher reads the adapterSocial field at the moment the text changes, so it
            // always filters the adapter that was built most recently.
            SEARCH_FIELD.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The query is lower-cased with the device locale before filtering. For
                    // example, typing "HDFC" passes "hdfc" to the adapter.
                    adapterSocial.filter(SEARCH_FIELD.getText().toString().toLowerCase(Locale.getDefault()));
                }
            });

            // BankAdapter is wrapped in a fade-in animation adapter, which is then wrapped in the
            // sticky-header decorator. The decorator needs the list wrapper so its animator knows
            // which list view it animates.
            ANIMATION_ADAPTER = new AlphaInAnimationAdapter(adapterSocial);

            StickyListHeadersAdapterDecorator stickyListHeadersAdapterDecorator = new StickyListHeadersAdapterDecorator(ANIMATION_ADAPTER);
            stickyListHeadersAdapterDecorator.setListViewWrapper(new StickyListHeadersListViewWrapper(stickyList));
            // Both animators get the same 500 ms initial delay, so the rows and the headers start
            // fading in together.
            ANIMATION_ADAPTER.getViewAnimator().setInitialDelayMillis(500);
            stickyListHeadersAdapterDecorator.getViewAnimator().setInitialDelayMillis(500);

            stickyList.setAdapter(stickyListHeadersAdapterDecorator);

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);

        }
    }

    @Override
    public void onBackPressed() {
        // finish is called after the default back handling to make sure this screen is closed.
        super.onBackPressed();
        finish();
    }
}
