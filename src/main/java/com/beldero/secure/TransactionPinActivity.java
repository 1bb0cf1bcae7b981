/*
 * Collects a transaction PIN on an on-screen keypad and, once the entered code is longer than
 * three characters, submits a recharge or bill-payment request built from the launching intent's
 * extras, then shows the server's verdict. onCreate copies the extras into static fields, the key
 * listener feeds each digit to the code view and calls showMain, which picks the field set by TYPE
 * and hands it to onRechargeCall. That method shows a blocking progress dialog and sends the
 * parameters through RechargeRequest with this activity as listener, so the reply comes back to
 * onRecharge. onRecharge hides the progress dialog, stores the returned balance and shows one
 * dialog per status. Most outcomes also start a ten-second timer that closes the screen.
 */
package com.beldero.secure;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.beldero.R;
import com.beldero.activity.AboutUsActivity;
import com.beldero.activity.KycPanAadhActivity;
import com.beldero.appsession.SessionManager;
import com.beldero.config.AppConfig;
import com.beldero.config.CommonsObjects;
import com.beldero.fancydialog.Animation;
import com.beldero.fancydialog.FancyAlertDialogListener;
import com.beldero.fancydialog.FancyAlertDialogs;
import com.beldero.fancydialog.Icon;
import com.beldero.listener.RechargeListener;
import com.beldero.model.RechargeBean;
import com.beldero.requestmanager.RechargeRequest;
import com.beldero.utils.ImageUtil;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements RechargeListener itself, so the same instance that sends the request also receives
 * its result in onRecharge.
 */
public class TransactionPinActivity extends AppCompatActivity implements View.OnClickListener,RechargeListener {

    /**
     * Prefix for the Crashlytics log lines written in onRechargeCall and onRecharge; it is built
     * from AboutUsActivity's simple name, so that name is what appears in the logs.
     */
    public static final String TAG = AboutUsActivity.class.getSimpleName();

    /**
     * Set to this activity in onCreate and used for every dialog; the KYC handlers cast it to
     * Activity, so it must stay an Activity instance.
     */
    public Context CONTEXT;

    public View mDeleteButton;
    public PinPFCodeView mCodeView;

    public SessionManager session;


    public TextView title_text_view,rech_text;
    public ImageView op_logo;
    public ProgressDialog pDialog;

    /**
     * These are static, so every instance shares them and they keep their values between launches.
     * Each starts as a plain string and is replaced by the matching extra in onCreate; an extra
     * that is absent yields null, and when the intent has no extras at all the previous launch's
     * values stay in place.
     */
    public static String TYPE="type",MN="mn", OPCODE="op",AMT="amt",CUSTMN="custmn",
            FIELD1="field1",FIELD2="field2", FIELD3="field3", FIELD4="field4", FIELD5="field5", FIELD6="field6",
            FIELD7="field7",FIELD8="field8", FIELD9="field9", FIELD10="field10",VIEWBILLDATA_JSON="",TEXT="text";
    /**
     * Per-instance icon reference from the extras; when it is null the operator logo is not
     * loaded.
     */
    public String OPICON="";
    /**
     * Holds this activity; it is the callback handed to RechargeRequest, so results arrive in
     * onRecharge.
     */
    public RechargeListener rechargeListener;

