/*
 * Lets the user pick a mobile operator and a circle from two spinners, then fetches the plans for
 * that pair and shows them as one tab per plan type. Operator and circle lists are parsed from
 * JSON strings held by SessionManager and also published to PlanConstant, where the selection
 * listeners look up the chosen row to turn its display text into the code sent in the URL. OP and
 * CIRCLE start as placeholder text and only become codes through those listeners, and a request
 * goes out only when both pass validation. The reply arrives in onStatus, which groups
 * PlanConstant.TARIFFS_MOBILE by type and puts one MyMobilePagerFragment per type into the
 * ViewPager.
 */
package com.beldero.plan.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.beldero.R;
import com.beldero.appsession.SessionManager;
import com.beldero.config.AppConfig;
import com.beldero.config.CommonsObjects;
import com.beldero.listener.RequestListener;
import com.beldero.plan.adapters.CustomSpinner;
import com.beldero.plan.adapters.MyFragmentPageAdapter;
import com.beldero.plan.model.ItemData;
import com.beldero.plan.model.StateListBean;
import com.beldero.plan.model.TariffsListBean;
import com.beldero.plan.model.TariffsOperatorBean;
import com.beldero.plan.planutils.PlanConstant;
import com.beldero.plan.requestplan.MobileTariffsListRequest;
import com.beldero.popupdialoglib.Styles;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements RequestListener so the tariff request can report back to onStatus through the
 * requestListener field.
 */
public class MSimpleFragment extends Fragment implements RequestListener {

    public static final String TAG = "MSimpleFragment";
    /**
     * OPCODE and OPNAME are static, so the values read from the arguments in onCreateView are
     * shared by every instance of this fragment.
     */
    public static String OPCODE = "OPCODE";
    public static String OPNAME = "OPNAME";
    public View view;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public Spinner select_op, select_circle;
    public ArrayList<String> array_circlelist;
    public SessionManager session;
    public ProgressDialog pDialog;
    public RequestListener requestListener;
    public List<StateListBean> STATE;
    public List<TariffsOperatorBean> OPERATOR;
    /**
     * CIRCLE and OP hold these placeholder literals until a spinner listener replaces them with a
     * code. validateCircle and validateOP compare against the same literals, so changing the text
     * here alone would let the placeholder pass as a valid code.
     */
    public String CIRCLE = "Select Circle";
    public String OP = "Select Operator";
    public ArrayList<String> type;
    public MyFragmentPageAdapter myFragmentPageAdapter;
    /**
     * Label for row 0 of the circle spinner; onCreateView replaces it with the circle passed in
     * the arguments when that is neither empty nor the text null.
     */
    public String circle_select = "Select Circle";
    public String operator_select = "Select Operator";
    /**
     * Row lists backing the two spinners; the listeners read a row's text back by its position.
     */
    public ArrayList<ItemData> circlelist, oplist;

    public MSimpleFragment() {
    }

