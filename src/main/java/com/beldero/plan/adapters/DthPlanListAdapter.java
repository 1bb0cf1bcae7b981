/*
 * Shows DTH tariff plans in a RecyclerView, one card per plan, each with up to four price boxes
 * for one, three and six months and one year. Tapping a box passes that price string to the
 * listener held in AppConfig.SELECTLISTENER and then finishes the hosting Activity. filter narrows
 * the shown list by a search text, rebuilding it from a copy taken in the constructor, and then
 * refreshes the views. Exceptions in binding, clicking and filtering are caught and logged to
 * Crashlytics rather than thrown.
 */
package com.beldero.plan.adapters;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.beldero.R;
import com.beldero.appsession.SessionManager;
import com.beldero.config.AppConfig;
import com.beldero.plan.model.TariffsListDTHBean;
import com.beldero.plan.planlistener.SelectListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DthPlanListAdapter extends RecyclerView.Adapter<DthPlanListAdapter.MyViewHolder> {
    public static final String TAG = "DthPlanListAdapter";
    public final Context CONTEXT;
    public Snackbar snackbar;
    public Toolbar toolbar;
    public CoordinatorLayout coordinatorLayout;
    /**
     * This is the caller's own list object, so the clear and add calls in filter change the
     * caller's list too.
     */
    public List<TariffsListDTHBean> TARIFFS_DTH_LIST;
    /**
     * Snapshot of the plans given to the constructor. filter only iterates this copy, so clearing
     * the shown list loses nothing.
     */
    public List<TariffsListDTHBean> arraylist;
    public SessionManager session;
    public String categories;
    public SelectListener selectListener;
    public LayoutInflater LAYOUT_INFLATER;

    public DthPlanListAdapter(Context context, List<TariffsListDTHBean> tariffsDthList, String categories) {
        this.CONTEXT = context;
        this.TARIFFS_DTH_LIST = tariffsDthList;
        this.categories = categories;
        session = new SessionManager(CONTEXT);
        // Read once here, but onClick reads AppConfig.SELECTLISTENER again, so a listener set
        // after construction is still the one used.
        selectListener = AppConfig.SELECTLISTENER;
        arraylist = new ArrayList<>();
        // Copied before any filtering, so the snapshot holds the full starting set. A plan added
        // to the shown list later is not in it and drops out after the next filter call.
        this.arraylist.addAll(TARIFFS_DTH_LIST);
        LAYOUT_INFLATER = (LayoutInflater) CONTEXT.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_dthplan, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Each price box is shown only when its value is not the string "0" and is hidden otherwise.
     * Both branches set visibility because holders are reused for other plans and would otherwise
     * keep the last plan's state. A null price string throws on equals; the catch logs it, and the
     * rest of that row keeps its old text.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        try {
            if (TARIFFS_DTH_LIST.size() > 0) {
                holder.plan_name.setText(TARIFFS_DTH_LIST.get(position).getPlan_name());
                if (!TARIFFS_DTH_LIST.get(position).getOne_month().equals("0")) {
                    holder.one.setVisibility(View.VISIBLE);
                    holder.one_month.setText("1 MONTHS");
                    // Prefixes AppConfig.RUPEE_SIGN to the price text, so a one-month value of 299
                    // shows as that sign followed by 299.
                    holder.one_month_rs.setText("" + AppConfig.RUPEE_SIGN + TARIFFS_DTH_LIST.get(position).getOne_month());
                } else {
                    holder.one.setVisibility(View.GONE);
                }
                if (!TARIFFS_DTH_LIST.get(position).getThree_month().equals("0")) {
                    holder.three.setVisibility(View.VISIBLE);
                    holder.three_month.setText("3 MONTHS");
                    holder.three_month_rs.setText("" + AppConfig.RUPEE_SIGN + TARIFFS_DTH_LIST.get(position).getThree_month());
                } else {
                    holder.three.setVisibility(View.GONE);
                }
                if (!TARIFFS_DTH_LIST.get(position).getSix_month().equals("0")) {
                    holder.six.setVisibility(View.VISIBLE);
                    holder.six_month.setText("6 MONTHS");
                    holder.six_month_rs.setText("" + AppConfig.RUPEE_SIGN + TARIFFS_DTH_LIST.get(position).getSix_month());
                } else {
                    holder.six.setVisibility(View.GONE);
                }
                if (!TARIFFS_DTH_LIST.get(position).getOne_year().equals("0")) {
                    holder.oneyear.setVisibility(View.VISIBLE);
                    holder.one_year.setText("1 YEAR");
                    holder.one_year_rs.setText("" + AppConfig.RUPEE_SIGN + TARIFFS_DTH_LIST.get(position).getOne_year());
                } else {
                    holder.oneyear.setVisibility(View.GONE);
                }
                holder.desc.setText(TARIFFS_DTH_LIST.get(position).getDesc());
                holder.last_update.setText(TARIFFS_DTH_LIST.get(position).getLast_update());
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    @Override
    public int getItemCount() {
        return TARIFFS_DTH_LIST.size();
    }

    /**
     * Holds one plan card. Each of the four price boxes is its own click target, and all of them
     * are routed to onClick.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView plan_name, one_month_rs, three_month_rs, six_month_rs, one_year_rs;
        public TextView one_month, three_month, six_month, one_year;
        public TextView desc, last_update;
        public View view_line;
        public LinearLayout liner;
        public CardView one, three, six, oneyear;

        public MyViewHolder(View itemView) {
            super(itemView);
            one = itemView.findViewById(R.id.one);
            one_month = itemView.findViewById(R.id.one_month);
            one_month_rs = itemView.findViewById(R.id.one_month_rs);
            three = itemView.findViewById(R.id.three);
            three_month = itemView.findViewById(R.id.three_month);
            three_month_rs = itemView.findViewById(R.id.three_month_rs);
            six = itemView.findViewById(R.id.six);
            six_month = itemView.findViewById(R.id.six_month);
            six_month_rs = itemView.findViewById(R.id.six_month_rs);
            oneyear = itemView.findViewById(R.id.oneyear);
            one_year = itemView.findViewById(R.id.one_year);
            one_year_rs = itemView.findViewById(R.id.one_year_rs);
            plan_name = itemView.findViewById(R.id.plan_name);
            desc = itemView.findViewById(R.id.desc);
            last_update = itemView.findViewById(R.id.last_update);

            // Listeners go only on the four price CardViews, so tapping the plan name or
            // description does nothing.
            itemView.findViewById(R.id.one).setOnClickListener(this);
            itemView.findViewById(R.id.three).setOnClickListener(this);
            itemView.findViewById(R.id.six).setOnClickListener(this);
            itemView.findViewById(R.id.oneyear).setOnClickListener(this);
        }

        /**
         * Maps the tapped box to the matching price field of the plan at this holder's adapter
         * position. It hands that string and two empty strings to the listener, then closes the
         * Activity. The Activity is finished even when no listener is set. CONTEXT must be an
         * Activity; otherwise the cast throws, the catch logs it, and the screen stays open.
         */
        @Override
        public void onClick(View view) {
            try {
                if (view.getId() == R.id.one) {
                    if (TARIFFS_DTH_LIST != null) {
                        if (TARIFFS_DTH_LIST.size() > 0) {
                            selectListener = AppConfig.SELECTLISTENER;
                            if (selectListener != null)
                                selectListener.onSelect(TARIFFS_DTH_LIST.get(getAdapterPosition()).getOne_month(), "", "");
                            ((Activity) CONTEXT).finish();
                        }
                    }
                } else if (view.getId() == R.id.three) {
                    if (TARIFFS_DTH_LIST != null) {
                        if (TARIFFS_DTH_LIST.size() > 0) {
                            selectListener = AppConfig.SELECTLISTENER;
                            if (selectListener != null)
                                selectListener.onSelect(TARIFFS_DTH_LIST.get(getAdapterPosition()).getThree_month(), "", "");
                            ((Activity) CONTEXT).finish();
                        }
                    }
                } else if (view.getId() == R.id.six) {
                    if (TARIFFS_DTH_LIST != null) {
                        if (TARIFFS_DTH_LIST.size() > 0) {
                            selectListener = AppConfig.SELECTLISTENER;
                            if (selectListener != null)
                                selectListener.onSelect(TARIFFS_DTH_LIST.get(getAdapterPosition()).getSix_month(), "", "");
                            ((Activity) CONTEXT).finish();
                        }
                    }
                } else if (view.getId() == R.id.oneyear) {
                    if (TARIFFS_DTH_LIST != null) {
                        if (TARIFFS_DTH_LIST.size() > 0) {
                            selectListener = AppConfig.SELECTLISTENER;
                            if (selectListener != null)
                                selectListener.onSelect(TARIFFS_DTH_LIST.get(getAdapterPosition()).getOne_year(), "", "");
                            ((Activity) CONTEXT).finish();
                        }
                    }
                }
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().log(TAG);
                FirebaseCrashlytics.getInstance().recordException(e);
                Log.e("Exception", " == " + e);
            }
        }
    }

    /**
     * Rebuilds the shown list from the snapshot. The query is lowercased with the default locale,
     * and an empty query restores every plan. Otherwise a plan is kept when its name, description,
     * one-year, six-month or one-month text contains the query. For example, "gold" keeps a plan
     * named "Gold HD" and also one whose description mentions gold. The else-if chain adds each
     * plan at most once, even when several fields match.
     */
    public void filter(String charText) {
        try {
            charText = charText.toLowerCase(Locale.getDefault());
            // Cleared first so the new results do not pile onto those of the previous filter.
            TARIFFS_DTH_LIST.clear();
            if (charText.isEmpty()) {
                TARIFFS_DTH_LIST.addAll(arraylist);
            } else {
                for (TariffsListDTHBean wp : arraylist) {
                    // A null field throws here, and the catch ends the loop. Only the plans added
                    // so far stay in the list, and notifyDataSetChanged is skipped.
                    if (wp.getPlan_name().toLowerCase(Locale.getDefault()).contains(charText)) {
                        TARIFFS_DTH_LIST.add(wp);
                    } else if (wp.getDesc().toLowerCase(Locale.getDefault()).contains(charText)) {
                        TARIFFS_DTH_LIST.add(wp);
                    } else if (wp.getOne_year().toLowerCase(Locale.getDefault()).contains(charText)) {
                        TARIFFS_DTH_LIST.add(wp);
                    } else if (wp.getSix_month().toLowerCase(Locale.getDefault()).contains(charText)) {
                        TARIFFS_DTH_LIST.add(wp);
                    } else if (wp.getOne_month().toLowerCase(Locale.getDefault()).contains(charText)) {
                        TARIFFS_DTH_LIST.add(wp);
                    }
                }
            }
            // Refreshes the whole list, since any row may have been removed or restored.
            notifyDataSetChanged();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }
}
