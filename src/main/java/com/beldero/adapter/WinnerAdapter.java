/*
 * Binds a list of WinnerBean records into the rows of a sticky-header list. Each row shows a
 * scheme name, user, awarded amount, description and a formatted timestamp. The constructor keeps
 * the given list as WIN_LIST, and both getCount and getView read from it, so the row count and the
 * row content always come from the same list. Headers are inflated from a shared layout and
 * grouped by getHeaderId, which puts positions into buckets of one hundred. Exceptions thrown
 * while binding a row are printed and recorded to Crashlytics instead of being rethrown.
 */
package com.beldero.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beldero.R;
import com.beldero.model.WinnerBean;
import com.beldero.utilities.DateTimeHelper;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.nhaarman.listviewanimations.ArrayAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class WinnerAdapter extends ArrayAdapter<String> implements StickyListHeadersAdapter {

    public final static String TAG = "WinnerAdapter";
    public List<WinnerBean> WIN_LIST;
    public final Context CONTEXT;
    public LayoutInflater LAYOUT_INFLATER;
    public List<WinnerBean> arraylist;
    public List<WinnerBean> loadlist;
    public ProgressDialog pDialog;

    /**
     * WIN_LIST holds the caller's list by reference, so later changes to that list change what the
     * adapter reports. arraylist and loadlist are new ArrayLists filled with the elements present
     * at construction time.
     */
    public WinnerAdapter(Context context, List<WinnerBean> modelsArrayList) {
        this.CONTEXT = context;
        this.WIN_LIST = modelsArrayList;
        pDialog = new ProgressDialog(context);
        pDialog.setCancelable(false);
        LAYOUT_INFLATER = (LayoutInflater) CONTEXT.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        arraylist = new ArrayList<>();
        arraylist.addAll(WIN_LIST);
        loadlist = new ArrayList<>();
        loadlist.addAll(WIN_LIST);
    }

    @Override
    public int getCount() {
        return WIN_LIST.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A row is inflated and its six TextViews cached in a ViewHolder only when no recycled
        // view is passed in. A recycled row reuses its tagged holder, so the setText calls below
        // overwrite the previous row's values.
        if (convertView == null) {
            convertView = LAYOUT_INFLATER.inflate(R.layout.list_winner, parent, false);
            holder = new ViewHolder();

            holder.schemename = (TextView) convertView.findViewById(R.id.schemename);
            holder.user = (TextView) convertView.findViewById(R.id.user);
            holder.awardedamount = (TextView) convertView.findViewById(R.id.awardedamount);
            holder.description = (TextView) convertView.findViewById(R.id.description);
            holder.time = (TextView) convertView.findViewById(R.id.time);
            holder.parent = (TextView) convertView.findViewById(R.id.parent);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        try {
            if (WIN_LIST.size() > 0 && WIN_LIST != null) {
                holder.schemename.setText(WIN_LIST.get(position).getSchemename());
                holder.user.setText(WIN_LIST.get(position).getUser());
                holder.awardedamount.setText(WIN_LIST.get(position).getAwardedamount());
                holder.description.setText(WIN_LIST.get(position).getDescription());

                try {
                    // The timestamp is a string, and the literal text "null" is displayed as it
                    // is. Any other value is parsed and shown as localized date-and-month text
                    // through DateTimeHelper.
                    if (!WIN_LIST.get(position).getTimestamp().equals("null")) {
                        Date date = DateTimeHelper.parseDateFormat(WIN_LIST.get(position).getTimestamp());
                        holder.time.setText(DateTimeHelper.toLocaleDateMonth(date));
                    } else {
                        holder.time.setText(WIN_LIST.get(position).getTimestamp());
                    }
                } catch (Exception ex) {
                    holder.time.setText(WIN_LIST.get(position).getTimestamp());
                    FirebaseCrashlytics.getInstance().log(TAG);
                    FirebaseCrashlytics.getInstance().recordException(ex);
                    ex.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return convertView;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        final HeaderViewHolder holder;
        if (convertView == null) {
            holder = new HeaderViewHolder();
            convertView = LayoutInflater.from(CONTEXT).inflate(R.layout.list_header, parent, false);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }
        return convertView;
    }

    /**
     * Integer division groups the rows: positions 0–99 give id 0 and positions 100–199 give id 1,
     * so a new header starts at row 100.
     */
    @Override
    public long getHeaderId(int position) {
        // every block of 100 rows shares one header
        return position / 100;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * Has no fields, because getHeaderView only inflates list_header and tags it without setting
     * any per-position data.
     */
    public static class HeaderViewHolder {
    }

    /**
     * One instance is attached to each inflated row as its tag, so recycled rows skip the
     * findViewById lookups.
     */
    public static class ViewHolder {
        public TextView schemename;
        public TextView user;
        public TextView awardedamount;
        public TextView description;
        public TextView time;
        public TextView parent;
    }
}
