/*
 * Drives a RecyclerView of transaction-history rows that renders each row by its status text,
 * pages in more rows from the server and lets the user raise a complaint on a row.
 * onBindViewHolder fills a row and, on binding the last row, calls loadHistory, which posts a
 * request whose result returns through onStatus. onStatus appends the new page to the arraylist
 * snapshot and calls filter, which rebuilds the shown HISTORY_LIST from that snapshot and the last
 * search text. A refund tap on a row opens a confirmation popup, then OffersDialog for a reason,
 * then onComplaint, whose result also returns through onStatus. The paging gate is the shared
 * static AppConfig.SHOW_DIALOG, which onStatus sets.
 */
package com.beldero.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.beldero.R;
import com.beldero.appsession.SessionManager;
import com.beldero.config.AppConfig;
import com.beldero.config.CommonsObjects;
import com.beldero.listener.BalUpdateListener;
import com.beldero.listener.RequestListener;
import com.beldero.model.HistoryBean;
import com.beldero.popupdialoglib.PopupDialog;
import com.beldero.popupdialoglib.Styles;
import com.beldero.popupdialoglib.listener.OnDialogButtonClickListener;
import com.beldero.requestmanager.ComplaintRequest;
import com.beldero.requestmanager.HistoryListRequest;
import com.beldero.utilities.DateTimeHelper;
import com.beldero.utils.Constant;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The adapter is its own RequestListener, so both the paging request and the complaint request
 * report back to onStatus on this same instance.
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.MyViewHolder> implements RequestListener {
    public static final String TAG = "HistoryAdapter";

    /**
     * Used for resources, dialogs, toasts and the network check; the balance timer and loadHistory
     * read it at the time they run.
     */
    public final Context CONTEXT;
    /**
     * Built once in the constructor and read for icon paths, request parameter names, URLs, the
     * API token and the login flag that shows the switch row.
     */
    public SessionManager session;
    public LayoutInflater LAYOUT_INFLATER;
    /**
     * The caller's list object itself, not a copy, so filter() clears and refills the caller's
     * list in place, and getItemCount reports its current size.
     */
    public List<HistoryBean> HISTORY_LIST;
    /**
     * Snapshot of the rows present at construction, plus pages appended later by onStatus.
     * filter() searches and restores from this snapshot only.
     */
    public List<HistoryBean> arraylist;
    /**
     * Non-cancelable spinner shown only while a history page loads; hideDialog dismisses it when
     * any onStatus callback arrives.
     */
    public ProgressDialog pDialog;
    /**
     * Holds the animated progress popup opened by onComplaint, so hideDialog can dismiss it when
     * the complaint result arrives.
     */
    public PopupDialog dialog;
    /**
     * Date range, mobile number and status the screen was opened with; loadHistory is given these
     * same values for every later page, so appended pages match the first one.
     */
    public String _d1, _d2, _mn, _status;
    /**
     * Last text passed to filter(), lowercased; onStatus applies it again after appending a page
     * so the shown list stays narrowed to the current search.
     */
    private String _filterText = "";
    /**
     * Set to this in the constructor and passed to both request classes as their callback target.
     */
    public RequestListener _requestListener;
    /**
     * Notified after a complaint result so the owning screen can react; may be null, which
     * onStatus checks.
     */
    public BalUpdateListener _historyListener;

    /**
     * The arguments are stored without checks; a null list throws here at addAll, before the
     * snapshot and dialog are created.
     */
    public HistoryAdapter(Context context, List<HistoryBean> HISTORY_LIST, BalUpdateListener _historyListener,
                          String _DATEONE, String _DATETWO, String _MOBILENUMBER, String _status) {
        this.CONTEXT = context;
        this.HISTORY_LIST = HISTORY_LIST;
        this._historyListener = _historyListener;
        this._requestListener = this;
        this._d1 = _DATEONE;
        this._d2 = _DATETWO;
        this._mn = _MOBILENUMBER;
        this._status = _status;
        session = new SessionManager(CONTEXT);
        LAYOUT_INFLATER = (LayoutInflater) CONTEXT.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The snapshot is a separate ArrayList, so clearing HISTORY_LIST in filter() never loses
        // rows; every row the adapter has seen stays here.
        this.arraylist = new ArrayList<>();
        this.arraylist.addAll(HISTORY_LIST);
        // Created once and reused for every page load; showDialog and hideDialog check isShowing
        // so repeated calls do not stack or fail.
        pDialog = new ProgressDialog(CONTEXT);
        pDialog.setCancelable(false);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates from the parent's context with attachToRoot false, as RecyclerView requires,
        // because the RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_history, parent, false);
        return new MyViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Any exception in binding, such as a null field or an amount that is not a number, is
        // caught below and logged, and the remaining views of that row are left as the recycled
        // holder had them.
        try {
            // The row look is chosen by exact, case-sensitive equality of the status text against
            // the AppConfig status constants, tried in order; unmatched text falls to the last
            // branch.
            if (!HISTORY_LIST.isEmpty()) {
                // Each branch sets the visibility of every optional view, because a recycled
                // holder keeps whatever the previous row left visible.
                if (HISTORY_LIST.get(position).getStatus().equals(AppConfig.SUCCESS_TEXT)) {
                    holder.loading.setVisibility(View.GONE);
                    // The amount and its currency sign show only when the text is non-empty and
                    // not exactly "0"; they become INVISIBLE, not GONE, so the row keeps its
                    // layout width.
                    if (!HISTORY_LIST.get(position).getAmt().isEmpty() && !HISTORY_LIST.get(position).getAmt().equals("0")) {
                        holder.rs.setVisibility(View.VISIBLE);
                        holder.amt.setVisibility(View.VISIBLE);
                        holder.amt.setTextColor(Color.BLACK);
                        // Parsing through Double normalises the text, e.g. "10" shows as "10.0"
                        // and "25.50" as "25.5"; text that is not a number throws
                        // NumberFormatException into the outer catch.
                        holder.amt.setText(Double.valueOf(HISTORY_LIST.get(position).getAmt()).toString());
                    } else {
                        holder.rs.setVisibility(View.INVISIBLE);
                        holder.amt.setVisibility(View.INVISIBLE);
                    }
                    holder.mn.setText(HISTORY_LIST.get(position).getMn());
                    holder.status_first.setText(HISTORY_LIST.get(position).getStatus());
                    // Color.parseColor accepts "#RRGGBB" or "#AARRGGBB" or a named color, and
                    // throws IllegalArgumentException for anything else, which the outer catch
                    // records.
                    holder.status_first.setTextColor(Color.parseColor(AppConfig.SUCCESS));
                    holder.provider.setText(HISTORY_LIST.get(position).getOpname());
                    // Success is the only status that shows the deduction line; it and failed,
                    // refund, add-refund and balance-transfer rows show the balance area.
                    holder.deductionview.setVisibility(View.VISIBLE);
                    holder.balanceview.setVisibility(View.VISIBLE);
                    // Deduction text is shown as given, prefixed by the currency sign resource and
                    // a space, with no numeric parsing.
                    holder.deduction.setText(CONTEXT.getResources().getString(R.string.ruppe_sign) + " " + HISTORY_LIST.get(position).getDeduction());
                    // The transaction id line is hidden when the id is empty; a null id throws
                    // into the outer catch.
                    if (!HISTORY_LIST.get(position).getTranid().isEmpty()) {
                        holder.txnid.setVisibility(View.VISIBLE);
                        holder.txnid.setText("Txn. ID : " + HISTORY_LIST.get(position).getTranid());
                    } else {
                        holder.txnid.setVisibility(View.GONE);
                    }
                    // Icon address is concatenated from the session's files domain, the icon path,
                    // the operator name and the icon format suffix, so the operator name must
                    // match an icon file name exactly.
                    final String icon_path = session.filesdomain() + session.getIconPath() + HISTORY_LIST.get(position).getOpname() + AppConfig.ICON_FORMAT;
                    // Picasso loads asynchronously and cancels any earlier request on the same
                    // ImageView, so a recycled holder does not end up showing the previous row's
                    // icon.
                    Picasso.get().load(icon_path).into(holder.provider_icon);
                    try {
                        // A timestamp equal to AppConfig.NULL is shown raw; any other value is
                        // parsed and reformatted for the device locale.
                        if (!HISTORY_LIST.get(position).getTimestamp().equals(AppConfig.NULL)) {
                            Date time = DateTimeHelper.parseDateFormat(HISTORY_LIST.get(position).getTimestamp());
                            holder.time.setText(DateTimeHelper.toLocaleDate(time));
                        } else {
                            holder.time.setText(HISTORY_LIST.get(position).getTimestamp());
                        }
                    } catch (Exception e) {
                        // A parse failure is contained here: the raw timestamp is shown and the
                        // rest of the row still binds.
                        e.printStackTrace();
                        holder.time.setText(HISTORY_LIST.get(position).getTimestamp());
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    // Summary text feeds the complaint dialog later, since the click handler reads
                    // it from the same row.
                    holder.summary.setText(HISTORY_LIST.get(position).getSummary());
                    // The refund label comes from the row's isrefundprocessed value, and the click
                    // handler acts only when that label is "Complain".
                    holder.request_refund.setText(HISTORY_LIST.get(position).getIsrefundprocessed());
                    // Only success and pending rows show the refund card, so complaints can only
                    // be raised from those two statuses.
                    holder.request_refund_card.setVisibility(View.VISIBLE);
                    holder.request_refund.setVisibility(View.VISIBLE);
                    // The switch row depends on a login flag, not on the row, and appears only for
                    // success, pending, failed and refund rows.
                    if (session.LOGIN_RESPONSE().isEnableauto()) {
                        holder.switchonoff.setVisibility(View.VISIBLE);
                    } else {
                        holder.switchonoff.setVisibility(View.GONE);
                    }
                } else if (HISTORY_LIST.get(position).getStatus().equals(AppConfig.PENDING_TEXT)) {
                    // The only branch that shows the loading spinner; every other branch sets it
                    // GONE.
                    holder.loading.setVisibility(View.VISIBLE);
                    if (!HISTORY_LIST.get(position).getAmt().isEmpty() && !HISTORY_LIST.get(position).getAmt().equals("0")) {
                        holder.rs.setVisibility(View.VISIBLE);
                        holder.amt.setVisibility(View.VISIBLE);
                        holder.amt.setTextColor(Color.BLACK);
                        holder.amt.setText(Double.valueOf(HISTORY_LIST.get(position).getAmt()).toString());
                    } else {
                        holder.rs.setVisibility(View.INVISIBLE);
                        holder.amt.setVisibility(View.INVISIBLE);
                    }
                    holder.mn.setText(HISTORY_LIST.get(position).getMn());
                    holder.status_first.setText(HISTORY_LIST.get(position).getStatus());
                    holder.status_first.setTextColor(Color.parseColor(AppConfig.PENDING));
                    holder.provider.setText(HISTORY_LIST.get(position).getOpname());
                    // A pending row has no settled deduction or balance yet, so both areas are
                    // removed from the layout.
                    holder.deductionview.setVisibility(View.GONE);
                    holder.balanceview.setVisibility(View.GONE);
                    if (!HISTORY_LIST.get(position).getTranid().isEmpty()) {
                        holder.txnid.setVisibility(View.VISIBLE);
                        holder.txnid.setText("Txn. ID : " + HISTORY_LIST.get(position).getTranid());
                    } else {
                        holder.txnid.setVisibility(View.GONE);
                    }
                    final String icon_path = session.filesdomain() + session.getIconPath() + HISTORY_LIST.get(position).getOpname() + AppConfig.ICON_FORMAT;
                    Picasso.get().load(icon_path).into(holder.provider_icon);
                    try {
                        if (!HISTORY_LIST.get(position).getTimestamp().equals(AppConfig.NULL)) {
                            Date time = DateTimeHelper.parseDateFormat(HISTORY_LIST.get(position).getTimestamp());
                            holder.time.setText(DateTimeHelper.toLocaleDate(time));
                        } else {
                            holder.time.setText(HISTORY_LIST.get(position).getTimestamp());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        holder.time.setText(HISTORY_LIST.get(position).getTimestamp());
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    holder.summary.setText(HISTORY_LIST.get(position).getSummary());
                    holder.request_refund.setText(HISTORY_LIST.get(position).getIsrefundprocessed());
                    holder.request_refund_card.setVisibility(View.VISIBLE);
                    holder.request_refund.setVisibility(View.VISIBLE);
                    if (session.LOGIN_RESPONSE().isEnableauto()) {
                        holder.switchonoff.setVisibility(View.VISIBLE);
                    } else {
                        holder.switchonoff.setVisibility(View.GONE);
                    }
                } else if (HISTORY_LIST.get(position).getStatus().equals(AppConfig.FAILED_TEXT)) {
                    holder.loading.setVisibility(View.GONE);
                    holder.mn.setText(HISTORY_LIST.get(position).getMn());
                    if (!HISTORY_LIST.get(position).getAmt().isEmpty() && !HISTORY_LIST.get(position).getAmt().equals("0")) {
                        holder.rs.setVisibility(View.VISIBLE);
                        holder.amt.setVisibility(View.VISIBLE);
                        holder.amt.setTextColor(Color.BLACK);
                        holder.amt.setText(Double.valueOf(HISTORY_LIST.get(position).getAmt()).toString());
                    } else {
                        holder.rs.setVisibility(View.INVISIBLE);
                        holder.amt.setVisibility(View.INVISIBLE);
                    }
                    holder.status_first.setText(HISTORY_LIST.get(position).getStatus());
                    holder.status_first.setTextColor(Color.parseColor(AppConfig.FAILED));
                    holder.provider.setText(HISTORY_LIST.get(position).getOpname());
                    holder.deductionview.setVisibility(View.GONE);
                    // Balance stays tappable on failed rows, while the refund card is hidden
                    // below.
                    holder.balanceview.setVisibility(View.VISIBLE);
                    if (!HISTORY_LIST.get(position).getTranid().isEmpty()) {
                        holder.txnid.setVisibility(View.VISIBLE);
                        holder.txnid.setText("Txn. ID : " + HISTORY_LIST.get(position).getTranid());
                    } else {
                        holder.txnid.setVisibility(View.GONE);
                    }
                    final String icon_path = session.filesdomain() + session.getIconPath() + HISTORY_LIST.get(position).getOpname() + AppConfig.ICON_FORMAT;
                    Picasso.get().load(icon_path).into(holder.provider_icon);
                    try {
                        if (!HISTORY_LIST.get(position).getTimestamp().equals(AppConfig.NULL)) {
                            Date time = DateTimeHelper.parseDateFormat(HISTORY_LIST.get(position).getTimestamp());
                            holder.time.setText(DateTimeHelper.toLocaleDate(time));
                        } else {
                            holder.time.setText(HISTORY_LIST.get(position).getTimestamp());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        holder.time.setText(HISTORY_LIST.get(position).getTimestamp());
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    holder.summary.setText(HISTORY_LIST.get(position).getSummary());
                    holder.request_refund.setText(HISTORY_LIST.get(position).getIsrefundprocessed());
                    // Failed rows hide the refund controls, so the click handler cannot be reached
                    // from them.
                    holder.request_refund_card.setVisibility(View.GONE);
                    holder.request_refund.setVisibility(View.GONE);
                    if (session.LOGIN_RESPONSE().isEnableauto()) {
                        holder.switchonoff.setVisibility(View.VISIBLE);
                    } else {
                        holder.switchonoff.setVisibility(View.GONE);
                    }
                } else if (HISTORY_LIST.get(position).getStatus().equals(AppConfig.REFUND_TEXT)) {
                    holder.loading.setVisibility(View.GONE);
                    holder.mn.setText(HISTORY_LIST.get(position).getMn());
                    if (!HISTORY_LIST.get(position).getAmt().isEmpty() && !HISTORY_LIST.get(position).getAmt().equals("0")) {
                        holder.rs.setVisibility(View.VISIBLE);
                        holder.amt.setVisibility(View.VISIBLE);
                        holder.amt.setTextColor(Color.BLACK);
                        holder.amt.setText(Double.valueOf(HISTORY_LIST.get(position).getAmt()).toString());
                    } else {
                        holder.rs.setVisibility(View.INVISIBLE);
                        holder.amt.setVisibility(View.INVISIBLE);
                    }
                    holder.status_first.setText(HISTORY_LIST.get(position).getStatus());
                    holder.status_first.setTextColor(Color.parseColor(AppConfig.REFUND));
                    holder.provider.setText(HISTORY_LIST.get(position).getOpname());
                    holder.deductionview.setVisibility(View.GONE);
                    holder.balanceview.setVisibility(View.VISIBLE);
                    if (!HISTORY_LIST.get(position).getTranid().isEmpty()) {
                        holder.txnid.setVisibility(View.VISIBLE);
                        holder.txnid.setText("Txn. ID : " + HISTORY_LIST.get(position).getTranid());
                    } else {
                        holder.txnid.setVisibility(View.GONE);
                    }
                    final String icon_path = session.filesdomain() + session.getIconPath() + HISTORY_LIST.get(position).getOpname() + AppConfig.ICON_FORMAT;
                    Picasso.get().load(icon_path).into(holder.provider_icon);
                    try {
                        if (!HISTORY_LIST.get(position).getTimestamp().equals(AppConfig.NULL)) {
                            Date time = DateTimeHelper.parseDateFormat(HISTORY_LIST.get(position).getTimestamp());
                            holder.time.setText(DateTimeHelper.toLocaleDate(time));
                        } else {
                            holder.time.setText(HISTORY_LIST.get(position).getTimestamp());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        holder.time.setText(HISTORY_LIST.get(position).getTimestamp());
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    holder.summary.setText(HISTORY_LIST.get(position).getSummary());
                    holder.request_refund.setText(HISTORY_LIST.get(position).getIsrefundprocessed());
                    holder.request_refund_card.setVisibility(View.GONE);
                    holder.request_refund.setVisibility(View.GONE);
                    if (session.LOGIN_RESPONSE().isEnableauto()) {
                        holder.switchonoff.setVisibility(View.VISIBLE);
                    } else {
                        holder.switchonoff.setVisibility(View.GONE);
                    }
                } else if (HISTORY_LIST.get(position).getStatus().equals(AppConfig.ADDREFUND_TEXT)) {
                    holder.loading.setVisibility(View.GONE);
                    if (!HISTORY_LIST.get(position).getAmt().isEmpty() && !HISTORY_LIST.get(position).getAmt().equals("0")) {
                        holder.rs.setVisibility(View.VISIBLE);
                        holder.amt.setVisibility(View.VISIBLE);
                        holder.amt.setTextColor(Color.BLACK);
                        holder.amt.setText(Double.valueOf(HISTORY_LIST.get(position).getAmt()).toString());
                    } else {
                        holder.rs.setVisibility(View.INVISIBLE);
                        holder.amt.setVisibility(View.INVISIBLE);
                    }
                    holder.mn.setText(HISTORY_LIST.get(position).getMn());
                    holder.status_first.setText(HISTORY_LIST.get(position).getStatus());
                    holder.status_first.setTextColor(Color.parseColor(AppConfig.SUCCESS));
                    holder.provider.setText(HISTORY_LIST.get(position).getOpname());
                    holder.deductionview.setVisibility(View.GONE);
                    holder.balanceview.setVisibility(View.VISIBLE);
                    if (!HISTORY_LIST.get(position).getTranid().isEmpty()) {
                        holder.txnid.setVisibility(View.VISIBLE);
                        holder.txnid.setText("Txn. ID : " + HISTORY_LIST.get(position).getTranid());
                    } else {
                        holder.txnid.setVisibility(View.GONE);
                    }
                    final String icon_path = session.filesdomain() + session.getIconPath() + HISTORY_LIST.get(position).getOpname() + AppConfig.ICON_FORMAT;
                    Picasso.get().load(icon_path).into(holder.provider_icon);
                    try {
                        if (!HISTORY_LIST.get(position).getTimestamp().equals(AppConfig.NULL)) {
                            Date time = DateTimeHelper.parseDateFormat(HISTORY_LIST.get(position).getTimestamp());
                            holder.time.setText(DateTimeHelper.toLocaleDate(time));
                        } else {
                            holder.time.setText(HISTORY_LIST.get(position).getTimestamp());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        holder.time.setText(HISTORY_LIST.get(position).getTimestamp());
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    // Summary is blanked instead of bound, so a recycled holder cannot keep an
                    // earlier row's summary.
                    holder.summary.setText("");
                    holder.request_refund.setText(HISTORY_LIST.get(position).getIsrefundprocessed());
                    holder.request_refund_card.setVisibility(View.GONE);
                    holder.request_refund.setVisibility(View.GONE);
                    // Hidden regardless of the login flag, unlike the first four statuses.
                    holder.switchonoff.setVisibility(View.GONE);
                } else if (HISTORY_LIST.get(position).getStatus().equals(AppConfig.BALTRANSFER_TEXT)) {
                    holder.loading.setVisibility(View.GONE);
                    // Same non-empty and not-"0" rule as the amount, applied to deduction; e.g.
                    // "150" shows as "150.0" in the failed color.
                    if (!HISTORY_LIST.get(position).getDeduction().isEmpty() && !HISTORY_LIST.get(position).getDeduction().equals("0")) {
                        holder.rs.setVisibility(View.VISIBLE);
                        holder.amt.setVisibility(View.VISIBLE);
                        holder.amt.setTextColor(Color.parseColor(AppConfig.FAILED));
                        // Deduction must be numeric text here, since it goes through
                        // Double.valueOf like the amount.
                        holder.amt.setText(Double.valueOf(HISTORY_LIST.get(position).getDeduction()).toString());
                    } else {
                        holder.rs.setVisibility(View.INVISIBLE);
                        holder.amt.setVisibility(View.INVISIBLE);
                    }
                    holder.mn.setText(HISTORY_LIST.get(position).getMn());
                    holder.status_first.setText(HISTORY_LIST.get(position).getStatus());
                    holder.status_first.setTextColor(Color.BLACK);
                    holder.provider.setText(HISTORY_LIST.get(position).getOpname());
                    holder.deductionview.setVisibility(View.GONE);
                    holder.balanceview.setVisibility(View.VISIBLE);
                    // Balance-transfer rows never show a transaction id, even when one is present.
                    holder.txnid.setVisibility(View.GONE);
                    final String icon_path = session.filesdomain() + session.getIconPath() + HISTORY_LIST.get(position).getOpname() + AppConfig.ICON_FORMAT;
                    Picasso.get().load(icon_path).into(holder.provider_icon);
                    try {
                        if (!HISTORY_LIST.get(position).getTimestamp().equals(AppConfig.NULL)) {
                            Date time = DateTimeHelper.parseDateFormat(HISTORY_LIST.get(position).getTimestamp());
                            holder.time.setText(DateTimeHelper.toLocaleDate(time));
                        } else {
                            holder.time.setText(HISTORY_LIST.get(position).getTimestamp());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        holder.time.setText(HISTORY_LIST.get(position).getTimestamp());
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    holder.summary.setText(HISTORY_LIST.get(position).getSummary());
                    holder.request_refund.setText(HISTORY_LIST.get(position).getIsrefundprocessed());
                    holder.request_refund_card.setVisibility(View.GONE);
                    holder.request_refund.setVisibility(View.GONE);
                    holder.switchonoff.setVisibility(View.GONE);
                } else if (HISTORY_LIST.get(position).getStatus().equals(AppConfig.ADDCASHBACK_TEXT)) {
                    holder.loading.setVisibility(View.GONE);
                    if (!HISTORY_LIST.get(position).getAmt().isEmpty() && !HISTORY_LIST.get(position).getAmt().equals("0")) {
                        holder.rs.setVisibility(View.VISIBLE);
                        holder.amt.setVisibility(View.VISIBLE);
                        holder.amt.setTextColor(Color.BLACK);
                        holder.amt.setText(Double.valueOf(HISTORY_LIST.get(position).getAmt()).toString());
                    } else {
                        holder.rs.setVisibility(View.INVISIBLE);
                        holder.amt.setVisibility(View.INVISIBLE);
                    }
                    holder.mn.setText(HISTORY_LIST.get(position).getMn());
                    holder.status_first.setText(HISTORY_LIST.get(position).getStatus());
                    // The status color for cashback rows comes from AppConfig.ORANGE.
                    holder.status_first.setTextColor(Color.parseColor(AppConfig.ORANGE));
                    holder.provider.setText(HISTORY_LIST.get(position).getOpname());
                    holder.deductionview.setVisibility(View.GONE);
                    holder.balanceview.setVisibility(View.GONE);
                    if (!HISTORY_LIST.get(position).getTranid().isEmpty()) {
                        holder.txnid.setVisibility(View.VISIBLE);
                        holder.txnid.setText("Txn. ID : " + HISTORY_LIST.get(position).getTranid());
                    } else {
                        holder.txnid.setVisibility(View.GONE);
                    }
                    final String icon_path = session.filesdomain() + session.getIconPath() + HISTORY_LIST.get(position).getOpname() + AppConfig.ICON_FORMAT;
                    Picasso.get().load(icon_path).into(holder.provider_icon);
                    try {
                        if (!HISTORY_LIST.get(position).getTimestamp().equals(AppConfig.NULL)) {
                            Date time = DateTimeHelper.parseDateFormat(HISTORY_LIST.get(position).getTimestamp());
                            holder.time.setText(DateTimeHelper.toLocaleDate(time));
                        } else {
                            holder.time.setText(HISTORY_LIST.get(position).getTimestamp());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        holder.time.setText(HISTORY_LIST.get(position).getTimestamp());
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    holder.summary.setText(HISTORY_LIST.get(position).getSummary());
                    holder.request_refund.setText(HISTORY_LIST.get(position).getIsrefundprocessed());
                    holder.request_refund_card.setVisibility(View.GONE);
                    holder.request_refund.setVisibility(View.GONE);
                    holder.switchonoff.setVisibility(View.GONE);
                } else {
                    holder.loading.setVisibility(View.GONE);
                    if (!HISTORY_LIST.get(position).getAmt().isEmpty() && !HISTORY_LIST.get(position).getAmt().equals("0")) {
                        holder.rs.setVisibility(View.VISIBLE);
                        holder.amt.setVisibility(View.VISIBLE);
                        holder.amt.setTextColor(Color.BLACK);
                        holder.amt.setText(Double.valueOf(HISTORY_LIST.get(position).getAmt()).toString());
                    } else {
                        holder.rs.setVisibility(View.INVISIBLE);
                        holder.amt.setVisibility(View.INVISIBLE);
                    }
                    holder.mn.setText(HISTORY_LIST.get(position).getMn());
                    holder.status_first.setText(HISTORY_LIST.get(position).getStatus());
                    holder.status_first.setTextColor(Color.BLACK);
                    holder.provider.setText(HISTORY_LIST.get(position).getOpname());
                    holder.deductionview.setVisibility(View.GONE);
                    holder.balanceview.setVisibility(View.GONE);
                    if (!HISTORY_LIST.get(position).getTranid().isEmpty()) {
                        holder.txnid.setVisibility(View.VISIBLE);
                        holder.txnid.setText("Txn. ID : " + HISTORY_LIST.get(position).getTranid());
                    } else {
                        holder.txnid.setVisibility(View.GONE);
                    }
                    final String icon_path = session.filesdomain() + session.getIconPath() + HISTORY_LIST.get(position).getOpname() + AppConfig.ICON_FORMAT;
                    Picasso.get().load(icon_path).into(holder.provider_icon);
                    try {
                        if (!HISTORY_LIST.get(position).getTimestamp().equals(AppConfig.NULL)) {
                            Date time = DateTimeHelper.parseDateFormat(HISTORY_LIST.get(position).getTimestamp());
                            holder.time.setText(DateTimeHelper.toLocaleDate(time));
                        } else {
                            holder.time.setText(HISTORY_LIST.get(position).getTimestamp());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        holder.time.setText(HISTORY_LIST.get(position).getTimestamp());
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    holder.summary.setText(HISTORY_LIST.get(position).getSummary());
                    holder.request_refund.setText(HISTORY_LIST.get(position).getIsrefundprocessed());
                    holder.request_refund_card.setVisibility(View.GONE);
                    holder.request_refund.setVisibility(View.GONE);
                    holder.switchonoff.setVisibility(View.GONE);
                }

                holder.request_refund.setTag(position);

                // Shows the balance for ten seconds, then clears it
                holder.balanceview.setOnClickListener(new View.OnClickListener() {
                    // A listener is attached on every bind, replacing the one set for the row the
                    // holder showed before.
                    @Override
                    public void onClick(View v) {
                        try {
                            if (CONTEXT != null) {
                                // Ten-second countdown ticking each second; the first tick runs
                                // right after start(), so the balance appears at once and stays
                                // about ten seconds.
                                new CountDownTimer(10 * 1000, 1000) {
                                    public void onTick(long millisUntilFinished) {
                                        // The position is read again on each tick, so after the
                                        // holder moves to another row the timer shows that row's
                                        // balance, and once the holder is detached it cancels and
                                        // clears.
                                        int pos = holder.getAbsoluteAdapterPosition();
                                        if (pos == RecyclerView.NO_POSITION) {
                                            cancel();
                                            holder.balance.setText("");
                                            return;
                                        }
                                        // Shows the currency sign, a space, the balance text as
                                        // stored and then a literal "0000" suffix.
                                        holder.balance.setText(CONTEXT.getResources().getString(R.string.ruppe_sign) + " " + HISTORY_LIST.get(pos).getBalance() + "0000");
                                    }

                                    // Clears the balance at the end, so it is never left on screen
                                    // after the countdown.
                                    public void onFinish() {
                                        holder.balance.setText("");
                                    }
                                }.start();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
            // Load the next page once the last item is bound
            if (position == getItemCount() - 1) {
                // The offset counts every loaded row in the snapshot, not the filtered list, so
                // searching does not make the server resend rows; e.g. 50 loaded rows give offset
                // "50".
                String offset = Integer.toString(arraylist.size());
                // AppConfig.SHOW_DIALOG is static and shared; an "ELSE" result in onStatus sets it
                // false and stops further page loads from any adapter instance.
                if (AppConfig.SHOW_DIALOG) {
                    // The count checked is the shown list, so a search that narrows it below 50
                    // rows stops paging even when more rows exist on the server.
                    if (getItemCount() >= 50) {
                        // The filters captured at construction are reused, so the next page
                        // matches the first one's date range, number and status.
                        loadHistory(offset, AppConfig.ROWS_NO, this._d1, this._d2, this._mn, this._status);
                    }
                }
            }
        } catch (Exception e) {
            // Failures here are logged to Crashlytics and logcat only; the user sees nothing.
            FirebaseCrashlytics.getInstance().log(HistoryAdapter.TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    @Override
    public int getItemCount() {
        // Sizes the shown, possibly filtered, list, which is what the RecyclerView reads positions
        // from.
        return HISTORY_LIST.size();
    }

    /**
     * Rebuilds the shown list from the snapshot; also called by onStatus after each appended page,
     * so search results include newly loaded rows.
     */
    public void filter(String charText) {
        try {
            // Lowercasing happens before anything is cleared, so a null argument throws here and
            // leaves the shown list untouched.
            charText = charText.toLowerCase(Locale.getDefault());
            // Stored after lowercasing, so calling filter again with it gives the same result.
            _filterText = charText;
            // The caller's list is emptied in place; if a row field is null the loop below throws
            // and the list stays partly rebuilt, without a notify.
            HISTORY_LIST.clear();
            // Empty text restores every snapshot row in load order.
            if (charText.length() == 0) {
                HISTORY_LIST.addAll(arraylist);
            } else {
                // Rows keep snapshot order; the else-if chain adds a row at most once even when
                // several fields match.
                for (HistoryBean wp : arraylist) {
                    // Substring match on balance, status or transaction id only; e.g. "AB12"
                    // becomes "ab12" and matches a row whose id is "XAB123".
                    if (wp.getBalance().toLowerCase(Locale.getDefault()).contains(charText)) {
                        HISTORY_LIST.add(wp);
                    } else if (wp.getStatus().toLowerCase(Locale.getDefault()).contains(charText)) {
                        HISTORY_LIST.add(wp);
                    } else if (wp.getTranid().toLowerCase(Locale.getDefault()).contains(charText)) {
                        HISTORY_LIST.add(wp);
                    }
                }
            }
            // A full refresh is needed because rows can disappear, appear and reorder at once.
            notifyDataSetChanged();
        } catch (Exception e) {
            // The exception is only logged; whatever the shown list holds at that point stays.
            FirebaseCrashlytics.getInstance().log(HistoryAdapter.TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Each call sends one request for count rows starting at nextpage; the rows are handed back
     * through onStatus with type "HISTORY".
     */
    public final void loadHistory(final String nextpage, final String count, String startDate, String endDate,
                             String mobileNumber, String status) {
        try {
            // With no network the request is skipped and an alert is shown instead; the spinner
            // never opens.
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {
                pDialog.setMessage("Please wait loading...");
                // getWindow() is non-null for a ProgressDialog created from a Context, so the
                // window can be moved to the bottom before show.
                pDialog.getWindow().setGravity(Gravity.BOTTOM);
                // Shown before the request is posted and hidden only by onStatus, so the request
                // must always answer through onStatus or the spinner stays up.
                showDialog();
                // "ALL", like the screen's "Select Status" placeholder, is sent as an empty status,
                // meaning no status filter. A null status throws here, and the catch below handles
                // it after the dialog is already showing.
                if (status.equals("ALL") || status.equals("Select Status")) {
                    // The parameter is reassigned locally; _status itself keeps its original value
                    // for later pages.
                    status = "";
                }
                // Parameter names come from the session, so the map's keys follow whatever names
                // the session returns.
                Map<String, String> params = new HashMap<>();
                params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                params.put(session.PARAM_OFFSET(), nextpage);
                params.put(session.PARAM_ROW(), count);
                params.put(session.PARAM_DATE_ONE(), startDate);
                params.put(session.PARAM_DATE_TWO(), endDate);
                params.put(session.PARAM_MOBILE_NUMBER(), mobileNumber);
                params.put(session.PARAM_STATUS(), status);
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
                // The URL is built from the session domain, version segment and history path; this
                // adapter is passed as the listener.
                HistoryListRequest.getInstance(CONTEXT).serverRequest(_requestListener, session.getDomain() + session.getV5() + session.HISTORY_URL(), params);
            } else {
                // Only an alert is shown; no retry is scheduled.
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, CONTEXT.getString(R.string.oops), CONTEXT.getString(R.string.no_internet_connection));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(HistoryAdapter.TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Reached only from OffersDialog's submit button, with the row's transaction id and the user's
     * reason.
     */
    public final void onComplaint(String reqid, String reason) {
        try {
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {
                // The popup is kept in the dialog field so hideDialog in onStatus can dismiss it
                // when the result arrives.
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                Map<String, String> params = new HashMap<>();
                params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                params.put(session.PARAM_REQID(), reqid);
                params.put(session.PARAM_REASON(), reason);
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
                // The complaint result comes back to onStatus, which is expected to report it with
                // type "COMP" or "ERROR".
                ComplaintRequest.getInstance(CONTEXT).serverRequest(_requestListener, session.getDomain() + session.getV5() + session.COMPLAINT_URL(), params);
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, CONTEXT.getString(R.string.oops), CONTEXT.getString(R.string.no_internet_connection));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(HistoryAdapter.TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Single callback for both requests; the type string picks the branch, and an unmatched type
     * is used as the popup heading with msg as its text.
     */
    @Override
    public void onStatus(String type, String msg) {
        try {
            // Runs first for every result type, closing both the page spinner and the complaint
            // popup whichever was open.
            hideDialog();
            // String equality on the type; a null type throws and is only logged, after the
            // dialogs were already hidden.
            if (type.equals("HISTORY")) {
                // A page smaller than AppConfig.HISTORY_SIZE_COMPARE is not added, and SHOW_DIALOG
                // is left as it was.
                if (Constant.HISTORY.size() >= AppConfig.HISTORY_SIZE_COMPARE) {
                    // New rows are appended after the loaded ones, which matches the offset
                    // computed from the loaded row count, and the shown list is filtered again.
                    arraylist.addAll(Constant.HISTORY);
                    // Rebuilds the shown list with the current search text and notifies the view.
                    filter(_filterText);
                    // Keeps paging allowed, so binding the new last row can fetch the next page.
                    AppConfig.SHOW_DIALOG = true;
                    // A second full refresh after the one inside filter.
                    notifyDataSetChanged();
                }
            } else if (type.equals("ELSE")) {
                // Disables further paging through the shared static flag until a later "HISTORY"
                // result sets it back.
                AppConfig.SHOW_DIALOG = false;
            } else if (type.equals("COMP")) {
                // Shows the server message in a success-styled popup that only its dismiss button
                // closes.
                PopupDialog.getInstance(CONTEXT)
                        .setStyle(Styles.SUCCESS)
                        .setHeading(CONTEXT.getString(R.string.oops))
                        .setDescription(msg)
                        .setCancelable(false)
                        .showDialog(new OnDialogButtonClickListener() {
                            @Override
                            public void onDismissClicked(Dialog dialog) {
                                super.onDismissClicked(dialog);
                            }
                        });
                // Tells the owning screen a complaint finished, passing the session and empty
                // values for the other arguments.
                if (_historyListener != null) {
                    // The listener is called right after the popup opens, without waiting for it
                    // to be dismissed.
                    _historyListener.onUpdate(this.session, null, "", "");
                }
            } else if (type.equals("ERROR")) {
                // Errors from either request appear in the same alert popup with the oops heading.
                PopupDialog.getInstance(CONTEXT)
                        .setStyle(Styles.ALERT)
                        .setHeading(CONTEXT.getString(R.string.oops))
                        .setDescription(msg)
                        .setCancelable(false)
                        .showDialog(new OnDialogButtonClickListener() {
                            @Override
                            public void onDismissClicked(Dialog dialog) {
                                super.onDismissClicked(dialog);
                            }
                        });
            } else {
                // Any other type becomes the heading, so the request classes can choose the popup
                // title.
                PopupDialog.getInstance(CONTEXT)
                        .setStyle(Styles.ALERT)
                        .setHeading(type)
                        .setDescription(msg)
                        .setCancelable(false)
                        .showDialog(new OnDialogButtonClickListener() {
                            @Override
                            public void onDismissClicked(Dialog dialog) {
                                super.onDismissClicked(dialog);
                            }
                        });
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(HistoryAdapter.TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Guards against showing the same dialog twice when a page load starts while one is still
     * showing.
     */
    private void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    /**
     * Safe to call when nothing is showing: both dismissals are guarded, the second by a null
     * check on the complaint popup.
     */
    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
        // The field is not cleared afterward, so a later call dismisses the same popup object
        // again.
        if (dialog != null) {
            dialog.dismissDialog();
        }
    }

    /**
     * Opens the reason form for one transaction; sum fills the summary line and reqid is passed on
     * to onComplaint.
     */
    public final void OffersDialog(String sum, final String reqid) {
        try {
            // A local Dialog that shadows the dialog field, so hideDialog never dismisses this
            // form.
            final Dialog dialog = new Dialog(CONTEXT);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Not cancelable by back or outside touch, so only the cancel or submit buttons close
            // it.
            dialog.setCancelable(false);
            // A transparent window background lets the layout's own shape show without the default
            // dialog frame.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setContentView(R.layout.complain);
            final TextView summary = dialog.findViewById(R.id.summary);
            // Shows the row's summary so the user sees which transaction the complaint is about.
            summary.setText(sum);
            final EditText reason_text = dialog.findViewById(R.id.input_reason);
            Button cancel = dialog.findViewById(R.id.cancel);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            Button submit = dialog.findViewById(R.id.btn_submit);
            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The empty check uses the raw text; the trimmed text is what gets sent.
                    if (reason_text.getText().toString().isEmpty()) {
                        Toast.makeText(CONTEXT, CONTEXT.getString(R.string.err_msg_reason), Toast.LENGTH_LONG).show();
                    } else {
                        dialog.dismiss();
                        // The form closes before the request starts, and the result arrives later
                        // through onStatus.
                        onComplaint(reqid, reason_text.getText().toString().trim());
                    }
                }
            });
            dialog.show();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(HistoryAdapter.TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Inner, not static, so its click handler reads the adapter's shown list and calls the
     * adapter's dialogs directly.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView mn, status_first, provider, summary, time, request_refund, rs, amt, deduction, balance, txnid;
        public ImageView provider_icon;
        public ProgressBar loading;
        public LinearLayout switchonoff, deductionview, balanceview;
        public CardView request_refund_card;
        /**
         * Receives this holder as click listener, but the click handler acts only on the refund
         * label's id.
         */
        public SwitchCompat switchWidget;

        public MyViewHolder(View view) {
            super(view);
            rs = view.findViewById(R.id.rs);
            amt = view.findViewById(R.id.amt);
            loading = view.findViewById(R.id.loading);
            status_first = view.findViewById(R.id.status_first);
            provider_icon = view.findViewById(R.id.provider_icon);
            deductionview = view.findViewById(R.id.deductionview);
            deduction = view.findViewById(R.id.deduction);
            balanceview = view.findViewById(R.id.balanceview);
            balance = view.findViewById(R.id.balance);
            txnid = view.findViewById(R.id.txnid);
            provider = view.findViewById(R.id.provider);
            mn = view.findViewById(R.id.mn);
            time = view.findViewById(R.id.time);
            summary = view.findViewById(R.id.summary);
            request_refund_card = view.findViewById(R.id.request_refund_card);
            request_refund = view.findViewById(R.id.request_refund);
            // One listener per holder, created when the holder is built, instead of on every bind.
            request_refund.setOnClickListener(this);
            switchonoff = view.findViewById(R.id.switchonoff);
            switchWidget = view.findViewById(R.id.switchWidget);
            switchWidget.setOnClickListener(this);
        }

        /**
         * The switch on resource ids needs ids that are compile-time constants, which holds in an
         * app module's R class.
         */
        @SuppressLint("NonConstantResourceId")
        @Override
        public void onClick(View view) {
            try {
                // Only the refund label id is handled; clicks from any other view fall through the
                // switch unchanged.
                switch (view.getId()) {
                    case R.id.request_refund:
                        // The row is taken from the shown list at the holder's current position;
                        // if the holder is detached the position is NO_POSITION (-1), get throws,
                        // and the catch only logs it.
                        final String req = HISTORY_LIST.get(getAbsoluteAdapterPosition()).getTranid();
                        String refund = HISTORY_LIST.get(getAbsoluteAdapterPosition()).getIsrefundprocessed();
                        final String summary = HISTORY_LIST.get(getAbsoluteAdapterPosition()).getSummary();
                        // Exact, case-sensitive match; rows with any other refund label do nothing
                        // when tapped.
                        if (refund.equals("Complain")) {
                            // Without a transaction id there is nothing to complain about, so an
                            // alert is shown instead of the form.
                            if (!(req == null || req.isEmpty())) {
                                PopupDialog.getInstance(CONTEXT)
                                        .setStyle(Styles.STANDARD)
                                        .setHeading(CONTEXT.getString(R.string.are))
                                        .setDescription(CONTEXT.getString(R.string.refund))
                                        .setPopupDialogIcon(R.drawable.transaction_search)
                                        .setPositiveButtonText(CONTEXT.getResources().getString(R.string.submit))
                                        .setNegativeButtonText(CONTEXT.getResources().getString(R.string.cancel))
                                        .setCancelable(false)
                                        .showDialog(new OnDialogButtonClickListener() {
                                            @Override
                                            public void onPositiveClicked(Dialog dialog) {
                                                super.onPositiveClicked(dialog);
                                                // The final summary and id captured above are used,
                                                // so the form refers to the tapped row even if the
                                                // list changes before the user confirms.
                                                OffersDialog(summary, req);
                                            }

                                            @Override
                                            public void onNegativeClicked(Dialog dialog) {
                                                super.onNegativeClicked(dialog);
                                            }
                                        });
                            } else {
                                // Uses the same alert helper as the no-network cases, with the
                                // req_not message.
                                session.SHOW_ALERT(CONTEXT, Styles.ALERT, CONTEXT.getString(R.string.oops),
                                        CONTEXT.getResources().getString(R.string.req_not));
                            }
                        }
                        break;
                }
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().log(HistoryAdapter.TAG);
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }
        }
    }
}
