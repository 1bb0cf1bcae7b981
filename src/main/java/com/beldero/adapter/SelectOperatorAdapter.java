/*
 * Lists tariff operators by name in a RecyclerView and filters them by a search string.
 * OPERATOR_LIST is the caller's list, held by reference; getItemCount and onBindViewHolder read
 * it. arraylist and loadlist are copies taken once in the constructor. filter rebuilds
 * OPERATOR_LIST from arraylist, so clearing the search brings back every operator. Rows reuse the
 * list_circle layout and show only getOperator(). The holder's onClick has no cases and is
 * registered on no view.
 */
package com.beldero.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.beldero.R;
import com.beldero.appsession.SessionManager;
import com.beldero.listener.RequestListener;
import com.beldero.plan.model.TariffsOperatorBean;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SelectOperatorAdapter extends RecyclerView.Adapter<SelectOperatorAdapter.MyViewHolder> {
    public static final String TAG = "SelectOperatorAdapter";

    public Snackbar snackbar;
    public Toolbar toolbar;
    public CoordinatorLayout coordinatorLayout;
    public int Size = 0;
    public String STATE = "";
    public final Context CONTEXT;
    /**
     * Same object the caller passed in, so filter's clear and refill change the caller's list too.
     */
    public List<TariffsOperatorBean> OPERATOR_LIST;
    public LayoutInflater LAYOUT_INFLATER;
    public ProgressDialog pDialog;
    public SessionManager session;
    public List<TariffsOperatorBean> arraylist;
    public List<TariffsOperatorBean> loadlist;

    public RequestListener _requestListener;

    public SelectOperatorAdapter(Context context, List<TariffsOperatorBean> operatorBeanList) {

        this.CONTEXT = context;
        this.OPERATOR_LIST = operatorBeanList;
        session = new SessionManager(CONTEXT);
        pDialog = new ProgressDialog(CONTEXT);
        pDialog.setCancelable(false);
        LAYOUT_INFLATER = (LayoutInflater) CONTEXT.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.arraylist = new ArrayList<TariffsOperatorBean>();
        this.arraylist.addAll(OPERATOR_LIST);
        this.loadlist = new ArrayList<TariffsOperatorBean>();
        this.loadlist.addAll(OPERATOR_LIST);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Shares the list_circle row layout and its list_title view with the state list.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_circle, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        try {
            if (OPERATOR_LIST.size() > 0 && OPERATOR_LIST != null) {
                // Only the operator name is bound; an exception here is logged and the row keeps
                // whatever it showed before.
                holder.list_title.setText(OPERATOR_LIST.get(position).getOperator());
            }
        } catch (Exception e){
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Reflects the filtered size, so after a search only the matching operators are laid out.
        return OPERATOR_LIST.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        public LinearLayout liner_circle;
        public TextView list_title;

        public MyViewHolder(View itemView) {
            super(itemView);

            list_title = (TextView)itemView.findViewById(R.id.list_title);
        }

        @Override
        public void onClick(View v) {
            try {
                switch (v.getId()) {

                }
            }catch (Exception e){
                FirebaseCrashlytics.getInstance().log(TAG);
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }
        }
    }

    /**
     * The query and each operator name are lowercased with the default locale, and an entry is
     * kept when the name contains the query. For example, "tel" keeps an operator named "Telco
     * One" and one named "Hotel Net". An empty query copies back all of arraylist. A null query
     * throws before the clear, so the list stays as it was.
     */
    public void filter(String charText) {
        try {
            charText = charText.toLowerCase(Locale.getDefault());
            OPERATOR_LIST.clear();
            if (charText.length() == 0) {
                OPERATOR_LIST.addAll(arraylist);
            } else {
                for (TariffsOperatorBean wp : arraylist) {
                    if (wp.getOperator().toLowerCase(Locale.getDefault()).contains(charText)) {
                        OPERATOR_LIST.add(wp);
                    }
                }
            }
            // Needed because the list was changed in place; without it the RecyclerView would keep
            // stale rows and counts.
            notifyDataSetChanged();
        } catch (Exception e){
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }
}
