/*
 * Lets the user pick a mobile operator and enter a ten-digit number, then requests offers for that
 * number from a server and lists them. Operators come from a JSON array stored in the session.
 * loadMplan_OP or loadMplan_OPSelect parses that array into TariffsOperatorBean objects, publishes
 * them in PlanConstant.TARIFFS_OPERATOR and fills the spinner. Both the spinner listener and the
 * text watcher resolve the chosen operator to its roffer code in OP, substitute it into the
 * session's URL template and call tariffs. tariffs shows a blocking progress dialog and sends the
 * request with this fragment as listener. onStatus then hides the dialog and, on success,
 * setAdapter shows PlanConstant.TARIFFS_MOBILE in the RecyclerView.
 */
package com.beldero.plan.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.beldero.R;
import com.beldero.appsession.SessionManager;
import com.beldero.config.AppConfig;
import com.beldero.config.CommonsObjects;
import com.beldero.listener.RecyclerTouchListener;
import com.beldero.listener.RequestListener;
import com.beldero.plan.adapters.CustomSpinner;
import com.beldero.plan.adapters.PlanListAdapter;
import com.beldero.plan.model.ItemData;
import com.beldero.plan.model.TariffsOperatorBean;
import com.beldero.plan.planutils.PlanConstant;
import com.beldero.plan.requestplan.ROffersTariffsListRequest;
import com.beldero.popupdialoglib.Styles;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as its own RequestListener, so the request sent in tariffs reports back through onStatus on
 * this same instance.
 */
public class MROffersFragment extends Fragment implements RequestListener {

    public static final String TAG = "MROffersFragment";

    public View view;

    public SessionManager session;

    /**
     * Holds every parsed operator, including those the spinner leaves out because they lack a
     * usable roffer code.
     */
    public List<TariffsOperatorBean> OPERATOR;
    public Spinner select_op;
    /**
     * These fields are static, so every instance shares them and each run of onCreateView
     * overwrites them from the arguments; INPUT_NUMBER starts empty.
     */
    public static String OPCODE = "OPCODE", OPNAME = "OPNAME", INPUT_NUMBER = "";

    public EditText inputNumber;

    public RequestListener requestListener;
    public ProgressDialog pDialog;

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public ArrayList<String> type;
    /**
     * OP holds the roffer code of the chosen operator, or the placeholder text when none has been
     * resolved. operator_select is both the spinner's placeholder label and the sentinel that
     * validateOP compares against.
     */
    public String OP = "Select Operator", operator_select = "Select Operator";

    /**
     * Backs the spinner, so a spinner position indexes this list directly.
     */
    public ArrayList<ItemData> oplist;


