/*
 * Shows DTH tariff plans grouped into tabs, one tab per plan type. Operators come from a JSON
 * array stored in the session; the parsed beans go into the shared PlanConstant.TARIFFS_DTH_OP
 * list, and the selectable names go into a spinner. Picking an operator looks up its plan key in
 * that shared list, fills a URL template and sends it through DthTariffsListRequest with this
 * fragment as the listener. onStatus then reads PlanConstant.TARIFFS_DTH, collects its distinct
 * types, puts "Plan" and "Add-On Pack" first, and builds one MyDthPagerFragment page per type for
 * the ViewPager and TabLayout. The operator list must be loaded before a selection can resolve a
 * plan key.
 */
package com.beldero.plan.fragments;

import android.app.Dialog;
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
import com.beldero.plan.model.TariffsDTHOperatorBean;
import com.beldero.plan.planutils.PlanConstant;
import com.beldero.plan.requestplan.DthTariffsListRequest;
import com.beldero.popupdialoglib.PopupDialog;
import com.beldero.popupdialoglib.Styles;
import com.beldero.popupdialoglib.listener.OnDialogButtonClickListener;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as its own RequestListener, so every tariff request started here reports back to onStatus.
 */
public class MDthFragment extends Fragment implements RequestListener {
    public static final String TAG = "MDthFragment";
    public static MDthFragment newInstance() {
        return new MDthFragment();
    }

    /**
     * Beans for every JSON entry, including the ones the spinner leaves out; the same list is
     * published to PlanConstant.TARIFFS_DTH_OP.
     */
    public List<TariffsDTHOperatorBean> OPERATOR;

    public ViewPager viewPager;
    public TabLayout tabLayout;
    public MyFragmentPageAdapter myFragmentPageAdapter;

