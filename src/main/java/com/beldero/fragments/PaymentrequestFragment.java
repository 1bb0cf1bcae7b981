/*
 * Collects a top-up payment request (amount, remarks, payment mode, bank, a main or dmr wallet
 * type and a cropped slip image) and posts it to the server. On view creation it either fetches
 * the payment-mode and bank lists from the server or fills both spinners from the cached Constant
 * lists, depending on two static AppConfig flags. Every server request passes this fragment as the
 * RequestListener, so all replies arrive in onStatus, which hides the shared progress dialog and
 * branches on the status string. The spinner listeners turn the chosen labels into the ID and
 * bankid fields, and onClick runs the validators in a fixed order before payment() sends those
 * fields. onCreate must run before onCreateView because it builds the session, progress dialog and
 * activity reference that every later step uses.
 */
package com.beldero.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.beldero.R;
import com.beldero.appsession.SessionManager;
import com.beldero.config.AppConfig;
import com.beldero.config.Common;
import com.beldero.config.CommonsObjects;
import com.beldero.crop.ImageViewExtensionKt;
import com.beldero.fancydialog.Animation;
import com.beldero.fancydialog.FancyAlertDialogListener;
import com.beldero.fancydialog.FancyAlertDialogs;
import com.beldero.fancydialog.Icon;
import com.beldero.listener.RequestListener;
import com.beldero.requestmanager.BankListRequest;
import com.beldero.requestmanager.PaymentModeRequest;
import com.beldero.requestmanager.PaymentRequestRequest;
import com.beldero.utils.Constant;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.imagepicker.ImagePicker;
import com.imagepicker.constant.ImageProvider;
import com.imagepicker.listener.DismissListener;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Acts as its own click handler for the buttons and as the RequestListener for the payment-mode,
 * bank-list and payment requests, so one onStatus method handles the replies to all three.
 */
public class PaymentrequestFragment extends Fragment implements View.OnClickListener , RequestListener {

    /**
     * Logged to Crashlytics in getStringImage just before an encoding failure is recorded.
     */
    public final static String TAG = "PaymentrequestFragment";
    /**
     * Label of the selected payment-mode row, including the placeholder row; validatePayment
     * compares it against the placeholder text.
     */
    public String paymentmode = null;
    /**
     * Label of the selected bank row; it stays empty until the bank spinner reports a selection,
     * and an empty value does not match the placeholder in validateBank.
     */
    public String bankmode = "";
    /**
     * Payment-mode id looked up from the selected label; validatePaymentID rejects null or empty,
     * and payment() sends it as the payment mode id parameter.
     */
    public String ID = "";
    /**
     * Bank id sent with the request; it is reset to empty whenever the placeholder row is selected
     * or no bank list has been built.
     */
    public String bankid = "";
    /**
     * Placeholder text put at index 0 of modelist; validatePayment checks for the same literal
     * text.
     */
    public String respoperator = "Select PaymentMode";
    /**
     * Placeholder text put at index 0 of bankmodelist; the bank listener and validateBank both
     * compare the selected label against it.
     */
    public String bankrespoperator = "Select Bank";
    public EditText inputAmount, inputInfo;
    public Button btn_payment_request;
    public TextView errorinputAmount, errorinputInfo, errorinputUserName;
    public Toolbar toolbar;
    public RequestListener requestListener;
    public SessionManager session;
    public ProgressDialog pDialog;
    public Context CONTEXT;
    public View view;
    public Spinner payment, bank;
    /**
     * Both lists stay null until loadMode or loadBank finds a non-empty cache, and the spinner
     * listeners skip the id lookup while they are null.
     */
    public ArrayList<String> modelist, bankmodelist;
    public ImageView slipfront;
    public Button main, dmr;
    public LinearLayout dmr_view;
    /**
     * Wallet type sent as the type parameter; only the main and dmr buttons change it, so it stays
     * "main" whenever that toggle is hidden.
     */
    public String type = "main";
    public Common common;
    /**
     * Set in onCreate and again in onAttach; the network checks, adapters and request singletons
     * all use it.
     */
    public Activity mActivity = null;
    public Uri SlipUri;
    /**
     * Filled from the picker result in onActivityResult, Base64-encoded into the slip parameter by
     * payment(), and cleared after a successful request.
     */
    public Bitmap bitmap_slip = null;
    public CoordinatorLayout coordinatorLayout;

