/*
 * Shows a commission-upgrade agreement page in a web view and charges the upgrade fee through a
 * payment gateway the user picks. onCreate posts the user id to the agreement URL and looks up the
 * fee with getOperatorPrice. The continue button opens a confirmation dialog, MoneyDialog lists
 * the gateways, and its pay button calls CheckOrderID to ask the server for an order. onStatus
 * gets every server answer through RequestListener and either opens a UPI app chooser or a gateway
 * screen, keeping ORDER_ID and CALLBACK_URL in fields. A confirmed payment, from the status poll
 * in onActivityResult or from PaymentUpdate, calls CallService, and its "UPG" answer triggers
 * verifylogin and a dialog that closes the screen.
 */
package com.beldero.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldero.R;
import com.beldero.adapter.GatewayAdapter;
import com.beldero.appsession.SessionManager;
import com.beldero.config.AppConfig;
import com.beldero.config.CommonsObjects;
import com.beldero.fancydialog.Animation;
import com.beldero.fancydialog.FancyAlertDialogListener;
import com.beldero.fancydialog.FancyAlertDialogs;
import com.beldero.listener.AddMoneyListener;
import com.beldero.listener.RecyclerTouchListener;
import com.beldero.listener.RequestListener;
import com.beldero.model.MenuTabBean;
import com.beldero.payu.PayuPGActivity;
import com.beldero.requestmanager.ComUpgradeRequest;
import com.beldero.requestmanager.UPIOrderIDRequest;
import com.beldero.requestmanager.VerifyTokenRequest;
import com.beldero.usingupi.PaymentSession;
import com.beldero.usingupi.activity.HdfcPgLiteActivity;
import com.beldero.usingupi.activity.WebViewCcPgActivity;
import com.beldero.utils.Constant;
import com.beldero.utils.OkhttpUtil;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import im.delight.android.webview.AdvancedWebView;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import static com.beldero.fancydialog.Icon.Visible;

/**
 * The activity is its own click, request and payment-result listener. onStatus stores
 * ADDMONEY_LISTENER in the static AppConfig.ADDMONEYLISTENER before opening a card gateway screen,
 * and PaymentUpdate is the AddMoneyListener method reachable through that field.
 */
public class AgentAgreeActivity extends AppCompatActivity implements View.OnClickListener, RequestListener, AddMoneyListener {

    public SessionManager session;
    public ProgressDialog pDialog;
    public Context CONTEXT;
    /**
     * Language of the agreement page. It is replaced from the intent extras under
     * session.PARAM_TYPE(), and the value "hi" selects the agreement URL with a "-hi" suffix.
     */
    public String TYPE = "eng";
    /**
     * Points to this activity and is passed to each request class, so onStatus receives their
     * answers.
     */
    public RequestListener requestListener;
    public List<MenuTabBean> LIST;
    /**
     * Gateway key chosen in the gateway dialog. The pay button and onStatus both branch on it. It
     * keeps its last value between dialogs. The starting value "Wallet" matches no branch of the
     * pay button, so pressing pay before any pick only closes the dialog.
     */
    public String SELECT_CHECK = "Wallet";
    /**
     * State shared across the payment flow, each starting as "0". FINAL_AMT holds the fee from
     * getOperatorPrice and then the formatted amount from MoneyDialog. ORDER_ID and CALLBACK_URL
     * are set in onStatus and read by the status poll in onActivityResult. DEEPLINK is the UPI
     * link handed to the app chooser.
     */
    public String
            FINAL_AMT = "0",
            ORDER_ID = "0",
            DEEPLINK = "0",
            CALLBACK_URL = "0";

    /**
     * Same object as this activity, typed as AddMoneyListener so it can be stored in
     * AppConfig.ADDMONEYLISTENER.
     */
    public AddMoneyListener ADDMONEY_LISTENER;
    public AdvancedWebView mWebView;
    /**
     * Request code used both for the UPI app chooser and for HdfcPgLiteActivity, so
     * onActivityResult runs the same status poll for both.
     */
    public static final int REQUEST_UPI = 4400;
    /**
     * Tag sent to the Crashlytics log before each recorded exception.
     */
    public static final String TAG = AgentAgreeActivity.class.getSimpleName();

