/*
 * Shows a grid of ways to add money and opens the matching payment screen when a cell is tapped.
 * In onCreate the grid is first built from values the session already holds. A gateway-settings
 * request is then sent with this activity as its listener, and onStatus rebuilds the grid when it
 * reports "SETPG". Each entry carries a numeric id and a label: getMenuList decides which entries
 * appear and in what order, and the click handler in MenuItem maps the id to a target activity.
 * Any other status, or no network, shows a warning dialog instead.
 */
package com.beldero.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import com.beldero.R;
import com.beldero.adapter.MenuItemDescAdapter;
import com.beldero.appsession.SessionManager;
import com.beldero.config.AppConfig;
import com.beldero.config.CommonsObjects;
import com.beldero.fancydialog.Animation;
import com.beldero.fancydialog.FancyAlertDialogListener;
import com.beldero.fancydialog.FancyAlertDialogs;
import com.beldero.fancydialog.Icon;
import com.beldero.listener.RequestListener;
import com.beldero.model.MenuTabBean;
import com.beldero.payu.LoadMoneyPActivity;
import com.beldero.requestmanager.GetPgSettingsRequest;
import com.beldero.usingupi.activity.CashFreePgActivity;
import com.beldero.usingupi.activity.CcavenuePgActivity;
import com.beldero.usingupi.activity.HdfcPgActivity;
import com.beldero.usingupi.activity.PhonePePgActivity;
import com.beldero.usingupi.activity.UsingUPIActivity;
import com.beldero.usingupi.activity.UsingUPIAirpayActivity;
import com.beldero.usingupi.activity.UsingUPIClareActivity;
import com.beldero.usingupi.activity.UsingUPIGatePayActivity;
import com.beldero.usingupi.activity.UsingUPIHdfcActivity;
import com.beldero.usingupi.activity.UsingUPIPayuActivity;
import com.beldero.usingupi.activity.UsingUPIPhonepeActivity;
import com.beldero.usingupi.activity.UsingUPIRazorPayActivity;
import com.beldero.usingupi.activity.WorldLinePgActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements RequestListener so it can hand itself to GetPgSettingsRequest and receive the outcome
 * in onStatus.
 */
public class AddMoneyActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {

