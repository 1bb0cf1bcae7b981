/*
 * Lets the user pay an amount into a wallet through a UPI app on the device. onCreate builds the
 * screen and calls PanelIconUPI to fill the app grid. Tapping a tile checks the amount and calls
 * CheckOrderID, which posts it to the server. The reply reaches onStatus, which stores the order
 * id, deeplink and callback URL in fields and opens the chosen app. When that app returns,
 * onActivityResult posts the stored order id to the callback URL and shows the status the server
 * sends back, so the fields only hold meaningful values after an order reply.
 */
package com.beldero.usingupi.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.beldero.R;
import com.beldero.appsession.SessionManager;
import com.beldero.config.AppConfig;
import com.beldero.config.Common;
import com.beldero.config.CommonsObjects;
import com.beldero.fancydialog.Animation;
import com.beldero.fancydialog.FancyAlertDialogListener;
import com.beldero.fancydialog.FancyAlertDialogs;
import com.beldero.fancydialog.Icon;
import com.beldero.listener.RequestListener;
import com.beldero.model.TabBean;
import com.beldero.requestmanager.UPIOrderIDRequest;
import com.beldero.utils.OkhttpUtil;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the click listener of the two fund buttons and as the RequestListener of the
 * order request, so taps and server replies all arrive at methods of this one instance.
 */
public class UsingUPIPhonepeActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {

    public static final String TAG = "UsingUPIPhonepeActivity";
    public EditText input_amount;
    public TextView errorinputAmt;
    public RequestListener requestListener;
    public ProgressDialog pDialog;
    public SessionManager session;
    public Common common;
    public Context CONTEXT;
    public static long BACK_PRESS;
    public Toolbar toolbar;
    public Button dmr, main;
    /**
     * type is sent as the fund type of the order and is switched between "main" and "dmr" by
     * onClick. ORDER_ID, DEEPLINK and CALLBACK_URL keep "0" until onStatus fills them from an
     * order reply. PACKAGE_SET is set on each grid tap.
     */
    public String type="main",ORDER_ID="0",DEEPLINK = "0",CALLBACK_URL = "0", PACKAGE_SET = "";
    public UPIAdapter adapter;
    public GridView gridviewtab_upi;
    public LinearLayout dmr_view;