    public static MSimpleFragment newInstance() {
        return new MSimpleFragment();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Keeps the soft keyboard hidden on entry, and onCreateView sets the same mode again.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(bundle);
        session = new SessionManager(getActivity());
        // The request helper is handed this field, so replies arrive in onStatus on this instance.
        requestListener = this;
        pDialog = new ProgressDialog(getActivity());
        // Not cancelable, so the wait dialog stays up until onStatus hides it.
        pDialog.setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        view = inflater.inflate(R.layout.fragment_plansimple, container, false);

        // Any exception in this block, such as a missing arguments bundle or a null circle
        // argument, skips the rest of the setup, and the inflated layout is returned without bound
        // spinners.
        try {
            OPCODE = getArguments().getString(AppConfig.OPCODE);
            OPNAME = getArguments().getString(AppConfig.OPNAME);
            CIRCLE = getArguments().getString(AppConfig.MPLAN_CIRCLE_R);
            if (!CIRCLE.isEmpty() && !CIRCLE.equalsIgnoreCase("null")) {
                circle_select = CIRCLE;
            }
            viewPager = view.findViewById(R.id.viewpagerrecharge);
            tabLayout = view.findViewById(R.id.tabs);

            select_op = view.findViewById(R.id.select_op);
            // With both an operator code and a name supplied, the operator spinner shows only that
            // operator. Otherwise it lists the operators after a placeholder row.
            if (OPCODE.length() > 0 && OPNAME.length() > 0) {
                loadMplan_OPSelect(OPCODE);
            } else {
                loadMplan_OP();
            }
            select_op.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        // OP is reset to the placeholder first, so picking row 0 or a name with no
                        // match leaves validateOP false. The loop maps the shown name to its
                        // simple value, and if two operators share a name, the last match wins.
                        OP = operator_select;
                        String itemselect = oplist.get(position).getText();
                        if (PlanConstant.TARIFFS_OPERATOR != null && PlanConstant.TARIFFS_OPERATOR.size() > 0) {
                            for (int i = 0; i < PlanConstant.TARIFFS_OPERATOR.size(); i++) {
                                if (PlanConstant.TARIFFS_OPERATOR.get(i).getOperator().equals(itemselect)) {
                                    OP = PlanConstant.TARIFFS_OPERATOR.get(i).getSimple();
                                }
                            }
                        }
                    } catch (Exception e) {
                        Log.e("Exception", " == " + e);
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            select_circle = view.findViewById(R.id.select_circle);
            loadMplan_Circle();
            select_circle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        // When a circle came in through the arguments, row 0 carries it. Selecting
                        // row 0 then keeps that value as CIRCLE unless it equals a listed title,
                        // in which case that title's code replaces it.
                        CIRCLE = circle_select;
                        String itemselect = circlelist.get(position).getText();
                        if (PlanConstant.STATE != null && PlanConstant.STATE.size() > 0) {
                            for (int i = 0; i < PlanConstant.STATE.size(); i++) {
                                if (PlanConstant.STATE.get(i).getTitle().equals(itemselect)) {
                                    CIRCLE = PlanConstant.STATE.get(i).getCode();
                                }
                            }
                        }
                        // This listener sends the request and the operator listener never does, so
                        // a new operator alone reloads nothing until a circle is selected. The
                        // session's URL template has its token, circle and operator markers
                        // replaced, with replaceAll reading each marker as a regular expression,
                        // and spaces encoded as %20.
                        if (validateOP() && validateCircle()) {
                            String url = session.getDomain() + session.getTariffsURL_SIMPLE()
                                    .replaceAll(AppConfig.MPLAN_TOKEN_R, session.getUSER_API_TOKEN())
                                    .replaceAll(AppConfig.MPLAN_CIRCLE_R, CIRCLE)
                                    .replaceAll(AppConfig.MPLAN_OP_R, OP)
                                    .replaceAll(" ", "%20");
                            tariffs(url);
                        }
                    } catch (Exception e) {
                        Log.e("Exception", " == " + e);
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return view;
    }

    /**
     * Builds the same URL and request as the circle listener, for when OP and CIRCLE are already
     * set. It does nothing while either one still fails validation.
     */
    public final void call() {
        try {
            if (validateOP() && validateCircle()) {
                String url = session.getDomain() + session.getTariffsURL_SIMPLE()
                        .replaceAll(AppConfig.MPLAN_TOKEN_R, session.getUSER_API_TOKEN())
                        .replaceAll(AppConfig.MPLAN_CIRCLE_R, CIRCLE)
                        .replaceAll(AppConfig.MPLAN_OP_R, OP)
                        .replaceAll(" ", "%20");
                tariffs(url);
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Returns false for the placeholder, and also when OP is null, because the resulting exception
     * is caught and status stays false.
     */
    private boolean validateOP() {
        boolean status = false;
        try {
            status = OP.equals("Select Operator") ? false : true;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
        }
        return status;
    }

    /**
     * Rejects the placeholder and the empty string. A null CIRCLE throws inside the try and also
     * yields false.
     */
    public final boolean validateCircle() {
        boolean status = false;
        try {
            status = !(CIRCLE.equals("Select Circle")
                    || CIRCLE.equals(""));
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
        }
        return status;
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Builds the circle rows only when the session holds a non-empty circle JSON string; otherwise
     * the spinner keeps whatever adapter it had.
     */
    public final void loadMplan_Circle() {
        try {
            if (getActivity() != null && session.getTariffsMPLAN_CIRCLE() != null && session.getTariffsMPLAN_CIRCLE().length() > 0) {
                STATE = new ArrayList<StateListBean>();
                circlelist = new ArrayList<>();
                // Row 0 is the placeholder, so spinner row b matches STATE entry b-1. For example,
                // three circles give four spinner rows and three STATE entries.
                circlelist.add(0, new ItemData(circle_select, R.drawable.ic_finger_right_direction));

                JSONArray circlearray = new JSONArray(session.getTariffsMPLAN_CIRCLE());
                // Each element needs both title and code. A missing key throws a JSONException,
                // which abandons the whole list and leaves the adapter unset.
                for (int a = 0, b = 1; a < circlearray.length(); a++, b++) {
                    JSONObject jsonObject = circlearray.getJSONObject(a);
                    StateListBean bean = new StateListBean();
                    bean.setId("" + b);
                    bean.setTitle(jsonObject.getString("title"));
                    bean.setCode(jsonObject.getString("code"));
                    STATE.add(bean);
                    circlelist.add(b, new ItemData(jsonObject.getString("title"), R.drawable.ic_india_republic));
                }
                // Published so the circle listener can map a chosen title back to its code.
                PlanConstant.STATE = STATE;
                CustomSpinner adapter = new CustomSpinner(getActivity(),
                        R.id.custome_txt,
                        circlelist, 14, getResources().getColor(R.color.white), Gravity.TOP);
                select_circle.setAdapter(adapter);
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Operators whose simple value has fewer than two characters stay in OPERATOR, and so are
     * still published, but get no spinner row.
     */
    private void loadMplan_OP() {
        try {
            if (getActivity() != null && session.getTariffsMOBILE_OP() != null && session.getTariffsMOBILE_OP().length() > 0) {
                OPERATOR = new ArrayList<TariffsOperatorBean>();
                oplist = new ArrayList<>();
                oplist.add(0, new ItemData(operator_select, R.drawable.ic_finger_right_direction));

                JSONArray arrayoperator = new JSONArray(session.getTariffsMOBILE_OP());
                for (int a = 0, b = 1; a < arrayoperator.length(); a++, b++) {
                    JSONObject jsonObject = arrayoperator.getJSONObject(a);
                    TariffsOperatorBean bean = new TariffsOperatorBean();
                    bean.setId("" + b);
                    bean.setOperator(jsonObject.getString("operator"));
                    bean.setCode(jsonObject.getString("code"));
                    bean.setSimple(jsonObject.getString("simple"));
                    bean.setRoffer(jsonObject.getString("roffer"));
                    OPERATOR.add(bean);
                    // For example, with three operators where the second has a one-character
                    // simple value, the spinner shows the placeholder, then the first and third
                    // operators.
                    if (jsonObject.getString("simple").length() > 1) {
                        // Skipped operators leave gaps in b, so append instead of inserting at b
                        oplist.add(new ItemData(jsonObject.getString("operator"), R.drawable.ic_tower));
                    }

                }
                PlanConstant.TARIFFS_OPERATOR = OPERATOR;
                CustomSpinner adapter = new CustomSpinner(getActivity(),
                        R.id.custome_txt,
                        oplist, 14, getResources().getColor(R.color.white), Gravity.TOP);
                select_op.setAdapter(adapter);
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Shows only the operator whose code equals opcode and whose simple value is longer than one
     * character, at row 0 with no placeholder. If none matches, the placeholder becomes the only
     * row. The full operator list is still published before call() runs.
     */
    private void loadMplan_OPSelect(String opcode) {
        try {
            if (getActivity() != null && session.getTariffsMOBILE_OP() != null && session.getTariffsMOBILE_OP().length() > 0) {
                OPERATOR = new ArrayList<TariffsOperatorBean>();
                oplist = new ArrayList<>();
                JSONArray arrayoperator = new JSONArray(session.getTariffsMOBILE_OP());
                for (int a = 0; a < arrayoperator.length(); a++) {
                    JSONObject jsonObject = arrayoperator.getJSONObject(a);
                    TariffsOperatorBean bean = new TariffsOperatorBean();
                    bean.setOperator(jsonObject.getString("operator"));
                    bean.setCode(jsonObject.getString("code"));
                    bean.setSimple(jsonObject.getString("simple"));
                    bean.setRoffer(jsonObject.getString("roffer"));
                    OPERATOR.add(bean);
                    if (jsonObject.getString("simple").length() > 1 && jsonObject.getString("code").equals(opcode)) {
                        // Inserting at 0 means that, if several entries share the matching code,
                        // the last one in the array ends up first.
                        oplist.add(0, new ItemData(jsonObject.getString("operator"), R.drawable.ic_tower));
                    }
                }
                if (oplist.size() == 0) {
                    oplist.add(0, new ItemData(operator_select, R.drawable.ic_finger_right_direction));
                }
                PlanConstant.TARIFFS_OPERATOR = OPERATOR;
                CustomSpinner adapter = new CustomSpinner(getActivity(),
                        R.id.custome_txt,
                        oplist, 14, getResources().getColor(R.color.white), Gravity.TOP);
                select_op.setAdapter(adapter);
                call();
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Shows the wait dialog and sends a request with empty parameters to url, and the result is
     * delivered to onStatus. Without a connection it shows an alert instead, and no dialog opens.
     */
    private void tariffs(final String url) {
        try {
            if (CommonsObjects.networkCheck.checkNow(getActivity())) {
                pDialog.setMessage(AppConfig.PLEASEWAIT);
                showDialog();
                HashMap<String, String> postparam = new HashMap<String, String>();
                MobileTariffsListRequest.getInstance(getActivity()).serverRequest(MSimpleFragment.this.requestListener, url, postparam);


            } else {
                String errorMsg = getString(R.string.no_internet_connection);
                session.SHOW_ALERT(getActivity(), Styles.ALERT, getString(R.string.oops), errorMsg);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    @Override
    public void onStatus(String statuscode, String message) {
        try {
            // The dialog is hidden first, so every status, including failures, clears it.
            hideDialog();
            if (statuscode.equals("SUCCESS")) {
                // Collects the distinct plan types in first-seen order. For example, entries typed
                // A, B, A give two tabs, A then B. The data comes from
                // PlanConstant.TARIFFS_MOBILE, which this class only reads.
                type = new ArrayList<>();
                if (PlanConstant.TARIFFS_MOBILE != null && !PlanConstant.TARIFFS_MOBILE.isEmpty()) {
                    for (int i = 0; i < PlanConstant.TARIFFS_MOBILE.size(); i++) {
                        if (!type.contains(PlanConstant.TARIFFS_MOBILE.get(i).getType())) {
                            type.add(PlanConstant.TARIFFS_MOBILE.get(i).getType());
                        }
                    }
                }
                List<Fragment> list = buildFragments();
                // The fragments and the type list are built in the same order, so tab i pairs
                // fragment i with type i.
                myFragmentPageAdapter = new MyFragmentPageAdapter(getActivity(), getActivity().getSupportFragmentManager(), list, type);
                viewPager.setAdapter(myFragmentPageAdapter);
                tabLayout.setupWithViewPager(viewPager);
            } else if (statuscode.equals("FAILED")) {
                session.SHOW_ALERT(getActivity(), Styles.FAILED, getString(R.string.oops), message);
            } else if (statuscode.equals("ERROR")) {
                session.SHOW_ALERT(getActivity(), Styles.ALERT, getString(R.string.oops), message);
            } else {
                session.SHOW_ALERT(getActivity(), Styles.ALERT, statuscode, message);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    private void showDialog() {
        // The guard keeps a second request from calling show on a dialog that is already visible.
        if (!pDialog.isShowing())
            pDialog.show();
    }

    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    /**
     * Creates one MyMobilePagerFragment per type, with its index as position and the type string
     * it filters by. An exception stops the loop, and the fragments built so far are returned.
     */
    private List<Fragment> buildFragments() {
        List<Fragment> fragments = new ArrayList<Fragment>();
        try {
            for (int i = 0; i < type.size(); i++) {
                Bundle b1 = new Bundle();
                b1.putInt("position", i);
                b1.putString("type", type.get(i));
                fragments.add(Fragment.instantiate(getActivity(), MyMobilePagerFragment.class.getName(), b1));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
        return fragments;
    }
}
