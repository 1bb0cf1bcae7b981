/*
 * Runs one operator's bill payment screen from entry to result. onCreate reads the operator from
 * the intent and wires the views, then refersh lays the form out; the arrays fieldKind,
 * fieldLabel, fieldMandatory and dropValue carry that layout into validation and into the request
 * parameters. A click runs the validators in order, then either fetches the bill (the reply comes
 * to onStatus) or confirms and pays (through the PIN screen, or directly with the reply in
 * onRecharge). The progress dialog is shown before each request and hidden in those two callbacks.
 * VIEWBILLDATA links a fetched bill to the payment until the number is edited.
 */
package com.beldero.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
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
import com.beldero.listener.RechargeListener;
import com.beldero.listener.RequestListener;
import com.beldero.model.FieldOneContent;
import com.beldero.model.GetOperatorBean;
import com.beldero.model.RechargeBean;
import com.beldero.model.ViewBillBean;
import com.beldero.requestmanager.RechargeRequest;
import com.beldero.requestmanager.ViewBillRequest;
import com.beldero.secure.TransactionPinActivity;
import com.beldero.utils.Constant;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import static com.beldero.config.AppConfig.BR;
import static com.beldero.config.AppConfig.CANCEL;
import static com.beldero.config.AppConfig.CONTINUE;
import static com.beldero.config.AppConfig.FAILED;
import static com.beldero.config.AppConfig.RUPEE_SIGN;
import static com.beldero.config.AppConfig.SUCCESS;
import static com.beldero.config.AppConfig.WARNING;
import static com.beldero.config.AppConfig.WHITE;

/**
 * Bill payment form for one BBPS / OTT operator (opened by OperatorsListActivity). The form is
 * built from the operator's config in Constant.OP: the number (mnlabel, mnlength*, mndatatype), up
 * to ten extra fields (showfieldN, fieldNtype textbox / textboxmultiline / dropdown with the
 * Constant.ONE..TEN lists), the amount (amttype textbox or dropdown, min/max, fixed price) and,
 * when enablefetchbill, a bill fetch through ViewBillRequest. Pays from the wallet through
 * RechargeRequest, or through TransactionPinActivity when PINs are on for the category.
 */
public class DyanmicActivity extends AppCompatActivity implements View.OnClickListener, RechargeListener, RequestListener {

    /**
     * Written to the Crashlytics log before each recorded exception, sometimes with a suffix
     * naming the method that failed.
     */
    public static final String TAG = "DyanmicActivity";
    /**
     * Path of the bill fetch (no SessionManager getter names one), appended to getDomain() + getV5().
     */
    public static final String VIEWBILL_URL = "viewbill";

    /**
     * Each view-id table has ten entries, indexes 0..9 for fields 1..10. refersh, fieldValue and
     * validateFields index them with the same i, so every table must keep the field order of
     * showfieldN and fieldNtype.
     */
    public static final int[] TEXTBOX_ROW = {R.id.showfield1_1_textbox, R.id.showfield2_2_textbox, R.id.showfield3_3_textbox,
            R.id.showfield4_4_textbox, R.id.showfield5_5_textbox, R.id.showfield6_6_textbox, R.id.showfield7_7_textbox,
            R.id.showfield8_8_textbox, R.id.showfield9_9_textbox, R.id.showfield10_10_textbox};
    /**
     * The editable box inside each textbox row; fieldValue reads it and validateFields focuses it.
     */
    public static final int[] TEXTBOX = {R.id.showfield1_textbox, R.id.showfield2_textbox, R.id.showfield3_textbox,
            R.id.showfield4_textbox, R.id.showfield5_textbox, R.id.showfield6_textbox, R.id.showfield7_textbox,
            R.id.showfield8_textbox, R.id.showfield9_textbox, R.id.showfield10_textbox};
    /**
     * The error line under each textbox, shown by validateFields when a mandatory box is empty.
     */
    public static final int[] TEXTBOX_ERROR = {R.id.error_showfield1_textbox, R.id.error_showfield2_textbox,
            R.id.error_showfield3_textbox, R.id.error_showfield4_textbox, R.id.error_showfield5_textbox,
            R.id.error_showfield6_textbox, R.id.error_showfield7_textbox, R.id.error_showfield8_textbox,
            R.id.error_showfield9_textbox, R.id.error_showfield10_textbox};
    /**
     * The row of each multi-line field, visible only when the operator gives that field the type
     * textboxmultiline.
     */
    public static final int[] MULTILINE_ROW = {R.id.showfield1_1_textboxmultiline, R.id.showfield2_2_textboxmultiline,
            R.id.showfield3_3_textboxmultiline, R.id.showfield4_4_textboxmultiline, R.id.showfield5_5_textboxmultiline,
            R.id.showfield6_6_textboxmultiline, R.id.showfield7_7_textboxmultiline, R.id.showfield8_8_textboxmultiline,
            R.id.showfield9_9_textboxmultiline, R.id.showfield10_10_textboxmultiline};
    /**
     * The multi-line box of each field, read and trimmed by fieldValue.
     */
    public static final int[] MULTILINE = {R.id.showfield1_textboxmultiline, R.id.showfield2_textboxmultiline,
            R.id.showfield3_textboxmultiline, R.id.showfield4_textboxmultiline, R.id.showfield5_textboxmultiline,
            R.id.showfield6_textboxmultiline, R.id.showfield7_textboxmultiline, R.id.showfield8_textboxmultiline,
            R.id.showfield9_textboxmultiline, R.id.showfield10_textboxmultiline};
    /**
     * The error line under each multi-line box, used like TEXTBOX_ERROR.
     */
    public static final int[] MULTILINE_ERROR = {R.id.error_showfield1_textboxmultiline, R.id.error_showfield2_textboxmultiline,
            R.id.error_showfield3_textboxmultiline, R.id.error_showfield4_textboxmultiline,
            R.id.error_showfield5_textboxmultiline, R.id.error_showfield6_textboxmultiline,
            R.id.error_showfield7_textboxmultiline, R.id.error_showfield8_textboxmultiline,
            R.id.error_showfield9_textboxmultiline, R.id.error_showfield10_textboxmultiline};
    /**
     * The row of each dropdown field, visible only when the field's type is dropdown.
     */
    public static final int[] DROPDOWN_ROW = {R.id.showfield1_1_dropdown, R.id.showfield2_2_dropdown, R.id.showfield3_3_dropdown,
            R.id.showfield4_4_dropdown, R.id.showfield5_5_dropdown, R.id.showfield6_6_dropdown, R.id.showfield7_7_dropdown,
            R.id.showfield8_8_dropdown, R.id.showfield9_9_dropdown, R.id.showfield10_10_dropdown};
    /**
     * The non-focusable box that shows the picked name. Tapping it opens showDropdown for that
     * index.
     */
    public static final int[] DROPDOWN = {R.id.showfield1_dropdown, R.id.showfield2_dropdown, R.id.showfield3_dropdown,
            R.id.showfield4_dropdown, R.id.showfield5_dropdown, R.id.showfield6_dropdown, R.id.showfield7_dropdown,
            R.id.showfield8_dropdown, R.id.showfield9_dropdown, R.id.showfield10_dropdown};
    /**
     * The search icon beside each dropdown box; it shares the box's listener, so both open the
     * same list.
     */
    public static final int[] DROPDOWN_SEARCH = {R.id.showfield1_dropdown_search, R.id.showfield2_dropdown_search,
            R.id.showfield3_dropdown_search, R.id.showfield4_dropdown_search, R.id.showfield5_dropdown_search,
            R.id.showfield6_dropdown_search, R.id.showfield7_dropdown_search, R.id.showfield8_dropdown_search,
            R.id.showfield9_dropdown_search, R.id.showfield10_dropdown_search};
    /**
     * File fields cannot be sent with the form request, so their rows stay hidden.
     */
    public static final int[] FILE_ROW = {R.id.showfield1_1_file, R.id.showfield2_2_file, R.id.showfield3_3_file,
            R.id.showfield4_4_file, R.id.showfield5_5_file, R.id.showfield6_6_file, R.id.showfield7_7_file,
            R.id.showfield8_8_file, R.id.showfield9_9_file, R.id.showfield10_10_file};