    public static MROffersFragment newInstance() {
        return new MROffersFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        session = new SessionManager(getActivity());
        requestListener = this;
        // The dialog is not cancelable, so it stays on screen until onStatus calls hideDialog.
        pDialog = new ProgressDialog(getActivity());
        pDialog.setCancelable(false);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        view = inflater.inflate(R.layout.fragment_planroffers, container, false);

        // Any exception in this block is logged and reported, for example when no arguments were
        // set and getArguments returns null. The remaining setup is then skipped, but the inflated
        // view is still returned.
        try {

            OPCODE = getArguments().getString(AppConfig.OPCODE);
            OPNAME = getArguments().getString(AppConfig.OPNAME);
            INPUT_NUMBER = getArguments().getString(AppConfig.INPUT_NUMBER);

            select_op = view.findViewById(R.id.select_op);

            // When both an operator code and a name are passed in, the spinner is limited to that
            // operator. Otherwise it offers every operator with a roffer code, listed after a
            // placeholder.
            if (OPCODE.length() > 0 && OPNAME.length() > 0) {

                loadMplan_OPSelect(OPCODE);

            } else {
                loadMplan_OP();

            }
            select_op.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    try {

                        // OP is reset to the placeholder first. Choosing the placeholder, or a
                        // name with no match, therefore leaves validateOP false and sends nothing.
                        OP = operator_select;

                        String str = oplist.get(position).getText();

                        if (PlanConstant.TARIFFS_OPERATOR != null && PlanConstant.TARIFFS_OPERATOR.size() > 0) {
                            // The loop has no break, so if two operators share a display name, the
                            // last one's roffer code wins.
                            for (int i = 0; i < PlanConstant.TARIFFS_OPERATOR.size(); i++) {
                                if (PlanConstant.TARIFFS_OPERATOR.get(i).getOperator().equals(str)) {
                                    OP = PlanConstant.TARIFFS_OPERATOR.get(i).getRoffer();

                                }
                            }
                        }

                        // inputNumber is assigned further down in onCreateView, and an exception
                        // from reading it is caught below. With a locked ten-digit number and a
                        // single matching operator, the spinner's initial report of position 0
                        // sends the request without any user action.
                        if (inputNumber.getText().toString().trim().length() == 10 && validateOP()) {

                            // replaceAll treats each placeholder as a regular expression. Spaces
                            // are encoded last, so spaces that come from the substituted values
                            // are encoded too; a roffer code such as "AB C" appears as "AB%20C".
                            String url_no = session.getDomain() + session.getTariffsURL_ROFFER()
                                    .replaceAll(AppConfig.MPLAN_TOKEN_R, session.getUSER_API_TOKEN())
                                    .replaceAll(AppConfig.MPLAN_NO_R, inputNumber.getText().toString().trim())
                                    .replaceAll(AppConfig.MPLAN_OP_R, OP)
                                    .replaceAll(" ", "%20");
                            tariffs(url_no);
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


            inputNumber = view.findViewById(R.id.input_number);

            // A prefilled number of exactly ten characters is locked, so every request uses it.
            // Any other value leaves the field editable and empty.
            if (INPUT_NUMBER.length() == 10) {
                inputNumber.setClickable(false);
                inputNumber.setFocusable(false);
                inputNumber.setText(INPUT_NUMBER);
                inputNumber.setSelection(inputNumber.length());
                inputNumber.setEnabled(false);
            }

            // The watcher is attached after setText, so the prefilled number does not trigger a
            // second request through it; the spinner path handles that number.
            inputNumber.addTextChangedListener(new MyTextWatcher(inputNumber));


        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return view;
    }

    /**
     * Returns true only when OP has been replaced by a roffer code, that is, when it no longer
     * equals the placeholder text.
     */
    private boolean validateOP() {
        try {
            if (!OP.equals(operator_select)) {
                return true;
            }

        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            return false;
        }
        return false;
    }


    /**
     * Watches the number field and acts each time the trimmed text is exactly ten characters long.
     */
    public class MyTextWatcher implements TextWatcher {

        public View view;

        public MyTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (view.getId() == R.id.input_number) {

                try {

                    // Runs on every change that leaves ten characters, so editing one digit of a
                    // full number sends a new request. The keyboard is hidden even when no
                    // operator has been chosen yet.
                    if (!inputNumber.getText().toString().trim().isEmpty() && inputNumber.getText().toString().trim().length() == 10) {

                        if (validateOP()) {

                            // Builds the request URL from the roffer template with the same
                            // substitutions as the spinner path.
                            String url_no = session.getDomain() + session.getTariffsURL_ROFFER()
                                    .replaceAll(AppConfig.MPLAN_TOKEN_R, session.getUSER_API_TOKEN())
                                    .replaceAll(AppConfig.MPLAN_NO_R, inputNumber.getText().toString().trim()).replaceAll(AppConfig.MPLAN_OP_R, OP)
                                    .replaceAll(" ", "%20");
                            tariffs(url_no);
                        }

                        try {
                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(inputNumber.getWindowToken(), 0);
                        } catch (Exception ignored) {

                        }
                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    }
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    FirebaseCrashlytics.getInstance().log(TAG + "  input_pn");
                    FirebaseCrashlytics.getInstance().recordException(e);
                }

            }

        }

        public void afterTextChanged(Editable s) {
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
     * Rebuilds OPERATOR and the spinner from the session's operator JSON. It does nothing if the
     * fragment is detached or the JSON is missing or empty. On a parse error it logs the error and
     * leaves the spinner as it was.
     */
    public final void loadMplan_OP() {
        try {
            if (getActivity() != null) {

                if (session.getTariffsMOBILE_OP() != null && session.getTariffsMOBILE_OP().length() > 0) {
                    CustomSpinner customSpinner;

                    OPERATOR = new ArrayList<>();
                    oplist = new ArrayList<>();

                    // The placeholder takes position 0, so a real operator's spinner position is
                    // one more than its index among the listed operators.
                    oplist.add(0, new ItemData(operator_select, R.drawable.ic_finger_right_direction));

                    int n = 1;

                    JSONArray array = new JSONArray(session.getTariffsMOBILE_OP());

                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);

                        TariffsOperatorBean planOperatorBean = new TariffsOperatorBean();
                        // Ids are 1-based positions in the JSON array, not spinner positions.
                        planOperatorBean.setId("" + n);
                        planOperatorBean.setOperator(object.getString("operator"));
                        planOperatorBean.setCode(object.getString("code"));
                        planOperatorBean.setSimple(object.getString("simple"));

                        planOperatorBean.setRoffer(object.getString("roffer"));

                        OPERATOR.add(planOperatorBean);
                        // Only operators whose roffer value is longer than one character are
                        // offered. Example: entries A, B and C where B's roffer is empty give
                        // spinner items placeholder, A, C, while OPERATOR keeps all three with ids
                        // 1, 2 and 3.
                        if (object.getString("roffer").length() > 1) {
                            oplist.add(new ItemData(object.getString("operator"), R.drawable.ic_tower));
                        }
                        n++;
                    }

                    // Published so that the spinner listener can map a display name back to its
                    // roffer code.
                    PlanConstant.TARIFFS_OPERATOR = OPERATOR;

                    customSpinner = new CustomSpinner(getActivity(), R.id.custome_txt, oplist, 14, getResources().getColor(R.color.white), Gravity.TOP);
                    select_op.setAdapter(customSpinner);


                }

            }

        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);

        }
    }

    /**
     * Checks connectivity, shows the progress dialog and sends the URL with an empty parameter
     * map; the response arrives in onStatus. Without a connection it shows an alert and never
     * opens the dialog.
     */
    public final void tariffs(String url) {

        try {

            if (CommonsObjects.networkCheck.checkNow(getActivity())) {

                pDialog.setMessage(AppConfig.PLEASEWAIT);
                showDialog();

                HashMap<String, String> params = new HashMap<>();

                ROffersTariffsListRequest.getInstance(getActivity()).serverRequest(requestListener, url, params);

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
     * Every outcome first dismisses the dialog opened by tariffs. SUCCESS shows the loaded list.
     * FAILED and ERROR show Status under a generic title, each with its own style. Any other tag
     * becomes the alert title itself.
     */
    @Override
    public void onStatus(String tag, String Status) {


        try {

            hideDialog();

            if (tag.equals("SUCCESS")) {
                setAdapter();
            } else if (tag.equals("FAILED")) {
                session.SHOW_ALERT(getActivity(), Styles.FAILED, getString(R.string.oops), Status);
            } else if (tag.equals("ERROR")) {
                session.SHOW_ALERT(getActivity(), Styles.ALERT, getString(R.string.oops), Status);
            } else {
                session.SHOW_ALERT(getActivity(), Styles.ALERT, tag, Status);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);

        }

    }

    /**
     * The isShowing check makes a repeated call harmless.
     */
    private void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    /**
     * The isShowing check makes a repeated call harmless.
     */
    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    /**
     * Creates one MyMobilePagerFragment for each entry in type, each given an empty Bundle. On an
     * exception it returns the fragments built so far.
     */
    private List<Fragment> buildFragments() {
        List<Fragment> fragments = new ArrayList<>();

        try {

            for (int i = 0; i < type.size(); i++) {
                Bundle b = new Bundle();
                fragments.add(Fragment.instantiate(getActivity(), MyMobilePagerFragment.class.getName(), b));
            }

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);

        }

        return fragments;
    }


    public PlanListAdapter adapterSocial;

    /**
     * Reads whatever PlanConstant.TARIFFS_MOBILE holds when the SUCCESS status arrives and builds
     * a new adapter over it each time.
     */
    public void setAdapter() {

        try {

            RecyclerView recyclerView = view.findViewById(R.id.activity_listview);

            adapterSocial = new PlanListAdapter(getActivity(), PlanConstant.TARIFFS_MOBILE, "");

            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(adapterSocial);
            // Both click callbacks are empty, so tapping or long-pressing a row does nothing here.
            recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recyclerView, new RecyclerTouchListener.ClickListener() {
                @Override
                public void onClick(View view, final int position) {
                }

                @Override
                public void onLongClick(View view, int position) {

                }
            }));

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }


    /**
     * Works like loadMplan_OP, but the spinner keeps only operators whose code equals OPCODE and
     * whose roffer value is longer than one character. No ids are set.
     */
    public final void loadMplan_OPSelect(String OPCODE) {
        try {
            if (getActivity() != null) {

                if (session.getTariffsMOBILE_OP() != null && session.getTariffsMOBILE_OP().length() > 0) {

                    OPERATOR = new ArrayList<>();
                    oplist = new ArrayList<>();

                    JSONArray array = new JSONArray(session.getTariffsMOBILE_OP());

                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);

                        TariffsOperatorBean b = new TariffsOperatorBean();
                        b.setOperator(object.getString("operator"));
                        b.setCode(object.getString("code"));
                        b.setSimple(object.getString("simple"));
                        b.setRoffer(object.getString("roffer"));

                        OPERATOR.add(b);

                        // Each match is inserted at index 0. With several matches, the last one in
                        // the array is listed first and becomes the initial selection.
                        if (object.getString("roffer").length() > 1 && object.getString("code").equals(OPCODE)) {
                            oplist.add(0, new ItemData(object.getString("operator"), R.drawable.ic_tower));
                        }
                    }

                    // When nothing matches, the spinner holds only the placeholder. That keeps
                    // validateOP false and prevents any request.
                    if (oplist.size() == 0)
                        oplist.add(0, new ItemData(operator_select, R.drawable.ic_finger_right_direction));

                    // Still publishes every operator, so the spinner listener can resolve the
                    // single listed name.
                    PlanConstant.TARIFFS_OPERATOR = OPERATOR;

                    CustomSpinner customSpinner = new CustomSpinner(getActivity(), R.id.custome_txt, oplist, 14, getResources().getColor(R.color.white), Gravity.TOP);
                    select_op.setAdapter(customSpinner);


                }

            }

        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
