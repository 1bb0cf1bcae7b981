/*
 * Shows a list of received-fund transactions in a RecyclerView, with text search, sharing and
 * paged loading. FUND_RECEIVED holds the rows on screen, and arraylist holds every row loaded so
 * far. filter() rebuilds the first from the second. Binding the last row can call loadHistory(),
 * which sends a server request with this adapter as its RequestListener. onStatus() then hides the
 * progress dialog and either appends the new page and reapplies the saved search, or clears the
 * static AppConfig.SHOW_DIALOG flag to stop paging. The share button turns one row into plain text
 * and opens the system chooser.
 */
package com.beldero.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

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
import com.beldero.model.FundReceivedBean;
import com.beldero.requestmanager.FundReceivedRequest;
import com.beldero.utils.Constant;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Acts as its own RequestListener, so paging replies arrive in onStatus() on this same instance.
 */
public class FundReceivedAdapter extends RecyclerView.Adapter<FundReceivedAdapter.MyViewHolder> implements RequestListener {


    public final Context CONTEXT;
    /**
     * This is the same list object the caller passed in, not a copy, so clearing and refilling it
     * in filter() also changes the caller's list.
     */
    public List<FundReceivedBean> FUND_RECEIVED;
    public List<FundReceivedBean> arraylist;
    public List<FundReceivedBean> loadlist;
    public static final String TAG = "FundReceivedAdapter";
    public int Size = 0;
    public String _username = "";
    /**
     * Holds the last lowercased search text so that onStatus() can apply the same search to newly
     * loaded rows.
     */
    private String _filterText = "";
    public RequestListener _requestListener;
    public HistoryListener _historyListener;

    public CoordinatorLayout coordinatorLayout;
    public Snackbar snackbar;
    public Toolbar toolbar;
    public ProgressDialog pDialog;
    public SessionManager session;
    /**
     * The two date bounds given to the constructor; every page request sends them unchanged.
     */
    public String _d1;
    public String _d2;
    public LayoutInflater LAYOUT_INFLATER;


