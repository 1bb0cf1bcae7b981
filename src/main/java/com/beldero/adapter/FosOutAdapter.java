/*
 * Shows a list of Data records in a sticky-header list, one card per entry with role, user, parent
 * and the given, outstanding and received amounts. The adapter itself is the click listener for
 * every row's details link. getView stores the row position on that link, and onClick reads it
 * back to open FosOutDetailsActivity with that position and the two date strings passed to the
 * constructor. Recycled rows reuse a ViewHolder kept on the view tag, and headers are plain
 * layouts grouped every hundred positions. getRole maps internal role codes to display labels.
 */
package com.beldero.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.beldero.R;
import com.beldero.activity.FosOutDetailsActivity;
import com.beldero.appsession.SessionManager;
import com.beldero.model.Data;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.nhaarman.listviewanimations.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class FosOutAdapter extends ArrayAdapter<String> implements StickyListHeadersAdapter, View.OnClickListener {

    public static final String TAG = "FosOutAdapter";

    // Declare Variables
    public List<Data> OUT_LIST;
    public LayoutInflater LAYOUT_INFLATER;
    public final Context CONTEXT;
    /**
     * Copy of the constructor's entries; the displayed list OUT_LIST is the caller's list itself,
     * so changes the caller makes to it show up in getCount and getView.
     */
    public List<Data> arraylist;
    public SessionManager session;
    public List<Data> loadlist;
    public ProgressDialog pDialog;
    /**
     * Date strings supplied by the caller and forwarded unchanged as intent extras in onClick,
     * keyed by names taken from the session.
     */
    public String DATE_ONE = "", DATE_TWO = "";

    public FosOutAdapter(Context context, List<Data> OUT_LIST, String DATE_ONE, String DATE_TWO) {
        this.CONTEXT = context;
        this.OUT_LIST = OUT_LIST;
        session = new SessionManager(CONTEXT);
        pDialog = new ProgressDialog(CONTEXT);
        pDialog.setCancelable(false);
        this.DATE_ONE = DATE_ONE;
        this.DATE_TWO = DATE_TWO;
        LAYOUT_INFLATER = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.arraylist = new ArrayList<Data>();
        this.arraylist.addAll(OUT_LIST);

        this.loadlist = new ArrayList<Data>();
        this.loadlist.addAll(OUT_LIST);
    }

    @Override
    public int getCount() {
        return OUT_LIST.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The click listener is attached only when a row is first inflated; recycled rows keep
        // that listener and need only a fresh position tag.
        if (convertView == null) {
            convertView = LAYOUT_INFLATER.inflate(R.layout.list_outstand, parent, false);

            holder = new ViewHolder();

            holder.card_books = (CardView) convertView.findViewById(R.id.card_books);
            holder.role = (TextView) convertView.findViewById(R.id.role);
            holder.user = (TextView) convertView.findViewById(R.id.user);
            holder.parent = (TextView) convertView.findViewById(R.id.parent);
            holder.amtgiven = (TextView) convertView.findViewById(R.id.amtgiven);
            holder.amtoutstanding = (TextView) convertView.findViewById(R.id.amtoutstanding);
            holder.amtreceived = (TextView) convertView.findViewById(R.id.amtreceived);
            holder.view_details = (TextView) convertView.findViewById(R.id.view_details);
            // One listener serves every row and tells rows apart only by the position tag set
            // during binding.
            holder.view_details.setOnClickListener(this);

            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        try {
            if (OUT_LIST.size() > 0) {
                if (OUT_LIST != null) {
                    holder.role.setText(OUT_LIST.get(position).getRolename());
                    holder.user.setText(OUT_LIST.get(position).getUser());
                    holder.parent.setText(OUT_LIST.get(position).getParent());
                    holder.amtgiven.setText(OUT_LIST.get(position).getAmtgiven());
                    holder.amtoutstanding.setText(OUT_LIST.get(position).getAmtoutstanding());
                    holder.amtreceived.setText(OUT_LIST.get(position).getAmtreceived());

                    // Set on every bind because recycled rows move between positions: a row first
                    // inflated for position 3 and reused for position 12 must report 12 when its
                    // link is clicked.
                    holder.view_details.setTag(position);
                }
            }
        } catch (Exception e) {
            // Binding errors are printed and recorded, and the row is still returned with whatever
            // it showed before.
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public long getHeaderId(int position) {
        // Integer division groups rows in blocks of 100, so positions 0 to 99 share header 0 and
        // position 150 gets header 1.
        return position / 100;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        // Nothing is bound to the header, so each block shows the same inflated layout.
        HeaderViewHolder holder;
        if (convertView == null) {
            holder = new HeaderViewHolder();
            convertView = LayoutInflater.from(CONTEXT).inflate(R.layout.list_header, parent, false);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }
        return convertView;
    }

    public static class HeaderViewHolder {
    }

    public static class ViewHolder {
        public CardView card_books;
        public TextView role;
        public TextView parent;
        public TextView user;
        public TextView amtgiven;
        public TextView amtoutstanding;
        public TextView amtreceived;
        public TextView view_details;
    }

    @Override
    public void onClick(View v) {
        try {
            // The tag holds the int position stored in getView; the details screen receives that
            // index under "P", not the Data object itself.
            int position = (int) v.getTag();
            switch (v.getId()) {
                case R.id.view_details:
                    Intent ii = new Intent(CONTEXT, FosOutDetailsActivity.class);
                    ii.putExtra("P", position);
                    ii.putExtra(session.PARAM_DATE_ONE(), DATE_ONE);
                    ii.putExtra(session.PARAM_DATE_TWO(), DATE_TWO);
                    CONTEXT.startActivity(ii);
                    ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                    break;

                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Maps a role code to its display label, for example "SDealer" to "Super Distributor".
     * Matching is exact and case-sensitive, so "dealer" or any unlisted code returns "". A null
     * code throws inside the try, is recorded, and also yields "".
     */
    public final String getRole(String rolename) {
        try {
            if (rolename.equals("Franchise"))
                return "Zonal Head";
            else if (rolename.equals("SDealer"))
                return "Super Distributor";
            else if (rolename.equals("MDealer"))
                return "Master Distributor";
            else if (rolename.equals("Dealer"))
                return "Distributor";
            else if (rolename.equals("Vendor"))
                return "Retailer";
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return "";
    }
}
