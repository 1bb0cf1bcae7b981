/*
 * Runs the DTH recharge screen. It reads the chosen operator from the launching intent, shapes the
 * number, amount and up to two extra fields from the matching enabled entry in Constant.OP,
 * validates them, and then submits the recharge in one of three ways: straight away, through a
 * transaction-PIN screen, or after money is collected through a UPI app or a payment gateway.
 * Tariff data parsed from a session JSON string decides whether the plan, customer-info and
 * dthheavy buttons appear, and those lookups come back through onStatus. Shared fields such as
 * opCode, the field flags, SELECT_CHECK, FINAL_AMT, ORDER_ID and CALLBACK_URL carry state between
 * the click handlers, the payment chooser and the asynchronous replies. Every money path ends in
 * RechargeCallService, which reads the input fields as they are at that moment.
 */
package com.beldero.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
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
import com.beldero.plan.model.ItemData;
import com.beldero.model.MenuTabBean;
import com.beldero.model.RechargeBean;
import com.beldero.payu.PayuPGActivity;
import com.beldero.plan.activity.PlanActivity;
import com.beldero.plan.model.TariffsDTHOperatorBean;
import com.beldero.plan.planlistener.SelectListener;
import com.beldero.plan.requestplan.DthCustInfoTariffsListRequest;
import com.beldero.plan.requestplan.DthHeavyRequest;
import com.beldero.requestmanager.RechargeRequest;
import com.beldero.requestmanager.UPIOrderIDRequest;
import com.beldero.secure.PinListener;
import com.beldero.secure.TransactionPinActivity;
import com.beldero.usingupi.PaymentSession;
import com.beldero.usingupi.activity.HdfcPgLiteActivity;
import com.beldero.usingupi.activity.WebViewCcPgActivity;
import com.beldero.utils.Constant;
import com.beldero.utils.ImageUtil;
import com.beldero.utils.OkhttpUtil;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity implements every listener interface itself, so one instance handles clicks,
 * recharge results, request replies, plan or operator selections, PIN callbacks and payment
 * updates. onCreate stores this instance in the matching fields and in static AppConfig slots
 * before any request can start.
 */
public class DthActivity extends AppCompatActivity implements View.OnClickListener,RechargeListener,RequestListener, SelectListener, PinListener, AddMoneyListener {

    /**
     * Holds the same object as this, typed as a Context for dialog builders, intents and toasts.
     * It is set first thing in onCreate, and every later method relies on it being non-null.
     */
    public Context CONTEXT;
    public RechargeListener rechargeListener;
    public RequestListener requestListener;
    public SelectListener selectListener;
    public static final String TAG = DthActivity.class.getSimpleName();
    public CoordinatorLayout coordinatorLayout;
    public TextView marqueetext, dth_plancustname, dth_planstatus, dth_planname, dth_planbal, dth_planmonth;
    public ImageView icon_img;
    public EditText inputnumber, inputAmount;
    public TextView errorNumber, errorinputAmount, Balance, Status;
    public Button recharge;
    public Common common;
    public ProgressDialog pDialog;
    public SessionManager session;
    /**
     * Replaced by the intent's SELECTTYPE extra whenever the launching intent carries extras.
     */
    public String Type = "Recharge";
    public String selectoperator = "";
    /**
     * The operator's provider code. It keys the Constant.OP form lookup, both tariff lookups and
     * the dropdown entry filters, and it is sent as the operator of every recharge. When it is
     * null or empty, validateOP stops the recharge click.
     */
    public String opCode = "";
    public String url_icon = "";
    public List<MenuTabBean> LIST;
    /**
     * OPCODE and OPNAME come from the tariff entry whose code equals opCode; they go to the plan
     * screen and into the PIN summary text. CUSTINFO and OPHEAVY both hold that entry's custinfo
     * value and fill the operator placeholder of the customer-info and dthheavy URLs.
     */
    public String TYPE = "DTH", OPCODE = "", OPNAME = "", CUSTINFO = "", OPHEAVY = "";
    public List<TariffsDTHOperatorBean> TARIFFS;
    /**
     * These defaults apply until an enabled Constant.OP entry for opCode replaces them. With the
     * defaults, the trimmed number must be 1 to 16 characters long and the amount between 1 and
     * 100000, with both bounds inclusive.
     */
    public int mnlengthmin = 1, mnlengthmax = 16, minamt = 1, maxamt = 100000;
    public boolean enablefetchbill = false;
    /**
     * A show flag says whether the operator uses that extra field. The type flags say whether the
     * field is a free text box or a pick list. RechargeCallService and the four field validators
     * read only these flags and never the view visibility, so the flags must describe what is on
     * screen.
     */
    public boolean showfield1 = false;
    public boolean field1type_down = false;
    public boolean field1type_text = false;
    public boolean showfield2 = false;
    public boolean field2type_down = false;
    public boolean field2type_text = false;
    /**
     * A mandatory flag has an effect only together with the type flag of the same field, because
     * each validator checks both before it looks at the widget.
     */
    public boolean field1ismandatory = false;
    public boolean field2ismandatory = false;
    /**
     * Labels of the two dropdown fields. Each is used as the dropdown hint and the search box
     * hint, and it is also the whole message of the dialog raised when a mandatory dropdown is
     * still empty.
     */
    public String select_drop_one = "", select_drop_two = "";
    /**
     * Inline error texts, rebuilt as "invalid " plus the operator's label. For example, the label
     * "Card Number" gives "invalid Card Number". Until an operator entry matches, each one is only
     * the bare prefix.
     */
    public String invalidnumber= "invalid ", invalidf1= "invalid ", invalidf2= "invalid ", invalidamt= "invalid ";
    public LinearLayout field1, field2, show_drop_field_one, show_drop_field_two;
    public EditText drop_field_one, drop_field_two, inputfield1, inputfield2;
    public TextView errorinputfield1, errorinputfield2, ifsc_select;
    public ListView lv;
    public EditText SEARCH_FIELD;
    public ArrayAdapter<String> stringArrayAdapter;
    /**
     * Names of the current operator's dropdown entries, in source order. getArrayOne and
     * getArrayTwo rebuild them, and the search box swaps them for the filtered list while the user
     * types.
     */
    public ArrayList<String> _one, _two;
    public AlertDialog.Builder builder;
    /**
     * The value, not the display name, of the tapped dropdown entry. Each stays null until the
     * user taps an entry, and it is what RechargeCallService sends as field1 or field2.
     */
    public String dropone, droptwo;
    public Spinner operator;
    public ArrayList<ItemData> oplist;
    public PinListener pinListener = null;

