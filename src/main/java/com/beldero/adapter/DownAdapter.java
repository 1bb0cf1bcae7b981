/*
 * Binds a paged, searchable list of downline transaction rows to a sticky-header list view, and
 * fetches more pages from the server as the user scrolls. Rows are held in two lists: DOWN_LIST is
 * what the view shows, and arraylist holds every row loaded so far. filter() rebuilds DOWN_LIST
 * from arraylist using the saved search text. When the last visible row is bound, getView calls
 * loadHistory, which posts the next offset with a fixed date range and username; the answer
 * arrives in onStatus on this same instance. A DOWN answer appends Constant.DOWNLINE to arraylist
 * and reapplies the filter. An ELSE answer clears the static AppConfig.SHOW_DIALOG flag that
 * getView checks before each page request.
 */
package com.beldero.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.beldero.R;
import com.beldero.appsession.SessionManager;
import com.beldero.config.AppConfig;
import com.beldero.config.CommonsObjects;
import com.beldero.fancydialog.Animation;
import com.beldero.fancydialog.FancyAlertDialogListener;
import com.beldero.fancydialog.FancyAlertDialogs;
import com.beldero.fancydialog.Icon;
import com.beldero.listener.HistoryListener;
import com.beldero.listener.RequestListener;
import com.beldero.model.DownLineBean;
import com.beldero.requestmanager.DownLineRequest;
import com.beldero.utilities.DateTimeHelper;
import com.beldero.utils.Constant;
import com.beldero.utils.ImageUtil;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.nhaarman.listviewanimations.ArrayAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * Acts both as the row adapter and as the RequestListener for its own page requests, so server
 * answers come back to onStatus here. getView and getCount read DOWN_LIST, not the String items of
 * the ArrayAdapter base class.
 */
public class DownAdapter extends ArrayAdapter<String> implements StickyListHeadersAdapter, View.OnClickListener, RequestListener {
    public static final String TAG = DownAdapter.class.getSimpleName();
    public int Size = 0;
    public final Context CONTEXT;
    public LayoutInflater LAYOUT_INFLATER;
    public SessionManager session;
    /**
     * Rows currently shown. This is the list passed to the constructor, not a copy, so when
     * filter() clears and refills it, the caller's list changes too.
     */
    public List<DownLineBean> DOWN_LIST;
    /**
     * Every row loaded so far, in load order, whatever the current search. Its size is the offset
     * sent with the next page request.
     */
    public List<DownLineBean> arraylist;
    public List<DownLineBean> loadlist;
    public HistoryListener _historyListener;
    /**
     * Set to this in the constructor and handed to DownLineRequest, so responses are delivered to
     * onStatus.
     */
    public RequestListener _requestListener;
    public CoordinatorLayout coordinatorLayout;
    public Snackbar snackbar;
    public Toolbar toolbar;
    /**
     * Non-cancelable progress dialog shown while a page loads. showDialog and hideDialog check its
     * state before acting.
     */
    public ProgressDialog pDialog;
    /**
     * Date range and username, sent unchanged with every page request made from getView.
     */
    public String _d1,_d2,_username;
    /**
     * True from the moment a page request is sent until onStatus runs or loadHistory throws.
     * getView requests no further page while it is set.
     */
    private boolean loadingPage = false;
    /**
     * Lower-cased search text from the last filter() call. onStatus reapplies it so that appended
     * pages follow the current search.
     */
    private String _filterText = "";

