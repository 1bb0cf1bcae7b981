/*
 * Shows tariff plans in a RecyclerView and hands the chosen plan's price back through a shared
 * listener. The constructor keeps the caller's list and reads the listener from
 * AppConfig.SELECTLISTENER. Each row is inflated from list_plan, filled in onBindViewHolder and
 * wired for clicks in MyViewHolder. A tap on a row's liner view reads the listener again, passes
 * it the row's getRs() value with two empty strings, and then finishes the hosting Activity.
 * Errors during binding or clicking are logged to Crashlytics and swallowed, so one bad row does
 * not stop the list.
 */
package com.beldero.adapter;

import android.app.Activity;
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
import com.beldero.config.AppConfig;
import com.beldero.plan.model.TariffsListBean;
import com.beldero.plan.planlistener.SelectListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;

public class PlanListAdapter extends RecyclerView.Adapter<PlanListAdapter.MyViewHolder> {
    public static final String TAG = "PlanListAdapter";
    public Snackbar snackbar;
    public Toolbar toolbar;
    public CoordinatorLayout coordinatorLayout;

    public final Context CONTEXT;
    /**
     * Held by reference, not copied, so changes the caller makes to this list appear after the
     * next notify call; getItemCount and onClick both read it directly.
     */
    public List<TariffsListBean> TARIFFS_LIST;
    public LayoutInflater LAYOUT_INFLATER;
    public SessionManager session;
    public String categories;
    public SelectListener selectListener;

    public PlanListAdapter(Context context, List<TariffsListBean> tariffsListBeans, String categories) {

        this.CONTEXT = context;
        this.TARIFFS_LIST = tariffsListBeans;
        this.categories = categories;
        session = new SessionManager(CONTEXT);
        // Captured once here, but onClick reads AppConfig.SELECTLISTENER again, so a listener set
        // after construction is still the one called.
        selectListener = AppConfig.SELECTLISTENER;
        LAYOUT_INFLATER = (LayoutInflater) CONTEXT.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params and leaves attaching the view to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_plan, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        try {
            if (TARIFFS_LIST.size() > 0 && TARIFFS_LIST != null) {
                holder.price.setText(TARIFFS_LIST.get(position).getRs());
                // Validity is optional, and an empty string hides both the label and the value
                // with GONE. Both branches set visibility explicitly because a recycled holder
                // keeps whatever the last row bound to it left. A null validity throws here and
                // lands in the catch after the price is already set.
                if (TARIFFS_LIST.get(position).getValidity().length() > 0) {
                    holder.validity_text.setVisibility(View.VISIBLE);
                    holder.validity.setVisibility(View.VISIBLE);
                    holder.validity.setText(TARIFFS_LIST.get(position).getValidity());
                } else {
                    holder.validity_text.setVisibility(View.GONE);
                    holder.validity.setVisibility(View.GONE);
                }
                holder.details.setText(TARIFFS_LIST.get(position).getDetail());
            }
        } catch (Exception e){
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return TARIFFS_LIST.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        public TextView price, validity_text, validity, details;
        public LinearLayout liner;
        public MyViewHolder(View itemView) {
            super(itemView);

            price = (TextView)itemView.findViewById(R.id.price);
            validity_text = (TextView)itemView.findViewById(R.id.validity_text);
            validity = (TextView)itemView.findViewById(R.id.validity);
            details = (TextView)itemView.findViewById(R.id.details);
            liner = (LinearLayout)itemView.findViewById(R.id.liner);

            // The holder is its own listener, and only the liner view is registered, which is why
            // onClick handles just R.id.liner.
            liner.setOnClickListener((View.OnClickListener) this);
        }

        @Override
        public void onClick(View v) {
            try {
                switch (v.getId()) {
                    case R.id.liner:
                        // An empty or null list skips both the callback and the finish call, so
                        // the screen stays open.
                        if (TARIFFS_LIST != null && TARIFFS_LIST.size() > 0) {
                            selectListener = AppConfig.SELECTLISTENER;
                            if (selectListener != null) {
                                // getAdapterPosition gives the holder's current position rather
                                // than the one it was bound at. While a layout is pending it can
                                // be NO_POSITION (-1); get then throws, and the catch below logs
                                // it. The cast of CONTEXT that follows needs the adapter to have
                                // been built with an Activity.
                                selectListener.onSelect(TARIFFS_LIST.get(getAdapterPosition()).getRs(), "", "");
                            }
                            ((Activity) CONTEXT).finish();
                        }
                        break;
                }
            }catch (Exception e){
                FirebaseCrashlytics.getInstance().log(TAG);
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }
        }
    }
}
