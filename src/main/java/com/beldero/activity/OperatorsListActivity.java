/*
 * Shows a searchable grid of service providers for one payment category and, when one is tapped,
 * opens the screen that collects that payment's details. onCreate reads the category and header
 * title from the launching intent. getOperatorBeen then copies the matching enabled entries from
 * the shared Constant.OP list into OPERATOR, and setAdapter hands that list to the grid and wires
 * the tap and search handlers. A tap reads the tapped entry's code, icon and name through the
 * three getProvider methods, and the category then picks the target screen and the title sent
 * along in the intent. getOperatorBeen must run before setAdapter, because the adapter is built
 * from whatever the OPERATOR field holds at that moment.
 */
package com.beldero.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.beldero.R;
import com.beldero.adapter.OperatorListAdapter;
import com.beldero.appsession.SessionManager;
import com.beldero.config.AppConfig;
import com.beldero.listener.RequestListener;
import com.beldero.model.ClickOperatorBean;
import com.beldero.utils.Constant;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The activity lists itself as a click listener and a RequestListener, but its own callbacks for
 * both are empty. The back button and the grid use anonymous listeners instead.
 */
public class OperatorsListActivity extends AppCompatActivity implements View.OnClickListener,RequestListener {

    /**
     * Written to Crashlytics as a log line before each recorded exception, so reports from this
     * screen can be told apart.
     */
    public static final String TAG = "OperatorsListActivity";
    public TextView name;
    public GridView gridview;
    /**
     * Header text shown when the launching intent carries no extras at all. If extras exist but
     * lack the key, the field becomes null instead.
     */
    public String title="Operator";
    /**
     * Category used to filter Constant.OP and to choose the click branch. Like title, it keeps
     * this default only when the intent has no extras.
     */
    public String Type="Recharge";
    /**
     * Passed unchanged as the third argument of the OperatorListAdapter constructor. The shown
     * code never reassigns it.
     */
    public String OP="Prepaid";
    public OperatorListAdapter adapter;
    /**
     * CODE, ICON and ICONNAME hold the provider code, icon and name of the most recently tapped
     * grid item. They are overwritten on every tap before the intent is built.
     */
    public String CODE = "";
    public String ICON = "";
    public String ICONNAME = "";

    /**
     * Set to this activity in onCreate, which is why the click handler can cast it to Activity for
     * overridePendingTransition.
     */
    public Context CONTEXT;
    public EditText type;
    /**
     * Compared as a string with each entry's getIsenabled value. Only entries whose flag equals
     * exactly "true" appear in the grid.
     */
    public String ENABLE = "true";

    public SessionManager session;
    /**
     * Filtered provider list for the current category, rebuilt by every getOperatorBeen call. Grid
     * positions are looked up in this list when a tap occurs.
     */
    public List<ClickOperatorBean> OPERATOR;

    /**
     * Holds a reference to this activity as a RequestListener, whose onStatus callback does
     * nothing.
     */
    public RequestListener requestListener;

