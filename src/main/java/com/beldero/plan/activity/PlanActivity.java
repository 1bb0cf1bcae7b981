/*
 * Shows recharge plans for one operator. Extras from the launching intent decide which plan kinds
 * go into the spinner, and picking a spinner entry swaps the matching plan fragment into
 * container_mplan. That fragment gets the operator code and name, plus either the circle or the
 * input number as arguments. Mobile requests get a single simple or R-offer entry and DTH requests
 * a single DTH entry. loadMplan_TypeMobile instead builds the list from operator JSON stored in
 * the session and publishes the parsed operators through PlanConstant.TARIFFS_OPERATOR. TYPE
 * starts as the requested category and is then overwritten with the selected entry's text.
 */
package com.beldero.plan.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.beldero.R;
import com.beldero.appsession.SessionManager;
import com.beldero.config.AppConfig;
import com.beldero.listener.RequestListener;
import com.beldero.plan.adapters.CustomSpinner;
import com.beldero.plan.fragments.MDthFragment;
import com.beldero.plan.fragments.MROffersFragment;
import com.beldero.plan.fragments.MSimpleFragment;
import com.beldero.plan.model.ItemData;
import com.beldero.plan.model.TariffsOperatorBean;
import com.beldero.plan.planutils.PlanConstant;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PlanActivity extends AppCompatActivity {
    public static final String TAG = PlanActivity.class.getSimpleName();
    public static long BACK_PRESS;
    public Context CONTEXT;
    public CoordinatorLayout coordinatorLayout;
    /**
     * These defaults hold only when the intent has no extras; when extras exist, each key missing
     * from them becomes null.
     */
    public String OPCODE = "", OPNAME = "", INPUT_NUMBER = "", SIMPLE_ROFFER = "", CIRCLE = "";
    public String TYPE = "Mobile Plans";
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public Toolbar toolbar;
    public Bundle _savedInstanceState;
    public SessionManager session;
    public ProgressDialog pDialog;
    public Snackbar snackbar;
    public ArrayList<String> categories;
    public Spinner spinner_type;
    public ArrayList<ItemData> typelist;
    public List<TariffsOperatorBean> OPERATOR;
    public RequestListener requestListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan);
        CONTEXT = PlanActivity.this;
        session = new SessionManager(getApplicationContext());
        //Progress Bar
        pDialog = new ProgressDialog(CONTEXT);
        pDialog.setCancelable(false);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_back));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow takes the same path as the system back button.
                onBackPressed();
            }
        });
        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // Each extra is cast to String, so a non-String value under any of these keys
                // throws ClassCastException and lands in the outer catch.
                TYPE = (String) bundle.get(AppConfig.SELECTTYPE);
                OPCODE = (String) bundle.get(AppConfig.OPCODE);
                OPNAME = (String) bundle.get(AppConfig.OPNAME);
                INPUT_NUMBER = (String) bundle.get(AppConfig.INPUT_NUMBER);
                SIMPLE_ROFFER = (String) bundle.get(AppConfig.SIMPLE_ROFFER);
                CIRCLE = (String) bundle.get(AppConfig.MPLAN_CIRCLE_R);
            }

            spinner_type = findViewById(R.id.Spinner_type);
            // Each branch here creates exactly one spinner entry. A SIMPLE_ROFFER matching neither
            // constant falls back to simple; if SIMPLE_ROFFER is null the equals call throws, the
            // outer catch logs it and the selection listener below is not attached. A TYPE that is
            // neither mobile nor DTH leaves the spinner without an adapter.
            if (AppConfig.TYPE_MOBILE.equals(TYPE)) {
                if (SIMPLE_ROFFER.equals(AppConfig.SIMPLE)) {
                    loadMplanSimple_Type();
                } else if (SIMPLE_ROFFER.equals(AppConfig.ROFFER)) {
                    loadMplanROffer_Type();
                } else {
                    loadMplanSimple_Type();
                }
            } else if (AppConfig.TYPE_DTH.equals(TYPE)) {
                loadMplan_TypeDTH();
            }

            // The spinner reports its initial selection once it is laid out, so the fragment for
            // entry 0 appears without a tap; later picks replace it.
            spinner_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    try {

                        // TYPE now holds the entry's display text, which is compared against the
                        // same string resources the load methods used to build the list.
                        TYPE = typelist.get(position).getText();

                        if (TYPE.equals(getResources().getString(R.string.plan_simple))) {
                            // Simple and R-offer both reset the shared mobile tariff list to a new
                            // empty list before creating their fragment; the DTH branch leaves it
                            // untouched.
                            PlanConstant.TARIFFS_MOBILE = new ArrayList<>();
                            Fragment fragment = null;
                            Bundle bundle = new Bundle();
                            bundle.putString(AppConfig.OPCODE, OPCODE);
                            bundle.putString(AppConfig.OPNAME, OPNAME);
                            // Only the simple fragment receives the circle.
                            bundle.putString(AppConfig.MPLAN_CIRCLE_R, CIRCLE);
                            fragment = MSimpleFragment.newInstance();
                            fragment.setArguments(bundle);
                            getSupportFragmentManager().beginTransaction().replace(R.id.container_mplan, fragment).commit();

                        } else if (TYPE.equals(getResources().getString(R.string.plan_roffer))) {
                            PlanConstant.TARIFFS_MOBILE = new ArrayList<>();
                            Fragment fragment = null;
                            Bundle bundle = new Bundle();
                            bundle.putString(AppConfig.OPCODE, OPCODE);
                            bundle.putString(AppConfig.OPNAME, OPNAME);
                            // The R-offer fragment receives the subscriber number instead of the
                            // circle.
                            bundle.putString(AppConfig.INPUT_NUMBER, INPUT_NUMBER);
                            fragment = MROffersFragment.newInstance();
                            fragment.setArguments(bundle);
                            getSupportFragmentManager().beginTransaction().replace(R.id.container_mplan, fragment).commit();

                        } else if (TYPE.equals(getResources().getString(R.string.plan_dth))) {
                            Fragment fragment = null;
                            Bundle bundle = new Bundle();
                            bundle.putString(AppConfig.OPCODE, OPCODE);
                            bundle.putString(AppConfig.OPNAME, OPNAME);
                            fragment = MDthFragment.newInstance();
                            fragment.setArguments(bundle);
                            // replace removes whatever fragment is already in container_mplan, so
                            // one plan fragment is shown at a time.
                            getSupportFragmentManager().beginTransaction().replace(R.id.container_mplan, fragment).commit();
                        }
                    } catch (Exception e) {
                        // A failure while handling a selection is logged, and the previously shown
                        // fragment stays in place.
                        Log.e("Exception", " == " + e);
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }

    }

    /**
     * Builds the spinner from the session's stored operator JSON instead of from intent extras.
     * Each array element must have string keys operator, code, simple and roffer. A missing key
     * throws JSONException, which skips the rest of the method, including the adapter update.
     */
    public final void loadMplan_TypeMobile() {
        try {
            typelist = new ArrayList<ItemData>();
            JSONArray scheme_array = new JSONArray(session.getTariffsMOBILE_OP());
            OPERATOR = new ArrayList<>();
            for (int i = 0; i < scheme_array.length(); i++) {
                JSONObject scheme = (JSONObject) (scheme_array.getJSONObject(i));
                TariffsOperatorBean tariffsOperatorBean = new TariffsOperatorBean();
                tariffsOperatorBean.setOperator(scheme.getString("operator"));
                tariffsOperatorBean.setCode(scheme.getString("code"));
                tariffsOperatorBean.setSimple(scheme.getString("simple"));
                tariffsOperatorBean.setRoffer(scheme.getString("roffer"));
                OPERATOR.add(tariffsOperatorBean);
            }
            // The shared static list is replaced with a fresh parse on each call.
            PlanConstant.TARIFFS_OPERATOR = OPERATOR;
            if (PlanConstant.TARIFFS_OPERATOR != null && PlanConstant.TARIFFS_OPERATOR.size() > 0) {
                for (int i = 0; i < PlanConstant.TARIFFS_OPERATOR.size(); i++) {
                    // Every operator whose code equals OPCODE adds entries. Non-empty simple and
                    // roffer give [Simple, R-offer]; only simple gives [Simple]; only roffer gives
                    // [R-offer]; both empty add nothing and the spinner is left empty. Because
                    // entries are inserted at index 0, a second matching operator with both fields
                    // gives [Simple, R-offer, Simple, R-offer], its entries ahead of the first's.
                    if (PlanConstant.TARIFFS_OPERATOR.get(i).getCode().equals(OPCODE)) {
                        if (PlanConstant.TARIFFS_OPERATOR.get(i).getSimple().length() > 0 && PlanConstant.TARIFFS_OPERATOR.get(i).getRoffer().length() > 0) {
                            typelist.add(0, new ItemData(getResources().getString(R.string.plan_simple), R.drawable.ic_finger_right_direction));
                            typelist.add(1, new ItemData(getResources().getString(R.string.plan_roffer), R.drawable.ic_finger_right_direction));
                        } else if (PlanConstant.TARIFFS_OPERATOR.get(i).getSimple().length() > 0 && PlanConstant.TARIFFS_OPERATOR.get(i).getRoffer().length() == 0) {
                            typelist.add(0, new ItemData(getResources().getString(R.string.plan_simple), R.drawable.ic_finger_right_direction));
                        } else if (PlanConstant.TARIFFS_OPERATOR.get(i).getSimple().length() == 0 && PlanConstant.TARIFFS_OPERATOR.get(i).getRoffer().length() > 0) {
                            typelist.add(0, new ItemData(getResources().getString(R.string.plan_roffer), R.drawable.ic_finger_right_direction));
                        }
                    }
                }
            }
            CustomSpinner customSpinner = new CustomSpinner(CONTEXT, R.id.custome_txt, typelist, 0, 0, 0);
            spinner_type.setAdapter(customSpinner);
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * A fixed single simple entry, used for mobile requests that do not ask for R-offer.
     */
    public final void loadMplanSimple_Type() {
        try {
            // typelist is replaced before the adapter is built, because the selection listener
            // looks entries up by position in this same list.
            typelist = new ArrayList<ItemData>();
            typelist.add(0, new ItemData(getResources().getString(R.string.plan_simple), R.drawable.ic_finger_right_direction));
            CustomSpinner customSpinner = new CustomSpinner(CONTEXT, R.id.custome_txt, typelist, 0, 0, 0);
            spinner_type.setAdapter(customSpinner);
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * A single R-offer entry for mobile requests whose SIMPLE_ROFFER equals AppConfig.ROFFER.
     */
    public final void loadMplanROffer_Type() {
        try {
            typelist = new ArrayList<ItemData>();
            typelist.add(0, new ItemData(getResources().getString(R.string.plan_roffer), R.drawable.ic_finger_right_direction));
            CustomSpinner customSpinner = new CustomSpinner(CONTEXT, R.id.custome_txt, typelist, 0, 0, 0);
            spinner_type.setAdapter(customSpinner);
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * A single DTH entry whose text matches R.string.plan_dth, so the selection listener opens
     * MDthFragment.
     */
    public final void loadMplan_TypeDTH() {
        try {
            typelist = new ArrayList<ItemData>();
            typelist.add(0, new ItemData(getResources().getString(R.string.plan_dth), R.drawable.ic_finger_right_direction));
            CustomSpinner customSpinner = new CustomSpinner(CONTEXT, R.id.custome_txt, typelist, 0, 0, 0);
            spinner_type.setAdapter(customSpinner);
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


}
