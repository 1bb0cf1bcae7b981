/*
 * Shows a paged, searchable payment statement in a sticky-header list and fetches further pages
 * from the server as the user scrolls. The constructor keeps the caller's list as ACCOUNT_LIST,
 * which is what the list displays, and copies it into arraylist, the full set of loaded rows. When
 * getView binds the last row, loadAccount sends a request with this adapter as its listener.
 * onStatus then appends the returned rows to arraylist and re-runs filter with the saved search
 * text, so new pages respect the current search. The _loading flag and the static
 * AppConfig.SHOW_DIALOG flag together decide whether another page may be requested.
 */
package com.beldero.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.beldero.R;
import com.beldero.appsession.SessionManager;
import com.beldero.config.AppConfig;
import com.beldero.config.CommonsObjects;
import com.beldero.fancydialog.Animation;
import com.beldero.fancydialog.FancyAlertDialogListener;
import com.beldero.fancydialog.FancyAlertDialogs;
import com.beldero.fancydialog.Icon;
import com.beldero.listener.RequestListener;
import com.beldero.model.PaymentBean;
import com.beldero.requestmanager.MyPaymentHistoryListRequest;
import com.beldero.utilities.DateTimeHelper;
import com.beldero.utils.Constant;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.nhaarman.listviewanimations.ArrayAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class AccountAdapter extends ArrayAdapter<String> implements StickyListHeadersAdapter, View.OnClickListener, RequestListener {

    public static final String TAG = "AccountAdapter";
    // Declare Variables
    public final Context CONTEXT;
    public LayoutInflater LAYOUT_INFLATER;
    /**
     * Backing list for getCount and getView. It is the caller's list object itself, not a copy, so
     * filter() rewrites the caller's list as well.
     */
    public List<PaymentBean> ACCOUNT_LIST;
    public List<PaymentBean> arraylist;
    public List<PaymentBean> loadlist;

    ///////////////////////////.........Session Manager .............////////////////////////////////////

    public SessionManager session;

    ////////////.............Progress Dialog.........//////////////

    public ProgressDialog pDialog;

    ///////////..................Request Parameter.............../////////////////////

    public RequestListener _requestListener;
    /**
     * Start and end of the statement date range, sent unchanged with every page request.
     */
    public String _dt1, _dt2;
    /**
     * True from the moment a page request is sent until onStatus runs, so binding the last row
     * again meanwhile does not send a second request for the same offset.
     */
    private boolean _loading;
    /**
     * Last search text, already lowercased, kept so onStatus can reapply it after a page arrives;
     * empty means no filter.
     */
    private String _filterText = "";


    ///////...........Array Adapter...........///////

    public AccountAdapter(Context context, List<PaymentBean> listcontact, String dt1, String dt2) {


        this.CONTEXT = context;
        this.ACCOUNT_LIST = listcontact;
        // The adapter receives the results of its own page requests through onStatus.
        this._requestListener = AccountAdapter.this;
        this._dt1 = dt1;
        this._dt2 = dt2;

        session = new SessionManager(CONTEXT);

        pDialog = new ProgressDialog(CONTEXT);
        // Not cancellable by the user, so once shown it stays until onStatus calls hideDialog.
        pDialog.setCancelable(false);

        LAYOUT_INFLATER = (LayoutInflater) CONTEXT.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // arraylist is the unfiltered copy that filter() restores from; rows appended later by
        // paging are added to it as well.
        arraylist = new ArrayList<>();
        arraylist.addAll(ACCOUNT_LIST);
        loadlist = new ArrayList<>();
        loadlist.addAll(ACCOUNT_LIST);

    }

    @Override
    public int getCount() {
        // Row count follows ACCOUNT_LIST, which filter() rewrites in place and onStatus() appends
        // to; arraylist holds every loaded row and loadlist is only a snapshot taken at construction.
        return ACCOUNT_LIST.size();
    }


    /**
     * Reuses convertView through its ViewHolder, fills credit, debit, summary, VPA and time from
     * ACCOUNT_LIST, and also acts as the paging trigger when the last position is bound.
     */
    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView==null) {

            convertView = LAYOUT_INFLATER.inflate(R.layout.list_account, viewGroup, false);
            holder = new ViewHolder();

            holder.cr = convertView.findViewById(R.id.cr);
            holder.dr = convertView.findViewById(R.id.dr);
            holder.info =  convertView.findViewById(R.id.info);
            holder.time =  convertView.findViewById(R.id.time);
            holder.vp =  convertView.findViewById(R.id.vp);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        try {
            if (ACCOUNT_LIST.size() > 0 && ACCOUNT_LIST != null) {

                // Both amounts are shown as given when both are non-empty; otherwise an empty one
                // shows 0.0 beside the other. A non-numeric amount makes Double.valueOf throw, and
                // the outer catch then leaves this row partly bound.
                if (ACCOUNT_LIST.get(i).getCredit().length() > 0 && ACCOUNT_LIST.get(i).getDebit().length() > 0) {
                    holder.cr.setText(AppConfig.RUPEE_SIGN + Double.valueOf(ACCOUNT_LIST.get(i).getCredit()).toString());
                    holder.dr.setText(AppConfig.RUPEE_SIGN + Double.valueOf(ACCOUNT_LIST.get(i).getDebit()).toString());
                } else {
                    // Example: credit "150" with debit "" shows the rupee sign with 150.0 and with
                    // 0.0.
                    holder.cr.setText(AppConfig.RUPEE_SIGN + Double.valueOf(ACCOUNT_LIST.get(i).getCredit().length() > 0 ? ACCOUNT_LIST.get(i).getCredit() : "0").toString());
                    holder.dr.setText(AppConfig.RUPEE_SIGN + Double.valueOf(ACCOUNT_LIST.get(i).getDebit().length() > 0 ? ACCOUNT_LIST.get(i).getDebit() : "0").toString());
                }

                holder.info.setText(ACCOUNT_LIST.get(i).getSummary());
                holder.vp.setText(ACCOUNT_LIST.get(i).getSrc_vpa());

                try {

                    // A timestamp equal to AppConfig.NULL is shown as it is, without parsing.
                    if (!ACCOUNT_LIST.get(i).getTimestamp().equals(AppConfig.NULL)) {

                        // These four roles see the full date and time from toDateTime; every other
                        // role sees the shorter toLocaleDateMonth form.
                        if (session.getUSER_ROLE().equals("Franchise") || session.getUSER_ROLE().equals("SDealer") || session.getUSER_ROLE().equals("MDealer") || session.getUSER_ROLE().equals("Dealer")) {

                            Date dtr=DateTimeHelper.parseDateFormat(ACCOUNT_LIST.get(i).getTimestamp());

                            holder.time.setText(DateTimeHelper.toDateTime(dtr));
                        }

                        else {


                            Date dtr=DateTimeHelper.parseDateFormat(ACCOUNT_LIST.get(i).getTimestamp());

                            holder.time.setText(DateTimeHelper.toLocaleDateMonth(dtr));


                        }





                    } else {

                        holder.time.setText(ACCOUNT_LIST.get(i).getTimestamp());

                    }

                } catch (Exception ex) {
                    // If parsing or formatting fails, the raw timestamp text is shown and the
                    // error is sent to Crashlytics.
                    holder.time.setText(ACCOUNT_LIST.get(i).getTimestamp());
                    FirebaseCrashlytics.getInstance().log(TAG);
                    FirebaseCrashlytics.getInstance().recordException(ex);
                    ex.printStackTrace();

                }


            }

            // Load the next page when the last row is shown
            if (i == getCount()-1) {

                // The offset counts every loaded row, not only the filtered ones. For example,
                // with 60 rows loaded, the next request asks from offset 60 even while a search
                // shows fewer rows.
                String offset = Integer.toString(arraylist.size());

                // Paging needs at least 50 visible rows, no request in flight, and
                // AppConfig.SHOW_DIALOG still true. getCount is the filtered count, so a search
                // that shows 3 rows sends no request.
                if (AppConfig.SHOW_DIALOG && getCount()>=50 && !_loading){
                    loadAccount(offset, AppConfig.ROWS_NO, _dt1, _dt2);
                }



            }

        }catch (Exception e){
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }

        return convertView;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup viewGroup) {

        HeaderViewHolder holder;
        if (convertView == null) {
            // The header layout is inflated but nothing is bound to it, so every header looks the
            // same.
            convertView = LayoutInflater.from(CONTEXT).inflate(R.layout.list_header, viewGroup, false);
            holder = new HeaderViewHolder();
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }


        return convertView;
    }

    @Override
    public long getHeaderId(int i) {
        // Integer division groups rows into blocks of 100. Positions 0 to 99 share header 0, and
        // positions 100 to 199 share header 1.
        return i / 100;
    }

    @Override
    public void onClick(View view) {
        try{
            // A view whose tag is not an Integer throws here, and the exception is only logged.
            int position = (Integer) view.getTag();
            switch (view.getId()) {

                default:
                    break;
            }

        }catch (Exception e)
        {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }


    public static class ViewHolder {

        /**
         * Row views are cached here so findViewById runs only when a row is first inflated.
         */
        public TextView  cr,dr, time, vp, info;
    }

    public static class HeaderViewHolder {
    }

    // Filter by credit, debit or summary
    public void filter(String charText) {
        try {
            // Both sides are lowercased with the default locale, which makes the match
            // case-insensitive.
            charText = charText.toLowerCase(Locale.getDefault());
            // Saved before the list is rebuilt so that onStatus can reapply the same search after
            // a new page.
            _filterText = charText;
            // ACCOUNT_LIST is rebuilt from arraylist on each call, so both narrowing and widening
            // a search work. A null charText throws before this line and leaves the list
            // unchanged.
            ACCOUNT_LIST.clear();
            if (charText.length() == 0) {
                ACCOUNT_LIST.addAll(arraylist);
            } else {
                // The else-if chain adds each row only once even when several fields match, and
                // the order follows arraylist. A null field throws mid-loop, leaving only the rows
                // matched so far, with no refresh.
                for (PaymentBean wp : arraylist) {
                    if (wp.getCredit().toLowerCase(Locale.getDefault()).contains(charText)) {
                        ACCOUNT_LIST.add(wp);
                    }else if (wp.getDebit().toLowerCase(Locale.getDefault()).contains(charText)) {
                        ACCOUNT_LIST.add(wp);
                    }
                    else if (wp.getSummary().toLowerCase(Locale.getDefault()).contains(charText)) {
                        ACCOUNT_LIST.add(wp);
                    }

                }
            }

            notifyDataSetChanged();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    public final void loadAccount(String offset, String rows, String dt1, String dt2) {
        try {
            // Without a connection, no request is sent and _loading stays false, so a later bind
            // of the last row calls this method again.
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {

                pDialog.setMessage("Please wait loading...");
                Window window = pDialog.getWindow();
                window.setGravity(Gravity.BOTTOM);
                showDialog();

                // The request carries the user's API token, the date range, the paging offset, the
                // row count and the response format. The key names come from SessionManager.
                Map<String, String> params = new HashMap<String, String>();
                params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                params.put(session.PARAM_DATE_ONE(), dt1);
                params.put(session.PARAM_DATE_TWO(), dt2);
                params.put(session.PARAM_OFFSET(), offset);
                params.put(session.PARAM_ROW(), rows);
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());

                // Make Http call
                MyPaymentHistoryListRequest myPaymentHistoryListRequest = MyPaymentHistoryListRequest.getInstance(CONTEXT);
                myPaymentHistoryListRequest.serverRequest(_requestListener, session.getDomain() + session.getV5() + session.MYSTATEMENTNEW_LIST_URL(), params);
                // Set once the request has been handed off; onStatus resets it whatever the status
                // turns out to be.
                _loading = true;

            } else {

                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))  //Don't pass R.color.colorvalue
                        .setTitle(CONTEXT.getString(R.string.oops))
                        .setMessage(CONTEXT.getString(R.string.no_internet_connection))
                        .setNegativeBtnText(CONTEXT.getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))  //Don't pass R.color.colorvalue
                        .setPositiveBtnText(CONTEXT.getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))  //Don't pass R.color.colorvalue
                        .setAnimation(Animation.POP)
                        .isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(CONTEXT,R.drawable.ic_warning_black_24dp), Icon.Visible)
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
        }catch (Exception e)
        {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Runs when a page request finishes: it hides the dialog, clears _loading, and then acts on
     * the status string.
     */
    @Override
    public void onStatus(String status, String message) {

        try {

            hideDialog();
            _loading = false;

            if (status.equals("PAYMENT")) {

                // Rows are read from the static Constant.PAYMENT list. A PAYMENT result with fewer
                // rows than AppConfig.HISTORY_SIZE_COMPARE adds nothing.
                if(Constant.PAYMENT.size()>= AppConfig.HISTORY_SIZE_COMPARE) {

                    arraylist.addAll(Constant.PAYMENT);
                    // Reapplying the saved search puts only the matching new rows into
                    // ACCOUNT_LIST and refreshes the list.
                    filter(_filterText);
                    // Keeps paging enabled for the next time the last row is bound.
                    AppConfig.SHOW_DIALOG= true;

                    // Notify data set changed in ListView adapter
                    notifyDataSetChanged();

                }


            } else if (status.equals("ELSE")) {

                // Turns off the paging check in getView, so scrolling to the end no longer
                // requests pages.
                AppConfig.SHOW_DIALOG = false;

            } else if (status.equals("ERROR")) {

                // ERROR and any other status show the server message in the same warning dialog,
                // and both button handlers are empty.
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))  //Don't pass R.color.colorvalue
                        .setTitle(CONTEXT.getString(R.string.oops))
                        .setMessage(message)
                        .setNegativeBtnText(CONTEXT.getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))  //Don't pass R.color.colorvalue
                        .setPositiveBtnText(CONTEXT.getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))  //Don't pass R.color.colorvalue
                        .setAnimation(Animation.POP)
                        .isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(CONTEXT,R.drawable.ic_warning_black_24dp), Icon.Visible)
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

            } else {

                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))  //Don't pass R.color.colorvalue
                        .setTitle(CONTEXT.getString(R.string.oops))
                        .setMessage(message)
                        .setNegativeBtnText(CONTEXT.getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))  //Don't pass R.color.colorvalue
                        .setPositiveBtnText(CONTEXT.getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))  //Don't pass R.color.colorvalue
                        .setAnimation(Animation.POP)
                        .isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(CONTEXT,R.drawable.ic_warning_black_24dp), Icon.Visible)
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
        }catch (Exception e) {

            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }

    }


    /**
     * The isShowing check stops a second show call on a dialog that is already visible.
     */
    public final void showDialog() {

        if (!pDialog.isShowing())
            pDialog.show();
    }

    /**
     * The isShowing check makes a result that arrives with no dialog on screen harmless.
     */
    public final void hideDialog() {

        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }
}
