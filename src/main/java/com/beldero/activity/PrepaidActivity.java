/*
 * Runs the prepaid mobile recharge screen. It collects a number, an amount and up to two
 * operator-specific extra fields, checks them against limits taken from the shared operator list
 * Constant.OP, and then sends the recharge directly, hands it to a transaction PIN screen, or
 * first collects money through a payment gateway. Typing a number of exactly ten characters asks
 * the server for its operator and circle, and the answer reconfigures the form through
 * getOperatorServer, refersh and setMobileOP. When a gateway is used, the name in SELECT_CHECK
 * drives CheckOrderID, the order answer in onStatus, and the final check in onActivityResult or
 * PaymentUpdate, and each of these calls RechargeCallService once payment is confirmed. The
 * activity registers itself in AppConfig listener fields and keeps all form state in its own
 * public fields, which these callbacks read and overwrite.
 */
package com.beldero.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldero.R;
import com.beldero.adapter.GatewayAdapter;
import com.beldero.appsession.SessionManager;
import com.beldero.config.AppConfig;
import com.beldero.config.Common;
import com.beldero.config.CommonsObjects;
import com.beldero.fancydialog.Animation;
import com.beldero.fancydialog.FancyAlertDialogListener;
import com.beldero.fancydialog.FancyAlertDialogs;
import com.beldero.fancydialog.Icon;
import com.beldero.listener.AddMoneyListener;
import com.beldero.listener.RechargeListener;
import com.beldero.listener.RecyclerTouchListener;
import com.beldero.listener.RequestListener;
import com.beldero.model.ClickOperatorBean;
import com.beldero.model.MenuTabBean;
import com.beldero.model.RechargeBean;
import com.beldero.plan.model.TariffsOperatorBean;
import com.beldero.payu.PayuPGActivity;
import com.beldero.plan.activity.PlanActivity;
import com.beldero.plan.planlistener.SelectListener;
import com.beldero.requestmanager.AutoLoadOperatorRequest;
import com.beldero.requestmanager.RechargeRequest;
import com.beldero.requestmanager.UPIOrderIDRequest;
import com.beldero.secure.PinListener;
import com.beldero.secure.TransactionPinActivity;
import com.beldero.usingupi.PaymentSession;
import com.beldero.usingupi.activity.HdfcPgLiteActivity;
import com.beldero.usingupi.activity.WebViewCcPgActivity;
import com.beldero.utils.Constant;
import com.beldero.utils.OkhttpUtil;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static com.beldero.config.AppConfig.BR;
import static com.beldero.config.AppConfig.CANCEL;
import static com.beldero.config.AppConfig.CONTINUE;
import static com.beldero.config.AppConfig.FAILED;
import static com.beldero.config.AppConfig.RECHARGE_OF;
import static com.beldero.config.AppConfig.RUPEE_SIGN;
import static com.beldero.config.AppConfig.SUCCESS;
import static com.beldero.config.AppConfig.WARNING;
import static com.beldero.config.AppConfig.WHITE;

/**
 * Implements six callback interfaces and hands itself out as each one, through its own listener
 * fields and through AppConfig fields, so request classes and other screens report back to this
 * instance. Because form state lives in fields rather than being passed along, a callback that
 * arrives late sees whatever the form holds at that moment.
 */
public class PrepaidActivity extends AppCompatActivity implements View.OnClickListener, RechargeListener, SelectListener, RequestListener, PinListener, AddMoneyListener {
    /**
     * Request code for the phone-number picker; onActivityResult matches it to read the picked
     * contact's number into the number field.
     */
    public static final int REQUEST_CODE_PICK_CONTACTS = 1;
    /**
     * Request code shared by the UPI app chooser and the SDK gateway screen. Whatever result comes
     * back under it, onActivityResult asks CALLBACK_URL for the order status.
     */
    public static final int REQUEST_UPI = 4400;
    public static final String TAG = "PrepaidActivity";
    public SessionManager session;
    /**
     * Provider type that getOperatorServer requires, so an auto-detected operator of another type
     * does not switch the form.
     */
    public String type = AppConfig.Prepaid;
    public EditText inputPrepaid;
    public TextView errorprepaidNumber;
    public EditText inputAmount;
    public TextView errorinputAmount;
    /**
     * Number from the launch extras. When it is non-empty it is prefilled before the text watchers
     * are attached.
     */
    public String number = "";
    /**
     * Operator display name used in every confirmation title. It is set from the extras, by
     * getOperatorServer or by onSelect.
     */
    public String selectoperator = "";
    public ImageView icon_img;
    public TextView marqueetext;
    /**
     * Circle sent to the plan screens. onSelect resets it to this default when a new operator is
     * picked, and operator auto-detection replaces it with the returned circle name.
     */
    public String circle = "Select Circle";
    /**
     * Provider code of the current operator. It keys the lookups in Constant.OP, Constant.ONE and
     * Constant.TWO and is sent with the recharge. While it is empty, validateOP blocks the
     * recharge.
     */
    public String opCode = "";
    /**
     * Icon URL of the current operator; it is passed on to the PIN screen and drives the icon
     * shown at the top.
     */
    public String url_icon = "";
    public Context CONTEXT;
    public RechargeListener rechargeListener;
    public SelectListener selectListener;
    public RequestListener requestListener;
    public ProgressDialog pDialog;
    public AddMoneyListener ADDMONEY_LISTENER;
    /**
     * TYPE is only assigned here. OPCODE and OPNAME are the tariff code and name that setMobileOP
     * found for opCode. They identify the operator to the plan screens, and OPNAME heads the PIN
     * summary.
     */
    public String TYPE = "MOBILE";
    public String OPCODE = "";
    public String OPNAME = "";
    /**
     * Tariff values for the current operator. setMobileOP shows the browse-plan button only when
     * SIMPLE is non-empty and the offer button only when ROFFER is non-empty.
     */
    public String SIMPLE = "";
    public String ROFFER = "";
    public List<TariffsOperatorBean> TARIFFS;
    /**
     * Inclusive length bounds for the number. These defaults hold until refersh loads the bounds
     * of an enabled operator.
     */
    public int mnlengthmin = 1;
    public int mnlengthmax = 10;
    /**
     * Inclusive amount bounds in whole units for validateAmount, also replaced by refersh.
     */
    public int minamt = 1;
    public int maxamt = 100000;

    public boolean enablefetchbill = false;

    /**
     * Flags for the two optional extra fields. showfieldN says whether the operator uses the
     * field, fieldNtype_text and fieldNtype_down say whether it is a text box or a dropdown, and
     * fieldNismandatory makes the validators require it. RechargeCallService reads the same flags
     * to decide which value to send.
     */
    public boolean showfield1 = false;
    public boolean field1type_down = false;
    public boolean field1type_text = false;
    public boolean showfield2 = false;
    public boolean field2type_down = false;
    public boolean field2type_text = false;
    public boolean field1ismandatory = false;
    public boolean field2ismandatory = false;
    public EditText inputfield1;
    public TextView errorinputfield1;
    public EditText inputfield2;
    public TextView errorinputfield2;

    public LinearLayout show_drop_field_one;
    public LinearLayout field1;
    public EditText drop_field_one;
    public LinearLayout show_drop_field_two;
    public LinearLayout field2;
    public EditText drop_field_two;
    /**
     * Label of each dropdown field. It serves as the field hint, as the search hint in its picker
     * dialog and as the warning text when a mandatory dropdown is left empty.
     */
    public String select_drop_one = "";
    public String select_drop_two = "";

    /**
     * Error texts for the number, the two fields and the amount. refersh rebuilds each as "invalid
     * " followed by the operator's label for that field, so the bare prefix shows only until an
     * operator is loaded.
     */
    public String invalidnumber = "invalid ";
    public String invalidf1 = "invalid ";
    public String invalidf2 = "invalid ";
    public String invalidamt = "invalid ";

    //Bank List
    public ListView lv;
    /**
     * The picker views and adapter below are shared by both dropdown dialogs. Opening either
     * dialog reassigns them, so the dialog opened last owns them.
     */
    public TextView text;
    public EditText SEARCH_FIELD;
    public TextView ifsc_select;
    public List<MenuTabBean> LIST;
    /**
     * Names of the dropdown entries for the current operator. getArrayOne and getArrayTwo rebuild
     * them, and a search replaces them with the filtered list so tapped positions match what is on
     * screen.
     */
    public ArrayList<String> _one;
    public ArrayList<String> _two;
    public Common common;
    /**
     * Values of the picked dropdown entries, which are sent in place of the visible names. They
     * stay null until an entry is tapped and keep their last value when the operator changes.
     */
    public String dropone;
    public String droptwo;
    public ArrayAdapter<String> stringArrayAdapter;
    public PinListener pinListener = null;
    /**
     * Name of the chosen payment option. It starts as the wallet choice, and the rows and wallet
     * button in MoneyDialog change it.
     */
    public String SELECT_CHECK = "Wallet";
    public AlertDialog.Builder builder;
    public View view;
    /**
     * Amount to collect through a gateway, formatted by MoneyDialog with two decimals and a
     * minimum of 1. It goes back to "0" when a gateway result arrives.
     */
    public String FINAL_AMT = "0";
    /**
     * Order id from the last order answer. onActivityResult posts it to CALLBACK_URL to learn
     * whether the payment went through.
     */
    public String ORDER_ID = "0";
    /**
     * UPI link from the order answer, opened through the system app chooser.
     */
    public String DEEPLINK = "0";
    /**
     * Status URL for the UPI check. It comes from the order answer, except in the SDK gateway
     * branch, which builds it from the session domain.
     */
    public String CALLBACK_URL = "0";

