/*
 * Lists state titles in a RecyclerView with a search filter. STATE_LIST is the caller's list, held
 * by reference and read by getItemCount and onBindViewHolder; arraylist and loadlist are copies
 * made once in the constructor. filter clears STATE_LIST, refills it from arraylist with the
 * titles that contain the query, ignoring case, and notifies the RecyclerView. Each row inflates
 * list_circle and shows only the title. The holder's onClick has no cases, and the holder
 * registers itself as the listener of no view.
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
import com.beldero.plan.model.StateListBean;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SelectCircleAdapter extends RecyclerView.Adapter<SelectCircleAdapter.MyViewHolder> {
    public static final String TAG = "SelectCircleAdapter";

    public Snackbar snackbar;
    public Toolbar toolbar;
    public CoordinatorLayout coordinatorLayout;

    public int Size = 0;
    public String STATE = "";
    public final Context CONTEXT;
    public List<StateListBean> STATE_LIST;
    public LayoutInflater LAYOUT_INFLATER;
    public ProgressDialog pDialog;
    public SessionManager session;
    public List<StateListBean> arraylist;
    public List<StateListBean> loadlist;

    public RequestListener _requestListener;

    public SelectCircleAdapter(Context context, List<StateListBean> datumList) {

        this.CONTEXT = context;
        this.STATE_LIST = datumList;
        session = new SessionManager(CONTEXT);
        pDialog = new ProgressDialog(CONTEXT);
        pDialog.setCancelable(false);
        LAYOUT_INFLATER = (LayoutInflater) CONTEXT.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.arraylist = new ArrayList<StateListBean>();
        this.arraylist.addAll(STATE_LIST);
        this.loadlist = new ArrayList<StateListBean>();
        this.loadlist.addAll(STATE_LIST);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows use the list_circle layout, with only its list_title view bound.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_circle, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        try {
            if (STATE_LIST.size() > 0 && STATE_LIST != null) {
                holder.list_title.setText(STATE_LIST.get(position).getTitle());
            }
        } catch (Exception e){
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Counts the current STATE_LIST, so after filter the RecyclerView sees only the matching
        // rows.
        return STATE_LIST.size();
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
     * The query is lowercased with the default locale and matched as a substring of each
     * lowercased title. For example, with "Delhi" and "Andhra Pradesh", the query "DEL" becomes
     * "del" and keeps only Delhi. An empty query restores every title from the copy.
     */
    public void filter(String charText) {
        try {
            charText = charText.toLowerCase(Locale.getDefault());
            // Clearing STATE_LIST also empties the caller's list, since they are the same object;
            // arraylist is a separate copy and keeps the full set.
            STATE_LIST.clear();
            if (charText.length() == 0) {
                STATE_LIST.addAll(arraylist);
            } else {
                for (StateListBean wp : arraylist) {
                    if (wp.getTitle().toLowerCase(Locale.getDefault()).contains(charText)) {
                        STATE_LIST.add(wp);
                    }
                }
            }
            // Called after the in-place rebuild so the RecyclerView rebinds every row against the
            // new contents.
            notifyDataSetChanged();
        } catch (Exception e){
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }
}
