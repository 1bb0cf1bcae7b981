/*
 * Screen for ordering a DTH connection. It loads plans for the operator code passed in the
 * launching intent, lets the user pick a set-top box, collects subscriber details and submits a
 * recharge request. onCreate hides every form section and, when an operator code is present, calls
 * getPlans. The plans reply arrives in onStatus, which fills the box spinner from the shared
 * Constant.DTHPACKAGE list; choosing a box copies that package's name, description, amount and key
 * into the form and reveals the remaining fields. The proceed button runs the validators in order,
 * shows a confirmation dialog and, on Continue, calls onRechargeCall, whose reply comes back
 * through onRecharge to update the balance and, on SUCCESS or PENDING, reset the form. One
 * ProgressDialog is shown before each network request and hidden by whichever callback answers it.
 */
package com.beldero.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.beldero.R;
import com.beldero.appsession.SessionManager;
import com.beldero.config.AppConfig;
import com.beldero.config.Common;
import com.beldero.config.CommonsObjects;
import com.beldero.dthconnrequestmanager.GetPlansRequest;
import com.beldero.fancydialog.Animation;
import com.beldero.fancydialog.FancyAlertDialogListener;
import com.beldero.fancydialog.FancyAlertDialogs;
import com.beldero.fancydialog.Icon;
import com.beldero.listener.RechargeListener;
import com.beldero.listener.RequestListener;
import com.beldero.model.RechargeBean;
import com.beldero.requestmanager.RechargeRequest;
import com.beldero.utils.Constant;
import com.beldero.utils.ImageUtil;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The activity is its own click, plan and recharge listener, so both network requests report back
 * into this same instance. The form state lives in public fields that the spinner callback, the
 * validators and the two response handlers all read and write, so the order in which those
 * callbacks fire decides what gets submitted.
 */
public class DTHCActivity extends AppCompatActivity implements View.OnClickListener, RechargeListener, RequestListener {

