/*
 * Backs a sticky-header list of notification rows, reading them from the list given to the
 * constructor rather than from the base ArrayAdapter items. getView fills each row and tags its
 * delete icon with the row position; tapping that icon opens a confirmation dialog, and on Yes
 * clearNotification posts the row's id with the session token, with the adapter itself as the
 * RequestListener. onStatus then shows the server text on failure or calls the DeleteListener on
 * success; the adapter never removes the row itself. Exceptions in these paths are logged to
 * Crashlytics instead of propagating.
 */
package com.beldero.notificationAdapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import com.beldero.R;
import com.beldero.appsession.SessionManager;
import com.beldero.config.AppConfig;
import com.beldero.config.CommonsObjects;
import com.beldero.fancydialog.Animation;
import com.beldero.fancydialog.FancyAlertDialogListener;
import com.beldero.fancydialog.FancyAlertDialogs;
import com.beldero.fancydialog.Icon;
import com.beldero.listener.DeleteListener;
import com.beldero.listener.RequestListener;
import com.beldero.notificationModel.NotificationsMsg;
import com.beldero.requestmanager.ClearNotificationsRequest;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.nhaarman.listviewanimations.ArrayAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class NotificationAdapter extends ArrayAdapter<String> implements
        StickyListHeadersAdapter, View.OnClickListener, RequestListener {
    public final Context CONTEXT;
    public LayoutInflater LAYOUT_INFLATER;
    /**
     * Holds the caller's list itself, not a copy, so changes the caller makes appear after
     * notifyDataSetChanged; getCount, getView and onClick all index into it.
     */
    public List<NotificationsMsg> NOTIFICATIONS_LIST;
    /**
     * This and loadlist are snapshot copies taken once in the constructor; later changes to
     * NOTIFICATIONS_LIST do not reach them.
     */
    public List<NotificationsMsg> arraylist;
    public List<NotificationsMsg> loadlist;
    public static final String TAG = NotificationAdapter.class.getSimpleName();
    /**
     * Points at this adapter, so replies to the clear request arrive in onStatus.
     */
    public RequestListener requestListener;
    public DeleteListener deleteListener;
    public SessionManager session;
    public ProgressDialog pDialog;

    static {
        // Runs once when the class loads and turns on process-wide support for vector drawables
        // referenced from resources, before any row sets its icon.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public NotificationAdapter(Context context,
                               List<NotificationsMsg> NOTIFICATIONS, DeleteListener deleteListener) {
        this.CONTEXT = context;
        this.NOTIFICATIONS_LIST = NOTIFICATIONS;
        this.requestListener = this;
        this.deleteListener = deleteListener;
        // The session supplies the token, parameter names and URL parts that clearNotification
        // uses.
        this.session = new SessionManager(context);
        pDialog = new ProgressDialog(CONTEXT);
        pDialog.setCancelable(false);
        this.LAYOUT_INFLATER = (LayoutInflater) CONTEXT
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.arraylist = new ArrayList<>();
        arraylist.addAll(NOTIFICATIONS_LIST);
        this.loadlist = new ArrayList<>();
        loadlist.addAll(NOTIFICATIONS_LIST);
    }

    @Override
    public int getCount() {
        // Overrides the base count so the list sizes itself from NOTIFICATIONS_LIST; with an empty
        // list getView is not called.
        return NOTIFICATIONS_LIST.size();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // Inflates and wires a row only when no recycled view is supplied; the click listener is
        // attached once per inflated view, while the position tag is reset on every bind so a
        // reused view reports its current row.
        if (view == null) {
            view = LAYOUT_INFLATER.inflate(R.layout.item_msg, parent,
                    false);
            holder = new ViewHolder();
            holder.text_time = (TextView) view
                    .findViewById(R.id.text_time);
            holder.text_msg = (TextView) view.findViewById(R.id.text_msg);
            holder.opname = (ImageView) view.findViewById(R.id.opname);
            holder.ic_delete = (ImageView) view
                    .findViewById(R.id.ic_delete);
            holder.ic_delete.setOnClickListener(this);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        try {
            if (NOTIFICATIONS_LIST.size() > 0) {
                // A null timestamp skips conversion and goes straight to setText, which shows an
                // empty field; non-null text goes through convertTime, which returns it unchanged
                // if it cannot be parsed.
                if (NOTIFICATIONS_LIST.get(position).getTimestamp() != null) {
                    holder.text_time.setText(convertTime(NOTIFICATIONS_LIST
                            .get(position).getTimestamp()));
                } else {
                    holder.text_time.setText(NOTIFICATIONS_LIST.get(position)
                            .getTimestamp());
                }

                holder.text_msg.setText(NOTIFICATIONS_LIST.get(position)
                        .getMessage());

                // A null opname falls through to the default icon.
                if ("ADDBAL".equals(NOTIFICATIONS_LIST.get(position).getOpname()) ||
                        "ADDMONEY".equals(NOTIFICATIONS_LIST.get(position).getOpname())) {
                    holder.opname.setImageResource(R.drawable.dir_down);
                } else if ("REVERSEBAL".equals(NOTIFICATIONS_LIST.get(position).getOpname())) {
                    holder.opname.setImageResource(R.drawable.dir_up);
                } else {
                    holder.opname
                            .setImageResource(R.drawable.reg_mobile_number);
                }
                // Stored as a boxed Integer; onClick casts it back to find the row to delete.
                holder.ic_delete.setTag(position);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        if (convertView == null) {
            holder = new HeaderViewHolder();
            // The header layout is inflated as is; the holder has no fields, so every group shows
            // the same static header.
            convertView = LayoutInflater.from(CONTEXT).inflate(
                    R.layout.list_header, parent, false);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }
        return convertView;
    }

    /**
     * Integer division groups rows in blocks of 100: positions 0 to 99 give 0, 100 to 199 give 1
     * and 250 gives 2, so a new header starts every hundred rows.
     */
    @Override
    public long getHeaderId(int position) {
        // return the header for which current item belongs to
        return position / 100;
    }

    public static class ViewHolder {
        public TextView text_time, text_msg;
        public ImageView opname, ic_delete;
    }

    public static class HeaderViewHolder {
    }

    // to handle click on view
    @Override
    public void onClick(View v) {
        try {
            // The tag is the Integer set in getView; a missing tag makes the unboxing throw, which
            // the catch below logs.
            final int position = (int) v.getTag();
            // In getView only the delete icon gets this listener, so other ids fall through to the
            // empty default.
            switch (v.getId()) {
                case R.id.ic_delete:
                    new FancyAlertDialogs.Builder(CONTEXT).setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                            .setTitle(CONTEXT.getString(R.string.are)).
                            setMessage(CONTEXT.getString(R.string.delete_notifications)).
                            setNegativeBtnText(CONTEXT.getResources().getString(R.string.no)).
                            setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL)).
                            setPositiveBtnText(CONTEXT.getResources().getString(R.string.yes)).
                            setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING)).setAnimation(Animation.POP).isCancellable(false).
                            setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), Icon.Visible).OnPositiveClicked(new FancyAlertDialogListener() {
                        @Override
                        public void OnClick() {
                            // Reads the id from the list when Yes is pressed, using the position
                            // captured at click time.
                            clearNotification(NOTIFICATIONS_LIST.get(position).getId());
                        }
                    }).OnNegativeClicked(new FancyAlertDialogListener() {
                        @Override
                        public void OnClick() {
                        }
                    }).build();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Sends the request only when the network check passes; otherwise it shows a no-connection
     * dialog and does nothing more. The body carries the API token, the notification id and the
     * format value under parameter names supplied by the session, and the URL is the domain, the
     * v5 segment and the clear path joined in that order with no separators added here.
     */
    private void clearNotification(String id) {
        try {
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {
                Map<String, String> json = new HashMap<>();
                json.put(session.PARAM_API(), session
                        .getUSER_API_TOKEN());
                json.put(session.PARAM_ID(), id);
                json.put(session.PARAM_FORMAT(), session
                        .PARAM_JSONFILE());
                // The shared request instance reports back through requestListener, that is, to
                // onStatus.
                ClearNotificationsRequest.getInstance(CONTEXT)
                        .serverRequest(
                                requestListener,
                                session.getDomain() + session.getV5() +
                                        session.CLEARNOTIFICATIONS_URL(), json);
            } else {
                new FancyAlertDialogs.Builder(CONTEXT).setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(CONTEXT.getString(R.string.oops)).
                        setMessage(CONTEXT.getString(R.string.no_internet_connection)).
                        setNegativeBtnText(CONTEXT.getResources().getString(R.string.cancel)).
                        setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL)).
                        setPositiveBtnText(CONTEXT.getResources().getString(R.string.ok)).
                        setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING)).setAnimation(Animation.POP).isCancellable(false).
                        setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), Icon.Visible).OnPositiveClicked(new FancyAlertDialogListener() {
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
    public void onStatus(String status, String response) {
        try {
            // The comparison is exact and case-sensitive, so any other value, including a
            // lowercase success, counts as failure and the response text is shown; a null status
            // throws and is logged.
            if (!status.equals("SUCCESS")) {
                new FancyAlertDialogs.Builder(CONTEXT).setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(CONTEXT.getString(R.string.oops)).
                        setMessage(response).
                        setNegativeBtnText(CONTEXT.getResources().getString(R.string.cancel)).
                        setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL)).
                        setPositiveBtnText(CONTEXT.getResources().getString(R.string.ok)).
                        setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING)).setAnimation(Animation.POP).isCancellable(false).
                        setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), Icon.Visible).OnPositiveClicked(new FancyAlertDialogListener() {
                    @Override
                    public void OnClick() {
                    }
                }).OnNegativeClicked(new FancyAlertDialogListener() {
                    @Override
                    public void OnClick() {
                    }
                }).build();
            } else {
                if (deleteListener != null) {
                    // Passes three empty strings, so the listener learns only that a delete
                    // succeeded, not which one.
                    deleteListener.onDelete("", "", "");
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    // to convert time to readable format
    private String convertTime(String time) {
        // Parses a zone-less timestamp with seconds and reformats it as day, full month name, year
        // and 12-hour time with an AM/PM marker, both in the device's default locale and time
        // zone, so no zone shift occurs. Text after the seconds is ignored by parse, while input
        // that does not match throws and is returned unchanged.
        String inputPattern = "yyyy-MM-dd'T'HH:mm:ss";
        String outputPattern = "dd MMMM yyyy hh:mm aa";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        Date date;
        String str = null;

        try {
            date = inputFormat.parse(time);
            str = outputFormat.format(date);

        } catch (Exception e) {
            e.printStackTrace();
            return time;
        }
        return str;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }
}
