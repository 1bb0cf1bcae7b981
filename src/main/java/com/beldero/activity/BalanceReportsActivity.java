/*
 * Shows the user's balance and a grid of report shortcuts, choosing the shortcuts from the
 * session's user role and offers setting. onCreate fills the balance text from the session, builds
 * the grid through MenuItem and getMenuList, and starts a background offers request. Tapping a
 * grid cell maps its menu id to a screen or to the offers popup. The refresh button runs
 * GetBalance, which shows a blocking progress dialog until the request reports back through
 * onStatus; onStatus hides the dialog and then redraws the balance, returns to login or shows the
 * message in a warning dialog. All fields are set in onCreate, and the later methods depend on
 * them.
 */
package com.beldero.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import com.beldero.R;
import com.beldero.adapter.MenuItemAdapter;
import com.beldero.appsession.SessionManager;
import com.beldero.config.AppConfig;
import com.beldero.config.CommonsObjects;
import com.beldero.fancydialog.Animation;
import com.beldero.fancydialog.FancyAlertDialogListener;
import com.beldero.fancydialog.FancyAlertDialogs;
import com.beldero.fancydialog.Icon;
import com.beldero.listener.RequestListener;
import com.beldero.model.MenuTabBean;
import com.beldero.requestmanager.GetBalanceRequest;
import com.beldero.requestmanager.OffersRequest;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own click listener for the refresh button and as the RequestListener handed to the
 * balance request.
 */
public class BalanceReportsActivity extends AppCompatActivity implements  View.OnClickListener , RequestListener {

    public SessionManager session;
    /**
     * Holds this activity itself, which is why the (Activity) casts in the click and status
     * handlers succeed.
     */
    public Context CONTEXT;

    public GridView gridviewmenu;
    public MenuItemAdapter adapter;
    /**
     * Points at this activity and is passed to GetBalanceRequest, so balance results come back
     * through onStatus.
     */
    public RequestListener requestListener;
    public TextView balance;
    public static final String TAG = "BalanceReportsActivity";
    /**
     * Progress dialog for a pending balance refresh; showDialog and hideDialog check its state
     * before acting.
     */
    public ProgressDialog pDialog;

