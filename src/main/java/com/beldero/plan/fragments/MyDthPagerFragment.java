/*
 * Shows the DTH plans of one type, taken from the type argument, as a searchable list. It keeps
 * the entries of the shared PlanConstant.TARIFFS_DTH list whose type equals that argument, binds
 * them to a DthPlanListAdapter, and passes each edit of the search box, lowercased, to the
 * adapter's filter. When the shared list is missing or empty, it only shows a toast.
 */
package com.beldero.plan.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldero.R;
import com.beldero.appsession.SessionManager;
import com.beldero.plan.adapters.DthPlanListAdapter;
import com.beldero.plan.adapters.PlanListAdapter;
import com.beldero.plan.model.TariffsListDTHBean;
import com.beldero.plan.planutils.PlanConstant;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MyDthPagerFragment extends Fragment {

    public static final String TAG = "MyDthPagerFragment";
    public PlanListAdapter adapter;
    public EditText inputSearchplan;
    public String Type = "Recharge";
    public SessionManager session;
    public View view;
    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle bundle) {
        // Keeps the soft keyboard hidden on entry, and onCreateView sets the same mode again.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(bundle);
        session = new SessionManager(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        view = inflater.inflate(R.layout.fragment_plan, container, false);

        // A missing arguments bundle throws here and is caught, so the page shows the bare layout
        // with no list bound.
        try {
            inputSearchplan = (EditText) view.findViewById(R.id.input_searchplan);
            getArguments().getInt("position");
            String type = getArguments().getString("type");
            if (PlanConstant.TARIFFS_DTH != null && PlanConstant.TARIFFS_DTH.size() > 0) {
                List<TariffsListDTHBean> list = new ArrayList<>();
                RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
                for (int i = 0; i < PlanConstant.TARIFFS_DTH.size(); i++) {
                    // The match is exact and case-sensitive. An entry with a null type throws and
                    // ends the page setup.
                    if (PlanConstant.TARIFFS_DTH.get(i).getType().equals(type)) {
                        list.add(PlanConstant.TARIFFS_DTH.get(i));
                    }
                }
                // The adapter gets only this type's entries, so search narrows within them.
                final DthPlanListAdapter adapter = new DthPlanListAdapter(getActivity(), list, type);
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                recyclerView.setLayoutManager(mLayoutManager);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setAdapter(adapter);

                inputSearchplan.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Reads the whole box text, lowercased with the device locale. The filter
                        // receives it on every change, including an empty string when the box is
                        // cleared.
                        String text = inputSearchplan.getText().toString().toLowerCase(Locale.getDefault());
                        adapter.filter(text);
                    }
                });
            } else {
                // Shown when no DTH plans are loaded; the search box then gets no listener.
                Toast.makeText(getActivity(), getResources().getString(R.string.something_try), Toast.LENGTH_LONG).show();
            }

        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return view;
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
