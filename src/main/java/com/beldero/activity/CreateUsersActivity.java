/*
 * Screen for creating a new downline user: it builds the role choices from the session's
 * permission flags and resolves a package id for the chosen role, either from a stored downline
 * preference or from a package list fetched from the server. It then validates the form and posts
 * it through CreateUserRequest. The role and package spinners write into the shared fields role
 * and id, which the submit button reads. Both network requests report back through onStatus on
 * this activity. "PK" refills the package spinner; "SUCCESS" shows a dialog, rebuilds both
 * spinners and clears the text fields.
 */
package com.beldero.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.beldero.R;
import com.beldero.appsession.SessionManager;
import com.beldero.config.AppConfig;
import com.beldero.config.CommonsObjects;
import com.beldero.fancydialog.Animation;
import com.beldero.fancydialog.FancyAlertDialogListener;
import com.beldero.fancydialog.FancyAlertDialogs;
import com.beldero.fancydialog.Icon;
import com.beldero.listener.RequestListener;
import com.beldero.model.RoleTypeBean;
import com.beldero.requestmanager.CreateUserRequest;
import com.beldero.requestmanager.PackagesRequest;
import com.beldero.utils.Constant;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own click listener for the add button and as the RequestListener that
 * PackagesRequest and CreateUserRequest call back with a status and message.
 */
public class CreateUsersActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {
    public static final String TAG = "CreateUsersActivity";
    public SessionManager session;
    /**
     * Holds this activity itself; it is used for dialogs, adapters and request singletons, and
     * loadUserType and loadPackage skip their work while it is null.
     */
    public Context CONTEXT;
    public ProgressDialog pDialog;
    public Toolbar toolbar;
    public CoordinatorLayout coordinatorLayout;
    public EditText inputUserName, inputFirst, inputMobile, inputAddress, inputEmail;
    public TextView errorinputUserName, errorinputFirst, errorinputMobile, errorinputAddress, errorinputEmail;
    public Button btn_add;
    public Spinner roletype, packages;
    /**
     * Set to this in onCreate and passed to both request singletons, so their results arrive in
     * onStatus.
     */
    public RequestListener requestListener;
    /**
     * Display strings for the two spinners, rebuilt on every load; index i of rolelist matches
     * Constant.ROLE.get(i), and index i of packagelist matches Constant.PACKAGE.get(i - 1) after
     * the placeholder at 0.
     */
    public ArrayList<String> rolelist, packagelist;

    /**
     * Role code sent as the role parameter. It starts as "Vendor", is forced to "Member" for a
     * Vendor session, and is otherwise overwritten by the role spinner, which writes "" for the
     * placeholder or on an exception.
     */
    public String role = "Vendor";
    /**
     * hide_view_role wraps the role spinner and is hidden for Member and Vendor sessions;
     * hide_view wraps the package spinner and is shown only when the chosen role has no stored
     * downline package.
     */
    public LinearLayout hide_view_role, hide_view;
    /**
     * Package id sent with the new user; "" or the literal text "null" means no package is chosen
     * yet and makes validatePackage fail.
     */
    public String id = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard closed when the screen opens; requestFocus later switches it to
        // always visible once a validator moves focus to a field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_createusers);