    /**
     * The activity itself, used as the Context for the session, dialogs, requests and the intents
     * it starts.
     */
    public Context CONTEXT;
    public SessionManager session;
    /**
     * Shown while a bill fetch or payment runs. Only hideDialog, called from the reply callbacks,
     * closes it.
     */
    public ProgressDialog pDialog;
    /**
     * This activity, registered as the receiver of payment replies (onRecharge) and bill fetch
     * replies (onStatus).
     */
    public RechargeListener rechargeListener;
    public RequestListener requestListener;

    /**
     * The category from the intent. It is compared with AppConfig.Electricity, passed to
     * Common.getEnablePinCode and forwarded to the PIN screen.
     */
    public String TYPE = "";
    /**
     * The provider code. It selects the operator in Constant.OP and filters each dropdown list and
     * the amount list.
     */
    public String opCode = "";
    /**
     * The icon URL; when it is null or empty the tower drawable is shown instead.
     */
    public String url_icon = "";
    /**
     * The operator name, shown in the form, the confirm title, the bill panel and the PIN screen
     * text.
     */
    public String OPNAME = "";
    public String title = "";

    /**
     * The number, the customer mobile and the typed amount; all three are read trimmed.
     */
    public EditText inputNumber, inputCustNo, inputAmount;
    public TextView errorNumber, errorCustNo, errorinputAmount;
    public Spinner amtSpinner;
    public ImageView icon_img;

    /**
     * Default limits used when no operator matches: any non-empty number of up to 100 characters.
     */
    public int mnlengthmin = 1;
    public int mnlengthmax = 100;
    /**
     * Amount limits, inclusive at both ends. They stay 1 and 100000 until an operator sets them.
     */
    public int minamt = 1;
    public int maxamt = 100000;
    /**
     * True when the amount is picked in the spinner. It decides how amount() reads the amount and
     * whether a fetched bill amount is filled in.
     */
    public boolean amtDropdown = false;
    /**
     * Whether the customer-mobile box is shown. It decides both validateCustNo and whether CUSTMN
     * carries the typed mobile or "".
     */
    public boolean showCustNo = false;
    /**
     * The number's label, used in the summary text handed to the PIN screen.
     */
    public String numberLabel = "Number";
    /**
     * Error texts. refersh turns them into "invalid " followed by the operator's number and amount
     * labels.
     */
    public String invalidnumber = "invalid ";
    public String invalidamt = "invalid ";

    /**
     * Per extra field: its kind ("" when not shown), label, mandatory flag and the value picked
     * from its dropdown.
     */
    public String[] fieldKind = new String[10];
    /**
     * Used as each field's hint, the dropdown dialog's title and the dialog message for an
     * unpicked mandatory dropdown.
     */
    public String[] fieldLabel = new String[10];
    /**
     * Not reset by refersh, but only read for fields whose kind is set, so a value left from a
     * hidden field does no harm.
     */
    public boolean[] fieldMandatory = new boolean[10];
    /**
     * Stays "" until the user picks an entry. A mandatory dropdown with "" fails validation.
     */
    public String[] dropValue = new String[10];