    /**
     * Used as the Crashlytics log message whenever an exception is recorded below.
     */
    public static final String TAG = "AddMoneyActivity";
    static {
        // Turns on AppCompat's support for loading vector drawables from resources; being static,
        // it takes effect before the first onCreate inflates the layout.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Replaced on each MenuItem call that finds at least one entry; stays null while every build
     * yields an empty list.
     */
    public MenuItemDescAdapter adapter;

    /**
     * Source of every visibility flag, the user role, the gateway labels and the request
     * parameters; created in onCreate from the application context.
     */
    public SessionManager session;
    /**
     * Points to this activity and is passed to the settings request, so the reply is delivered to
     * onStatus.
     */
    public RequestListener requestListener;

    public GridView gridviewmenu;

    /**
     * Set to this activity in onCreate; the click handler casts it back to Activity to apply
     * transition animations.
     */
    public Context CONTEXT;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_diraddmoney);
        try {
            // Order matters: CONTEXT, requestListener and session must be set before MenuItem and
            // getpgsettings run, because both read them.
            CONTEXT = AddMoneyActivity.this;
            requestListener = this;
            session = new SessionManager(getApplicationContext());

            TextView text = findViewById(R.id.text);
            // The header title comes from a string resource, so the shared layout can be reused
            // with a different heading.
            text.setText(CONTEXT.getResources().getText(R.string.group_four));
            findViewById(R.id.menu_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The back arrow behaves like the system back action.
                    onBackPressed();
                }
            });

            gridviewmenu = findViewById(R.id.gridviewmenu);
            // The first build uses whatever the session already holds, so entries can show before
            // any reply; getpgsettings can then trigger a second build through onStatus.
            MenuItem();
            getpgsettings();
        } catch (Exception e) {
            // A failure anywhere above is only printed, so the activity stays open but may be
            // missing its header text or grid.
            e.printStackTrace();
        }
    }

    /**
     * Builds the visible entries in display order. Each independent check appends one MenuTabBean
     * whose id picks the target screen in MenuItem, whose drawable marks the kind of entry, and
     * whose label is read from SETTINGS_RESPONSE with a trailing line break. Example: a Dealer
     * with native UPI on and only "hdfc" allowed gets ids [1, 14]. Position 0 then opens
     * PaymentRequestActivity and position 1 opens UsingUPIHdfcActivity.
     */
    public List<MenuTabBean> getMenuList() {
        List<MenuTabBean> mListMenu = new ArrayList<>();
        try {
            // The payment request entry (id 1) appears only for these four roles; the role is
            // compared exactly, case included.
            if (session.getUSER_ROLE().equals("Dealer") || session.getUSER_ROLE().equals("MDealer") || session.getUSER_ROLE().equals("SDealer") || session.getUSER_ROLE().equals("Franchise"))
                    mListMenu.add(new MenuTabBean(1, R.drawable.dir_payment_req, getResources().getString(R.string.payment_reports) + "\n", ""));

                // Native UPI entries need the enableupinative value to be exactly "true" and the
                // provider key to pass upinativeapi. Despite the indentation, none of these ifs
                // are nested, so every check runs regardless of the ones before it.
                if (session.enableupinative().equals("true") && session.upinativeapi("airpay"))
                    mListMenu.add(new MenuTabBean(17, R.drawable.dir_upi, session.SETTINGS_RESPONSE().getAirpay() + "\n", ""));

                if (session.enableupinative().equals("true") && session.upinativeapi("hdfc"))
                    mListMenu.add(new MenuTabBean(14, R.drawable.dir_upi, session.SETTINGS_RESPONSE().getHdfc() + "\n", ""));

                if (session.enableupinative().equals("true") && session.upinativeapi("payumoney"))
                    mListMenu.add(new MenuTabBean(9, R.drawable.dir_upi, session.SETTINGS_RESPONSE().getPayumoney() + "\n", ""));

                // Gateway entries use the separate getPrefenablepg flag together with a
                // per-gateway key, and show the dir_upitrans icon rather than dir_upi.
                if (session.getPrefenablepg().equals("true") && session.upinativeapi("payumoneypg"))
                    mListMenu.add(new MenuTabBean(2, R.drawable.dir_upitrans, session.SETTINGS_RESPONSE().getPayumoneypg() + "\n", ""));

                if (session.getPrefenablepg().equals("true") && session.upinativeapi("ccavenuepg"))
                    mListMenu.add(new MenuTabBean(7, R.drawable.dir_upitrans, session.SETTINGS_RESPONSE().getCcavenuepg() + "\n", ""));

                if (session.getPrefenablepg().equals("true") && session.upinativeapi("worldlinepg"))
                    mListMenu.add(new MenuTabBean(6, R.drawable.dir_upitrans, session.SETTINGS_RESPONSE().getWorldlinepg() + "\n", ""));

                if (session.enableupinative().equals("true") && session.upinativeapi("phonepe"))
                    mListMenu.add(new MenuTabBean(15, R.drawable.dir_upi, session.SETTINGS_RESPONSE().getPhonepe() + "\n", ""));

                // Same native flag as the other UPI entries, but this one opens the Cashfree
                // screen (id 16) and uses its own icon.
                if (session.enableupinative().equals("true") && session.upinativeapi("cashfreeintent"))
                    mListMenu.add(new MenuTabBean(16, R.drawable.dir_upibhim, session.SETTINGS_RESPONSE().getCashfreeintent() + "\n", ""));

                if (session.getPrefenablepg().equals("true") && session.upinativeapi("razorpaypg"))
                    mListMenu.add(new MenuTabBean(3, R.drawable.dir_upitrans, session.SETTINGS_RESPONSE().getRazorpaypg() + "\n", ""));

                if (session.enableupinative().equals("true") && session.upinativeapi("icici"))
                    mListMenu.add(new MenuTabBean(11, R.drawable.dir_upi, session.SETTINGS_RESPONSE().getIcici() + "\n", ""));

                if (session.enableupinative().equals("true") && session.upinativeapi("clareinfotech"))
                    mListMenu.add(new MenuTabBean(13, R.drawable.dir_upi, session.SETTINGS_RESPONSE().getClareinfotech() + "\n", ""));

                if (session.enableupinative().equals("true") && session.upinativeapi("razorpay"))
                    mListMenu.add(new MenuTabBean(12, R.drawable.dir_upi, session.SETTINGS_RESPONSE().getRazorpay() + "\n", ""));

                if (session.getPrefenablepg().equals("true") && session.upinativeapi("phonepepg"))
                    mListMenu.add(new MenuTabBean(5, R.drawable.dir_upitrans,session.SETTINGS_RESPONSE().getPhonepepg() +"\n",""));

                // Id 8 opens the same Cashfree screen as id 16; only the type extra set in the
                // click handler tells them apart.
                if (session.getPrefenablepg().equals("true") && session.upinativeapi("cashfreepg"))
                    mListMenu.add(new MenuTabBean(8, R.drawable.dir_upitrans,session.SETTINGS_RESPONSE().getCashfreepg() +"\n",""));

                if (session.getPrefenablepg().equals("true") && session.upinativeapi("hdfcpg"))
                    mListMenu.add(new MenuTabBean(18, R.drawable.dir_upitrans,session.SETTINGS_RESPONSE().getHdfcpg() +"\n",""));

                if (session.enableupinative().equals("true") && session.upinativeapi("getepay"))
                    mListMenu.add(new MenuTabBean(19, R.drawable.dir_upi,session.SETTINGS_RESPONSE().getGetepay() +"\n",""));

        } catch (Exception e) {
            // An exception stops the remaining checks, but the list built so far is still
            // returned, so one failing check hides every entry after it. For example, a null role
            // throws on the first equals and yields an empty list.
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return mListMenu;
    }

    /**
     * Rebuilds the grid from a fresh getMenuList call; it runs from onCreate and again after the
     * settings reply. With an empty list nothing is set, so any adapter and click listener from an
     * earlier call stay in place.
     */
    public final void MenuItem() {
        try {
            // Final so the anonymous click listener can capture it; the adapter and the listener
            // share this one list, which keeps positions and ids aligned.
            final List<MenuTabBean> menuList = getMenuList();
            if (!menuList.isEmpty()) {
                adapter = new MenuItemDescAdapter(CONTEXT, menuList, "");
                gridviewmenu.setAdapter(adapter);
                gridviewmenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {

                        // The same list handed to the adapter is indexed by the clicked position,
                        // so the order of the checks in getMenuList decides which screen each grid
                        // cell opens.
                        int ID = menuList.get(position).getId();
                        // Ids 4 and 10 have no branch, and getMenuList never creates them. A new
                        // entry needs both an add in getMenuList and a branch here, or tapping it
                        // does nothing.
                        if (ID == 1) {
                            Intent i = new Intent(CONTEXT, PaymentRequestActivity.class);
                            startActivity(i);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);

                        } else if (ID == 11) {
                            Intent i = new Intent(CONTEXT, UsingUPIActivity.class);
                            startActivity(i);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);

                        } else if (ID == 12) {
                            Intent i = new Intent(CONTEXT, UsingUPIRazorPayActivity.class);
                            startActivity(i);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        }
                        else if (ID == 13) {
                            Intent i = new Intent(CONTEXT, UsingUPIClareActivity.class);
                            startActivity(i);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        }
                        else if (ID == 14) {
                            Intent i = new Intent(CONTEXT, UsingUPIHdfcActivity.class);
                            startActivity(i);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        }
                        else if (ID == 15) {
                            Intent i = new Intent(CONTEXT, UsingUPIPhonepeActivity.class);
                            startActivity(i);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        }
                        else if (ID == 16) {
                            Intent i = new Intent(CONTEXT, CashFreePgActivity.class);
                             // Ids 16 and 8 both open CashFreePgActivity and differ only in this
                             // AppConfig.TYPE extra: "intent" here and "pg" for id 8.
                             i.putExtra(AppConfig.TYPE, "intent");
                            // CONTEXT is this activity, so this call behaves the same as the plain
                            // startActivity used in the other branches.
                            CONTEXT.startActivity(i);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        }
                        else if (ID == 17) {
                            Intent i = new Intent(CONTEXT, UsingUPIAirpayActivity.class);
                            startActivity(i);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        }

                        else if (ID == 18) {
                            Intent i = new Intent(CONTEXT, HdfcPgActivity.class);
                            startActivity(i);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        }
                        else if (ID == 19) {
                            Intent i = new Intent(CONTEXT, UsingUPIGatePayActivity.class);
                            startActivity(i);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        }
                        else if (ID==2) {
                            // Id 2 carries the getPayumoneypg label and opens LoadMoneyPActivity
                            // from the payu package.
                            Intent i = new Intent(CONTEXT, LoadMoneyPActivity.class);
                            startActivity(i);
                            ((Activity)CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        }
                        else if (ID==3) {
                            // Id 3 carries the getRazorpaypg label; RLoadMoneyActivity needs no
                            // import because it is resolved from this same package.
                            Intent i = new Intent(CONTEXT, RLoadMoneyActivity.class);
                            startActivity(i);
                            ((Activity)CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        }

                        else if (ID==5) {
                            Intent i = new Intent(CONTEXT, PhonePePgActivity.class);
                            startActivity(i);
                            ((Activity)CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        }

                        else if (ID==6) {
                            // Id 6 carries the getWorldlinepg label, and id 7 below the
                            // getCcavenuepg label.
                            Intent i = new Intent(CONTEXT, WorldLinePgActivity.class);
                            startActivity(i);
                            ((Activity)CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        }
                        else if (ID==7) {
                            Intent i = new Intent(CONTEXT, CcavenuePgActivity.class);
                            startActivity(i);
                            ((Activity)CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        }

                        else if (ID==8) {
                            Intent i = new Intent(CONTEXT, CashFreePgActivity.class);
                            i.putExtra(AppConfig.TYPE, "pg");
                            CONTEXT.startActivity(i);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        }

                        else if (ID == 9) {
                            // Id 9 carries the getPayumoney label and opens the native UPI screen,
                            // not the gateway screen used by id 2.
                            Intent i = new Intent(CONTEXT, UsingUPIPayuActivity.class);
                            startActivity(i);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        }
                    }
                });
            }
        } catch (Exception e) {

            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Sends the gateway-settings request only when the network check passes. The API token goes
     * under the key name returned by PARAM_API, and the value from PARAM_JSONFILE goes under
     * PARAM_FORMAT. The URL joins the session domain, the V5 segment and the fixed
     * GET_PG_SETTINGS_URL path in that order. The outcome is reported through requestListener to
     * onStatus.
     */
    public final void getpgsettings() {
        try {
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {

                final Map<String, String> params = new HashMap<>();
                params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());

                GetPgSettingsRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getDomain() + session.getV5() + AppConfig.GET_PG_SETTINGS_URL, params);
            } else {
                // Offline, no request is sent and the grid keeps the entries from the
                // session-based build. The dialog is not cancellable, and both button listeners
                // are empty.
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
                        .setIcon(ContextCompat.getDrawable(CONTEXT,R.drawable.ic_warning_black_24dp), Icon.Visible)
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
            // Errors here are only logged and recorded, so the screen keeps the grid from its
            // first build.
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Handles the settings request outcome. Only the exact status "SETPG" rebuilds the grid
     * through MenuItem, which reads the session flags again. Any other status shows the given
     * message in the same non-cancellable warning dialog used for the offline case.
     */
    @Override
    public void onStatus(String status, String message) {
        try {
             // A null status throws here and is caught below, so neither a rebuild nor a dialog
             // happens.
             if (status.equals("SETPG")) {
                MenuItem();
            } else {
                // The message is shown as passed in by the request; both buttons have empty
                // listeners.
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
                        .setIcon(ContextCompat.getDrawable(CONTEXT,R.drawable.ic_warning_black_24dp), Icon.Visible)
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
            // Recorded the same way as the other handlers, keyed by TAG.
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }
}