    /**
     * Used as the prefix of every Crashlytics log line; most catch blocks append a short suffix so
     * a recorded exception can be traced to the method that caught it.
     */
    public static final String TAG = "DTHCActivity";
    /**
     * Set to this in onCreate and used for resources, dialogs, the network check and the request
     * singletons.
     */
    public Context CONTEXT;
    public TextInputLayout input_layout_field_name, input_layout_field_mobile, input_layout_field_pin, input_layout_field_add, input_layout_amount;
    public EditText text_field_name, text_field_mobile, text_field_pin, text_field_add;
    public EditText input_amount;
    public Toolbar toolbar;
    public TextView marqueetext, input_op, balance, box_name, box_desc, pack_desc;
    public Spinner drop_field_box, drop_field_package;
    /**
     * _box holds the spinner entries: the Select_Set_Top_Box placeholder at index 0, then one
     * sub-product name per package from the plans list.
     */
    public ArrayList<String> _box, _pack;
    /**
     * select_box keeps the text of the last spinner pick and stays null until the spinner first
     * reports a selection. select_package_key holds the key of the chosen package and is sent as
     * field1; it starts as "" so it is not null before a box has been chosen.
     */
    public String select_box, select_package, select_package_key = "";
    public LinearLayout proceed;
    /**
     * These containers are shown and hidden as a group: all GONE when the screen opens and again
     * after a SUCCESS or PENDING recharge, all VISIBLE once a real set-top box is picked.
     */
    public LinearLayout show_drop_field_box, show_drop_field_desc, show_text_field_name, show_text_field_mobile, show_text_field_pin, show_text_field_add, dth_amt;
    /**
     * Both listener fields point back at this activity and are handed to the request singletons so
     * their replies reach onStatus and onRecharge.
     */
    public RequestListener requestListener;
    public RechargeListener rechargeListener;
    public SessionManager session;
    public ImageView icon_img;
    /**
     * Single progress dialog shared by both requests; it is made non-cancelable in onCreate so the
     * user cannot dismiss it while a request is pending.
     */
    public ProgressDialog pDialog;
    public CoordinatorLayout coordinatorLayout;
    public Common common;
    /**
     * Filled from the intent extras in onCreate. opCode drives both the plan fetch and the code
     * sent with the recharge; an empty opCode is treated as no operator selected.
     */
    public String Type = "Recharge", selectoperator = "", opCode = "", url_icon = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The soft input mode is set before super.onCreate so the keyboard stays hidden when the
        // form first appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dthcon);
        CONTEXT = DTHCActivity.this;
        requestListener = this;
        rechargeListener = this;
        session = new SessionManager(CONTEXT);
        common = new Common(CONTEXT);
        pDialog = new ProgressDialog(this);
        pDialog.setCancelable(false);
        try {
            // Bundle.get returns null for a missing key, so each of these four fields becomes null
            // rather than keeping its initial value when the intent omits that extra.
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                Type = (String) extras.get(AppConfig.SELECTTYPE);
                opCode = (String) extras.get(AppConfig.OPCODE);
                url_icon = (String) extras.get(AppConfig.OPICON);
                selectoperator = (String) extras.get(AppConfig.OPNAME);
            }
        } catch (Exception e) {
            // An extra that is not a String makes its cast throw here; fields assigned before the
            // failing cast keep their new values and the rest keep their defaults.
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.TITLE_DTH_CONN_HOME));
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard is forced hidden again before finishing so it does not linger over
                // the previous screen.
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                finish();
            }
        });
        marqueetext = findViewById(R.id.marqueetext);
        // A marquee TextView scrolls only while it is single-line and selected, which is why both
        // calls surround setText.
        marqueetext.setSingleLine(true);
        // The notice text from the session is parsed as HTML, so markup in it is rendered rather
        // than shown literally.
        marqueetext.setText(Html.fromHtml(session.getUSER_APP_NOTICE()));
        marqueetext.setSelected(true);

        balance = findViewById(R.id.balance);
        // Passing the balance through Double makes it print with a decimal part, for example 250
        // shows as the rupee sign followed by 250.0.
        balance.setText(AppConfig.RUPEE_SIGN + Double.valueOf(session.getUSER_BALANCE()).toString());
        icon_img = findViewById(R.id.icon);
        // The loaded drawable is reused later as the icon of the confirmation dialog in onClick.
        ImageUtil.displayImage(icon_img, url_icon, null);
        input_op = findViewById(R.id.input_op);
        input_op.setText(selectoperator);
        show_drop_field_box = findViewById(R.id.show_drop_field_box);
        drop_field_box = findViewById(R.id.drop_field_box);
        show_drop_field_desc = findViewById(R.id.show_drop_field_desc);
        box_name = findViewById(R.id.box_name);
        box_desc = findViewById(R.id.box_desc);
        pack_desc = findViewById(R.id.pack_desc);
        show_text_field_name = findViewById(R.id.show_text_field_name);
        input_layout_field_name = findViewById(R.id.input_layout_field_name);
        text_field_name = findViewById(R.id.text_field_name);
        show_text_field_mobile = findViewById(R.id.show_text_field_mobile);
        input_layout_field_mobile = findViewById(R.id.input_layout_field_mobile);
        text_field_mobile = findViewById(R.id.text_field_mobile);
        show_text_field_pin = findViewById(R.id.show_text_field_pin);
        input_layout_field_pin = findViewById(R.id.input_layout_field_pin);
        text_field_pin = findViewById(R.id.text_field_pin);
        show_text_field_add = findViewById(R.id.show_text_field_add);
        input_layout_field_add = findViewById(R.id.input_layout_field_add);
        text_field_add = findViewById(R.id.text_field_add);
        dth_amt = findViewById(R.id.dth_amt);
        input_layout_amount = findViewById(R.id.input_layout_amount);
        input_amount = findViewById(R.id.input_amount);
        proceed = findViewById(R.id.proceed);

        // Start from a fully hidden form: only the operator row and balance are visible until
        // plans load and a box is chosen, and every text field is cleared.
        show_drop_field_box.setVisibility(View.GONE);
        show_drop_field_desc.setVisibility(View.GONE);
        box_desc.setText("");
        pack_desc.setText("");
        show_text_field_name.setVisibility(View.GONE);
        show_text_field_mobile.setVisibility(View.GONE);
        show_text_field_pin.setVisibility(View.GONE);
        show_text_field_add.setVisibility(View.GONE);
        text_field_name.setText("");
        text_field_mobile.setText("");
        text_field_pin.setText("");
        text_field_add.setText("");
        dth_amt.setVisibility(View.GONE);
        input_amount.setText("");
        proceed.setVisibility(View.GONE);
        // Plans are requested only for a non-null, non-empty operator code; otherwise the spinner
        // stays hidden and validateOP blocks the proceed path.
        if (opCode != null && !opCode.equals("")) {
            getPlans(opCode);
        }
        // Setting an adapter on the spinner selects position 0, so this callback first fires with
        // the placeholder text, which the check below skips.
        drop_field_box.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View v, int position, long id) {
                try {
                    // Stored before the placeholder check so validatedropBox later sees the
                    // placeholder too and rejects it.
                    select_box = drop_field_box.getSelectedItem().toString();
                    if (select_box != null && !select_box.equals(CONTEXT.getResources().getString(R.string.Select_Set_Top_Box))) {
                        if (Constant.DTHPACKAGE != null && Constant.DTHPACKAGE.size() > 0) {
                            // The loop has no break, so if several packages share the same
                            // sub-product name the last matching one in the list sets the labels,
                            // the amount and the key.
                            for (int i = 0; i < Constant.DTHPACKAGE.size(); i++) {
                                if (Constant.DTHPACKAGE.get(i).getSub_product().equals(select_box)) {
                                    box_name.setText(Constant.DTHPACKAGE.get(i).getName());
                                    box_desc.setText(Constant.DTHPACKAGE.get(i).getSub_product());
                                    pack_desc.setText(Constant.DTHPACKAGE.get(i).getDescription());
                                    // The package amount is copied into the editable amount field,
                                    // so the user can still change it before validateAmount runs.
                                    input_amount.setText(Constant.DTHPACKAGE.get(i).getAmount());
                                    // Only this assignment sets a real package key; it is what
                                    // onClick later sends as field1.
                                    select_package_key = Constant.DTHPACKAGE.get(i).getPackage_key();
                                }
                            }
                        }
                        // Reveals the rest of the form. Picking the placeholder again afterwards
                        // does not hide these fields or clear the previous package key.
                        show_drop_field_desc.setVisibility(View.VISIBLE);
                        show_text_field_name.setVisibility(View.VISIBLE);
                        show_text_field_mobile.setVisibility(View.VISIBLE);
                        show_text_field_pin.setVisibility(View.VISIBLE);
                        show_text_field_add.setVisibility(View.VISIBLE);
                        dth_amt.setVisibility(View.VISIBLE);
                        proceed.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().log(TAG + " ONSELEITEMLIST");
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // The proceed button sits inside the proceed container, so it becomes reachable only after
        // a real set-top box is chosen.
        findViewById(R.id.proceed_btn).setOnClickListener(this);
    }

    /**
     * URL-encodes user text as UTF-8 so it can be embedded in field2, returning "" for null, empty
     * input or an encoding failure. Spaces become '+', so a value of "A B" encodes to "A+B".
     */
    public final String encodeText(String text) {
        try {
            if (text != null && text.length() > 0) {
                return URLEncoder.encode(text, "UTF-8");
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return "";
    }

    @Override
    public void onClick(View v) {
        try {
            int id = v.getId();
            // Only the proceed button is wired to this listener, so every other id falls through
            // without action.
            if (id == R.id.proceed_btn) {
                try {
                    // The checks short-circuit from left to right, so only the first failing
                    // validator shows its error and moves focus. The order is operator, set-top
                    // box, package key, name, mobile, pin, address, then amount.
                    if (validateOP() && validatedropBox() && select_package_key != null && validateName() && validateNumber() && validatePin() && validateAddress() && validateAmount()) {
                        // The confirmation title stacks the package name, sub-product and
                        // description, then a blank line and the amount with the rupee sign, so
                        // the user sees exactly what will be charged.
                        new FancyAlertDialogs.Builder(this)
                                .setBackgroundColor(Color.parseColor(AppConfig.WHITE))
                                .setTitle(box_name.getText().toString().trim() + "\n" + box_desc.getText().toString().trim() + "\n" + pack_desc.getText().toString().trim() +
                                        "\n\n" + AppConfig.RUPEE_SIGN + input_amount.getText().toString().trim())
                                .setMessage(getResources().getString(R.string.pay_confirm))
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
                                        String mobile, ccode, field2;
                                        mobile = text_field_mobile.getText().toString().trim();
                                        // The operator code from the intent is sent as the
                                        // recharge code; the box choice itself travels only
                                        // through the package key in field1.
                                        ccode = opCode;
                                        // field2 is pin, name and address joined by '|' with a
                                        // trailing '|'. For example pin 1234, name "A B" and
                                        // address "X Y" give "1234|A+B|X+Y|". Only the name and
                                        // address are encoded, so a '|' typed in them becomes %7C
                                        // and cannot split the field.
                                        field2 = text_field_pin.getText().toString().trim() + "|" + encodeText(text_field_name.getText().toString().trim()) + "|" + encodeText(text_field_add.getText().toString().trim()) + "|";
                                        // The amount is read from the form at click time, so any
                                        // edit made after the package was chosen is what gets
                                        // sent.
                                        onRechargeCall(mobile, ccode, input_amount.getText().toString().trim(), select_package_key, field2);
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
                    FirebaseCrashlytics.getInstance().log(TAG + " ONPRO");
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG + " ONCK");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Shows a warning and returns false when no operator code is present. A null opCode throws
     * inside the try and is caught, which also yields false but without the dialog.
     */
    public final boolean validateOP() {
        try {
            if (opCode.equals("")) {
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(getString(R.string.select_op_again))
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
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG + "  validateOP");
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    /**
     * Rejects the placeholder entry with a warning dialog. If the spinner has never reported a
     * selection, select_box is null, the equals call throws, and the catch returns false with no
     * dialog.
     */
    public final boolean validatedropBox() {
        try {
            if (select_box.equals(CONTEXT.getResources().getString(R.string.Select_Set_Top_Box))) {
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(getString(R.string.Select_Set_Top_Box))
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
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG + " VDB");
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    /**
     * Trimming first means a name made only of spaces counts as empty. setErrorEnabled(false)
     * clears any error left on the layout by an earlier failed attempt.
     */
    public final boolean validateName() {
        try {
            if (text_field_name.getText().toString().trim().length() < 1) {
                input_layout_field_name.setError(getString(R.string.err_msg_fullname));
                requestFocus(text_field_name);
                return false;
            } else {
                input_layout_field_name.setErrorEnabled(false);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG + " VN");
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    /**
     * Requires at least 10 characters after trimming: an empty field shows err_msg_mobile, while a
     * value such as "98765" (length 5, which is at most 9) shows err_msg_vmobile. Only length is
     * checked, not whether the characters are digits.
     */
    public final boolean validateNumber() {
        try {
            if (text_field_mobile.getText().toString().trim().length() < 1) {
                input_layout_field_mobile.setError(getString(R.string.err_msg_mobile));
                requestFocus(text_field_mobile);
                return false;
            } else if (text_field_mobile.getText().toString().trim().length() <= 9) {
                input_layout_field_mobile.setError(getString(R.string.err_msg_vmobile));
                requestFocus(text_field_mobile);
                return false;
            } else {
                input_layout_field_mobile.setErrorEnabled(false);
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG + " VNO");
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    /**
     * Only checks that the pin is non-empty after trimming; its format and length are not checked
     * here.
     */
    public final boolean validatePin() {
        try {
            if (text_field_pin.getText().toString().trim().length() < 1) {
                input_layout_field_pin.setError(getString(R.string.err_msg_pin));
                requestFocus(text_field_pin);
                return false;
            } else {
                input_layout_field_pin.setErrorEnabled(false);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG + " VPIN");
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    /**
     * Same pattern as validateName: whitespace-only input fails, and a passing value clears any
     * earlier error on the layout.
     */
    private boolean validateAddress() {
        try {
            if (text_field_add.getText().toString().trim().length() < 1) {
                input_layout_field_add.setError(getString(R.string.err_msg_dthaddress));
                requestFocus(text_field_add);
                return false;
            } else {
                input_layout_field_add.setErrorEnabled(false);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG + " VA");
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    /**
     * Requires a non-empty amount and nothing more; the trimmed text is sent as is, so it is not
     * parsed or range-checked here.
     */
    private boolean validateAmount() {
        try {
            if (input_amount.getText().toString().trim().length() < 1) {
                input_layout_amount.setError(getString(R.string.err_msg_amount));
                requestFocus(input_amount);
                return false;
            } else {
                input_layout_amount.setErrorEnabled(false);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG + " VA");
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    /**
     * Moves focus to the failing field and, only when the view actually takes focus, switches the
     * window to keep the keyboard visible so the user can correct the value.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Requests the DTH plans for an operator code. The reply comes back through onStatus, which
     * hides the progress dialog shown here; when the network check fails, only a warning dialog
     * appears and no request is made.
     */
    public final void getPlans(String ccode) {
        try {
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {
                pDialog.setMessage(getResources().getString(R.string.please_wait));
                showDialog();
                // Parameter names come from the session, so the keys sent are whatever the session
                // defines for api token, code and format.
                Map params = new HashMap();
                params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                params.put(session.PARAM_CODE(), ccode);
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
                // The plans URL is built from the session's domain, the DTH-connection path and
                // the plans endpoint, and is posted through the GetPlansRequest singleton with
                // this activity as listener.
                GetPlansRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getDomain() + session.getDTHConn() + session.USER_PLANS_URL(), params);
            } else {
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
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    @Override
    public void onStatus(String st, String msg) {
        try {
            // Dismissed before any branch runs, so the progress dialog closes even if the later
            // code throws.
            hideDialog();
            if (st.equals("PLAN")) {
                try {
                    // The spinner is filled only when the shared package list has entries; an
                    // empty or null list leaves the box row hidden with no message.
                    if (Constant.DTHPACKAGE != null && Constant.DTHPACKAGE.size() > 0) {
                        show_drop_field_box.setVisibility(View.VISIBLE);
                        _box = new ArrayList<String>();
                        // Placeholder goes in first so it stays at index 0, the position the
                        // spinner selects when the adapter is attached.
                        _box.add(0, CONTEXT.getResources().getString(R.string.Select_Set_Top_Box));
                        for (int i = 0; i < Constant.DTHPACKAGE.size(); i++) {
                            // Each name is inserted at index 1, pushing earlier ones down, so the
                            // list ends up reversed: packages P, Q, R give placeholder, R, Q, P.
                            _box.add(1, Constant.DTHPACKAGE.get(i).getSub_product());
                        }
                        // The same single-choice layout is used for both the closed spinner and
                        // its dropdown rows.
                        ArrayAdapter<String> adp1 = new ArrayAdapter<String>(CONTEXT, android.R.layout.simple_list_item_single_choice, _box);
                        adp1.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                        drop_field_box.setAdapter(adp1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().log(TAG + " PLAN");
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else if (st.equals("ERROR")) {
                // An "ERROR" reply shows the server or request message in a warning dialog; the
                // form stays hidden.
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(msg)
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
            } else {
                // Any other status is reported the same way as "ERROR", with msg as the dialog
                // text.
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(msg)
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
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG + " ONST");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Sends the recharge. num is the subscriber mobile, ccode the operator code, amt the amount
     * text, field1 the package key and field2 the pipe-joined pin, name and address. The reply
     * arrives in onRecharge, which hides the progress dialog shown here.
     */
    public final void onRechargeCall(String num, String ccode, String amt, String field1, String field2) {
        try {
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {
                pDialog.setMessage(getResources().getString(R.string.please_wait));
                showDialog();
                Map params = new HashMap();
                params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                params.put(session.PARAM_MOBILE_NUMBER(), num);
                params.put(session.PARAM_CODE(), ccode);
                params.put(session.PARAM_AMOUNT(), amt);
                params.put(session.PARAM_FIELD1(), field1);
                params.put(session.PARAM_FIELD2(), field2);
                // The request id is the API token, an underscore and the current time in
                // milliseconds, so each submission from the same token carries a different id.
                params.put(session.PARAM_REQID(), session.getUSER_API_TOKEN() + "_" + System.currentTimeMillis());
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
                // The recharge goes to the domain plus the V5 path and recharge endpoint, a
                // different route from the DTH-connection path used for plans.
                RechargeRequest.getInstance(CONTEXT).serverRequest(rechargeListener, session.getDomain() + session.getV5() + session.RECHARGE_URL(), params);
            } else {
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
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG + " ONEHC");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onRecharge(String status, String msg, RechargeBean rechargeBean) {
        try {
            // Hidden first so the progress dialog closes on every outcome, including an exception
            // thrown below.
            hideDialog();
            if (status.equals("RECHARGE") && rechargeBean != null) {
                // A bean whose status is null makes this equals throw; the catch logs it and no
                // result dialog is shown.
                if (rechargeBean.getStatus().equals("SUCCESS")) {
                    // The balance reported by the server replaces the stored one, and the header
                    // is refreshed from the session so both stay in step.
                    session.setBalance(rechargeBean.getBalance());
                    balance.setText(AppConfig.RUPEE_SIGN + Double.valueOf(session.getUSER_BALANCE()).toString());
                    new FancyAlertDialogs.Builder(this)
                            .setBackgroundColor(Color.parseColor(AppConfig.SUCCESS))
                            .setTitle(rechargeBean.getStatus())
                            .setMessage(rechargeBean.getRemark())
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
                            })
                            .build();
                    // Resets the form to its opening state. Clearing opCode means a second order
                    // from this screen fails validateOP, because getPlans is not called again, and
                    // the box row is hidden as well.
                    opCode = "";
                    select_box = "";
                    select_package = "";
                    select_package_key = "";
                    text_field_name.setText("");
                    text_field_mobile.setText("");
                    text_field_pin.setText("");
                    text_field_add.setText("");
                    input_amount.setText("");
                    show_drop_field_box.setVisibility(View.GONE);
                    show_drop_field_desc.setVisibility(View.GONE);
                    box_desc.setText("");
                    pack_desc.setText("");
                    show_text_field_name.setVisibility(View.GONE);
                    show_text_field_mobile.setVisibility(View.GONE);
                    show_text_field_pin.setVisibility(View.GONE);
                    show_text_field_add.setVisibility(View.GONE);
                    dth_amt.setVisibility(View.GONE);
                    proceed.setVisibility(View.GONE);
                } else if (rechargeBean.getStatus().equals("PENDING")) {
                    session.setBalance(rechargeBean.getBalance());
                    balance.setText(AppConfig.RUPEE_SIGN + Double.valueOf(session.getUSER_BALANCE()).toString());
                    new FancyAlertDialogs.Builder(this)
                            .setBackgroundColor(Color.parseColor(AppConfig.SUCCESS))
                            .setTitle("Recharge Accepted")
                            .setMessage(rechargeBean.getRemark())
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
                            })
                            .build();
                    opCode = "";
                    select_box = "";
                    select_package = "";
                    select_package_key = "";
                    text_field_name.setText("");
                    text_field_mobile.setText("");
                    text_field_pin.setText("");
                    text_field_add.setText("");
                    input_amount.setText("");
                    show_drop_field_box.setVisibility(View.GONE);
                    show_drop_field_desc.setVisibility(View.GONE);
                    box_desc.setText("");
                    pack_desc.setText("");
                    show_text_field_name.setVisibility(View.GONE);
                    show_text_field_mobile.setVisibility(View.GONE);
                    show_text_field_pin.setVisibility(View.GONE);
                    show_text_field_add.setVisibility(View.GONE);
                    dth_amt.setVisibility(View.GONE);
                    proceed.setVisibility(View.GONE);
                } else if (rechargeBean.getStatus().equals("FAILED")) {
                    session.setBalance(rechargeBean.getBalance());
                    balance.setText(AppConfig.RUPEE_SIGN + Double.valueOf(session.getUSER_BALANCE()).toString());
                    new FancyAlertDialogs.Builder(this)
                            .setBackgroundColor(Color.parseColor(AppConfig.FAILED))
                            .setTitle(rechargeBean.getStatus())
                            .setMessage(rechargeBean.getRemark())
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
                                }
                            })
                            .OnNegativeClicked(new FancyAlertDialogListener() {
                                @Override
                                public void OnClick() {
                                }
                            })
                            .build();
                } else {
                    // Any other bean status is shown as a warning with the stored balance left
                    // unchanged and the form kept as it is.
                    new FancyAlertDialogs.Builder(this)
                            .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                            .setTitle(rechargeBean.getStatus())
                            .setMessage(rechargeBean.getRemark())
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
            } else if (status.equals("ERROR")) {
                // A request-level "ERROR" shows msg; no bean is read and the balance is not
                // touched.
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(msg)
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
            } else {
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(msg)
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

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG + " ONRH");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Guarded so a second request started while one is pending does not show the dialog twice.
     */
    private void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    /**
     * Guarded so a reply that arrives after the dialog was already dismissed does not dismiss it
     * again.
     */
    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }
}