    public View view;
    public PopupDialog dialog;
    public SessionManager session;
    public RequestListener requestListener;
    /**
     * Plan key for the current selection; holding the placeholder text means no operator is
     * resolved, and validateOP then blocks the request.
     */
    public String OP = "Select Operator";
    public String operator_select="Select Operator";
    /**
     * Spinner rows; the position passed to onItemSelected indexes this list, not OPERATOR.
     */
    public ArrayList<ItemData> oplist;
    public Spinner select_op;
    /**
     * Static, so each onCreateView overwrites the values seen by every instance of this fragment.
     */
    public static String OPCODE="OPCODE";
    public static String OPNAME="OPNAME";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        session = new SessionManager(getActivity());
        // Handed to DthTariffsListRequest in tariffsdth so that results arrive in onStatus.
        requestListener = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        view = inflater.inflate(R.layout.fragment_plandth, container, false);
        try {
            // Bundle.getString returns null for a missing key, and getArguments() can be null;
            // either makes the length() check below throw into the outer catch, and the spinner
            // listener is then never attached.
            OPCODE=getArguments().getString(AppConfig.OPCODE);
            OPNAME=getArguments().getString(AppConfig.OPNAME);
            viewPager = view.findViewById(R.id.viewpagerrecharge);
            tabLayout = view.findViewById(R.id.tabs);
            select_op = view.findViewById(R.id.select_op);

            // With both a code and a name, the spinner shows only the matching operator; otherwise
            // it shows the full list behind a placeholder row.
            if(OPCODE.length()>0 && OPNAME.length()>0)
                loadMplan_DTHOPSelect(OPCODE);
            else
                loadMplan_DTHOP();

            select_op.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        // Reset first so that a name with no match in the shared list leaves the
                        // placeholder, and validateOP then stops the request.
                        OP=operator_select;
                        String name=oplist.get(position).getText();
                        if (PlanConstant.TARIFFS_DTH_OP != null && PlanConstant.TARIFFS_DTH_OP.size() > 0) {
                            for (int i = 0; i < PlanConstant.TARIFFS_DTH_OP.size(); i++) {
                                // The loop does not break, so if an operator name appears twice,
                                // the plan of the last entry wins.
                                if (PlanConstant.TARIFFS_DTH_OP.get(i).getOperator().equals(name)) {
                                    OP = PlanConstant.TARIFFS_DTH_OP.get(i).getPlan();
                                }
                            }
                        }

                        if (validateOP()) {
                            String url;
                            // Fills the token and operator placeholders of the session's URL
                            // template, then encodes spaces, so a plan key "A B" ends up as
                            // "A%20B". replaceAll treats both the placeholders and the replacement
                            // text as regex syntax.
                            url = session.getDomain() + session.getTariffsURL_DTH().replaceAll(AppConfig.MPLAN_TOKEN_R, session.getUSER_API_TOKEN()).replaceAll(AppConfig.MPLAN_OP_R, OP).replaceAll(" ","%20");
                            tariffsdth(url);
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
     * True only when OP differs from the placeholder string; any exception counts as invalid.
     */
    private boolean validateOP() {
        try {
            if (OP.equals(operator_select)) {
            return false;
            }
            else{
                return true;
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            return false;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Parses every entry into OPERATOR, but only entries whose plan is longer than one character
     * and whose code equals opcode reach the spinner. Each is inserted at index 0, so with several
     * matches the last one ends up first and is the initial selection. If none match, the
     * placeholder alone is shown. A null or empty session string changes nothing and sets no
     * adapter. Unlike loadMplan_DTHOP, this method assigns no ids.
     */
    public final void loadMplan_DTHOPSelect(String opcode) {
        try {
            if(getActivity()==null)
                return;
            if (session.getTariffsDTH_OP() != null && session.getTariffsDTH_OP().length() > 0) {
                OPERATOR = new ArrayList<>();
                oplist = new ArrayList<>();
                JSONArray jsonArray = new JSONArray(session.getTariffsDTH_OP());
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    TariffsDTHOperatorBean mydata = new TariffsDTHOperatorBean();
                    mydata.setOperator(jsonObject.getString("operator"));
                    mydata.setCode(jsonObject.getString("code"));
                    mydata.setCustinfo(jsonObject.getString("custinfo"));
                    mydata.setPlan(jsonObject.getString("plan"));
                    OPERATOR.add(mydata);
                    // Entries with an empty or one-character plan stay in OPERATOR but are not
                    // offered, because they could not produce a usable request.
                    if(jsonObject.getString("plan").length()>1 && jsonObject.getString("code").equals(opcode)) {
                            oplist.add(0,
                                    new ItemData(
                                            jsonObject.getString("operator"),
                                            R.drawable.ic_tower)
                            );
                        }

                    }
                if (oplist.size() == 0) {
                    oplist.add(0,
                            new ItemData((operator_select),
                            R.drawable.ic_finger_right_direction));
                }
                // Published before the adapter is set, because onItemSelected resolves plan keys
                // from this shared list.
                PlanConstant.TARIFFS_DTH_OP = OPERATOR;
                CustomSpinner customSpinnerAdapter = new CustomSpinner(getActivity(),
                        R.id.custome_txt,
                        oplist, 14,
                        getResources().getColor(R.color.white),
                        Gravity.TOP);
                select_op.setAdapter(customSpinnerAdapter);
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
    /**
     * Same parsing as loadMplan_DTHOPSelect, but every entry with a plan longer than one character
     * is listed after a placeholder at position 0. Selecting the placeholder sends no request.
     */
    public final void loadMplan_DTHOP() {
        try {
            if(getActivity()==null)
                return;
            if (session.getTariffsDTH_OP() != null && session.getTariffsDTH_OP().length() > 0) {
                OPERATOR = new ArrayList<>();
                oplist = new ArrayList<>();
                oplist.add(0,
                        new ItemData((operator_select),
                        R.drawable.ic_finger_right_direction));

                JSONArray jsonArray = new JSONArray(session.getTariffsDTH_OP());
                // position starts at 1 because slot 0 holds the placeholder. It becomes the bean
                // id, so the first JSON entry gets id "1".
                int position = 1;
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    TariffsDTHOperatorBean mydata = new TariffsDTHOperatorBean();
                    // Ids count every JSON entry, including filtered ones, so they can drift from
                    // spinner positions. For example, with entries A (plan "") and B, B gets id
                    // "2" but sits at spinner position 1.
                    mydata.setId("" + position);
                    mydata.setOperator(jsonObject.getString("operator"));
                    mydata.setCode(jsonObject.getString("code"));
                    mydata.setCustinfo(jsonObject.getString("custinfo"));
                    mydata.setPlan(jsonObject.getString("plan"));
                    OPERATOR.add(mydata);
                    if(jsonObject.getString("plan").length()>1) {
                        oplist.add(
                                new ItemData(
                                        jsonObject.getString("operator"),
                                        R.drawable.ic_tower)
                        );
                    }
                    position++;
                }
                PlanConstant.TARIFFS_DTH_OP = OPERATOR;
                CustomSpinner customSpinnerAdapter = new CustomSpinner(getActivity(),
                        R.id.custome_txt,
                        oplist, 14,
                        getResources().getColor(R.color.white),
                        Gravity.TOP);
                select_op.setAdapter(customSpinnerAdapter);
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Checks the network first; on success it keeps the progress dialog in the dialog field so
     * that onStatus can dismiss it, and sends the request with an empty parameter map.
     */
    private void tariffsdth(String url) {
        try {
            if (CommonsObjects.networkCheck.checkNow(getActivity())) {
                dialog = session.PROGRESS_LOTTIE_ANIMATION(getActivity(), Styles.PROGRESS, 0, false);
                HashMap<String, String> params = new HashMap<>();
                DthTariffsListRequest.getInstance(getActivity()).serverRequest(requestListener, url, params);
            } else {
                session.SHOW_ALERT(getActivity(), Styles.ALERT, getString(R.string.oops), getString(R.string.no_internet_connection));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }
    /**
     * Tab titles, in tab order. They are set in onStatus and read by buildFragments and the page
     * adapter.
     */
    public ArrayList<String> type;

    /**
     * Dismisses the progress dialog for every outcome. SUCCESS rebuilds the tabs; FAILED and ERROR
     * show a popup with the message under a fixed heading, and any other state is used as the
     * heading itself.
     */
    @Override
    public void onStatus(String state, String msg) {
        try {
            if (dialog != null)
                dialog.dismissDialog();
            if (state.equals("SUCCESS")) {
                type = new ArrayList<>();
                if (PlanConstant.TARIFFS_DTH != null
                        && !PlanConstant.TARIFFS_DTH.isEmpty()) {
                    for (int i = 0; i < PlanConstant.TARIFFS_DTH.size(); i++) {
                        type.add(PlanConstant.TARIFFS_DTH.get(i).getType());
                    }
                }
                // The HashSet removes duplicates but loses order, so the ORDER pass below puts the
                // known types first. For example, types [Add-On Pack, Plan, Plan, X] become [Plan,
                // Add-On Pack, X]; remaining types keep the set's iteration order.
                Set<String> CountriesSet = new HashSet<>(type);
                type.clear();
                type.addAll(CountriesSet);


                ArrayList<String> sorted = new ArrayList<>();
                List<String> ORDER = new ArrayList<>(Arrays.asList("Plan",
                        "Add-On Pack"));
                for (int i = 0; i < ORDER.size(); i++) {
                    String s = ORDER.get(i);
                    if (type.contains(s)) {
                        sorted.add(s); //add it and remove it from unsorted
                        type.remove(s);
                    }
                }
                //add the remaining items
                sorted.addAll(type);
                type = sorted;



                List<Fragment> fragments = buildFragments();
                // Pages and titles share the same index, so fragments must be built from the same,
                // already sorted type list.
                myFragmentPageAdapter = new MyFragmentPageAdapter(getActivity(),getActivity().getSupportFragmentManager(), fragments,type);
                viewPager.setAdapter(myFragmentPageAdapter);
                tabLayout.setupWithViewPager(viewPager);

            } else if (state.equals("FAILED")) {
                // FAILED and ERROR differ only in popup style; dismissing either popup just closes
                // it.
                PopupDialog.getInstance(getActivity())
                        .setStyle(Styles.FAILED)
                        .setHeading(getString(R.string.oops))
                        .setDescription(msg)
                        .setCancelable(false)
                        .showDialog(new OnDialogButtonClickListener() {
                            @Override
                            public void onDismissClicked(Dialog dialog) {
                                super.onDismissClicked(dialog);
                            }
                        });
            } else if (state.equals("ERROR")) {
                PopupDialog.getInstance(getActivity())
                        .setStyle(Styles.ALERT)
                        .setHeading(getString(R.string.oops))
                        .setDescription(msg)
                        .setCancelable(false)
                        .showDialog(new OnDialogButtonClickListener() {
                            @Override
                            public void onDismissClicked(Dialog dialog) {
                                super.onDismissClicked(dialog);
                            }
                        });
            } else {
                PopupDialog.getInstance(getActivity())
                        .setStyle(Styles.ALERT)
                        .setHeading(state)
                        .setDescription(msg)
                        .setCancelable(false)
                        .showDialog(new OnDialogButtonClickListener() {
                            @Override
                            public void onDismissClicked(Dialog dialog) {
                                super.onDismissClicked(dialog);
                            }
                        });

            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Creates one MyDthPagerFragment per entry of type, passing its index and type name as
     * arguments. It reads the type field, so it must run after onStatus has filled it; if type is
     * null, the exception is caught and an empty list is returned.
     */
    public final List<Fragment> buildFragments() {
        List<Fragment> fragments = new ArrayList<>();
        try {
            for (int i = 0; i < type.size(); i++) {
                Bundle bundle = new Bundle();
                bundle.putInt("position", i);
                bundle.putString("type", type.get(i));
                fragments.add(Fragment.instantiate(getActivity(), MyDthPagerFragment.class.getName(), bundle));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
        return fragments;
    }
}
