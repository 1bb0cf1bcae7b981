/*
 * Shows fund transfer rows in a RecyclerView, keeps a text filter over every loaded row and pulls
 * more rows from the server as the user scrolls to the end. FUND_TRANSFER is the shown list and
 * arraylist holds every loaded row, and filter rebuilds the first from the second. Binding the
 * last row calls loadHistory, which sends the offset, row count and the two dates with this
 * adapter as listener, so the status comes back to onStatus. onStatus appends the new rows and
 * reapplies the saved filter text. The shared AppConfig.SHOW_DIALOG flag decides whether a bind
 * may start another request, and the share button turns one row into plain text for a chooser.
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
import com.beldero.model.FundTransferBean;
import com.beldero.requestmanager.FundTransferRequest;
import com.beldero.utils.Constant;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Lists transfer rows, filters them by text and asks for the next page when the last loaded row is
 * bound. It listens for its own page requests, and new rows are appended to the loaded rows and
 * filtered again into the shown list.
 */
public class FundTransferAdapter extends RecyclerView.Adapter<FundTransferAdapter.MyViewHolder> implements RequestListener {

    /**
     * Tag logged to Crashlytics before each recorded exception in this adapter.
     */
    public static final String TAG = FundTransferAdapter.class.getSimpleName();
    public final Context CONTEXT;
    /**
     * Both lists are filled from the first page at construction. arraylist is the source that
     * filter reads from, and later pages are added to it as they load.
     */
    public List<FundTransferBean> loadlist, arraylist;
    /**
     * The shown list, and the very list the caller passed in rather than a copy, so the clear and
     * add calls in filter change the caller's list too; getItemCount, every bind and every share
     * click read it.
     */
    public List<FundTransferBean> FUND_TRANSFER;
    /**
     * Created once with cancelling turned off, so the user cannot dismiss it while a page loads;
     * onStatus hides it for every status it receives.
     */
    public ProgressDialog pDialog;
    public Toolbar toolbar;
    public Snackbar snackbar;
    public CoordinatorLayout coordinatorLayout;
    public LayoutInflater LAYOUT_INFLATER;
    public SessionManager session;
    public HistoryListener _historyListener;
    public RequestListener _requestListener;
    public int Size = 0;
    /**
     * The two date values from the constructor are sent unchanged with every page request;
     * _username starts empty and is handed to loadHistory, which does not put it into the request
     * params.
     */
    public String _d1, _d2, _username = "";
    /**
     * Lower-cased text of the last filter call, kept so onStatus can filter newly loaded rows the
     * same way; empty means no filter.
     */
    private String _filterText = "";

    public FundTransferAdapter(Context context, List<FundTransferBean> successBeans, HistoryListener historyListener, String D1, String D2) {
        this.CONTEXT = context;
        this.FUND_TRANSFER = successBeans;
        this._historyListener = historyListener;
        // Requests are sent with this adapter as their listener, so page results land in its own
        // onStatus.
        this._requestListener = this;
        this._d1 = D1;
        this._d2 = D2;
        session = new SessionManager(context);

        pDialog = new ProgressDialog(CONTEXT);
        pDialog.setCancelable(false);
        LAYOUT_INFLATER = (LayoutInflater) CONTEXT.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A separate list holding the same rows, so clearing FUND_TRANSFER in filter does not lose
        // any loaded row.
        arraylist = new ArrayList<FundTransferBean>();
        arraylist.addAll(FUND_TRANSFER);

        loadlist = new ArrayList<FundTransferBean>();
        loadlist.addAll(FUND_TRANSFER);
    }