    public static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * Passed to the picker's start call and matched in onActivityResult to route the cropped image
     * to the slip preview.
     */
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;

    public PaymentrequestFragment() {
        // Required empty public constructor
    }


    /**
     * Builds the helpers the rest of the fragment shares. The progress dialog is made
     * non-cancellable, so only hideDialog, which runs at the start of onStatus, can close it once
     * a request is in flight.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        // Every server call passes this field, which points the reply back to onStatus.
        requestListener = this;

        // Both context fields take the host activity here; onAttach may later replace mActivity,
        // while CONTEXT keeps this value for drawables and toasts.
        CONTEXT = getActivity();
        mActivity = getActivity();
        session = new SessionManager(getActivity());
        common = new Common(getActivity());
        pDialog = new ProgressDialog(getActivity());
        pDialog.setCancelable(false);

    }

    /**
     * Binds the views, starts loading both lists, applies the initial wallet-type highlight and
     * wires all listeners before returning the inflated view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The keyboard starts hidden; requestFocus later switches it to always visible once a
        // validation error takes focus.
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_payment_request, container, false);
        coordinatorLayout = view.findViewById(R.id.coordinator);
        inputAmount = view.findViewById(R.id.input_amount);
        errorinputAmount = view.findViewById(R.id.errorinputAmount);
        inputInfo = view.findViewById(R.id.input_info);
        errorinputInfo = view.findViewById(R.id.errorinputInfo);
        btn_payment_request = view.findViewById(R.id.btn_payment_request);

        payment = view.findViewById(R.id.select_paymentmode);
        bank = view.findViewById(R.id.select_bank);

        // When the flag is set, the modes are fetched from the server and the spinner is filled
        // later in onStatus on "MODE". Otherwise loadMode builds the spinner at once from the
        // cached Constant.PAYMENTMODE list.
        if (AppConfig.PAYMENT_MODE)
            getPaymentMode();
        else loadMode();

        // Same choice for banks: a server fetch whose "BANK" reply fills the spinner, or loadBank
        // straight from Constant.BANK. Both fetches can run together and share one progress
        // dialog.
        if (AppConfig.BANK_ID_MODE)
            loadBankId();
        else loadBank();

        dmr_view = view.findViewById(R.id.dmr_view);
        main = view.findViewById(R.id.main);
        dmr = view.findViewById(R.id.dmr);
        // The initial highlight matches the default type of "main": white text on the selected
        // background for main, black text on the plain background for dmr.
        main.setTextColor(Color.WHITE);
        main.setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.abc_android_selector_iconcolor));
        dmr.setTextColor(Color.BLACK);
        dmr.setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.abc_android_edittext_icon));

        // The wallet-type toggle appears only when the stored preference is exactly the string
        // "true"; for any other value it is hidden and every request goes out with type "main".
        if (session.getPrefEnableSeparatedmrbalance().equals("true")) {
            dmr_view.setVisibility(View.VISIBLE);
        } else dmr_view.setVisibility(View.GONE);


        view.findViewById(R.id.main).setOnClickListener(this);
        view.findViewById(R.id.dmr).setOnClickListener(this);

        // Runs whenever the payment spinner selects a row, including the first row chosen
        // automatically after an adapter is set, so paymentmode and ID follow the adapter built by
        // loadMode.
        payment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // This also captures the placeholder label; validatePayment rejects that label
                    // later rather than this listener.
                    PaymentrequestFragment.this.paymentmode = payment.getSelectedItem().toString();
                    // The id lookup waits until loadMode has built modelist, so a selection made
                    // before then leaves ID unchanged.
                    if (modelist != null) {
                        ID = Common.paymentMode(PaymentrequestFragment.this.getActivity(), paymentmode);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Keeps bankmode and bankid in step with the bank spinner, including the automatic
        // first-row selection after loadBank sets an adapter.
        bank.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    bankmode = bank.getSelectedItem().toString();
                    // The placeholder row, or a spinner with no list yet, gives an empty bankid
                    // instead of a lookup of the placeholder label.
                    if (bankmodelist == null || bankmode.equals(bankrespoperator)) {
                        bankid = "";
                    } else bankid = Common.bankMode(mActivity, bankmode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // Picking a slip goes through onClick, which runs the same validators as submit before it
        // opens the picker.
        view.findViewById(R.id.btn_slip).setOnClickListener(this);

        slipfront = view.findViewById(R.id.slip_img);
        // The preview stays hidden until onActivityResult receives a cropped image, and it is
        // hidden again after a successful request.
        slipfront.setVisibility(View.GONE);

        view.findViewById(R.id.btn_payment_request).setOnClickListener(this);

        // Each watcher keeps a reference to its field so afterTextChanged can tell which error
        // label to update.
        inputAmount.addTextChangedListener(new PaymentrequestFragment.MyTextWatcher(inputAmount));
        inputInfo.addTextChangedListener(new PaymentrequestFragment.MyTextWatcher(inputInfo));

        return view;
    }

    /**
     * Returns false and shows a warning dialog when the placeholder payment mode is still
     * selected. The dialog's buttons do nothing beyond closing it.
     */
    private boolean validatePayment() {
        try {
            // This literal is the same text as the default respoperator, which loadMode places at
            // row 0.
            if (paymentmode.equals("Select PaymentMode")) {
                new FancyAlertDialogs.Builder(getActivity())
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))  //Don't pass R.color.colorvalue
                        .setTitle(getString(R.string.oops))
                        .setMessage(getString(R.string.select_payment))
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))  //Don't pass R.color.colorvalue
                        .setAnimation(Animation.POP)
                        .isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_warning_black_24dp), Icon.Visible)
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
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Rejects a missing payment-mode id, for example when the label lookup found no match or
     * modelist was never built.
     */
    private boolean validatePaymentID() {
        try {
            if (ID == null || ID.equals("")) {
                new FancyAlertDialogs.Builder(getActivity())
                        .setBackgroundColor(Color.parseColor(AppConfig.APP_COLOR))  //Don't pass R.color.colorvalue
                        .setTitle(getString(R.string.oops))
                        .setMessage(getString(R.string.select_payment_id))
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.APP_COLOR))  //Don't pass R.color.colorvalue
                        .setAnimation(Animation.POP)
                        .isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_warning_black_24dp), Icon.Visible)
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
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Rejects only the placeholder label; any real bank name passes, whatever bankid it mapped to.
     */
    public final boolean validateBank() {
        try {
            if (bankmode.equals(bankrespoperator)) {
                new FancyAlertDialogs.Builder(getActivity())
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))  //Don't pass R.color.colorvalue
                        .setTitle(getString(R.string.oops))
                        .setMessage(getString(R.string.select_banks))
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))  //Don't pass R.color.colorvalue
                        .setAnimation(Animation.POP)
                        .isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_warning_black_24dp), Icon.Visible)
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
            e.printStackTrace();
            return false;
        }
    }

    public final boolean validateBankID() {
        try {
            if (bankid == null) {
                new FancyAlertDialogs.Builder(getActivity())
                        .setBackgroundColor(Color.parseColor(AppConfig.APP_COLOR))  //Don't pass R.color.colorvalue
                        .setTitle(getString(R.string.oops))
                        .setMessage(getString(R.string.select_bank_id))
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.APP_COLOR))  //Don't pass R.color.colorvalue
                        .setAnimation(Animation.POP)
                        .isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_warning_black_24dp), Icon.Visible)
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
            e.printStackTrace();
            return false;
        }
    }

    /**
     * A value that is empty after trimming, such as "   ", shows the amount error, moves focus to
     * the field and returns false; any other text hides the error. The content and format of the
     * amount are not checked here.
     */
    private boolean validateAmount() {
        try {
            if (inputAmount.getText().toString().trim().length() < 1) {
                errorinputAmount.setText(getString(R.string.err_msg_amount));
                errorinputAmount.setVisibility(View.VISIBLE);
                requestFocus(inputAmount);
                return false;
            } else {
                errorinputAmount.setVisibility(View.GONE);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return true;
    }

    /**
     * Same check as validateAmount, applied to the remarks field with its own error label.
     */
    private boolean validateInfo() {
        try {
            if (inputInfo.getText().toString().trim().length() < 1) {
                errorinputInfo.setText(getString(R.string.err_v_msg_info));
                errorinputInfo.setVisibility(View.VISIBLE);
                requestFocus(inputInfo);
                return false;
            } else {
                errorinputInfo.setVisibility(View.GONE);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return true;
    }

    public final boolean validateSlip() {
        try {
            if (bitmap_slip == null) {
                Toast.makeText(CONTEXT, CONTEXT.getResources().getString(R.string.slip_upload), Toast.LENGTH_SHORT).show();
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return true;
    }

    /**
     * Opens the keyboard only when the field actually took focus, so a field that cannot take
     * focus leaves the keyboard state alone.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Dispatches on the clicked view's id. Inside the cases, this.view is used because the
     * parameter named view hides the field.
     */
    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.btn_payment_request:
                    try {
                        // The && chain stops at the first failure, so the user sees one message at
                        // a time, in this order: mode, bank, mode id, amount, remarks. A selected
                        // slip is not required here; payment() sends an empty slip when none has
                        // been picked.
                        if (validatePayment() && validateBank() && validatePaymentID() && validateAmount() && validateInfo())
                            payment(bankid, inputAmount.getText().toString().trim(), inputInfo.getText().toString().trim(), ID, bitmap_slip);
                    } catch (Exception e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    break;
                case R.id.btn_slip:
                    try {
                        // The form must pass every validator before the picker opens, so a slip
                        // can only be attached once the other fields are filled.
                        if (validatePayment() && validateBank() && validatePaymentID() && validateAmount() && validateInfo())
                            pickSlipImage();
                    } catch (Exception e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    break;
                // Selects the main wallet and swaps the text colours and backgrounds so that main
                // shows as selected; the dmr case below mirrors this.
                case R.id.main:
                    try {
                        type = "main";
                        main.setTextColor(Color.WHITE);
                        this.view.findViewById(R.id.main).setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.abc_android_selector_iconcolor));
                        dmr.setTextColor(Color.BLACK);
                        this.view.findViewById(R.id.dmr).setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.abc_android_edittext_icon));
                    } catch (Exception e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    break;
                case R.id.dmr:
                    try {
                        type = "dmr";
                        main.setTextColor(Color.BLACK);
                        this.view.findViewById(R.id.main).setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.abc_android_edittext_icon));
                        dmr.setTextColor(Color.WHITE);
                        this.view.findViewById(R.id.dmr).setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.abc_android_selector_iconcolor));
                    } catch (Exception e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Requests the payment-mode list with only the API token and format parameters. When the
     * network check fails it shows a dialog and sends nothing, and AppConfig.PAYMENT_MODE stays
     * true, so the next onCreateView tries the fetch again.
     */
    public void getPaymentMode() {
        try {
            if (CommonsObjects.networkCheck.checkNow(mActivity)) {
                pDialog.setMessage(getResources().getString(R.string.please_wait_loading));
                showDialog();
                Map<String, String> params = new HashMap<String, String>();
                // The parameter names come from the session as well as the values, so the keys
                // sent depend on SessionManager.
                params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());

                // The URL is the session domain plus the version segment plus the payment-modes
                // path, joined with no separator added here.
                PaymentModeRequest.getInstance(mActivity).serverRequest(requestListener, session.getDomain() + session.getV5() + session.PAYMENTMODES_URL(), params);

            } else {
                new FancyAlertDialogs.Builder(getActivity())
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))  //Don't pass R.color.colorvalue
                        .setTitle(getString(R.string.oops))
                        .setMessage(getString(R.string.no_internet_connection))
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))  //Don't pass R.color.colorvalue
                        .setAnimation(Animation.POP)
                        .isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_warning_black_24dp), Icon.Visible)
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
     * Sends the payment request with the validated fields, the current wallet type and the slip.
     * The progress dialog stays up until onStatus receives the reply.
     */
    public final void payment(String bankid, final String amount, String paymentinfo, String pamid, Bitmap imgslip) {

        try {
            if (CommonsObjects.networkCheck.checkNow(mActivity)) {
                pDialog.setMessage(getResources().getString(R.string.please_wait_loading));
                showDialog();

                String imgsip;
                // A missing slip is sent as an empty string, so the slip key is present in every
                // request.
                if (imgslip != null) {
                    imgsip = getStringImage(imgslip);
                } else imgsip = "";

                Map<String, String> params = new HashMap<String, String>();
                params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                params.put(session.PARAM_AMOUNT(), amount);
                params.put(session.PARAM_PAYMENTMODEID(), pamid);
                params.put(session.PARAM_BANKID(), bankid);
                params.put(session.PARAM_TYPE(), type);
                params.put(session.PARAM_PAYMENTINFO(), paymentinfo);
                // Unlike the other keys, the slip key is a fixed literal rather than a name taken
                // from the session.
                params.put("slip", imgsip);
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());

                PaymentRequestRequest.getInstance(mActivity).serverRequest(requestListener, session.getDomain() + session.getV5() + session.PAYMENTREQUEST_URL(), params);

            } else {
                new FancyAlertDialogs.Builder(getActivity())
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))  //Don't pass R.color.colorvalue
                        .setTitle(getString(R.string.oops))
                        .setMessage(getString(R.string.no_internet_connection))
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))  //Don't pass R.color.colorvalue
                        .setAnimation(Animation.POP)
                        .isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_warning_black_24dp), Icon.Visible)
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
     * Fetches the bank list with the same token and format parameters as getPaymentMode. When
     * offline it only shows a dialog, and AppConfig.BANK_ID_MODE stays set.
     */
    public final void loadBankId() {

        try {
            if (CommonsObjects.networkCheck.checkNow(mActivity)) {
                pDialog.setMessage(getResources().getString(R.string.please_wait_loading));
                showDialog();

                Map<String, String> params = new HashMap<String, String>();
                params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
                BankListRequest.getInstance(mActivity).serverRequest(requestListener, session.getDomain() + session.getV5() + session.BANK_URL(), params);

            } else {
                new FancyAlertDialogs.Builder(getActivity())
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))  //Don't pass R.color.colorvalue
                        .setTitle(getString(R.string.oops))
                        .setMessage(getString(R.string.no_internet_connection))
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))  //Don't pass R.color.colorvalue
                        .setAnimation(Animation.POP)
                        .isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_warning_black_24dp), Icon.Visible)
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
     * Handles the replies to every request. The dialog is hidden first, so any reply, whatever its
     * status, clears the spinner started by the request.
     */
    @Override
    public void onStatus(String status, String message) {
        try {
            hideDialog();
            // "PAY" marks a successful payment request: notify the registered delete listener,
            // show the server message as a success dialog, then reset the form.
            if (status.equals("PAY")) {
                // The listener is static and may be unset, so it is called only when present, with
                // null arguments.
                if (AppConfig.DELETELISTENER != null) {
                    AppConfig.DELETELISTENER.onDelete(null, null, null);
                }
                new FancyAlertDialogs.Builder(getActivity())
                        .setBackgroundColor(Color.parseColor(AppConfig.SUCCESS))  //Don't pass R.color.colorvalue
                        .setTitle(getString(R.string.success))
                        .setMessage(message)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.SUCCESS))  //Don't pass R.color.colorvalue
                        .setAnimation(Animation.POP)
                        .isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_success), Icon.Visible)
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

                // Clears both inputs, which also fires the text watchers; since both fields are
                // now empty, the watchers just hide their error labels.
                inputAmount.setText("");
                inputInfo.setText("");

                // Rebuilding the adapters from the cached lists resets both spinners, so the
                // listeners report the placeholder rows again and bankid goes back to empty.
                loadMode();
                loadBank();

                // Clears the preview and the stored bitmap, so the next request goes out with an
                // empty slip unless a new image is picked.
                slipfront.setImageDrawable(getResources().getDrawable(R.drawable.ic_transparent));
                slipfront.setVisibility(View.GONE);
                bitmap_slip = null;

            } else if (status.equals("MODE")) {
                // Clearing the static flag makes later onCreateView calls use the cached list
                // instead of fetching again; loadMode then fills the spinner from that cache.
                AppConfig.PAYMENT_MODE = false;
                loadMode();
            } else if (status.equals("BANK")) {
                // Same for banks: clear the fetch flag and build the spinner from Constant.BANK.
                AppConfig.BANK_ID_MODE = false;
                loadBank();
            } else if (status.equals("FAILED")) {
                // "FAILED" shows the server's message with the failure icon; the "ERROR" branch
                // and the final branch show it with the warning icon.
                new FancyAlertDialogs.Builder(getActivity())
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))  //Don't pass R.color.colorvalue
                        .setTitle(getString(R.string.oops))
                        .setMessage(message)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))  //Don't pass R.color.colorvalue
                        .setAnimation(Animation.POP)
                        .isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_failed), Icon.Visible)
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
            } else if (status.equals("ELSE")) {
                // nothing to show
            } else if (status.equals("ERROR")) {
                new FancyAlertDialogs.Builder(getActivity())
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))  //Don't pass R.color.colorvalue
                        .setTitle(getString(R.string.oops))
                        .setMessage(message)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))  //Don't pass R.color.colorvalue
                        .setAnimation(Animation.POP)
                        .isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_warning_black_24dp), Icon.Visible)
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
                // Any status string not matched above still shows its message, so an unrecognised
                // reply is never silently dropped.
                new FancyAlertDialogs.Builder(getActivity())
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))  //Don't pass R.color.colorvalue
                        .setTitle(getString(R.string.oops))
                        .setMessage(message)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))  //Don't pass R.color.colorvalue
                        .setAnimation(Animation.POP)
                        .isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_warning_black_24dp), Icon.Visible)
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
     * The isShowing guard keeps a second request, such as the bank fetch started right after the
     * mode fetch, from calling show again.
     */
    private void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    /**
     * Builds modelist with the placeholder at index 0 and each cached mode at its index plus one;
     * for example, three cached modes give four rows. A null or empty cache leaves both the
     * spinner and modelist as they were.
     */
    private void loadMode() {
        try {
            if (mActivity != null && Constant.PAYMENTMODE != null && Constant.PAYMENTMODE.size() > 0) {
                modelist = new ArrayList<String>();
                modelist.add(0, respoperator);

                // j always equals i + 1, so each mode lands one row below its index in
                // Constant.PAYMENTMODE.
                for (int i = 0, j = 1; i < Constant.PAYMENTMODE.size(); i++, j++) {
                    modelist.add(j, Constant.PAYMENTMODE.get(i).getPaymentmode());
                }

                // The same simple list layout is used for the closed spinner and its dropdown.
                ArrayAdapter<String> ad1 = new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_1, modelist);
                ad1.setDropDownViewResource(android.R.layout.simple_list_item_1);
                payment.setAdapter(ad1);
            }

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Builds bankmodelist in the same way from Constant.BANK, placeholder first and each bank name
     * one row below its cache index; an empty cache leaves the spinner unchanged.
     */
    private void loadBank() {

        try {
            if (mActivity != null && Constant.BANK != null && Constant.BANK.size() > 0) {
                bankmodelist = new ArrayList<String>();
                bankmodelist.add(0, bankrespoperator);

                for (int i = 0, j = 1; i < Constant.BANK.size(); i++, j++) {
                    bankmodelist.add(j, Constant.BANK.get(i).getBankname());
                }

                ArrayAdapter<String> ad1 = new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_1, bankmodelist);
                ad1.setDropDownViewResource(android.R.layout.simple_list_item_1);
                bank.setAdapter(ad1);
            }

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    /**
     * Refreshes mActivity whenever the fragment is attached to an activity context, before
     * onCreate sets it again from getActivity().
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * One watcher type serves both text fields; afterTextChanged picks the field and its error
     * label from the id of the view it was built with.
     */
    public class MyTextWatcher implements TextWatcher {

        public View view;

        public MyTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        /**
         * Non-empty text is revalidated, which hides an error shown earlier. Empty text only hides
         * the error, so the empty-field messages appear only when a validator runs from onClick.
         */
        public void afterTextChanged(Editable editable) {
            try {
                switch (view.getId()) {
                    case R.id.input_amount:
                        if (!inputAmount.getText().toString().trim().isEmpty())
                            validateAmount();
                        else errorinputAmount.setVisibility(View.GONE);
                        break;
                    case R.id.input_info:
                        if (!inputInfo.getText().toString().trim().isEmpty())
                            validateInfo();
                        else errorinputInfo.setVisibility(View.GONE);
                        break;

                }
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

    }

    /**
     * Opens the picker with crop, size and resolution limits. The interceptor and dismiss listener
     * only log when AppConfig.LOG is set, and the cropped image comes back through
     * onActivityResult.
     */
    public void pickSlipImage() {
        try {

            // The picker result comes back through onActivityResult with
            // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
            ImagePicker.with(this)
                    .crop()                    //Crop image
                    .compress(1024)            //Final image size will be less than 1 MB
                    .maxResultSize(1080, 1080)    //Final image resolution will be less than 1080 x 1080
                    .setImageProviderInterceptor(new Function1<ImageProvider, Unit>() {
                        @Override
                        public Unit invoke(ImageProvider imageProvider) {
                            if (AppConfig.LOG)
                                Log.d("ImagePicker", "Selected ImageProvider: " + imageProvider.toString());
                            return null;
                        }
                    })//Customize Image Provider
                    .setDismissListener(new DismissListener() {
                        @Override
                        public void onDismiss() {
                            if (AppConfig.LOG)
                                Log.d("ImagePicker", "Dialog Dismiss");
                        }
                    })
                    .start(CROP_IMAGE_ACTIVITY_REQUEST_CODE);            //Image result callback

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Turns the picker's result into the slip preview and bitmap. Any result other than RESULT_OK
     * shows a toast and returns, leaving the previous slip in place.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (resultCode != Activity.RESULT_OK) {
                // 64 is the image picker's error result
                if (resultCode == 64) {
                    Toast.makeText(getActivity(), ImagePicker.getError(data), Toast.LENGTH_SHORT).show();
                } else {
                    // Every other non-OK result, including the user backing out, is reported as a
                    // cancelled task.
                    Toast.makeText(getActivity(), "Task Cancelled", Toast.LENGTH_SHORT).show();
                }
                return;
            }

            // Read only after the result check, so data is expected to be present on the success
            // path; any exception here is caught and recorded below.
            Uri uri = data.getData();
            if (requestCode == CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                SlipUri = uri;
                slipfront.setVisibility(View.VISIBLE);
                slipfront.setImageURI(SlipUri);
                // The bitmap is taken from the drawable that setImageURI just loaded, so this line
                // must come after that call. If the drawable is not a BitmapDrawable, the cast
                // throws and bitmap_slip keeps its old value.
                bitmap_slip = ((BitmapDrawable) slipfront.getDrawable()).getBitmap();
                // The preview is loaded again through the crop module's extension; bitmap_slip was
                // already taken on the line before.
                ImageViewExtensionKt.setLocalImage(slipfront, uri, false);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(ex);
        }

    }

    /**
     * Compresses the bitmap to JPEG at quality 80 out of 100 and returns the bytes as Base64. A
     * null bitmap gives an empty string, and so does any failure, after the tag and the exception
     * are recorded.
     */
    public String getStringImage(Bitmap bmp) {
        String encodedImage = "";
        try {
            if (bmp != null) {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                bmp.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
                byte[] imageBytes = byteArrayOutputStream.toByteArray();
                // NO_WRAP leaves out line breaks, so the whole image travels as a single-line form
                // value.
                encodedImage = Base64.encodeToString(imageBytes, Base64.NO_WRAP).toString();
            }

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            return "";
        }
        return encodedImage;
    }

}