    static {
        // Lets vector drawables load from resources through the compat views. It runs once, when
        // the class loads.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_agentagree);
        // A failure anywhere in setup is printed and swallowed. The activity stays open with
        // whatever was set up before the failing step.
        try {
            // These three fields point at this activity so anonymous classes and request callbacks
            // can pass it on.
            CONTEXT = AgentAgreeActivity.this;
            requestListener = this;
            ADDMONEY_LISTENER = this;
            session = new SessionManager(getApplicationContext());
            pDialog = new ProgressDialog(this);
            // The user cannot dismiss the wait dialog. hideDialog is what closes it.
            pDialog.setCancelable(false);
            TextView textView = findViewById(R.id.text);
            textView.setText(CONTEXT.getResources().getText(R.string.agent_agreement));
            findViewById(R.id.menu_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

            try {
                // Reads the language code from the launching intent. An exception here is recorded
                // to Crashlytics and TYPE keeps its default.
                Bundle bd = getIntent().getExtras();
                if (bd != null) {
                    TYPE = (String) bd.get(session.PARAM_TYPE());
                }
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }

            mWebView = (AdvancedWebView) findViewById(R.id.cert);
            // Blocks mixed HTTP content and skips the cache, so the agreement is fetched again
            // each time the screen opens.
            mWebView.setMixedContentAllowed(false);
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            try {
                // The user id is URL-encoded and sent as a form body in a POST. For example, user
                // id 42 gives the body uid=42.
                String postData = "uid=" + URLEncoder.encode(session.LOGIN_RESPONSE().getUserid(), "UTF-8");
                // An empty agreement path leaves the web view blank. The Hindi page uses the same
                // path with "-hi" appended, so "/agree" becomes "/agree-hi".
                if (session.LOGIN_RESPONSE().useragreementcomupgradeurl().length() > 0) {
                    if (TYPE.equals("hi")) {
                        mWebView.postUrl(session.getDomain() + session.LOGIN_RESPONSE().useragreementcomupgradeurl() + "-hi", postData.getBytes());
                    } else {
                        mWebView.postUrl(session.getDomain() + session.LOGIN_RESPONSE().useragreementcomupgradeurl(), postData.getBytes());
                    }
                }

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // The fee is looked up after the button is wired. If no operator matches, FINAL_AMT
            // stays "0", and MoneyDialog later raises that to "1".
            findViewById(R.id.cont_btn).setOnClickListener(this);
            getOperatorPrice();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // Only the continue button is handled. The confirmation shows the current FINAL_AMT,
            // and its positive button opens the gateway dialog with that same value.
            if (view.getId() == R.id.cont_btn) {
                try {
                    new FancyAlertDialogs.Builder(CONTEXT)
                            .setBackgroundColor(Color.parseColor(AppConfig.APP_COLOR))
                            .setTitle("Commission Upgrade" + AppConfig.BR + "Fee ₹ " + FINAL_AMT)
                            .setMessage("")
                            .setNegativeBtnText(getResources().getString(R.string.cancel))
                            .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                            .setPositiveBtnText("Pay Now")
                            .setPositiveBtnBackground(Color.parseColor(AppConfig.CONTINUE))
                            .setAnimation(Animation.POP)
                            .isCancellable(false)
                            .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_comagre), Visible)
                            .OnPositiveClicked(new FancyAlertDialogListener() {
                                @Override
                                public void OnClick() {
                                    // Passes the fee as text. MoneyDialog reformats it and writes
                                    // it back to FINAL_AMT.
                                    MoneyDialog(FINAL_AMT);
                                }
                            })
                            .OnNegativeClicked(new FancyAlertDialogListener() {
                                @Override
                                public void OnClick() {
                                }
                            })
                            .build();

                } catch (Exception e) {
                    e.printStackTrace();
                    // Failures while building the dialog are logged with TAG and recorded, so the
                    // click does nothing visible.
                    FirebaseCrashlytics.getInstance().log(TAG);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Scans the cached operator list Constant.OP for an entry whose provider type is "OTHER" and
     * whose provider code equals the login response's upgrade operator code, then copies that
     * entry's price into FINAL_AMT. With a null or empty list, or no match, FINAL_AMT keeps its
     * previous value. Errors such as a null provider type are recorded to Crashlytics.
     */
    public final void getOperatorPrice() {
        try {
            if (Constant.OP != null && Constant.OP.size() > 0) {
                for (int i = 0; i < Constant.OP.size(); i++) {
                    if (Constant.OP.get(i).getProvidertype().equals("OTHER")) {
                        if (Constant.OP.get(i).getProvidercode().equals(session.LOGIN_RESPONSE().comupgradeopcode())) {
                            FINAL_AMT = Constant.OP.get(i).getPrice();
                            // Stops at the first match, so a later entry with the same code is
                            // ignored.
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Normalizes the amount, builds the gateway picker and wires its pay button. amt must parse as
     * a number. Otherwise Double.valueOf throws, the exception is recorded, and no dialog appears.
     */
    @SuppressLint("SetTextI18n")
    public final void MoneyDialog(String amt) {
        try {
            // Locale.US keeps the decimal separator a dot, so Double.parseDouble below can read
            // the text back. The "#.00" pattern keeps two decimals and drops a leading zero, so
            // "49.5" becomes "49.50" and "0.5" becomes ".50".
            DecimalFormat precision = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
            FINAL_AMT = precision.format(Double.valueOf(amt));
            // Any amount up to 0.99, including the "0" default and negative values, is set to "1".
            // For example, ".50" parses to 0.5 and becomes "1", so the fee sent is never below
            // one. The "1" is not reformatted to two decimals.
            if (Double.parseDouble(FINAL_AMT) <= 0.99) {
                FINAL_AMT = "1";
            }

            Dialog dialog = new Dialog(CONTEXT);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Back or an outside tap closes the picker without any payment.
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setContentView(R.layout.gateway_agentagree);

            /*Adding Instruction Text*/
            TextView note = dialog.findViewById(R.id.text_note);
            note.setText("Please select any gateway below to proceed");

            PaymentSession paymentSession = new PaymentSession(CONTEXT);
            // Loads the gateway rows. Both the adapter and the item-click handler index into this
            // local list by position.
            List<MenuTabBean> LIST = paymentSession.getUPIList(500000);

            RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recycler_view);
            // The adapter is given the amount with the rupee sign prefixed, for example "₹49.50".
            GatewayAdapter mAdapter = new GatewayAdapter(CONTEXT, LIST, AppConfig.RUPEE_SIGN + FINAL_AMT);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(CONTEXT);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(mAdapter);

            // In "gateway" mode with exactly one gateway, that gateway is preselected: the adapter
            // is filtered to its entries and SELECT_CHECK is set, so pay works without a tap. In
            // any other mode the note view is shown instead, and nothing is preselected.
            if (session.LOGIN_RESPONSE().getDefaultpaymentmode().equals("gateway")) {
                if (LIST.size() == 1) {
                    PaymentSession paymentSessionx = new PaymentSession(CONTEXT);
                    List<MenuTabBean> BEANLIST = paymentSessionx.getUPIList(LIST.get(0).getId());
                    mAdapter.filter(BEANLIST);
                    SELECT_CHECK = LIST.get(0).getPgname();
                }
            } else {
                dialog.findViewById(R.id.note).setVisibility(View.VISIBLE);
            }
            // A tap filters the adapter to the chosen gateway's entries and records its name in
            // SELECT_CHECK. The wallet selector is shown only in "walletandgatewaycombine" mode
            // and is hidden but keeps its space otherwise.
            recyclerView.addOnItemTouchListener(new RecyclerTouchListener(CONTEXT, recyclerView,
                    new RecyclerTouchListener.ClickListener() {
                        @Override
                        public void onClick(View view, int position) {
                            PaymentSession paymentSession = new PaymentSession(CONTEXT);
                            List<MenuTabBean> list = paymentSession.getUPIList(LIST.get(position).getId());
                            mAdapter.filter(list);

                            if (session.LOGIN_RESPONSE().getDefaultpaymentmode().equals("walletandgatewaycombine"))
                                dialog.findViewById(R.id.wallet_select).setVisibility(View.VISIBLE);
                            else
                                dialog.findViewById(R.id.wallet_select).setVisibility(View.INVISIBLE);

                            // This value decides which branch of the pay button and of onStatus
                            // runs later.
                            SELECT_CHECK = LIST.get(position).getPgname();
                        }

                        @Override
                        public void onLongClick(View view, int position) {

                        }
                    }));

            dialog.findViewById(R.id.pay).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The picker closes before any request, so it is gone whether or not an order
                    // gets created.
                    dialog.dismiss();

                    // UPI apps always request an order; of the card/net-banking gateways only some are supported
                    if (SELECT_CHECK.equals("getepay") || SELECT_CHECK.equals("payumoney") || SELECT_CHECK.equals("icici") ||
                            SELECT_CHECK.equals("razorpay") || SELECT_CHECK.equals("clareinfotech") ||
                            SELECT_CHECK.equals("hdfc") || SELECT_CHECK.equals("phonepe")) {
                        // FINAL_AMT is passed in already normalized, so the server receives the
                        // same amount the adapter showed.
                        CheckOrderID(FINAL_AMT, SELECT_CHECK);
                    } else if (SELECT_CHECK.equals("payumoneypg") || SELECT_CHECK.equals("razorpaypg") || SELECT_CHECK.equals("phonepepg") ||
                            SELECT_CHECK.equals("worldlinepg") || SELECT_CHECK.equals("ccavenuepg") || SELECT_CHECK.equals("cashfreepg") ||
                            SELECT_CHECK.equals("cashfreeintent") || SELECT_CHECK.equals("hdfcpg")) {
                        // Of the eight card keys listed above, these three reach CheckOrderID. For
                        // the other five, pressing pay only closes the picker.
                        if (SELECT_CHECK.equals("ccavenuepg") || SELECT_CHECK.equals("payumoneypg") || SELECT_CHECK.equals("hdfcpg")) {
                            CheckOrderID(FINAL_AMT, SELECT_CHECK);
                        }
                    }
                }
            });

            dialog.show();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }


    /**
     * Sends the API token, type "main", the amount and the format to an order endpoint chosen by
     * gateway key, and shows the wait dialog until onStatus hides it. A UPI key also needs
     * session.enableupinative() to be "true" and upinativeapi(key) to be true. A card key needs
     * getPrefenablepg() to be "true" instead. A key with no enabled endpoint hides the dialog and
     * shows a coming-soon toast. Without network, a warning dialog appears and nothing is sent.
     */
    public final void CheckOrderID(String amount, String type) {
        try {
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {
                pDialog.setMessage(getString(R.string.please_wait));
                // Shown before the request so the user sees it is waiting while the order is
                // created.
                showDialog();

                Map<String, String> map = new HashMap<>();
                map.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                map.put(AppConfig.TYPE, "main");
                map.put(AppConfig.AMT, amount);
                map.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
                // The branches differ only in the endpoint path added after the domain and V5
                // prefix. For example, "hdfc" with native UPI enabled sends the map to
                // GENERATE_HDFC_UPI_V7_URL. Every branch reports back through requestListener to
                // onStatus.
                if (type.equals("hdfc") && session.enableupinative().equals("true") && session.upinativeapi("hdfc")) {
                    UPIOrderIDRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getDomain() + session.getV5() + AppConfig.GENERATE_HDFC_UPI_V7_URL, map);
                } else if (type.equals("payumoney") && session.enableupinative().equals("true") && session.upinativeapi("payumoney")) {
                    UPIOrderIDRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getDomain() + session.getV5() + AppConfig.GENERATE_ORORDER_UPI_PAYU_URL, map);
                } else if (type.equals("phonepe") && session.enableupinative().equals("true") && session.upinativeapi("phonepe")) {
                    UPIOrderIDRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getDomain() + session.getV5() + AppConfig.GENERATE_PHONEPE_UPI_PHONEPENEW_URL, map);
                } else if (type.equals("icici") && session.enableupinative().equals("true") && session.upinativeapi("icici")) {
                    UPIOrderIDRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getDomain() + session.getV5() + AppConfig.GENERATE_ICICI_UPI_V3_URL, map);
                } else if (type.equals("clareinfotech") && session.enableupinative().equals("true") && session.upinativeapi("clareinfotech")) {
                    UPIOrderIDRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getDomain() + session.getV5() + AppConfig.GENERATE_CLARE_UPI_URL, map);
                } else if (type.equals("razorpay") && session.enableupinative().equals("true") && session.upinativeapi("razorpay")) {
                    UPIOrderIDRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getDomain() + session.getV5() + AppConfig.GENERATE_RAZORPAY_UPI_V5_URL, map);
                } else if (type.equals("getepay") && session.enableupinative().equals("true") && session.upinativeapi("getepay")) {
                    UPIOrderIDRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getDomain() + session.getV5() + AppConfig.GENERATE_ORORDER_UPI_GETEPAY_URL, map);
                } else if (type.equals("ccavenuepg") && session.getPrefenablepg().equals("true") && session.upinativeapi("ccavenuepg")) {
                    UPIOrderIDRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getDomain() + session.getV5() + AppConfig.CCAVENUE_URL, map);
                } else if (type.equals("payumoneypg") && session.getPrefenablepg().equals("true") && session.upinativeapi("payumoneypg")) {
                    UPIOrderIDRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getDomain() + session.getV5() + AppConfig.GENERAT_ORORDER_PAYUMONEY, map);
                } else if (type.equals("hdfcpg") && session.getPrefenablepg().equals("true") && session.upinativeapi("hdfcpg")) {
                    UPIOrderIDRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getDomain() + session.getV5() + AppConfig.GENERATE_HDFC_PG_URL, map);
                } else {
                    hideDialog();
                    Toast.makeText(CONTEXT, CONTEXT.getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();
                }

            } else {
                // Both buttons of this offline warning only close it. The user has to press pay
                // again.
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
                        .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), Visible)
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
     * Asks the server to apply the commission upgrade, sending only the API token and format. It
     * is called after a payment is confirmed, either by the status poll in onActivityResult or by
     * PaymentUpdate. The answer arrives in onStatus, where the "UPG" status triggers verifylogin
     * and a closing dialog.
     */
    public final void CallService() {
        try {

            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {
                pDialog.setMessage(AppConfig.PLEASEWAIT);
                showDialog();

                Map<String, String> map = new HashMap<>();
                map.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                map.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());

                // The request singleton gets the application context here, while CheckOrderID and
                // verifylogin pass the activity.
                ComUpgradeRequest.getInstance(getApplicationContext()).serverRequest(requestListener, session.getDomain() + session.getV5() + AppConfig.UPGRADECOMPACK_URL, map);

            } else {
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
                        .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), Visible)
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
     * Re-verifies the API token together with the user name. It is called when the "UPG" answer
     * arrives. It shows no wait dialog, and its answer is handled by onStatus like the others.
     */
    public final void verifylogin() {
        try {
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {
                Map<String, String> map = new HashMap<>();
                map.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                map.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
                VerifyTokenRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getUSER_NAME(), session.getDomain() + session.getV5() + AppConfig.VERIFYTOKE_URL, map);
            } else {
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
                        .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), Visible)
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
     * Handler for every request started here. It first hides the wait dialog, then branches on
     * statuscode and, for "ORDERID", on SELECT_CHECK, because the order answer has a different
     * shape for each gateway. A parse error or a missing required field is recorded, and the
     * screen is left as is.
     */
    @Override
    public void onStatus(String statuscode, String message) {
        try {
            hideDialog();
            if (statuscode.equals("ORDERID") && (SELECT_CHECK.equals("getepay") || SELECT_CHECK.equals("hdfc") ||
                    SELECT_CHECK.equals("phonepe") || SELECT_CHECK.equals("payumoney") || SELECT_CHECK.equals("icici") ||
                    SELECT_CHECK.equals("clareinfotech") || SELECT_CHECK.equals("razorpay"))) {
                JSONObject resobj = new JSONObject(message);
                ORDER_ID = resobj.has("orderid") ? resobj.getString("orderid") : "";
                DEEPLINK = resobj.has("deeplink") ? resobj.getString("deeplink") : "upi://pay";
                CALLBACK_URL = resobj.has("callback") ? resobj.getString("callback") : "";

                if (!DEEPLINK.isEmpty()) {
                    // The wait dialog is shown again and stays up while the UPI app runs. The
                    // status poll in onActivityResult hides it.
                    pDialog.setMessage(AppConfig.PLEASEWAIT_GATEWAY);
                    showDialog();
                    Intent openDeeplinkIntent = new Intent();
                    openDeeplinkIntent.setAction(Intent.ACTION_VIEW);
                    openDeeplinkIntent.setData(Uri.parse(DEEPLINK));
                    // The chooser lets the user pick which installed app handles the link. Its
                    // return comes to onActivityResult under REQUEST_UPI.
                    Intent chooserIntent = Intent.createChooser(openDeeplinkIntent, "Pay with...");
                    startActivityForResult(chooserIntent, REQUEST_UPI, null);
                } else {
                    Toast.makeText(CONTEXT, R.string.something_try, Toast.LENGTH_LONG).show();
                }
            } else if (statuscode.equals("ORDERID") && SELECT_CHECK.equals("ccavenuepg")) {
                // The literal text "null" and the empty string are treated as no answer and get a
                // retry toast.
                if (!message.equals("null") && !message.equals("")) {
                    JSONObject paymentobj = new JSONObject(message);
                    // The data field is read as text and parsed again, which accepts it either as
                    // a nested object or as a JSON string.
                    JSONObject dataobj = new JSONObject(paymentobj.getString("data"));

                    String encRequest = dataobj.has("encRequest") ? dataobj.getString("encRequest") : "";
                    String access_code = dataobj.has("access_code") ? dataobj.getString("access_code") : "";
                    String endpoint = dataobj.has("endpoint") ? dataobj.getString("endpoint") : "";

                    // The encrypted request and access code are joined, each after its AppConfig
                    // prefix, into one form string for the web view screen.
                    String payData = AppConfig.ENCREQUEST + encRequest + AppConfig.ACCESS_CODE + access_code;

                    Intent intent = new Intent(CONTEXT, WebViewCcPgActivity.class);
                    intent.putExtra(AppConfig.TYPE, payData);
                    intent.putExtra(AppConfig.SELECTTYPE, "PG");
                    // Started without a request code, so the poll in onActivityResult does not run
                    // for this gateway. PaymentUpdate with type "ccavenuepg" is the path that
                    // calls CallService.
                    CONTEXT.startActivity(intent);

                    // The listener is published before the wait dialog is shown. The dialog stays
                    // up until PaymentUpdate hides it.
                    AppConfig.ADDMONEYLISTENER = ADDMONEY_LISTENER;
                    pDialog.setMessage(AppConfig.PLEASEWAIT_GATEWAY);
                    showDialog();
                } else {
                    Toast.makeText(CONTEXT, R.string.something_try, Toast.LENGTH_LONG).show();
                }
            } else if (statuscode.equals("ORDERID") && SELECT_CHECK.equals("payumoneypg")) {
                if (!message.equals("null") && !message.equals("")) {
                    JSONObject paymentobj = new JSONObject(message);
                    ORDER_ID = paymentobj.has("orderid") ? paymentobj.getString("orderid") : "";
                    String status_code = paymentobj.has("statuscode") ? paymentobj.getString("statuscode") : "";
                    String status = paymentobj.has("status") ? paymentobj.getString("status") : "";

                    // The gateway screen opens only when the answer's statuscode is "SUCCESS".
                    // Otherwise the whole raw answer text is toasted.
                    if (status_code.equals("SUCCESS")) {
                        Intent a = new Intent(CONTEXT, PayuPGActivity.class);
                        a.putExtra(AppConfig.AMT, FINAL_AMT);
                        a.putExtra(AppConfig.ID, ORDER_ID);
                        CONTEXT.startActivity(a);
                        ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);

                        AppConfig.ADDMONEYLISTENER = ADDMONEY_LISTENER;
                        pDialog.setMessage(AppConfig.PLEASEWAIT_GATEWAY);
                        showDialog();
                    } else {
                        Toast.makeText(CONTEXT, message, Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(CONTEXT, R.string.something_try, Toast.LENGTH_LONG).show();
                }
            } else if (statuscode.equals("ORDERID") && SELECT_CHECK.equals("hdfcpg")) {
                if (!message.equals("null") && !message.equals("")) {
                    // The poll URL for this gateway is a fixed path on the session domain, not
                    // taken from the answer.
                    CALLBACK_URL = session.getDomain() + "/integrations/UPINative/callback_v3.ashx";
                    JSONObject paymentobj = new JSONObject(message);
                    ORDER_ID = paymentobj.has("orderid") ? paymentobj.getString("orderid") : "";
                    // sdk_payload is required. If it is missing, getString throws, ORDER_ID keeps
                    // the value just read, and the exception is recorded with the wait dialog
                    // already hidden.
                    JSONObject dataobj = new JSONObject(paymentobj.getString("sdk_payload"));

                    Intent intent = new Intent(CONTEXT, HdfcPgLiteActivity.class);
                    intent.putExtra(AppConfig.TYPE, dataobj.toString());
                    // Uses REQUEST_UPI, so on return the same status poll runs as for UPI apps,
                    // against the fixed CALLBACK_URL above.
                    startActivityForResult(intent, REQUEST_UPI);

                    AppConfig.ADDMONEYLISTENER = ADDMONEY_LISTENER;
                    pDialog.setMessage(AppConfig.PLEASEWAIT_GATEWAY);
                    showDialog();
                } else {
                    Toast.makeText(CONTEXT, R.string.something_try, Toast.LENGTH_LONG).show();
                }
            } else if (statuscode.equals("UPG")) {
                // Starts token verification before showing the result. Either button of the
                // success dialog then closes the screen.
                verifylogin();
                new FancyAlertDialogs.Builder(this)
                        .setBackgroundColor(Color.parseColor(AppConfig.SUCCESS))
                        .setTitle(statuscode)
                        .setMessage(message)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.CONTINUE))
                        .setAnimation(Animation.POP)
                        .isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_success), Visible)
                        .OnPositiveClicked(new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() {
                                finish();
                            }
                        })
                        .OnNegativeClicked(new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() {
                                finish();
                            }
                        })
                        .build();
            } else if (statuscode.equals("SUCCESS")) {
                // A plain "SUCCESS" notifies the app-wide balance listener with type "UPG", if one
                // is registered. No dialog is shown and the wait dialog is already hidden.
                if (AppConfig.BALUPDATELISTENER != null) {
                    AppConfig.BALUPDATELISTENER.onUpdate(session, null, "UPG", "");
                }
            } else if (statuscode.equals("FAILED")) {
                // A "FAILED" status shows the server's message. Both buttons only close the
                // dialog.
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.FAILED))
                        .setTitle(statuscode)
                        .setMessage(message)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.FAILED))
                        .setAnimation(Animation.POP)
                        .isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_failed), Visible)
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
                // Any other status, including an "ORDERID" answer for a key with no branch above,
                // shows the raw message in a warning dialog.
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(CONTEXT.getResources().getString(R.string.oops))
                        .setMessage(message)
                        .setNegativeBtnText(CONTEXT.getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(CONTEXT.getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP)
                        .isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), Visible)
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
     * Result callback from the card gateway screens. "DONE" for "ccavenuepg" or "payumoneypg"
     * applies the upgrade through CallService. Any "FAILED" shows the given title and message.
     * Other combinations, such as "DONE" with another type, are ignored, and the wait dialog stays
     * up.
     */
    @Override
    public void PaymentUpdate(String flag, String type, String title, String msg, String response) {
        try {
            if (flag.equals("DONE") && type.equals("ccavenuepg")) {
                // The wait dialog is hidden first so CallService can show it again with its own
                // message.
                hideDialog();
                CallService();
            } else if (flag.equals("DONE") && type.equals("payumoneypg")) {
                hideDialog();
                CallService();
            } else if (flag.equals("FAILED")) {
                hideDialog();
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(title)
                        .setMessage(msg)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP)
                        .isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), Visible)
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
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * The isShowing guard stops a second show. Callers may call it while the dialog is already up.
     */
    private void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    /**
     * The isShowing guard makes repeated calls harmless, so every onStatus branch can start by
     * hiding without knowing the dialog state.
     */
    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    /**
     * Handles the return from the UPI chooser or HdfcPgLiteActivity. The result code and data are
     * not read. Instead the server is asked for the order's status at CALLBACK_URL. SUCCESS
     * applies the upgrade, PENDING only hides the wait dialog, and any other status is shown in a
     * warning dialog.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);

            if (requestCode == REQUEST_UPI) {

                // Ask the server for the payment status of the order
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The body is JSON with the single key orderId. For example, ORDER_ID
                        // "A12" gives {"orderId":"A12"}, sent as a raw body.
                        JSONObject map = new JSONObject();
                        try {
                            map.put("orderId", ORDER_ID);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (AppConfig.LOG)
                            Log.e("map : ", map.toString());

                        // enqueue runs the call asynchronously, so this thread ends right away and
                        // results come back in the callbacks below.
                        OkhttpUtil.getInstance().RawRequest(CALLBACK_URL, map.toString()).enqueue(new Callback() {

                            @Override
                            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                                // OkHttp delivers callbacks on its own worker thread, so UI work is
                                // posted to the UI thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // A network failure only hides the wait dialog. The user
                                        // gets no message and the upgrade is not applied.
                                        hideDialog();
                                    }
                                });
                            }

                            @Override
                            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                                // Reads the whole body as text. An OkHttp body can be consumed
                                // only once, so it is kept in res.
                                String res = response.body().string();
                                if (AppConfig.LOG) {
                                    Log.e("success........", "success" + res);
                                }

                                // The strings "null", "" and "[]" are treated as no answer. For ""
                                // and "[]" only the wait dialog is hidden; for "null" nothing runs.
                                if (!res.equals("null")) {
                                    if (!res.equals("") && !res.equals("[]")) {
                                        try {
                                            JSONObject respobj = new JSONObject(res);
                                            // Missing fields become empty strings, so an answer
                                            // without statuscode goes to the warning dialog with
                                            // an empty title.
                                            String statuscode = respobj.has("statuscode") ? respobj.getString("statuscode") : "";
                                            String status = respobj.has("status") ? respobj.getString("status") : "";

                                            if (statuscode.equals("SUCCESS")) {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        hideDialog();
                                                        // Runs on the UI thread because CallService shows
                                                        // the wait dialog and builds dialogs.
                                                        CallService();
                                                    }
                                                });

                                            } else if (statuscode.equals("PENDING")) {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // A pending payment gets no message and no retry.
                                                        // The wait dialog is simply removed.
                                                        hideDialog();
                                                    }
                                                });
                                            } else {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        hideDialog();

                                                // This dialog is built on the UI thread.
                                                new FancyAlertDialogs.Builder(CONTEXT)
                                                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                                                        .setTitle(statuscode)
                                                        .setMessage(status)
                                                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                                                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                                                        .setPositiveBtnText(getResources().getString(R.string.ok))
                                                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                                                        .setAnimation(Animation.POP)
                                                        .isCancellable(false)
                                                        .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), Visible)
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
                                                });
                                            }

                                        } catch (JSONException e) {
                                            // Malformed JSON only hides the wait dialog, the same
                                            // as a "PENDING" answer.
                                            e.printStackTrace();
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    hideDialog();
                                                }
                                            });
                                        }
                                    } else {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                hideDialog();
                                            }
                                        });
                                    }
                                }
                            }
                        });
                    }
                }).start();

            }
        } catch (Exception e) {
            e.printStackTrace();
            // The extra "oAR" text marks failures raised while handling an activity result.
            FirebaseCrashlytics.getInstance().log(TAG + "  oAR");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

}
