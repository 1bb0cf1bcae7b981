/*
 * Lists the enabled operators of one type from the shared Constant.OP list in a grid and passes
 * the user's pick on. onCreate reads the title, type and origin from the intent extras, builds
 * OPERATOR with getOperatorBeen and binds it to the grid in setAdapter. A tap copies the chosen
 * entry's code, icon and name into CODE, ICON and ICONNAME, then either hands them to
 * AppConfig.SELECTLISTENER when FROM is "LIS" or opens the prepaid or DTH screen. For the prepaid
 * type, a ten-character number in the search box calls getAutoLoadOperators, and the reply arrives
 * in onStatus. onStatus then uses getOperatorServer to match the returned operator id, fill the
 * same three fields and open the prepaid screen with the detected circle.
 */
package com.beldero.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.beldero.R;
import com.beldero.adapter.OperatorAdapter;
import com.beldero.appsession.SessionManager;
import com.beldero.config.AppConfig;
import com.beldero.config.CommonsObjects;
import com.beldero.fancydialog.Animation;
import com.beldero.fancydialog.FancyAlertDialogListener;
import com.beldero.fancydialog.FancyAlertDialogs;
import com.beldero.fancydialog.Icon;
import com.beldero.listener.RequestListener;
import com.beldero.model.ClickOperatorBean;
import com.beldero.requestmanager.AutoLoadOperatorRequest;
import com.beldero.utils.Constant;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class OperatorsPDActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {
    // Log
    public static final String TAG = "OperatorsPDActivity";
    // Context, System
    public Context CONTEXT;
    /**
     * Supplies the API token, the parameter names and the URL pieces used by the auto-load
     * request.
     */
    public SessionManager session;
    /**
     * The constructor sets the defaults; onCreate replaces title, Type and FROM from the intent
     * extras, and CODE, ICON and ICONNAME hold the last selection from either a grid tap or the
     * auto-load lookup.
     */
    public String title, Type, OP, CODE, ICON, ICONNAME, FROM, ENABLE;
    /**
     * Filtered copy of Constant.OP whose positions match the grid positions, which the getProvider
     * helpers rely on when indexing by the tapped position.
     */
    public List<ClickOperatorBean> OPERATOR;
    /**
     * Made non-cancelable in onCreate, so it stays up until onStatus hides it.
     */
    public ProgressDialog pDialog;
    public TextView text;
    public GridView gridview;
    public RecyclerView recyclerView;
    public OperatorAdapter adapter;
    public EditText inputnumber;
    /**
     * Set to this activity in onCreate and passed to the request, so the server reply is delivered
     * to onStatus.
     */
    public RequestListener requestListener;

    static {
        // Lets AppCompat load vector drawables from resources; it runs once when the class loads,
        // before any instance is created.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * ENABLE is the string each operator's isenabled value must equal, so only entries flagged
     * "true" reach the grid.
     */
    public OperatorsPDActivity() {
        title = "Operator";
        Type = "Recharge";
        OP = "Prepaid";
        CODE = "";
        ICON = "";
        ICONNAME = "";
        FROM = "";
        ENABLE = "true";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard closed on entry so the grid is visible first; the keyboard opens only
        // when the user taps the input.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_operatorspd);
        // CONTEXT is this activity itself, which is why the later casts of CONTEXT to Activity
        // succeed.
        CONTEXT = OperatorsPDActivity.this;
        requestListener = this;
        session = new SessionManager(getApplicationContext());

        pDialog = new ProgressDialog(CONTEXT);
        pDialog.setCancelable(false);


        // The top-bar back button goes through onBackPressed, so it behaves like the system back
        // key.
        findViewById(R.id.menu_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });

        text = findViewById(R.id.text);
        gridview = findViewById(R.id.gridview);

        try {
            // A missing key gives null, and a null Type makes Type.equals below throw; the catch
            // then skips the search box, toll-free and text-watcher setup, and the grid stays
            // empty because no provider type equals null.
            Bundle i = getIntent().getExtras();
            if (i != null) {
                title = (String) i.get(AppConfig.TITLE);
                Type = (String) i.get(AppConfig.SELECTTYPE);
                FROM = (String) i.get(AppConfig.FROM);
            }
            text.setText(title);

                // The list must exist before setAdapter, because the adapter is built on the
                // OPERATOR reference.
                getOperatorBeen(Type);
                setAdapter();

            // Only the prepaid type shows the number search box, only DTH shows the toll-free
            // button, and any other type hides both.
            if (Type.equals(AppConfig.Prepaid)) {
                findViewById(R.id.searchbox).setVisibility(View.VISIBLE);
                findViewById(R.id.tollfree).setVisibility(View.GONE);
            } else if (Type.equals(AppConfig.DTH)) {
                findViewById(R.id.searchbox).setVisibility(View.GONE);
                findViewById(R.id.tollfree).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.searchbox).setVisibility(View.GONE);
                findViewById(R.id.tollfree).setVisibility(View.GONE);
            }
            findViewById(R.id.tollfree).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(CONTEXT, DthTollfreeActivity.class));
                    ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);

                }
            });

            inputnumber = findViewById(R.id.type);
            inputnumber.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable s) {
                    // Each change that leaves exactly ten characters sends a new lookup, for
                    // example typing the tenth digit or deleting back down to ten, and closes the
                    // keyboard.
                    String mob = inputnumber.getText().toString().toLowerCase(Locale.getDefault());
                    if (mob.length() == 10) {
                        getAutoLoadOperators(mob);
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(inputnumber.getWindowToken(), 0);
                    }
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Required by View.OnClickListener; it does nothing.
     */
    @Override
    public void onClick(View v) {

    }


    private void setAdapter() {
        try {
            // OP still holds the constructor value "Prepaid" here, because nothing earlier in
            // onCreate reassigns it.
            adapter = new OperatorAdapter(CONTEXT, OPERATOR, OP);
            adapter.notifyDataSetChanged();
            gridview.setAdapter(adapter);
            gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, final int i, long id) {
                    // The grid position indexes OPERATOR directly, since the adapter was built
                    // from that same list.
                    CODE = getProviderCode(i);
                    ICON = getProviderCodeIcon(i);
                    ICONNAME = getProviderCodeName(i);
                    if (Type.equals(AppConfig.Prepaid)) {
                        // With origin "LIS" the pick goes back through the static listener and
                        // this screen closes even when no listener is set; otherwise
                        // PrepaidActivity opens with the typed number and the placeholder circle
                        // "Select Circle", and this screen finishes.
                        if ("LIS".equals(FROM)) {
                            if (AppConfig.SELECTLISTENER != null) {
                                AppConfig.SELECTLISTENER.onSelect(CODE, ICON, ICONNAME);
                            }
                            ((Activity) CONTEXT).finish();
                        } else {
                            Intent intent = new Intent(CONTEXT, PrepaidActivity.class);
                            intent.putExtra(AppConfig.INPUT_NUMBER, inputnumber.getText().toString().trim());
                            intent.putExtra(AppConfig.OPCODE, CODE);
                            intent.putExtra(AppConfig.OPICON, ICON);
                            intent.putExtra(AppConfig.OPNAME, ICONNAME);
                            intent.putExtra(AppConfig.MPLAN_CIRCLE, "Select Circle");
                            CONTEXT.startActivity(intent);
                            ((Activity) CONTEXT).finish();
                        }
                    } else if (Type.equals(AppConfig.DTH)) {
                        // For DTH with origin "LIS", the screen closes only when a listener is
                        // set. Otherwise DthActivity opens and this screen stays on the back
                        // stack, because finish is not called.
                        if ("LIS".equals(FROM)) {
                            if (AppConfig.SELECTLISTENER != null) {
                                AppConfig.SELECTLISTENER.onSelect(CODE, ICON, ICONNAME);
                                finish();
                            }
                        } else {
                            Intent intent = new Intent(CONTEXT, DthActivity.class);
                            intent.putExtra(AppConfig.SELECTTYPE, Type);
                            intent.putExtra(AppConfig.OPCODE, CODE);
                            intent.putExtra(AppConfig.OPICON, ICON);
                            intent.putExtra(AppConfig.OPNAME, ICONNAME);
                            intent.putExtra(AppConfig.TITLE, CONTEXT.getResources().getString(R.string.TITLE_DTH_HOME));
                            CONTEXT.startActivity(intent);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Keeps the entries whose provider type equals op and whose isenabled equals ENABLE, copying
     * six fields into new beans; for example (A, Prepaid, true), (B, DTH, true) and (C, Prepaid,
     * false) with op "Prepaid" give a list of only A. If an exception stops the loop, the entries
     * added so far are kept and returned.
     */
    private List<ClickOperatorBean> getOperatorBeen(String op) {
        OPERATOR = new ArrayList<>();
        try {
            if (Constant.OP != null && Constant.OP.size() > 0) {
                for (int i = 0; i < Constant.OP.size(); i++) {
                    ClickOperatorBean clickOperatorBean;
                    if (Constant.OP.get(i).getProvidertype().equals(op) && Constant.OP.get(i).getIsenabled().equals(ENABLE)) {
                        clickOperatorBean = new ClickOperatorBean();
                        clickOperatorBean.setProvidercode(Constant.OP.get(i).getProvidercode());
                        clickOperatorBean.setProvidername(Constant.OP.get(i).getProvidername());
                        clickOperatorBean.setProvidericon(Constant.OP.get(i).getProvidericon());
                        clickOperatorBean.setProvidersmscode(Constant.OP.get(i).getProvidersmscode());
                        clickOperatorBean.setIsenabled(Constant.OP.get(i).getIsenabled());
                        clickOperatorBean.setProvidertype(Constant.OP.get(i).getProvidertype());
                        OPERATOR.add(clickOperatorBean);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return OPERATOR;
    }

    /**
     * Returns "" when the list is empty; a position out of range throws, is logged, and also
     * yields "".
     */
    private String getProviderCode(int pos) {
        String s = "";
        try {
            if (OPERATOR != null && OPERATOR.size() > 0) {
                s = OPERATOR.get(pos).getProvidercode();
            } else {
                s = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return s;
    }

    /**
     * Same pattern as getProviderCode, returning the icon or "".
     */
    private String getProviderCodeIcon(int pos) {
        String s = "";
        try {
            if (OPERATOR != null && OPERATOR.size() > 0) {
                s = OPERATOR.get(pos).getProvidericon();
            } else {
                s = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);

        }
        return s;
    }

    /**
     * Same pattern as getProviderCode, returning the name or "".
     */
    private String getProviderCodeName(int pos) {
        String s = "";
        try {
            if (OPERATOR != null && OPERATOR.size() > 0) {
                s = OPERATOR.get(pos).getProvidername();
            } else {
                s = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);

        }
        return s;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Offline, this shows a non-cancellable warning whose buttons have empty handlers, and returns
     * before the progress dialog or any request. Online, it sends the token, the number and the
     * format parameter to domain plus V5 plus the auto-load path, and the reply comes back through
     * onStatus.
     */
    public final void getAutoLoadOperators(String number) {
        try {
            if (!CommonsObjects.networkCheck.checkNow(CONTEXT)) {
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

                return;
            }
            // Shown before the request is sent; only onStatus hides it again.
            pDialog.setMessage(AppConfig.PLEASEWAIT);
            showDialog();
            Map<String, String> stringMap = new HashMap<>();
            // Parameter names come from the session, so only their values are built here; the
            // number goes under AppConfig.MN.
            stringMap.put(session.PARAM_API(), session.getUSER_API_TOKEN());
            stringMap.put(AppConfig.MN, number);
            stringMap.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());

            AutoLoadOperatorRequest.getInstance(getApplicationContext()).serverRequest
                    (
                            requestListener,
                            session.getDomain() + session.getV5() + session.AUTO_LOAD_OPERATORS_URL(),
                            stringMap
                    );

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * The dialog is hidden for any reply type, but only "OPCODE" is processed. The bodies "null",
     * "" and "[]" are ignored. A JSON error is only printed by the inner catch and not sent to
     * Crashlytics. If the operator id is blank, "null" or unknown, the screen stays open so the
     * user can pick from the grid by hand.
     */
    @Override
    public void onStatus(String type, String res) {

        try {
            hideDialog();
            if (type.equals("OPCODE")) {
                try {
                    if (!res.equals("null") && !res.equals("") && !res.equals("[]")) {
                        JSONObject object = new JSONObject(res);
                        // Values are unused, but a missing key aborts the lookup
                        object.getString("code");
                        object.getString("provider");
                        object.getString("state");
                        String opid = object.getString("opid");
                        String circleName = object.getString("cname");

                        // getOperatorServer runs last and only when opid passed the first two
                        // checks; on a match it overwrites CODE, ICON and ICONNAME, which the
                        // intent below reads.
                        if (!opid.isEmpty() && !opid.equalsIgnoreCase("null") && getOperatorServer(opid)) {
                            Intent intent = new Intent(CONTEXT, PrepaidActivity.class);
                            intent.putExtra(AppConfig.INPUT_NUMBER, inputnumber.getText().toString().trim());
                            intent.putExtra(AppConfig.OPCODE, CODE);
                            intent.putExtra(AppConfig.OPICON, ICON);
                            intent.putExtra(AppConfig.OPNAME, ICONNAME);
                            // The detected circle name replaces the "Select Circle" placeholder
                            // used by a manual grid pick.
                            intent.putExtra(AppConfig.MPLAN_CIRCLE, "" + circleName);
                            CONTEXT.startActivity(intent);
                            ((Activity) CONTEXT).finish();

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }

    }

    /**
     * A linear scan that returns true at the first entry whose code equals oprCode, whose type is
     * prepaid and whose flag is "true". For example, opid "X" matches an enabled prepaid entry
     * coded "X" but not a DTH entry coded "X". It returns false when the list is empty, nothing
     * matches, or an exception occurs. CODE, ICON and ICONNAME change only on a match.
     */
    public final boolean getOperatorServer(String oprCode) {
        try {
            if (Constant.OP != null && !Constant.OP.isEmpty()) {
                for (int i = 0; i < Constant.OP.size(); i++) {
                    ClickOperatorBean clickOperatorBean;
                    if (Constant.OP.get(i).getProvidercode().equals(oprCode)
                            && Constant.OP.get(i).getProvidertype().equals(AppConfig.Prepaid)
                            && Constant.OP.get(i).getIsenabled().equals("true")) {

                        clickOperatorBean = new ClickOperatorBean();
                        clickOperatorBean.setProvidercode(Constant.OP.get(i).getProvidercode());
                        clickOperatorBean.setProvidername(Constant.OP.get(i).getProvidername());
                        clickOperatorBean.setProvidericon(Constant.OP.get(i).getProvidericon());
                        clickOperatorBean.setProvidersmscode(Constant.OP.get(i).getProvidersmscode());
                        clickOperatorBean.setIsenabled(Constant.OP.get(i).getIsenabled());
                        clickOperatorBean.setProvidertype(Constant.OP.get(i).getProvidertype());

                        CODE = Constant.OP.get(i).getProvidercode();
                        ICON = Constant.OP.get(i).getProvidericon();
                        ICONNAME = Constant.OP.get(i).getProvidername();

                        return true;
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return false;
    }

    /**
     * The isShowing check makes repeated calls harmless: the dialog is shown only when hidden.
     */
    private void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    /**
     * Dismisses only when showing, so a reply after the dialog has already closed does nothing
     * here.
     */
    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }
}
