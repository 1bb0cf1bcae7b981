/*
 * Shows the user's payment requests in a RecyclerView, one card per MyRequestsListBean, and lets
 * the user delete one after confirming. A delete tap goes from MyViewHolder.onClick through a
 * confirmation dialog into delete(). delete() posts the row's prid and the session token to the
 * server via DeleteMyReqRequest, with this adapter as the RequestListener. The reply comes back
 * through onStatus, which hides the shared progress dialog and tells the DeleteListener on
 * success. It then shows a dialog matching the status. The progress dialog is opened in delete()
 * and closed only in onStatus, so each delete call expects a matching status callback.
 */
package com.beldero.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import com.beldero.listener.DeleteListener;
import com.beldero.listener.RequestListener;
import com.beldero.model.MyRequestsListBean;
import com.beldero.requestmanager.DeleteMyReqRequest;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The adapter is its own RequestListener, so the result of a delete it starts comes back to
 * onStatus on this same instance.
 */
public class MyRequestsAdapter extends RecyclerView.Adapter<MyRequestsAdapter.MyViewHolder> implements RequestListener {
    public static final String TAG;

    static {
        TAG = "MyRequestsAdapter";
    }

    public final Context CONTEXT;
    /**
     * Holds this adapter (set in the constructor); delete() passes it to DeleteMyReqRequest so
     * replies arrive in onStatus.
     */
    public RequestListener _requestListener;
    /**
     * Caller's callback; onStatus invokes it only for a SUCCESS reply, and passes null for all
     * three arguments.
     */
    public DeleteListener _deleteListener;
    public SessionManager session;
    /**
     * The list the RecyclerView shows and indexes by position; only the reference is stored, so
     * later changes the caller makes to it appear once the adapter is notified.
     */
    public List<MyRequestsListBean> MYREQUEST_LIST;

    public LayoutInflater LAYOUT_INFLATER;
    /**
     * Copies of MYREQUEST_LIST taken in the constructor; later changes to the shown list do not
     * reach these copies.
     */
    public List<MyRequestsListBean> arraylist;

    public List<MyRequestsListBean> loadlist;
    /**
     * One progress dialog shared by every delete request, shown while a request is waiting for its
     * reply.
     */
    public ProgressDialog pDialog;


    public Snackbar snackbar;
    public Toolbar toolbar;
    public CoordinatorLayout coordinatorLayout;
    public int Size = 0;

    public MyRequestsAdapter(Context context, List<MyRequestsListBean> REQUEST_LIST, DeleteListener deleteListener) {

        this.CONTEXT = context;
        this.MYREQUEST_LIST = REQUEST_LIST;
        this._requestListener = this;
        this._deleteListener = deleteListener;

        // session Manager
        session = new SessionManager(CONTEXT);

        //prog bar
        pDialog = new ProgressDialog(context);
        // Not cancellable, so the user cannot dismiss the wait dialog; only hideDialog in onStatus
        // closes it.
        pDialog.setCancelable(false);
        LAYOUT_INFLATER = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        arraylist = new ArrayList<>();
        arraylist.addAll(MYREQUEST_LIST);

        loadlist = new ArrayList<>();
        loadlist.addAll(MYREQUEST_LIST);

    }

    /**
     * Inflates one list_myreq row; attachToRoot is false because the RecyclerView attaches the row
     * itself.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_myreq, parent, false);

        return new MyViewHolder(v);

    }

    /**
     * Fills the row's text views from the bean at position; any exception is reported to
     * Crashlytics, which can leave the row partly filled instead of crashing the list.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        try {

            if (MYREQUEST_LIST.size() > 0 && MYREQUEST_LIST != null) {


                // Shows AppConfig.RUPEE_SIGN directly followed by the raw amount text, with no
                // number formatting.
                holder.amt.setText(AppConfig.RUPEE_SIGN + MYREQUEST_LIST.get(position).getAmt());
                holder.mode.setText(MYREQUEST_LIST.get(position).getPaymentmode());
                holder.type.setText(MYREQUEST_LIST.get(position).getType());
                holder.status.setText(MYREQUEST_LIST.get(position).getStatus());
                try {
                    // A timestamp equal to the literal string "null" is shown unchanged. Any other
                    // value is parsed as yyyy-MM-dd'T'HH:mm:ss and shown as day, full month name
                    // and two-digit year, with the time on a second line.
                    if (!MYREQUEST_LIST.get(position).getTimestamp().equals("null")) {
                        SimpleDateFormat formatter;
                        formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                        Date dateStr = formatter.parse(MYREQUEST_LIST.get(position).getTimestamp());
                        SimpleDateFormat dateFormatter = new SimpleDateFormat("dd MMMM yy\nHH:mm:ss");
                        holder.time.setText(dateFormatter.format(dateStr));
                    } else {
                        holder.time.setText(MYREQUEST_LIST.get(position).getTimestamp());
                    }
                } catch (Exception exception) {
                    // Reached when parsing fails or the timestamp is null (equals then throws);
                    // the raw value is shown and the error is reported, so the remaining fields
                    // are still bound.
                    holder.time.setText(MYREQUEST_LIST.get(position).getTimestamp());
                    FirebaseCrashlytics.getInstance().log(TAG);
                    FirebaseCrashlytics.getInstance().recordException(exception);
                    exception.printStackTrace();
                }
                holder.info.setText(MYREQUEST_LIST.get(position).getPaymentinfo());
                holder.declinereason.setText(MYREQUEST_LIST.get(position).getDeclinereason());
                // Tags the delete view with the bind-time position; the click handler does not
                // read this tag but uses getAdapterPosition.
                holder.delete.setTag(position);

            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }


    }

    /**
     * Row count follows the live size of MYREQUEST_LIST, so the caller must notify the adapter
     * after changing that list.
     */
    @Override
    public int getItemCount() {
        return MYREQUEST_LIST.size();
    }