    static {
        // Lets AppCompat inflate vector drawables referenced from resources on platform versions
        // without native vector support. It runs once when the class loads, before any instance is
        // created.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_balreports);

        // An exception anywhere below is only printed, and every step after the failing one is
        // skipped, so a failure before MenuItem leaves the grid empty.
        try
        {
            CONTEXT = BalanceReportsActivity.this;
            requestListener = this;
            session = new SessionManager(CONTEXT);
            pDialog = new ProgressDialog(CONTEXT);
            // Because it is not cancelable, back presses and outside taps can't close it; only
            // hideDialog dismisses it.
            pDialog.setCancelable(false);

            TextView title = findViewById(R.id.text);
            title.setText(CONTEXT.getResources().getText(R.string.title_nav_bal_rep));

            findViewById(R.id.menu_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });


            balance = findViewById(R.id.balance);
            // The balance comes from the session, not the network. The Double round trip formats a
            // stored 150 as 150.0 after the rupee sign.
            balance.setText(AppConfig.RUPEE_SIGN + Double.valueOf(session.getUSER_BALANCE()).toString());

            gridviewmenu = findViewById(R.id.gridviewmenu);
            // Must run after gridviewmenu is looked up, because MenuItem attaches the adapter to
            // it.
            MenuItem();
            findViewById(R.id.btn_refresh).setOnClickListener(this);
            // The four listed roles always see the hide view. Other roles see it unless their
            // login response names gateway as the default payment mode. All comparisons are exact
            // and case-sensitive.
            if(session.getUSER_ROLE().equals("Dealer") ||  session.getUSER_ROLE().equals("MDealer") ||  session.getUSER_ROLE().equals("SDealer") || session.getUSER_ROLE().equals("Franchise")) {
                findViewById(R.id.hide).setVisibility(View.VISIBLE);
            }
            else
            {

              // For example, a mode of gateway hides the view, while any other value, including
              // Gateway with a capital letter, shows it.
              if(session.LOGIN_RESPONSE().getDefaultpaymentmode().equals("gateway"))
                  findViewById(R.id.hide).setVisibility(View.GONE);
              else
                  findViewById(R.id.hide).setVisibility(View.VISIBLE);
            }
            // Fetches offer data in the background each time the screen is created, without a
            // progress dialog.
            userOffers();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        try {


            // Only the refresh button uses this listener; the back arrow has its own anonymous
            // listener.
            if (v.getId() == R.id.btn_refresh) {

                GetBalance();
            }
        }
        catch (Exception e)
        {
            // Logs the tag and the exception to Crashlytics so the failure is reported and the
            // screen stays open.
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);

            e.printStackTrace();
        }
    }

    /**
     * Builds a new list on every call from the current role and offers flag. The grid shows
     * entries in insertion order, not id order. The fourth argument is "true" exactly for entries
     * whose icon comes from res/raw.
     */
    public List<MenuTabBean> getMenuList() {
        List<MenuTabBean> mitems = new ArrayList<>();

        try {

            // These roles get ids 1, 2, 3, 8, 9, 10, 4, 7, 6 and 11 in that order, which is ten
            // entries, or nine when offers are off.
            if(session.getUSER_ROLE().equals("Dealer") ||  session.getUSER_ROLE().equals("MDealer") ||  session.getUSER_ROLE().equals("SDealer") || session.getUSER_ROLE().equals("Franchise")) {

                mitems.add(new MenuTabBean(1, R.drawable.dir_rep_find, getResources().getString(R.string.title_detailed),"false"));
                mitems.add(new MenuTabBean(2, R.raw.survey_report, getResources().getString(R.string.title_searchany) ,"true"));
                mitems.add(new MenuTabBean(3, R.raw.business_report, getResources().getString(R.string.title_all_trans_reports),"true"));
                mitems.add(new MenuTabBean(8, R.drawable.dir_rep_history, getResources().getString(R.string.title_fund_rec),"false"));
                mitems.add(new MenuTabBean(9, R.drawable.dir_fund_transfer, getResources().getString(R.string.fund_transfer),"false"));
                mitems.add(new MenuTabBean(10, R.drawable.dir_bal_user_summ, getResources().getString(R.string.title_user_summary),"false"));
                mitems.add(new MenuTabBean(4, R.raw.cashback, getResources().getString(R.string.title_cashback),"true"));
                mitems.add(new MenuTabBean(7, R.drawable.dir_rep_hand, getResources().getString(R.string.title_hold),"false"));
                // The offers entry is added only when the stored flag is exactly the string true.
                if(session.getPrefEnableOffers().equals("true"))
                    mitems.add(new MenuTabBean(6, R.raw.rupee_wallet, getResources().getString(R.string.title_incentives),"true"));
                mitems.add(new MenuTabBean(11, R.drawable.dir_downline_trans, getResources().getString(R.string.R_DOWNLINE_HISTORY),"false"));


            }
            else
            {



                // Other roles get ids 2, 3, 4, 5, 6 and 7, and lose 6 when offers are off. Id 7
                // opens the same screen as for the listed roles but uses a raw icon here.
                mitems.add(new MenuTabBean(2, R.raw.survey_report, getResources().getString(R.string.title_searchany) ,"true"));
                mitems.add(new MenuTabBean(3, R.raw.business_report, getResources().getString(R.string.title_all_trans_reports),"true"));
                mitems.add(new MenuTabBean(4, R.raw.cashback, getResources().getString(R.string.title_cashback),"true"));
                mitems.add(new MenuTabBean(5, R.raw.payment_report, getResources().getString(R.string.title_payment_hist),"true"));
                if(session.getPrefEnableOffers().equals("true"))
                    mitems.add(new MenuTabBean(6, R.raw.rupee_wallet, getResources().getString(R.string.title_incentives),"true"));
                mitems.add(new MenuTabBean(7, R.raw.analysis_report, getResources().getString(R.string.title_hold),"true"));



            }





        }
        catch (Exception e)
        {
            // On failure, the entries added so far are still returned, so the grid can show a
            // partial menu.
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);

        }

        return mitems;
    }


    private void MenuItem() {

        try {

            // getMenuList runs twice here, so the emptiness check and the adapter each get their
            // own freshly built list. An empty list leaves the grid with no adapter and no click
            // listener.
            if (!getMenuList().isEmpty()) {
                adapter = new MenuItemAdapter(CONTEXT, getMenuList(), "");
                gridviewmenu.setAdapter(adapter);
                gridviewmenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        // The row is picked by position in the items the grid shows, which stay
                        // as built even when the offers preference flips after the screen opened.
                        int selectedId = adapter.OP_LIST.get(position).getId();


                        // Each branch starts its own screen and transition. An id with no branch
                        // does nothing.
                        Intent intent;



                        // For example, for one of the listed roles with offers on, position 8
                        // holds id 6 and opens the offers popup. With offers off, the same
                        // position holds id 11 and opens DownActivity.
                        if (selectedId == 1) {


                            // Ids 1 and 2 slide in from the right; every other screen uses the
                            // abc_anim_android_rl transition.
                            startActivity(new Intent(CONTEXT, TodayReportActivity.class));
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

                        }
                        else if (selectedId == 2) {


                            startActivity(new Intent(CONTEXT, TransactionActivity.class));
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

                        }

                        else if (selectedId == 3) {

                            intent = new Intent(CONTEXT, HistoryActivity.class);
                            startActivity(intent);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);

                        }

                        else if (selectedId == 4) {

                            startActivity(new Intent(CONTEXT, CashBackActivity.class));
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);

                        }
                        else if (selectedId == 5) {

                            // Ids 5 and 8 open the same screen with type "0" and differ only in
                            // the title extra: a string resource here, an AppConfig constant for
                            // id 8.
                            intent = new Intent(CONTEXT, FundReceivedActivity.class);

                            intent.putExtra(session.PARAM_TYPE(), "0");
                            intent.putExtra(session.PARAM_TITLE(),getString(R.string.title_payment_hist));
                            startActivity(intent);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);

                        }
                        else if (selectedId == 6) {



                            // Shows whatever title and content the session holds at this moment.
                            // It does not wait for the request started by userOffers.
                            OffersDialog();


                        }
                        else if (selectedId == 7) {


                            // Id 7 leads here for every role, whichever icon the grid shows for
                            // it.
                            startActivity(new Intent(CONTEXT, QRechargeActivity.class));
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);

                        }
                        else if (selectedId == 8) {

                            intent = new Intent(CONTEXT, FundReceivedActivity.class);
                            intent.putExtra(session.PARAM_TYPE(), "0");
                            intent.putExtra(session.PARAM_TITLE(),AppConfig.MORE_FUND_RECEIVED_STATEMENT);

                            startActivity(intent);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);


                        }
                        else if (selectedId == 9) {

                            intent = new Intent(CONTEXT, FundTransferActivity.class);
                            intent.putExtra(session.PARAM_TYPE(), "0");
                            intent.putExtra(session.PARAM_TITLE(),AppConfig.MORE_FUND_TRANSFER_STATEMENT);
                            startActivity(intent);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);

                        }
                        else if (selectedId == 10) {

                            intent = new Intent(CONTEXT, UserSummaryActivity.class);
                            startActivity(intent);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);

                        }
                        else if (selectedId == 11) {

                            intent = new Intent(CONTEXT, DownActivity.class);
                            startActivity(intent);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);

                        }


                    }
                });
            }

        }
        catch (Exception e)
        {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);

        }


    }




    /**
     * Posts the API token and format to the balance endpoint. The URL is built by plain
     * concatenation of the domain, the version segment and the path, so any separators must
     * already be in those values. The answer arrives later in onStatus.
     */
    public final void GetBalance() {

        try {
            // When the check fails, no request is sent and the progress dialog is never shown, so
            // nothing is left open.
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {
                pDialog.setMessage(getResources().getString(R.string.please_wait));
                // Shown before the request is sent, so that hideDialog in onStatus finds it open
                // even if the reply comes back fast.
                showDialog();

                Map<String, String> params = new HashMap<>();
                params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());

                GetBalanceRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getDomain() + session.getV5() + AppConfig.GETBALANCE_URL, params);



            } else {
                // Only a warning: both button handlers are empty, so the user has to tap refresh
                // again.
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(CONTEXT.getResources().getString(R.string.oops))
                        .setMessage(CONTEXT.getResources().getString(R.string.no_internet_connection))
                        .setNegativeBtnText(CONTEXT.getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(CONTEXT.getResources().getString(R.string.ok))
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
        }
        catch (Exception e)
        {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);

            e.printStackTrace();
        }


    }

    /**
     * Uses the same parameters and URL pattern as GetBalance, but with the offers path taken from
     * the session.
     */
    public final void userOffers() {

        try {
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {


                Map<String, String> params = new HashMap<>();
                params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());

                // Passes null as the listener instead of this activity, and shows no progress
                // dialog for this request.
                OffersRequest.getInstance(CONTEXT).serverRequest(null, session.getDomain() + session.getV5() + session.OFFERDATA_URL(), params);



            } else {
                // Same no-network warning as in GetBalance, so opening this screen offline shows
                // it right away.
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

        }


        catch (Exception e)
        {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);


            e.printStackTrace();
        }


    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onStatus(String status, String message) {

        try {
            hideDialog();
            if (status.equals("SUCCESS"))
            {
                // Reads the balance from the session again instead of parsing the message, and
                // formats it the same way as in onCreate.
                balance.setText(AppConfig.RUPEE_SIGN + Double.valueOf(session.getUSER_BALANCE()).toString());

            }
            else if (status.equals("LOGINOTP"))
            {
                // LOGINOTP and FAILED are handled the same way: open login and finish this screen.
                startActivity(new Intent(CONTEXT, LoginActivity.class));
                ((Activity) CONTEXT).finish();
                ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            }
            else if(status.equals("FAILED"))
            {
                startActivity(new Intent(CONTEXT, LoginActivity.class));
                ((Activity) CONTEXT).finish();
                ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

            }

            else if(status.equals("ERROR"))
            {
                // ERROR and any unrecognised status both show the message text in an identical
                // warning dialog.
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(CONTEXT.getResources().getString(R.string.oops))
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
            else
            {
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(CONTEXT.getResources().getString(R.string.oops))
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
        }
        catch (Exception e) {

            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);

            e.printStackTrace();
        }


    }



    private void showDialog() {
        // The check means repeated refresh taps don't call show on a dialog that is already
        // visible.
        if (!pDialog.isShowing())
            pDialog.show();
    }

    private void hideDialog() {
        // Dismisses only when the dialog is visible, so a status that arrives with no dialog open
        // does nothing here.
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Calls finish after the default back handling so this screen is closed.
        finish();
    }


    /**
     * Builds a new title-less popup on each call. The title and the HTML body come from session
     * preferences.
     */
    public final void OffersDialog() {

        try
        {
            final Dialog dialog = new Dialog(CONTEXT);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Makes the window background transparent so only the offers layout's own drawing
            // shows.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setContentView(R.layout.offers);

            TextView title= dialog.findViewById(R.id.title);
            title.setText(session.getPrefTitle());
            WebView wv = (WebView) dialog.findViewById(R.id.content);
            // Initial scale 1 together with a wide viewport starts the page zoomed out to its full
            // width. Built-in zoom controls let the user enlarge it.
            wv.setInitialScale(1);
            wv.getSettings().setUseWideViewPort(true);
            wv.setScrollbarFadingEnabled(true);
            wv.setVerticalScrollBarEnabled(true);
            wv.setHorizontalScrollBarEnabled(true);
            wv.getSettings().setBuiltInZoomControls(true);
            // With a null base URL, the page loads against about:blank, so relative links and
            // image paths in the stored HTML have nothing to resolve against.
            wv.loadDataWithBaseURL(null, session.getPrefContent(), "text/html", "utf-8", null);


            dialog.show();
        }
        catch (Exception e)
        {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);

            e.printStackTrace();
        }
    }
}