    static {
        // Runs once when the class loads, before any layout of this activity is inflated, so
        // vector drawables referenced from resources can be used on older platforms.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The keyboard starts hidden; requestFocus switches it to visible only when the amount
        // check fails.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_upiphonepe);
        CONTEXT = UsingUPIPhonepeActivity.this;
        // Kept as a field so CheckOrderID can hand this activity to the request as the receiver of
        // onStatus.
        requestListener = this;
        session = new SessionManager(getApplicationContext());
        common = new Common(getApplicationContext());
        pDialog = new ProgressDialog(CONTEXT);
        // The wait dialog cannot be dismissed by the user, so it stays up until hideDialog runs at
        // the start of onStatus.
        pDialog.setCancelable(false);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.using_upi));
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

        input_amount = findViewById(R.id.input_amount);
        errorinputAmt = findViewById(R.id.errorinputAmount);
        dmr_view = findViewById(R.id.dmr_view);
        main = findViewById(R.id.main);
        dmr = findViewById(R.id.dmr);
        // The starting colours mark "main" as selected, matching the initial value of type.
        main.setTextColor(Color.WHITE);
        main.setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.abc_android_selector_iconcolor));
        dmr.setTextColor(Color.BLACK);
        dmr.setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.abc_android_edittext_icon));


        // The split between main and dmr balance is offered only when the stored preference is
        // exactly the string "true"; any other value hides the choice, so type stays "main".
        if (session.getPrefEnableSeparatedmrbalance().equals("true")) {
            dmr_view.setVisibility(View.VISIBLE);
        } else {
            dmr_view.setVisibility(View.GONE);
        }

        findViewById(R.id.main).setOnClickListener(this);
        findViewById(R.id.dmr).setOnClickListener(this);

        gridviewtab_upi = findViewById(R.id.gridviewtab_upi);

        // Runs last because it sets the adapter and item listener on the grid found just above.
        PanelIconUPI();
    }

    /**
     * Only emptiness is checked: "  " trims to length 0 and shows the error, while "0" or
     * non-numeric text passes and is sent as is. An exception here is logged and counts as
     * invalid.
     */
    private boolean validateAmount() {
        try {
            if (input_amount.getText().toString().trim().length() < 1) {
                errorinputAmt.setText(getString(R.string.err_msg_rbl_amt));
                errorinputAmt.setVisibility(View.VISIBLE);
                requestFocus(input_amount);
                return false;
            } else {
                errorinputAmt.setVisibility(View.GONE);
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return false;
    }

    private void requestFocus(View view) {
        if (view.requestFocus()) {
            // Brings the keyboard up on the amount field only when it actually took focus.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        try {
            // The two cases mirror each other: the tapped button gets white text and the selected
            // background, the other gets black text and the plain background, and type records the
            // choice.
            switch (v.getId()) {
                case R.id.main:
                    try {
                        type = "main";
                        main.setTextColor(Color.WHITE);
                        findViewById(R.id.main).setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.abc_android_selector_iconcolor));
                        dmr.setTextColor(Color.BLACK);
                        findViewById(R.id.dmr).setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.abc_android_edittext_icon));
                    } catch (Exception e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    break;

                case R.id.dmr:
                    try {
                        type = "dmr";
                        main.setTextColor(Color.BLACK);
                        findViewById(R.id.main).setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.abc_android_edittext_icon));
                        dmr.setTextColor(Color.WHITE);
                        findViewById(R.id.dmr).setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.abc_android_selector_iconcolor));
                    } catch (Exception e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    break;
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Sends the order request for the given fund type, amount and target app package. The answer
     * does not come back from this method but through onStatus on this activity. Without a network
     * only a warning dialog appears and nothing is sent.
     */
    public final void CheckOrderID(String fund, String amt, String packageName) {
        try {
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {

                pDialog.setMessage(getString(R.string.please_wait));
                // The guard in showDialog keeps a repeated call from showing the dialog twice.
                showDialog();

                // The key names come from the session and AppConfig; the response format key asks
                // for JSON, which onStatus then parses.
                Map<String, String> params = new HashMap<>();
                params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                params.put(session.PARAM_TYPE(), fund);
                params.put(session.PARAM_AMOUNT(), amt);
                params.put(AppConfig.TARGETAPP, packageName);
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());

                UPIOrderIDRequest upiGenrateOrderID = UPIOrderIDRequest.getInstance(CONTEXT);
                // The endpoint is the session domain plus its version path plus the order URL
                // constant.
                upiGenrateOrderID.serverRequest(requestListener, session.getDomain() + session.getV5()+AppConfig.GENERATE_PHONEPE_UPI_PHONEPENEW_URL, params);

            } else {

                // Both buttons have empty handlers, so either one just closes the dialog.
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
     * Handles the reply to CheckOrderID. Only the status "ORDERID" starts a payment; any other
     * status is shown as a warning dialog with the status as title and the message as text.
     */
    @Override
    public void onStatus(String status, String message) {
        try {
            // Dismissed first so the wait dialog goes away whatever the outcome, including a parse
            // failure below.
            hideDialog();

            if (status.equals("ORDERID")) {
                // "null", "" and "[]" are all treated as an empty reply.
                if (message.equals("null") || message.equals("") || message.equals("[]")) {
                    Toast.makeText(CONTEXT, R.string.something_try, Toast.LENGTH_LONG).show();
                } else {
                    final JSONObject response = new JSONObject(message);

                    // A reply without "orderid" leaves ORDER_ID empty, which onActivityResult
                    // would still post to the callback.
                    ORDER_ID = response.has("orderid") ? response.getString("orderid") : "";
                    DEEPLINK = response.has("deeplink") ? response.getString("deeplink") : "upi://pay";
                    CALLBACK_URL = response.has("callback") ? response.getString("callback") : "";

                    if(DEEPLINK.length()>0){
                        // Open the chosen UPI app with the server's deeplink
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(DEEPLINK));
                        // Limits the view intent to the package chosen in the grid, so only that
                        // app can open the deeplink.
                        intent.setPackage(PACKAGE_SET);

                        // The request code 777 is not checked in onActivityResult, which reacts to
                        // any result returned to this activity. Without that app on the device the
                        // user is told so, as for an empty deeplink.
                        try {
                            startActivityForResult(intent,777);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(CONTEXT, R.string.something_try, Toast.LENGTH_LONG).show();
                        }
                    }else {
                        Toast.makeText(CONTEXT, R.string.something_try, Toast.LENGTH_LONG).show();
                    }

                }

            } else {
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(status)
                        .setMessage(message)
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
            // The amount is cleared after either branch. If the message is not valid JSON, the
            // exception skips this line and the text stays.
            input_amount.setText("");
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    private void showDialog() {
        // Both helpers check isShowing so that show and dismiss can be called again without
        // effect.
        if (!pDialog.isShowing())
            pDialog.show();
    }

    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    /**
     * Back closes the activity directly.
     */
    public void onBackPressed() {
        finish();
    }

    /**
     * Runs for any result returned to this activity and posts the current ORDER_ID to CALLBACK_URL
     * on a new thread. It therefore uses whatever onStatus last stored, or "0" for both if no
     * order was made.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // Report the order id to the callback URL and show the returned status
            new Thread (new Runnable() {
                @Override
                public void run() {
                    // With ORDER_ID "0" the body is {"orderId":"0"}. A failure to put the value is
                    // only printed, and the body is then sent as {}.
                    JSONObject obj = new JSONObject();
                    try {
                        obj.put("orderId",ORDER_ID);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Logged only when AppConfig.LOG is on.
                    if (AppConfig.LOG)Log.e("map : ",obj.toString());
                    // An invalid CALLBACK_URL ("0" before any order, or "") is caught below.
                    try {
                // enqueue runs the call on OkHttp's own threads, so this thread ends right after
                // handing it over.
                OkhttpUtil.getInstance().RawRequest(CALLBACK_URL,obj.toString()).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // OkHttp calls back on a worker thread that has no Looper, so the Toast
                        // is shown on the main thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(UsingUPIPhonepeActivity.this,"failed......",Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // Read before switching threads so the UI thread only handles the finished
                        // string.
                        final String value = response.body().string();
                        if(AppConfig.LOG)Log.e("success........","success"+value);
                        // The same empty markers as the order response ("null", "", "[]") are
                        // treated as no answer, and no dialog is shown. The dialogs are built on
                        // the main thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                        if(!value.equals("null") && !value.equals("") && !value.equals("[]")) {
                            String status="",statuscode="";
                            try{
                                JSONObject jsonObject = new JSONObject(value);
                                // A missing key gives "", which then falls to the warning dialog
                                // below.
                                statuscode = jsonObject.has("statuscode")?jsonObject.getString("statuscode"):"";
                                status = jsonObject.has("status")?jsonObject.getString("status"):"";

                                // Only "SUCCESS" and "PENDING" get the success colours and icon;
                                // every other status code, "" included, gets the warning dialog.
                                if(statuscode.equals("SUCCESS") || statuscode.equals("PENDING")){
                                    new FancyAlertDialogs.Builder(CONTEXT)
                                            .setBackgroundColor(Color.parseColor(AppConfig.SUCCESS))
                                            .setTitle(statuscode)
                                            .setMessage(status)
                                            .setNegativeBtnText(getResources().getString(R.string.cancel))
                                            .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                                            .setPositiveBtnText(getResources().getString(R.string.ok))
                                            .setPositiveBtnBackground(Color.parseColor(AppConfig.SUCCESS))
                                            .setAnimation(Animation.POP).isCancellable(false)
                                            .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_success), Icon.Visible)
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
                                }else {
                                    new FancyAlertDialogs.Builder(CONTEXT)
                                            .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                                            .setTitle(statuscode)
                                            .setMessage(status)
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
                            }catch (JSONException e) {
                                // A body that is not valid JSON shows no dialog; the error is only
                                // printed.
                                e.printStackTrace();
                            }
                            }
                            }
                        });
                    }
                });
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().log(TAG);
                        FirebaseCrashlytics.getInstance().recordException(e);
                        e.printStackTrace();
                    }
            }
            }).start();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    public final ArrayList<String> getInstalledUPIApps() {

       ArrayList<String>  getInstalledUPIApps = new ArrayList<>();

        try {

            Uri uri = Uri.parse(String.format("%s://%s", "upi", "pay"));
            Intent upiIntent = new Intent();
            upiIntent.setData(uri);

            // MATCH_DEFAULT_ONLY keeps only activities that can take the intent as a default
            // handler.
            List<ResolveInfo> resolveInfos = getApplication().getPackageManager().queryIntentActivities(upiIntent, PackageManager.MATCH_DEFAULT_ONLY);

            if (resolveInfos != null) {
                for (ResolveInfo resolveInfo : resolveInfos) {
                    getInstalledUPIApps.add(resolveInfo.activityInfo.packageName);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return getInstalledUPIApps;
    }

    /**
     * Builds the tiles for the grid. Each TabBean carries the package name that PanelIconUPI reads
     * back with getEnable and passes on as PACKAGE_SET.
     */
    public List<TabBean> getUPIList(ArrayList<String> getInstalledUPIApps) {
        List<TabBean> rowListItem = new ArrayList<>();
        try {
            // The list here holds this single fixed tile, so the grid shows one entry.
            rowListItem.add(new TabBean(16, R.drawable.upi_phonepe, "PhonePe Test", "com.valdano.simulator"));
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return rowListItem;
    }

    /**
     * Fills the grid from getUPIList and sets the item listener that starts an order. The whole
     * section is hidden when the list is empty.
     */
    public final void PanelIconUPI() {
        try {
            final ArrayList<String>  getInstalledUPIApps = getInstalledUPIApps();
            final List<TabBean> UPIAPPS = getUPIList(getInstalledUPIApps);

            if (UPIAPPS.size() > 0) {
                adapter = new UPIAdapter(CONTEXT, UPIAPPS, "");
                gridviewtab_upi.setAdapter(adapter);
                gridviewtab_upi.setOnItemClickListener((parent, view, position, id) -> {

                    // PACKAGE_SET is set before the amount check, so it changes even when the
                    // check fails and no request is sent.
                    PACKAGE_SET = UPIAPPS.get(position).getEnable();

                    if(validateAmount()){
                        // A tile whose package is null sends nothing, and onStatus will not open
                        // an app for it.
                        if(PACKAGE_SET != null) {
                            CheckOrderID(type, input_amount.getText().toString().trim(),PACKAGE_SET);
                        }
                    }
                });
            } else {
                // With no tiles the whole UPI section is hidden, so no order can be started from
                // this screen.
                findViewById(R.id.services_tab_upi).setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