    /**
     * Sets up the screen. The activity registers itself as the listener before any request can be
     * sent, and the extras are read before the icon and number views are filled, because both
     * depend on them.
     */
    @SuppressLint({"UseCompatLoadingForDrawables", "SetTextI18n"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps the keyboard closed when the screen opens; the same mode is set again once the
        // views and watchers are ready.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prepaid);
        CONTEXT = PrepaidActivity.this;
        rechargeListener = PrepaidActivity.this;
        selectListener = PrepaidActivity.this;
        requestListener = PrepaidActivity.this;
        ADDMONEY_LISTENER = PrepaidActivity.this;

        // Assigning this instance to the AppConfig fields makes it the target for any code that
        // reads them, for selection, PIN and recharge results. A newer instance of this screen
        // takes the fields over.
        AppConfig.SELECTLISTENER = PrepaidActivity.this;
        pinListener = PrepaidActivity.this;
        AppConfig.MPIN = PrepaidActivity.this;

        AppConfig.RECHARGELISTENER = PrepaidActivity.this;

        // The session supplies the API token, the server paths, the parameter names, the balance
        // and the payment settings used throughout.
        session = new SessionManager(CONTEXT);//session class
        common = new Common(CONTEXT);

        // Progress dialog
        pDialog = new ProgressDialog(this);
        // The progress dialog cannot be dismissed by the user, so each response path has to call
        // hideDialog to close it.
        pDialog.setCancelable(false);


        TextView text = findViewById(R.id.text);
        text.setText(getResources().getText(R.string.TITLE_MOBILE_HOME));

        //back
        findViewById(R.id.menu_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        // Each extra is read with a cast, and a missing key gives null. setMobileOP runs only when
        // an operator code came with the launch. A failure here is printed, and the screen
        // continues with the values assigned so far.
        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                number = (String) bundle.get(AppConfig.INPUT_NUMBER);
                opCode = (String) bundle.get(AppConfig.OPCODE);
                url_icon = (String) bundle.get(AppConfig.OPICON);
                selectoperator = (String) bundle.get(AppConfig.OPNAME);
                circle = (String) bundle.get(AppConfig.MPLAN_CIRCLE);
            }
            if (!opCode.isEmpty()) {
                setMobileOP(opCode);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

        //marqueetext
        marqueetext = findViewById(R.id.marqueetext);
        marqueetext.setSingleLine(true);
        // The session notice is HTML. Selecting the single-line view is what starts its marquee
        // scrolling.
        marqueetext.setText(Html.fromHtml(session.getUSER_APP_NOTICE()));
        marqueetext.setSelected(true);


        icon_img = findViewById(R.id.icon);
        // With no icon URL the default tower drawable is shown. Otherwise Picasso loads the URL
        // and shows the same drawable if loading fails.
        if (url_icon == null || url_icon.length() == 0) {
            icon_img.setImageDrawable(CONTEXT.getDrawable(R.drawable.tower));
        } else if (url_icon.length() > 0) {
            Picasso.get().load(url_icon).error(Objects.requireNonNull(CONTEXT.getDrawable(R.drawable.tower))).into(icon_img);
        }


        //Number field
        inputPrepaid = findViewById(R.id.input_prepaidnumber);
        // A prefilled number shows the check mark, and the cursor moves to its end. The watchers
        // are attached only further down, so this prefill does not start operator auto-detection.
        if (number != null && number.length() > 0) {
            inputPrepaid.setText(number);
            inputPrepaid.setSelection(number.length());
            findViewById(R.id.mdi_check).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.mdi_check).setVisibility(View.GONE);
        }
        errorprepaidNumber = findViewById(R.id.errorprepaidNumber);

        //amount field
        inputAmount = findViewById(R.id.input_amount);
        errorinputAmount = findViewById(R.id.errorinputAmount);


        findViewById(R.id.icon).setOnClickListener(this);
        findViewById(R.id.recharge).setOnClickListener(this);
        findViewById(R.id.mdi_clipboard_account).setOnClickListener(this);
        //plans click
        findViewById(R.id.mdi_browseplan).setOnClickListener(this);
        findViewById(R.id.mdi_roffer).setOnClickListener(this);

        // One watcher per field; MyTextWatcher tells the fields apart by view id.
        inputPrepaid.addTextChangedListener(new MyTextWatcher(inputPrepaid));
        inputAmount.addTextChangedListener(new MyTextWatcher(inputAmount));

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Applies the operator's field layout and limits now that every view exists. It needs
        // opCode from the extras.
        try {
            refersh();
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(PrepaidActivity.TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Reconfigures the form for opCode from the shared operator list Constant.OP. Only entries
     * whose provider code equals opCode and that are enabled are used, and when none match, the
     * previous hints, limits and field flags stay as they were. For a matching entry it sets the
     * number and amount hints, input types and limits, makes each extra field a text box, a
     * dropdown or hidden, rebuilds the dropdown name lists and builds the error texts. It is
     * called again by getOperatorServer and onSelect whenever the operator changes.
     */
    private void refersh() {
        try {
            show_drop_field_one = findViewById(R.id.show_drop_field_one);
            drop_field_one = findViewById(R.id.drop_field_one);
            findViewById(R.id.search).setOnClickListener(this);
            field1 = findViewById(R.id.field1);
            inputfield1 = findViewById(R.id.input_field1);
            errorinputfield1 = findViewById(R.id.errorinputfield1);
            show_drop_field_two = findViewById(R.id.show_drop_field_two);
            drop_field_two = findViewById(R.id.drop_field_two);
            findViewById(R.id.search_two).setOnClickListener(this);
            field2 = findViewById(R.id.field2);
            inputfield2 = findViewById(R.id.input_field2);
            errorinputfield2 = findViewById(R.id.errorinputfield2);
            // Every matching entry is applied in list order, so with duplicates the last enabled
            // one decides the final state.
            if (Constant.OP != null && Constant.OP.size() > 0) {
                for (int i = 0; i < Constant.OP.size(); i++) {
                    if (Constant.OP.get(i).getProvidercode().equals(opCode) && Constant.OP.get(i).getIsenabled().equals("true")) {

                        inputPrepaid.setHint(Constant.OP.get(i).getMnlabel());
                        mnlengthmin = Constant.OP.get(i).getMnlengthmin();
                        mnlengthmax = Constant.OP.get(i).getMnlengthmax();
                        // A data type other than these two leaves the number field's input type as
                        // it was.
                        if (Constant.OP.get(i).getMndatatype().equals("ALPHANUMERIC")) {
                            inputPrepaid.setInputType(InputType.TYPE_CLASS_TEXT);
                        } else if (Constant.OP.get(i).getMndatatype().equals("NUMERIC")) {
                            inputPrepaid.setInputType(InputType.TYPE_CLASS_NUMBER);
                        }

                        inputAmount.setHint(Constant.OP.get(i).getAmtlabel());
                        minamt = Constant.OP.get(i).getMinamt();
                        maxamt = Constant.OP.get(i).getMaxamt();

                        // Field one: a text box shows the text row and hides the dropdown row, and
                        // the mandatory flag comes from the entry.
                        if (Constant.OP.get(i).getShowfield1().equals("true") && Constant.OP.get(i).getField1type().equals("textbox")) {
                            showfield1 = true;
                            field1type_text = true;
                            field1type_down = false;
                            show_drop_field_one.setVisibility(View.GONE);
                            field1.setVisibility(View.VISIBLE);
                            inputfield1.setHint(Constant.OP.get(i).getField1label());
                            // For the extra fields, any data type other than numeric falls back to
                            // plain text.
                            if (Constant.OP.get(i).getField1datatype().equals("ALPHANUMERIC")) {
                                inputfield1.setInputType(InputType.TYPE_CLASS_TEXT);
                            } else if (Constant.OP.get(i).getField1datatype().equals("NUMERIC")) {
                                inputfield1.setInputType(InputType.TYPE_CLASS_NUMBER);
                            } else {
                                inputfield1.setInputType(InputType.TYPE_CLASS_TEXT);
                            }
                            field1ismandatory = Constant.OP.get(i).isField1ismandatory();
                        } else if (Constant.OP.get(i).getShowfield1().equals("true") && Constant.OP.get(i).getField1type().equals("dropdown")) {
                            // Field one as a dropdown: the dropdown row replaces the text row, its
                            // label becomes the hint and the picker message, and _one is rebuilt
                            // for this operator.
                            showfield1 = true;
                            field1type_down = true;
                            field1type_text = false;
                            field1.setVisibility(View.GONE);
                            show_drop_field_one.setVisibility(View.VISIBLE);
                            select_drop_one = Constant.OP.get(i).getField1label();
                            drop_field_one.setHint(select_drop_one);
                            getArrayOne();
                            field1ismandatory = Constant.OP.get(i).isField1ismandatory();
                        } else {
                            // A field the operator does not use is hidden in both forms, and its
                            // mandatory flag is left untouched. The validators skip it anyway,
                            // because its type flags are both false.
                            showfield1 = false;
                            field1type_text = false;
                            field1.setVisibility(View.GONE);
                            field1type_down = false;
                            show_drop_field_one.setVisibility(View.GONE);
                        }

                        // Field two follows the same three cases as field one, driven by the
                        // entry's field-two settings.
                        if (Constant.OP.get(i).getShowfield2().equals("true") && Constant.OP.get(i).getField2type().equals("textbox")) {
                            showfield2 = true;
                            field2type_text = true;
                            field2.setVisibility(View.VISIBLE);
                            inputfield2.setHint(Constant.OP.get(i).getField2label());
                            if (Constant.OP.get(i).getField2datatype().equals("ALPHANUMERIC")) {
                                inputfield2.setInputType(InputType.TYPE_CLASS_TEXT);
                            } else if (Constant.OP.get(i).getField2datatype().equals("NUMERIC")) {
                                inputfield2.setInputType(InputType.TYPE_CLASS_NUMBER);
                            } else {
                                inputfield2.setInputType(InputType.TYPE_CLASS_TEXT);
                            }
                            field2ismandatory = Constant.OP.get(i).isField2ismandatory();
                        } else if (Constant.OP.get(i).getShowfield2().equals("true") && Constant.OP.get(i).getField2type().equals("dropdown")) {
                            // Field two as a dropdown shows the dropdown row, uses the label as
                            // hint and picker message, and fills _two.
                            showfield2 = true;
                            field2type_down = true;
                            show_drop_field_two.setVisibility(View.VISIBLE);
                            select_drop_two = Constant.OP.get(i).getField2label();
                            drop_field_two.setHint(select_drop_two);
                            getArrayTwo();
                            field2ismandatory = Constant.OP.get(i).isField2ismandatory();
                        } else {
                            showfield2 = false;
                            field2type_down = false;
                            show_drop_field_two.setVisibility(View.GONE);
                            field2type_text = false;
                            field2.setVisibility(View.GONE);
                        }

                        // The error texts are built from the same entry, so they always name the
                        // current operator's labels.
                        enablefetchbill = Constant.OP.get(i).isEnablefetchbill();

                        invalidnumber = "invalid " + Constant.OP.get(i).getMnlabel();
                        invalidf1 = "invalid " + Constant.OP.get(i).getField1label();
                        invalidf2 = "invalid " + Constant.OP.get(i).getField2label();
                        invalidamt = "invalid " + Constant.OP.get(i).getAmtlabel();

                        // The extra-field watchers are attached here rather than in onCreate, so
                        // they exist only once an enabled operator has matched.
                        inputfield1.addTextChangedListener(new MyTextWatcher(inputfield1));
                        inputfield2.addTextChangedListener(new MyTextWatcher(inputfield2));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(PrepaidActivity .TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Collects the form and calls onRechargeCall with the trimmed number, trimmed amount and
     * opCode. For each extra field it sends the picked dropdown value when the field is a
     * dropdown, the trimmed text when it is a text box, and "" when the field is hidden. Example:
     * field one as a dropdown with a picked entry and field two hidden sends dropone and "". This
     * is the common end of every payment path: direct confirmation, the wallet choice, the UPI
     * status check and PaymentUpdate.
     */
    @SuppressLint("SetTextI18n")
    public void RechargeCallService() {
        try {
            // Both fields shown: the four combinations of dropdown and text box choose where each
            // value comes from.
            if (showfield1 && showfield2) {
                if (field1type_down && field2type_down) {
                    onRechargeCall(inputPrepaid.getText().toString().trim(), inputAmount.getText().toString().trim(), opCode, dropone, droptwo);
                } else if (field1type_down && field2type_text) {
                    onRechargeCall(inputPrepaid.getText().toString().trim(), inputAmount.getText().toString().trim(), opCode, dropone, inputfield2.getText().toString().trim());
                } else if (field1type_text && field2type_down) {
                    onRechargeCall(inputPrepaid.getText().toString().trim(), inputAmount.getText().toString().trim(), opCode, inputfield1.getText().toString().trim(), droptwo);
                } else if (field1type_text && field2type_text) {
                    onRechargeCall(inputPrepaid.getText().toString().trim(), inputAmount.getText().toString().trim(), opCode, inputfield1.getText().toString().trim(), inputfield2.getText().toString().trim());
                }

            } else if (showfield1) {
                // Only field one shown: field two is sent as an empty string.
                if (field1type_text) {
                    onRechargeCall(inputPrepaid.getText().toString().trim(), inputAmount.getText().toString().trim(), opCode, inputfield1.getText().toString().trim(), "");
                } else if (field1type_down) {
                    onRechargeCall(inputPrepaid.getText().toString().trim(), inputAmount.getText().toString().trim(), opCode, dropone, "");
                } else {
                    onRechargeCall(inputPrepaid.getText().toString().trim(), inputAmount.getText().toString().trim(), opCode, "", "");
                }
            } else if (showfield2) {
                if (field2type_text) {
                    onRechargeCall(inputPrepaid.getText().toString().trim(), inputAmount.getText().toString().trim(), opCode, "", inputfield2.getText().toString().trim());
                } else if (field2type_down) {
                    onRechargeCall(inputPrepaid.getText().toString().trim(), inputAmount.getText().toString().trim(), opCode, "", droptwo);
                } else {
                    onRechargeCall(inputPrepaid.getText().toString().trim(), inputAmount.getText().toString().trim(), opCode, "", "");
                }
            } else {
                onRechargeCall(inputPrepaid.getText().toString().trim(), inputAmount.getText().toString().trim(), opCode, "", "");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Dispatches the screen's buttons by view id. The recharge button validates and then routes by
     * the login's default payment mode. The contact, operator and two plan buttons open other
     * screens, and the two search buttons open the dropdown pickers.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        try {
            if (view.getId() == R.id.recharge) {
                try {
                    // The validators run left to right and stop at the first failure, so only the
                    // first problem is shown. A field validator passes when its field is not
                    // mandatory or not of that validator's kind.
                    if (validateOP() && validateNumber() && validatedropOne() && validateTextOne() && validatedropTwo() && validateTextTwo() && validateAmount()) {

                        // In gateway-only mode and in the mode with wallet and gateway separate,
                        // the payment choice opens for the full amount, as long as the payment
                        // gateway preference or native UPI is enabled. Otherwise a generic error
                        // toast is shown.
                        if (session.LOGIN_RESPONSE().getDefaultpaymentmode().equals("gateway")) {
                            if (session.getPrefenablepg().equals("true") || session.enableupinative().equals("true")) {
                                MoneyDialog(inputAmount.getText().toString().trim());
                            } else {
                                Toast.makeText(CONTEXT, R.string.something_try, Toast.LENGTH_LONG).show();
                            }
                        } else if (session.LOGIN_RESPONSE().getDefaultpaymentmode().equals("walletandgatewayseparate")) {
                            if (session.getPrefenablepg().equals("true") || session.enableupinative().equals("true")) {
                                MoneyDialog(inputAmount.getText().toString().trim());
                            } else {
                                Toast.makeText(CONTEXT, R.string.something_try, Toast.LENGTH_LONG).show();
                            }
                        } else if (session.LOGIN_RESPONSE().getDefaultpaymentmode().equals("walletandgatewaycombine")) {
                            if (session.getPrefenablepg().equals("true") || session.enableupinative().equals("true")) {

                                // In the combined mode the wallet covers what it can and a gateway
                                // collects only the shortfall. Example: a balance of 40 and an
                                // amount of 100 pass 100 − 40 = 60.0 to MoneyDialog, which formats
                                // it as 60.00. With enough balance the recharge is confirmed and
                                // paid from the wallet directly.
                                if (Double.parseDouble(session.getUSER_BALANCE()) < Double.parseDouble(inputAmount.getText().toString().trim())) {
                                    MoneyDialog("" + (Double.parseDouble(inputAmount.getText().toString().trim()) - Double.parseDouble(session.getUSER_BALANCE())));
                                } else {
                                    // Continue sends the recharge at once, and Cancel clears the
                                    // number and amount.
                                    new FancyAlertDialogs.Builder(this)
                                            .setBackgroundColor(Color.parseColor(WHITE))
                                            .setTitle(RECHARGE_OF + selectoperator + " " + inputPrepaid.getText().toString().trim() + BR + RUPEE_SIGN + inputAmount.getText().toString().trim())
                                            .setMessage(getResources().getString(R.string.recharge_confirm))
                                            .setNegativeBtnText(getResources().getString(R.string.cancel))
                                            .setNegativeBtnBackground(Color.parseColor(CANCEL))
                                            .setPositiveBtnText(getResources().getString(R.string.Continue))
                                            .setPositiveBtnBackground(Color.parseColor(CONTINUE))
                                            .setAnimation(Animation.POP).isCancellable(false)
                                            .setIcon(icon_img.getDrawable(), Icon.Visible)
                                            .OnPositiveClicked(new FancyAlertDialogListener() {
                                                @Override
                                                public void OnClick() {
                                                    RechargeCallService();
                                                }
                                            })
                                            .OnNegativeClicked(new FancyAlertDialogListener() {
                                                @Override
                                                public void OnClick() {
                                                    inputPrepaid.setText("");
                                                    inputAmount.setText("");
                                                }
                                            })
                                            .build();
                                }
                            } else {
                                Toast.makeText(CONTEXT, R.string.something_try, Toast.LENGTH_LONG).show();
                            }
                        } else {
                            // Any other payment mode skips the payment choice and confirms a
                            // direct recharge.
                            new FancyAlertDialogs.Builder(this)
                                    .setBackgroundColor(Color.parseColor(WHITE))
                                    .setTitle(RECHARGE_OF + selectoperator + " " + inputPrepaid.getText().toString().trim() + BR + RUPEE_SIGN + inputAmount.getText().toString().trim())
                                    .setMessage(getResources().getString(R.string.recharge_confirm))
                                    .setNegativeBtnText(getResources().getString(R.string.cancel))
                                    .setNegativeBtnBackground(Color.parseColor(CANCEL))
                                    .setPositiveBtnText(getResources().getString(R.string.Continue))
                                    .setPositiveBtnBackground(Color.parseColor(CONTINUE))
                                    .setAnimation(Animation.POP).isCancellable(false)
                                    .setIcon(icon_img.getDrawable(), Icon.Visible)
                                    .OnPositiveClicked(new FancyAlertDialogListener() {
                                        @Override
                                        public void OnClick() {
                                            RechargeCallService();

                                        }
                                    })
                                    .OnNegativeClicked(new FancyAlertDialogListener() {
                                        @Override
                                        public void OnClick() {
                                            inputPrepaid.setText("");
                                            inputAmount.setText("");
                                        }
                                    })
                                    .build();
                        }
                    }
                    ((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(inputAmount.getWindowToken(), 0);
                    // The keyboard is hidden after every recharge click, whether or not validation
                    // passed.
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().log(PrepaidActivity .TAG + "  rechclk()");
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else if (view.getId() == R.id.mdi_clipboard_account) {
                try {
                    // Opens the phone-number picker, whose result arrives in onActivityResult. The
                    // fields are cleared now, so the picked number replaces anything typed.
                    Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                    startActivityForResult(intent, REQUEST_CODE_PICK_CONTACTS);
                    inputPrepaid.setText("");
                    inputAmount.setText("");
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().log(PrepaidActivity .TAG);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else if (view.getId() == R.id.icon) {
                try {
                    // Opens the prepaid operator list screen. This activity stays open underneath,
                    // so its fields and AppConfig registration remain in place.
                    Intent intent = new Intent(CONTEXT, OperatorsPDActivity.class);
                    intent.putExtra(AppConfig.TITLE, CONTEXT.getResources().getString(R.string.TITLE_MOBILE_HOME));
                    intent.putExtra(AppConfig.SELECTTYPE, AppConfig.Prepaid);

                    intent.putExtra(AppConfig.FROM, "LIS");
                    CONTEXT.startActivity(intent);
                    ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().log(PrepaidActivity .TAG);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else if (view.getId() == R.id.mdi_browseplan) {
                try {
                    // Browsing plans needs a valid number. The plan screen gets the tariff code
                    // and name from setMobileOP, not opCode, together with the circle and the
                    // number, and the SIMPLE_ROFFER extra asks for the simple plan list.
                    if (validateNumber()) {
                        Intent intent = new Intent(CONTEXT, PlanActivity.class);
                        intent.putExtra(AppConfig.SELECTTYPE, AppConfig.TYPE_MOBILE);
                        intent.putExtra(AppConfig.SIMPLE_ROFFER, AppConfig.SIMPLE);
                        intent.putExtra(AppConfig.OPCODE, OPCODE);//code
                        intent.putExtra(AppConfig.OPNAME, OPNAME);//name
                        intent.putExtra(AppConfig.MPLAN_CIRCLE, circle);//circle
                        intent.putExtra(AppConfig.INPUT_NUMBER, inputPrepaid.getText().toString().trim());
                        CONTEXT.startActivity(intent);
                        ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                    }
                    ((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(inputAmount.getWindowToken(), 0);
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().log(PrepaidActivity .TAG + "  mdi_clipboard_account");
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else if (view.getId() == R.id.mdi_roffer) {
                try {
                    // Same as browse plans, except that SIMPLE_ROFFER asks for the ROFFER list.
                    if (validateNumber()) {
                        Intent intent = new Intent(CONTEXT, PlanActivity.class);
                        intent.putExtra(AppConfig.SELECTTYPE, AppConfig.TYPE_MOBILE);
                        intent.putExtra(AppConfig.SIMPLE_ROFFER, AppConfig.ROFFER);
                        intent.putExtra(AppConfig.OPCODE, OPCODE);//code
                        intent.putExtra(AppConfig.OPNAME, OPNAME);//name
                        intent.putExtra(AppConfig.MPLAN_CIRCLE, circle);//circle
                        intent.putExtra(AppConfig.INPUT_NUMBER, inputPrepaid.getText().toString().trim());
                        CONTEXT.startActivity(intent);
                        ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                    }
                    ((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(inputAmount.getWindowToken(), 0);
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().log(PrepaidActivity .TAG + "  mdi_clipboard_account");
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else if (view.getId() == R.id.search) {
                try {
                    // The picker opens only when the shared dropdown list has any entries at all,
                    // though it may still hold none for this operator.
                    if (Constant.ONE != null && Constant.ONE.size() > 0) {
                        createCustomDialog(CONTEXT);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (view.getId() == R.id.search_two) {
                try {
                    if (Constant.TWO != null && Constant.TWO.size() > 0) {
                        createCustomDialogTwo(CONTEXT);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(PrepaidActivity .TAG + "  onClk");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Checks the trimmed number length against mnlengthmin..mnlengthmax, both inclusive. Example
     * with both bounds at 10: nine or eleven characters show the invalid text and focus the field,
     * and ten characters hide it. Only the length is checked, not the characters.
     */
    private boolean validateNumber() {
        try {
            if (inputPrepaid.getText().toString().trim().length() < mnlengthmin) {
                errorprepaidNumber.setText(invalidnumber);
                errorprepaidNumber.setVisibility(View.VISIBLE);
                requestFocus(inputPrepaid);
                return false;
            } else if (inputPrepaid.getText().toString().trim().length() > mnlengthmax) {
                errorprepaidNumber.setText(invalidnumber);
                errorprepaidNumber.setVisibility(View.VISIBLE);
                requestFocus(inputPrepaid);
                return false;
            } else {
                errorprepaidNumber.setVisibility(View.GONE);
            }
            // Focus goes back to the number field even when the number is valid.
            requestFocus(inputPrepaid);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(PrepaidActivity .TAG + "  validateNumber");
            FirebaseCrashlytics.getInstance().recordException(e);
            return true;
        }
        return true;
    }

    /**
     * Parses the trimmed amount as a double and checks it against minamt..maxamt, both inclusive.
     * Example with limits 10 and 1000: 9.5 fails, 10 and 1000 pass, and 1000.01 fails. An empty
     * amount always fails.
     */
    private boolean validateAmount() {
        try {
            if (inputAmount.getText().toString().trim().length() > 0) {
                // The integer limit goes through a string only to become a double for the
                // comparison.
                if (Double.parseDouble(inputAmount.getText().toString().trim()) < Double.parseDouble(Integer.toString(minamt))) {
                    errorinputAmount.setText(invalidamt);
                    errorinputAmount.setVisibility(View.VISIBLE);
                    requestFocus(inputAmount);
                    return false;
                } else if (Double.parseDouble(inputAmount.getText().toString().trim()) > Double.parseDouble(Integer.toString(maxamt))) {
                    errorinputAmount.setText(invalidamt);
                    errorinputAmount.setVisibility(View.VISIBLE);
                    requestFocus(inputAmount);
                    return false;
                } else {
                    errorinputAmount.setVisibility(View.GONE);
                }
            } else {
                // A blank amount counts as invalid and shows the same message as an amount out of
                // range.
                errorinputAmount.setText(invalidamt);
                errorinputAmount.setVisibility(View.VISIBLE);
                requestFocus(inputAmount);
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(PrepaidActivity .TAG + "  validateAmount");
            FirebaseCrashlytics.getInstance().recordException(e);
            return true;
        }
        return true;
    }

    /**
     * Blocks the recharge while no operator code is set, showing a warning whose buttons only
     * dismiss it.
     */
    private boolean validateOP() {
        try {
            if (opCode.equals("")) {
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(getString(R.string.select_op_again))
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(WARNING))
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
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(PrepaidActivity .TAG + "  validateOP");
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
        return true;
    }

    /**
     * A mandatory dropdown for field one must show a picked name, and the warning text is the
     * dropdown's own label. A field one that is optional or a text box passes.
     */
    private boolean validatedropOne() {
        try {
            if (field1ismandatory && field1type_down) {
                if (drop_field_one.getText().toString().trim().length() < 1) {
                    new FancyAlertDialogs.Builder(CONTEXT)
                            .setBackgroundColor(Color.parseColor(WARNING))
                            .setTitle(getString(R.string.oops))
                            .setMessage(select_drop_one)
                            .setNegativeBtnText(getResources().getString(R.string.cancel))
                            .setNegativeBtnBackground(Color.parseColor(CANCEL))
                            .setPositiveBtnText(getResources().getString(R.string.ok))
                            .setPositiveBtnBackground(Color.parseColor(WARNING))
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
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(PrepaidActivity .TAG + " VDO");
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
        return true;
    }

    /**
     * A mandatory text field one must hold non-blank text; blank text shows the field's invalid
     * message under it and focuses it. A passing check hides the message.
     */
    private boolean validateTextOne() {
        try {
            if (field1ismandatory && field1type_text) {
                if (inputfield1.getText().toString().trim().length() < 1) {
                    errorinputfield1.setText(invalidf1);
                    errorinputfield1.setVisibility(View.VISIBLE);
                    requestFocus(inputfield1);
                    return false;
                } else {
                    errorinputfield1.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(PrepaidActivity .TAG + " VTO");
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
        return true;
    }

    /**
     * Same rule as validatedropOne, applied to field two's dropdown and its label.
     */
    private boolean validatedropTwo() {
        try {
            if (field2ismandatory && field2type_down) {
                if (drop_field_two.getText().toString().trim().length() < 1) {
                    new FancyAlertDialogs.Builder(CONTEXT)
                            .setBackgroundColor(Color.parseColor(WARNING))
                            .setTitle(getString(R.string.oops))
                            .setMessage(select_drop_two)
                            .setNegativeBtnText(getResources().getString(R.string.cancel))
                            .setNegativeBtnBackground(Color.parseColor(CANCEL))
                            .setPositiveBtnText(getResources().getString(R.string.ok))
                            .setPositiveBtnBackground(Color.parseColor(WARNING))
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
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(PrepaidActivity .TAG + " VDT");
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
        return true;
    }

    /**
     * Same rule as validateTextOne, applied to field two's text box and message.
     */
    private boolean validateTextTwo() {
        try {
            if (field2ismandatory && field2type_text) {
                if (inputfield2.getText().toString().trim().length() < 1) {
                    errorinputfield2.setText(invalidf2);
                    errorinputfield2.setVisibility(View.VISIBLE);
                    requestFocus(inputfield2);
                    return false;
                } else {
                    errorinputfield2.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(PrepaidActivity .TAG + " VDT");
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
        return true;
    }

    /**
     * Opens the keyboard only when the view really took focus; every validator calls this on
     * failure.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Sends the recharge, or hands it to the PIN screen. Without a network connection it only
     * shows a warning. When both the prepaid PIN flag and the settings enable a PIN, the number,
     * operator, amount and both fields go to TransactionPinActivity together with a text summary,
     * and the form is cleared at once. Otherwise the progress dialog shows and the parameters are
     * posted to the recharge URL, and the answer arrives in onRecharge.
     */
    private void onRechargeCall(String TXT_MNO, String TXT_AMT, String TXT_OP, String f1, String f2) {
        try {
            // check internet connection
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {

                if (Common.getEnablePinCode(AppConfig.Prepaid).equals("true")
                        && session.SETTINGS_RESPONSE().getEnablepin()) {
                    // The summary names OPNAME, the tariff name, which stays empty for an operator
                    // without a tariff entry.
                    String summary = "Operator : " + OPNAME
                            + "\nMobile Number : " + TXT_MNO
                            + "\nAmount " + AppConfig.RUPEE_SIGN + TXT_AMT;
                    Intent intent = new Intent(CONTEXT, TransactionPinActivity.class);
                    intent.putExtra(AppConfig.TYPE, AppConfig.Prepaid);
                    intent.putExtra(AppConfig.MN, TXT_MNO);
                    intent.putExtra(AppConfig.OP, TXT_OP);
                    intent.putExtra(AppConfig.AMT, TXT_AMT);
                    intent.putExtra(AppConfig.CUSTMN, "");

                    intent.putExtra(session.PARAM_FIELD1(), f1);
                    intent.putExtra(session.PARAM_FIELD2(), f2);
                    // Parameters three to ten are not used on this screen and go to the PIN screen
                    // as "0".
                    intent.putExtra(session.PARAM_FIELD3(), "0");
                    intent.putExtra(session.PARAM_FIELD4(), "0");
                    intent.putExtra(session.PARAM_FIELD5(), "0");
                    intent.putExtra(session.PARAM_FIELD6(), "0");
                    intent.putExtra(session.PARAM_FIELD7(), "0");
                    intent.putExtra(session.PARAM_FIELD8(), "0");
                    intent.putExtra(session.PARAM_FIELD9(), "0");
                    intent.putExtra(session.PARAM_FIELD10(), "0");
                    intent.putExtra(AppConfig.OPICON, url_icon);
                    intent.putExtra(AppConfig.TEXT, summary);
                    intent.putExtra(AppConfig.VIEWBILLDATA, "");
                    CONTEXT.startActivity(intent);
                    ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                    // The form is cleared as soon as the PIN screen opens, so this screen does not
                    // keep the values after handing them over.
                    inputPrepaid.setText("");
                    inputAmount.setText("");
                } else {
                    // Showing progress dialog before making http request
                    pDialog.setMessage(AppConfig.PLEASEWAIT);
                    // The progress dialog stays up until onRecharge calls hideDialog.
                    showDialog();
                    Map<String, String> params = new HashMap<>();
                    params.put(session.PARAM_API(), session.getUSER_API_TOKEN()); // apitoken
                    params.put(session.PARAM_MOBILE_NUMBER(), TXT_MNO); // Recharge Number
                    params.put(session.PARAM_CODE(), TXT_OP); // OP Code
                    params.put(session.PARAM_AMOUNT(), TXT_AMT); // Amount

                    params.put(session.PARAM_FIELD1(), f1); // Field One

                    params.put(session.PARAM_FIELD2(), f2); // Field two

                    // The request id is the API token, an underscore and the current time in
                    // milliseconds, so requests from the same token differ when sent at least a
                    // millisecond apart.
                    params.put(session.PARAM_REQID(), session.getUSER_API_TOKEN() + "_" + System.currentTimeMillis()); // RequestID
                    params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
                    // The URL is the session domain, then the version path, then the recharge
                    // path.
                    RechargeRequest.getInstance(CONTEXT).serverRequest(rechargeListener, session.getDomain() + session.getV5() + session.RECHARGE_URL(), params);

                }
            } else {
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(getString(R.string.no_internet_connection))
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(WARNING))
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
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(PrepaidActivity .TAG + "  oRC");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    //response
    @Override
    public void onRecharge(String TAG, String message, RechargeBean bean) {
        // Handles the recharge answer and closes the progress dialog first. With the RECHARGE tag
        // and a bean, the status chooses the dialog: SUCCESS, PENDING shown as accepted, FAILED,
        // or any other status as a warning with the remark. The ERROR tag and any other tag show
        // the message in a warning. The TAG parameter hides the class constant of the same name
        // inside this method.
        try {
            hideDialog();
            if (TAG.equals("RECHARGE") && bean != null) {
                if (bean.getStatus().equals("SUCCESS")) {
                    new FancyAlertDialogs.Builder(this)
                            .setBackgroundColor(Color.parseColor(SUCCESS))
                            .setTitle(bean.getStatus())
                            .setMessage(bean.getRemark())
                            .setNegativeBtnText(getResources().getString(R.string.cancel))
                            .setNegativeBtnBackground(Color.parseColor(CANCEL))
                            .setPositiveBtnText(getResources().getString(R.string.ok))
                            .setPositiveBtnBackground(Color.parseColor(CONTINUE))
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
                } else if (bean.getStatus().equals("PENDING")) {
                    new FancyAlertDialogs.Builder(this)
                            .setBackgroundColor(Color.parseColor(SUCCESS))
                            .setTitle("Recharge Accepted")
                            .setMessage(bean.getRemark())
                            .setNegativeBtnText(getResources().getString(R.string.cancel))
                            .setNegativeBtnBackground(Color.parseColor(CANCEL))
                            .setPositiveBtnText(getResources().getString(R.string.ok))
                            .setPositiveBtnBackground(Color.parseColor(CONTINUE))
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
                } else if (bean.getStatus().equals("FAILED")) {
                    new FancyAlertDialogs.Builder(this)
                            .setBackgroundColor(Color.parseColor(FAILED))
                            .setTitle(bean.getStatus())
                            .setMessage(bean.getRemark())
                            .setNegativeBtnText(getResources().getString(R.string.cancel))
                            .setNegativeBtnBackground(Color.parseColor(CANCEL))
                            .setPositiveBtnText(getResources().getString(R.string.ok))
                            .setPositiveBtnBackground(Color.parseColor(FAILED))
                            .setAnimation(Animation.POP).isCancellable(false)
                            .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_failed), Icon.Visible)
                            .OnPositiveClicked(new FancyAlertDialogListener() {
                                @Override
                                public void OnClick() {
                                    // When the remark of a failure equals the KYC text, ignoring
                                    // case, either button opens the KYC screen.
                                    if (bean.getRemark().equalsIgnoreCase("Please update your KYC.")) {
                                        startActivity(new Intent(CONTEXT, KycPanAadhActivity.class));
                                        ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                                    }
                                }
                            })
                            .OnNegativeClicked(new FancyAlertDialogListener() {
                                @Override
                                public void OnClick() {
                                    if (bean.getRemark().equalsIgnoreCase("Please update your KYC.")) {
                                        startActivity(new Intent(CONTEXT, KycPanAadhActivity.class));
                                        ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                                    }
                                }
                            })
                            .build();
                } else {
                    new FancyAlertDialogs.Builder(this)
                            .setBackgroundColor(Color.parseColor(WARNING))
                            .setTitle(bean.getStatus())
                            .setMessage(bean.getRemark())
                            .setNegativeBtnText(getResources().getString(R.string.cancel))
                            .setNegativeBtnBackground(Color.parseColor(CANCEL))
                            .setPositiveBtnText(getResources().getString(R.string.ok))
                            .setPositiveBtnBackground(Color.parseColor(WARNING))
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
                // The form is cleared for every recharge status, failures included, so a retry
                // needs the number and amount entered again.
                inputPrepaid.setText("");
                inputAmount.setText("");

            } else if (TAG.equals("ERROR")) {
                // ERROR and unknown tags carry their text in message, since no bean is read on
                // these paths.
                new FancyAlertDialogs.Builder(this)
                        .setBackgroundColor(Color.parseColor(WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(message)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(WARNING))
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
                new FancyAlertDialogs.Builder(this)
                        .setBackgroundColor(Color.parseColor(WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(message)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(WARNING))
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
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(PrepaidActivity .TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Asks the server which operator and circle a number belongs to, sending the API token, the
     * number and the format. The answer comes to onStatus with the code OPCODE. The request uses
     * the application context.
     */
    private void getAutoLoadOperators(String number) {
        try {
            // check internet connection
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {
                pDialog.setMessage(AppConfig.PLEASEWAIT);
                showDialog();

                Map<String, String> params = new HashMap<>();
                params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                params.put(AppConfig.MN, number);
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
                AutoLoadOperatorRequest.getInstance(getApplicationContext()).serverRequest(requestListener, session.getDomain() + session.getV5() + session.AUTO_LOAD_OPERATORS_URL(), params);

            } else {
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(WARNING))
                        .setTitle(CONTEXT.getResources().getString(R.string.oops))
                        .setMessage(CONTEXT.getResources().getString(R.string.no_internet_connection))
                        .setNegativeBtnText(CONTEXT.getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(CANCEL))
                        .setPositiveBtnText(CONTEXT.getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(WARNING))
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
            FirebaseCrashlytics.getInstance().log(PrepaidActivity .TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    private void showDialog() {
        // Shows the dialog only if it is not already showing, so repeated calls are harmless.
        if (!pDialog.isShowing())
            pDialog.show();
    }

    private void hideDialog() {
        // Dismisses only a dialog that is showing, so the response paths can call it freely.
        if (pDialog.isShowing())
            pDialog.dismiss();
    }


    /**
     * Switches the form to the operator whose provider code equals OPERATORID, whose type is this
     * screen's type and which is enabled. The first such entry wins: it sets opCode, reapplies the
     * field layout, updates the icon and name, loads the tariff data and returns true. Without a
     * match nothing changes and it returns false.
     */
    private boolean getOperatorServer(String OPERATORID) {
        try {
            if (Constant.OP != null && !Constant.OP.isEmpty()) {
                for (int i = 0; i < Constant.OP.size(); i++) {
                    if (Constant.OP.get(i).getProvidercode().equals(OPERATORID) && (Constant.OP.get(i).getProvidertype().equals(type)) && Constant.OP.get(i).getIsenabled().equals("true")) {
                        ClickOperatorBean bean = new ClickOperatorBean();
                        bean.setProvidercode(Constant.OP.get(i).getProvidercode());
                        bean.setProvidername(Constant.OP.get(i).getProvidername());
                        bean.setProvidericon(Constant.OP.get(i).getProvidericon());
                        bean.setProvidersmscode(Constant.OP.get(i).getProvidersmscode());
                        bean.setIsenabled(Constant.OP.get(i).getIsenabled());
                        bean.setProvidertype(Constant.OP.get(i).getProvidertype());
                        opCode = Constant.OP.get(i).getProvidercode();
                        // refersh runs before the icon and name are updated because it reads only
                        // opCode.
                        refersh();
                        url_icon = Constant.OP.get(i).getProvidericon();
                        selectoperator = Constant.OP.get(i).getProvidername();

                        Picasso.get().load(url_icon).into(icon_img);
                        setMobileOP(opCode);
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(PrepaidActivity .TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return false;
    }

    /**
     * Handles two results. The contact picker fills the number field. Any return from the UPI
     * chooser or the SDK gateway screen starts the status check on the server, and a confirmed
     * payment sends the recharge.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            switch (requestCode) {
                case (REQUEST_CODE_PICK_CONTACTS): {
                    if (resultCode == Activity.RESULT_OK) {
                        Uri contactData = data.getData();
                        Cursor cursor = CONTEXT.getContentResolver().query(contactData, null, null, null, null);
                        // The string "null" means no row was read; it stays when the cursor is
                        // empty, and the number is then skipped.
                        String contactNumber = "null";
                        // Only the first row of the picked contact is read.
                        if (cursor.moveToFirst()) {
                            contactNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        }
                        cursor.close();
                        if (!contactNumber.equals("null")) {
                            // Spaces and dashes are removed before the prefix checks. Example:
                            // "+91 12345-67890" becomes "+911234567890", which is longer than 8
                            // characters and starts with +91, so 1234567890 fills the field.
                            // Filling the field fires the number watcher, and exactly ten
                            // characters start operator detection.
                            contactNumber = contactNumber.replace(" ", "");
                            contactNumber = contactNumber.replace("-", "");
                            // The length check also keeps the prefix substrings below within
                            // range. Numbers of eight characters or fewer show a toast with the
                            // number instead.
                            if (contactNumber.length() > 8) {
                                String TemNumber = contactNumber.substring(0, 1);
                                String TemNumberTwo = contactNumber.substring(0, 3);
                                String TemNumberCC = contactNumber.substring(0, 4);
                                // The leading-zero test comes first. Example: "01234567890" drops
                                // one character and fills 1234567890. The four-character prefix is
                                // tested before the three-character one, so a zero after the
                                // country code is removed as well.
                                if (TemNumber.equals("0")) {//0 Started
                                    inputPrepaid.setText(contactNumber.substring(1));
                                } else if (TemNumberCC.equals("+910")) {//+910 Started
                                    inputPrepaid.setText(contactNumber.substring(4));
                                } else if (TemNumberTwo.equals("+91")) {//+91 Started
                                    inputPrepaid.setText(contactNumber.substring(3));
                                } else {
                                    inputPrepaid.setText(contactNumber);
                                }
                            } else {
                                Toast.makeText(CONTEXT, getResources().getString(R.string.err_msg_number_contact) + contactNumber, Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                }
                break;
                case REQUEST_UPI:
                    // FINAL_AMT is reset before the check. The check runs whatever the result code
                    // is, because the payment outcome is read from the server's answer and not
                    // from resultCode.
                    FINAL_AMT = "0";
                    // The request is started from a new thread, and OkHttp's enqueue delivers the
                    // answer on its own callback thread. Every dialog and form change is therefore
                    // sent through runOnUiThread.
                    new Thread(new Runnable() {
                        public void run() {
                            // The body is a JSON object with only orderId, holding the id taken
                            // from the order answer.
                            JSONObject map = new JSONObject();
                            try {
                                map.put("orderId", ORDER_ID);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (AppConfig.LOG) {
                                Log.e("map : ", map.toString());
                            }
                            // CALLBACK_URL is either the callback from the order answer or the URL
                            // built in the SDK gateway branch.
                            OkhttpUtil.getInstance().RawRequest(CALLBACK_URL, map.toString())
                                    .enqueue(new Callback() {
                                        @Override
                                        public void onFailure(@NonNull Call call, @NonNull IOException e) {
                                            // On a network failure only the progress dialog
                                            // closes, and no recharge is sent.
                                            runOnUiThread(new Runnable() {
                                                public void run() {
                                                    hideDialog();
                                                }
                                            });
                                        }

                                        @Override
                                        public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                                            // The body can be read only once, so it is kept in rsp
                                            // for every check that follows.
                                            String rsp = response.body().string();
                                            if (AppConfig.LOG) {
                                                Log.e("success........", "success" + rsp);
                                            }
                                            if (!rsp.equals("null")) {
                                                // An empty body or "[]" ends the callback with no
                                                // message. The progress dialog is hidden on this
                                                // path.
                                                if (rsp.equals("") || rsp.equals("[]")) {
                                                    runOnUiThread(new Runnable() {
                                                        public void run() {
                                                            hideDialog();
                                                        }
                                                    });
                                                    return;
                                                }
                                                try {
                                                    JSONObject object = new JSONObject(rsp);
                                                    // Missing statuscode or status keys leave empty
                                                    // strings, and an empty code falls into the warning
                                                    // branch.
                                                    String code = "";
                                                    String remark = "";
                                                    if (object.has("statuscode")) {
                                                        code = object.getString("statuscode");
                                                    }
                                                    if (object.has("status")) {
                                                        remark = object.getString("status");
                                                    }
                                                    final String status_code = code;
                                                    final String status_remark = remark;
                                                    // SUCCESS means the payment was confirmed. The
                                                    // recharge is sent from the UI thread with the form
                                                    // values still in place, since nothing on this path
                                                    // cleared them.
                                                    if (code.equals("SUCCESS")) {
                                                        runOnUiThread(new Runnable() {
                                                            public void run() {
                                                                hideDialog();
                                                                RechargeCallService();
                                                            }
                                                        });

                                                    } else if (code.equals("PENDING")) {
                                                        // PENDING only reports the status and remark. No
                                                        // recharge is sent, and closing the dialog clears
                                                        // the amount.
                                                        runOnUiThread(new Runnable() {
                                                            public void run() {
                                                                hideDialog();
                                                        new FancyAlertDialogs.Builder(CONTEXT)
                                                                .setBackgroundColor(Color.parseColor(SUCCESS))
                                                                .setTitle(status_code)
                                                                .setMessage(status_remark)
                                                                .setNegativeBtnText(getResources().getString(R.string.cancel))
                                                                .setNegativeBtnBackground(Color.parseColor(CANCEL))
                                                                .setPositiveBtnText(getResources().getString(R.string.ok))
                                                                .setPositiveBtnBackground(Color.parseColor(SUCCESS))
                                                                .setAnimation(Animation.POP).isCancellable(false)
                                                                .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_success), Icon.Visible)
                                                                .OnPositiveClicked(new FancyAlertDialogListener() {
                                                                    @Override
                                                                    public void OnClick() {
                                                                        inputAmount.setText("");
                                                                    }
                                                                })
                                                                .OnNegativeClicked(new FancyAlertDialogListener() {
                                                                    @Override
                                                                    public void OnClick() {
                                                                        inputAmount.setText("");
                                                                    }
                                                                })
                                                                .build();
                                                            }
                                                        });
                                                    } else {
                                                        // Any other status shows a warning with the status
                                                        // and remark, and closing it clears the amount. No
                                                        // recharge is sent.
                                                        runOnUiThread(new Runnable() {
                                                            public void run() {
                                                                hideDialog();
                                                        new FancyAlertDialogs.Builder(CONTEXT)
                                                                .setBackgroundColor(Color.parseColor(WARNING))
                                                                .setTitle(status_code)
                                                                .setMessage(status_remark)
                                                                .setNegativeBtnText(getResources().getString(R.string.cancel))
                                                                .setNegativeBtnBackground(Color.parseColor(CANCEL))
                                                                .setPositiveBtnText(getResources().getString(R.string.ok))
                                                                .setPositiveBtnBackground(Color.parseColor(WARNING))
                                                                .setAnimation(Animation.POP).isCancellable(false)
                                                                .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), Icon.Visible)
                                                                .OnPositiveClicked(new FancyAlertDialogListener() {
                                                                    @Override
                                                                    public void OnClick() {
                                                                        inputAmount.setText("");
                                                                    }
                                                                })
                                                                .OnNegativeClicked(new FancyAlertDialogListener() {
                                                                    @Override
                                                                    public void OnClick() {
                                                                        inputAmount.setText("");
                                                                    }
                                                                })
                                                                .build();
                                                            }
                                                        });
                                                    }
                                                } catch (JSONException e) {
                                                    // An answer that is not a JSON object only closes
                                                    // the progress dialog.
                                                    e.printStackTrace();
                                                    runOnUiThread(new Runnable() {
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
                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(PrepaidActivity .TAG + "  oAR");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    //Set & Get Tariffs operators list
    private void setMobileOP(String code_name) {
        // Finds the tariff entry for code_name in the tariff list that the session stores as a
        // JSON array of objects with operator, code, simple and roffer. Every entry with a
        // matching code overwrites OPNAME, OPCODE, SIMPLE and ROFFER, so the last one wins. The
        // two plan buttons are shown only when a match supplied both code and name and the
        // matching value is non-empty.
        try {
            TARIFFS = new ArrayList<>();

            // A stored string of one character or less counts as no list, which leads to the
            // empty-list branch below.
            if (session.getTariffsMOBILE_OP().length() > 1) {
                JSONArray array = new JSONArray(session.getTariffsMOBILE_OP());
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    TariffsOperatorBean bean = new TariffsOperatorBean();
                    // A missing key in any object makes getString throw. The rest of the list is
                    // then skipped and the exception is logged, leaving the earlier tariff values
                    // in place.
                    bean.setOperator(object.getString("operator"));
                    bean.setCode(object.getString("code"));
                    bean.setSimple(object.getString("simple"));
                    bean.setRoffer(object.getString("roffer"));
                    TARIFFS.add(bean);
                }
            }
            // With no tariff entries at all, OPCODE and OPNAME are cleared and the button
            // visibility is left as it was.
            if (TARIFFS.size() > 0 && TARIFFS != null) {
                for (int s = 0; s < TARIFFS.size(); s++) {
                    if (TARIFFS.get(s).getCode().equals(code_name)) {
                        OPNAME = TARIFFS.get(s).getOperator();
                        OPCODE = TARIFFS.get(s).getCode();
                        SIMPLE = TARIFFS.get(s).getSimple();
                        ROFFER = TARIFFS.get(s).getRoffer();
                    }
                }
                // Both code and name must be non-empty before either plan button can show;
                // otherwise both are hidden.
                if (OPCODE.length() > 0 && OPNAME.length() > 0) {
                    if (SIMPLE.length() > 0) {
                        findViewById(R.id.mdi_browseplan).setVisibility(View.VISIBLE);
                    } else {
                        findViewById(R.id.mdi_browseplan).setVisibility(View.GONE);
                    }
                    if (ROFFER.length() > 0) {
                        findViewById(R.id.mdi_roffer).setVisibility(View.VISIBLE);
                    } else {
                        findViewById(R.id.mdi_roffer).setVisibility(View.GONE);
                    }
                } else {
                    findViewById(R.id.mdi_browseplan).setVisibility(View.GONE);
                    findViewById(R.id.mdi_roffer).setVisibility(View.GONE);
                }
            } else {
                OPCODE = "";
                OPNAME = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(PrepaidActivity .TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    @Override
    public void onSelect(String code, String icon, String name) {
        try {
            // Receives a choice in two shapes. A code with an empty icon and name is a plan
            // amount: it fills the amount field and focuses it, which also runs the amount
            // watcher.
            if (code.length() > 0 && icon.equals("") && name.equals("")) {
                inputAmount.setText(code);
                requestFocus(inputAmount);
            } else if (code.length() > 0 && icon.length() > 0 && name.length() > 0) {

                // A code with an icon and a name is an operator. The form is reconfigured for it,
                // the circle goes back to its default, and the tariff data reloads. Any other mix
                // of empty and non-empty values is ignored.
                opCode = code;
                refersh();
                url_icon = icon;
                selectoperator = name;
                circle = "Select Circle";
                Picasso.get().load(url_icon).into(icon_img);
                setMobileOP(opCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(PrepaidActivity .TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Rebuilds _one from Constant.ONE with the names of entries whose id equals opCode, keeping
     * list order. The counter x always equals the list size, so add(x, ...) appends.
     */
    private void getArrayOne() {
        _one = new ArrayList<>();
        if (Constant.ONE != null && Constant.ONE.size() > 0) {
            int x = 0;
            for (int i = 0; i < Constant.ONE.size(); i++) {
                if (Constant.ONE.get(i).getId().equals(opCode)) {
                    _one.add(x, Constant.ONE.get(i).getName());
                    x++;
                }
            }
        }
    }

    //dialog
    public void createCustomDialog(Context context) {

        // Opens a searchable list of field-one choices for the current operator. Typing filters
        // the names, and tapping a name fills the dropdown field, stores its value in dropone and
        // shows the value inside the dialog. Select and Cancel only close the dialog, so the
        // choice takes effect on the tap itself.
        try {
            LayoutInflater inflater = LayoutInflater.from(context);

            View convertView = inflater.inflate(R.layout.abc_unit, null);

            // The list is rebuilt on every opening, so it follows the operator selected at that
            // moment.
            getArrayOne();

            ifsc_select = convertView.findViewById(R.id.ifsc_select);
            // Both pickers inflate the same layout; ifsc_select is the line that shows the tapped
            // entry's value.
            lv = convertView.findViewById(R.id.banklist);
            stringArrayAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, _one);
            SEARCH_FIELD = convertView.findViewById(R.id.search_field);
            SEARCH_FIELD.setHint(select_drop_one);

            SEARCH_FIELD.addTextChangedListener(new TextWatcher() {
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // An empty search restores the full list for the operator.
                    if (s.length() == 0) {
                        getArrayOne();
                        lv.setAdapter(new ArrayAdapter<String>(CONTEXT, android.R.layout.simple_list_item_1, _one));
                    } else {
                        // Each keystroke filters a freshly rebuilt full list, so deleting
                        // characters widens the result again. A name matches when its lower-case
                        // form contains the typed text as entered. Example: typing "sav" keeps
                        // "Savings".
                        getArrayOne();
                        ArrayList<String> filListL_H = new ArrayList<String>(_one.size());
                        for (int k = 0; k < _one.size(); k++) {
                            String name = _one.get(k);
                            if (name.toLowerCase().contains(s)) {
                                filListL_H.add(name);
                            }
                        }
                        _one.clear();
                        _one = filListL_H;
                        // A new adapter is set on each change, while stringArrayAdapter still
                        // holds the list from when the dialog opened.
                        lv.setAdapter(new ArrayAdapter<String>(CONTEXT, android.R.layout.simple_list_item_1, _one));
                    }
                    stringArrayAdapter.notifyDataSetChanged();
                }


                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void afterTextChanged(Editable s) {

                }
            });
            lv.setAdapter(stringArrayAdapter);

            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (Constant.ONE != null && Constant.ONE.size() > 0) {
                        for (int i = 0; i < Constant.ONE.size(); i++) {
                            // The tapped name is looked up by name among the current operator's
                            // entries. With duplicate names, the first entry's value is used.
                            if (Constant.ONE.get(i).getId().equals(opCode) && Constant.ONE.get(i).getName().equals(_one.get(position))) {
                                drop_field_one.setText(Constant.ONE.get(i).getName());
                                // dropone takes the entry's value, which RechargeCallService
                                // sends; the name is only shown in the field.
                                dropone = Constant.ONE.get(i).getValue();
                                ifsc_select.setText(Constant.ONE.get(i).getValue());
                                break;
                            }
                        }
                    }
                }
            });

            // The dialog is rebuilt on each opening and assigned to the shared builder field.
            builder = new AlertDialog.Builder(context)
                    .setView(convertView)
                    .setPositiveButton("Select", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });

            AlertDialog dialog = builder.create();
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(PrepaidActivity .TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    /**
     * Same as getArrayOne for field two: it rebuilds _two from Constant.TWO with the names whose
     * id equals opCode, in list order.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void getArrayTwo() {
        _two = new ArrayList<>();
        if (Constant.TWO != null && Constant.TWO.size() > 0) {
            int x = 0;
            for (int i = 0; i < Constant.TWO.size(); i++) {
                if (Constant.TWO.get(i).getId().equals(opCode)) {
                    _two.add(x, Constant.TWO.get(i).getName());
                    x++;
                }
            }
        }
    }

    //dialog
    public void createCustomDialogTwo(Context context) {

        // Same picker as createCustomDialog, for field two. It reads Constant.TWO, filters _two
        // and on a tap fills drop_field_two and droptwo.
        try {
            LayoutInflater inflater = LayoutInflater.from(context);

            View convertView = inflater.inflate(R.layout.abc_unit, null);

            getArrayTwo();

            ifsc_select = convertView.findViewById(R.id.ifsc_select);
            lv = convertView.findViewById(R.id.banklist);
            stringArrayAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, _two);
            SEARCH_FIELD = convertView.findViewById(R.id.search_field);
            SEARCH_FIELD.setHint(select_drop_two);

            SEARCH_FIELD.addTextChangedListener(new TextWatcher() {
                @SuppressLint("NotifyDataSetChanged")
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() == 0) {
                        getArrayTwo();
                        lv.setAdapter(new ArrayAdapter<String>(CONTEXT, android.R.layout.simple_list_item_1, _two));
                    } else {
                        getArrayTwo();
                        ArrayList<String> filListL_H = new ArrayList<String>(_two.size());
                        for (int k = 0; k < _two.size(); k++) {
                            String name = _two.get(k);
                            if (name.toLowerCase().contains(s)) {
                                filListL_H.add(name);
                            }
                        }
                        _two.clear();
                        _two = filListL_H;
                        lv.setAdapter(new ArrayAdapter<String>(CONTEXT, android.R.layout.simple_list_item_1, _two));
                    }
                    stringArrayAdapter.notifyDataSetChanged();
                }


                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void afterTextChanged(Editable s) {

                }
            });
            lv.setAdapter(stringArrayAdapter);

            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (Constant.TWO != null && Constant.TWO.size() > 0) {
                        for (int i = 0; i < Constant.TWO.size(); i++) {
                            // The tapped name is looked up among the current operator's field-two
                            // entries, and with duplicate names the first entry's value is used.
                            if (Constant.TWO.get(i).getId().equals(opCode) && Constant.TWO.get(i).getName().equals(_two.get(position))) {
                                drop_field_two.setText(Constant.TWO.get(i).getName());
                                droptwo = Constant.TWO.get(i).getValue();
                                ifsc_select.setText(Constant.TWO.get(i).getValue());
                                break;
                            }
                        }
                    }
                }
            });

            builder = new AlertDialog.Builder(context)
                    .setView(convertView)
                    .setPositiveButton("Select", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });

            AlertDialog dialog = builder.create();
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(PrepaidActivity .TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    /**
     * Has no body, so PIN results reported through this listener change nothing on this screen.
     */
    @Override
    public void PinAuth(SessionManager session, String type, String message, Map<String, String> map) {

    }

    /**
     * Shows the payment choice for an amount. FINALAMT is rounded to two decimals in FINAL_AMT,
     * and anything at or below 0.99 becomes 1. The wallet row and the gateway list come from the
     * session and PaymentSession. The pay button then either confirms a wallet recharge or, after
     * confirmation, requests an order through CheckOrderID for the gateway named in SELECT_CHECK.
     */
    @SuppressLint("SetTextI18n")
    private void MoneyDialog(String FINALAMT) {

        try {
            // Locale.US keeps a dot as the decimal separator, so the text parses back with Double.
            // Example: 60 becomes "60.00", while 0.5 becomes ".50", which parses to 0.5 and is
            // raised to "1".
            DecimalFormat formatter = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
            String final_amt = formatter.format(Double.valueOf(FINALAMT));
            if (Double.parseDouble(final_amt) <= 0.99) {
                FINAL_AMT = "1";
            } else {
                FINAL_AMT = final_amt;
            }
            // A plain dialog with no title and a transparent background, so the gateway_alert
            // layout supplies the whole look. Tapping outside or pressing back closes it.
            final Dialog dialog = new Dialog(PrepaidActivity.this.CONTEXT);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setContentView(R.layout.gateway_alert);

            //wallet
            TextView textWallet = (TextView) dialog.findViewById(R.id.text_wallet);
            textWallet.setText(getString(R.string.app_name) + " Wallet");
            TextView wallet_balance = (TextView) dialog.findViewById(R.id.wallet_balance);
            wallet_balance.setText(RUPEE_SIGN + "" + session.getUSER_BALANCE());

            // The wallet row is hidden in gateway-only mode and shown in every other mode.
            if (session.LOGIN_RESPONSE().getDefaultpaymentmode().equals("gateway")) {
                dialog.findViewById(R.id.wallet).setVisibility(View.GONE);
            } else {
                dialog.findViewById(R.id.wallet).setVisibility(View.VISIBLE);
            }

            // In the combined mode the wallet tick is always shown. In other modes it is shown
            // only when the balance covers the whole typed amount, and otherwise the low-balance
            // note appears instead.
            if (session.LOGIN_RESPONSE().getDefaultpaymentmode().equals("walletandgatewaycombine")) {
                dialog.findViewById(R.id.wallet_select).setVisibility(View.VISIBLE);
                dialog.findViewById(R.id.low_balance).setVisibility(View.GONE);
            } else {
                // This compares against the typed amount, not FINALAMT, which matters only in the
                // combined mode, where the branch above applies anyway.
                if (Double.parseDouble(session.getUSER_BALANCE()) < Double.parseDouble(inputAmount.getText().toString().trim())) {
                    dialog.findViewById(R.id.wallet_select).setVisibility(View.INVISIBLE);
                    dialog.findViewById(R.id.low_balance).setVisibility(View.VISIBLE);
                } else {
                    dialog.findViewById(R.id.wallet_select).setVisibility(View.VISIBLE);
                    dialog.findViewById(R.id.low_balance).setVisibility(View.GONE);
                }
            }

            PaymentSession ob = new PaymentSession(CONTEXT);
            // The gateway rows come from PaymentSession.getUPIList called with 500000. The wallet
            // button makes the same call to refill the list.
            List<MenuTabBean> LIST = ob.getUPIList(500000);

            RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recycler_view);
            // The adapter shows every row with the rupee sign and FINAL_AMT, the amount a gateway
            // would collect.
            final GatewayAdapter adapter = new GatewayAdapter(CONTEXT, LIST, RUPEE_SIGN + FINAL_AMT);

            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(CONTEXT);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(adapter);

            // In gateway-only mode with a single gateway, that gateway is preselected: its own
            // list is shown and its name goes into SELECT_CHECK, so pay works without a tap.
            if (session.LOGIN_RESPONSE().getDefaultpaymentmode().equals("gateway") && LIST.size() == 1) {
                PaymentSession upi = new PaymentSession(CONTEXT);
                List<MenuTabBean> LISTUPDI = upi.getUPIList(LIST.get(0).getId());
                adapter.filter(LISTUPDI);
                SELECT_CHECK = LIST.get(0).getPgname();
            }

            recyclerView.addOnItemTouchListener(new RecyclerTouchListener(CONTEXT, recyclerView, new RecyclerTouchListener.ClickListener() {
                @Override
                public void onClick(View view, final int position) {
                    // Tapping a gateway row replaces the list with the entries PaymentSession
                    // returns for that row's id.
                    PaymentSession upi = new PaymentSession(CONTEXT);
                    List<MenuTabBean> LISTUPDI = upi.getUPIList(LIST.get(position).getId());
                    adapter.filter(LISTUPDI);
                    // The wallet tick stays visible only in the combined mode; in other modes
                    // picking a gateway hides it.
                    if (session.LOGIN_RESPONSE().getDefaultpaymentmode().equals("walletandgatewaycombine")) {
                        dialog.findViewById(R.id.wallet_select).setVisibility(View.VISIBLE);
                    } else {
                        dialog.findViewById(R.id.wallet_select).setVisibility(View.INVISIBLE);
                    }

                    // SELECT_CHECK holds the gateway name of the last tapped row, or "Wallet" for
                    // the wallet row. Pay, CheckOrderID and onStatus all branch on this value.
                    SELECT_CHECK = LIST.get(position).getPgname();
                }

                @Override
                public void onLongClick(View view, int position) {
                }
            }));


            dialog.findViewById(R.id.wallet).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PaymentSession upi = new PaymentSession(CONTEXT);
                    // Tapping the wallet restores the full list and shows the wallet tick.
                    List<MenuTabBean> LISTUPDI = upi.getUPIList(500000);
                    adapter.filter(LISTUPDI);
                    dialog.findViewById(R.id.wallet_select).setVisibility(View.VISIBLE);
                    // In the combined mode the wallet is always part of the payment and the
                    // gateway pays the shortfall, so the tapped gateway stays the choice.
                    if (session.LOGIN_RESPONSE().getDefaultpaymentmode().equals("walletandgatewayseparate")) {
                        SELECT_CHECK = "Wallet";
                    }
                }
            });

            dialog.findViewById(R.id.pay).setOnClickListener(new View.OnClickListener() {
                @SuppressLint("UseCompatLoadingForDrawables")
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Names without a "pg" suffix go through the native UPI order requests. The
                    // second list goes through the hosted payment gateway requests. The wallet
                    // choice confirms and recharges from the wallet. Any other name makes pay
                    // only close the dialog.
                    if (SELECT_CHECK.equals("Wallet") && session.LOGIN_RESPONSE().getDefaultpaymentmode().equals("walletandgatewayseparate")) {
                        // The wallet confirmation recharges straight from the wallet with no
                        // gateway step, and Cancel clears the form.
                        new FancyAlertDialogs.Builder(PrepaidActivity.this.CONTEXT)
                                .setBackgroundColor(Color.parseColor(WHITE))
                                .setTitle(RECHARGE_OF + selectoperator + " " + inputPrepaid.getText().toString().trim() + BR + RUPEE_SIGN + inputAmount.getText().toString().trim())
                                .setMessage(getResources().getString(R.string.recharge_confirm))
                                .setNegativeBtnText(getResources().getString(R.string.cancel))
                                .setNegativeBtnBackground(Color.parseColor(CANCEL))
                                .setPositiveBtnText(getResources().getString(R.string.Continue))
                                .setPositiveBtnBackground(Color.parseColor(CONTINUE))
                                .setAnimation(Animation.POP).isCancellable(false)
                                .setIcon(icon_img.getDrawable(), Icon.Visible)
                                .OnPositiveClicked(new FancyAlertDialogListener() {
                                    @Override
                                    public void OnClick() {
                                        RechargeCallService();
                                    }
                                })
                                .OnNegativeClicked(new FancyAlertDialogListener() {
                                    @Override
                                    public void OnClick() {
                                        inputPrepaid.setText("");
                                        inputAmount.setText("");
                                    }
                                })
                                .build();
                    } else if (SELECT_CHECK.equals("getepay") || SELECT_CHECK.equals("payumoney") || SELECT_CHECK.equals("icici") || SELECT_CHECK.equals("razorpay") || SELECT_CHECK.equals("clareinfotech") || SELECT_CHECK.equals("hdfc") || SELECT_CHECK.equals("phonepe")) {
                        // Native UPI names confirm first and then request an order for FINAL_AMT.
                        // The order answer is handled in onStatus.
                        new FancyAlertDialogs.Builder(PrepaidActivity.this.CONTEXT)
                                .setBackgroundColor(Color.parseColor(WHITE))
                                .setTitle(RECHARGE_OF + selectoperator + " " + inputPrepaid.getText().toString().trim() + BR + RUPEE_SIGN + inputAmount.getText().toString().trim())
                                .setMessage(getResources().getString(R.string.recharge_confirm))
                                .setNegativeBtnText(getResources().getString(R.string.cancel))
                                .setNegativeBtnBackground(Color.parseColor(CANCEL))
                                .setPositiveBtnText(getResources().getString(R.string.Continue))
                                .setPositiveBtnBackground(Color.parseColor(CONTINUE))
                                .setAnimation(Animation.POP).isCancellable(false)
                                .setIcon(icon_img.getDrawable(), Icon.Visible)
                                .OnPositiveClicked(new FancyAlertDialogListener() {
                                    @Override
                                    public void OnClick() {
                                        dialog.dismiss();
                                        // SELECT_CHECK is read when Continue is tapped, so it
                                        // holds the name chosen before pay.
                                        CheckOrderID(FINAL_AMT, SELECT_CHECK);
                                    }
                                })
                                .OnNegativeClicked(new FancyAlertDialogListener() {
                                    @Override
                                    public void OnClick() {
                                        inputPrepaid.setText("");
                                        inputAmount.setText("");
                                    }
                                })
                                .build();
                    } else if (SELECT_CHECK.equals("payumoneypg") || SELECT_CHECK.equals("razorpaypg") || SELECT_CHECK.equals("phonepepg")
                            || SELECT_CHECK.equals("worldlinepg") || SELECT_CHECK.equals("ccavenuepg") || SELECT_CHECK.equals("cashfreepg")
                            || SELECT_CHECK.equals("cashfreeintent") || SELECT_CHECK.equals("hdfcpg")) {
                        // Hosted gateway names go through the same confirmation and order request.
                        // The later steps differ per name in onStatus, and names with no branch in
                        // CheckOrderID end with its coming-soon toast.
                        new FancyAlertDialogs.Builder(PrepaidActivity.this.CONTEXT)
                                .setBackgroundColor(Color.parseColor(WHITE))
                                .setTitle(RECHARGE_OF + selectoperator + " " + inputPrepaid.getText().toString().trim() + BR + RUPEE_SIGN + inputAmount.getText().toString().trim())
                                .setMessage(getResources().getString(R.string.recharge_confirm))
                                .setNegativeBtnText(getResources().getString(R.string.cancel))
                                .setNegativeBtnBackground(Color.parseColor(CANCEL))
                                .setPositiveBtnText(getResources().getString(R.string.Continue))
                                .setPositiveBtnBackground(Color.parseColor(CONTINUE))
                                .setAnimation(Animation.POP).isCancellable(false)
                                .setIcon(icon_img.getDrawable(), Icon.Visible)
                                .OnPositiveClicked(new FancyAlertDialogListener() {
                                    @Override
                                    public void OnClick() {
                                        dialog.dismiss();
                                        CheckOrderID(FINAL_AMT, SELECT_CHECK);
                                    }
                                })
                                .OnNegativeClicked(new FancyAlertDialogListener() {
                                    @Override
                                    public void OnClick() {
                                        inputPrepaid.setText("");
                                        inputAmount.setText("");
                                    }
                                })
                                .build();
                    }

                }
            });

            dialog.show();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(PrepaidActivity .TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Receives request answers by code. OPCODE carries the auto-detected operator for the typed
     * number. ORDERID carries a gateway order, read in the shape used by the gateway in
     * SELECT_CHECK. Anything else, including an ORDERID for a name no branch handles, is shown as
     * a warning with the message.
     */
    @Override
    public void onStatus(String code, String message) {
        try {

            // Every answer first closes the progress dialog that the request opened; the gateway
            // branches open it again with the gateway wait message.
            hideDialog();

            if (code.equals("OPCODE")) {
                try {
                    // A body that is empty, "[]" or the text null is ignored, and the form stays
                    // as it is.
                    if (!message.equals("null") && !message.equals("") && !message.equals("[]")) {
                        JSONObject object = new JSONObject(message);


                        // Only the value under opid, kept in opcode, and cname are used. Each
                        // getString still needs its key, so a missing key among the five skips the
                        // whole update.
                        String statuscode = object.getString("code");
                        String status = object.getString("provider");

                        String opid = object.getString("state");

                        String opcode = object.getString("opid");

                        String cname = object.getString("cname");

                        // A non-empty code other than the text null switches the operator. The
                        // circle name is taken even when no enabled operator of this type matches.
                        if (!opcode.isEmpty() && !opcode.equalsIgnoreCase("null")) {
                            getOperatorServer(opcode);

                            circle = cname;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (code.equals("ORDERID") && (SELECT_CHECK.equals("getepay") || SELECT_CHECK.equals("hdfc") || SELECT_CHECK.equals("phonepe") || SELECT_CHECK.equals("payumoney") || SELECT_CHECK.equals("icici") || SELECT_CHECK.equals("clareinfotech") || SELECT_CHECK.equals("razorpay"))) {
                JSONObject object = new JSONObject(message);
                // Missing keys fall back: no order id gives an empty id, no deeplink gives the
                // default UPI pay link, and no callback gives an empty status URL.
                ORDER_ID = object.has("orderid") ? object.getString("orderid") : "";
                DEEPLINK = object.has("deeplink") ? object.getString("deeplink") : "upi://pay";
                CALLBACK_URL = object.has("callback") ? object.getString("callback") : "";
                // A deeplink key present but empty stops here with a toast, and no payment app
                // opens.
                if (DEEPLINK.isEmpty()) {
                    Toast.makeText(CONTEXT, R.string.something_try, Toast.LENGTH_LONG).show();
                } else {
                    pDialog.setMessage(AppConfig.PLEASEWAIT_GATEWAY);
                    showDialog();
                    Intent i = new Intent();
                    i.setAction(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(DEEPLINK));
                    // The chooser result comes back as REQUEST_UPI, where the order is checked
                    // against CALLBACK_URL. The progress dialog stays up until that check answers.
                    this.startActivityForResult(Intent.createChooser(i, "Pay with..."), REQUEST_UPI, null);
                }
            } else if (code.equals("ORDERID") && SELECT_CHECK.equals("ccavenuepg")) {
                // The web-view gateway answer holds its request data as a JSON string under data.
                // The encrypted request and access code are joined with AppConfig prefixes into
                // the value handed to WebViewCcPgActivity.
                if (!message.equals("null") && !message.equals("")) {
                    JSONObject object = new JSONObject(message);
                    JSONObject object1 = new JSONObject(object.getString("data"));
                    String encRequest = object1.has("encRequest") ? object1.getString("encRequest") : "";
                    String access_code = object1.has("access_code") ? object1.getString("access_code") : "";
                    String endpoint = object1.has("endpoint") ? object1.getString("endpoint") : "";
                    String url = AppConfig.ENCREQUEST + encRequest + AppConfig.ACCESS_CODE + access_code;
                    Intent intent = new Intent(CONTEXT, WebViewCcPgActivity.class);
                    intent.putExtra(AppConfig.TYPE, url);
                    intent.putExtra(AppConfig.SELECTTYPE, "PG");
                    CONTEXT.startActivity(intent);
                    // Registering ADDMONEY_LISTENER lets the gateway flow reach PaymentUpdate on
                    // this instance through AppConfig. The progress dialog stays up until then.
                    AppConfig.ADDMONEYLISTENER = ADDMONEY_LISTENER;
                    pDialog.setMessage(AppConfig.PLEASEWAIT_GATEWAY);
                    showDialog();
                } else {
                    Toast.makeText(CONTEXT, R.string.something_try, Toast.LENGTH_LONG).show();
                }
            } else if (code.equals("ORDERID") && SELECT_CHECK.equals("payumoneypg")) {
                if (!message.equals("null") && !message.equals("")) {
                    // The order answer carries the order id and a status code. SUCCESS opens the
                    // gateway screen with FINAL_AMT and the id, and any other status shows the raw
                    // message in a toast.
                    JSONObject object1 = new JSONObject(message);
                    ORDER_ID = object1.has("orderid") ? object1.getString("orderid") : "";
                    String code1 = "";
                    String remark = "";
                    if (object1.has("statuscode")) {
                        code1 = object1.getString("statuscode");
                    }
                    if (object1.has("status")) {
                        remark = object1.getString("status");
                    }
                    if (code1.equals("SUCCESS")) {
                        Intent intent = new Intent(CONTEXT, PayuPGActivity.class);
                        intent.putExtra(AppConfig.AMT, FINAL_AMT);
                        intent.putExtra(AppConfig.ID, ORDER_ID);
                        CONTEXT.startActivity(intent);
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
            } else if (code.equals("ORDERID") && SELECT_CHECK.equals("hdfcpg")) {
                if (!message.equals("null") && !message.equals("")) {
                    // This branch builds CALLBACK_URL itself from the session domain, because its
                    // answer carries no callback.
                    CALLBACK_URL = ( session.getDomain() + "/integrations/UPINative/callback_v3.ashx");
                    JSONObject object = new JSONObject(message);
                    ORDER_ID = object.has("orderid") ? object.getString("orderid") : "";
                    // The SDK payload arrives as a JSON string under sdk_payload and is passed on
                    // unchanged as text.
                    JSONObject object1 = new JSONObject(object.getString("sdk_payload"));
                    Intent intent = new Intent(CONTEXT, HdfcPgLiteActivity.class);
                    intent.putExtra(AppConfig.TYPE, object1.toString());
                    // Started for result with REQUEST_UPI, so its return goes through the same
                    // server status check as the UPI chooser.
                    startActivityForResult(intent, REQUEST_UPI);
                    AppConfig.ADDMONEYLISTENER = ADDMONEY_LISTENER;
                    pDialog.setMessage(AppConfig.PLEASEWAIT_GATEWAY);
                    showDialog();
                } else {
                    Toast.makeText(CONTEXT, R.string.something_try, Toast.LENGTH_LONG).show();
                }
            } else {
                // Unhandled codes and gateway names show the message as a warning.
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(WARNING))
                        .setTitle(CONTEXT.getResources().getString(R.string.oops))
                        .setMessage(message)
                        .setNegativeBtnText(CONTEXT.getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(CANCEL))
                        .setPositiveBtnText(CONTEXT.getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(WARNING))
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
            FirebaseCrashlytics.getInstance().log(PrepaidActivity.TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }

    }

    /**
     * Requests a payment order of FINALAMT for the gateway GATENAME, sending the API token, the
     * type "main", the amount and the format. Each of the seven native UPI names needs native UPI
     * enabled, and each of the three hosted names needs the payment gateway preference; all of
     * them also need session.upinativeapi(GATENAME). The answer goes back to requestListener, this
     * activity. A name with no branch, or without its flags, closes the dialog and shows a
     * coming-soon toast.
     */
    private void CheckOrderID(String FINALAMT, String GATENAME) {
        try {
            // check internet connection
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {
                // The progress dialog stays up until the order answer calls hideDialog in
                // onStatus.
                pDialog.setMessage(getString(R.string.please_wait));
                showDialog();
                Map<String, String> map = new HashMap<>();
                map.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                map.put(AppConfig.TYPE, "main");
                map.put(AppConfig.AMT, FINALAMT);
                map.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());

                // Each native UPI name has its own order URL under the session domain and version
                // path.
                if (GATENAME.equals("hdfc") && session.enableupinative().equals("true") && session.upinativeapi(GATENAME)) {
                    UPIOrderIDRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getDomain() + session.getV5() + AppConfig.GENERATE_HDFC_UPI_V7_URL, map);

                } else if (GATENAME.equals("payumoney") && session.enableupinative().equals("true") && session.upinativeapi(GATENAME)) {
                    UPIOrderIDRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getDomain() + session.getV5() + AppConfig.GENERATE_ORORDER_UPI_PAYU_URL, map);

                } else if (GATENAME.equals("phonepe") && session.enableupinative().equals("true") && session.upinativeapi(GATENAME)) {
                    UPIOrderIDRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getDomain() + session.getV5() + AppConfig.GENERATE_PHONEPE_UPI_PHONEPENEW_URL, map);

                } else if (GATENAME.equals("icici") && session.enableupinative().equals("true") && session.upinativeapi(GATENAME)) {
                    UPIOrderIDRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getDomain() + session.getV5() + AppConfig.GENERATE_ICICI_UPI_V3_URL, map);

                } else if (GATENAME.equals("clareinfotech") && session.enableupinative().equals("true") && session.upinativeapi(GATENAME)) {
                    UPIOrderIDRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getDomain() + session.getV5() + AppConfig.GENERATE_CLARE_UPI_URL, map);

                } else if (GATENAME.equals("razorpay") && session.enableupinative().equals("true") && session.upinativeapi(GATENAME)) {
                    UPIOrderIDRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getDomain() + session.getV5() + AppConfig.GENERATE_RAZORPAY_UPI_V5_URL, map);

                } else if (GATENAME.equals("getepay") && session.enableupinative().equals("true") && session.upinativeapi(GATENAME)) {
                    UPIOrderIDRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getDomain() + session.getV5() + AppConfig.GENERATE_ORORDER_UPI_GETEPAY_URL, map);
                } else if (GATENAME.equals("ccavenuepg") && session.getPrefenablepg().equals("true") && session.upinativeapi(GATENAME)) {
                    UPIOrderIDRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getDomain() + session.getV5() + AppConfig.CCAVENUE_URL, map);
                } else if (GATENAME.equals("payumoneypg") && session.getPrefenablepg().equals("true") && session.upinativeapi(GATENAME)) {
                    UPIOrderIDRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getDomain() + session.getV5() + AppConfig.GENERAT_ORORDER_PAYUMONEY, map);
                }else if (GATENAME.equals("hdfcpg") && session.getPrefenablepg().equals("true") && session.upinativeapi(GATENAME)) {
                    UPIOrderIDRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getDomain() + session.getV5() + AppConfig.GENERATE_HDFC_PG_URL, map);
                } else {
                    // Closes the dialog opened above, since no request was sent.
                    hideDialog();
                    Toast.makeText(CONTEXT, CONTEXT.getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();
                }
            } else {
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(getString(R.string.no_internet_connection))
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(WARNING))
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
            FirebaseCrashlytics.getInstance().log(PrepaidActivity .TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Receives the outcome of a hosted gateway screen. DONE for either of the two names checked
     * here closes the progress dialog and recharges with the form values still filled. FAILED
     * shows the title and message and clears the amount when closed. Any other combination changes
     * nothing on screen, and FINAL_AMT is reset in every case.
     */
    @Override
    public void PaymentUpdate(String status, String SELECTCHECK, String title, String message, String number) {
        try {
            if (status.equals("DONE") && SELECTCHECK.equals("ccavenuepg")) {
                hideDialog();
                RechargeCallService();
            } else if (status.equals("DONE") && SELECTCHECK.equals("payumoneypg")) {
                hideDialog();
                RechargeCallService();
            } else if (status.equals("FAILED")) {
                hideDialog();
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(WARNING))
                        .setTitle(title)
                        .setMessage(message)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(WARNING))
                        .setAnimation(Animation.POP).isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), Icon.Visible)
                        .OnPositiveClicked(new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() {
                                inputAmount.setText("");

                            }
                        })
                        .OnNegativeClicked(new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() {
                                inputAmount.setText("");
                            }
                        })
                        .build();
            }
            // The collected amount is reset even when nothing else happened, so a later
            // MoneyDialog starts fresh.
            FINAL_AMT = "0";
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(PrepaidActivity .TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Checks fields while the user types. One instance watches each field, and the view id chooses
     * the rule.
     */
    public class MyTextWatcher implements TextWatcher {
        public View view;

        public MyTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @SuppressLint({"NonConstantResourceId", "UseCompatLoadingForDrawables"})
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            switch (view.getId()) {
                case R.id.input_prepaidnumber:
                    try {
                        // Clearing the number hides its error rather than showing one.
                        String TXT = inputPrepaid.getText().toString().trim();
                        if (TXT.isEmpty()) {
                            errorprepaidNumber.setVisibility(View.GONE);
                            return;
                        }
                        validateNumber();
                        // A full number finds its operator and circle, as on the operator screen.
                        if (TXT.length() == 10) {
                            // Each edit that leaves exactly ten characters sends another detection
                            // request, whatever mnlengthmax is. Pasting a number or picking a
                            // contact triggers it as well.
                            getAutoLoadOperators(TXT);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().log(PrepaidActivity .TAG + "  input_pn");
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    break;
                case R.id.input_field1:
                    try {
                        // Non-blank text is validated, and the return skips hiding the message
                        // below.
                        if (!inputfield1.getText().toString().trim().isEmpty()) {
                            validateTextOne();
                            return;
                        }
                        // An emptied field hides its message even when the field is mandatory; the
                        // recharge button reports it again.
                        errorinputfield1.setVisibility(View.GONE);
                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().log(PrepaidActivity .TAG + "  input_pn");
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    break;
                case R.id.input_field2:
                    try {
                        if (!inputfield2.getText().toString().trim().isEmpty()) {
                            validateTextTwo();
                            return;
                        }
                        errorinputfield2.setVisibility(View.GONE);
                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().log(PrepaidActivity .TAG + "  input_pn");
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    break;
                case R.id.input_amount:
                    // A non-blank amount is checked against the limits on each change.
                    if (!inputAmount.getText().toString().trim().isEmpty()) {
                        validateAmount();
                        // An amount of exactly "0" is cleared. That change fires this watcher
                        // again with empty text, which hides the error. Other zero forms such as
                        // "0.0" stay and fail the minimum check instead.
                        if (inputAmount.getText().toString().trim().equals("0")) {
                            inputAmount.setText("");
                        }
                        break;
                    }
                    errorinputAmount.setVisibility(View.GONE);
                    break;

            }
        }


        public void afterTextChanged(Editable s) {
        }
    }


}