    /**
     * Name of the payment method picked in the chooser. It starts as "Wallet" and is compared with
     * fixed gateway names in the Pay handler, in CheckOrderID and in onStatus's ORDERID branches.
     * Because it outlives one dialog, the last choice carries over to the next payment.
     */
    public String SELECT_CHECK = "Wallet";
    /**
     * FINAL_AMT is the two-decimal amount charged through a gateway; MoneyDialog sets it, and it
     * returns to "0" after each payment result. ORDER_ID and CALLBACK_URL come from the order
     * reply, and onActivityResult uses them to ask the server for that payment's status.
     */
    public String FINAL_AMT = "0", ORDER_ID = "0", DEEPLINK = "0", CALLBACK_URL = "0";
    /**
     * The UPI app chooser and the SDK-payload gateway screen both use this request code, so a
     * return from either one ends in the same status check in onActivityResult.
     */
    public static final int REQUEST_UPI = 4400;
    public AddMoneyListener ADDMONEY_LISTENER;
    public static final int REQUEST_CODE_PICK_CONTACTS = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dth);

        // Wires every listener field and static slot to this instance before any view exists. A
        // request started later, such as a recharge, an order or a lookup, can only report back
        // through these references.
        CONTEXT = DthActivity.this;
        rechargeListener = this;
        requestListener = this;
        selectListener = this;
        ADDMONEY_LISTENER = this;
        // The static slots on AppConfig hold this instance, so any code that reads SELECTLISTENER,
        // MPIN or RECHARGELISTENER reaches this screen.
        AppConfig.SELECTLISTENER = this;
        pinListener = this;
        AppConfig.MPIN = this;
        AppConfig.RECHARGELISTENER = this;
        session = new SessionManager(CONTEXT);
        common = new Common(CONTEXT);
        // One non-cancellable progress dialog is shared by every request. The user cannot dismiss
        // it, so each reply path has to call hideDialog, and on the gateway paths it stays up
        // until the payment result arrives.
        pDialog = new ProgressDialog(this);
        pDialog.setCancelable(false);

        try {
            // Without extras, opCode, url_icon and selectoperator keep their empty defaults. A
            // Bundle missing one of the keys returns null for it. In both cases validateOP refuses
            // the recharge later.
            Bundle bun = getIntent().getExtras();
            if (bun != null) {
                Type = (String) bun.get(AppConfig.SELECTTYPE);
                opCode = (String) bun.get(AppConfig.OPCODE);
                url_icon = (String) bun.get(AppConfig.OPICON);
                selectoperator = (String) bun.get(AppConfig.OPNAME);
            }

            // Both tariff lookups run after setContentView because they switch the visibility of
            // the plan, customer-info and dthheavy buttons in this layout. onSelect runs them
            // again when the operator changes.
            setMobileOP(opCode);
            setCustInfo(opCode);

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorprepaid);
        ((TextView) findViewById(R.id.text)).setText(getResources().getText(R.string.TITLE_DTH_HOME));

        // The toolbar back icon follows the same path as the system back button.
        findViewById(R.id.menu_back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

        marqueetext = (TextView) findViewById(R.id.marqueetext);
        marqueetext.setSingleLine(true);
        // The stored app notice may contain HTML markup, which Html.fromHtml renders as styled
        // text. The single-line setting and the selected state are what a TextView needs before
        // its marquee can scroll.
        marqueetext.setText(Html.fromHtml(session.getUSER_APP_NOTICE()));
        marqueetext.setSelected(true);

        icon_img = (ImageView) findViewById(R.id.icon);
        // Shows the operator's icon from the intent's URL. The same ImageView supplies the
        // drawable shown in every confirmation dialog, and tapping it opens the operator list.
        ImageUtil.displayImage(icon_img, url_icon, null);

        inputnumber = (EditText) findViewById(R.id.input_number);
        // Focusing the number field may switch the keyboard mode to always visible; the mode is
        // set back to hidden further down.
        requestFocus(inputnumber);
        errorNumber = (TextView) findViewById(R.id.errorNumber);
        inputAmount = (EditText) findViewById(R.id.input_amount);
        errorinputAmount = (TextView) findViewById(R.id.errorinputAmount);
        recharge = (Button) findViewById(R.id.recharge);

        findViewById(R.id.icon).setOnClickListener(this);
        findViewById(R.id.recharge).setOnClickListener(this);
        findViewById(R.id.mdi_customerinfo).setOnClickListener(this);
        findViewById(R.id.mdi_dthplan).setOnClickListener(this);
        findViewById(R.id.mdi_dthheavy).setOnClickListener(this);
        // The number and amount fields get live validation on every keystroke. The extra text
        // fields get their watchers only when an operator entry matches.
        inputnumber.addTextChangedListener(new MyTextWatcher(inputnumber));
        inputAmount.addTextChangedListener(new MyTextWatcher(inputAmount));

        dth_plancustname = (TextView) findViewById(R.id.dth_plancustname);
        dth_planstatus = (TextView) findViewById(R.id.dth_planstatus);
        dth_planname = (TextView) findViewById(R.id.dth_planname);
        dth_planbal = (TextView) findViewById(R.id.dth_planbal);
        dth_planmonth = (TextView) findViewById(R.id.dth_planmonth);

        // requestFocus on the number field above may have set the keyboard mode to always visible.
        // Setting it back to hidden here lets the screen open without the keyboard.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        try {
            show_drop_field_one = (LinearLayout) findViewById(R.id.show_drop_field_one);
            drop_field_one = (EditText) findViewById(R.id.drop_field_one);
            findViewById(R.id.search).setOnClickListener(this);
            field1 = (LinearLayout) findViewById(R.id.field1);
            inputfield1 = (EditText) findViewById(R.id.input_field1);
            errorinputfield1 = (TextView) findViewById(R.id.errorinputfield1);

            show_drop_field_two = (LinearLayout) findViewById(R.id.show_drop_field_two);
            drop_field_two = (EditText) findViewById(R.id.drop_field_two);
            findViewById(R.id.search_two).setOnClickListener(this);
            field2 = (LinearLayout) findViewById(R.id.field2);
            inputfield2 = (EditText) findViewById(R.id.input_field2);
            errorinputfield2 = (TextView) findViewById(R.id.errorinputfield2);

            // Scans all of Constant.OP. Every enabled entry whose providercode equals opCode
            // reconfigures the form, and there is no break, so if there are duplicates the last
            // one wins. If nothing matches, the default limits and the all-false field flags stay,
            // and only the number and amount take part.
            if(Constant.OP!=null && Constant.OP.size()>0){
                for (int i=0; i<Constant.OP.size();i++){
                    if(Constant.OP.get(i).getProvidercode().equals(opCode)&&Constant.OP.get(i).getIsenabled().equals("true")){
                        //main fields
                        inputnumber.setHint(Constant.OP.get(i).getMnlabel());
                        // The number length bounds come straight from the operator entry, and
                        // validateNumber compares the trimmed text length against them
                        // inclusively.
                        mnlengthmin = Constant.OP.get(i).getMnlengthmin();
                        mnlengthmax = Constant.OP.get(i).getMnlengthmax();
                        // Only the two exact data-type strings change the number's input type; any
                        // other value keeps whatever the layout declares. The extra fields below
                        // differ, because any other value there falls back to plain text.
                        if(Constant.OP.get(i).getMndatatype().equals("ALPHANUMERIC")){
                            inputnumber.setInputType(InputType.TYPE_CLASS_TEXT);
                        }else if(Constant.OP.get(i).getMndatatype().equals("NUMERIC")){
                            inputnumber.setInputType(InputType.TYPE_CLASS_NUMBER);
                        }
                        inputAmount.setHint(Constant.OP.get(i).getAmtlabel());
                        // Amount limits for validateAmount. The amount hint shows the operator's
                        // label, and that label also builds invalidamt.
                        minamt = Constant.OP.get(i).getMinamt();
                        maxamt = Constant.OP.get(i).getMaxamt();

                        //show 1
                        if(Constant.OP.get(i).getShowfield1().equals("true")&&Constant.OP.get(i).getField1type().equals("textbox")){
                            // A field is shown only when its show value is "true" and its type is
                            // exactly "textbox" or "dropdown"; any other type falls into the
                            // hiding branch. In this branch the text box is made visible and its
                            // mandatory flag is taken from the entry.
                            showfield1 = true;
                            field1type_text = true;
                            field1.setVisibility(View.VISIBLE);
                            inputfield1.setHint(Constant.OP.get(i).getField1label());
                            // Input type for extra field 1. "NUMERIC" gives the number keypad, and
                            // every other value, including "ALPHANUMERIC", gives plain text.
                            if(Constant.OP.get(i).getField1datatype().equals("ALPHANUMERIC")){
                                inputfield1.setInputType(InputType.TYPE_CLASS_TEXT);
                            }else if(Constant.OP.get(i).getField1datatype().equals("NUMERIC")){
                                inputfield1.setInputType(InputType.TYPE_CLASS_NUMBER);
                            }else{
                                inputfield1.setInputType(InputType.TYPE_CLASS_TEXT);
                            }
                            field1ismandatory = Constant.OP.get(i).isField1ismandatory();
                        }else if(Constant.OP.get(i).getShowfield1().equals("true")&&Constant.OP.get(i).getField1type().equals("dropdown")){
                            // The dropdown variant shows the pick-list row instead of the text
                            // box. The field label becomes select_drop_one, which serves as hint
                            // and as the empty-selection message. getArrayOne fills _one right
                            // away, although createCustomDialog rebuilds it when the list opens.
                            showfield1 = true;
                            field1type_down = true;
                            show_drop_field_one.setVisibility(View.VISIBLE);
                            select_drop_one = Constant.OP.get(i).getField1label();
                            drop_field_one.setHint(select_drop_one);
                            getArrayOne();
                            field1ismandatory = Constant.OP.get(i).isField1ismandatory();
                        }else{
                            // A hidden field clears both type flags, so its validators pass and
                            // RechargeCallService sends "" for it.
                            showfield1 = false;
                            field1type_text = false;
                            field1.setVisibility(View.GONE);
                            field1type_down = false;
                            show_drop_field_one.setVisibility(View.GONE);
                        }

                        //show 2
                        if(Constant.OP.get(i).getShowfield2().equals("true")&&Constant.OP.get(i).getField2type().equals("textbox")){
                            showfield2 = true;
                            field2type_text = true;
                            field2.setVisibility(View.VISIBLE);
                            inputfield2.setHint(Constant.OP.get(i).getField2label());
                            if(Constant.OP.get(i).getField2datatype().equals("ALPHANUMERIC")){
                                inputfield2.setInputType(InputType.TYPE_CLASS_TEXT);
                            }else if(Constant.OP.get(i).getField2datatype().equals("NUMERIC")){
                                inputfield2.setInputType(InputType.TYPE_CLASS_NUMBER);
                            }else{
                                inputfield2.setInputType(InputType.TYPE_CLASS_TEXT);
                            }
                            field2ismandatory = Constant.OP.get(i).isField2ismandatory();
                        }else if(Constant.OP.get(i).getShowfield2().equals("true")&&Constant.OP.get(i).getField2type().equals("dropdown")){
                            showfield2 = true;
                            field2type_down = true;
                            show_drop_field_two.setVisibility(View.VISIBLE);
                            select_drop_two = Constant.OP.get(i).getField2label();
                            drop_field_two.setHint(select_drop_two);
                            getArrayTwo();
                            field2ismandatory = Constant.OP.get(i).isField2ismandatory();
                        }else{
                            showfield2 = false;
                            field2type_down = false;
                            show_drop_field_two.setVisibility(View.GONE);
                            field2type_text = false;
                            field2.setVisibility(View.GONE);
                        }
                        //billfetch
                        enablefetchbill = Constant.OP.get(i).isEnablefetchbill();
                        // Each label joins the fixed prefix, so a number label of "Subscriber ID"
                        // gives the error text "invalid Subscriber ID".
                        invalidnumber = "invalid "+ Constant.OP.get(i).getMnlabel();
                        invalidf1 = "invalid "+ Constant.OP.get(i).getField1label();
                        invalidf2 = "invalid "+ Constant.OP.get(i).getField2label();
                        invalidamt = "invalid "+ Constant.OP.get(i).getAmtlabel();

                        // The extra-field watchers are attached inside the match, so free-typing
                        // validation for fields 1 and 2 starts only once an operator entry has
                        // matched.
                        inputfield1.addTextChangedListener(new MyTextWatcher(inputfield1));
                        inputfield2.addTextChangedListener(new MyTextWatcher(inputfield2));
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
     * Rebuilds the operator-specific form for the current opCode; onSelect calls it after the
     * operator changes. Unlike onCreate, its field-1 branches also hide the other field-1 widget
     * and clear the other type flag, so a field that moves from dropdown to text box, or back,
     * does not leave both widgets active. The views looked up again belong to the same layout that
     * onCreate used.
     */
    public final void refersh() {
        try {
            show_drop_field_one = (LinearLayout) findViewById(R.id.show_drop_field_one);
            drop_field_one = (EditText) findViewById(R.id.drop_field_one);
            findViewById(R.id.search).setOnClickListener(this);
            field1 = (LinearLayout) findViewById(R.id.field1);
            inputfield1 = (EditText) findViewById(R.id.input_field1);
            errorinputfield1 = (TextView) findViewById(R.id.errorinputfield1);

            show_drop_field_two = (LinearLayout) findViewById(R.id.show_drop_field_two);
            drop_field_two = (EditText) findViewById(R.id.drop_field_two);
            findViewById(R.id.search_two).setOnClickListener(this);
            field2 = (LinearLayout) findViewById(R.id.field2);
            inputfield2 = (EditText) findViewById(R.id.input_field2);
            errorinputfield2 = (TextView) findViewById(R.id.errorinputfield2);

            // Uses the same matching rule as onCreate: an enabled entry with this providercode
            // applies, and the last one found wins.
            if(Constant.OP!=null && Constant.OP.size()>0){
                for (int i=0; i<Constant.OP.size();i++){
                    if(Constant.OP.get(i).getProvidercode().equals(opCode)&&Constant.OP.get(i).getIsenabled().equals("true")){
                        //main fields
                        inputnumber.setHint(Constant.OP.get(i).getMnlabel());
                        mnlengthmin = Constant.OP.get(i).getMnlengthmin();
                        mnlengthmax = Constant.OP.get(i).getMnlengthmax();
                        if(Constant.OP.get(i).getMndatatype().equals("ALPHANUMERIC")){
                            inputnumber.setInputType(InputType.TYPE_CLASS_TEXT);
                        }else if(Constant.OP.get(i).getMndatatype().equals("NUMERIC")){
                            inputnumber.setInputType(InputType.TYPE_CLASS_NUMBER);
                        }
                        inputAmount.setHint(Constant.OP.get(i).getAmtlabel());
                        minamt = Constant.OP.get(i).getMinamt();
                        maxamt = Constant.OP.get(i).getMaxamt();

                        //show 1
                        if(Constant.OP.get(i).getShowfield1().equals("true")&&Constant.OP.get(i).getField1type().equals("textbox")){
                            // The text-box case for field 1 also hides the dropdown row and clears
                            // field1type_down, because the previous operator may have used a
                            // dropdown here.
                            showfield1 = true;
                            field1type_text = true;
                            field1type_down = false;
                            show_drop_field_one.setVisibility(View.GONE);
                            field1.setVisibility(View.VISIBLE);
                            inputfield1.setHint(Constant.OP.get(i).getField1label());
                            if(Constant.OP.get(i).getField1datatype().equals("ALPHANUMERIC")){
                                inputfield1.setInputType(InputType.TYPE_CLASS_TEXT);
                            }else if(Constant.OP.get(i).getField1datatype().equals("NUMERIC")){
                                inputfield1.setInputType(InputType.TYPE_CLASS_NUMBER);
                            }else{
                                inputfield1.setInputType(InputType.TYPE_CLASS_TEXT);
                            }
                            field1ismandatory = Constant.OP.get(i).isField1ismandatory();
                        }else if(Constant.OP.get(i).getShowfield1().equals("true")&&Constant.OP.get(i).getField1type().equals("dropdown")){
                            // The dropdown case for field 1 also hides the text box and clears
                            // field1type_text, the mirror image of the branch above.
                            showfield1 = true;
                            field1type_down = true;
                            field1type_text = false;
                            field1.setVisibility(View.GONE);
                            show_drop_field_one.setVisibility(View.VISIBLE);
                            select_drop_one = Constant.OP.get(i).getField1label();
                            drop_field_one.setHint(select_drop_one);
                            getArrayOne();
                            field1ismandatory = Constant.OP.get(i).isField1ismandatory();
                        }else{
                            showfield1 = false;
                            field1type_text = false;
                            field1.setVisibility(View.GONE);
                            field1type_down = false;
                            show_drop_field_one.setVisibility(View.GONE);
                        }

                        //show 2
                        if(Constant.OP.get(i).getShowfield2().equals("true")&&Constant.OP.get(i).getField2type().equals("textbox")){
                            showfield2 = true;
                            field2type_text = true;
                            field2.setVisibility(View.VISIBLE);
                            inputfield2.setHint(Constant.OP.get(i).getField2label());
                            if(Constant.OP.get(i).getField2datatype().equals("ALPHANUMERIC")){
                                inputfield2.setInputType(InputType.TYPE_CLASS_TEXT);
                            }else if(Constant.OP.get(i).getField2datatype().equals("NUMERIC")){
                                inputfield2.setInputType(InputType.TYPE_CLASS_NUMBER);
                            }else{
                                inputfield2.setInputType(InputType.TYPE_CLASS_TEXT);
                            }
                            field2ismandatory = Constant.OP.get(i).isField2ismandatory();
                        }else if(Constant.OP.get(i).getShowfield2().equals("true")&&Constant.OP.get(i).getField2type().equals("dropdown")){
                            showfield2 = true;
                            field2type_down = true;
                            show_drop_field_two.setVisibility(View.VISIBLE);
                            select_drop_two = Constant.OP.get(i).getField2label();
                            drop_field_two.setHint(select_drop_two);
                            getArrayTwo();
                            field2ismandatory = Constant.OP.get(i).isField2ismandatory();
                        }else{
                            showfield2 = false;
                            field2type_down = false;
                            show_drop_field_two.setVisibility(View.GONE);
                            field2type_text = false;
                            field2.setVisibility(View.GONE);
                        }
                        //billfetch
                        enablefetchbill = Constant.OP.get(i).isEnablefetchbill();
                        invalidnumber = "invalid "+ Constant.OP.get(i).getMnlabel();
                        invalidf1 = "invalid "+ Constant.OP.get(i).getField1label();
                        invalidf2 = "invalid "+ Constant.OP.get(i).getField2label();
                        invalidamt = "invalid "+ Constant.OP.get(i).getAmtlabel();

                        inputfield1.addTextChangedListener(new MyTextWatcher(inputfield1));
                        inputfield2.addTextChangedListener(new MyTextWatcher(inputfield2));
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
     * Gathers the values for the final recharge and hands them to onRechargeCall. The number and
     * amount are read trimmed at call time, so any payment path that ends here uses whatever the
     * fields hold when it arrives. Each extra value comes from its text box or from
     * dropone/droptwo, chosen by the flags, and a hidden field sends "". For example, with field 1
     * as a dropdown and field 2 hidden, the call is (number, amount, opCode, dropone, "").
     */
    @SuppressLint("SetTextI18n")
    public void RechargeCallService() {
        try {
            // both extra fields shown
            if(showfield1&&showfield2){
                //case 1
                if(field1type_down&&field2type_down){
                    // When both extra fields are shown, each one has exactly one type flag set, so
                    // one of these four combinations applies. A dropdown that was never tapped
                    // still passes null here unless its mandatory check stopped the click.
                    onRechargeCall(inputnumber.getText().toString().trim(), inputAmount.getText().toString().trim(), opCode, dropone, droptwo);
                }
                //case 2
                else if(field1type_down&&field2type_text){
                    onRechargeCall(inputnumber.getText().toString().trim(), inputAmount.getText().toString().trim(), opCode, dropone, inputfield2.getText().toString().trim());
                }
                //case 3
                else if(field1type_text&&field2type_down){
                    onRechargeCall(inputnumber.getText().toString().trim(), inputAmount.getText().toString().trim(), opCode, inputfield1.getText().toString().trim(), droptwo);
                }
                //case 4
                else if(field1type_text&&field2type_text){
                    onRechargeCall(inputnumber.getText().toString().trim(), inputAmount.getText().toString().trim(), opCode, inputfield1.getText().toString().trim(), inputfield2.getText().toString().trim());
                }
            }
            // only field 1 shown
            else if(showfield1){
                if(field1type_text){
                    onRechargeCall(inputnumber.getText().toString().trim(), inputAmount.getText().toString().trim(), opCode, inputfield1.getText().toString().trim(), "");
                }else if(field1type_down){
                    onRechargeCall(inputnumber.getText().toString().trim(), inputAmount.getText().toString().trim(), opCode, dropone, "");
                }else {
                    // Reached only when field 1 is shown with neither type flag set; it then sends
                    // both extras empty.
                    onRechargeCall(inputnumber.getText().toString().trim(), inputAmount.getText().toString().trim(), opCode, "", "");
                }
            }
            // only field 2 shown
            else if(showfield2){
                if(field2type_text){
                    onRechargeCall(inputnumber.getText().toString().trim(), inputAmount.getText().toString().trim(), opCode, "", inputfield2.getText().toString().trim());
                }else if(field2type_down){
                    onRechargeCall(inputnumber.getText().toString().trim(), inputAmount.getText().toString().trim(), opCode, "", droptwo);
                }else {
                    onRechargeCall(inputnumber.getText().toString().trim(), inputAmount.getText().toString().trim(), opCode, "", "");
                }
            }
            // no extra fields
            else{
                // An operator without extra fields, or with no matching Constant.OP entry, sends
                // both extras as "".
                onRechargeCall(inputnumber.getText().toString().trim(), inputAmount.getText().toString().trim(), opCode, "", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches clicks by view id. Each branch has its own try block, so a failure is logged to
     * Crashlytics with a branch tag; the outer catch only sees failures that happen before a
     * branch runs.
     */
    @Override
    public void onClick(View v) {
        try {
            if (v.getId() == R.id.recharge) {
                try {
                    // The validators run left to right and && stops at the first false one, so
                    // only the first problem is reported. The dropdown checks raise a dialog,
                    // while the others show an inline error and move focus to the field.
                    if (validateOP() && validateNumber() && validatedropOne() && validateTextOne() && validatedropTwo() && validateTextTwo() && validateAmount()) {
                        // The payment mode from the login response chooses the path. "gateway" and
                        // "walletandgatewayseparate" open the chooser for the full amount, while
                        // "walletandgatewaycombine" opens it only for the shortfall. Any other
                        // mode goes straight to a wallet confirmation. The chooser paths need the
                        // PG flag or native UPI set to "true"; otherwise only a generic toast
                        // appears.
                        if (session.LOGIN_RESPONSE().getDefaultpaymentmode().equals("gateway")){
                            if(session.getPrefenablepg().equals("true")||session.enableupinative().equals("true")){
                                MoneyDialog(inputAmount.getText().toString().trim());
                            }else{
                                Toast.makeText(CONTEXT, R.string.something_try, Toast.LENGTH_LONG).show();
                            }
                        }else if (session.LOGIN_RESPONSE().getDefaultpaymentmode().equals("walletandgatewayseparate")){
                            if(session.getPrefenablepg().equals("true")||session.enableupinative().equals("true")){
                                MoneyDialog(inputAmount.getText().toString().trim());
                            }else{
                                Toast.makeText(CONTEXT, R.string.something_try, Toast.LENGTH_LONG).show();
                            }
                        }else if(session.LOGIN_RESPONSE().getDefaultpaymentmode().equals("walletandgatewaycombine")){
                            if(session.getPrefenablepg().equals("true")||session.enableupinative().equals("true")) {
                                // Worked shortfall: a balance of "150" and an amount of "399" give
                                // 399.0 − 150.0 = 249.0, which is passed as "249.0" and shown by
                                // MoneyDialog as 249.00. When the balance covers the amount, the
                                // wallet pays after confirmation.
                                if (Double.parseDouble(session.getUSER_BALANCE()) < Double.parseDouble(inputAmount.getText().toString().trim())) {
                                    MoneyDialog(String.valueOf((Double.parseDouble(inputAmount.getText().toString().trim()) - Double.parseDouble(session.getUSER_BALANCE()))));
                                }else {
                                    // The confirmation title combines the operator name, the
                                    // trimmed number and the rupee amount. Continue starts the
                                    // recharge, and Cancel clears the number and the amount.
                                    new FancyAlertDialogs.Builder(this)
                                            .setBackgroundColor(Color.parseColor(AppConfig.WHITE))
                                            .setTitle(selectoperator + " " + inputnumber.getText().toString().trim() + "\n" + AppConfig.RUPEE_SIGN + inputAmount.getText().toString().trim())
                                            .setMessage(getResources().getString(R.string.dth_confirm))
                                            .setNegativeBtnText(getResources().getString(R.string.cancel))
                                            .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                                            .setPositiveBtnText(getResources().getString(R.string.Continue))
                                            .setPositiveBtnBackground(Color.parseColor(AppConfig.CONTINUE))
                                            .setAnimation(Animation.POP)
                                            .isCancellable(false)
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
                                                    // Cancelling the confirmation clears both main
                                                    // inputs, so the user must type them again before
                                                    // the next attempt.
                                                    inputnumber.setText("");
                                                    inputAmount.setText("");
                                                }
                                            })
                                            .build();
                                }
                            }else{
                                Toast.makeText(CONTEXT, R.string.something_try, Toast.LENGTH_LONG).show();
                            }
                        }else{
                            // For a payment mode none of the three names match, the recharge
                            // always uses the wallet path after confirmation, with no gateway
                            // chooser.
                            new FancyAlertDialogs.Builder(this)
                                    .setBackgroundColor(Color.parseColor(AppConfig.WHITE))
                                    .setTitle(selectoperator + " " + inputnumber.getText().toString().trim() + "\n" + AppConfig.RUPEE_SIGN + inputAmount.getText().toString().trim())
                                    .setMessage(getResources().getString(R.string.dth_confirm))
                                    .setNegativeBtnText(getResources().getString(R.string.cancel))
                                    .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                                    .setPositiveBtnText(getResources().getString(R.string.Continue))
                                    .setPositiveBtnBackground(Color.parseColor(AppConfig.CONTINUE))
                                    .setAnimation(Animation.POP)
                                    .isCancellable(false)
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
                                            inputnumber.setText("");
                                            inputAmount.setText("");
                                        }
                                    })
                                    .build();

                        }
                    }
                    ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(inputAmount.getWindowToken(), 0);
                    // After every recharge click the keyboard is dismissed and the mode is set
                    // back to hidden, which undoes the visible mode a failing validator's
                    // requestFocus may have set.
                    this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().log(TAG + "  rechclk()");
                    FirebaseCrashlytics.getInstance().recordException(e);
                }

            } else if (v.getId() == R.id.mdi_customerinfo) {
                try {
                    if (validateNumber()) {
                        // The URL is the session domain plus a template whose AppConfig
                        // placeholders are replaced, through regex-based replaceAll, with the API
                        // token, the trimmed number and CUSTINFO. Spaces become %20 only after the
                        // substitution, so spaces in any substituted value are encoded too. The
                        // request is sent only when the number passes validateNumber.
                        tariffsdth(session.getDomain()  + session.getTariffsURL_DTHINFO().replaceAll(AppConfig.MPLAN_TOKEN_R, session.getUSER_API_TOKEN())
                                .replaceAll(AppConfig.MPLAN_NO_R, inputnumber.getText().toString().trim())
                                .replaceAll(AppConfig.MPLAN_OP_R, CUSTINFO).replaceAll(" ", "%20"));
                    }
                    ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(inputAmount.getWindowToken(), 0);
                    this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().log(TAG + "  mdi_clipboard_account");
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
            else if (v.getId() == R.id.mdi_dthplan) {
                try {
                    if (validateNumber()) {
                        // The plan screen gets OPCODE and OPNAME from the tariff list rather than
                        // opCode; the button is visible only when setMobileOP found both. In
                        // onSelect, a code given with an empty icon and empty title is treated as
                        // an amount.
                        Intent intent = new Intent(CONTEXT, PlanActivity.class);
                        intent.putExtra(AppConfig.SELECTTYPE, AppConfig.TYPE_DTH);
                        intent.putExtra(AppConfig.OPCODE, OPCODE);
                        intent.putExtra(AppConfig.OPNAME, OPNAME);
                        intent.putExtra(AppConfig.INPUT_NUMBER, inputnumber.getText().toString().trim());
                        CONTEXT.startActivity(intent);
                        ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                    }
                    ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(inputAmount.getWindowToken(), 0);
                    this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().log(TAG + "  mdi_clipboard_account");
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else if (v.getId() == R.id.mdi_dthheavy) {
                try {
                    if (validateNumber()) {
                        // Uses the same template substitution as customer info, with OPHEAVY in
                        // place of CUSTINFO; setCustInfo gives both the same value.
                        tariffsdthheavy(session.getDomain() + session.getTariffsURL_DTHHEAVY().replaceAll(AppConfig.MPLAN_TOKEN_R, session.getUSER_API_TOKEN())
                                .replaceAll(AppConfig.MPLAN_NO_R, inputnumber.getText().toString().trim())
                                .replaceAll(AppConfig.MPLAN_OP_R, OPHEAVY).replaceAll(" ", "%20"));
                    }
                    ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(inputAmount.getWindowToken(), 0);
                    this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().log(TAG);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else if (v.getId() == R.id.icon) {
                try {
                    // Opens the operator list for DTH. The new operator is applied only when
                    // onSelect receives a code, an icon and a title that are all non-empty.
                    Intent intent = new Intent(CONTEXT, OperatorsPDActivity.class);
                    intent.putExtra(AppConfig.TITLE, getResources().getString(R.string.TITLE_DTH_HOME));
                    intent.putExtra(AppConfig.SELECTTYPE, AppConfig.DTH);
                    intent.putExtra(AppConfig.FROM, "LIS");
                    CONTEXT.startActivity(intent);
                    ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().log(TAG);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else if (v.getId() == R.id.search) {
                try {
                    // The pick list opens only when the global Constant.ONE list has entries.
                    // Entries are filtered by opCode afterwards, so an operator with no entries of
                    // its own gets an empty list.
                    if (Constant.ONE != null && Constant.ONE.size() > 0) {
                        createCustomDialog(CONTEXT);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (v.getId() == R.id.search_two) {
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
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Inclusive length check on the trimmed number. For example, with bounds 10 and 12, "12345"
     * fails as too short, "1234567890" passes and "1234567890123" fails as too long. Focus returns
     * to the number field even on success, and through requestFocus that makes the keyboard
     * visible.
     */
    private boolean validateNumber() {
        try {
            if (inputnumber.getText().toString().trim().length() < mnlengthmin) {
                errorNumber.setText(invalidnumber);
                errorNumber.setVisibility(View.VISIBLE);
                requestFocus(inputnumber);
                return false;
            }else if (inputnumber.getText().toString().trim().length() > mnlengthmax) {
                errorNumber.setText(invalidnumber);
                errorNumber.setVisibility(View.VISIBLE);
                requestFocus(inputnumber);
                return false;
            } else {
                errorNumber.setVisibility(View.GONE);
            }
            requestFocus(inputnumber);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG + "  validateNumber");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return true;
    }

    /**
     * Parses the trimmed amount as a double and checks it inclusively against minamt and maxamt.
     * For example, with limits 10 and 5000, "9.5" fails, "10" and "5000" pass and "5000.01" fails.
     * Empty text fails with the same message. Converting the int limits through Integer.toString
     * and parseDouble gives the same number as a plain cast to double.
     */
    private boolean validateAmount() {
        try {
            if (inputAmount.getText().toString().trim().length() > 0) {
                if (Double.parseDouble(inputAmount.getText().toString().trim()) < Double.parseDouble(Integer.toString(minamt))) {
                    errorinputAmount.setText(invalidamt);
                    errorinputAmount.setVisibility(View.VISIBLE);
                    requestFocus(inputAmount);
                    return false;
                }else if (Double.parseDouble(inputAmount.getText().toString().trim()) > Double.parseDouble(Integer.toString(maxamt))) {
                    errorinputAmount.setText(invalidamt);
                    errorinputAmount.setVisibility(View.VISIBLE);
                    requestFocus(inputAmount);
                    return false;
                } else {
                    errorinputAmount.setVisibility(View.GONE);
                }
            } else {
                errorinputAmount.setText(invalidamt);
                errorinputAmount.setVisibility(View.VISIBLE);
                requestFocus(inputAmount);
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG + "  validateAmount");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return true;
    }

    /**
     * Blocks the recharge when no operator code arrived or was selected. Both dialog buttons only
     * close the dialog, and an exception while building the dialog also counts as invalid.
     */
    private boolean validateOP() {
        try {
            if (opCode == null || opCode.equals("")) {
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(CONTEXT.getString(R.string.oops))
                        .setMessage(CONTEXT.getResources().getString(R.string.select_op_again))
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
                        }).build();
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
        return true;
    }

    public final boolean validatedropOne() {
        try {
            // A mandatory field 1 shown as a dropdown counts as filled when the dropdown text is
            // non-empty. The message shown is the field's label.
            if(field1ismandatory && field1type_down){
                if (drop_field_one.getText().toString().trim().length() < 1) {
                    new FancyAlertDialogs.Builder(CONTEXT)
                            .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                            .setTitle(getString(R.string.oops))
                            .setMessage(select_drop_one)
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
                            }).build();
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG + " VDO");
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
        return true;
    }

    /**
     * The error under field 1 is hidden again as soon as the trimmed text has at least one
     * character.
     */
    public final boolean validateTextOne() {
        try {
            // A mandatory field 1 shown as a textbox must have text after trimming.
            if(field1ismandatory && field1type_text){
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
            FirebaseCrashlytics.getInstance().log(TAG + " VTO");
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
        return true;
    }

    /**
     * Applies the same rule as validatedropOne to field 2: a mandatory dropdown with empty text
     * raises a dialog whose message is select_drop_two.
     */
    public final boolean validatedropTwo() {
        try {
            if(field2ismandatory && field2type_down){
                if (drop_field_two.getText().toString().trim().length() < 1) {
                    new FancyAlertDialogs.Builder(CONTEXT)
                            .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                            .setTitle(getString(R.string.oops))
                            .setMessage(select_drop_two)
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
                            }).build();
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG + " VDT");
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
        return true;
    }

    /**
     * A mandatory text-box field 2 must hold at least one non-space character; on failure it shows
     * invalidf2 and takes focus.
     */
    public final boolean validateTextTwo() {
        try {
            if(field2ismandatory && field2type_text){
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
            FirebaseCrashlytics.getInstance().log(TAG + " VDT");
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
        return true;
    }

    /**
     * Switches the keyboard mode to always visible only when the view actually took focus. Click
     * handlers and onCreate set the mode back to hidden afterwards.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * One watcher class serves four fields. Each instance keeps the EditText it was built for and
     * picks its branch by that view's id, so only onTextChanged does any work.
     */
    public class MyTextWatcher implements TextWatcher {

        public View view;
        public MyTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        /**
         * The number, field 1 and field 2 branches validate only non-empty text, so clearing a
         * field hides its error instead of reporting one. While typing, the check runs on every
         * change; with a minimum of 10, the first digit shows the error until the tenth character
         * is typed.
         */
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (this.view.getId() == R.id.input_number) {
                try {
                    if (!inputnumber.getText().toString().trim().isEmpty())
                        validateNumber();
                    else {
                        errorNumber.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().log(TAG + "  input_pn");
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else if (this.view.getId() == R.id.input_field1) {
                try {
                    if (!inputfield1.getText().toString().trim().isEmpty())
                        validateTextOne();
                    else {
                        errorinputfield1.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().log(TAG + "  input_pn");
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else if (this.view.getId() == R.id.input_field2) {
                try {
                    if (!inputfield2.getText().toString().trim().isEmpty())
                        validateTextTwo();
                    else {
                        errorinputfield2.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().log(TAG + "  input_pn");
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else if (this.view.getId() == R.id.input_amount) {
                if (!inputAmount.getText().toString().trim().isEmpty()) {
                    validateAmount();
                    // A lone "0" is cleared at once. The setText call re-enters this method with
                    // empty text, and that pass hides the amount error. Only the exact trimmed "0"
                    // is cleared, so "00" or "0.5" stay.
                    if (inputAmount.getText().toString().trim().equals("0")){
                        inputAmount.setText("");
                    }
                } else {
                    errorinputAmount.setVisibility(View.GONE);
                }
            }
        }

        public void afterTextChanged(Editable s) {

        }

    }

    /**
     * Starts the customer-info lookup for the URL built in onClick. It shows the progress dialog,
     * sends an empty parameter map and passes this activity as the RequestListener, so the reply
     * lands in onStatus, whose SUCCESS branch fills the plan panel. Without a network it shows a
     * warning and sends nothing.
     */
    public final void tariffsdth(String URL) {
        try {
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {
                pDialog.setMessage(getResources().getString(R.string.please_wait));
                showDialog();
                HashMap<String, String> jsonParams = new HashMap<>();
                DthCustInfoTariffsListRequest.getInstance(CONTEXT).serverRequest(requestListener, URL, jsonParams);
            } else {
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
                        }).build();
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG + "  oRC");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Starts the dthheavy lookup in the same way as tariffsdth, but through DthHeavyRequest and
     * with the AppConfig wait text. onStatus shows the reply's desc in a success dialog.
     */
    public final void tariffsdthheavy(String URL) {
        try {
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {
                pDialog.setMessage(AppConfig.PLEASEWAIT);
                showDialog();
                HashMap<String, String> jsonParams = new HashMap<>();
                DthHeavyRequest.getInstance(CONTEXT).serverRequest(requestListener, URL, jsonParams);
            } else {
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
                        }).build();
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG + "  oRC");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Submits a recharge along one of two paths. When the DTH PIN option from Common is "true" and
     * the settings enable the PIN, everything goes as extras to TransactionPinActivity. Otherwise
     * the request is posted here and its result comes back through onRecharge. Without a network,
     * only a warning dialog appears.
     */
    private void onRechargeCall(String mobile, String amount, String OP, String field1, String field2) {
        try {
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {
                if (Common.getEnablePinCode(AppConfig.DTH).equals("true") && session.SETTINGS_RESPONSE().getEnablepin()) {
                    // Summary text for the PIN screen. For example, operator "X", number "123" and
                    // amount "199" give "Operator : X\nDTH Number : 123\nAmount " followed by the
                    // rupee sign and "199".
                    String tStamp = "Operator : " + OPNAME + "\nDTH Number : " + mobile + "\nAmount " + AppConfig.RUPEE_SIGN + amount;
                    Intent b = new Intent(CONTEXT, TransactionPinActivity.class);
                    b.putExtra(AppConfig.TYPE, AppConfig.DTH);
                    b.putExtra(AppConfig.MN, mobile);
                    b.putExtra(AppConfig.OP, OP);
                    b.putExtra(AppConfig.AMT, amount);
                    b.putExtra(AppConfig.CUSTMN, "");
                    b.putExtra(session.PARAM_FIELD1(), field1);
                    b.putExtra(session.PARAM_FIELD2(), field2);
                    // Fields 3 to 10 always go out as "0", because this screen has only two extra
                    // fields.
                    b.putExtra(session.PARAM_FIELD3(), "0");
                    b.putExtra(session.PARAM_FIELD4(), "0");
                    b.putExtra(session.PARAM_FIELD5(), "0");
                    b.putExtra(session.PARAM_FIELD6(), "0");
                    b.putExtra(session.PARAM_FIELD7(), "0");
                    b.putExtra(session.PARAM_FIELD8(), "0");
                    b.putExtra(session.PARAM_FIELD9(), "0");
                    b.putExtra(session.PARAM_FIELD10(), "0");
                    b.putExtra(AppConfig.OPICON, url_icon);
                    b.putExtra(AppConfig.TEXT, tStamp);
                    b.putExtra(AppConfig.VIEWBILLDATA, "");
                    CONTEXT.startActivity(b);
                    ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                    // The inputs are cleared as soon as the PIN screen starts, without waiting for
                    // it, so a later return to this screen finds them empty.
                    inputnumber.setText("");
                    inputAmount.setText("");
                } else {
                    // The progress dialog stays up until onRecharge calls hideDialog.
                    pDialog.setMessage(AppConfig.PLEASEWAIT);
                    showDialog();

                    Map<String, String> jsonParams = new HashMap<>();
                    jsonParams.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                    jsonParams.put(session.PARAM_MOBILE_NUMBER(), mobile);
                    jsonParams.put(session.PARAM_CODE(), OP);
                    jsonParams.put(session.PARAM_AMOUNT(), amount);
                    jsonParams.put(session.PARAM_FIELD1(), field1);
                    jsonParams.put(session.PARAM_FIELD2(), field2);
                    // The request id joins the API token and the current time in milliseconds with
                    // "_". For example, a token "T" at millisecond 123456 gives "T_123456".
                    jsonParams.put(session.PARAM_REQID(), session.getUSER_API_TOKEN() + "_" + System.currentTimeMillis());
                    jsonParams.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());

                    // The URL is the session domain plus the V5 segment plus the recharge path.
                    // The reply goes to rechargeListener, which is this activity's onRecharge.
                    RechargeRequest.getInstance(CONTEXT).serverRequest(rechargeListener, session.getDomain() + session.getV5() + session.RECHARGE_URL(), jsonParams);
                }
            } else {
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
                        }).build();
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Handles the recharge reply. The progress dialog closes first, and then the Status string and
     * the bean's status choose the dialog.
     */
    @Override
    public void onRecharge(String Status, String Response, RechargeBean bean) {
        try {
            hideDialog();
            // A "RECHARGE" reply with a bean shows a dialog chosen by the bean's status. SUCCESS,
            // PENDING and FAILED store the returned balance in the session, while any other status
            // shows a warning and leaves the balance alone. In every case the number and amount
            // are cleared afterwards.
            if (Status.equals("RECHARGE") && bean != null) {
                if (bean.getStatus().equals("SUCCESS")) {
                    session.setBalance(bean.getBalance());
                    new FancyAlertDialogs.Builder(this)
                            .setBackgroundColor(Color.parseColor(AppConfig.SUCCESS))
                            .setTitle(bean.getStatus())
                            .setMessage(bean.getRemark())
                            .setNegativeBtnText(getResources().getString(R.string.cancel))
                            .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                            .setPositiveBtnText(getResources().getString(R.string.ok))
                            .setPositiveBtnBackground(Color.parseColor(AppConfig.CONTINUE))
                            .setAnimation(Animation.POP)
                            .isCancellable(false)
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
                            }).build();
                } else if (bean.getStatus().equals("PENDING")) {
                    session.setBalance(bean.getBalance());
                    new FancyAlertDialogs.Builder(this)
                            .setBackgroundColor(Color.parseColor(AppConfig.SUCCESS))
                            .setTitle("Recharge Accepted")
                            .setMessage(bean.getRemark())
                            .setNegativeBtnText(getResources().getString(R.string.cancel))
                            .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                            .setPositiveBtnText(getResources().getString(R.string.ok))
                            .setPositiveBtnBackground(Color.parseColor(AppConfig.CONTINUE))
                            .setAnimation(Animation.POP)
                            .isCancellable(false)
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
                            }).build();
                } else if (bean.getStatus().equals("FAILED")) {
                    session.setBalance(bean.getBalance());
                    new FancyAlertDialogs.Builder(this)
                            .setBackgroundColor(Color.parseColor(AppConfig.FAILED))
                            .setTitle(bean.getStatus())
                            .setMessage(bean.getRemark())
                            .setNegativeBtnText(getResources().getString(R.string.cancel))
                            .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                            .setPositiveBtnText(getResources().getString(R.string.ok))
                            .setPositiveBtnBackground(Color.parseColor(AppConfig.FAILED))
                            .setAnimation(Animation.POP)
                            .isCancellable(false)
                            .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_failed), Icon.Visible)
                            .OnPositiveClicked(new FancyAlertDialogListener() {
                                @Override
                                public void OnClick() {
                                    // The remark is compared without regard to case. Either button
                                    // opens KycPanAadhActivity when the remark asks for KYC, so
                                    // the user cannot dismiss it without leaving.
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
                            }).build();
                } else {
                    new FancyAlertDialogs.Builder(this)
                            .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                            .setTitle(bean.getStatus())
                            .setMessage(bean.getRemark())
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
                            }).build();
                }
                // Clearing runs after the dialog is built, so it happens whatever the bean's
                // status was.
                inputnumber.setText("");
                inputAmount.setText("");
            } else if (Status.equals("ERROR")) {
                // "ERROR" and any other Status show the raw Response text and keep the inputs, so
                // the user can try again.
                new FancyAlertDialogs.Builder(this)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(Response)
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
                        }).build();
            } else {
                new FancyAlertDialogs.Builder(this)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(Response)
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
                        }).build();
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Shows the shared progress dialog only if it is not already showing, so overlapping requests
     * do not stack calls.
     */
    private void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    /**
     * Dismisses only a showing dialog, so a reply path can call this without checking first.
     */
    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    /**
     * Rebuilds TARIFFS from the session's stored DTH tariff JSON and sets OPCODE and OPNAME from
     * the entry whose code equals opCode. The plan button is shown only when both were found, and
     * with an empty list both are reset to "".
     */
    public final void setMobileOP(String opCode) {
        try {
            TARIFFS = new ArrayList<>();
            // A stored string shorter than two characters is skipped as empty. Each array element
            // needs operator, code, custinfo and plan keys; getString throws JSONException for a
            // missing one, and the catch below then leaves the plan button as it was.
            if (session.getTariffsDTH_OP().length() > 1) {
                JSONArray jsonArray = new JSONArray(session.getTariffsDTH_OP());
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    TariffsDTHOperatorBean bean = new TariffsDTHOperatorBean();
                    bean.setOperator(jsonObject.getString("operator"));
                    bean.setCode(jsonObject.getString("code"));
                    bean.setCustinfo(jsonObject.getString("custinfo"));
                    bean.setPlan(jsonObject.getString("plan"));
                    TARIFFS.add(bean);
                }
            }
            if (TARIFFS.size() > 0 && TARIFFS != null) {
                for (int i = 0; i < TARIFFS.size(); i++) {
                    // There is no break, so when several entries share the code, the last one sets
                    // OPCODE and OPNAME.
                    if (TARIFFS.get(i).getCode().equals(opCode)) {
                        OPNAME = TARIFFS.get(i).getOperator();
                        OPCODE = TARIFFS.get(i).getCode();
                    }
                }
                if (OPCODE.length() > 0 && OPNAME.length() > 0) {
                    findViewById(R.id.mdi_dthplan).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.mdi_dthplan).setVisibility(View.GONE);
                }
            } else {
                OPCODE = "";
                OPNAME = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Re-parses the same session JSON and copies the custinfo of the entry matching opCode into
     * CUSTINFO and OPHEAVY. It returns CUSTINFO, or "" when the list is empty or parsing throws.
     * onCreate and onSelect call it only for these side effects.
     */
    public final String setCustInfo(String opCode) {
        try {
            TARIFFS = new ArrayList<>();
            if (session.getTariffsDTH_OP().length() > 1) {
                JSONArray jsonArray = new JSONArray(session.getTariffsDTH_OP());
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    TariffsDTHOperatorBean bean = new TariffsDTHOperatorBean();
                    bean.setOperator(jsonObject.getString("operator"));
                    bean.setCode(jsonObject.getString("code"));
                    bean.setCustinfo(jsonObject.getString("custinfo"));
                    bean.setPlan(jsonObject.getString("plan"));
                    TARIFFS.add(bean);
                }
            }
            if (TARIFFS.size() > 0 && TARIFFS != null) {
                for (int i = 0; i < TARIFFS.size(); i++) {
                    // Only entries with a non-empty custinfo count. The customer-info and dthheavy
                    // buttons are shown or hidden together, because both depend on this one value.
                    if (TARIFFS.get(i).getCode().equals(opCode) && TARIFFS.get(i).getCustinfo().length() > 0) {
                        CUSTINFO = TARIFFS.get(i).getCustinfo();
                        OPHEAVY = TARIFFS.get(i).getCustinfo();
                    }
                }
                if (CUSTINFO.length() > 0) {
                    findViewById(R.id.mdi_customerinfo).setVisibility(View.VISIBLE);
                    findViewById(R.id.mdi_dthheavy).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.mdi_customerinfo).setVisibility(View.GONE);
                    findViewById(R.id.mdi_dthheavy).setVisibility(View.GONE);
                }
            } else {
                CUSTINFO = "";
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            return "";
        }
        return CUSTINFO;
    }

    /**
     * Receives selections in two shapes. A non-empty code with an empty icon and an empty title is
     * an amount, so ("299", "", "") puts 299 in the amount field. A code, an icon and a title that
     * are all non-empty switch the operator. Any other shape is ignored.
     */
    @Override
    public void onSelect(String selectoperatorcode, String iconurl, String selectoperatortitle) {
        try {
            if (selectoperatorcode.length() > 0 && iconurl.equals("") && selectoperatortitle.equals("")) {
                inputAmount.setText(selectoperatorcode);
                requestFocus(inputAmount);
            } else if (selectoperatorcode.length() > 0 && iconurl.length() > 0 && selectoperatortitle.length() > 0) {
                //operator code fields from selecting operator
                this.opCode = selectoperatorcode;
                // The new operator's fields are stored first, because setMobileOP, setCustInfo and
                // refersh all read opCode.
                this.url_icon = iconurl;
                this.selectoperator = selectoperatortitle;
                ImageUtil.displayImage(icon_img, this.url_icon, null);
                setMobileOP(opCode);
                // CUSTINFO is cleared before the lookup because setCustInfo only overwrites it on
                // a match. Without this step, the previous operator's value would keep the
                // customer-info and dthheavy buttons visible.
                CUSTINFO = "";
                setCustInfo(opCode);
                // refersh runs last, so the form limits, field types and messages follow the new
                // opCode.
                refersh();
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Collects the display names of Constant.ONE entries whose id equals opCode, in source order.
     * count always equals the list size, so add(count, name) appends. With no matching entries, or
     * no global list at all, _one ends up empty.
     */
    public final void getArrayOne() {
        int count = 0;
        _one = new ArrayList<>();
        if (Constant.ONE != null && Constant.ONE.size() > 0) {
            for (int i = 0; i < Constant.ONE.size(); i++) {
                if (Constant.ONE.get(i).getId().equals(opCode)) {
                    _one.add(count, Constant.ONE.get(i).getName());
                    count++;
                }
            }
        }
    }

    /**
     * Shows the searchable pick list for field 1. _one is rebuilt for the current operator, typing
     * filters it, and tapping a name writes the entry's name into the field and its value into
     * dropone.
     */
    public void createCustomDialog(Context context) {
        try {
            View view = View.inflate(context, R.layout.abc_unit, null);
            getArrayOne();
            ifsc_select = (TextView) view.findViewById(R.id.ifsc_select);
            lv = (ListView) view.findViewById(R.id.banklist);

            stringArrayAdapter = new ArrayAdapter<String>(context,
                    android.R.layout.simple_list_item_1, _one);

            SEARCH_FIELD = (EditText) view.findViewById(R.id.search_field);
            SEARCH_FIELD.setHint(select_drop_one);
            SEARCH_FIELD.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                    // When user changed the Text
                    if (cs.length() == 0) {
                        // An empty search restores the full list for the operator.
                        getArrayOne();
                        lv.setAdapter(new ArrayAdapter<String>(CONTEXT,
                                android.R.layout.simple_list_item_1, _one));
                    } else {
                        // Each keystroke rebuilds the full list and keeps the names whose
                        // lowercase form contains the typed text. For example, from ["Gold HD",
                        // "Silver"], typing "gold" keeps only "Gold HD".
                        getArrayOne();
                        ArrayList<String> filterItem = new ArrayList<String>(_one.size());
                        for (int i = 0; i < _one.size(); i++) {
                            String item = _one.get(i);
                            if (item.toLowerCase().contains(cs)) {
                                filterItem.add(item);
                            }
                        }
                        _one.clear();
                        // _one now points to the filtered list, so a tap position indexes the list
                        // on screen, and the name lookup below maps it back to a source entry.
                        _one = filterItem;
                        lv.setAdapter(new ArrayAdapter<String>(CONTEXT,
                                android.R.layout.simple_list_item_1, _one));
                    }
                    stringArrayAdapter.notifyDataSetChanged();
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {

                }

                @Override
                public void afterTextChanged(Editable arg0) {

                }
            });
            lv.setAdapter(stringArrayAdapter);
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (Constant.ONE != null && Constant.ONE.size() > 0) {
                        for (int i = 0; i < Constant.ONE.size(); i++) {
                            // The source entry is found by name among the current operator's
                            // entries, and the first equal name wins. dropone stores the entry's
                            // value, which is what the recharge sends, not the name.
                            if (Constant.ONE.get(i).getId().equals(opCode) && Constant.ONE.get(i).getName().equals(_one.get(position))) {
                                drop_field_one.setText(Constant.ONE.get(i).getName());
                                dropone = Constant.ONE.get(i).getValue();
                                ifsc_select.setText(Constant.ONE.get(i).getValue());
                                break;
                            }
                        }
                    }
                }
            });
            // Both buttons have empty handlers and AlertDialog closes on either one. The selection
            // was already applied on tap, so Cancel does not undo it.
            builder = new AlertDialog.Builder(context)
                    .setView(view)
                    .setPositiveButton("Select", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
            AlertDialog b1 = builder.create();
            b1.show();
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    /**
     * Does for Constant.TWO and _two what getArrayOne does for field 1.
     */
    public final void getArrayTwo() {
        int count = 0;
        _two = new ArrayList<>();
        if (Constant.TWO != null && Constant.TWO.size() > 0) {
            for (int i = 0; i < Constant.TWO.size(); i++) {
                if (Constant.TWO.get(i).getId().equals(opCode)) {
                    _two.add(count, Constant.TWO.get(i).getName());
                    count++;
                }
            }
        }
    }

    /**
     * Builds the same searchable pick list as createCustomDialog, but for field 2, so a tapped
     * entry sets drop_field_two and droptwo.
     */
    public void createCustomDialogTwo(Context context) {
        try {
            View view = View.inflate(context, R.layout.abc_unit, null);
            getArrayTwo();
            ifsc_select = (TextView) view.findViewById(R.id.ifsc_select);
            lv = (ListView) view.findViewById(R.id.banklist);

            stringArrayAdapter = new ArrayAdapter<String>(context,
                    android.R.layout.simple_list_item_1, _two);

            SEARCH_FIELD = (EditText) view.findViewById(R.id.search_field);
            SEARCH_FIELD.setHint(select_drop_two);
            SEARCH_FIELD.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                    // When user changed the Text
                    if (cs.length() == 0) {
                        getArrayTwo();
                        lv.setAdapter(new ArrayAdapter<String>(CONTEXT,
                                android.R.layout.simple_list_item_1, _two));
                    } else {
                        getArrayTwo();
                        ArrayList<String> filterItem = new ArrayList<String>(_two.size());
                        for (int i = 0; i < _two.size(); i++) {
                            String item = _two.get(i);
                            if (item.toLowerCase().contains(cs)) {
                                filterItem.add(item);
                            }
                        }
                        _two.clear();
                        _two = filterItem;
                        lv.setAdapter(new ArrayAdapter<String>(CONTEXT,
                                android.R.layout.simple_list_item_1, _two));
                    }
                    stringArrayAdapter.notifyDataSetChanged();
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {

                }

                @Override
                public void afterTextChanged(Editable arg0) {

                }
            });
            lv.setAdapter(stringArrayAdapter);
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (Constant.TWO != null && Constant.TWO.size() > 0) {
                        for (int i = 0; i < Constant.TWO.size(); i++) {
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
                    .setView(view)
                    .setPositiveButton("Select", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {


                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {


                        }
                    });
            AlertDialog b1 = builder.create();
            b1.show();
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    /**
     * Opens the payment chooser for Amt. The chooser lists the wallet and the gateways allowed by
     * the login's payment mode, remembers the tapped method in SELECT_CHECK, and on Pay either
     * confirms a wallet recharge or, after confirmation, requests an order for FINAL_AMT.
     */
    @SuppressLint("SetTextI18n")
    private void MoneyDialog(String Amt) {
        try {
            // FINAL_AMT keeps two decimals, and the US symbols keep a dot as separator whatever
            // the device locale. For example, "249.0" becomes "249.00". "0.5" becomes ".50",
            // parses as 0.5, is at most .99 and is raised to "1", so a gateway never gets an
            // amount below 1.
            FINAL_AMT = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US)).format(Double.valueOf(Amt));
            if (Double.parseDouble(FINAL_AMT) <= .99) {
                FINAL_AMT = "1";
            }
            final Dialog dialog = new Dialog(CONTEXT);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow()
                    .setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setContentView(R.layout.gateway_alert);

            ((TextView) dialog.findViewById(R.id.text_wallet)).setText(getString(R.string.app_name) + " Wallet");
            ((TextView) dialog.findViewById(R.id.wallet_balance)).setText(AppConfig.RUPEE_SIGN + session.getUSER_BALANCE());

            // In pure gateway mode the wallet row is hidden entirely.
            if (session.LOGIN_RESPONSE().getDefaultpaymentmode().equals("gateway")) {
                dialog.findViewById(R.id.wallet).setVisibility(View.GONE);
            } else {
                dialog.findViewById(R.id.wallet).setVisibility(View.VISIBLE);
            }

            // In combined mode the wallet tick always shows, because the wallet pays part of every
            // payment there.
            if (session.LOGIN_RESPONSE().getDefaultpaymentmode().equals("walletandgatewaycombine")) {
                dialog.findViewById(R.id.wallet_select).setVisibility(View.VISIBLE);
                dialog.findViewById(R.id.low_balance).setVisibility(View.GONE);
            } else {
                // In other modes the balance is compared with the full typed amount rather than
                // Amt. For example, with a balance of 100 and an amount of 250, the wallet tick is
                // hidden and the low-balance notice appears.
                if (Double.parseDouble(session.getUSER_BALANCE()) < Double.parseDouble(inputAmount.getText().toString().trim())) {
                    dialog.findViewById(R.id.wallet_select).setVisibility(View.INVISIBLE);
                    dialog.findViewById(R.id.low_balance).setVisibility(View.VISIBLE);
                } else {
                    dialog.findViewById(R.id.wallet_select).setVisibility(View.VISIBLE);
                    dialog.findViewById(R.id.low_balance).setVisibility(View.GONE);
                }
            }

            // The starting gateway list comes from PaymentSession, and the wallet row later
            // restores the adapter with the same call.
            final List<MenuTabBean> LIST = new PaymentSession(CONTEXT).getUPIList(500000);
            RecyclerView recycler_view = (RecyclerView) dialog.findViewById(R.id.recycler_view);
            GatewayAdapter adapter = new GatewayAdapter(CONTEXT, LIST, AppConfig.RUPEE_SIGN + FINAL_AMT);
            recycler_view.setLayoutManager(new LinearLayoutManager(CONTEXT));
            recycler_view.setItemAnimator(new DefaultItemAnimator());
            recycler_view.setAdapter(adapter);

            // In gateway mode with exactly one gateway, that gateway is preselected: its sub-list
            // is shown and SELECT_CHECK takes its name, so Pay works without a tap.
            if (session.LOGIN_RESPONSE().getDefaultpaymentmode().equals("gateway") && LIST.size() == 1) {
                List<MenuTabBean> LIST2 = new PaymentSession(CONTEXT).getUPIList(LIST.get(0).getId());
                adapter.filter(LIST2);
                SELECT_CHECK = LIST.get(0).getPgname();
            }

            recycler_view.addOnItemTouchListener(new RecyclerTouchListener(CONTEXT, recycler_view, new RecyclerTouchListener.ClickListener() {
                @Override
                public void onClick(View view, int position) {
                    // Tapping a gateway narrows the adapter to the entries for its id and stores
                    // its name as the choice. The wallet tick stays visible only in combined mode.
                    List<MenuTabBean> LIST2 = new PaymentSession(CONTEXT).getUPIList(LIST.get(position).getId());
                    adapter.filter(LIST2);
                    if (session.LOGIN_RESPONSE().getDefaultpaymentmode().equals("walletandgatewaycombine")) {
                        dialog.findViewById(R.id.wallet_select).setVisibility(View.VISIBLE);
                    } else {
                        dialog.findViewById(R.id.wallet_select).setVisibility(View.INVISIBLE);
                    }
                    SELECT_CHECK = LIST.get(position).getPgname();
                }

                @Override
                public void onLongClick(View view, int position) {

                }
            }));

            dialog.findViewById(R.id.wallet).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Tapping the wallet row restores the unfiltered gateway list and shows the
                    // tick.
                    List<MenuTabBean> LIST2 = new PaymentSession(CONTEXT).getUPIList(500000);
                    adapter.filter(LIST2);
                    dialog.findViewById(R.id.wallet_select).setVisibility(View.VISIBLE);
                    // In the combined mode the wallet is always part of the payment and the
                    // gateway pays the shortfall, so the tapped gateway stays the choice.
                    if (session.LOGIN_RESPONSE().getDefaultpaymentmode().equals("walletandgatewayseparate")) {
                        SELECT_CHECK = "Wallet";
                    }
                }
            });

            dialog.findViewById(R.id.pay).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The chooser closes first, so it is gone in every branch, including when the
                    // name matches none of them.
                    dialog.dismiss();
                    // SELECT_CHECK starts as "Wallet", and the wallet row sets it back to "Wallet".
                    // Outside "gateway" mode the wallet choice confirms and recharges from the
                    // wallet. Any other name outside both gateway lists below makes Pay only close
                    // the chooser.
                    if (SELECT_CHECK.equals("Wallet") && session.LOGIN_RESPONSE().getDefaultpaymentmode().equals("walletandgatewayseparate")) {
                        new FancyAlertDialogs.Builder(CONTEXT)
                                .setBackgroundColor(Color.parseColor(AppConfig.WHITE))
                                .setTitle(selectoperator + " " + inputnumber.getText().toString().trim() + "\n" + AppConfig.RUPEE_SIGN + inputAmount.getText().toString().trim())
                                .setMessage(getResources().getString(R.string.dth_confirm))
                                .setNegativeBtnText(getResources().getString(R.string.cancel))
                                .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                                .setPositiveBtnText(getResources().getString(R.string.Continue))
                                .setPositiveBtnBackground(Color.parseColor(AppConfig.CONTINUE))
                                .setAnimation(Animation.POP)
                                .isCancellable(false)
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
                                        inputnumber.setText("");
                                        inputAmount.setText("");
                                    }
                                })
                                .build();
                    } else if (SELECT_CHECK.equals("getepay") || SELECT_CHECK.equals("payumoney") || SELECT_CHECK.equals("icici") || SELECT_CHECK.equals("razorpay") || SELECT_CHECK.equals("clareinfotech") || SELECT_CHECK.equals("hdfc") || SELECT_CHECK.equals("phonepe")) {

                        // For the UPI-app names, Continue asks CheckOrderID for an order on
                        // FINAL_AMT. The reply's deeplink then opens a UPI app from onStatus.
                        new FancyAlertDialogs.Builder(CONTEXT)
                                .setBackgroundColor(Color.parseColor(AppConfig.WHITE))
                                .setTitle(selectoperator + " " + inputnumber.getText().toString().trim() + "\n" + AppConfig.RUPEE_SIGN + inputAmount.getText().toString().trim())
                                .setMessage(getResources().getString(R.string.dth_confirm))
                                .setNegativeBtnText(getResources().getString(R.string.cancel))
                                .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                                .setPositiveBtnText(getResources().getString(R.string.Continue))
                                .setPositiveBtnBackground(Color.parseColor(AppConfig.CONTINUE))
                                .setAnimation(Animation.POP)
                                .isCancellable(false)
                                .setIcon(icon_img.getDrawable(), Icon.Visible)
                                .OnPositiveClicked(new FancyAlertDialogListener() {
                                    @Override
                                    public void OnClick() {
                                        CheckOrderID(FINAL_AMT, SELECT_CHECK);
                                    }
                                })
                                .OnNegativeClicked(new FancyAlertDialogListener() {
                                    @Override
                                    public void OnClick() {
                                        inputnumber.setText("");
                                        inputAmount.setText("");
                                    }
                                })
                                .build();

                    } else if (SELECT_CHECK.equals("payumoneypg") || SELECT_CHECK.equals("razorpaypg") || SELECT_CHECK.equals("phonepepg") || SELECT_CHECK.equals("worldlinepg") || SELECT_CHECK.equals("ccavenuepg") || SELECT_CHECK.equals("cashfreepg") || SELECT_CHECK.equals("cashfreeintent") || SELECT_CHECK.equals("hdfcpg")) {

                        // Every name in this list gets the same confirmation, but Continue starts
                        // an order only for the three names in the inner check.
                        new FancyAlertDialogs.Builder(CONTEXT)
                                .setBackgroundColor(Color.parseColor(AppConfig.WHITE))
                                .setTitle(selectoperator + " " + inputnumber.getText().toString().trim() + "\n" + AppConfig.RUPEE_SIGN + inputAmount.getText().toString().trim())
                                .setMessage(getResources().getString(R.string.dth_confirm))
                                .setNegativeBtnText(getResources().getString(R.string.cancel))
                                .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                                .setPositiveBtnText(getResources().getString(R.string.Continue))
                                .setPositiveBtnBackground(Color.parseColor(AppConfig.CONTINUE))
                                .setAnimation(Animation.POP)
                                .isCancellable(false)
                                .setIcon(icon_img.getDrawable(), Icon.Visible)
                                .OnPositiveClicked(new FancyAlertDialogListener() {
                                    @Override
                                    public void OnClick() {
                                        if (SELECT_CHECK.equals("ccavenuepg") || SELECT_CHECK.equals("payumoneypg") || SELECT_CHECK.equals("hdfcpg")) {
                                            CheckOrderID(FINAL_AMT, SELECT_CHECK);
                                        }
                                    }
                                })
                                .OnNegativeClicked(new FancyAlertDialogListener() {
                                    @Override
                                    public void OnClick() {
                                        inputnumber.setText("");
                                        inputAmount.setText("");
                                    }
                                })
                                .build();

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
     * Asks the server for a payment order before any money moves. The request carries the API
     * token, type "main", the amount and the format. The gateway name picks the endpoint, but only
     * when the matching feature flag is "true" and upinativeapi accepts the name; otherwise the
     * progress dialog closes and a "coming soon" toast appears. The reply goes to requestListener,
     * and onStatus's ORDERID branches read it.
     */
    private void CheckOrderID(String Amount, String GATEWAY) {
        try {
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {
                pDialog.setMessage(getString(R.string.please_wait));
                showDialog();
                Map<String, String> jsonParams = new HashMap<>();
                jsonParams.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                jsonParams.put(AppConfig.TYPE, "main");
                jsonParams.put(AppConfig.AMT, Amount);
                jsonParams.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
                // The UPI-app names need the native-UPI flag, and the names ending in "pg" need
                // the PG flag. Each also needs upinativeapi to accept its own name.
                if (GATEWAY.equals("hdfc") && session.enableupinative().equals("true") && session.upinativeapi("hdfc")) {
                    UPIOrderIDRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getDomain() + session.getV5() + AppConfig.GENERATE_HDFC_UPI_V7_URL, jsonParams);
                } else if (GATEWAY.equals("payumoney") && session.enableupinative().equals("true") && session.upinativeapi("payumoney")) {
                    UPIOrderIDRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getDomain() + session.getV5() + AppConfig.GENERATE_ORORDER_UPI_PAYU_URL, jsonParams);
                } else if (GATEWAY.equals("phonepe") && session.enableupinative().equals("true") && session.upinativeapi("phonepe")) {
                    UPIOrderIDRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getDomain() + session.getV5() + AppConfig.GENERATE_PHONEPE_UPI_V9_URL, jsonParams);
                } else if (GATEWAY.equals("icici") && session.enableupinative().equals("true") && session.upinativeapi("icici")) {
                    UPIOrderIDRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getDomain() + session.getV5() + AppConfig.GENERATE_ICICI_UPI_V3_URL, jsonParams);
                } else if (GATEWAY.equals("clareinfotech") && session.enableupinative().equals("true") && session.upinativeapi("clareinfotech")) {
                    UPIOrderIDRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getDomain() + session.getV5() + AppConfig.GENERATE_CLARE_UPI_URL, jsonParams);
                } else if (GATEWAY.equals("razorpay") && session.enableupinative().equals("true") && session.upinativeapi("razorpay")) {
                    UPIOrderIDRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getDomain() + session.getV5() + AppConfig.GENERATE_RAZORPAY_UPI_V5_URL, jsonParams);
                } else if (GATEWAY.equals("getepay") && session.enableupinative().equals("true") && session.upinativeapi("getepay")) {
                    UPIOrderIDRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getDomain() + session.getV5() + AppConfig.GENERATE_ORORDER_UPI_GETEPAY_URL, jsonParams);
                } else if (GATEWAY.equals("ccavenuepg") && session.getPrefenablepg().equals("true") && session.upinativeapi("ccavenuepg")) {
                    UPIOrderIDRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getDomain() + session.getV5() + AppConfig.CCAVENUE_URL, jsonParams);
                } else if (GATEWAY.equals("payumoneypg") && session.getPrefenablepg().equals("true") && session.upinativeapi("payumoneypg")) {
                    UPIOrderIDRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getDomain() + session.getV5() + AppConfig.GENERAT_ORORDER_PAYUMONEY, jsonParams);
                } else if (GATEWAY.equals("hdfcpg") && session.getPrefenablepg().equals("true") && session.upinativeapi("hdfcpg")) {
                    UPIOrderIDRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getDomain() + session.getV5() + AppConfig.GENERATE_HDFC_PG_URL, jsonParams);
                }  else {
                    hideDialog();
                    Toast.makeText(CONTEXT, CONTEXT.getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();
                }
            } else {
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
                        }).build();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Handles the lookup and order replies. The progress dialog closes first and the Type string
     * picks the branch. Any type not matched below, including an ORDERID whose SELECT_CHECK fits
     * none of the lists, shows Response as a warning and hides the plan panel.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onStatus(String Type, String Response) {
        try {
            hideDialog();
            if (Type.equals("SUCCESS")) {
                // The plan panel is shown before the reply is parsed and hidden again when status
                // is not "1".
                findViewById(R.id.plan).setVisibility(View.VISIBLE);
                JSONObject jsonObject = new JSONObject(Response);
                String status = jsonObject.has("status") ? jsonObject.getString("status") : "0";
                String desc = jsonObject.has("desc") ? jsonObject.getString("desc") : "";
                if (status.equals("1")) {
                    String tel = jsonObject.has("tel") ? jsonObject.getString("tel") : "";
                    String operator = jsonObject.has("operator") ? jsonObject.getString("operator") : "";
                    if (jsonObject.has("records")) {
                        JSONArray records = new JSONArray(jsonObject.getString("records"));
                        // Each record overwrites the same five text views, so the last record
                        // stays visible. A missing NextRechargeDate shows as "N/A".
                        for (int jj = 0; jj < records.length(); jj++) {
                            JSONObject object = records.getJSONObject(jj);
                            String MonthlyRecharge = object.has("MonthlyRecharge") ? object.getString("MonthlyRecharge") : "";
                            String Balance = object.has("Balance") ? object.getString("Balance") : "";
                            String customerName = object.has("customerName") ? object.getString("customerName") : "";
                            String result = object.has("status") ? object.getString("status") : "";
                            String NextRechargeDate = object.has("NextRechargeDate") ? object.getString("NextRechargeDate") : "N/A";
                            String Planname = object.has("planname") ? object.getString("planname") : "";
                            dth_plancustname.setText(getResources().getString(R.string.Info_Name) + customerName);
                            dth_planstatus.setText(getResources().getString(R.string.Info_Status) + result);
                            dth_planname.setText(getResources().getString(R.string.Info_Plan_Name) + Planname);
                            dth_planbal.setText(getResources().getString(R.string.Info_Balance) + Balance);
                            dth_planmonth.setText(getResources().getString(R.string.Info_MonthlyRecharge) + MonthlyRecharge + "\n" + getResources().getString(R.string.Info_NextRechargeDate) + NextRechargeDate);
                            // The amount field is filled from MonthlyRecharge unless that value is
                            // empty or the literal text "null". That change also runs the amount
                            // watcher's validation.
                            if (!MonthlyRecharge.isEmpty() && !MonthlyRecharge.equalsIgnoreCase("null") )
                                inputAmount.setText(MonthlyRecharge);
                        }
                    }
                } else {
                    Toast.makeText(CONTEXT, "" + desc, Toast.LENGTH_LONG).show();
                    findViewById(R.id.plan).setVisibility(View.GONE);
                }
            } else if (Type.equals("DTHH")) {
                // The dthheavy reply shows a success dialog only when status is "1". With a
                // records array, the desc of the last record is shown; with a single object, its
                // desc; without records, an empty message. Any other status shows nothing beyond
                // closing the progress dialog.
                JSONObject jsonObject = new JSONObject(Response);
                String tel = jsonObject.has("tel") ? jsonObject.getString("tel") : "";
                String operator = jsonObject.has("operator") ? jsonObject.getString("operator") : "";
                String status = jsonObject.has("status") ? jsonObject.getString("status") : "0";
                String desc = "";
                if (status.equals("1")) {
                    if (jsonObject.has("records")) {
                        if (jsonObject.get("records") instanceof JSONArray) {
                            JSONArray records = new JSONArray(jsonObject.getString("records"));
                            for (int p = 0; p < records.length(); p++) {
                                JSONObject object = records.getJSONObject(p);
                                desc = object.has("desc") ? object.getString("desc") : "";
                            }
                            new FancyAlertDialogs.Builder(CONTEXT)
                                    .setBackgroundColor(Color.parseColor(AppConfig.SUCCESS))
                                    .setTitle(getString(R.string.success))
                                    .setMessage(desc)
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
                                    }).build();
                        } else {
                            JSONObject object = new JSONObject(jsonObject.getString("records"));
                            desc = object.has("desc") ? object.getString("desc") : "";
                            new FancyAlertDialogs.Builder(CONTEXT)
                                    .setBackgroundColor(Color.parseColor(AppConfig.SUCCESS))
                                    .setTitle(getString(R.string.success))
                                    .setMessage(desc)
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
                                    }).build();
                        }
                    } else {
                        new FancyAlertDialogs.Builder(CONTEXT)
                                .setBackgroundColor(Color.parseColor(AppConfig.SUCCESS))
                                .setTitle(getString(R.string.success))
                                .setMessage("")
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
                                }).build();
                    }
                }
            } else if (Type.equals("FAILED")) {
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(Response)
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
                        }).build();
                findViewById(R.id.plan).setVisibility(View.GONE);

            } else if (Type.equals("ERROR")) {
                new FancyAlertDialogs.Builder(this)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(Response)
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
                        }).build();
                findViewById(R.id.plan).setVisibility(View.GONE);

            } else if (Type.equals("ORDERID") && (SELECT_CHECK.equals("getepay") || SELECT_CHECK.equals("hdfc") || SELECT_CHECK.equals("phonepe") || SELECT_CHECK.equals("payumoney") || SELECT_CHECK.equals("icici") || SELECT_CHECK.equals("clareinfotech") || SELECT_CHECK.equals("razorpay"))) {
                // Order reply for a UPI-app payment. A missing deeplink key falls back to a
                // default UPI pay URI, so only an explicitly empty deeplink reaches the toast. The
                // chooser's return arrives in onActivityResult with REQUEST_UPI, and the progress
                // dialog stays up until that status check ends.
                JSONObject jsonObject = new JSONObject(Response);
                ORDER_ID = jsonObject.has("orderid") ? jsonObject.getString("orderid") : "";
                DEEPLINK = jsonObject.has("deeplink") ? jsonObject.getString("deeplink") : "upi://pay";
                CALLBACK_URL = jsonObject.has("callback") ? jsonObject.getString("callback") : "";
                if (DEEPLINK.length() > 0) {
                    pDialog.setMessage(AppConfig.PLEASEWAIT_GATEWAY);
                    showDialog();
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(DEEPLINK));
                    startActivityForResult(Intent.createChooser(intent, "Pay with..."), REQUEST_UPI);
                } else {
                    Toast.makeText(CONTEXT, R.string.something_try, Toast.LENGTH_LONG).show();
                }
            } else if (Type.equals("ORDERID") && SELECT_CHECK.equals("ccavenuepg")) {
                // The reply's data object supplies encRequest and access_code, which are joined
                // behind their AppConfig prefixes into one payload for WebViewCcPgActivity.
                // Registering ADDMONEYLISTENER lets PaymentUpdate receive the result, and
                // PaymentUpdate closes the progress dialog. A reply of "null" or "" only shows a
                // toast.
                if (!Response.equals("null") && !Response.equals("")) {
                    JSONObject jsonObject = new JSONObject(Response);
                    JSONObject data = new JSONObject(jsonObject.getString("data"));
                    String ENCREQUEST = data.has("encRequest") ? data.getString("encRequest") : "";
                    String ACCESSCODE = data.has("access_code") ? data.getString("access_code") : "";
                    String ENDPOINT = data.has("endpoint") ? data.getString("endpoint") : "";

                    String env = AppConfig.ENCREQUEST + ENCREQUEST + AppConfig.ACCESS_CODE + ACCESSCODE;

                    Intent mainIntent = new Intent(CONTEXT, WebViewCcPgActivity.class);
                    mainIntent.putExtra(AppConfig.TYPE, env);
                    mainIntent.putExtra(AppConfig.SELECTTYPE, "PG");
                    CONTEXT.startActivity(mainIntent);
                    AppConfig.ADDMONEYLISTENER = ADDMONEY_LISTENER;
                    pDialog.setMessage(AppConfig.PLEASEWAIT_GATEWAY);
                    showDialog();
                } else {
                    Toast.makeText(CONTEXT, R.string.something_try, Toast.LENGTH_LONG).show();
                }
            } else if (Type.equals("ORDERID") && SELECT_CHECK.equals("payumoneypg")) {
                if (!Response.equals("null") && !Response.equals("")) {
                    JSONObject jsonObject = new JSONObject(Response);
                    ORDER_ID = jsonObject.has("orderid") ? jsonObject.getString("orderid") : "";
                    String STATUSCODE = jsonObject.has("statuscode") ? jsonObject.getString("statuscode") : "";
                    String STATUS = jsonObject.has("status") ? jsonObject.getString("status") : "";
                    // The payment screen opens only when statuscode is "SUCCESS"; otherwise the
                    // raw reply is shown as a toast. FINAL_AMT and ORDER_ID go along as extras.
                    if(STATUSCODE.equals("SUCCESS")){
                        Intent mainIntent = new Intent(CONTEXT, PayuPGActivity.class);
                        mainIntent.putExtra(AppConfig.AMT, FINAL_AMT);
                        mainIntent.putExtra(AppConfig.ID, ORDER_ID);
                        CONTEXT.startActivity(mainIntent);
                        ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        AppConfig.ADDMONEYLISTENER = ADDMONEY_LISTENER;
                        pDialog.setMessage(AppConfig.PLEASEWAIT_GATEWAY);
                        showDialog();
                    }else {
                        Toast.makeText(CONTEXT, Response, Toast.LENGTH_LONG).show();
                    }

                } else {
                    Toast.makeText(CONTEXT, R.string.something_try, Toast.LENGTH_LONG).show();
                }
            } else if (Type.equals("ORDERID") && SELECT_CHECK.equals("hdfcpg")) {
                if (!Response.equals("null") && !Response.equals("")) {
                    // In this branch the status URL is the session domain plus a fixed path, not a
                    // value taken from the reply.
                    CALLBACK_URL = session.getDomain() + "/integrations/UPINative/callback_v3.ashx";
                    JSONObject jsonObject = new JSONObject(Response);
                    ORDER_ID = jsonObject.has("orderid") ? jsonObject.getString("orderid") : "";

                    // The reply's sdk_payload is passed on as a JSON string. Starting the screen
                    // for result with REQUEST_UPI makes onActivityResult check the payment status
                    // with ORDER_ID.
                    JSONObject sdk_payload = new JSONObject(jsonObject.getString("sdk_payload"));

                    Intent mainIntent = new Intent(CONTEXT, HdfcPgLiteActivity.class);
                    mainIntent.putExtra(AppConfig.TYPE, sdk_payload.toString());
                    startActivityForResult(mainIntent, REQUEST_UPI);
                    AppConfig.ADDMONEYLISTENER = ADDMONEY_LISTENER;
                    pDialog.setMessage(AppConfig.PLEASEWAIT_GATEWAY);
                    showDialog();
                } else {
                    Toast.makeText(CONTEXT, R.string.something_try, Toast.LENGTH_LONG).show();
                }
            } else {
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(CONTEXT.getResources().getString(R.string.oops))
                        .setMessage(Response)
                        .setNegativeBtnText(CONTEXT.getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(CONTEXT.getResources().getString(R.string.ok))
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
                        }).build();

                findViewById(R.id.plan).setVisibility(View.GONE);

            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Receives the gateway outcome through AppConfig.ADDMONEYLISTENER. "DONE" for either of the
     * two named gateways closes the progress dialog and runs the recharge from the current fields.
     * "FAILED" shows PAYID as title and Status as message and clears the amount on either button.
     */
    @Override
    public void PaymentUpdate(String Type, String Message, String PAYID, String Status, String Title) {
        try {
            if (Type.equals("DONE") && Message.equals("ccavenuepg")) {
                hideDialog();
                RechargeCallService();
            } else if (Type.equals("DONE") && Message.equals("payumoneypg")) {
                hideDialog();
                RechargeCallService();
            }else if (Type.equals("FAILED")) {
                hideDialog();
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(PAYID)
                        .setMessage(Status)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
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
                        }).build();
            }
            // FINAL_AMT is reset after every update, including types no branch handles.
            FINAL_AMT = "0";
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void PinAuth(SessionManager sessionManager, String pin, String type, Map<String, String> jsonParams) {

    }

    /**
     * Runs the server-side status check after a UPI app or the SDK-payload screen returns.
     * resultCode and data are not read, so even a cancelled return asks the server about ORDER_ID,
     * and the server's answer alone decides whether the recharge runs.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == REQUEST_UPI) {
                FINAL_AMT = "0";
                // The thread only builds the body and enqueues the call. OkHttp delivers the
                // callbacks off the UI thread, so every dialog and field change below goes through
                // runOnUiThread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        final JSONObject jsonObject = new JSONObject();

                        try {
                            // The body is {"orderId": ORDER_ID}, posted raw to CALLBACK_URL.
                            jsonObject.put("orderId", ORDER_ID);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        if (AppConfig.LOG) {
                            Log.e("map : ", jsonObject.toString());
                        }
                        OkhttpUtil.getInstance().RawRequest(CALLBACK_URL, jsonObject.toString()).enqueue(new Callback() {
                            @Override
                            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                                // A network failure only closes the progress dialog; no recharge
                                // runs and no message appears.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        hideDialog();
                                    }
                                });
                            }

                            @Override
                            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                                String body = response.body().string();
                                if (AppConfig.LOG) {
                                    Log.e("success........", "success" + body);
                                }
                                // Bodies of "null", an empty string or "[]" only hide the progress
                                // dialog. Nothing further happens for them.
                                if (!body.equals("null") && !body.equals("") && !body.equals("[]")) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(body);
                                        String STATUSCODE = jsonObject.has("statuscode") ? jsonObject.getString("statuscode") : "";
                                        String STATUS = jsonObject.has("status") ? jsonObject.getString("status") : "";
                                        // A "SUCCESS" statuscode runs the recharge with the fields
                                        // as they are now.
                                        if (STATUSCODE.equals("SUCCESS")) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    hideDialog();
                                                    RechargeCallService();
                                                }
                                            });
                                        } else if (STATUSCODE.equals("PENDING")) {
                                            // A "PENDING" statuscode shows its status text in a
                                            // success-coloured dialog and clears the amount,
                                            // without recharging.
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    hideDialog();
                                            new FancyAlertDialogs.Builder(CONTEXT)
                                                    .setBackgroundColor(Color.parseColor(AppConfig.SUCCESS))
                                                    .setTitle(STATUSCODE)
                                                    .setMessage(STATUS)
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
                                                    }).build();
                                            inputAmount.setText("");
                                                }
                                            });
                                        } else{
                                            // Any other statuscode, including a missing one read
                                            // as "", shows a warning with the status text and
                                            // clears the amount.
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    hideDialog();
                                            new FancyAlertDialogs.Builder(CONTEXT)
                                                    .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                                                    .setTitle(STATUSCODE)
                                                    .setMessage(STATUS)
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
                                                    }).build();
                                            inputAmount.setText("");
                                                }
                                            });
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        // A reply that is not a JSON object only closes the
                                        // progress dialog.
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
                        });
                    }
                }).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG + "  oAR");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