    /**
     * Builds the session, a non-cancelable progress dialog and the two copies of the first rows.
     * The caller should pass the first page already loaded, because the paging offset counts from
     * it.
     */
    public FundReceivedAdapter(Context context, List<FundReceivedBean> moviesList, HistoryListener HistoryListener, String Date1, String Date2) {
        this.CONTEXT = context;
        this.FUND_RECEIVED = moviesList;
        this._historyListener = HistoryListener;
        this._requestListener = this;
        this._d1 = Date1;
        this._d2 = Date2;

        session = new SessionManager(CONTEXT);
        pDialog = new ProgressDialog(CONTEXT);
        pDialog.setCancelable(false);
        LAYOUT_INFLATER = (LayoutInflater) CONTEXT.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // arraylist starts as a copy of the first-loaded rows and is the only source filter()
        // searches. Rows appended later by paging are added to it as well, so a search or reset
        // covers every loaded row.
        arraylist = new ArrayList<>();
        arraylist.addAll(moviesList);
        loadlist = new ArrayList<>();
        loadlist.addAll(moviesList);


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View _view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_fundtransfer, parent, false);
        return new MyViewHolder(_view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        try {
            // Guards the block for an empty list; with no rows, nothing is bound and only the
            // last-row paging check follows.
            if (FUND_RECEIVED.size() > 0 && FUND_RECEIVED != null) {


                // Numeric text is parsed and printed back by Double, so "150" shows as the rupee
                // sign followed by "150.0". A value Double cannot parse throws into the outer
                // catch, which skips the rest of this row's binding.
                if (FUND_RECEIVED.get(position).getDEBIT().length() > 0 && !FUND_RECEIVED.get(position).getDEBIT().equals("null") && FUND_RECEIVED.get(position).getDEBIT() != null) {
                    holder.debit.setText(AppConfig.RUPEE_SIGN + Double.valueOf(FUND_RECEIVED.get(position).getDEBIT()).toString());
                } else {
                    holder.debit.setText("");
                }
                holder.mode.setText(FUND_RECEIVED.get(position).getPaymentMode());
                if (FUND_RECEIVED.get(position).getCREDIT().length() > 0 && !FUND_RECEIVED.get(position).getCREDIT().equals("null") && FUND_RECEIVED.get(position).getCREDIT() != null) {
                    holder.credit.setText(AppConfig.RUPEE_SIGN + Double.valueOf(FUND_RECEIVED.get(position).getCREDIT()).toString());
                } else {
                    holder.credit.setText("");


                }


                holder.firstname.setText("Payment By");
                holder.username.setText(FUND_RECEIVED.get(position).getPaymentby());

                // INVISIBLE keeps the balance's space in the layout for vendors, while other roles
                // see the balance.
                if (session.getUSER_ROLE().equals("Vendor")) {
                    holder.balance.setVisibility(View.INVISIBLE);
                } else {
                    holder.balance.setVisibility(View.VISIBLE);
                }
                holder.balance.setText(AppConfig.RUPEE_SIGN + FUND_RECEIVED.get(position).getBalance());
                // The transaction line is removed with GONE when there is no ID, so it takes no
                // space.
                if (FUND_RECEIVED.get(position).getTranid().length() > 0) {
                    holder.trans.setVisibility(View.VISIBLE);
                    holder.trans.setText(FUND_RECEIVED.get(position).getTranid() + " ( Txn. ID )");
                } else {
                    holder.trans.setVisibility(View.GONE);
                }


                holder.info.setText(FUND_RECEIVED.get(position).getPaymentinfo());
                holder.vp.setText(FUND_RECEIVED.get(position).getSrc_vpa());

                try {
                    // The literal text "null" and the empty string are shown as they are, without
                    // date conversion.
                    if (!FUND_RECEIVED.get(position).getTimestamp().equals("null") && !FUND_RECEIVED.get(position).getTimestamp().equals("")) {
                        holder.time.setText(convertTime(FUND_RECEIVED.get(position).getTimestamp()));
                    } else {
                        holder.time.setText(FUND_RECEIVED.get(position).getTimestamp());
                    }
                } catch (Exception e) {
                    holder.time.setText(FUND_RECEIVED.get(position).getTimestamp());
                    FirebaseCrashlytics.getInstance().log(TAG);
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();
                }


            }


            // Load the next page when the last row is bound
            if (position == getItemCount() - 1) {
                // The offset is the number of rows already loaded, shown or filtered out. With 50
                // rows loaded, the next request asks from offset "50".
                String offset = Integer.toString(arraylist.size());

                // Paging runs only while SHOW_DIALOG is true and at least 50 rows are shown.
                // onStatus sets SHOW_DIALOG false on "ELSE", which stops further requests. A
                // "FUND" response that adds rows sets it back to true.
                if (AppConfig.SHOW_DIALOG && getItemCount() >= 50) {

                    // Each bind of the last row while paging is on makes a new request;
                    // showDialog() keeps the progress dialog from being shown twice.
                    loadHistory(offset, AppConfig.ROWS_NO, _d1, _d2, _username);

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
        // Counts only the filtered rows, so the last-row paging check follows what is on screen.
        return FUND_RECEIVED.size();
    }


    /**
     * Caches the row's views once per inflated layout, and listens for taps on its share view.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView debit;
        public TextView mode;
        public TextView credit;
        public ImageView icon;
        public TextView firstname;
        public TextView username;
        public TextView balance;
        public TextView info;
        public TextView trans;
        public TextView vp;
        public TextView time;
        public TextView share;

        public MyViewHolder(View view) {
            super(view);
            debit = (TextView) view.findViewById(R.id.list_debit);
            mode = (TextView) view.findViewById(R.id.list_mode);
            credit = (TextView) view.findViewById(R.id.list_credit);
            icon = (ImageView) view.findViewById(R.id.icon);
            firstname = (TextView) view.findViewById(R.id.list_firstname);
            username = (TextView) view.findViewById(R.id.list_username);
            balance = (TextView) view.findViewById(R.id.list_balance);
            trans = (TextView) view.findViewById(R.id.list_transid);
            info = (TextView) view.findViewById(R.id.list_info);
            vp = (TextView) view.findViewById(R.id.vp);
            time = (TextView) view.findViewById(R.id.list_time);
            share = (TextView) view.findViewById(R.id.share);

            // Only the share view gets a listener; the rest of the row does not react to taps.
            share.setOnClickListener(this);


        }

        @Override
        public void onClick(View v) {
            try {
                // Handles only the share id; any other view id falls through and does nothing.
                switch (v.getId()) {
                    case R.id.share: {
                        try {

                            // getAdapterPosition() gives the row's current place in FUND_RECEIVED
                            // at tap time, which can differ from the position it was bound at
                            // after a filter.
                            String paymentby = FUND_RECEIVED.get(getAdapterPosition()).getPaymentby();
                            String mode = FUND_RECEIVED.get(getAdapterPosition()).getPaymentMode();
                            // Credit and debit go into the message as raw text with the rupee
                            // sign, not through Double as on screen. An empty value leaves the
                            // sign alone.
                            String credit = AppConfig.RUPEE_SIGN + FUND_RECEIVED.get(getAdapterPosition()).getCREDIT();
                            String debit = AppConfig.RUPEE_SIGN + FUND_RECEIVED.get(getAdapterPosition()).getDEBIT();
                            String trans = FUND_RECEIVED.get(getAdapterPosition()).getTranid();
                            String info = FUND_RECEIVED.get(getAdapterPosition()).getPaymentinfo();
                            String time = convertTime(FUND_RECEIVED.get(getAdapterPosition()).getTimestamp());

                            String message = "Payment By : " + paymentby + "\n"
                                    + "Payment Mode : " + mode + "\n"
                                    + "CREDIT : " + credit + "\n"
                                    + "DEBIT : " + debit + "\n"
                                    + "Txn ID : " + trans + "\n"
                                    + "Payment Info : " + info + "\n"
                                    + "Timestamp : " + time + "\n";

                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            sendIntent.putExtra(Intent.EXTRA_TEXT, message);
                            sendIntent.setType("text/plain");
                            CONTEXT.startActivity(Intent.createChooser(sendIntent, "Share via"));

                        } catch (Exception e) {
                            e.printStackTrace();
                            // A duration of 0 equals Toast.LENGTH_SHORT.
                            Toast toast = Toast.makeText(CONTEXT, CONTEXT.getResources().getString(R.string.something_try), 0);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                        break;
                    }
                }
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().log(TAG);
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }
        }


    }


    /**
     * Matching is a case-insensitive substring test on payment-by, balance, transaction ID,
     * payment info, mode and debit, in that order. CREDIT is not searched. The else-if chain adds
     * each row at most once, however many fields match. An empty text restores every row in
     * arraylist.
     */
    public void filter(String charText) {
        try {
            // A null argument throws here, before the clear, so the shown rows stay as they were.
            charText = charText.toLowerCase(Locale.getDefault());
            _filterText = charText;
            FUND_RECEIVED.clear();
            if (charText.length() == 0) {

                FUND_RECEIVED.addAll(arraylist);

            } else {
                for (FundReceivedBean wp : arraylist) {
                    if (wp.getPaymentby().toLowerCase(Locale.getDefault()).contains(charText)) {
                        FUND_RECEIVED.add(wp);
                    } else if (wp.getBalance().toLowerCase(Locale.getDefault()).contains(charText)) {
                        FUND_RECEIVED.add(wp);
                    } else if (wp.getTranid().toLowerCase(Locale.getDefault()).contains(charText)) {
                        FUND_RECEIVED.add(wp);
                    } else if (wp.getPaymentinfo().toLowerCase(Locale.getDefault()).contains(charText)) {
                        FUND_RECEIVED.add(wp);
                    } else if (wp.getPaymentMode().toLowerCase(Locale.getDefault()).contains(charText)) {
                        FUND_RECEIVED.add(wp);
                    } else if (wp.getDEBIT().toLowerCase(Locale.getDefault()).contains(charText)) {
                        FUND_RECEIVED.add(wp);
                    }

                }
            }
            // One full refresh covers every row, since the visible list was rebuilt from scratch.
            notifyDataSetChanged();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }


    /**
     * The username argument is not put into the request map. The reply comes asynchronously
     * through _requestListener to onStatus(), which also dismisses the dialog this method shows.
     */
    private void loadHistory(final String offset, final String limit, final String date1, final String date2, final String username) {

        try {
            // Without a network connection, no request is sent and the progress dialog is not
            // shown, so only the alert appears.
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {
                pDialog.setMessage("Please wait loading...");
                // Puts the progress dialog at the bottom of the window so the list above it stays
                // in view while a page loads.
                pDialog.getWindow().setGravity(Gravity.BOTTOM);
                showDialog();

                Map<String, String> params = new HashMap<String, String>();
                params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                params.put(session.PARAM_OFFSET(), offset);
                params.put(session.PARAM_ROW(), limit);
                params.put(session.PARAM_DATE_ONE(), date1);
                params.put(session.PARAM_DATE_TWO(), date2);
                // The format parameter asks the server for a JSON reply; the other keys come from
                // the session so they match what it expects.
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());


                // The URL is built from the session's domain and API version, followed by the
                // fund-received statement path.
                FundReceivedRequest.getInstance(CONTEXT).serverRequest(_requestListener, session.getDomain() + session.getV5() + AppConfig.FUND_RECEIVED_STATEMENT_URL, params);

            } else {
                // Both buttons of this alert have empty handlers, so either one only closes it.
                new FancyAlertDialogs.Builder(CONTEXT).setBackgroundColor(Color.parseColor(AppConfig.WARNING)).setTitle(CONTEXT.getString(R.string.oops)).setMessage(CONTEXT.getString(R.string.no_internet_connection)).setNegativeBtnText(CONTEXT.getResources().getString(R.string.cancel)).setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL)).setPositiveBtnText(CONTEXT.getResources().getString(R.string.ok)).setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING)).setAnimation(Animation.POP).isCancellable(false).setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), Icon.Visible).OnPositiveClicked(new FancyAlertDialogListener() {
                    @Override
                    public void OnClick() {
                    }
                }).OnNegativeClicked(new FancyAlertDialogListener() {
                    @Override
                    public void OnClick() {

                    }
                }).build();

            }

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    @Override
    public void onStatus(String Status, String message) {
        try {
            // Dismissed first so that every outcome, including an error, closes the loading
            // dialog.
            hideDialog();
            // "FUND" (what FundReceivedRequest reports) means a page arrived, "ELSE" means there
            // is nothing more to load, and any other status shows its message in an alert.
            if (Status.equals("FUND")) {

                // New rows are taken from the shared Constant.FUND_RECEIVED list only when
                // Constant.HISTORY has at least AppConfig.HISTORY_SIZE_COMPARE entries; otherwise
                // a "FUND" reply changes nothing.
                if (Constant.HISTORY.size() >= AppConfig.HISTORY_SIZE_COMPARE) {
                    arraylist.addAll(Constant.FUND_RECEIVED);
                    // Reapplying the saved search lets new rows appear only if they match it.
                    // filter() also refreshes the list on its own.
                    filter(_filterText);
                    AppConfig.SHOW_DIALOG = true;
                    notifyDataSetChanged();
                }

            } else if (Status.equals("ELSE")) {


                AppConfig.SHOW_DIALOG = false;
            } else {

                // Shows the server's message text in a warning alert whose buttons do nothing
                // besides closing it.
                new FancyAlertDialogs.Builder(CONTEXT).setBackgroundColor(Color.parseColor(AppConfig.WARNING)).setTitle(CONTEXT.getString(R.string.oops)).setMessage(message).setNegativeBtnText(CONTEXT.getResources().getString(R.string.cancel)).setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL)).setPositiveBtnText(CONTEXT.getResources().getString(R.string.ok)).setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING)).setAnimation(Animation.POP).isCancellable(false).setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), Icon.Visible).OnPositiveClicked(new FancyAlertDialogListener() {
                    @Override
                    public void OnClick() {

                    }
                }).OnNegativeClicked(new FancyAlertDialogListener() {
                    @Override
                    public void OnClick() {

                    }
                }).build();

            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    private void showDialog() {
        // The isShowing() check stops a second show() when several last-row binds overlap.
        if (!pDialog.isShowing())
            pDialog.show();
    }

    private void hideDialog() {
        // Dismissing only when showing makes this safe to call for replies that arrive after the
        // dialog is already gone.
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    /**
     * Parses text shaped like yyyy-MM-dd'T'HH:mm:ss. Vendor, API Member and Member roles get
     * day-month-year only. Any other role gets the date plus a 12-hour time with an AM/PM marker
     * on a second line. The formats use the default locale, so the marker text depends on the
     * device's language.
     */
    private String convertTime(String time) {
        try {
            if (session.getUSER_ROLE().equals("Vendor") || session.getUSER_ROLE().equals("API Member") || session.getUSER_ROLE().equals("Member")) {


                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                Date newDate = null;
                newDate = format.parse(time);
                format = new SimpleDateFormat("dd-MM-yyyy");
                String date = format.format(newDate);
                return date;

            } else {

                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                Date newDate = null;

                newDate = format.parse(time);
                format = new SimpleDateFormat("dd-MM-yyyy\nhh:mm aa");
                String date1 = format.format(newDate);

                return date1;

            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
        // Reached only when parsing or formatting fails. The input then comes back unchanged, so
        // the row shows the raw server text.
        return time;


    }


}