    static {
        // Runs once when the class is loaded, before any instance is created, so vector drawables
        // referenced from resources can be inflated through AppCompat on this screen.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @SuppressLint("MissingInflatedId")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden when the window gains focus, so the search field does not
        // pop it up as soon as the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_operators);
        // CONTEXT and requestListener must be set before setAdapter runs, because the adapter
        // constructor and the click handler both use CONTEXT.
        CONTEXT = OperatorsListActivity.this;
        requestListener = this;
        // Session Manager
        session = new SessionManager(getApplicationContext());

        type = findViewById(R.id.type);
        gridview = (GridView) findViewById(R.id.gridview);
        try {
            // A value that is not a String makes the casts below throw ClassCastException. The
            // outer catch records it, and the grid is then never filled.
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // Bundle.get returns null for an absent key, so a missing TITLE or SELECTTYPE
                // replaces the defaults with null. A null Type matches no provider type in
                // getOperatorBeen, which leaves the grid empty.
                title = (String) extras.get(AppConfig.TITLE);
                Type = (String) extras.get(AppConfig.SELECTTYPE);
            }

            TextView text=findViewById(R.id.text);
            // The header shows the incoming title, which the click handler also forwards for some
            // categories.
            text.setText(title);
            findViewById(R.id.menu_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the standard back behaviour, finishing this activity and returning to
                    // the screen that launched it.
                    onBackPressed();
                }
            });

            // The returned list is ignored here. setAdapter reads the OPERATOR field that this
            // call has just replaced, so these two calls must stay in this order.
            getOperatorBeen(Type);
            setAdapter();
        } catch (Exception e) {
            // Records any failure from the setup above, such as a bad extra type or a missing view
            // id, without crashing the screen.
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private void setAdapter() {
        try {
            // The adapter receives the same list object held in OPERATOR. Grid positions and the
            // getProvider lookups therefore index the list passed in here.
            adapter = new OperatorListAdapter(CONTEXT,OPERATOR,OP);
            adapter.notifyDataSetChanged();

            // Once attached, the grid asks the adapter for its items. The click listener is
            // installed right after, so taps on any drawn cell reach it.
            gridview.setAdapter(adapter);
            gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> arg0, View arg1, int position,long arg3) {
                    // All three lookups return an empty string instead of throwing if the position
                    // falls outside OPERATOR. The intent is still sent in that case, with empty
                    // operator extras.
                    CODE = getProviderCode(position);
                    ICON= getProviderCodeIcon(position);
                    ICONNAME = getProviderCodeName(position);
                    // Branches are tried in order and only the first one whose constant equals
                    // Type runs. If Type equals none of them, the tap only updates CODE, ICON and
                    // ICONNAME and opens nothing.
                    if (Type.equals(AppConfig.Data_Card)) {
                        Intent i = new Intent(CONTEXT, DyanmicActivity.class);
                        i.putExtra(AppConfig.SELECTTYPE, Type);
                        i.putExtra(AppConfig.OPCODE, CODE);
                        i.putExtra(AppConfig.OPICON, ICON);
                        i.putExtra(AppConfig.OPNAME, ICONNAME);
                        i.putExtra(AppConfig.TITLE,CONTEXT.getResources().getString( R.string.TITLE_DATACARD_HOME));
                        // Each branch calls overridePendingTransition straight after
                        // startActivity, so the slide animation applies to that transition.
                        CONTEXT.startActivity(i);
                        ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                    }
                    else if (Type.equals(AppConfig.Broadband)) {
                        // Same extras as the data card branch. Only the title string resource
                        // differs, which holds for most categories in this chain.
                        Intent i = new Intent(CONTEXT, DyanmicActivity.class);
                        i.putExtra(AppConfig.SELECTTYPE, Type);
                        i.putExtra(AppConfig.OPCODE, CODE);
                        i.putExtra(AppConfig.OPICON, ICON);
                        i.putExtra(AppConfig.OPNAME, ICONNAME);
                        i.putExtra(AppConfig.TITLE,CONTEXT.getResources().getString(R.string.TITLE_BROADBAND_HOME));
                        CONTEXT.startActivity(i);
                        ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                    }
                    else if (Type.equals(AppConfig.Postpaid)) {
                        Intent i = new Intent(CONTEXT, DyanmicActivity.class);
                        i.putExtra(AppConfig.SELECTTYPE, Type);
                        i.putExtra(AppConfig.OPCODE, CODE);
                        i.putExtra(AppConfig.OPICON, ICON);
                        i.putExtra(AppConfig.OPNAME, ICONNAME);
                        i.putExtra(AppConfig.TITLE,CONTEXT.getResources().getString(R.string.TITLE_POSTPAID_HOME));
                        CONTEXT.startActivity(i);
                        ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                    }
                    else if (Type.equals(AppConfig.Cable_TV)) {
                        Intent i = new Intent(CONTEXT, DyanmicActivity.class);
                        i.putExtra(AppConfig.SELECTTYPE, Type);
                        i.putExtra(AppConfig.OPCODE, CODE);
                        i.putExtra(AppConfig.OPICON, ICON);
                        i.putExtra(AppConfig.OPNAME, ICONNAME);
                        i.putExtra(AppConfig.TITLE,CONTEXT.getResources().getString(R.string.CableTV_HOME));
                        CONTEXT.startActivity(i);
                        ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                    }
                    else if (Type.equals(AppConfig.Landline)) {
                        Intent i = new Intent(CONTEXT, DyanmicActivity.class);
                        i.putExtra(AppConfig.SELECTTYPE, Type);
                        i.putExtra(AppConfig.OPCODE, CODE);
                        i.putExtra(AppConfig.OPICON, ICON);
                        i.putExtra(AppConfig.OPNAME, ICONNAME);
                        i.putExtra(AppConfig.TITLE, CONTEXT.getResources().getString(R.string.TITLE_LANDLINE_HOME));
                        CONTEXT.startActivity(i);
                        ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                    }
                    else if (Type.equals(AppConfig.Electricity)) {
                        // For example, suppose Constant.OP holds an Electricity entry with flag
                        // "true", a second Electricity entry with flag "false", and a Recharge
                        // entry. Type Electricity then yields a one-item grid. Tapping position 0
                        // opens DyanmicActivity with that entry's code, icon and name and the
                        // TITLE_ELECTRICITY_HOME string.
                        Intent i = new Intent(CONTEXT, DyanmicActivity.class);
                        i.putExtra(AppConfig.SELECTTYPE, Type);
                        i.putExtra(AppConfig.OPCODE, CODE);
                        i.putExtra(AppConfig.OPICON, ICON);
                        i.putExtra(AppConfig.OPNAME, ICONNAME);
                        i.putExtra(AppConfig.TITLE,CONTEXT.getResources().getString(R.string.TITLE_ELECTRICITY_HOME));
                        CONTEXT.startActivity(i);
                        ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                    }
                    else if (Type.equals(AppConfig.Gas)) {
                        Intent i = new Intent(CONTEXT, DyanmicActivity.class);
                        i.putExtra(AppConfig.SELECTTYPE, Type);
                        i.putExtra(AppConfig.OPCODE, CODE);
                        i.putExtra(AppConfig.OPICON, ICON);
                        i.putExtra(AppConfig.OPNAME, ICONNAME);
                        i.putExtra(AppConfig.TITLE,CONTEXT.getResources().getString(R.string.piped_gas));
                        CONTEXT.startActivity(i);
                        ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                    }
                    else if (Type.equals(AppConfig.LPG_Gas)) {
                        Intent i = new Intent(CONTEXT, DyanmicActivity.class);
                        i.putExtra(AppConfig.SELECTTYPE, Type);
                        i.putExtra(AppConfig.OPCODE, CODE);
                        i.putExtra(AppConfig.OPICON, ICON);
                        i.putExtra(AppConfig.OPNAME, ICONNAME);
                        i.putExtra(AppConfig.TITLE,CONTEXT.getResources().getString(R.string.lpg_gas));
                        CONTEXT.startActivity(i);
                        ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                    }
                    else if (Type.equals(AppConfig.Water)) {
                        Intent i = new Intent(CONTEXT, DyanmicActivity.class);
                        i.putExtra(AppConfig.SELECTTYPE, Type);
                        i.putExtra(AppConfig.OPCODE, CODE);
                        i.putExtra(AppConfig.OPICON, ICON);
                        i.putExtra(AppConfig.OPNAME, ICONNAME);
                        i.putExtra(AppConfig.TITLE,CONTEXT.getResources().getString(R.string.TITLE_WATER_HOME));
                        CONTEXT.startActivity(i);
                        ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                    }
                    else if (Type.equals(AppConfig.Insurance)) {
                        Intent i = new Intent(CONTEXT, DyanmicActivity.class);
                        i.putExtra(AppConfig.SELECTTYPE, Type);
                        i.putExtra(AppConfig.OPCODE, CODE);
                        i.putExtra(AppConfig.OPICON, ICON);
                        i.putExtra(AppConfig.OPNAME, ICONNAME);
                        i.putExtra(AppConfig.TITLE,CONTEXT.getResources().getString(R.string.TITLE_INSURANCE_HOME));
                        CONTEXT.startActivity(i);
                        ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                    }
                    else if (Type.equals(AppConfig.Life_Insurance)) {
                        Intent i = new Intent(CONTEXT, DyanmicActivity.class);
                        i.putExtra(AppConfig.SELECTTYPE, Type);
                        i.putExtra(AppConfig.OPCODE, CODE);
                        i.putExtra(AppConfig.OPICON, ICON);
                        i.putExtra(AppConfig.OPNAME, ICONNAME);
                        i.putExtra(AppConfig.TITLE,CONTEXT.getResources().getString(R.string.life_insurance));
                        CONTEXT.startActivity(i);
                        ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                    }
                    else if (Type.equals(AppConfig.Health_Insurance)) {
                        Intent i = new Intent(CONTEXT, DyanmicActivity.class);
                        i.putExtra(AppConfig.SELECTTYPE, Type);
                        i.putExtra(AppConfig.OPCODE, CODE);
                        i.putExtra(AppConfig.OPICON, ICON);
                        i.putExtra(AppConfig.OPNAME, ICONNAME);
                        i.putExtra(AppConfig.TITLE,CONTEXT.getResources().getString(R.string.health_insurance));
                        CONTEXT.startActivity(i);
                        ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                    }
                    else if (Type.equals(AppConfig.DTHCONNS)) {
                        // This is the one branch that opens DTHCActivity instead of
                        // DyanmicActivity. It also sends no TITLE extra, only the category and the
                        // three operator fields.
                        Intent i = new Intent(CONTEXT, DTHCActivity.class);
                        i.putExtra(AppConfig.SELECTTYPE, Type);
                        i.putExtra(AppConfig.OPCODE, CODE);
                        i.putExtra(AppConfig.OPICON, ICON);
                        i.putExtra(AppConfig.OPNAME, ICONNAME);
                        CONTEXT.startActivity(i);
                        ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                    }
                    else if (Type.equals(AppConfig.TRAFFIC_CHALLAN)) {
                        // This branch and the wallet recharge, FASTag, loan, credit card and both
                        // municipal branches send the title received in the launching intent, not
                        // a fixed resource string. If that title was null, they send null.
                        Intent i = new Intent(CONTEXT, DyanmicActivity.class);
                        i.putExtra(AppConfig.SELECTTYPE, Type);
                        i.putExtra(AppConfig.OPCODE, CODE);
                        i.putExtra(AppConfig.OPICON, ICON);
                        i.putExtra(AppConfig.OPNAME, ICONNAME);
                        // title is the field read in onCreate, so it is null when the intent had
                        // extras but no TITLE key.
                        i.putExtra(AppConfig.TITLE, title);
                        CONTEXT.startActivity(i);
                        ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                    }
                    else if (Type.equals(AppConfig.WALLET_RECHARGE)) {
                        Intent i = new Intent(CONTEXT, DyanmicActivity.class);
                        i.putExtra(AppConfig.SELECTTYPE, Type);
                        i.putExtra(AppConfig.OPCODE, CODE);
                        i.putExtra(AppConfig.OPICON, ICON);
                        i.putExtra(AppConfig.OPNAME, ICONNAME);
                        i.putExtra(AppConfig.TITLE, title);
                        CONTEXT.startActivity(i);
                        ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                    }
                    else if (Type.equals(AppConfig.FASTAG)) {
                        Intent i = new Intent(CONTEXT, DyanmicActivity.class);
                        i.putExtra(AppConfig.SELECTTYPE, Type);
                        i.putExtra(AppConfig.OPCODE, CODE);
                        i.putExtra(AppConfig.OPICON, ICON);
                        i.putExtra(AppConfig.OPNAME, ICONNAME);
                        i.putExtra(AppConfig.TITLE, title);
                        CONTEXT.startActivity(i);
                        ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                    }
                    else if (Type.equals(AppConfig.LOAN)) {
                        Intent i = new Intent(CONTEXT, DyanmicActivity.class);
                        i.putExtra(AppConfig.SELECTTYPE, Type);
                        i.putExtra(AppConfig.OPCODE, CODE);
                        i.putExtra(AppConfig.OPICON, ICON);
                        i.putExtra(AppConfig.OPNAME, ICONNAME);
                        i.putExtra(AppConfig.TITLE, title);
                        CONTEXT.startActivity(i);
                        ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                    }
                    else if (Type.equals(AppConfig.Credit_Card)) {
                        Intent i = new Intent(CONTEXT, DyanmicActivity.class);
                        i.putExtra(AppConfig.SELECTTYPE, Type);
                        i.putExtra(AppConfig.OPCODE, CODE);
                        i.putExtra(AppConfig.OPICON, ICON);
                        i.putExtra(AppConfig.OPNAME, ICONNAME);
                        i.putExtra(AppConfig.TITLE, title);
                        CONTEXT.startActivity(i);
                        ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                    }
                    else if (Type.equals(AppConfig.Municipal_Services)) {
                        Intent i = new Intent(CONTEXT, DyanmicActivity.class);
                        i.putExtra(AppConfig.SELECTTYPE, Type);
                        i.putExtra(AppConfig.OPCODE, CODE);
                        i.putExtra(AppConfig.OPICON, ICON);
                        i.putExtra(AppConfig.OPNAME, ICONNAME);
                        i.putExtra(AppConfig.TITLE, title);
                        CONTEXT.startActivity(i);
                        ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                    }
                    else if (Type.equals(AppConfig.Municipal_Taxes)) {
                        Intent i = new Intent(CONTEXT, DyanmicActivity.class);
                        i.putExtra(AppConfig.SELECTTYPE, Type);
                        i.putExtra(AppConfig.OPCODE, CODE);
                        i.putExtra(AppConfig.OPICON, ICON);
                        i.putExtra(AppConfig.OPNAME, ICONNAME);
                        i.putExtra(AppConfig.TITLE, title);
                        CONTEXT.startActivity(i);
                        ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                    }
                    else if (Type.equals(AppConfig.Education_Fees)) {
                        // The education, subscription, housing society, rental and later branches
                        // follow the resource-title pattern again, each with its own string.
                        Intent i = new Intent(CONTEXT, DyanmicActivity.class);
                        i.putExtra(AppConfig.SELECTTYPE, Type);
                        i.putExtra(AppConfig.OPCODE, CODE);
                        i.putExtra(AppConfig.OPICON, ICON);
                        i.putExtra(AppConfig.OPNAME, ICONNAME);
                        i.putExtra(AppConfig.TITLE,CONTEXT.getResources().getString(R.string.edu_fees));
                        CONTEXT.startActivity(i);
                        ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                    }
                    else if (Type.equals(AppConfig.Subscription_Fees)) {
                        Intent i = new Intent(CONTEXT, DyanmicActivity.class);
                        i.putExtra(AppConfig.SELECTTYPE, Type);
                        i.putExtra(AppConfig.OPCODE, CODE);
                        i.putExtra(AppConfig.OPICON, ICON);
                        i.putExtra(AppConfig.OPNAME, ICONNAME);
                        i.putExtra(AppConfig.TITLE,CONTEXT.getResources().getString(R.string.sub_fees));
                        CONTEXT.startActivity(i);
                        ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                    }
                    else if (Type.equals(AppConfig.Housing_Society)) {
                        Intent i = new Intent(CONTEXT, DyanmicActivity.class);
                        i.putExtra(AppConfig.SELECTTYPE, Type);
                        i.putExtra(AppConfig.OPCODE, CODE);
                        i.putExtra(AppConfig.OPICON, ICON);
                        i.putExtra(AppConfig.OPNAME, ICONNAME);
                        i.putExtra(AppConfig.TITLE,CONTEXT.getResources().getString(R.string.housing_society));
                        CONTEXT.startActivity(i);
                        ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                    }
                    else if (Type.equals(AppConfig.Rental)) {
                        Intent i = new Intent(CONTEXT, DyanmicActivity.class);
                        i.putExtra(AppConfig.SELECTTYPE, Type);
                        i.putExtra(AppConfig.OPCODE, CODE);
                        i.putExtra(AppConfig.OPICON, ICON);
                        i.putExtra(AppConfig.OPNAME, ICONNAME);
                        i.putExtra(AppConfig.TITLE,CONTEXT.getResources().getString(R.string.rental));
                        CONTEXT.startActivity(i);
                        ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                    }
                    else if (Type.equals(AppConfig.Antivirus)) {
                        Intent i = new Intent(CONTEXT, DyanmicActivity.class);
                        i.putExtra(AppConfig.SELECTTYPE, Type);
                        i.putExtra(AppConfig.OPCODE, CODE);
                        i.putExtra(AppConfig.OPICON, ICON);
                        i.putExtra(AppConfig.OPNAME, ICONNAME);
                        i.putExtra(AppConfig.TITLE,CONTEXT.getResources().getString(R.string.antivirus));
                        CONTEXT.startActivity(i);
                        ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                    }
                    else if (Type.equals(AppConfig.NCMC)) {
                        Intent i = new Intent(CONTEXT, DyanmicActivity.class);
                        i.putExtra(AppConfig.SELECTTYPE, Type);
                        i.putExtra(AppConfig.OPCODE, CODE);
                        i.putExtra(AppConfig.OPICON, ICON);
                        i.putExtra(AppConfig.OPNAME, ICONNAME);
                        i.putExtra(AppConfig.TITLE,CONTEXT.getResources().getString(R.string.ncmc_rech));
                        CONTEXT.startActivity(i);
                        ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                    }
                    else if (Type.equals(AppConfig.Donation)) {
                        Intent i = new Intent(CONTEXT, DyanmicActivity.class);
                        i.putExtra(AppConfig.SELECTTYPE, Type);
                        i.putExtra(AppConfig.OPCODE, CODE);
                        i.putExtra(AppConfig.OPICON, ICON);
                        i.putExtra(AppConfig.OPNAME, ICONNAME);
                        i.putExtra(AppConfig.TITLE,CONTEXT.getResources().getString(R.string.donation));
                        CONTEXT.startActivity(i);
                        ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                    }
                    else if (Type.equals(AppConfig.Clubs_and_Associations)) {
                        Intent i = new Intent(CONTEXT, DyanmicActivity.class);
                        i.putExtra(AppConfig.SELECTTYPE, Type);
                        i.putExtra(AppConfig.OPCODE, CODE);
                        i.putExtra(AppConfig.OPICON, ICON);
                        i.putExtra(AppConfig.OPNAME, ICONNAME);
                        i.putExtra(AppConfig.TITLE,CONTEXT.getResources().getString(R.string.club_assoc));
                        CONTEXT.startActivity(i);
                        ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                    }
                    else if (Type.equals(AppConfig.Utilities)) {
                        Intent i = new Intent(CONTEXT, DyanmicActivity.class);
                        i.putExtra(AppConfig.SELECTTYPE, Type);
                        i.putExtra(AppConfig.OPCODE, CODE);
                        i.putExtra(AppConfig.OPICON, ICON);
                        i.putExtra(AppConfig.OPNAME, ICONNAME);
                        i.putExtra(AppConfig.TITLE,CONTEXT.getResources().getString(R.string.utilities));
                        CONTEXT.startActivity(i);
                        ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                    }
                    else if (Type.equals(AppConfig.Hospital)) {
                        Intent i = new Intent(CONTEXT, DyanmicActivity.class);
                        i.putExtra(AppConfig.SELECTTYPE, Type);
                        i.putExtra(AppConfig.OPCODE, CODE);
                        i.putExtra(AppConfig.OPICON, ICON);
                        i.putExtra(AppConfig.OPNAME, ICONNAME);
                        i.putExtra(AppConfig.TITLE,CONTEXT.getResources().getString(R.string.hospital));
                        CONTEXT.startActivity(i);
                        ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                    }
                    else if (Type.equals(AppConfig.Mutual_Fund)) {
                        Intent i = new Intent(CONTEXT, DyanmicActivity.class);
                        i.putExtra(AppConfig.SELECTTYPE, Type);
                        i.putExtra(AppConfig.OPCODE, CODE);
                        i.putExtra(AppConfig.OPICON, ICON);
                        i.putExtra(AppConfig.OPNAME, ICONNAME);
                        i.putExtra(AppConfig.TITLE,CONTEXT.getResources().getString(R.string.mutual_fund));
                        CONTEXT.startActivity(i);
                        ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                    }
                    else if (Type.equals(AppConfig.RECURRING_DEPOSIT)) {
                        Intent i = new Intent(CONTEXT, DyanmicActivity.class);
                        i.putExtra(AppConfig.SELECTTYPE, Type);
                        i.putExtra(AppConfig.OPCODE, CODE);
                        i.putExtra(AppConfig.OPICON, ICON);
                        i.putExtra(AppConfig.OPNAME, ICONNAME);
                        i.putExtra(AppConfig.TITLE,CONTEXT.getResources().getString(R.string.recurring_deposit));
                        CONTEXT.startActivity(i);
                        ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                    }
                    else if (Type.equals(AppConfig.NATIONAL_PENSION)) {
                        Intent i = new Intent(CONTEXT, DyanmicActivity.class);
                        i.putExtra(AppConfig.SELECTTYPE, Type);
                        i.putExtra(AppConfig.OPCODE, CODE);
                        i.putExtra(AppConfig.OPICON, ICON);
                        i.putExtra(AppConfig.OPNAME, ICONNAME);
                        i.putExtra(AppConfig.TITLE,CONTEXT.getResources().getString(R.string.national_pension));
                        CONTEXT.startActivity(i);
                        ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                    }
                    else if (Type.equals(AppConfig.PREPAID_METER)) {
                        Intent i = new Intent(CONTEXT, DyanmicActivity.class);
                        i.putExtra(AppConfig.SELECTTYPE, Type);
                        i.putExtra(AppConfig.OPCODE, CODE);
                        i.putExtra(AppConfig.OPICON, ICON);
                        i.putExtra(AppConfig.OPNAME, ICONNAME);
                        i.putExtra(AppConfig.TITLE,CONTEXT.getResources().getString(R.string.prepaid_meter));
                        CONTEXT.startActivity(i);
                        ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                    }
                    else if (Type.equals(AppConfig.OTT)) {
                        Intent i = new Intent(CONTEXT, DyanmicActivity.class);
                        i.putExtra(AppConfig.SELECTTYPE, Type);
                        i.putExtra(AppConfig.OPCODE, CODE);
                        i.putExtra(AppConfig.OPICON, ICON);
                        i.putExtra(AppConfig.OPNAME, ICONNAME);
                        i.putExtra(AppConfig.TITLE,CONTEXT.getResources().getString(R.string.ott));
                        CONTEXT.startActivity(i);
                        ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                    }
                }
            });

            // Search runs after every edit to the type field. Filtering happens inside the adapter
            // against text that is already lowercased.
            type.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable arg0) {
                    // Lowercasing with the device's default locale means the comparison inside the
                    // adapter sees the same case whatever the user types. Clearing the field
                    // passes an empty string.
                    String text = type.getText().toString().toLowerCase(Locale.getDefault());
                    // adapter is assigned earlier in this method, so it is set before any text
                    // change can fire.
                    adapter.filter(text);
                }
                @Override
                public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                }
                @Override
                public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                }
            });

        } catch (Exception e) {
            // The whole grid setup shares this one catch. If the adapter constructor throws,
            // neither the click listener nor the search watcher is installed.
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Rebuilds OPERATOR from the shared Constant.OP list, keeping only entries whose provider type
     * equals get_type and whose enabled flag equals ENABLE. The kept entries stay in source order.
     * The method both sets the field and returns it.
     */
    public final List<ClickOperatorBean> getOperatorBeen(String get_type) {
        // The list is replaced first, so even an empty or null Constant.OP leaves OPERATOR as an
        // empty list, never null, after this method runs.
        OPERATOR = new ArrayList<ClickOperatorBean>();
        try {
            // A null or empty source skips the scan, and the grid shows no items.
            if(Constant.OP!=null && !Constant.OP.isEmpty()){
                {
                    for (int i = 0; i < Constant.OP.size(); i++) {
                        // Both tests use String.equals called on the entry's values. A null
                        // provider type or flag in any entry throws, and the catch then leaves
                        // OPERATOR with only the items added before it.
                        if (Constant.OP.get(i).getProvidertype().equals(get_type) && Constant.OP.get(i).getIsenabled().equals(ENABLE)) {
                            // Each match is copied field by field into a new ClickOperatorBean.
                            // The six copied fields are code, name, icon, SMS code, enabled flag
                            // and type.
                            ClickOperatorBean item = new ClickOperatorBean();
                            item.setProvidercode(Constant.OP.get(i).getProvidercode());
                            item.setProvidername(Constant.OP.get(i).getProvidername());
                            item.setProvidericon(Constant.OP.get(i).getProvidericon());
                            item.setProvidersmscode(Constant.OP.get(i).getProvidersmscode());
                            item.setIsenabled(Constant.OP.get(i).getIsenabled());
                            item.setProvidertype(Constant.OP.get(i).getProvidertype());

                            // Items are appended in source order, so grid position n is the n-th
                            // enabled match found in Constant.OP.
                            OPERATOR.add(item);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // On failure the method still returns OPERATOR, holding whatever was added before the
            // exception.
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        // Returns the same object stored in the field, not a copy.
        return OPERATOR;
    }

    /**
     * Looks up the provider code at a grid position in OPERATOR. It returns an empty string when
     * the list is null or empty, or when the position is out of range, because the
     * IndexOutOfBoundsException is caught.
     */
    public final String getProviderCode(int position) {
        String providercode = "";
        try {
            // Checks for both null and an empty list. For a list of 3 items, position 3 passes
            // this test but then throws in get, which the catch turns into an empty result.
            if(OPERATOR!=null && OPERATOR.size()>0){
                // A stored null code is returned as null, not as an empty string.
                providercode =  OPERATOR.get(position).getProvidercode();
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        // Callers always get a value back: the stored code, or the empty-string default.
        return providercode;
    }

    /**
     * Works like getProviderCode but reads the icon value. The local variable keeps the name
     * providercode even though it holds the icon here.
     */
    public final String getProviderCodeIcon(int position) {
        String providercode = "";
        try {
            if(OPERATOR!=null && OPERATOR.size()>0){
                // The value is passed on as the OPICON extra exactly as stored in the bean.
                providercode =  OPERATOR.get(position).getProvidericon();
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return providercode;
    }

    /**
     * Works like the two lookups above but reads the provider name. This one tests only for an
     * empty list, so a null OPERATOR throws NullPointerException, which the catch turns into an
     * empty-string result.
     */
    public final String getProviderCodeName(int position) {
        String providercode = "";
        try {
            // After getOperatorBeen has run, OPERATOR is never null, so in practice this test
            // covers only the empty case.
            if(!OPERATOR.isEmpty()){
                providercode =  OPERATOR.get(position).getProvidername();
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return providercode;
    }

    /**
     * Empty implementation required by View.OnClickListener. No view in the shown code registers
     * this activity itself as its click listener.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * Empty RequestListener callback, so any status and message delivered here are dropped.
     */
    @Override
    public void onStatus(String Status, String Message) {
    }
}
