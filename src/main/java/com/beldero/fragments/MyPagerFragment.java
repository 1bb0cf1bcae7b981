/*
 * Fragment page that lists the mobile tariffs of one category. onCreateView reads the page's
 * arguments and filters the static tariff list Constant.TARIFFS_MOBILE down to entries whose type
 * equals the category argument. It then binds the filtered list to a RecyclerView through
 * PlanListAdapter. Any exception, such as missing arguments, is logged to Crashlytics, and the
 * inflated view is still returned, left empty.
 */
package com.beldero.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldero.R;
import com.beldero.adapter.PlanListAdapter;
import com.beldero.appsession.SessionManager;
import com.beldero.config.AppConfig;
import com.beldero.plan.model.TariffsListBean;
import com.beldero.utils.Constant;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;

public class MyPagerFragment extends Fragment {
    public static final String TAG = "MyPagerFragment";
    public SessionManager session;
    public RecyclerView recyclerView;
    public PlanListAdapter adapter;
    public View view;
    public String Type="Recharge";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps the soft keyboard hidden when this window gains focus; onCreateView sets it again.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        session = new SessionManager(getActivity());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        view = inflater.inflate(R.layout.fragment_plan, container, false);
        try {
            getArguments().getInt("position");
            String categories = getArguments().getString("categories");

            // A type other than AppConfig.TYPE_MOBILE shows an error toast; a missing type throws
            // and lands in the catch.
            if (getArguments().getString("type").equals(AppConfig.TYPE_MOBILE)) {

                // A mobile page with a null or empty tariff list shows neither rows nor a toast.
                if (Constant.TARIFFS_MOBILE != null && Constant.TARIFFS_MOBILE.size() > 0) {
                    List<TariffsListBean> list = new ArrayList<>();
                    recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);


                    // keep only the tariffs of this page's category
                    for (int i = 0; i < Constant.TARIFFS_MOBILE.size(); i++) {
                        // Example: with tariff types A, B, A and category A, the page lists the
                        // first and third tariffs in their original order.
                        if (Constant.TARIFFS_MOBILE.get(i).getType().equals(categories)) {
                            list.add(Constant.TARIFFS_MOBILE.get(i));
                        }
                    }
                    PlanListAdapter adapter = new PlanListAdapter(getActivity(), list,categories);
                    // The list's own size does not depend on its content, so adapter changes do
                    // not relayout the RecyclerView itself.
                    recyclerView.setHasFixedSize(true);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                    recyclerView.setLayoutManager(linearLayoutManager);
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    recyclerView.setAdapter(adapter);


                }
            } else {
                Toast.makeText(getActivity(), getResources().getString(R.string.something_try), Toast.LENGTH_LONG).show();
            }


        } catch (Exception e) {
            e.printStackTrace();
            // The tag line and the exception go to Crashlytics; the user sees an empty page.
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);

        }

        return view;

    }
}
