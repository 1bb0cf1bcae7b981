/*
 * Looks up transactions for a search term typed by the user, fetches them from the server and
 * lists them with a local text filter. onCreate wires the views and click handlers. The
 * search_btn1 click runs validateNumber and then loadTrans, which shows a progress dialog and
 * hands a parameter map built from SessionManager to TransactionListRequest, with this activity as
 * its RequestListener. onStatus, the callback this activity supplies, hides the dialog and then
 * either builds the list from Constant.TRANS or shows a warning. The search_btn and search_x
 * buttons only show or hide the filter bar, whose text narrows whatever adapterSocial currently
 * holds.
 */
package com.beldero.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldero.R;
import com.beldero.adapter.TransactionAdapter;
import com.beldero.appsession.SessionManager;
import com.beldero.config.AppConfig;
import com.beldero.config.CommonsObjects;
import com.beldero.fancydialog.Animation;
import com.beldero.fancydialog.FancyAlertDialogListener;
import com.beldero.fancydialog.FancyAlertDialogs;
import com.beldero.fancydialog.Icon;
import com.beldero.listener.RecyclerTouchListener;
import com.beldero.listener.RequestListener;
import com.beldero.requestmanager.TransactionListRequest;
import com.beldero.utils.Constant;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Transaction History Activity
 **/

public class TransactionActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {
    /**
     * Single progress dialog shared by the request flow: loadTrans shows it just before sending
     * and onStatus hides it first thing, whatever the status.
     */
    public ProgressDialog pDialog;
    public static final String TAG = "TransactionActivity";
    /**
     * SEARCH_FIELD filters the already loaded list on the device, while search_trans holds the
     * term that loadTrans sends to the server.
     */
    public EditText inputDate1, inputDate2, SEARCH_FIELD, search_trans;
    public int yyyy, mm, dd;
    public Context CONTEXT;
    public static long BACK_PRESS;
    public Intent intent;
    public TextInputLayout inputLayoutDate1, inputLayoutDate2;
    public CoordinatorLayout coordinatorLayout;
    public Snackbar snackbar;
    public Toolbar toolbar;
    public DatePicker picker;
    public LinearLayout SEARCH_BAR;
    /**
     * Set to this activity in onCreate and passed to TransactionListRequest, so the result arrives
     * through onStatus.
     */
    public RequestListener requestListener;

