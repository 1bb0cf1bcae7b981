/*
 * Shows a list of transaction records as RecyclerView rows and filters them by search text. The
 * constructor keeps the caller's list as the live display list and copies its items into a second
 * list that serves as the full set for filtering. filter rebuilds the display list from that copy
 * and refreshes the view, and onBindViewHolder and getItemCount then read the filtered list.
 * Errors in binding or filtering are logged to Crashlytics and not passed on.
 */
package com.beldero.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldero.R;
import com.beldero.appsession.SessionManager;
import com.beldero.config.AppConfig;
import com.beldero.listener.RequestListener;
import com.beldero.model.TransactionBean;
import com.beldero.utils.ImageUtil;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.MyViewHolder> {
    public static final String TAG = "TransactionAdapter";
    public final Context CONTEXT;
    public SessionManager session;
    /**
     * The caller's list itself, not a copy, so filter clears and refills the caller's list too.
     */
    public List<TransactionBean> TRANS_LIST;
    public RequestListener requestListener;
    public ProgressDialog pDialog;
    public LayoutInflater LAYOUT_INFLATER;
    /**
     * Unfiltered items as they were at construction; items added to the caller's list later are
     * absent here and vanish on the next filter.
     */
    public List<TransactionBean> arraylist;

    public TransactionAdapter(Context context, List<TransactionBean> data) {
        CONTEXT = context;
        TRANS_LIST = data;
        session = new SessionManager(CONTEXT);
        LAYOUT_INFLATER = (LayoutInflater) CONTEXT.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The copy must be taken before any filter call, since filter empties TRANS_LIST first and
        // refills it only from this list.
        arraylist = new ArrayList<TransactionBean>();
        this.arraylist.addAll(TRANS_LIST);
        pDialog = new ProgressDialog(context);
        pDialog.setCancelable(false);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // inflate the item layout
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_transaction, parent, false);
        MyViewHolder vh = new MyViewHolder(v); // pass the view to View Holder
        return vh;
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        try {
            if (TRANS_LIST.size() > 0 && TRANS_LIST != null) {
                // Builds the icon URL by joining the session domain, the icon path, the provider
                // name and the fixed icon suffix, so each provider's icon file is named after the
                // provider.
                String iconpath = 
		(session.getDomain() + session.getIconPath() + TRANS_LIST.get(position).getProvidername() + 
		AppConfig.ICON_FORMAT);
                ImageUtil.displayImage(holder.provider_icon, iconpath, null);
                holder.provider_name.setText(TRANS_LIST.get(position).getProvidername());

                holder.mobile_no.setText(TRANS_LIST.get(position).getMn());
                // The amount string is parsed as a double and printed back, so "50" shows as
                // "50.0"; a non-numeric amount throws, and the outer catch logs it, leaving this
                // row's later fields unset for this bind.
                holder.amount.setText(Double.valueOf(TRANS_LIST.get(position).getAmt()).toString());
                holder.op_transid.setText("Trans.ID : " + TRANS_LIST.get(position).getOptranid());
                holder.trans_status.setText(TRANS_LIST.get(position).getStatus());
                holder.reqid.setText("Req. ID : " + TRANS_LIST.get(position).getReqid());
                holder.tranid.setText("Trans. ID : " + TRANS_LIST.get(position).getTranid());
                try {
                    // The stored user time setting is compared with the literal text "null"; only
                    // when it differs is the timestamp reformatted.
                    if (!session.getUSER_Time().equals("null")) {
                        // Expects an ISO-like local timestamp with a 'T' separator and no zone,
                        // and rewrites it as weekday, day, full month name, year and time.
                        Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(TRANS_LIST.get(position).getTimestamp());
                        DateFormat targetFormat = new SimpleDateFormat("EE dd MMMM yyyy HH:mm:ss");

                        holder.time.setText(targetFormat.format(date));
                    } else {
                        holder.time.setText(TRANS_LIST.get(position).getTimestamp());
                    }

                } catch (Exception e) {
                    // A timestamp that fails to parse is shown unchanged.
                    holder.time.setText(TRANS_LIST.get(position).getTimestamp());
                    FirebaseCrashlytics.getInstance().log(TAG);
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();
                }

            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }


    }

    @Override
    public int getItemCount() {
        // Counts the current filtered list, so rows shrink after a filter.
        return TRANS_LIST.size();
    }

    public void filter(String text) {
        try {
            // Lowercasing the query and every field makes the match case-insensitive: "ABC" finds
            // a provider named "abc mobile".
            text = text.toLowerCase(Locale.getDefault());
            TRANS_LIST.clear();
            // An empty query restores every item from the snapshot.
            if (text.length() == 0) {
                TRANS_LIST.addAll(arraylist);

            } else {
                for (TransactionBean wp : arraylist) {
                    // The else-if chain stops at the first matching field, so each item is added
                    // at most once even if several fields contain the text.
                    if (wp.getAmt().toLowerCase(Locale.getDefault()).contains(text)) {
                        TRANS_LIST.add(wp);
                    } else if (wp.getMn().toLowerCase(Locale.getDefault()).contains(text)) {
                        TRANS_LIST.add(wp);
                    } else if (wp.getProvidername().toLowerCase(Locale.getDefault()).contains(text)) {
                        TRANS_LIST.add(wp);
                    } else if (wp.getStatus().toLowerCase(Locale.getDefault()).contains(text)) {
                        TRANS_LIST.add(wp);
                    } else if (wp.getReqid().toLowerCase(Locale.getDefault()).contains(text)) {
                        TRANS_LIST.add(wp);
                    } else if (wp.getTranid().toLowerCase(Locale.getDefault()).contains(text)) {
                        TRANS_LIST.add(wp);
                    }
                }
            }
            // Needed because the whole list was replaced; without it the RecyclerView keeps
            // showing the old rows.
            notifyDataSetChanged();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);

            e.printStackTrace();
        }

    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        // init the item view's
        public TextView mobile_no, amount, op_transid, trans_status, reqid, tranid, time;
        public TextView provider_name;
        public ImageView provider_icon;

        public MyViewHolder(View itemView) {
            super(itemView);

            // get the reference of item view's
            provider_icon = (ImageView) itemView.findViewById(R.id.provider_icon);
            provider_name = (TextView) itemView.findViewById(R.id.provider_name);
            mobile_no = (TextView) itemView.findViewById(R.id.mobile_no);
            amount = (TextView) itemView.findViewById(R.id.amount);
            op_transid = (TextView) itemView.findViewById(R.id.op_transid);
            trans_status = (TextView) itemView.findViewById(R.id.trans_status);
            reqid = (TextView) itemView.findViewById(R.id.reqid);
            tranid = (TextView) itemView.findViewById(R.id.tranid);
            time = (TextView) itemView.findViewById(R.id.time);
            // The time field is hidden in every row even though onBindViewHolder still sets its
            // text.
            itemView.findViewById(R.id.time).setVisibility(View.GONE);
        }


        @Override
        public void onClick(View v) {
        }

    }
}