    @Override
    public FundTransferAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_fundtransfer, parent, false);
        FundTransferAdapter.MyViewHolder vh = new FundTransferAdapter.MyViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(FundTransferAdapter.MyViewHolder holder, int position) {
        try {
            // Everything in this try shares one catch, so an exception in any field, such as a
            // debit that is not a number, skips the remaining fields and the paging check for that
            // bind.
            if (FUND_TRANSFER.size() > 0 && FUND_TRANSFER != null) {

                // A blank debit or the text "null" leaves the column empty; any other value goes
                // through Double.valueOf, so a debit of "150" shows as the rupee sign followed by
                // "150.0".
                if (!FUND_TRANSFER.get(position).getDEBIT().isEmpty() && !FUND_TRANSFER.get(position).getDEBIT().equals("null") && FUND_TRANSFER.get(position).getDEBIT() != null) {
                    holder.debit.setText(AppConfig.RUPEE_SIGN + Double.valueOf(FUND_TRANSFER.get(position).getDEBIT()).toString());
                } else {
                    holder.debit.setText("");
                }
                holder.mode.setText(FUND_TRANSFER.get(position).getPaymentMode());
                // Credit follows the same rule as debit: "99.5" shows as the rupee sign and
                // "99.5", while blank or "null" shows nothing.
                if (!FUND_TRANSFER.get(position).getCREDIT().isEmpty() && !FUND_TRANSFER.get(position).getCREDIT().equals("null") && FUND_TRANSFER.get(position).getCREDIT() != null) {
                    holder.credit.setText(AppConfig.RUPEE_SIGN + Double.valueOf(FUND_TRANSFER.get(position).getCREDIT()).toString());
                } else {
                    holder.credit.setText("");
                }
                holder.firstname.setText(FUND_TRANSFER.get(position).getFirstName());
                holder.username.setText(FUND_TRANSFER.get(position).getUserName());
                // Balance is shown as given, without the number parsing used for debit and credit.
                holder.balance.setText(AppConfig.RUPEE_SIGN + FUND_TRANSFER.get(position).getBalance());
                // An empty id hides the line with GONE, and a present one sets it back to VISIBLE,
                // since holders are reused across rows.
                if (FUND_TRANSFER.get(position).getTranid().isEmpty()) {
                    holder.trans.setVisibility(View.GONE);
                } else {
                    holder.trans.setVisibility(View.VISIBLE);
                    holder.trans.setText(FUND_TRANSFER.get(position).getTranid() + " ( Txn. ID )");
                }
                holder.info.setText(FUND_TRANSFER.get(position).getPaymentinfo());
                try {
                    // Blank or "null" timestamps are shown as they are; others are parsed as
                    // yyyy-MM-dd'T'HH:mm:ss and shown as dd-MM-yyyy, dropping the time of day.
                    if (FUND_TRANSFER.get(position).getTimestamp().equals("null") || FUND_TRANSFER.get(position).getTimestamp().equals("")) {
                        holder.time.setText(FUND_TRANSFER.get(position).getTimestamp());
                    } else {
                        Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(FUND_TRANSFER.get(position).getTimestamp());
                        DateFormat df = new SimpleDateFormat("dd-MM-yyyy");
                        String reportDate = df.format(date);
                        holder.time.setText(reportDate);
                    }
                } catch (Exception e) {
                    // A timestamp that does not match the pattern falls back to its raw text, and
                    // the error is logged without ending the rest of the bind.
                    holder.time.setText(FUND_TRANSFER.get(position).getTimestamp());
                    FirebaseCrashlytics.getInstance().log(TAG);
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();
                }
            }
            // Binding the last row starts the next page. Its offset is the count of all loaded
            // rows, so 50 loaded rows ask for rows from 50 on. It only runs while the shared
            // SHOW_DIALOG flag is true and at least 50 rows are shown. A filtered list with fewer
            // rows never pages.
            if (position == getItemCount() - 1) {
                if (AppConfig.SHOW_DIALOG) {
                    if (getItemCount() >= 50) {
                        String offset = Integer.toString(arraylist.size());
                        String rows = AppConfig.ROWS_NO;
                        loadHistory(offset, rows, _d1, _d2, _username);
                    }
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
        // Counts the shown, possibly filtered list, not every loaded row.
        return FUND_TRANSFER.size();
    }

    // Keeps rows whose user name, balance, name, txn id, info, mode or debit contains the text
    public void filter(String charText) {
        try {
            // Lower-cased with the default locale, and each field below is lowered the same way,
            // so matching ignores case.
            charText = charText.toLowerCase(Locale.getDefault());
            _filterText = charText;
            // The shown list is rebuilt from arraylist on every call, so both a changed text and
            // newly loaded rows start from every loaded row.
            FUND_TRANSFER.clear();
            if (charText.length() == 0) {
                FUND_TRANSFER.addAll(arraylist);
            } else {
                // The else-if chain adds a row at most once, at its first matching field:
                // filtering "upi" keeps a row whose mode is "UPI" even if no other field matches.
                // Credit and timestamp are not searched.
                for (FundTransferBean wp : arraylist) {
                    if (wp.getUserName().toLowerCase(Locale.getDefault()).contains(charText)) {
                        FUND_TRANSFER.add(wp);
                    } else if (wp.getBalance().toLowerCase(Locale.getDefault()).contains(charText)) {
                        FUND_TRANSFER.add(wp);
                    } else if (wp.getFirstName().toLowerCase(Locale.getDefault()).contains(charText)) {
                        FUND_TRANSFER.add(wp);
                    } else if (wp.getTranid().toLowerCase(Locale.getDefault()).contains(charText)) {
                        FUND_TRANSFER.add(wp);
                    } else if (wp.getPaymentinfo().toLowerCase(Locale.getDefault()).contains(charText)) {
                        FUND_TRANSFER.add(wp);
                    } else if (wp.getPaymentMode().toLowerCase(Locale.getDefault()).contains(charText)) {
                        FUND_TRANSFER.add(wp);
                    } else if (wp.getDEBIT().toLowerCase(Locale.getDefault()).contains(charText)) {
                        FUND_TRANSFER.add(wp);
                    }
                }
            }
            // One full refresh after the rebuild, since rows may have moved or vanished anywhere
            // in the list.
            notifyDataSetChanged();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    private void loadHistory(String offset, String rows, String d1, String d2, String username) {
        try {
            // The connection is checked first; with none, no request is sent and SHOW_DIALOG is
            // left as it is, so the next bind of the last row tries again.
            boolean isAppInstalled = CommonsObjects.networkCheck.checkNow(CONTEXT);
            if (isAppInstalled) {
                // The progress dialog is placed at the bottom of the window and shown only if it
                // is not already up.
                pDialog.setMessage("Please wait loading...");
                pDialog.getWindow().setGravity(Gravity.BOTTOM);
                showDialog();
                Map<String, String> params = new HashMap<String, String>();

                // Parameter names come from the session; the values are the stored API token, the
                // page offset and size, the two dates and the format name from PARAM_JSONFILE.
                params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                params.put(session.PARAM_OFFSET(), offset);
                params.put(session.PARAM_ROW(), rows);
                params.put(session.PARAM_DATE_ONE(), d1);
                params.put(session.PARAM_DATE_TWO(), d2);
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
                FundTransferRequest historyRequest = FundTransferRequest.getInstance(CONTEXT);
                // The URL joins the session domain, the getV5 value and the statement path; the
                // result is reported to _requestListener, which is this adapter.
                historyRequest.serverRequest(_requestListener, session.getDomain() + session.getV5() + AppConfig.FUND_TRANSFER_STATEMENT_URL, params);
            } else {
                try {
                    // Without a connection, a warning dialog with the no-internet message is built
                    // instead; both of its button handlers are empty and no progress dialog is
                    // shown.
                    new FancyAlertDialogs.Builder(CONTEXT)
                            .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                            .setTitle(CONTEXT.getString(R.string.oops))
                            .setMessage(CONTEXT.getString(R.string.no_internet_connection))
                            .setNegativeBtnText(CONTEXT.getResources().getString(R.string.cancel))
                            .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                            .setPositiveBtnText(CONTEXT.getResources().getString(R.string.ok))
                            .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                            .setAnimation(Animation.POP)
                            .isCancellable(false)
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
                } catch (Exception e) {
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
    public void onStatus(String status, String message) {
        try {
            // The progress dialog is hidden first, for every status including errors.
            hideDialog();
            switch (status) {

                case "FUND": // what FundTransferRequest reports for a page
                    // Rows are taken only when Constant.HISTORY holds at least
                    // HISTORY_SIZE_COMPARE items; otherwise nothing is appended and SHOW_DIALOG
                    // keeps its current value.
                    if (Constant.HISTORY.size() >= AppConfig.HISTORY_SIZE_COMPARE) {
                        // New rows go to the end of arraylist, then filter rebuilds the shown list
                        // with the saved text, so a search stays applied to the new page. With 50
                        // rows loaded and 50 more returned, the next offset becomes 100.
                        arraylist.addAll(Constant.FUND_TRANSFER);
                        filter(_filterText);
                        // Paging is switched back on, so the next bind of the last row can ask for
                        // the following page.
                        AppConfig.SHOW_DIALOG = true;
                        notifyDataSetChanged();
                    }
                    break;
                case "ELSE":
                    // "ELSE" turns paging off for every adapter that reads the shared flag, until
                    // a "FUND" status turns it back on.
                    AppConfig.SHOW_DIALOG = false;
                    break;
                default:
                    try {
                        // Any other status shows the server's message in a warning dialog whose
                        // buttons do nothing more.
                        new FancyAlertDialogs.Builder(CONTEXT)
                                .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                                .setTitle(CONTEXT.getString(R.string.oops))
                                .setMessage(message)
                                .setNegativeBtnText(CONTEXT.getResources().getString(R.string.cancel))
                                .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                                .setPositiveBtnText(CONTEXT.getResources().getString(R.string.ok))
                                .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                                .setAnimation(Animation.POP)
                                .isCancellable(false)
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
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().log(TAG);
                        FirebaseCrashlytics.getInstance().recordException(e);
                        e.printStackTrace();
                    }

                    break;
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    private void showDialog() {

        // Guarded, so a show call while the dialog is already up is skipped.
        if (!pDialog.isShowing())
            pDialog.show();
    }

    private void hideDialog() {
        // Dismisses only a dialog that is showing, so onStatus can call this for every status.
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    /**
     * Turns yyyy-MM-dd'T'HH:mm:ss text into dd-MM-yyyy. On a parse failure, including a blank or
     * "null" value, it logs and returns the input unchanged. Only the share text uses it.
     */
    private String convertTime(String date) {
        try {
            Date date1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(date);
            DateFormat df = new SimpleDateFormat("dd-MM-yyyy");
            return df.format(date1);
        } catch (Exception e1) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e1);
            e1.printStackTrace();
            return date;
        }
    }

    /**
     * Non-static, so onClick can read the adapter's FUND_TRANSFER and CONTEXT.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView debit;
        public TextView mode;
        public TextView credit;
        public ImageView icon;
        public TextView firstname;
        public TextView username;
        public TextView balance;
        public TextView trans;
        public TextView info;
        public TextView time;
        public TextView share;

        public MyViewHolder(View vi) {
            super(vi);
            debit = vi.findViewById(R.id.list_debit);
            mode = vi.findViewById(R.id.list_mode);
            credit = vi.findViewById(R.id.list_credit);
            icon = vi.findViewById(R.id.icon);
            firstname = vi.findViewById(R.id.list_firstname);
            username = vi.findViewById(R.id.list_username);
            balance = vi.findViewById(R.id.list_balance);
            trans = vi.findViewById(R.id.list_transid);
            info = vi.findViewById(R.id.list_info);
            time = vi.findViewById(R.id.list_time);
            share = vi.findViewById(R.id.share);
            // Only the share view gets this holder as its click listener; taps elsewhere in the
            // row are not handled here.
            vi.findViewById(R.id.share).setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            try {
                // Only R.id.share is handled, and any other id falls through without action.
                switch (view.getId()) {
                    case R.id.share:
                        try {
                            // Every value comes from the row at getAdapterPosition, so a share
                            // reflects the current, possibly filtered list. If the holder has no
                            // position, get throws and the toast below is shown instead.
                            String FirstName = FUND_TRANSFER.get(getAdapterPosition()).getFirstName();
                            String UserName = FUND_TRANSFER.get(getAdapterPosition()).getUserName();
                            String Payment_Mode = FUND_TRANSFER.get(getAdapterPosition()).getPaymentMode();
                            // Credit and debit are joined raw to the rupee sign, without the
                            // Double formatting used in the list, so a blank debit is shared as
                            // the sign alone.
                            String Credit = AppConfig.RUPEE_SIGN + FUND_TRANSFER.get(getAdapterPosition()).getCREDIT();
                            String Debit = AppConfig.RUPEE_SIGN + FUND_TRANSFER.get(getAdapterPosition()).getDEBIT();
                            String Txn_ID = FUND_TRANSFER.get(getAdapterPosition()).getTranid();
                            String Payment_Info = FUND_TRANSFER.get(getAdapterPosition()).getPaymentinfo();
                            String Time_stamp = convertTime(FUND_TRANSFER.get(getAdapterPosition()).getTimestamp());

                            String Details = "Name ( ID ) : " + FirstName +
                                    "\nUserName : " + UserName +
                                    "\nPayment Mode : " + Payment_Mode +
                                    "\nCREDIT : " + Credit +
                                    "\nDEBIT : " + Debit +
                                    "\nTxn ID : " + Txn_ID +
                                    "\nPayment Info : " + Payment_Info +
                                    "\nTimestamp : " + Time_stamp + "\n";

                            // A plain-text ACTION_SEND wrapped in a chooser titled "Share via", so
                            // the user picks the app that receives the details.
                            Intent shareIntent = new Intent(Intent.ACTION_SEND);
                            shareIntent.setType("text/plain");
                            shareIntent.putExtra(Intent.EXTRA_TEXT, Details);
                            CONTEXT.startActivity(Intent.createChooser(shareIntent, "Share via"));
                        } catch (Exception e) {
                            // A failure while building or starting the share shows a short centred
                            // toast rather than being sent to Crashlytics.
                            e.printStackTrace();
                            Toast tt = Toast.makeText(CONTEXT, CONTEXT.getResources().getString(R.string.something_try), Toast.LENGTH_SHORT);
                            tt.setGravity(Gravity.CENTER, 0, 0);
                            tt.show();
                        }

                        break;
                }
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().log(TAG);
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }
        }
    }
}