    /**
     * Replaced by a new adapter on every successful load; the filter watcher reads this field when
     * it fires, so filtering always applies to the newest adapter.
     */
    public TransactionAdapter adapterSocial;
    public Calendar calendar;
    public SimpleDateFormat dateFormatter;
    /**
     * Supplies the API token, the request parameter keys and the parts of the request URL.
     */
    public SessionManager session;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard closed when the screen opens, so it does not pop up over the
        // empty list.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_transaction);
        CONTEXT = TransactionActivity.this;
        requestListener = TransactionActivity.this;
        session = new SessionManager(CONTEXT);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinator);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.title_searchany));
        setSupportActionBar(toolbar);

        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.abc_ic_ab_back_mtrl_am_alpha));

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard again before leaving, then uses the normal back behaviour.
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                onBackPressed();
            }
        });
        findViewById(R.id.search_btn).setOnClickListener(this);
        findViewById(R.id.search_x).setOnClickListener(this);
        SEARCH_BAR = (LinearLayout) findViewById(R.id.search_bar);
        SEARCH_FIELD = (EditText) findViewById(R.id.search_field);
        search_trans = findViewById(R.id.search_trans);
        // Made non-cancelable so the user cannot dismiss it while a request is pending; in this
        // class only hideDialog closes it.
        pDialog = new ProgressDialog(this);
        pDialog.setCancelable(false);

        findViewById(R.id.search_btn1).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        try {
            // Dispatches on the clicked view's id; the outer catch records any failure that
            // escapes a branch, so a click never throws out of this method.
            switch (v.getId()) {
                case R.id.search_btn1:
                    try {
                        // On failure validateNumber has already shown its own warning, so this
                        // branch just skips the request.
                        if (validateNumber()) {
                            loadTrans(search_trans.getText().toString().trim());
                            // Cleared only after loadTrans has read the text, leaving the field
                            // empty for the next search.
                            search_trans.setText("");
                            InputMethodManager inputManager = (InputMethodManager)
                                    getSystemService(Context.INPUT_METHOD_SERVICE);
                            // If no view has focus, getCurrentFocus returns null and the resulting
                            // exception goes to the catch below; the request has already been sent
                            // at that point.
                            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                        // Runs whether or not validation passed, so the keyboard stays hidden
                        // either way.
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

                    } catch (Exception e) {
                        // Nested try so that a failure while clearing the field or logging the
                        // first error is recorded too, instead of escaping to the outer handler.
                        try {
                            search_trans.setText("");
                            FirebaseCrashlytics.getInstance().log(TAG);
                            FirebaseCrashlytics.getInstance().recordException(e);
                            e.printStackTrace();
                        } catch (Exception e2) {
                            FirebaseCrashlytics.getInstance().log(TAG);
                            FirebaseCrashlytics.getInstance().recordException(e2);
                            e2.printStackTrace();
                        }
                    }
                    break;
                case R.id.search_btn:
                    // Only reveals the bar; typing in it filters anything only after setAdapter
                    // has attached its watcher.
                    SEARCH_BAR.setVisibility(View.VISIBLE);
                    break;

                case R.id.search_x:
                    SEARCH_BAR.setVisibility(View.GONE);
                    // A failure here is ignored so the window mode and field reset below still
                    // run.
                    try {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(SEARCH_BAR.getWindowToken(), 0);
                    } catch (Exception e) {
                    }
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    // If setAdapter has attached its watcher, clearing the field fires
                    // afterTextChanged, which passes an empty string to adapterSocial.filter.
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
     * Accepts any text whose trimmed length is at least one, for example " 98 " passes while "   "
     * trims to "" and fails; an exception also yields false.
     */
    private boolean validateNumber() {
        try {
            if (search_trans.getText().toString().trim().length() < 1) {
                // Warning shown for an empty term; both button listeners are empty, so pressing
                // either does nothing beyond what the dialog class itself does.
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(getString(R.string.enter_trans_search))
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP).isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(
                                CONTEXT, R.drawable.ic_warning_black_24dp), Icon.Visible)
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

                // Stops the caller from sending a request with an empty term.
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

    /**
     * Takes the term already trimmed by onClick and sends it as the mobile number parameter.
     */
    public final void loadTrans(String mobileNO) {
        try {
            // With no connection no request is made and no progress dialog appears; only the
            // no-internet warning in the else branch is shown.
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {
                pDialog.setMessage(getResources().getString(R.string.please_wait));
                showDialog();
                // Each key comes from SessionManager: one maps to the stored API token, one to the
                // search term and one to the response format value.
                Map<String, String> map = new HashMap<>();
                map.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                map.put(session.PARAM_MOBILE_NUMBER(), mobileNO);
                map.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
                // The endpoint is built by joining domain, the V5 segment and the transaction
                // path, in that order and with no separator added here.
                TransactionListRequest.getInstance(CONTEXT).serverRequest(requestListener,
                        session.getDomain() + session.getV5()
                                + session.TRANSACTION_URL(), map);
            } else {
                //     Show Message
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(getString(R.string.no_internet_connection))
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP).isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(
                                CONTEXT, R.drawable.ic_warning_black_24dp), Icon.Visible)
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
     * Hides the progress dialog before reading status, so it is closed even when status is null
     * and equals throws into the catch.
     */
    @Override
    public void onStatus(String status, String message) {
        try {
            hideDialog();
            // "TRANS" is the only status that builds the list; "ELSE", "ERROR" and any other value
            // show the same warning with the server's message.
            if (status.equals("TRANS")) {
                setAdapter();
            } else if (status.equals("ELSE")) {
                // Same warning layout as the other failure branches; only the message text comes
                // from the caller.
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(message)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP).isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(
                                CONTEXT, R.drawable.ic_warning_black_24dp), Icon.Visible)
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
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(message)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP).isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(
                                CONTEXT, R.drawable.ic_warning_black_24dp), Icon.Visible)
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
                // Catches any status not matched above, so an unexpected value still reports its
                // message.
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(message)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP).isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(
                                CONTEXT, R.drawable.ic_warning_black_24dp), Icon.Visible)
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
     * The isShowing guard lets loadTrans run again while a dialog is up without calling show
     * twice.
     */
    private void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    /**
     * The guard makes a second onStatus call, or one with no dialog shown, a no-op.
     */
    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    public void setAdapter() {
        try {
            // Sets the shared AppConfig flag before the list is rebuilt; its effect lies outside
            // this class.
            AppConfig.SHOW_DIALOG = true;
            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.activity_listview);
            // The list comes from the static Constant.TRANS, not from the message passed to
            // onStatus.
            adapterSocial = new TransactionAdapter(CONTEXT, Constant.TRANS);
            // Declares that item changes do not change the RecyclerView's own size, letting it
            // skip re-measuring on updates.
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(CONTEXT));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(adapterSocial);
            // Both click handlers are empty, so tapping or long-pressing a row triggers nothing in
            // this class.
            recyclerView.addOnItemTouchListener(new RecyclerTouchListener(CONTEXT, recyclerView, new RecyclerTouchListener.ClickListener() {
                @Override
                public void onClick(View view, final int position) {

                }

                @Override
                public void onLongClick(View view, int position) {
                }
            }));

            // Re-reads the same view already stored in onCreate; each call of setAdapter attaches
            // one more watcher to it.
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
                    // Lowercases the whole field with the default locale on every edit, for
                    // example "ABC" becomes "abc", and hands it to the newest adapter's filter.
                    String text = SEARCH_FIELD.getText().toString().toLowerCase(Locale.getDefault());
                    adapterSocial.filter(text);
                }
            });
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

}
