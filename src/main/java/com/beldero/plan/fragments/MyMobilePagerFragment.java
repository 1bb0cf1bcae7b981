/*
 * Shows the mobile plans of one type as a searchable list. MSimpleFragment creates one instance
 * per tab, passing the tab index as position and the type string. It keeps the entries of the
 * shared PlanConstant.TARIFFS_MOBILE list whose type equals that string, binds them to a
 * PlanListAdapter, and sends each lowercased edit of the search box to the adapter's filter. A
 * missing or empty shared list produces only a toast.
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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldero.R;
import com.beldero.appsession.SessionManager;
import com.beldero.plan.adapters.PlanListAdapter;
import com.beldero.plan.model.TariffsListBean;
import com.beldero.plan.planutils.PlanConstant;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MyMobilePagerFragment extends Fragment {

    public static final String TAG = "MyMobilePagerFragment";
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
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        view = inflater.inflate(R.layout.fragment_plan, container, false);

        // A missing arguments bundle throws here and is caught, so the page shows the bare layout
        // with no list bound.
        try {
            inputSearchplan = (EditText) view.findViewById(R.id.input_searchplan);
            getArguments().getInt("position");
            String type = getArguments().getString("type");
            if (PlanConstant.TARIFFS_MOBILE != null && !PlanConstant.TARIFFS_MOBILE.isEmpty()) {
                List<TariffsListBean> list = new ArrayList<>();
                RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
                Log.e("Exception", " == " + PlanConstant.TARIFFS_MOBILE.size());
                for (int i = 0; i < PlanConstant.TARIFFS_MOBILE.size(); i++) {
                    // The match is exact and case-sensitive, against the same type strings
                    // MSimpleFragment collected for its tabs. An entry with a null type throws and
                    // ends the page setup.
                    if (PlanConstant.TARIFFS_MOBILE.get(i).getType().equals(type)) {
                        list.add(PlanConstant.TARIFFS_MOBILE.get(i));
                    }
                }
                // The adapter gets only this tab's entries, so search narrows within one type.
                final PlanListAdapter adapter = new PlanListAdapter(getActivity(), list, type);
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
                // Shown when no mobile plans are loaded; the search box then gets no listener.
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
