/*
 * Binds a list of DownActiveListBean rows into a sticky-header list. Each row shows the entry's
 * username, outlet name, first name and total sale, plus a profile image loaded from a URL built
 * from the session domain and the username. The constructor keeps the caller's list as the
 * displayed list and copies its contents into arraylist. filter() later rebuilds the displayed
 * list from that copy using a search string. Recycled rows reuse a ViewHolder kept in the view
 * tag, headers are plain layouts grouped every hundred positions, and errors during binding or
 * filtering are logged to Crashlytics under TAG rather than thrown.
 */
package com.beldero.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldero.R;
import com.beldero.appsession.SessionManager;
import com.beldero.config.AppConfig;
import com.beldero.listener.HistoryListener;
import com.beldero.listener.RequestListener;
import com.beldero.model.DownActiveListBean;
import com.beldero.utils.ImageUtil;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.nhaarman.listviewanimations.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class DownActiveInListAdapter extends ArrayAdapter<String> implements StickyListHeadersAdapter {

    // Declare Variables
    public final Context CONTEXT;
    /**
     * The caller's own list, not a copy: getCount and getView read it, and filter clears and
     * refills it in place, so the caller's list holds the filtered contents too.
     */
    public List<DownActiveListBean> DOWN_ACTIVE_USER_LIST;
    public LayoutInflater LAYOUT_INFLATER;
    public ProgressDialog pDialog;
    public SessionManager session;
    /**
     * Snapshot of the initial entries taken in the constructor; filter always reads from it, so
     * widening a search after narrowing it can bring back entries removed earlier.
     */
    public List<DownActiveListBean> arraylist;
    public List<DownActiveListBean> loadlist;
    public RequestListener _requestListener;

    public DownActiveInListAdapter(Context context, List<DownActiveListBean> DOWN_ACTIVE_USER_LIST, HistoryListener
            viewover) {
        this.CONTEXT = context;
        this.DOWN_ACTIVE_USER_LIST = DOWN_ACTIVE_USER_LIST;
        // The session supplies the domain that prefixes each row's profile image URL in getView.
        session = new SessionManager(CONTEXT);

        pDialog = new ProgressDialog(CONTEXT);
        pDialog.setCancelable(false);

        LAYOUT_INFLATER = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.arraylist = new ArrayList<>();
        this.arraylist.addAll(DOWN_ACTIVE_USER_LIST);

        this.loadlist = new ArrayList<>();
        this.loadlist.addAll(DOWN_ACTIVE_USER_LIST);
    }

    @Override
    public int getCount() {
        return DOWN_ACTIVE_USER_LIST.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder view_holder;

        // A null convertView means no recycled row is available, so the layout is inflated and its
        // child views are looked up once and cached in a ViewHolder on the tag; recycled rows take
        // that holder back instead of searching again.
        if (convertView == null) {
            convertView = LAYOUT_INFLATER.inflate(R.layout.list_downactive, parent, false);
            view_holder = new ViewHolder();

            view_holder.image = (ImageView) convertView.findViewById(R.id.image);
            view_holder.user_name = (TextView) convertView.findViewById(R.id.list_username);
            view_holder.outletname = (TextView) convertView.findViewById(R.id.list_outletname);
            view_holder.name = (TextView) convertView.findViewById(R.id.list_name);
            view_holder.totalsale = (TextView) convertView.findViewById(R.id.list_totalsale);

            convertView.setTag(view_holder);
        } else
            view_holder = (ViewHolder) convertView.getTag();

        try {
            if (DOWN_ACTIVE_USER_LIST.size() > 0) {
                view_holder.user_name.setText(DOWN_ACTIVE_USER_LIST.get(position).getUsername());
                view_holder.outletname.setText(DOWN_ACTIVE_USER_LIST.get(position).getOutletname());
                view_holder.name.setText(DOWN_ACTIVE_USER_LIST.get(position).getFirstName());
                view_holder.totalsale.setText(DOWN_ACTIVE_USER_LIST.get(position).getTotalsale());
                // The URL is the session domain, then PROFILE_IMAGE_PATH, then the row's username,
                // then ICON_FORMAT_JPG, so the picture follows the username shown in the same row.
                ImageUtil.displayImage(view_holder.image, session.getDomain() + AppConfig.PROFILE_IMAGE_PATH +
                        DOWN_ACTIVE_USER_LIST.get(position).getUsername() + AppConfig.ICON_FORMAT_JPG, null);
            }
        } catch (Exception e) {
            // Any exception while binding is recorded and swallowed, so the row is still returned,
            // possibly still showing values from its previous position.
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }

        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // Integer division groups positions into blocks of 100: positions 0 to 99 share header 0,
        // and position 250 gets header 2.
        return position / 100;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        // The header layout is inflated but nothing is bound to it, so every block shows the same
        // header; HeaderViewHolder has no fields.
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

    @Override
    public boolean hasStableIds() {
        return true;
    }

    // Filter Class
    public void filter(String charText) {
        try {
            // Lower-casing with the default locale here and in fieldContains makes matching
            // case-insensitive. A null charText throws at this point and is caught below, before
            // clear runs, so the displayed list stays unchanged.
            charText = charText.toLowerCase(Locale.getDefault());
            DOWN_ACTIVE_USER_LIST.clear();
            // An empty query restores every entry from arraylist in its original order.
            if (charText.length() == 0) {
                DOWN_ACTIVE_USER_LIST.addAll(arraylist);
            } else {
                // The else-if chain adds each bean at most once even when several fields match; a
                // null field simply does not match.
                for (DownActiveListBean wp : arraylist) {
                    if (fieldContains(wp.getUsername(), charText)) {
                        DOWN_ACTIVE_USER_LIST.add(wp);
                    } else if (fieldContains(wp.getTotalsale(), charText)) {
                        DOWN_ACTIVE_USER_LIST.add(wp);
                    } else if (fieldContains(wp.getFirstName(), charText)) {
                        DOWN_ACTIVE_USER_LIST.add(wp);

                    } else if (fieldContains(wp.getOutletname(), charText)) {
                        DOWN_ACTIVE_USER_LIST.add(wp);
                    }
                }
            }
            // Redraws from the refilled list; for example the query "ab" keeps a bean whose first
            // name is "Abel" and drops one where no field contains "ab".
            notifyDataSetChanged();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Returns false for a null field, otherwise whether the lower-cased field contains the query,
     * which the caller has already lower-cased.
     */
    private static boolean fieldContains(String field, String charText) {
        return field != null && field.toLowerCase(Locale.getDefault()).contains(charText);
    }

    public static class HeaderViewHolder {
    }

    public static class ViewHolder {
        public ImageView image;
        public TextView user_name;
        public TextView outletname;
        public TextView name;
        public TextView totalsale;
    }
    /**
     * Used as the Crashlytics log message before each recorded exception.
     */
    public static final String TAG = "DownActiveInListAdapter";
}