        CONTEXT = CreateUsersActivity.this;
        requestListener = this;
        // One non-cancelable progress dialog is reused for both requests; showDialog and
        // hideDialog guard against showing it twice or dismissing it when hidden.
        pDialog = new ProgressDialog(CONTEXT);
        pDialog.setCancelable(false);
        session = new SessionManager(getApplicationContext());

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.ADD_USERS));
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        coordinatorLayout = findViewById(R.id.coordinatorabout);


        inputUserName = findViewById(R.id.input_username);
        errorinputUserName = findViewById(R.id.errorinputUserName);
        inputFirst = findViewById(R.id.input_first);
        errorinputFirst = findViewById(R.id.errorinputFirst);
        inputMobile = findViewById(R.id.input_number);
        errorinputMobile = findViewById(R.id.errorinputMobile);
        inputAddress = findViewById(R.id.input_address);
        errorinputAddress = findViewById(R.id.errorinputAddress);
        inputEmail = findViewById(R.id.input_email);
        errorinputEmail = findViewById(R.id.errorinputEmail);

        // Each watcher keeps the field it watches, so afterTextChanged can branch on that view's
        // id and validate only the field being edited.
        inputUserName.addTextChangedListener(new MyTextWatcher(inputUserName));
        inputFirst.addTextChangedListener(new MyTextWatcher(inputFirst));
        inputMobile.addTextChangedListener(new MyTextWatcher(inputMobile));
        inputAddress.addTextChangedListener(new MyTextWatcher(inputAddress));
        inputEmail.addTextChangedListener(new MyTextWatcher(inputEmail));

        hide_view_role = findViewById(R.id.hide_view_role);
        roletype = findViewById(R.id.role);
        hide_view = findViewById(R.id.hide_view);
        packages = findViewById(R.id.packages);

        // Index 0 is always the "BLANK" placeholder, so the spinner opens on a prompt rather than
        // a real role, and choosing it makes validateUserType fail.
        List<RoleTypeBean> data = new ArrayList<RoleTypeBean>();
        RoleTypeBean datafav = new RoleTypeBean("BLANK", getResources().getString(R.string.USER_TYPE));
        data.add(datafav);

        // Each role is offered only when its session flag is the exact string "true"; the list
        // keeps a fixed order Franchise, SDealer, MDealer, Dealer, Vendor. For example, with only
        // the Dealer and Vendor flags set, the spinner shows placeholder, Dealer, Vendor at
        // positions 0 to 2.
        if (session.getPrefAllowCreateFranchise().equals("true")) {
            RoleTypeBean datafavs = new RoleTypeBean("Franchise", getResources().getString(R.string.USER_TYPE_ZH));
            data.add(datafavs);
        }
        if (session.getPrefAllowCreateSDealer().equals("true")) {
            RoleTypeBean datafavs = new RoleTypeBean("SDealer", getResources().getString(R.string.USER_TYPE_SD));
            data.add(datafavs);
        }
        if (session.getPrefAllowCreateMDealer().equals("true")) {
            RoleTypeBean datafavs = new RoleTypeBean("MDealer", getResources().getString(R.string.USER_TYPE_MD));
            data.add(datafavs);
        }
        if (session.getPrefAllowCreateDealer().equals("true")) {
            RoleTypeBean datafavs = new RoleTypeBean("Dealer", getResources().getString(R.string.USER_TYPE_D));
            data.add(datafavs);
        }
        if (session.getPrefAllowCreateVendor().equals("true")) {
            RoleTypeBean datafavs = new RoleTypeBean("Vendor", getResources().getString(R.string.USER_TYPE_R));
            data.add(datafavs);
        }


        // Published through the static Constant.ROLE, which both loadUserType and the role
        // spinner's listener read, so spinner positions map one to one onto this list.
        Constant.ROLE = data;
        // Member sessions get no role picker; role keeps its "Vendor" default and id stays ""
        // unless the package spinner sets it.
        if (session.getUSER_ROLE().equals("Member")) {
            hide_view_role.setVisibility(View.GONE);
        } else if (session.getUSER_ROLE().equals("Vendor")) {
            hide_view_role.setVisibility(View.GONE);
            id = session.getPrefDownlineMemberpackage();
            role = "Member";
        } else if (session.getUSER_ROLE().equals("Dealer")) {
        } else if (session.getUSER_ROLE().equals("MDealer")) {
        } else if (session.getUSER_ROLE().equals("SDealer")) {
        } else if (session.getUSER_ROLE().equals("Franchise")) {
        }


        // The adapter is set before the listener is attached.
        loadUserType();
        // Translates the selected role into a package id: a stored downline package for that role
        // is used directly, otherwise the package picker is shown and the list is fetched.
        roletype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long rowId) {
                try {
                    // The position is used directly as an index into Constant.ROLE because
                    // loadUserType built the adapter from that list in the same order.
                    role = Constant.ROLE.get(position).getRole();

                    // The placeholder keeps no role code; it is turned into "" in the else branch
                    // so validateUserType catches it.
                    if (!role.equals("BLANK")) {
                        if (role.equals("SDealer")) {
                            // The stored preference counts as missing when it is empty or holds
                            // the text "null"; the same test is repeated for each role below, each
                            // with its own preference.
                            if (session.getPrefDownlineSuperdistpackage().equals("null")
                                    || session.getPrefDownlineSuperdistpackage().length() == 0) {
                                // No preset package for this role, so the picker is made visible
                                // and addPackages requests the list; the spinner is filled later
                                // when onStatus receives "PK".
                                hide_view.setVisibility(View.VISIBLE);
                                addPackages();
                            } else {
                                hide_view.setVisibility(View.GONE);
                                // A preset package exists, so the picker stays hidden and id is
                                // taken from the preference without any network call.
                                id = session.getPrefDownlineSuperdistpackage();
                            }
                        } else if (role.equals("MDealer")) {
                            if (session.getPrefDownlineMasterdistpackage().equals("null")
                                    || session.getPrefDownlineMasterdistpackage().length() == 0) {
                                hide_view.setVisibility(View.VISIBLE);
                                addPackages();
                            } else {
                                hide_view.setVisibility(View.GONE);
                                id = session.getPrefDownlineMasterdistpackage();
                            }
                        } else if (role.equals("Dealer")) {
                            if (session.getPrefDownlineDistributorpackage().equals("null")
                                    || session.getPrefDownlineDistributorpackage().length() == 0) {
                                hide_view.setVisibility(View.VISIBLE);
                                addPackages();
                            } else {
                                hide_view.setVisibility(View.GONE);
                                id = session.getPrefDownlineDistributorpackage();
                            }
                        } else if (role.equals("Vendor")) {
                            if (session.getPrefDownlineRetailerpackage().equals("null")
                                    || session.getPrefDownlineRetailerpackage().length() == 0) {
                                hide_view.setVisibility(View.VISIBLE);
                                addPackages();
                            } else {
                                hide_view.setVisibility(View.GONE);
                                id = session.getPrefDownlineRetailerpackage();
                            }
                        } else if (role.equals("Member")) {
                            if (session.getPrefDownlineMemberpackage().equals("null")
                                    || session.getPrefDownlineMemberpackage().length() == 0) {
                                hide_view.setVisibility(View.VISIBLE);
                                addPackages();
                            } else {
                                hide_view.setVisibility(View.GONE);
                                id = session.getPrefDownlineMemberpackage();
                            }
                        } else {
                            // Any role code without its own branch, such as Franchise, always uses
                            // the package picker and the server list.
                            hide_view.setVisibility(View.VISIBLE);
                            addPackages();
                        }
                    } else {
                        role = "";
                    }


                } catch (Exception e) {
                    // Clearing role on any failure, for example an out-of-range position, makes
                    // the next submit stop at validateUserType.
                    role = "";
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().log(TAG);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        // Maps the package spinner's selection to id; position 0 is the "select package"
        // placeholder added by loadPackage.
        packages.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long rowId) {
                try {
                    if (position != 0) {
                        // Shifted by one because of the placeholder; for example position 3 reads
                        // Constant.PACKAGE.get(2).
                        id = Constant.PACKAGE.get(position - 1).getId();
                    } else {
                        // Choosing the placeholder clears id, so validatePackage rejects the form
                        // until a real package is picked.
                        id = "";
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().log(TAG);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // Only the add button is routed to onClick; the toolbar back icon has its own listener
        // above.
        findViewById(R.id.btn_add).setOnClickListener(this);
    }


    /**
     * Shows a warning dialog and returns false when role is empty or exactly "BLANK". Any exception
     * also counts as a failure.
     */
    public final boolean validateUserType() {
        // Called first in the submit chain; role is "" whenever the spinner sits on the
        // placeholder or its listener failed.
        try {
            if (role.length() == 0 || role.equals("BLANK")) {
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(getString(R.string.select_user_type))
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
                // The dialog is only informational: both buttons do nothing, and the false result
                // is what stops the submit.
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }

    }


    /**
     * Checks id the same way as the stored preferences are checked in the role listener: "" or the
     * text "null" counts as missing and shows a warning dialog instead of a field error.
     */
    public final boolean validatePackage() {
        try {
            if (id.length() == 0 || id.equals("null")) {
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(getString(R.string.select_package))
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
                return false;
            } else {
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }

    }

    /**
     * Sets the username error label and focuses the field on failure; used both on submit and live
     * from MyTextWatcher.
     */
    public final boolean validateUserName() {

        try {
            // Trimmed text is measured, so a field of only spaces counts as empty and gets the
            // "required" message.
            if (inputUserName.getText().toString().trim().length() < 1) {
                errorinputUserName.setText(getString(R.string.err_msg_userid));
                errorinputUserName.setVisibility(View.VISIBLE);
                requestFocus(inputUserName);
                return false;
            } else if (inputUserName.getText().toString().trim().length() <= 9) {
                errorinputUserName.setText(getString(R.string.err_v_msg_userid));
                errorinputUserName.setVisibility(View.VISIBLE);
                requestFocus(inputUserName);
                return false;
            } else {
                errorinputUserName.setVisibility(View.GONE);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }

    }

    /**
     * Uses the same two-step length rule as the username: empty gets one message, 1 to 9
     * characters another, and 10 or more passes; the characters themselves are not checked.
     */
    public final boolean validateMobileNumber() {
        try {
            if (inputMobile.getText().toString().trim().length() < 1) {
                errorinputMobile.setText(getString(R.string.err_msg_number));
                errorinputMobile.setVisibility(View.VISIBLE);
                requestFocus(inputMobile);
                return false;
            } else if (inputMobile.getText().toString().trim().length() <= 9) {
                errorinputMobile.setText(getString(R.string.err_v_msg_number));
                errorinputMobile.setVisibility(View.VISIBLE);
                requestFocus(inputMobile);
                return false;
            } else {
                errorinputMobile.setVisibility(View.GONE);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    /**
     * Both an empty field and a malformed address show the same message.
     */
    public final boolean validateEmail() {

        try {
            String email = inputEmail.getText().toString().trim();

            // The isEmpty test already covers blank input, so isValidEmail only decides
            // well-formedness for the remaining text.
            if (email.isEmpty() || !isValidEmail(email)) {
                errorinputEmail.setText(getString(R.string.err_v_msg_email));
                errorinputEmail.setVisibility(View.VISIBLE);
                requestFocus(inputEmail);
                return false;
            } else {
                errorinputEmail.setVisibility(View.GONE);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    /**
     * TextUtils.isEmpty returns true for null as well as "", so the pattern matcher only ever sees
     * a non-empty string; the check uses the platform's Patterns.EMAIL_ADDRESS expression.
     */
    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Only requires at least one non-space character; there is no length or character rule.
     */
    public final boolean validateFirstName() {
        try {
            if (inputFirst.getText().toString().trim().length() < 1) {
                errorinputFirst.setText(getString(R.string.err_msg_name));
                errorinputFirst.setVisibility(View.VISIBLE);
                requestFocus(inputFirst);
                return false;
            } else {
                errorinputFirst.setVisibility(View.GONE);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    /**
     * Same rule as the first name: any non-blank text passes.
     */
    public final boolean validateAddress() {
        try {
            if (inputAddress.getText().toString().trim().length() < 1) {
                errorinputAddress.setText(getString(R.string.err_msg_address));
                errorinputAddress.setVisibility(View.VISIBLE);
                requestFocus(inputAddress);
                return false;
            } else {
                errorinputAddress.setVisibility(View.GONE);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    /**
     * Moving focus to an invalid field also changes the soft input mode, reversing the
     * always-hidden mode set in onCreate.
     */
    public final void requestFocus(View view) {
        // requestFocus returns false when the view cannot take focus, and then the keyboard mode
        // is left as it was.
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        try {
            // Only btn_add is handled; any other view id falls through the switch without effect.
            switch (v.getId()) {
                case R.id.btn_add: {
                    try {
                        // The && chain stops at the first failing check, so only one dialog or
                        // field error shows per tap, in this order: role, package, username, first
                        // name, mobile, address, email. For example, with no role chosen, no
                        // package or field checks run at all.
                        if (role != null && validateUserType() && id != null && validatePackage() && validateUserName() && validateFirstName() && validateMobileNumber() && validateAddress() && validateEmail()) {
                            // Text is trimmed again here, so what is sent matches what the
                            // validators measured.
                            addUser(role, id, inputUserName.getText().toString().trim(), inputFirst.getText().toString().trim(), inputMobile.getText().toString().trim(), inputAddress.getText().toString().trim(), inputEmail.getText().toString().trim());

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Fetches the package list for the picker; the call is asynchronous and the spinner is filled
     * only when onStatus later gets "PK".
     */
    public final void addPackages() {
        try {
            // Without a connection no request is sent and the progress dialog is never shown, so
            // no hideDialog call is needed on that path.
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {
                pDialog.setMessage(getResources().getString(R.string.please_wait));
                showDialog();
                Map<String, String> params = new HashMap<String, String>();
                // Sends only the API token and response format; the URL is the session domain,
                // then the V5 segment, then the packages path.
                params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
                PackagesRequest.getInstance(CONTEXT).serverRequest(requestListener,
                        session.getDomain() +
                                session.getV5() +
                                session.PACKAGES_LIST_URL()
                        , params);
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
     * Receives already validated and trimmed values from onClick and sends them in one request;
     * the outcome comes back later through onStatus, which also closes the progress dialog opened
     * here.
     */
    public final void addUser(String role, String id, String userName, String first, String mobile, String address, String email) {
        try {
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {
                pDialog.setMessage(getResources().getString(R.string.please_wait));
                showDialog();
                // Parameter names come from the session, so this map's keys follow whatever names
                // SessionManager returns.
                Map<String, String> params = new HashMap<String, String>();
                params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                params.put(session.PARAM_ROLE(), role);
                params.put(session.PARAM_PACKAGEID(), id);
                params.put(session.PARAM_USERNAME(), userName);
                params.put(session.PARAM_EMAILID(), email);
                params.put(session.PARAM_ADDRESSADD(), address);
                params.put(session.PARAM_MOBILE(), mobile);
                params.put(session.PARAM_NAME(), first);
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
                // Same URL scheme as addPackages, with the create path appended after the domain
                // and V5 segment.
                CreateUserRequest.getInstance(CONTEXT).serverRequest(requestListener,
                        session.getDomain() +
                                session.getV5() +
                                session.CREATE_URL()
                        , params);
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
     * Single callback for both requests. The status string decides the action: "PK" refills
     * packages, "SUCCESS" resets the form, and every other status, including "FAILED" and "ERROR",
     * only shows its message in a dialog.
     */
    @Override
    public void onStatus(String status, String message) {
        try {
            // Done before the status branch, so the progress dialog closes for every status,
            // including unknown ones.
            hideDialog();

            // No dialog is shown for this status; loadPackage rebuilds the picker from
            // Constant.PACKAGE and does nothing if that list is null or empty.
            if (status.equals("PK")) {
                loadPackage();
            } else if (status.equals("SUCCESS")) {
                // The server's message is shown as is; the buttons close the dialog without
                // further action.
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.SUCCESS))
                        .setTitle(getString(R.string.success))
                        .setMessage(message)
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
                // Rebuilding both adapters puts each spinner back on its first entry, the
                // placeholder, ready for the next user.
                loadPackage();
                loadUserType();
                // Clearing the fields fires each MyTextWatcher with empty text, which hides the
                // error labels instead of running the validators.
                inputUserName.setText("");
                inputFirst.setText("");
                inputMobile.setText("");
                inputAddress.setText("");
                inputEmail.setText("");
                // The package picker is hidden again, and it reappears only if a role without a
                // stored package is chosen.
                hide_view.setVisibility(View.GONE);

            } else if (status.equals("FAILED")) {
                // Failure uses the FAILED colour and the failed icon; the next two branches use
                // the warning styling.
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.FAILED))
                        .setTitle(getString(R.string.oops))
                        .setMessage(message)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.FAILED))
                        .setAnimation(Animation.POP).isCancellable(false)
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
            } else if (status.equals("ERROR")) {
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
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
            } else {
                // Any status not matched above still shows the server message, with the same
                // styling as "ERROR".
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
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
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Keeps a second request from calling show on an already visible dialog.
     */
    private void showDialog() {

        if (!pDialog.isShowing())
            pDialog.show();
    }

    /**
     * Safe to call when nothing is showing, which onStatus relies on for every status.
     */
    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }


    /**
     * Only the default view state is saved; role and id are not stored here.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    /**
     * Leaves restoration to the framework.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }


    /**
     * Inner class, so it reaches the activity's fields and validators; one instance is created per
     * input field in onCreate.
     */
    public class MyTextWatcher implements TextWatcher {
        public View view;

        public MyTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            try {
                // The stored view's id selects which field to check. Ids other than the five
                // inputs match no case and do nothing.
                switch (view.getId()) {
                    case R.id.input_username:
                        // Live checks run only on non-blank text, so clearing a field hides its
                        // error instead of showing "required"; submit still catches empty fields
                        // through onClick's chain.
                        if (!inputUserName.getText().toString().trim().isEmpty()) {
                            validateUserName();
                        } else {
                            errorinputUserName.setVisibility(View.GONE);
                        }
                        break;

                    case R.id.input_first:
                        if (!inputFirst.getText().toString().trim().isEmpty()) {
                            validateFirstName();
                        } else {
                            errorinputFirst.setVisibility(View.GONE);
                        }
                        break;
                    case R.id.input_number:
                        if (!inputMobile.getText().toString().trim().isEmpty()) {
                            validateMobileNumber();
                        } else {
                            errorinputMobile.setVisibility(View.GONE);
                        }
                        break;
                    case R.id.input_address:
                        if (!inputAddress.getText().toString().trim().isEmpty()) {
                            validateAddress();
                        } else {
                            errorinputAddress.setVisibility(View.GONE);
                        }
                        break;
                    case R.id.input_email:
                        if (!inputEmail.getText().toString().trim().isEmpty()) {
                            validateEmail();
                        } else {
                            errorinputEmail.setVisibility(View.GONE);
                        }
                        break;


                }
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }


    /**
     * Builds the role spinner from Constant.ROLE; it is called from onCreate and again after a
     * successful create to reset the selection.
     */
    public final void loadUserType() {
        try {
            // If the role list is null or empty, the spinner keeps whatever adapter it had before.
            if (CONTEXT != null && Constant.ROLE != null && Constant.ROLE.size() > 0) {
                rolelist = new ArrayList<>();
                // Insert positions follow the list indexes, which keeps spinner position i equal
                // to Constant.ROLE index i, as the role listener expects.
                for (int i = 0; i < Constant.ROLE.size(); i++) {
                    rolelist.add(i, Constant.ROLE.get(i).getRolename());
                }

                // The same single-choice row layout is used for both the closed spinner and its
                // drop-down.
                ArrayAdapter<String> starAdapter = new ArrayAdapter<String>(CONTEXT, android.R.layout.simple_list_item_single_choice, rolelist);

                starAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                roletype.setAdapter(starAdapter);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the package spinner from Constant.PACKAGE with a placeholder in front, so a list of
     * three packages gives four entries, positions 0 to 3.
     */
    public final void loadPackage() {
        try {
            if (CONTEXT != null && Constant.PACKAGE != null && Constant.PACKAGE.size() > 0) {
                packagelist = new ArrayList<>();
                // The placeholder reuses the select_package text that validatePackage shows in its
                // warning.
                String Data = getResources().getString(R.string.select_package);
                packagelist.add(0, Data);

                // j runs one ahead of k, so package k lands at spinner position k + 1, matching
                // the position - 1 lookup in the package listener.
                int j = 1;
                for (int k = 0; k < Constant.PACKAGE.size(); k++) {
                    packagelist.add(j, Constant.PACKAGE.get(k).getName());
                    j++;
                }

                // Setting a new adapter replaces the old entries, so after a create the picker
                // shows the reloaded list starting at the placeholder.
                ArrayAdapter<String> starAdapter1 = new ArrayAdapter<String>(CONTEXT, android.R.layout.simple_list_item_single_choice, packagelist);

                starAdapter1.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                packages.setAdapter(starAdapter1);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    static {
        // Runs once when the class loads, before any instance exists, and lets AppCompat load
        // vector drawables from resources, such as the warning and success icons used in the
        // dialogs.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
}