    /**
     * The raw bill fetch reply, sent with the payment; "" when no bill was fetched.
     */
    public String VIEWBILLDATA = "";

    @SuppressLint({"UseCompatLoadingForDrawables", "SetTextI18n"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps the keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dyanmic);
        CONTEXT = DyanmicActivity.this;
        rechargeListener = this;
        requestListener = this;
        session = new SessionManager(CONTEXT);

        pDialog = new ProgressDialog(this);
        // Not cancellable, so the user cannot close it while a request is in flight.
        pDialog.setCancelable(false);

        // Each extra is cast to String. A missing key gives null, not "". A non-String value
        // throws, is caught below and leaves the later fields at their earlier values.
        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                TYPE = (String) bundle.get(AppConfig.SELECTTYPE);
                opCode = (String) bundle.get(AppConfig.OPCODE);
                url_icon = (String) bundle.get(AppConfig.OPICON);
                OPNAME = (String) bundle.get(AppConfig.OPNAME);
                title = (String) bundle.get(AppConfig.TITLE);
            }
        } catch (Exception e) {
            // A failure here is only logged; the screen continues with whatever was read.
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        TextView text = findViewById(R.id.text);
        text.setText(title);
        findViewById(R.id.menu_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar's back arrow behaves like the system back key.
                onBackPressed();
            }
        });

        TextView marqueetext = findViewById(R.id.marqueetext);
        marqueetext.setSingleLine(true);
        // The notice is HTML from the session; Html.fromHtml renders its markup into the one-line
        // view.
        marqueetext.setText(Html.fromHtml(session.getUSER_APP_NOTICE()));
        // A single-line view must be selected for its marquee to scroll.
        marqueetext.setSelected(true);

        icon_img = findViewById(R.id.icon);
        // With no icon URL the tower drawable is used, and Picasso also falls back to it when
        // loading fails.
        if (url_icon == null || url_icon.length() == 0) {
            icon_img.setImageDrawable(CONTEXT.getDrawable(R.drawable.tower));
        } else {
            Picasso.get().load(url_icon).error(Objects.requireNonNull(CONTEXT.getDrawable(R.drawable.tower))).into(icon_img);
        }
        ((TextView) findViewById(R.id.input_op)).setText(OPNAME);

        inputNumber = findViewById(R.id.mnlabel);
        errorNumber = findViewById(R.id.errormnlabel);
        inputCustNo = findViewById(R.id.mnno);
        errorCustNo = findViewById(R.id.errormnno);
        inputAmount = findViewById(R.id.input_amount);
        errorinputAmount = findViewById(R.id.errorinputAmount);
        amtSpinner = findViewById(R.id.amt);
        // All three error lines start hidden; the validators show them one at a time.
        errorNumber.setVisibility(View.GONE);
        errorCustNo.setVisibility(View.GONE);
        errorinputAmount.setVisibility(View.GONE);

        // A fetched bill belongs to the number it was fetched for.
        inputNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit of the number, including the clearing after a payment, empties the
                // stored reply and hides the bill panel, so a later payment sends VIEWBILLDATA as
                // "".
                VIEWBILLDATA = "";
                findViewById(R.id.txt).setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The bill panel stays hidden until a fetch succeeds. The fetch button stays hidden unless
        // refersh finds an operator with bill fetch enabled.
        findViewById(R.id.txt).setVisibility(View.GONE);
        findViewById(R.id.view_bill).setVisibility(View.GONE);
        findViewById(R.id.view_bill).setOnClickListener(this);
        findViewById(R.id.recharge).setOnClickListener(this);

        try {
            // Layout errors are recorded, and the screen stays open with whatever was set up
            // before the failure.
            refersh();
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Lays the form out for the enabled operator whose code is opCode. With no match the number
     * and amount fields stay with the default limits and no extra field is shown.
     */
    private void refersh() {
        // A linear search: the first provider whose code equals opCode and whose isenabled is the
        // text "true" wins. A disabled operator counts as no match.
        GetOperatorBean op = null;
        if (Constant.OP != null) {
            for (int i = 0; i < Constant.OP.size(); i++) {
                if (Constant.OP.get(i).getProvidercode().equals(opCode) && Constant.OP.get(i).getIsenabled().equals("true")) {
                    op = Constant.OP.get(i);
                    break;
                }
            }
        }

        // All ten fields are cleared and every row and error line hidden before the operator's
        // config is applied, so only the fields it shows become visible.
        for (int i = 0; i < 10; i++) {
            fieldKind[i] = "";
            fieldLabel[i] = "";
            dropValue[i] = "";
            findViewById(TEXTBOX_ROW[i]).setVisibility(View.GONE);
            findViewById(MULTILINE_ROW[i]).setVisibility(View.GONE);
            findViewById(DROPDOWN_ROW[i]).setVisibility(View.GONE);
            findViewById(FILE_ROW[i]).setVisibility(View.GONE);
            findViewById(TEXTBOX_ERROR[i]).setVisibility(View.GONE);
            findViewById(MULTILINE_ERROR[i]).setVisibility(View.GONE);
        }

        // The customer's own mobile is asked for electricity bills when the account is set so.
        showCustNo = AppConfig.Electricity.equals(TYPE) && session.LOGIN_RESPONSE().isShowcustomermobileinelectricity();
        findViewById(R.id.show_cust_no).setVisibility(showCustNo ? View.VISIBLE : View.GONE);

        // The typed amount box is the default, and the note stays hidden unless the operator has
        // one.
        findViewById(R.id.Amt).setVisibility(View.VISIBLE);
        findViewById(R.id.DropAmt).setVisibility(View.GONE);
        TextView note = findViewById(R.id.note);
        note.setVisibility(View.GONE);
        // With no match the method stops here. Validation then uses the default limits and no
        // extra field is checked or sent with a value.
        if (op == null) {
            return;
        }

        inputNumber.setHint(op.getMnlabel());
        mnlengthmin = op.getMnlengthmin();
        mnlengthmax = op.getMnlengthmax();
        // NUMERIC gives a number keyboard; any other datatype, including null, gives a text
        // keyboard.
        inputNumber.setInputType("NUMERIC".equals(op.getMndatatype()) ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT);
        numberLabel = op.getMnlabel();
        // With label "Account No" the error becomes "invalid Account No".
        invalidnumber = "invalid " + op.getMnlabel();

        // Ten-entry arrays taken from the numbered getters, so that the loop below can index field
        // i together with the view-id tables.
        String[] show = {op.getShowfield1(), op.getShowfield2(), op.getShowfield3(), op.getShowfield4(), op.getShowfield5(),
                op.getShowfield6(), op.getShowfield7(), op.getShowfield8(), op.getShowfield9(), op.getShowfield10()};
        String[] type = {op.getField1type(), op.getField2type(), op.getField3type(), op.getField4type(), op.getField5type(),
                op.getField6type(), op.getField7type(), op.getField8type(), op.getField9type(), op.getField10type()};
        String[] label = {op.getField1label(), op.getField2label(), op.getField3label(), op.getField4label(), op.getField5label(),
                op.getField6label(), op.getField7label(), op.getField8label(), op.getField9label(), op.getField10label()};
        String[] datatype = {op.getField1datatype(), op.getField2datatype(), op.getField3datatype(), op.getField4datatype(),
                op.getField5datatype(), op.getField6datatype(), op.getField7datatype(), op.getField8datatype(),
                op.getField9datatype(), op.getField10datatype()};
        boolean[] mandatory = {op.isField1ismandatory(), op.isField2ismandatory(), op.isField3ismandatory(),
                op.isField4ismandatory(), op.isField5ismandatory(), op.isField6ismandatory(), op.isField7ismandatory(),
                op.isField8ismandatory(), op.isField9ismandatory(), op.isField10ismandatory()};

        for (int i = 0; i < 10; i++) {
            // A field is laid out only when showfieldN is exactly "true" and it has a type. Any
            // other type, file included, leaves fieldKind as "", so the field is neither validated
            // nor sent with a value.
            if (!"true".equals(show[i]) || type[i] == null) {
                continue;
            }
            // A final copy of the index, for the anonymous click listener to capture.
            final int n = i;
            fieldLabel[i] = label[i];
            fieldMandatory[i] = mandatory[i];
            // The same datatype rule as the number box, applied per field.
            int inputType = "NUMERIC".equals(datatype[i]) ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT;
            if (type[i].equals("textbox")) {
                fieldKind[i] = type[i];
                findViewById(TEXTBOX_ROW[i]).setVisibility(View.VISIBLE);
                EditText field = findViewById(TEXTBOX[i]);
                field.setHint(label[i]);
                field.setInputType(inputType);
            } else if (type[i].equals("textboxmultiline")) {
                fieldKind[i] = type[i];
                findViewById(MULTILINE_ROW[i]).setVisibility(View.VISIBLE);
                EditText field = findViewById(MULTILINE[i]);
                field.setHint(label[i]);
                // Adds the multi-line flag to whichever input class the datatype chose.
                field.setInputType(inputType | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            } else if (type[i].equals("dropdown")) {
                fieldKind[i] = type[i];
                findViewById(DROPDOWN_ROW[i]).setVisibility(View.VISIBLE);
                EditText field = findViewById(DROPDOWN[i]);
                field.setHint(label[i]);
                // Not focusable, so a tap opens the list rather than a keyboard; only showDropdown
                // sets its text.
                field.setFocusable(false);
                View.OnClickListener pick = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDropdown(n);
                    }
                };
                field.setOnClickListener(pick);
                // The icon gets the same listener object, so it opens the same field's list.
                findViewById(DROPDOWN_SEARCH[i]).setOnClickListener(pick);
            }
        }

        invalidamt = "invalid " + op.getAmtlabel();
        minamt = op.getMinamt();
        maxamt = op.getMaxamt();
        // Amount dropdown: the spinner lists the names of the Constant.AMT_CONT entries whose id
        // equals opCode, and amount() converts the picked name with Common.paymentAmt.
        if ("dropdown".equals(op.getAmttype())) {
            amtDropdown = true;
            findViewById(R.id.Amt).setVisibility(View.GONE);
            findViewById(R.id.DropAmt).setVisibility(View.VISIBLE);
            amtSpinner.setAdapter(new ArrayAdapter<String>(CONTEXT, android.R.layout.simple_spinner_dropdown_item, names(Constant.AMT_CONT)));
        } else {
            inputAmount.setHint(op.getAmtlabel());
            // A fixed-price operator has its price typed in and the box locked. A locked box is
            // also left alone by a fetched bill and by the clear after a payment.
            if ("true".equals(op.getIsfixedprice())) {
                inputAmount.setText(op.getPrice());
                inputAmount.setEnabled(false);
            }
        }

        // The note is shown only when it is non-null and non-empty.
        if (op.getNote() != null && op.getNote().length() > 0) {
            note.setText(op.getNote());
            note.setVisibility(View.VISIBLE);
        }

        // The fetch button is shown only when the operator enables bill fetch.
        findViewById(R.id.view_bill).setVisibility(op.isEnablefetchbill() ? View.VISIBLE : View.GONE);
    }

    /**
     * The names of the list's entries that belong to this operator, in their stored order.
     */
    private List<String> names(List<FieldOneContent> list) {
        // For opCode "A1" and entries (A1,"X"), (B2,"Y"), (A1,"Z") the result is ["X", "Z"].
        // Duplicate names are kept, and a null list gives an empty list.
        List<String> names = new ArrayList<>();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getId().equals(opCode)) {
                    names.add(list.get(i).getName());
                }
            }
        }
        return names;
    }

    /**
     * Lets the user pick one entry of field n's list; the name is shown, the value is sent.
     */
    private void showDropdown(final int n) {
        try {
            // Field index n picks one of ten lists, so n = 0 takes Constant.ONE and n = 9 takes
            // Constant.TEN. A null list gives a dialog with no items.
            final List<FieldOneContent> list = Arrays.asList(Constant.ONE, Constant.TWO, Constant.THREE, Constant.FOUR,
                    Constant.FIVE, Constant.SIX, Constant.SEVEN, Constant.EIGHT, Constant.NINE, Constant.TEN).get(n);
            final List<String> names = names(list);
            new AlertDialog.Builder(CONTEXT)
                    .setTitle(fieldLabel[n])
                    .setItems(names.toArray(new String[0]), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            for (int i = 0; i < list.size(); i++) {
                                // The picked row is mapped back to its entry by name among this
                                // operator's entries. When two entries share a name, the first
                                // one's value is used.
                                if (list.get(i).getId().equals(opCode) && list.get(i).getName().equals(names.get(which))) {
                                    ((EditText) findViewById(DROPDOWN[n])).setText(list.get(i).getName());
                                    // The name is shown, but this value is what fieldValue sends
                                    // and what validateFields checks.
                                    dropValue[n] = list.get(i).getValue();
                                    break;
                                }
                            }
                        }
                    })
                    .setNegativeButton(getString(R.string.cancel), null)
                    .show();
        } catch (Exception e) {
            // A failure only means no dialog opens; the previous pick stays.
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * The value sent for field n: the typed text, the picked dropdown value, or "" when hidden.
     */
    private String fieldValue(int n) {
        // Depends on refersh having set every fieldKind. Typed text is trimmed, so a box holding
        // only spaces counts as empty.
        if (fieldKind[n].equals("textbox")) {
            return ((EditText) findViewById(TEXTBOX[n])).getText().toString().trim();
        } else if (fieldKind[n].equals("textboxmultiline")) {
            return ((EditText) findViewById(MULTILINE[n])).getText().toString().trim();
        } else if (fieldKind[n].equals("dropdown")) {
            // A dropdown sends the stored value of the picked entry, not the name shown in the
            // box.
            return dropValue[n];
        }
        return "";
    }

    private String amount() {
        // The spinner holds names, and Common.paymentAmt turns the selected name into amount text.
        // An empty spinner gives "", which validateAmount rejects.
        if (amtDropdown) {
            Object item = amtSpinner.getSelectedItem();
            return item == null ? "" : Common.paymentAmt(CONTEXT, item.toString());
        }
        return inputAmount.getText().toString().trim();
    }

    @Override
    public void onClick(View view) {
        try {
            if (view.getId() == R.id.view_bill) {
                // The validators run left to right and stop at the first failure, so at most one
                // error shows at a time. The amount is not checked for a bill fetch.
                if (validateOP() && validateNumber() && validateCustNo() && validateFields()) {
                    fetchBill();
                }
            } else if (view.getId() == R.id.recharge) {
                if (validateOP() && validateNumber() && validateCustNo() && validateFields() && validateAmount()) {
                    // The confirm title joins the bill prefix, operator, number, a line break and
                    // the amount. Only the positive button goes on to pay.
                    new FancyAlertDialogs.Builder(this)
                            .setBackgroundColor(Color.parseColor(WHITE))
                            .setTitle(AppConfig.BILL_OF + OPNAME + " " + inputNumber.getText().toString().trim() + BR + RUPEE_SIGN + amount())
                            .setMessage(getResources().getString(R.string.pay_confirm))
                            .setNegativeBtnText(getResources().getString(R.string.cancel))
                            .setNegativeBtnBackground(Color.parseColor(CANCEL))
                            .setPositiveBtnText(getResources().getString(R.string.Continue))
                            .setPositiveBtnBackground(Color.parseColor(CONTINUE))
                            .setAnimation(Animation.POP).isCancellable(false)
                            .setIcon(icon_img.getDrawable(), Icon.Visible)
                            .OnPositiveClicked(new FancyAlertDialogListener() {
                                @Override
                                public void OnClick() {
                                    // The form is not validated again here; the values are read
                                    // afresh when onPayCall runs.
                                    onPayCall();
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
        } catch (Exception e) {
            // A failure in validation or building the dialog is only recorded; no request is sent.
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG + "  onClk");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private boolean validateOP() {
        // A null or empty code, for example a missing extra, blocks both actions with a dialog.
        if (opCode == null || opCode.equals("")) {
            alert(WARNING, getString(R.string.oops), getString(R.string.select_op_again), R.drawable.ic_warning_black_24dp, null);
            return false;
        }
        return true;
    }

    private boolean validateNumber() {
        int length = inputNumber.getText().toString().trim().length();
        // The trimmed length must be at least 1 and lie within mnlengthmin..mnlengthmax. With min
        // 10 and max 12, 9 characters fail and 10 pass.
        if (length < 1 || length < mnlengthmin || length > mnlengthmax) {
            errorNumber.setText(invalidnumber);
            errorNumber.setVisibility(View.VISIBLE);
            inputNumber.requestFocus();
            return false;
        }
        // A passing check hides any earlier error.
        errorNumber.setVisibility(View.GONE);
        return true;
    }

    private boolean validateCustNo() {
        // Checked only when the box is shown: exactly ten digits after trimming, so "12345 67890"
        // fails because of the inner space.
        if (showCustNo && !inputCustNo.getText().toString().trim().matches("[0-9]{10}")) {
            errorCustNo.setText(getString(R.string.err_msg_mobile));
            errorCustNo.setVisibility(View.VISIBLE);
            inputCustNo.requestFocus();
            return false;
        }
        errorCustNo.setVisibility(View.GONE);
        return true;
    }

    /**
     * Mandatory fields must be filled: typed fields show their error line, an unpicked dropdown
     * shows a dialog with its label.
     */
    private boolean validateFields() {
        // Fields are checked in order 1..10, and the first failing one stops the check.
        for (int i = 0; i < 10; i++) {
            if (fieldKind[i].equals("")) {
                continue;
            }
            // Only mandatory fields can fail; an empty optional field passes.
            boolean empty = fieldMandatory[i] && fieldValue(i).length() < 1;
            if (fieldKind[i].equals("dropdown")) {
                if (empty) {
                    // Dropdown rows have no error line, so the field's label is shown as the
                    // dialog message.
                    alert(WARNING, getString(R.string.oops), fieldLabel[i], R.drawable.ic_warning_black_24dp, null);
                    return false;
                }
            } else {
                boolean textbox = fieldKind[i].equals("textbox");
                // Picks the error line and box that belong to the field's own kind.
                TextView error = findViewById(textbox ? TEXTBOX_ERROR[i] : MULTILINE_ERROR[i]);
                if (empty) {
                    error.setText("invalid " + fieldLabel[i]);
                    error.setVisibility(View.VISIBLE);
                    findViewById(textbox ? TEXTBOX[i] : MULTILINE[i]).requestFocus();
                    return false;
                }
                // Clears an earlier error once the field is filled.
                error.setVisibility(View.GONE);
            }
        }
        return true;
    }

    private boolean validateAmount() {
        try {
            String amt = amount();
            // Bounds are inclusive: with min 10 and max 5000, 10 and 5000 pass and 9.99 fails.
            // Text that is not a number throws NumberFormatException, handled below.
            if (amt.length() < 1 || Double.parseDouble(amt) < minamt || Double.parseDouble(amt) > maxamt) {
                errorinputAmount.setText(invalidamt);
                errorinputAmount.setVisibility(View.VISIBLE);
                // Focus is moved only when the amount is typed.
                if (!amtDropdown) {
                    inputAmount.requestFocus();
                }
                return false;
            }
        } catch (Exception e) {
            // Unparsable text shows the same error as an out-of-range amount.
            errorinputAmount.setText(invalidamt);
            errorinputAmount.setVisibility(View.VISIBLE);
            return false;
        }
        // A valid amount hides the error line.
        errorinputAmount.setVisibility(View.GONE);
        return true;
    }

    /**
     * Asks the server for the bill of the number and fields; the reply is read by ViewBillRequest
     * into Constant.BILL / Constant.ADDINFO and reported to onStatus as "BILL".
     */
    private void fetchBill() {
        try {
            // With no connection nothing is sent and no progress dialog appears.
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {
                pDialog.setMessage(AppConfig.PLEASEWAIT);
                showDialog();
                Map<String, String> params = basicParams();
                // The format parameter is added here, on top of the shared keys; the payment adds
                // it too.
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
                // Uses the application context. The reply comes to onStatus through
                // requestListener, and the progress dialog stays up until then.
                ViewBillRequest.getInstance(getApplicationContext()).serverRequest(requestListener,
                        session.getDomain() + session.getV5() + VIEWBILL_URL, params);
            } else {
                alert(WARNING, getString(R.string.oops), getString(R.string.no_internet_connection), R.drawable.ic_warning_black_24dp, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG + "  fetchBill");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * The keys the bill fetch and the payment share: token, number, operator, customer mobile and
     * the ten fields.
     */
    private Map<String, String> basicParams() {
        // A fresh map on each call, so the caller can add its own keys without affecting other
        // requests.
        Map<String, String> params = new HashMap<>();
        params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
        params.put(session.PARAM_MOBILE_NUMBER(), inputNumber.getText().toString().trim());
        params.put(session.PARAM_CODE(), opCode);
        // Sent as "" when the box is hidden, so the key is always present.
        params.put(AppConfig.CUSTMN, showCustNo ? inputCustNo.getText().toString().trim() : "");
        // Fields 1..10 map to indexes 0..9, and hidden fields send "".
        params.put(session.PARAM_FIELD1(), fieldValue(0));
        params.put(session.PARAM_FIELD2(), fieldValue(1));
        params.put(session.PARAM_FIELD3(), fieldValue(2));
        params.put(session.PARAM_FIELD4(), fieldValue(3));
        params.put(session.PARAM_FIELD5(), fieldValue(4));
        params.put(session.PARAM_FIELD6(), fieldValue(5));
        params.put(session.PARAM_FIELD7(), fieldValue(6));
        params.put(session.PARAM_FIELD8(), fieldValue(7));
        params.put(session.PARAM_FIELD9(), fieldValue(8));
        params.put(session.PARAM_FIELD10(), fieldValue(9));
        return params;
    }

    /**
     * Pays from the wallet, through the PIN screen when PINs are on for this category and in the
     * settings (as the recharge screens do).
     */
    private void onPayCall() {
        try {
            // Without a connection the user is warned and nothing is sent.
            if (!CommonsObjects.networkCheck.checkNow(CONTEXT)) {
                alert(WARNING, getString(R.string.oops), getString(R.string.no_internet_connection), R.drawable.ic_warning_black_24dp, null);
                return;
            }
            // Read once, so the summary text and the extras carry the same number and amount.
            String number = inputNumber.getText().toString().trim();
            String amt = amount();
            // The PIN route needs both the category flag, as the text "true", and enablepin in the
            // settings; otherwise the payment goes straight to the server.
            if (Common.getEnablePinCode(TYPE).equals("true") && session.SETTINGS_RESPONSE().getEnablepin()) {
                Intent intent = new Intent(CONTEXT, TransactionPinActivity.class);
                // Any type other than Prepaid / DTH takes the PIN screen's BBPS branch, which
                // sends the customer mobile and all ten fields.
                intent.putExtra(AppConfig.TYPE, TYPE);
                intent.putExtra(AppConfig.MN, number);
                intent.putExtra(AppConfig.OP, opCode);
                intent.putExtra(AppConfig.AMT, amt);
                intent.putExtra(AppConfig.CUSTMN, showCustNo ? inputCustNo.getText().toString().trim() : "");
                intent.putExtra(AppConfig.FIELD1, fieldValue(0));
                intent.putExtra(AppConfig.FIELD2, fieldValue(1));
                intent.putExtra(AppConfig.FIELD3, fieldValue(2));
                intent.putExtra(AppConfig.FIELD4, fieldValue(3));
                intent.putExtra(AppConfig.FIELD5, fieldValue(4));
                intent.putExtra(AppConfig.FIELD6, fieldValue(5));
                intent.putExtra(AppConfig.FIELD7, fieldValue(6));
                intent.putExtra(AppConfig.FIELD8, fieldValue(7));
                intent.putExtra(AppConfig.FIELD9, fieldValue(8));
                intent.putExtra(AppConfig.FIELD10, fieldValue(9));
                // The icon URL is passed on to the PIN screen.
                intent.putExtra(AppConfig.OPICON, url_icon);
                // A three-line summary. For operator "X", label "Consumer No", number "123" and
                // amount "50" it reads "Operator : X", "Consumer No : 123" and "Amount " followed
                // by the rupee sign and "50".
                intent.putExtra(AppConfig.TEXT, "Operator : " + OPNAME + "\n" + numberLabel + " : " + number
                        + "\nAmount " + RUPEE_SIGN + amt);
                // The fetched reply, or "" when none is held.
                intent.putExtra(AppConfig.VIEWBILLDATA, VIEWBILLDATA);
                // No progress dialog on this route; the PIN screen takes over.
                CONTEXT.startActivity(intent);
                ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
            } else {
                // Direct payment: the reply comes to onRecharge, which hides the dialog.
                pDialog.setMessage(AppConfig.PLEASEWAIT);
                showDialog();
                Map<String, String> params = basicParams();
                params.put(session.PARAM_AMOUNT(), amt);
                params.put(AppConfig.VIEWBILLDATA, VIEWBILLDATA);
                // The request id is the API token, an underscore and the current time in
                // milliseconds: token T at 1234 ms gives "T_1234".
                params.put(session.PARAM_REQID(), session.getUSER_API_TOKEN() + "_" + System.currentTimeMillis());
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
                // Posts to the session's recharge path under the same domain and version prefix as
                // the bill fetch.
                RechargeRequest.getInstance(CONTEXT).serverRequest(rechargeListener,
                        session.getDomain() + session.getV5() + session.RECHARGE_URL(), params);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG + "  oPC");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Bill fetch replies: "BILL" with "true" shows the first bill and takes its amount, "BILL" with
     * another value shows the server's message; anything else is an error.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onStatus(String status, String message) {
        try {
            // The progress dialog is hidden first, whatever the outcome.
            hideDialog();
            // Success needs status "BILL", message "true" and a non-empty Constant.BILL; only the
            // first bill is shown.
            if (status.equals("BILL") && message.equals("true") && Constant.BILL != null && Constant.BILL.size() > 0) {
                ViewBillBean bill = Constant.BILL.get(0);
                ((TextView) findViewById(R.id.ca_text)).setText(OPNAME);
                ((TextView) findViewById(R.id.bill_cust_name)).setText("Customer Name : " + bill.getCustomername());
                ((TextView) findViewById(R.id.bill_number)).setText("Bill Number : " + bill.getBillnumber());
                ((TextView) findViewById(R.id.billdate)).setText("Bill Date : " + bill.getBilldate());
                ((TextView) findViewById(R.id.billperiod)).setText("Bill Period : " + bill.getBillperiod());
                ((TextView) findViewById(R.id.b_amt)).setText("Bill Amount : " + RUPEE_SIGN + bill.getBillAmount());
                ((TextView) findViewById(R.id.b_due)).setText("Due Date : " + bill.getDueDate());
                ((TextView) findViewById(R.id.b_max)).setText("Max Bill Amount : " + RUPEE_SIGN + bill.getMaxBillAmount());
                ((TextView) findViewById(R.id.b_status)).setText("Status : " + bill.getStatusMessage());
                ((TextView) findViewById(R.id.ac_pay)).setText("Accept Payment : " + bill.getAcceptPayment());
                ((TextView) findViewById(R.id.ac_part_ment)).setText("Accept Part Payment : " + bill.getAcceptPartPay());
                // The bill's AddInfo name/value pairs, read from the reply kept with the bill.
                StringBuilder info = new StringBuilder();
                // Re-reads the bill's raw reply as data[0].AddInfo. A missing data array throws,
                // is caught below and leaves the panel hidden and VIEWBILLDATA unset; a missing
                // AddInfo gives an empty text.
                JSONArray addinfo = new JSONObject(bill.getResponse()).getJSONArray("data").getJSONObject(0).optJSONArray("AddInfo");
                // Each entry becomes a "name : value" line; the trailing newline is trimmed before
                // display.
                for (int i = 0; addinfo != null && i < addinfo.length(); i++) {
                    info.append(addinfo.getJSONObject(i).optString("name")).append(" : ")
                            .append(addinfo.getJSONObject(i).optString("value")).append("\n");
                }
                ((TextView) findViewById(R.id.addinfo)).setText(info.toString().trim());
                // The panel becomes visible only after every field above has been filled.
                findViewById(R.id.txt).setVisibility(View.VISIBLE);
                // The bill amount replaces the amount only in a typed, unlocked box.
                if (!amtDropdown && inputAmount.isEnabled()) {
                    inputAmount.setText(bill.getBillAmount());
                }
                // Kept and sent with the payment until the number is edited.
                VIEWBILLDATA = bill.getResponse();
            } else if (status.equals("BILL")) {
                // A failed fetch shows the first bill's status message, or a generic text when no
                // bill came back.
                String msg = Constant.BILL != null && Constant.BILL.size() > 0 ? Constant.BILL.get(0).getStatusMessage()
                        : getString(R.string.something_try);
                alert(FAILED, getString(R.string.oops), msg, R.drawable.ic_failed, null);
            } else {
                // Any other status shows the message as given.
                alert(WARNING, getString(R.string.oops), message, R.drawable.ic_warning_black_24dp, null);
            }
        } catch (Exception e) {
            // A failure while reading the bill is only recorded; the fetch can be tried again.
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG + "  oS");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onRecharge(String TAG, String message, final RechargeBean bean) {
        try {
            hideDialog();
            // Only a "RECHARGE" reply with a bean is a result. The parameter named TAG hides the
            // class constant inside this method.
            if (TAG.equals("RECHARGE") && bean != null) {
                // The balance is stored for any status the server returns, FAILED included.
                session.setBalance(bean.getBalance());
                if (bean.getStatus().equals("SUCCESS")) {
                    alert(SUCCESS, bean.getStatus(), bean.getRemark(), R.drawable.ic_success, null);
                } else if (bean.getStatus().equals("PENDING")) {
                    // PENDING is shown like a success, titled "Payment Accepted".
                    alert(SUCCESS, "Payment Accepted", bean.getRemark(), R.drawable.ic_success, null);
                } else if (bean.getStatus().equals("FAILED")) {
                    alert(FAILED, bean.getStatus(), bean.getRemark(), R.drawable.ic_failed, new FancyAlertDialogListener() {
                        @Override
                        public void OnClick() {
                            // When the failure's remark is the KYC text, in any case, closing the
                            // dialog opens the KYC screen.
                            if (bean.getRemark().equalsIgnoreCase("Please update your KYC.")) {
                                startActivity(new Intent(CONTEXT, KycPanAadhActivity.class));
                                ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                            }
                        }
                    });
                } else {
                    // Any other status shows its own name as the title.
                    alert(WARNING, bean.getStatus(), bean.getRemark(), R.drawable.ic_warning_black_24dp, null);
                }
                // The form is cleared after any result. Clearing the number also drops the fetched
                // bill through the watcher, and a locked fixed-price amount is kept.
                inputNumber.setText("");
                if (inputAmount.isEnabled()) {
                    inputAmount.setText("");
                }
            } else {
                // A reply that is not a result shows its message.
                alert(WARNING, getString(R.string.oops), message, R.drawable.ic_warning_black_24dp, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Qualified because the parameter TAG hides the class constant here.
            FirebaseCrashlytics.getInstance().log(DyanmicActivity.TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * A message dialog; onOk (may be null) runs from either button.
     */
    private void alert(String color, String title, String message, int icon, final FancyAlertDialogListener onOk) {
        // Both buttons share one listener, so cancel and OK run onOk alike.
        FancyAlertDialogListener listener = new FancyAlertDialogListener() {
            @Override
            public void OnClick() {
                if (onOk != null) {
                    onOk.OnClick();
                }
            }
        };
        // A SUCCESS dialog's OK button takes the CONTINUE colour and other kinds keep their own
        // colour. The dialog cannot be cancelled, so a button must close it.
        new FancyAlertDialogs.Builder(CONTEXT)
                .setBackgroundColor(Color.parseColor(color))
                .setTitle(title)
                .setMessage(message)
                .setNegativeBtnText(getResources().getString(R.string.cancel))
                .setNegativeBtnBackground(Color.parseColor(CANCEL))
                .setPositiveBtnText(getResources().getString(R.string.ok))
                .setPositiveBtnBackground(Color.parseColor(color.equals(SUCCESS) ? CONTINUE : color))
                .setAnimation(Animation.POP).isCancellable(false)
                .setIcon(ContextCompat.getDrawable(CONTEXT, icon), Icon.Visible)
                .OnPositiveClicked(listener)
                .OnNegativeClicked(listener)
                .build();
    }

    /**
     * The check stops show from being called while the dialog is already showing.
     */
    private void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    /**
     * Safe to call from both callbacks even when no dialog was shown.
     */
    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }
}