    /**
     * The given list is kept as DOWN_LIST itself. arraylist and loadlist each receive a copy of
     * its rows as they are at construction time.
     */
    public DownAdapter(Context context, List<DownLineBean> app_list,HistoryListener historyListener,String d1,String d2,String username) {
        CONTEXT = context;
        DOWN_LIST = app_list;
        _historyListener = historyListener;
        _requestListener = this;
        _d1 = d1;
        _d2 = d2;
        _username = username;
        session = new SessionManager(context);
        pDialog = new ProgressDialog(context);
        pDialog.setCancelable(false);
        LAYOUT_INFLATER = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // arraylist keeps a snapshot of the starting rows, which filter() rebuilds from. Rows
        // appended later by paging are added to it as well, so filter() keeps them.
        arraylist = new ArrayList<>();
        arraylist.addAll(DOWN_LIST);
        loadlist = new ArrayList<>();
        loadlist.addAll(DOWN_LIST);
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Holder reuse: a recycled row already carries its ViewHolder as its tag, so findViewById
        // runs only once for each inflated row.
        if (view == null) {
            view = LAYOUT_INFLATER.inflate(R.layout.list_down, viewGroup, false);
            viewHolder = new ViewHolder();
            viewHolder.username = view.findViewById(R.id.list_username);
            viewHolder.providertype = view.findViewById(R.id.list_provider);
            viewHolder.icon = view.findViewById(R.id.icon);
            viewHolder.mn = view.findViewById(R.id.list_mn);
            viewHolder.optrans = view.findViewById(R.id.list_optrans);
            viewHolder.trans = view.findViewById(R.id.list_transid);
            viewHolder.reqid = view.findViewById(R.id.list_reqid);
            viewHolder.time = view.findViewById(R.id.list_time);
            viewHolder.status = view.findViewById(R.id.list_status);
            viewHolder.loading = view.findViewById(R.id.loading);
            viewHolder.rs = view.findViewById(R.id.rs);
            viewHolder.amt = view.findViewById(R.id.list_amt);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        try {
            if (DOWN_LIST.size() > 0 && DOWN_LIST != null) {
                // Each status branch fills the same fields. The branches differ only in the status
                // text color and the loading spinner, which is shown for PENDING_TEXT alone.
                // Statuses are compared with exact equals, so a value that differs in case or
                // spacing falls into the final branch and gets black text.
                if (DOWN_LIST.get(position).getStatus().equals(AppConfig.SUCCESS_TEXT)) {
                    viewHolder.loading.setVisibility(View.GONE);
                    // The amount is shown only when it is non-empty and not the literal "0". It is
                    // reparsed as a double, so "150" displays as "150.0" and "0.00" still displays
                    // as "0.0". A non-numeric amount throws NumberFormatException, which the outer
                    // catch handles, and the fields after this one are then not set for this row.
                    if (DOWN_LIST.get(position).getAmt().length() > 0 && !DOWN_LIST.get(position).getAmt().equals("") && !DOWN_LIST.get(position).getAmt().equals("0")) {
                        viewHolder.rs.setVisibility(View.VISIBLE);
                        viewHolder.amt.setVisibility(View.VISIBLE);
                        viewHolder.amt.setTextColor(Color.BLACK);
                        viewHolder.amt.setText(String.valueOf(Double.valueOf(DOWN_LIST.get(position).getAmt())));
                    } else {
                        // INVISIBLE keeps the space of the currency label and the amount, unlike
                        // the GONE used for the ID lines below.
                        viewHolder.rs.setVisibility(View.INVISIBLE);
                        viewHolder.amt.setVisibility(View.INVISIBLE);
                    }
                    viewHolder.username.setText(DOWN_LIST.get(position).getUname());
                    viewHolder.mn.setText(DOWN_LIST.get(position).getMn());
                    viewHolder.status.setText(DOWN_LIST.get(position).getStatus());
                    viewHolder.status.setTextColor(Color.parseColor(AppConfig.SUCCESS));
                    // The icon URL joins session domain, icon path, provider name and
                    // AppConfig.ICON_FORMAT with no separators, so each icon is looked up by the
                    // exact provider name.
                    ImageUtil.displayImage(viewHolder.icon, session.getDomain() + session.getIconPath() + DOWN_LIST.get(position).getProvidername() + AppConfig.ICON_FORMAT, null);
                    viewHolder.providertype.setText(DOWN_LIST.get(position).getProvidername() + " ( " + DOWN_LIST.get(position).getProvidertype() + " ) ");
                    // Every ID line sets its visibility in both cases, GONE when empty and VISIBLE
                    // with a label suffix otherwise. Recycled views would otherwise keep the
                    // visibility left by the previous row.
                    if (DOWN_LIST.get(position).getOptranid().length() > 0) {
                        viewHolder.optrans.setVisibility(View.VISIBLE);
                        viewHolder.optrans.setText(DOWN_LIST.get(position).getOptranid() + " ( OP Txn. ID )");
                    } else {
                        viewHolder.optrans.setVisibility(View.GONE);
                    }
                    if (DOWN_LIST.get(position).getTranid().length() > 0) {
                        viewHolder.trans.setVisibility(View.VISIBLE);
                        viewHolder.trans.setText(DOWN_LIST.get(position).getTranid() + " ( Txn. ID )");
                    } else {
                        viewHolder.trans.setVisibility(View.GONE);
                    }
                    if (DOWN_LIST.get(position).getReqid().length() > 0) {
                        viewHolder.reqid.setVisibility(View.VISIBLE);
                        viewHolder.reqid.setText(DOWN_LIST.get(position).getReqid() + " ( Req. ID )");
                    } else {
                        viewHolder.reqid.setVisibility(View.GONE);
                    }
                    try {
                        // The literal string "null" is treated like an empty timestamp and shown
                        // as-is. Any other value is parsed by DateTimeHelper; if that throws, the
                        // raw text is shown and the error goes to Crashlytics, without abandoning
                        // the row.
                        if (!DOWN_LIST.get(position).getTimestamp().equals("null") && !DOWN_LIST.get(position).getTimestamp().equals("")) {
                            Date date = DateTimeHelper.parseDateFormat(DOWN_LIST.get(position).getTimestamp());
                            viewHolder.time.setText(DateTimeHelper.toLocaleDateMonth(date));
                        } else {
                            viewHolder.time.setText(DOWN_LIST.get(position).getTimestamp());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        viewHolder.time.setText(DOWN_LIST.get(position).getTimestamp());
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                } else if (DOWN_LIST.get(position).getStatus().equals(AppConfig.PENDING_TEXT)) {
                    // Pending is the only status that shows the loading spinner.
                    viewHolder.loading.setVisibility(View.VISIBLE);
                    if (DOWN_LIST.get(position).getAmt().length() > 0 && !DOWN_LIST.get(position).getAmt().equals("") && !DOWN_LIST.get(position).getAmt().equals("0")) {
                        viewHolder.rs.setVisibility(View.VISIBLE);
                        viewHolder.amt.setVisibility(View.VISIBLE);
                        viewHolder.amt.setTextColor(Color.BLACK);
                        viewHolder.amt.setText(String.valueOf(Double.valueOf(DOWN_LIST.get(position).getAmt())));
                    } else {
                        viewHolder.rs.setVisibility(View.INVISIBLE);
                        viewHolder.amt.setVisibility(View.INVISIBLE);
                    }
                    viewHolder.username.setText(DOWN_LIST.get(position).getUname());
                    viewHolder.mn.setText(DOWN_LIST.get(position).getMn());
                    viewHolder.status.setText(DOWN_LIST.get(position).getStatus());
                    viewHolder.status.setTextColor(Color.parseColor(AppConfig.PENDING));
                    ImageUtil.displayImage(viewHolder.icon, session.getDomain() + session.getIconPath() + DOWN_LIST.get(position).getProvidername() + AppConfig.ICON_FORMAT, null);
                    viewHolder.providertype.setText(DOWN_LIST.get(position).getProvidername() + " ( " + DOWN_LIST.get(position).getProvidertype() + " ) ");
                    if (DOWN_LIST.get(position).getOptranid().length() > 0) {
                        viewHolder.optrans.setVisibility(View.VISIBLE);
                        viewHolder.optrans.setText(DOWN_LIST.get(position).getOptranid() + " ( OP Txn. ID )");
                    } else {
                        viewHolder.optrans.setVisibility(View.GONE);
                    }
                    if (DOWN_LIST.get(position).getTranid().length() > 0) {
                        viewHolder.trans.setVisibility(View.VISIBLE);
                        viewHolder.trans.setText(DOWN_LIST.get(position).getTranid() + " ( Txn. ID )");
                    } else {
                        viewHolder.trans.setVisibility(View.GONE);
                    }
                    if (DOWN_LIST.get(position).getReqid().length() > 0) {
                        viewHolder.reqid.setVisibility(View.VISIBLE);
                        viewHolder.reqid.setText(DOWN_LIST.get(position).getReqid() + " ( Req. ID )");
                    } else {
                        viewHolder.reqid.setVisibility(View.GONE);
                    }
                    try {
                        if (!DOWN_LIST.get(position).getTimestamp().equals("null") && !DOWN_LIST.get(position).getTimestamp().equals("")) {
                            Date date = DateTimeHelper.parseDateFormat(DOWN_LIST.get(position).getTimestamp());
                            viewHolder.time.setText(DateTimeHelper.toLocaleDateMonth(date));
                        } else {
                            viewHolder.time.setText(DOWN_LIST.get(position).getTimestamp());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        viewHolder.time.setText(DOWN_LIST.get(position).getTimestamp());
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                } else if (DOWN_LIST.get(position).getStatus().equals(AppConfig.FAILED_TEXT)) {
                    viewHolder.loading.setVisibility(View.GONE);
                    if (DOWN_LIST.get(position).getAmt().length() > 0 && !DOWN_LIST.get(position).getAmt().equals("") && !DOWN_LIST.get(position).getAmt().equals("0")) {
                        viewHolder.rs.setVisibility(View.VISIBLE);
                        viewHolder.amt.setVisibility(View.VISIBLE);
                        viewHolder.amt.setTextColor(Color.BLACK);
                        viewHolder.amt.setText(String.valueOf(Double.valueOf(DOWN_LIST.get(position).getAmt())));
                    } else {
                        viewHolder.rs.setVisibility(View.INVISIBLE);
                        viewHolder.amt.setVisibility(View.INVISIBLE);
                    }
                    viewHolder.username.setText(DOWN_LIST.get(position).getUname());
                    viewHolder.mn.setText(DOWN_LIST.get(position).getMn());
                    viewHolder.status.setText(DOWN_LIST.get(position).getStatus());
                    viewHolder.status.setTextColor(Color.parseColor(AppConfig.FAILED));
                    ImageUtil.displayImage(viewHolder.icon, session.getDomain() + session.getIconPath() + DOWN_LIST.get(position).getProvidername() + AppConfig.ICON_FORMAT, null);
                    viewHolder.providertype.setText(DOWN_LIST.get(position).getProvidername() + " ( " + DOWN_LIST.get(position).getProvidertype() + " ) ");
                    if (DOWN_LIST.get(position).getOptranid().length() > 0) {
                        viewHolder.optrans.setVisibility(View.VISIBLE);
                        viewHolder.optrans.setText(DOWN_LIST.get(position).getOptranid() + " ( OP Txn. ID )");
                    } else {
                        viewHolder.optrans.setVisibility(View.GONE);
                    }
                    if (DOWN_LIST.get(position).getTranid().length() > 0) {
                        viewHolder.trans.setVisibility(View.VISIBLE);
                        viewHolder.trans.setText(DOWN_LIST.get(position).getTranid() + " ( Txn. ID )");
                    } else {
                        viewHolder.trans.setVisibility(View.GONE);
                    }
                    if (DOWN_LIST.get(position).getReqid().length() > 0) {
                        viewHolder.reqid.setVisibility(View.VISIBLE);
                        viewHolder.reqid.setText(DOWN_LIST.get(position).getReqid() + " ( Req. ID )");
                    } else {
                        viewHolder.reqid.setVisibility(View.GONE);
                    }
                    try {
                        if (!DOWN_LIST.get(position).getTimestamp().equals("null") && !DOWN_LIST.get(position).getTimestamp().equals("")) {
                            Date date = DateTimeHelper.parseDateFormat(DOWN_LIST.get(position).getTimestamp());
                            viewHolder.time.setText(DateTimeHelper.toLocaleDateMonth(date));
                        } else {
                            viewHolder.time.setText(DOWN_LIST.get(position).getTimestamp());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        viewHolder.time.setText(DOWN_LIST.get(position).getTimestamp());
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                } else if (DOWN_LIST.get(position).getStatus().equals(AppConfig.REFUND_TEXT)) {
                    viewHolder.loading.setVisibility(View.GONE);
                    if (DOWN_LIST.get(position).getAmt().length() > 0 && !DOWN_LIST.get(position).getAmt().equals("") && !DOWN_LIST.get(position).getAmt().equals("0")) {
                        viewHolder.rs.setVisibility(View.VISIBLE);
                        viewHolder.amt.setVisibility(View.VISIBLE);
                        viewHolder.amt.setTextColor(Color.BLACK);
                        viewHolder.amt.setText(String.valueOf(Double.valueOf(DOWN_LIST.get(position).getAmt())));
                    } else {
                        viewHolder.rs.setVisibility(View.INVISIBLE);
                        viewHolder.amt.setVisibility(View.INVISIBLE);
                    }
                    viewHolder.username.setText(DOWN_LIST.get(position).getUname());
                    viewHolder.mn.setText(DOWN_LIST.get(position).getMn());
                    viewHolder.status.setText(DOWN_LIST.get(position).getStatus());
                    viewHolder.status.setTextColor(Color.parseColor(AppConfig.REFUND));
                    ImageUtil.displayImage(viewHolder.icon, session.getDomain() + session.getIconPath() + DOWN_LIST.get(position).getProvidername() + AppConfig.ICON_FORMAT, null);
                    viewHolder.providertype.setText(DOWN_LIST.get(position).getProvidername() + " ( " + DOWN_LIST.get(position).getProvidertype() + " ) ");
                    if (DOWN_LIST.get(position).getOptranid().length() > 0) {
                        viewHolder.optrans.setVisibility(View.VISIBLE);
                        viewHolder.optrans.setText(DOWN_LIST.get(position).getOptranid() + " ( OP Txn. ID )");
                    } else {
                        viewHolder.optrans.setVisibility(View.GONE);
                    }
                    if (DOWN_LIST.get(position).getTranid().length() > 0) {
                        viewHolder.trans.setVisibility(View.VISIBLE);
                        viewHolder.trans.setText(DOWN_LIST.get(position).getTranid() + " ( Txn. ID )");
                    } else {
                        viewHolder.trans.setVisibility(View.GONE);
                    }
                    if (DOWN_LIST.get(position).getReqid().length() > 0) {
                        viewHolder.reqid.setVisibility(View.VISIBLE);
                        viewHolder.reqid.setText(DOWN_LIST.get(position).getReqid() + " ( Req. ID )");
                    } else {
                        viewHolder.reqid.setVisibility(View.GONE);
                    }
                    try {
                        if (!DOWN_LIST.get(position).getTimestamp().equals("null") && !DOWN_LIST.get(position).getTimestamp().equals("")) {
                            Date date = DateTimeHelper.parseDateFormat(DOWN_LIST.get(position).getTimestamp());
                            viewHolder.time.setText(DateTimeHelper.toLocaleDateMonth(date));
                        } else {
                            viewHolder.time.setText(DOWN_LIST.get(position).getTimestamp());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        viewHolder.time.setText(DOWN_LIST.get(position).getTimestamp());
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                } else {
                    // Any status not matched above gets the same layout, with black status text
                    // and no spinner.
                    viewHolder.loading.setVisibility(View.GONE);
                    if (DOWN_LIST.get(position).getAmt().length() > 0 && !DOWN_LIST.get(position).getAmt().equals("") && !DOWN_LIST.get(position).getAmt().equals("0")) {
                        viewHolder.rs.setVisibility(View.VISIBLE);
                        viewHolder.amt.setVisibility(View.VISIBLE);
                        viewHolder.amt.setTextColor(Color.BLACK);
                        viewHolder.amt.setText(String.valueOf(Double.valueOf(DOWN_LIST.get(position).getAmt())));
                    } else {
                        viewHolder.rs.setVisibility(View.INVISIBLE);
                        viewHolder.amt.setVisibility(View.INVISIBLE);
                    }
                    viewHolder.username.setText(DOWN_LIST.get(position).getUname());
                    viewHolder.mn.setText(DOWN_LIST.get(position).getMn());
                    viewHolder.status.setText(DOWN_LIST.get(position).getStatus());
                    viewHolder.status.setTextColor(Color.BLACK);
                    ImageUtil.displayImage(viewHolder.icon, session.getDomain() + session.getIconPath() + DOWN_LIST.get(position).getProvidername() + AppConfig.ICON_FORMAT, null);
                    viewHolder.providertype.setText(DOWN_LIST.get(position).getProvidername() + " ( " + DOWN_LIST.get(position).getProvidertype() + " ) ");
                    if (DOWN_LIST.get(position).getOptranid().length() > 0) {
                        viewHolder.optrans.setVisibility(View.VISIBLE);
                        viewHolder.optrans.setText(DOWN_LIST.get(position).getOptranid() + " ( OP Txn. ID )");
                    } else {
                        viewHolder.optrans.setVisibility(View.GONE);
                    }
                    if (DOWN_LIST.get(position).getTranid().length() > 0) {
                        viewHolder.trans.setVisibility(View.VISIBLE);
                        viewHolder.trans.setText(DOWN_LIST.get(position).getTranid() + " ( Txn. ID )");
                    } else {
                        viewHolder.trans.setVisibility(View.GONE);
                    }
                    if (DOWN_LIST.get(position).getReqid().length() > 0) {
                        viewHolder.reqid.setVisibility(View.VISIBLE);
                        viewHolder.reqid.setText(DOWN_LIST.get(position).getReqid() + " ( Req. ID )");
                    } else {
                        viewHolder.reqid.setVisibility(View.GONE);
                    }
                    try {
                        if (!DOWN_LIST.get(position).getTimestamp().equals("null") && !DOWN_LIST.get(position).getTimestamp().equals("")) {
                            Date date = DateTimeHelper.parseDateFormat(DOWN_LIST.get(position).getTimestamp());
                            viewHolder.time.setText(DateTimeHelper.toLocaleDateMonth(date));
                        } else {
                            viewHolder.time.setText(DOWN_LIST.get(position).getTimestamp());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        viewHolder.time.setText(DOWN_LIST.get(position).getTimestamp());
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
            }
            // Reaching the last row is what triggers paging: when the final position is bound, the
            // next page is requested, starting at the loaded row count.
            if (position == (getCount() - 1)) {
                // The offset is the number of rows already loaded, shown or filtered out, so with
                // 50 rows loaded the next request starts at offset 50.
                String offset = Integer.toString(arraylist.size());
                // Three conditions gate the request. The static SHOW_DIALOG flag, cleared by an
                // ELSE answer, stops paging until something sets it true again. With fewer than 50
                // rows in view no request is sent, so a search that leaves 10 of 50 loaded rows
                // visible also stops paging. loadingPage blocks a second request while one is
                // outstanding.
                if (AppConfig.SHOW_DIALOG && (getCount() >= 50) && !loadingPage) {
                    loadHistory(offset, AppConfig.ROWS_NO,_d1,_d2,_username);
                }
            }
        } catch (Exception e) {
            // Any exception while binding is logged to Crashlytics, and the view is still
            // returned, possibly only partly filled.
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public View getHeaderView(int position, View view, ViewGroup viewGroup) {
        HeaderViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(CONTEXT).inflate(R.layout.list_header, viewGroup, false);
            holder = new HeaderViewHolder();
            view.setTag(holder);
        } else {
            holder = (HeaderViewHolder) view.getTag();
        }
        return view;
    }

    @Override
    public long getHeaderId(int i) {
        // Integer division groups rows into blocks of 100: positions 0 to 99 share header 0, and
        // position 250 falls under header 2.
        return i / 100;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public int getCount() {
        // Counts only the rows left by the current filter. getView's last-row test and its 50-row
        // test both rely on this count.
        return DOWN_LIST.size();
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Caches the child views of one row, stored as that row's tag.
     */
    public static class ViewHolder {
        public TextView optrans, username, providertype, trans, mn, time, status, rs, amt, reqid;
        public ImageView icon;
        public ProgressBar loading;
    }

    public static class HeaderViewHolder {
    }

    // Filter the list by search text
    public void filter(String charText) {
        try {
            // A null argument throws here and is caught, so DOWN_LIST and _filterText are left as
            // they were.
            charText = charText.toLowerCase(Locale.getDefault());
            _filterText = charText;
            // DOWN_LIST is cleared before it is refilled. If the loop throws, for instance on a
            // row with a null field, DOWN_LIST keeps only the rows matched so far and
            // notifyDataSetChanged is skipped.
            DOWN_LIST.clear();
            if (charText.length() == 0) {
                // Empty text restores every loaded row, in load order.
                DOWN_LIST.addAll(arraylist);
            } else {
                // Case-insensitive substring match in the default locale across username, status,
                // amountcharged, transaction ID, operator transaction ID, request ID and mn. The
                // else-if chain adds a row at most once, even when several fields match.
                for (DownLineBean wp : arraylist) {
                    if (wp.getUname().toLowerCase(Locale.getDefault()).contains(charText)) {
                        DOWN_LIST.add(wp);
                    } else if (wp.getStatus().toLowerCase(Locale.getDefault()).contains(charText)) {
                        DOWN_LIST.add(wp);
                    } else if (wp.getAmountcharged().toLowerCase(Locale.getDefault()).contains(charText)) {
                        DOWN_LIST.add(wp);
                    } else if (wp.getTranid().toLowerCase(Locale.getDefault()).contains(charText)) {
                        DOWN_LIST.add(wp);
                    } else if (wp.getOptranid().toLowerCase(Locale.getDefault()).contains(charText)) {
                        DOWN_LIST.add(wp);
                    } else if (wp.getReqid().toLowerCase(Locale.getDefault()).contains(charText)) {
                        DOWN_LIST.add(wp);
                    } else if (wp.getMn().toLowerCase(Locale.getDefault()).contains(charText)) {
                        DOWN_LIST.add(wp);
                    }
                }
            }
            // Makes the list view rebind its rows against the refilled DOWN_LIST.
            notifyDataSetChanged();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    // load history
    public final void loadHistory(String offset, String row, String d1, String d2, String username) {
        try {
            // With no connection nothing is sent and loadingPage stays false. The next bind of the
            // last row therefore tries again and shows the alert again.
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {
                // The message and the bottom gravity are set again on every call, before the
                // dialog is shown.
                pDialog.setMessage(CONTEXT.getResources().getString(R.string.please_wait_loading));
                pDialog.getWindow().setGravity(Gravity.BOTTOM);
                showDialog();
                // Parameter names come from SessionManager, as do the stored user API token and
                // the response format value.
                Map<String, String> params = new HashMap<>();
                params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                params.put(session.PARAM_OFFSET(), offset);
                params.put(session.PARAM_ROW(), row);
                params.put(session.PARAM_DATE_ONE(), d1);
                params.put(session.PARAM_DATE_TWO(), d2);
                params.put(session.PARAM_USERNAME(), username);
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
                // Set before the request goes out, because getView may bind the last row again
                // while the request is pending and must not fire a second one. onStatus clears it.
                loadingPage = true;
                // The endpoint is the session domain followed by the V5 path and the downline
                // path. The answer arrives later in onStatus through _requestListener.
                DownLineRequest.getInstance(CONTEXT).serverRequest(_requestListener, session.getDomain() + session.getV5() + session.DOWNLINE_URL(), params);
            } else {
                // Offline case: a warning alert whose two button handlers are empty. Nothing is
                // queued for retry.
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(CONTEXT.getString(R.string.oops))
                        .setMessage(CONTEXT.getString(R.string.no_internet_connection))
                        .setNegativeBtnText(CONTEXT.getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(CONTEXT.getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP).isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), Icon.Visible)
                        .OnPositiveClicked(new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() {
                            }
                        })
                        .OnNegativeClicked(new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() {
                            }
                        })
                        .build();
            }
        } catch (Exception e) {
            // Cleared so that a later bind of the last row can try again after a failed send.
            loadingPage = false;
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }


    // Server response callback
    @Override
    public void onStatus(String type, String responce) {
        try {
            // Both lines run before the switch on type, so every response type, errors included,
            // clears the page lock and dismisses the progress dialog.
            loadingPage = false;
            hideDialog();
            switch (type) {
                case "ERROR":
                    // ERROR shows the server's response text in a warning alert.
                    new FancyAlertDialogs.Builder(CONTEXT)
                            .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                            .setTitle(CONTEXT.getString(R.string.oops))
                            .setMessage(responce)
                            .setNegativeBtnText(CONTEXT.getResources().getString(R.string.cancel))
                            .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                            .setPositiveBtnText(CONTEXT.getResources().getString(R.string.ok))
                            .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                            .setAnimation(Animation.POP).isCancellable(false)
                            .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), Icon.Visible)
                            .OnPositiveClicked(new FancyAlertDialogListener() {
                                @Override
                                public void OnClick() {
                                }
                            })
                            .OnNegativeClicked(new FancyAlertDialogListener() {
                                @Override
                                public void OnClick() {
                                }
                            })
                            .build();
                    break;
                case "DOWN":
                    // New rows are taken only when Constant.HISTORY holds at least
                    // AppConfig.HISTORY_SIZE_COMPARE entries. Otherwise a DOWN answer changes
                    // nothing and SHOW_DIALOG keeps its value.
                    if (Constant.HISTORY.size() >= AppConfig.HISTORY_SIZE_COMPARE) {
                        // Appending to arraylist and then rerunning filter() with the saved text
                        // rebuilds DOWN_LIST, so new rows appear only if they match the current
                        // search. The next offset grows by the number of rows appended: 50 loaded
                        // plus a 50-row page gives 100.
                        arraylist.addAll(Constant.DOWNLINE);
                        filter(_filterText);
                        AppConfig.SHOW_DIALOG = true;
                        notifyDataSetChanged();
                    }
                    break;
                case "ELSE":
                    // ELSE switches paging off through the static flag that getView reads before
                    // each request.
                    AppConfig.SHOW_DIALOG = false;
                    break;
                default:
                    // Any other type is shown to the user the same way as ERROR, with the response
                    // text as the message.
                    new FancyAlertDialogs.Builder(CONTEXT)
                            .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                            .setTitle(CONTEXT.getString(R.string.oops))
                            .setMessage(responce)
                            .setNegativeBtnText(CONTEXT.getResources().getString(R.string.cancel))
                            .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                            .setPositiveBtnText(CONTEXT.getResources().getString(R.string.ok))
                            .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                            .setAnimation(Animation.POP).isCancellable(false)
                            .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), Icon.Visible)
                            .OnPositiveClicked(new FancyAlertDialogListener() {
                                @Override
                                public void OnClick() {
                                }
                            })
                            .OnNegativeClicked(new FancyAlertDialogListener() {
                                @Override
                                public void OnClick() {
                                }
                            })
                            .build();
                    break;
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    // Progress dialog
    private void showDialog() {
        // The isShowing checks mean a second show or hide call does nothing.
        if (!pDialog.isShowing())
            pDialog.show();
    }

    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    /**
     * Parses a timestamp of the form year-month-day, a literal T, then hours, minutes and seconds,
     * and reformats it as day-month-year with a 12-hour clock and an AM/PM marker, both in the
     * default locale. If parsing fails, the error is logged and the input is returned unchanged; a
     * null input therefore comes back as null.
     */
    public final String convertTime(String dateStr) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Date date = format.parse(dateStr);
            SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm aa");
            return outputFormat.format(date);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
        return dateStr;
    }
}
