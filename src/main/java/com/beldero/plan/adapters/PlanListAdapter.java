/*
 * Lists tariff plans in a RecyclerView, one row per plan with price, validity, details and last
 * update. Tapping a row returns that plan's price through AppConfig.SELECTLISTENER and then
 * finishes the hosting Activity. filter narrows the rows by a search text, rebuilding the shown
 * list from a copy made in the constructor.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.beldero.R;
import com.beldero.appsession.SessionManager;
import com.beldero.config.AppConfig;
import com.beldero.plan.model.TariffsListBean;
import com.beldero.plan.planlistener.SelectListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PlanListAdapter extends RecyclerView.Adapter<PlanListAdapter.MyViewHolder> {
    public static final String TAG = "PlanListAdapter";
    public final Context CONTEXT;
    public Snackbar snackbar;
    public Toolbar toolbar;
    public CoordinatorLayout coordinatorLayout;
    /**
     * The caller's own list object, so changes made by filter reach the caller too.
     */
    public List<TariffsListBean> TARIFFS_LIST;
    /**
     * Full copy taken at construction. filter rebuilds from it, so a cleared shown list can be
     * restored.
     */
    public List<TariffsListBean> arraylist;
    public SessionManager session;
    public String categories;
    public SelectListener selectListener;
    public LayoutInflater LAYOUT_INFLATER;

    public PlanListAdapter(Context context, List<TariffsListBean> tariffsList, String categories) {
        this.CONTEXT = context;
        this.TARIFFS_LIST = tariffsList;
        this.categories = categories;
        session = new SessionManager(CONTEXT);
        selectListener = AppConfig.SELECTLISTENER;
        arraylist = new ArrayList<>();
        this.arraylist.addAll(TARIFFS_LIST);
        LAYOUT_INFLATER = (LayoutInflater) CONTEXT.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_plan, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        try {
            if (TARIFFS_LIST.size() > 0 && TARIFFS_LIST != null) {
                holder.price.setText(TARIFFS_LIST.get(position).getRs());
                // The validity and its label are shown only for a non-empty validity; a validity
                // of "" hides both. INVISIBLE rather than GONE keeps their space, so the row
                // layout does not shift. Both states are set because recycled holders carry the
                // previous plan's visibility.
                if (TARIFFS_LIST.get(position).getValidity().length() > 0) {
                    holder.validity_text.setVisibility(View.VISIBLE);
                    holder.validity.setVisibility(View.VISIBLE);
                    holder.validity.setText(TARIFFS_LIST.get(position).getValidity());
                } else {
                    holder.validity_text.setVisibility(View.INVISIBLE);
                    holder.validity.setVisibility(View.INVISIBLE);
                }
                holder.details.setText(TARIFFS_LIST.get(position).getDetail());
                holder.date.setText(TARIFFS_LIST.get(position).getLast_update());
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    @Override
    public int getItemCount() {
        return TARIFFS_LIST.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView price, details, date, validity, validity_text;
        public LinearLayout liner;

        /**
         * Only the view with id liner gets a tap handler; the other text views have none of their
         * own.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            price = itemView.findViewById(R.id.price);
            validity_text = itemView.findViewById(R.id.validity_text);
            validity = itemView.findViewById(R.id.validity);
            details = itemView.findViewById(R.id.details);
            date = itemView.findViewById(R.id.date);
            liner = itemView.findViewById(R.id.liner);
            itemView.findViewById(R.id.liner).setOnClickListener(this);

        }

        /**
         * Sends the price string of the plan at this holder's adapter position, with two empty
         * strings, to the listener read fresh from AppConfig. It then finishes CONTEXT as an
         * Activity, even when no listener is set. A context that is not an Activity makes the cast
         * throw, and the catch logs it.
         */
        @Override
        public void onClick(View view) {
            try {
                if (view.getId() == R.id.liner) {
                    if (TARIFFS_LIST != null) {
                        if (TARIFFS_LIST.size() > 0) {
                            selectListener = AppConfig.SELECTLISTENER;
                            if (selectListener != null) {
                                selectListener.onSelect(TARIFFS_LIST.get(getAdapterPosition()).getRs(), "", "");
                            }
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
     * Lowercases the query with the default locale, clears the shown list and refills it from the
     * snapshot. An empty query restores all plans; otherwise a plan is kept when its price,
     * validity or detail contains the query. For example, "28" keeps a plan priced 289 and one
     * with validity "28 days". The else-if chain adds each plan only once, even when several
     * fields match.
     */
    public void filter(String charText) {
        try {
            charText = charText.toLowerCase(Locale.getDefault());
            TARIFFS_LIST.clear();
            if (charText.isEmpty()) {
                TARIFFS_LIST.addAll(arraylist);
            } else {
                for (TariffsListBean wp : arraylist) {
                    if (wp.getRs().toLowerCase(Locale.getDefault()).contains(charText)) {
                        TARIFFS_LIST.add(wp);
                    } else if (wp.getValidity().toLowerCase(Locale.getDefault()).contains(charText)) {
                        TARIFFS_LIST.add(wp);
                    } else if (wp.getDetail().toLowerCase(Locale.getDefault()).contains(charText)) {
                        TARIFFS_LIST.add(wp);
                    }
                }
            }
            // Refreshes every row, since any number of rows may have been removed or restored.
            notifyDataSetChanged();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }
}