    /**
     * Starts as Gone and becomes Visible only when showMain takes the bill-payment branch; it is
     * passed to setBbps in the success and pending dialogs and is never reset afterwards.
     */
    public Icon BBPS=Icon.Gone;

    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_lock_pin);

        CONTEXT=TransactionPinActivity.this;

        rechargeListener = this;

        // Not cancellable, so the back key cannot close it while a request is in flight; only
        // hideDialog in onRecharge dismisses it.
        pDialog = new ProgressDialog(CONTEXT);
        pDialog.setCancelable(false);

        session=new SessionManager(getApplicationContext());





        op_logo = findViewById(R.id.op_logo);
        rech_text = findViewById(R.id.rech_text);

        mCodeView = (PinPFCodeView) findViewById(R.id.code_view);

        // Must run after setContentView, since it looks up the keypad buttons in the inflated
        // layout.
        initKeyViews();

        title_text_view =
                (TextView) this.findViewById(R.id.title_text_view);
        title_text_view.setText(getString(R.string.lock_screen_title_pin));

        mDeleteButton = findViewById(R.id.button_delete);
        mDeleteButton.setOnClickListener(mOnDeleteButtonClickListener);
        mDeleteButton.setOnLongClickListener(mOnDeleteButtonOnLongClickListener);

        // A non-String extra makes its cast throw ClassCastException; the catch only prints it, so
        // every field after the failing one keeps its earlier value.
        try {
            Bundle extras = getIntent().getExtras();
            if(extras!=null){
                TYPE = (String) extras.get(AppConfig.TYPE);
                MN = (String) extras.get(AppConfig.MN);
                OPCODE = (String) extras.get(AppConfig.OP);
                AMT = (String) extras.get(AppConfig.AMT);
                CUSTMN = (String) extras.get(AppConfig.CUSTMN);
                FIELD1 = (String) extras.get(AppConfig.FIELD1);
                FIELD2 = (String) extras.get(AppConfig.FIELD2);
                FIELD3 = (String) extras.get(AppConfig.FIELD3);
                FIELD4 = (String) extras.get(AppConfig.FIELD4);
                FIELD5 = (String) extras.get(AppConfig.FIELD5);
                FIELD6 = (String) extras.get(AppConfig.FIELD6);
                FIELD7 = (String) extras.get(AppConfig.FIELD7);
                FIELD8 = (String) extras.get(AppConfig.FIELD8);
                FIELD9 = (String) extras.get(AppConfig.FIELD9);
                FIELD10 = (String) extras.get(AppConfig.FIELD10);
                VIEWBILLDATA_JSON = (String) extras.get(AppConfig.VIEWBILLDATA);
                OPICON = (String) extras.get(AppConfig.OPICON);
                TEXT = (String) extras.get(AppConfig.TEXT);

                // The logo is loaded only when an icon reference was supplied; otherwise the
                // layout's default image stays.
                if(OPICON!=null){
                    ImageUtil.displayImage(op_logo,OPICON,null);
                }

                rech_text.setText(TEXT);

            }

        }
        catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Empty body: any click routed to the activity itself does nothing; the keypad and delete
     * button use their own listeners.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * All ten digit buttons share one listener, which takes the digit from the button's own label
     * rather than from its id.
     */
    private void initKeyViews() {
        findViewById(R.id.button_0).setOnClickListener(mOnKeyClickListener);
        findViewById(R.id.button_1).setOnClickListener(mOnKeyClickListener);
        findViewById(R.id.button_2).setOnClickListener(mOnKeyClickListener);
        findViewById(R.id.button_3).setOnClickListener(mOnKeyClickListener);
        findViewById(R.id.button_4).setOnClickListener(mOnKeyClickListener);
        findViewById(R.id.button_5).setOnClickListener(mOnKeyClickListener);
        findViewById(R.id.button_6).setOnClickListener(mOnKeyClickListener);
        findViewById(R.id.button_7).setOnClickListener(mOnKeyClickListener);
        findViewById(R.id.button_8).setOnClickListener(mOnKeyClickListener);
        findViewById(R.id.button_9).setOnClickListener(mOnKeyClickListener);
    }

    public final View.OnClickListener mOnKeyClickListener =
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only TextView keys feed the code; any other view skips input but still
                    // reaches the length check below.
                    if (v instanceof TextView) {
                        String inputNumber = ((TextView) v).getText().toString();
                        // Labels that are not exactly one character are ignored, so only
                        // single-digit keys can change the code.
                        if (inputNumber.length() != 1) {
                            return;
                        }
                        // input returns the new code length, which decides whether the delete
                        // button is shown.
                        int codeLength = mCodeView.input(inputNumber);
                        configureRightButton(codeLength);
                    }

                    // A full PIN has been entered
                    if(mCodeView.getCode().length()>3){
                        // The check runs after every key press; for example the fourth digit makes
                        // the length 4, which is greater than 3, and the request is sent at once
                        // without a confirm step.
                        showMain();
                    }


                }

            };

    // Action when delete view is clicked
    public final View.OnClickListener mOnDeleteButtonClickListener =
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // delete returns the remaining length; when it reaches 0 the delete button is
                    // hidden again.
                    int codeLength = mCodeView.delete();
                    configureRightButton(codeLength);
                }
            };

    // Action when delete view is long clicked
    public final View.OnLongClickListener mOnDeleteButtonOnLongClickListener =
            new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    // Clears the whole code at once and passes 0, so the delete button is hidden
                    // just as if every digit had been removed one by one.
                    mCodeView.clearCode();
                    configureRightButton(0);
                    // Returning true marks the long press as consumed, so the normal click
                    // listener does not also remove a digit.
                    return true;
                }
            };

    // Change the button if required
    private void configureRightButton(int codeLength) {
        // For a length of 2 the button is made visible and enabled; for 0 it is set to GONE, which
        // also removes its space in the layout. Enabled is only ever set to true here.
        try{
            if (codeLength > 0) {
                mDeleteButton.setVisibility(View.VISIBLE);
            }
            else{
                mDeleteButton.setVisibility(View.GONE);
            }
            if (codeLength > 0) {
                mDeleteButton.setVisibility(View.VISIBLE);
                mDeleteButton.setEnabled(true);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Prepaid, DTH and DTHCONNS send only MN, AMT, OPCODE, FIELD1 and FIELD2, with CUSTMN and
     * fields 3 to 10 as empty strings; any other TYPE is treated as a bill payment, sends every
     * field and turns on the BBPS badge. A null TYPE throws on equals, which is recorded to
     * Crashlytics and no request is sent.
     */
    private void showMain() {
        try{
                if(TYPE.equals(AppConfig.Prepaid)){
                    onRechargeCall(MN, AMT, OPCODE, "", FIELD1, FIELD2, "", "", "", "", "", "", "", "");

                }
                else  if(TYPE.equals(AppConfig.DTH)){
                    onRechargeCall(MN, AMT, OPCODE, "", FIELD1, FIELD2, "", "", "", "", "", "", "", "");

                }
                else  if(TYPE.equals(AppConfig.DTHCONNS)){
                    onRechargeCall(MN, AMT, OPCODE, "", FIELD1, FIELD2, "", "", "", "", "", "", "", "");

                }
                else  {
                    BBPS=Icon.Visible;
                    onRechargeCall(MN, AMT, OPCODE, CUSTMN, FIELD1, FIELD2, FIELD3, FIELD4, FIELD5, FIELD6, FIELD7, FIELD8, FIELD9, FIELD10);

                }

        } catch (Exception e){
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }

    }



    /**
     * The parameters carry the same names as the static fields and shadow them, so inside this
     * method MN, AMT and the rest are the arguments, while VIEWBILLDATA_JSON still comes from the
     * static field.
     */
    public final void onRechargeCall(String MN, String AMT, String OP, String CUSTMN,
                            String FIELD1, String FIELD2, String FIELD3, String FIELD4,
                            String FIELD5, String FIELD6, String FIELD7, String FIELD8,
                            String FIELD9, String FIELD10) {
        try {
            // Without a connection no progress dialog is shown and no request is sent; only the
            // warning dialog below appears.
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {

                pDialog.setMessage(AppConfig.PLEASEWAIT);
                showDialog();

                Map<String, String> params = new HashMap<String, String>();
                // The user's API token is stored under a key name that the session supplies
                // instead of a fixed constant.
                params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                params.put(AppConfig.MN, MN);
                params.put(AppConfig.OP, OP);
                params.put(AppConfig.AMT, AMT);
                params.put(AppConfig.CUSTMN, CUSTMN);
                params.put(AppConfig.FIELD1, FIELD1);
                params.put(AppConfig.FIELD2, FIELD2);
                params.put(AppConfig.FIELD3, FIELD3);
                params.put(AppConfig.FIELD4, FIELD4);
                params.put(AppConfig.FIELD5, FIELD5);
                params.put(AppConfig.FIELD6, FIELD6);
                params.put(AppConfig.FIELD7, FIELD7);
                params.put(AppConfig.FIELD8, FIELD8);
                params.put(AppConfig.FIELD9, FIELD9);
                params.put(AppConfig.FIELD10, FIELD10);
                // The PIN is read from the code view at send time, so it is whatever was entered
                // when the length check fired.
                params.put(AppConfig.PIN, mCodeView.getCode());
                // Request id is the token, an underscore and the current epoch milliseconds; token
                // abc at 1234 ms gives abc_1234, so two sends in the same millisecond share an id.
                params.put(session.PARAM_REQID(), session.getUSER_API_TOKEN()+"_"+System.currentTimeMillis());
                // The bill data from the extras is sent for every type, including prepaid and DTH.
                params.put(AppConfig.VIEWBILLDATA, VIEWBILLDATA_JSON);
                params.put(session.PARAM_FORMAT(),session.PARAM_JSONFILE());



                RechargeRequest rl = RechargeRequest.getInstance(CONTEXT);
                // The endpoint is the session's domain, V5 part and recharge path joined with no
                // separator added, so each part must carry its own slashes; the result is
                // delivered to onRecharge through rechargeListener.
                rl.serverRequest(rechargeListener, session.getDomain()+session.getV5()+ session.RECHARGE_URL(), params);

            } else {


                // Both buttons have empty handlers, so after this dialog the user stays on the PIN
                // screen with the code still entered.
                new FancyAlertDialogs.Builder(CONTEXT)

                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage( getString(R.string.no_internet_connection))
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP)
                        .isCancellable(false)
                        .setIcon((ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp)), Icon.Visible)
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
        catch (Exception e){
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG + "  oRC");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onRecharge(String result, String message, RechargeBean details) {
        try {
            // The progress dialog is hidden before anything else, so it closes on every path, even
            // when a later step throws.
            hideDialog();
            // Only a RECHARGE result with details goes through the status branches; a null result
            // throws on equals and lands in the catch, leaving only the Crashlytics record.
            if (result.equals("RECHARGE") && details!=null) {
                // These static values are cleared for any recognised response, so they are not
                // carried into a later launch that has no extras.
                MN = "";
                AMT = "";
                OPCODE = "";
                if (details.getStatus().equals("SUCCESS")) {




                    // The balance returned by the server is stored before the dialog is built, so
                    // it is saved even if building the dialog fails.
                    session.setBalance(details.getBalance());

                    new FancyAlertDialogs.Builder(CONTEXT)
                            .setBackgroundColor(Color.parseColor(AppConfig.SUCCESS))
                            .setTitle(details.getStatus())
                            .setMessage(details.getRemark())
                            .setNegativeBtnText(getResources().getString(R.string.cancel))
                            .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                            .setPositiveBtnText(getResources().getString(R.string.ok))
                            .setPositiveBtnBackground(Color.parseColor(AppConfig.SUCCESS))
                            .setAnimation(Animation.POP)
                            .isCancellable(false)
                            .setIcon((ContextCompat.getDrawable(CONTEXT, R.drawable.ic_success)), Icon.Visible)
                            .setBbps((ContextCompat.getDrawable(CONTEXT, R.drawable.b_assured)), BBPS)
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

                    // Closes the screen after ten seconds whether or not the user has tapped a
                    // dialog button.
                    timers();
                }

                else if (details.getStatus().equals("PENDING")) {

                    // Pending is handled exactly like success: balance stored, success colours and
                    // icon, badge and timer.
                    session.setBalance(details.getBalance());

                    new FancyAlertDialogs.Builder(CONTEXT)
                            .setBackgroundColor(Color.parseColor(AppConfig.SUCCESS))
                            .setTitle(details.getStatus())
                            .setMessage(details.getRemark())
                            .setNegativeBtnText(getResources().getString(R.string.cancel))
                            .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                            .setPositiveBtnText(getResources().getString(R.string.ok))
                            .setPositiveBtnBackground(Color.parseColor(AppConfig.SUCCESS))
                            .setAnimation(Animation.POP)
                            .isCancellable(false)
                            .setIcon((ContextCompat.getDrawable(CONTEXT, R.drawable.ic_success)), Icon.Visible)
                            .setBbps((ContextCompat.getDrawable(CONTEXT, R.drawable.b_assured)), BBPS)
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




                    // Same ten-second close as the success branch.
                    timers();
                }



                else if (details.getStatus().equals("FAILED")) {
                    // The balance is stored even for a failed transaction, since the server still
                    // returns one.
                    session.setBalance(details.getBalance());


                    // Compared with equalsIgnoreCase against the full sentence, so any change in
                    // the server's wording makes this fall through to the plain failure dialog.
                    if(details.getRemark().equalsIgnoreCase("Please update your KYC.")){
                        new FancyAlertDialogs.Builder(TransactionPinActivity.this)
                                        .setBackgroundColor(Color.parseColor(AppConfig.FAILED))
                                        .setTitle(details.getStatus())
                                        .setMessage(details.getRemark())
                                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                                        .setPositiveBtnText(getResources().getString(R.string.ok))
                                        .setPositiveBtnBackground(Color.parseColor(AppConfig.FAILED))
                                        .setAnimation(Animation.POP)
                                        .isCancellable(false)
                                        .setIcon((ContextCompat.getDrawable(CONTEXT, R.drawable.ic_failed)), Icon.Visible)
                                        .OnPositiveClicked(new FancyAlertDialogListener() {
                                            @Override
                                            public void OnClick() {
                                                if(details.getRemark().equalsIgnoreCase("Please update your KYC.")){
                                                    // Either button opens the KYC screen, finishes this
                                                    // one and applies a slide transition; this branch
                                                    // starts no timer, so the dialog stays until a
                                                    // button is tapped.
                                                    startActivity(new Intent(CONTEXT, KycPanAadhActivity.class));
                                                    ((Activity) CONTEXT).finish();
                                                    ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                                                }
                                            }
                                        })
                                        .OnNegativeClicked(new FancyAlertDialogListener() {
                                            @Override
                                            public void OnClick() {
                                                if(details.getRemark().equalsIgnoreCase("Please update your KYC.")){
                                                    startActivity(new Intent(CONTEXT, KycPanAadhActivity.class));
                                                    ((Activity) CONTEXT).finish();
                                                    ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                                                }
                                            }
                                        })
                                        .build();
                            }  else {

                        new FancyAlertDialogs.Builder(TransactionPinActivity.this)
                                        .setBackgroundColor(Color.parseColor(AppConfig.FAILED))
                                        .setTitle(details.getStatus())
                                        .setMessage(details.getRemark())
                                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                                        .setPositiveBtnText(getResources().getString(R.string.ok))
                                        .setPositiveBtnBackground(Color.parseColor(AppConfig.FAILED))
                                        .setAnimation(Animation.POP)
                                        .isCancellable(false)
                                        .setIcon((ContextCompat.getDrawable(CONTEXT, R.drawable.ic_failed)), Icon.Visible)
                                        .OnPositiveClicked(new FancyAlertDialogListener() {
                                            @Override
                                            public void OnClick() {
                                                finish();                                            }
                                        })
                                        .OnNegativeClicked(new FancyAlertDialogListener() {
                                            @Override
                                            public void OnClick() {
                                                finish();                                            }
                                        })
                                        .build();
                        // Only the non-KYC failure closes itself after ten seconds.
                        timers();

                            }



                }



                else {


                    // Any status other than SUCCESS, PENDING or FAILED is shown with warning
                    // colours, using the server's status as title and its remark as message.
                    new FancyAlertDialogs.Builder(CONTEXT)

                            .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                            .setTitle(details.getStatus())
                            .setMessage( details.getRemark())
                            .setNegativeBtnText(getResources().getString(R.string.cancel))
                            .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                            .setPositiveBtnText(getResources().getString(R.string.ok))
                            .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                            .setAnimation(Animation.POP)
                            .isCancellable(false)
                            .setIcon((ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp)), Icon.Visible)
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
                    // Same ten-second close as the other status dialogs.
                    timers();
                }
            }else {

                // Reached when result is not RECHARGE or details is null; the server's message is
                // shown as is under a generic title.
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
                        .setIcon((ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp)), Icon.Visible)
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
                // Returns early so the MPIN call below runs only after a recognised recharge
                // response.
                return;
            }

            // AppConfig.MPIN is a static hook that may be unset; when it is set it receives the
            // session plus two empty strings and a null.
            if ( AppConfig.MPIN != null) {
                AppConfig.MPIN.PinAuth(session, "", "", null);
            }

        } catch (Exception
        e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG + "  oR");
            FirebaseCrashlytics.getInstance().recordException(e);
        }


    }

    private void showDialog() {
        // The isShowing check keeps a second show from running while the dialog is already open.
        if (!pDialog.isShowing())
            pDialog.show();
    }

    private void hideDialog() {
        // Dismissing only when shown makes this safe to call from every onRecharge path.
        if (pDialog.isShowing())
            pDialog.dismiss();
    }


    // Closes the screen after ten seconds
    public final void timers(){
        try{
            // Runs ten seconds in total with a one-second interval, so onTick is called about ten
            // times and does nothing; onFinish closes the activity. The timer is not kept in a
            // field, so nothing here can cancel it once started.
            new CountDownTimer(10000, 1000) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    finish();
                }
            }.start();
        } catch (Exception e){
            // Failures to start the timer are recorded to Crashlytics and the screen then stays
            // open until a dialog button closes it.
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }


    }

}