    /**
     * Caches the row's eight text views and listens for clicks on the delete view only.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView amt, mode, type, status, time, info, declinereason, delete;

        public MyViewHolder(View view) {
            super(view);

            amt = view.findViewById(R.id.amt);
            mode = view.findViewById(R.id.mode);
            type = view.findViewById(R.id.type);
            status = view.findViewById(R.id.status);
            time = view.findViewById(R.id.time);
            info = view.findViewById(R.id.info);
            declinereason = view.findViewById(R.id.declinereason);
            delete = view.findViewById(R.id.delete);

            // The holder is its own click listener; onClick tells views apart by id.
            view.findViewById(R.id.delete).setOnClickListener(this);
        }


        /**
         * Opens a non-cancellable confirmation dialog. Only the positive button leads to delete();
         * the negative button just closes the dialog.
         */
        @Override
        public void onClick(final View v) {
            try {
                switch (v.getId()) {
                    case R.id.delete:

                        new FancyAlertDialogs.Builder(CONTEXT)
                                .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                                .setTitle(CONTEXT.getString(R.string.are))
                                .setMessage(CONTEXT.getString(R.string.delete_my))
                                .setNegativeBtnText(CONTEXT.getResources().getString(R.string.no))
                                .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                                .setPositiveBtnText(CONTEXT.getResources().getString(R.string.yes))
                                .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                                .setAnimation(Animation.POP)
                                .isCancellable(false)
                                .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), Icon.Visible)
                                .OnPositiveClicked(new FancyAlertDialogListener() {
                                    @Override
                                    public void OnClick() {
                                        // Reads the position at the moment the user confirms, not
                                        // at bind time, so the prid sent belongs to the row's
                                        // current place in the list.
                                        delete(MYREQUEST_LIST.get(getAdapterPosition()).getPrid());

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
    }

    /**
     * Sends a delete request for prid when the network check passes; otherwise shows a
     * no-connection dialog whose buttons only close it. The outcome is handled later in onStatus,
     * not in this method.
     */
    public final void delete(String prid) {

        try {
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {

                pDialog.setMessage(CONTEXT.getResources().getString(R.string.please_wait));
                // Shown before the request is sent; only hideDialog in onStatus closes it again.
                showDialog();

                // DATA SENDING TO SERVER
                Map<String, String> postParam = new HashMap<>();
                // Form fields are the user's API token, the request id, and the response-format
                // value. Both the key names and the format value come from SessionManager.
                postParam.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                postParam.put(session.PARAM_PRID(), prid);
                postParam.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
                // The endpoint is built by joining the domain, the V5 part and the delete path, in
                // that order.
                DeleteMyReqRequest.getInstance(CONTEXT).serverRequest(
                        this._requestListener, session.getDomain() + session.getV5() + session.MYPAYMENTREQUEST_LISTDELETE_URL(), postParam);

            } else {
                // No internet connection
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
            }
        } catch (Exception er) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(er);
            er.printStackTrace();
        }
    }

    /**
     * Handles the server's reply to delete(). It closes the wait dialog first, then picks the
     * dialog style from the status string, with the server's message as the body. SUCCESS also
     * notifies the DeleteListener. FAILED uses the failed colour and icon. ERROR and any unknown
     * status get the same warning-styled dialog.
     */
    @Override
    public void onStatus(final String status, final String message) {


        try {

            // Runs before any branch, so the wait dialog closes whatever the status is.
            hideDialog();

            // A null status throws here; hideDialog has already run, so the exception is only
            // logged and no result dialog appears.
            if (status.equals("SUCCESS")) {
                // Notifies the caller before the success dialog is built, so it can refresh the
                // list while the dialog is showing.
                _deleteListener.onDelete(null, null, null);

                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.SUCCESS))
                        .setTitle(CONTEXT.getString(R.string.success))
                        .setMessage(message)
                        .setNegativeBtnText(CONTEXT.getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(CONTEXT.getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.SUCCESS))
                        .setAnimation(Animation.POP)
                        .isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_success), Icon.Visible)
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

            } else if (status.equals("FAILED")) {

                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.FAILED))
                        .setTitle(CONTEXT.getString(R.string.oops))
                        .setMessage(message)
                        .setNegativeBtnText(CONTEXT.getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(CONTEXT.getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.FAILED))
                        .setAnimation(Animation.POP)
                        .isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_failed), Icon.Visible)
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

            } else if (status.equals("ERROR")) {

                // Looks the same as the fallback branch below: warning colours and icon with the
                // server message.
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

            } else {

                // Catches any status other than SUCCESS, FAILED or ERROR, and shows it the same
                // way as ERROR.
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
            }


        } catch (Exception er) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(er);
            er.printStackTrace();
        }

    }


    /**
     * Shows the dialog only if it is not already showing, so a second delete before a reply reuses
     * the same dialog.
     */
    private void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    /**
     * Dismisses only when showing, so a reply that arrives after the dialog is closed does nothing
     * here.
     */
    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }


}
