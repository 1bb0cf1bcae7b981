/*
 * Shows a list of user accounts in a sticky-header list, with actions on each row, and runs the
 * server calls those actions need. The caller's list is kept as USER_LIST and is what the list
 * displays, while arraylist holds a second copy that filter searches to rebuild USER_LIST. Row
 * taps go to onClick, which opens another screen or starts a password reset through onForgot.
 * loadUser and onForgot send requests with this adapter as the RequestListener, so every reply
 * comes back through onStatus. onStatus can add fetched users, set the shared
 * AppConfig.SHOW_DIALOG flag, or show a result dialog.
 */
package com.beldero.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.beldero.R;
import com.beldero.activity.CreditAndDebitActivity;
import com.beldero.activity.FosReportActivity;
import com.beldero.appsession.SessionManager;
import com.beldero.config.AppConfig;
import com.beldero.config.CommonsObjects;
import com.beldero.fancydialog.Animation;
import com.beldero.fancydialog.FancyAlertDialogListener;
import com.beldero.fancydialog.FancyAlertDialogs;
import com.beldero.fancydialog.Icon;
import com.beldero.listener.HistoryListener;
import com.beldero.listener.RequestListener;
import com.beldero.model.UserListBean;
import com.beldero.requestmanager.ForgotRequest;
import com.beldero.requestmanager.UserListRequest;
import com.beldero.utils.Constant;
import com.beldero.utils.ImageUtil;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.nhaarman.listviewanimations.ArrayAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * Acts as the list adapter, the click handler for the row buttons, and the listener for its own
 * network requests. One object therefore holds the data, the click wiring and the reply handling.
 */
public class UserListAdapter extends ArrayAdapter<String> implements StickyListHeadersAdapter, View.OnClickListener, RequestListener {
    public static final String TAG=UserListAdapter.class.getSimpleName();
    public final Context CONTEXT;
    /**
     * The caller's own list object, not a copy. getCount, getView and onClick all index into it,
     * and filter clears and refills it, so the caller's list changes too.
     */
    public List<UserListBean> USER_LIST;
    public LayoutInflater LAYOUT_INFLATER;
    public int Size=0;
    /**
     * A copy of all users, taken in the constructor and extended by the "USER" reply. filter reads
     * it as the source, so rows that filter removes from USER_LIST can come back.
     */
    public List<UserListBean> arraylist;
    public List<UserListBean> loadlist;
    public SessionManager session;
    public ProgressDialog pDialog;
    public Toolbar toolbar;
    public CoordinatorLayout coordinatorLayout;
    public Snackbar snackbar;
    /**
     * Always set to this adapter. It is passed to the request singletons so their replies arrive
     * in onStatus.
     */
    public RequestListener _requestListener;
    /**
     * USER_LIST must not be null, because the constructor copies it at once. The context is later
     * cast to Activity in onClick, so it needs to be an Activity.
     */
    public UserListAdapter(Context context, List<UserListBean> items,HistoryListener historyListener) {
        this.CONTEXT = context;
        this.USER_LIST = items;
        this._requestListener = this;
        session=new SessionManager(context);
        // Only onForgot shows this progress dialog, and onStatus hides it. Making it
        // non-cancelable keeps the user from dismissing it before the reply arrives.
        pDialog=new ProgressDialog(context);
        pDialog.setCancelable(false);
        LAYOUT_INFLATER=(LayoutInflater)CONTEXT.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The copy is made now, before any filter call, so the full set is kept even after filter
        // empties USER_LIST.
        this.arraylist = new ArrayList<UserListBean>();
        this.arraylist.addAll(USER_LIST);
        this.loadlist = new ArrayList<UserListBean>();
        this.loadlist.addAll(USER_LIST);
    }


    /**
     * Counts the current filtered list, not arraylist, so the row count follows the last filter
     * call.
     */
    @Override
    public int getCount() {
        return USER_LIST.size();
    }

    /**
     * Binds row i of USER_LIST to a recycled or newly inflated row. Work that depends only on the
     * session is done once per inflation, and anything tied to a row is set again on every bind.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A new row is built only when nothing can be recycled. The looked-up views are stored in
        // a ViewHolder set as the view's tag, so later binds avoid findViewById.
        if (view == null) {
            view = LAYOUT_INFLATER.inflate(R.layout.list_user, viewGroup, false);
            holder = new ViewHolder();
            holder.image=view.findViewById(R.id.image);
            holder.user_name=view.findViewById(R.id.list_username);
            holder.outletname=view.findViewById(R.id.list_outletname);
            holder.name=view.findViewById(R.id.list_name);
            holder.balance_name = view.findViewById(R.id.balance_name);
            holder.balance = view.findViewById(R.id.list_balance);
            holder.liner_dmrbalance = view.findViewById(R.id.dmrbalance);
            holder.dmrbalance_name = view.findViewById(R.id.dmrbalance_name);
            holder.dmrbalance = view.findViewById(R.id.list_dmrbalance);
            holder.list_add_reverse=view.findViewById(R.id.list_add_reverse);
            holder.list_fos_report=view.findViewById(R.id.list_fos_report);
            // This is checked only when a row is inflated. Recycled rows keep the visibility they
            // were given then, so a change to the session setting shows only in newly inflated
            // rows.
            if (session.getAllowAdd().equals("false")){
                holder.list_add_reverse.setVisibility(View.GONE);
            }
            holder.liner_forgot = view.findViewById(R.id.liner_forgot);
            // Listeners are attached once per inflated view. Each button finds its row from the
            // position tag set during binding, not from a captured index.
            holder.list_add_reverse.setOnClickListener(this);
            holder.list_fos_report.setOnClickListener(this);
            holder.liner_forgot.setOnClickListener(this);
            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }
        try {
            // Binding is skipped when the list is empty. Any exception during binding is logged to
            // Crashlytics and the row is returned with whatever it had already bound.
            if (USER_LIST .size()>0){
                holder.user_name.setText(USER_LIST.get(i).getUsername());
                holder.outletname.setText(USER_LIST.get(i).getOutletname());
                holder.name.setText(USER_LIST.get(i).getName());
                // The wallet labels come from the stored login response, so every row shows the
                // same label and only the amounts change per user.
                holder.balance_name.setText(session.LOGIN_RESPONSE().getMainwalletname());
                holder.balance.setText(USER_LIST.get(i).getBalance());
                // Visibility is set in both branches because a recycled row may still show the DMR
                // block from a user bound to it before.
                if (session.getPrefEnableSeparatedmrbalance().equals("true")){
                    holder.liner_dmrbalance.setVisibility(View.VISIBLE);
                    holder.dmrbalance_name.setText(session.LOGIN_RESPONSE().getDmrwalletname());
                    holder.dmrbalance.setText(USER_LIST.get(i).getDmrbalance());
                }else {
                    holder.liner_dmrbalance.setVisibility(View.GONE);
                }
                // The FOS report button is shown only when the role is exactly "MDealer" and the
                // credit setting is "true". In every other case it is INVISIBLE rather than GONE,
                // so it still takes up its space in the row.
                if (session.getUSER_ROLE().equals("MDealer")){
                    if (session.getPrefEnablecredit().equals("true")){
                        holder.list_fos_report.setVisibility(View.VISIBLE);
                    }else {
                        holder.list_fos_report.setVisibility(View.INVISIBLE);
                    }
                }else {
                    holder.list_fos_report.setVisibility(View.INVISIBLE);
                }
                // Each bind sets the current position as the tag again, so onClick on a recycled
                // row acts on the user now shown rather than the one shown before.
                holder.list_add_reverse.setTag(i);
                holder.list_fos_report.setTag(i);
                holder.liner_forgot.setTag(i);
                // The avatar URL is built as domain, profile image path, username and JPG suffix,
                // so the image depends only on the username.
                ImageUtil.displayImage(holder.image,
                        session.getDomain()+AppConfig.PROFILE_IMAGE_PATH+USER_LIST.get(i).getUsername()+AppConfig.ICON_FORMAT_JPG,
                        null);
            }
        }catch (Exception e){
            // Failures are logged and reported to Crashlytics but not rethrown, so a bad row does
            // not crash the list.
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Inflates list_header once and reuses it through the tag. The holder has no fields, so
     * headers are not bound to the position.
     */
    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(CONTEXT).inflate(R.layout.list_header,parent,false);
            holder = new HeaderViewHolder();
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }
        return convertView;
    }

    /**
     * Puts every 100 positions under one header through integer division. For example, positions
     * 0–99 give 0, 100–199 give 1, and position 250 gives 2.
     */
    @Override
    public long getHeaderId(int position) {
        return (long) (position / 100);
    }


    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * Handles the three row controls whose listener is set in getView. The row is found from the
     * Integer position tag, and the action from the view id.
     */
    @Override
    public void onClick(View v) {
        try {
            // The tag is an Integer set in getView and unboxed here. A view without a tag would
            // throw, and the catch below would log it.
            int pos =(int)(v.getTag());
            switch (v.getId()){
                case R.id.liner_forgot:
                    final String user=USER_LIST.get(pos).getUsername();
                    // A password reset is offered only when the username has at least 10
                    // characters. A 9-character username gets the generic error dialog instead,
                    // and no request is sent.
                    if (user.length()>=10){
                        new FancyAlertDialogs.Builder(CONTEXT)
                                .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                                .setTitle(CONTEXT.getString(R.string.are))
                                .setMessage(CONTEXT.getString(R.string.forgot_send))
                                .setNegativeBtnText(CONTEXT.getResources().getString(R.string.no))
                                .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                                .setPositiveBtnText(CONTEXT.getResources().getString(R.string.yes))
                                .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                                .setAnimation(Animation.POP)
                                .isCancellable(false)
                                .setIcon(ContextCompat.getDrawable(CONTEXT,R.drawable.ic_warning_black_24dp), Icon.Visible)
                                .OnPositiveClicked(new FancyAlertDialogListener() {
                                    @Override
                                    public void OnClick() {
                                        // Confirming calls onForgot with the username captured
                                        // when the dialog opened, not with a position read again
                                        // later.
                                        onForgot(user);
                                    }
                                })

                                .OnNegativeClicked(new FancyAlertDialogListener() {
                                    @Override
                                    public void OnClick() {

                                    }
                                })
                                .build();
                    }else {
                        // Shows an error only: both buttons do nothing, and no request is made.
                        new FancyAlertDialogs.Builder(CONTEXT)
                                .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                                .setTitle(CONTEXT.getString(R.string.oops))
                                .setMessage(CONTEXT.getString(R.string.something_try))
                                .setNegativeBtnText(CONTEXT.getResources().getString(R.string.cancel))
                                .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                                .setPositiveBtnText(CONTEXT.getResources().getString(R.string.ok))
                                .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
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
                    break;
                case R.id.list_add_reverse:
                    Intent i=new Intent(CONTEXT, CreditAndDebitActivity.class);
                    // The username goes to the next screen as an extra keyed by the session's
                    // username parameter name.
                    i.putExtra(session.PARAM_USERNAME(),USER_LIST.get(pos).getUsername());
                    // Launching with the adapter's context, and casting it to Activity for the
                    // transition, both need an Activity context. Any other context raises an
                    // exception that the catch below logs.
                    CONTEXT.startActivity(i);
                    ((Activity)CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl,R.anim.abc_anim);
                    break;
                case R.id.list_fos_report:
                    // The same role and credit check as in getView is made again, so a tap on the
                    // invisible button still does nothing unless both conditions hold.
                    if (session.getUSER_ROLE().equals("MDealer")) {
                        if (session.getPrefEnablecredit().equals("true")){
                            Intent i1=new Intent(CONTEXT, FosReportActivity.class);
                            // Unlike the add/reverse case, the chosen username is stored in the
                            // session rather than passed as an intent extra, so FosReportActivity
                            // reads it from there.
                            session.setSelectUsername(USER_LIST.get(pos).getUsername());
                            CONTEXT.startActivity(i1);
                            ((Activity)CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl,R.anim.abc_anim);
                        }
                    }
                    break;

            }
        }catch (Exception e){
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    public static class HeaderViewHolder {
    }

    /**
     * Holds the views of one inflated row, so later binds reuse them instead of looking them up
     * again.
     */
    public static class ViewHolder {
        public TextView user_name,outletname,name,balance_name,balance,dmrbalance_name,dmrbalance;
        public ImageView image;
        public CardView list_fos_report,list_add_reverse;
        public LinearLayout liner_dmrbalance ;
        public TextView liner_forgot;
    }

    /**
     * Rebuilds USER_LIST from arraylist using a case-insensitive substring match, in the default
     * locale, on username, balance, name or outlet name. It then refreshes the list.
     */
    public void filter(String charText) {
        try {
            charText = charText.toLowerCase(Locale.getDefault());
            // USER_LIST is cleared first. If an exception happens partway, for example a null
            // field, the list keeps only the rows added before the failure.
            USER_LIST.clear();
            // An empty query puts back every row from arraylist.
            if (charText.length() == 0) {
                USER_LIST.addAll(arraylist);
            }
            else{
                // The else-if chain adds each user at most once, even when several fields match.
                // For example, "ab" matching both username and name adds the row a single time.
                for (UserListBean getRs : arraylist ) {
                    if (getRs.getUsername().toLowerCase(Locale.getDefault())
                            .contains(charText)) {
                        USER_LIST.add(getRs);
                    }
                    else if(getRs.getBalance().toLowerCase(Locale.getDefault())
                            .contains(charText)){
                        USER_LIST.add(getRs);
                    }
                    else if(getRs.getName().toLowerCase(Locale.getDefault())
                            .contains(charText)){
                        USER_LIST.add(getRs);
                    }
                    else if(getRs.getOutletname().toLowerCase(Locale.getDefault())
                            .contains(charText)){
                        USER_LIST.add(getRs);
                    }
                }
            }
            // Refreshes the list so getCount and getView use the rebuilt list.
            notifyDataSetChanged();
        }catch (Exception e){
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }
    /**
     * Sends a user-list request with the API token and the JSON format parameter. The reply comes
     * back through onStatus, and its "USER" case appends the fetched users. No progress dialog is
     * shown for this request.
     */
    public final void loadUser(String NUM, String P_ID)
    {
        try {
            // Without a network connection, no request is sent and only the no-internet dialog is
            // shown.
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {
                Map<String, String> params = new HashMap<String, String>();
                params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
                // The URL is the session domain, then the version path, then the user-list path.
                // The request object is a per-context singleton.
                UserListRequest.getInstance(CONTEXT).serverRequest(_requestListener, session.getDomain()+session.getV5()+session.USERLIST_URL(), params);
            } else {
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
                        .setIcon(ContextCompat.getDrawable(CONTEXT,R.drawable.ic_warning_black_24dp),Icon.Visible)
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
        }catch (Exception e){
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }
    /**
     * Starts a password-reset request for the given username. It shows the progress dialog and
     * leaves onStatus to hide it when the reply arrives.
     */
    public final void onForgot(String user){
        try {

            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {
                // The dialog is shown before the request is sent, so it is already up if the reply
                // comes back quickly.
                pDialog.setMessage(CONTEXT.getResources().getString(R.string.please_wait));
                showDialog();
                Map<String, String> params = new HashMap<String, String>();

                // The username is sent under the session's user-id parameter name.
                params.put(session.PARAM_USERID(), user);
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());

                // Like loadUser, it uses the domain plus version path, but with the
                // forgot-password path and the ForgotRequest singleton.
                ForgotRequest.getInstance(CONTEXT).serverRequest(_requestListener, session.getDomain()+session.getV5()+session.USER_PASSWORD_FORGOT_URL(), params);
            } else {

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
                        .setIcon(ContextCompat.getDrawable(CONTEXT,R.drawable.ic_warning_black_24dp),Icon.Visible)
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
        }catch (Exception e){
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }
    /**
     * Receives the replies to both loadUser and onForgot and dispatches on the status string. It
     * hides the progress dialog first, so the dialog shown by onForgot is dismissed whatever the
     * outcome.
     */
    @Override
    public void onStatus(String stat, String msg) {
       try {
           hideDialog();
            switch (stat){
                case "USER":
                    // Rows from Constant.USELIST are appended to USER_LIST and to arraylist, so a
                    // later filter still finds the appended rows.
                    if (Constant.USELIST.size()>=AppConfig.USER_SIZE_COMPARE){
                        // Both lists take the same batch, which keeps arraylist a superset of what
                        // is shown.
                        arraylist.addAll(Constant.USELIST);
                        USER_LIST.addAll(Constant.USELIST);
                        // The shared flag is set to true only when the batch size is exactly
                        // AppConfig.OFFSET_COMPARE, and to false for any other size at or above
                        // the threshold. A batch below USER_SIZE_COMPARE leaves the flag and both
                        // lists unchanged.
                        if (Constant.USELIST.size()==AppConfig.OFFSET_COMPARE){
                            AppConfig.SHOW_DIALOG=true;
                        }else {
                            AppConfig.SHOW_DIALOG=false;
                        }
                        notifyDataSetChanged();
                    }
                    break;

                // Shows the server message in a warning-styled dialog whose buttons do nothing.
                case "ERROR":
                    //Popup Dialog
                    new FancyAlertDialogs.Builder(CONTEXT)
                            .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                            .setTitle(CONTEXT.getString(R.string.oops))
                            .setMessage(msg)
                            .setNegativeBtnText(CONTEXT.getResources().getString(R.string.cancel))
                            .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                            .setPositiveBtnText(CONTEXT.getResources().getString(R.string.ok))
                            .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                            .setAnimation(Animation.POP)
                            .isCancellable(false)
                            .setIcon(ContextCompat.getDrawable(CONTEXT,R.drawable.ic_warning_black_24dp),Icon.Visible)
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
                // Same as ERROR but with the FAILED colour and the failure icon.
                case "FAILED":
                    //Popup Dialog
                    new FancyAlertDialogs.Builder(CONTEXT)
                            .setBackgroundColor(Color.parseColor(AppConfig.FAILED))
                            .setTitle(CONTEXT.getString(R.string.oops))
                            .setMessage(msg)
                            .setNegativeBtnText(CONTEXT.getResources().getString(R.string.cancel))
                            .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                            .setPositiveBtnText(CONTEXT.getResources().getString(R.string.ok))
                            .setPositiveBtnBackground(Color.parseColor(AppConfig.FAILED))
                            .setAnimation(Animation.POP)
                            .isCancellable(false)
                            .setIcon(ContextCompat.getDrawable(CONTEXT,R.drawable.ic_failed),Icon.Visible)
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
                // Shows the server message with the success colour and icon, for example after a
                // password reset is accepted.
                case "SUCCESS":

                    new FancyAlertDialogs.Builder(CONTEXT)
                            .setBackgroundColor(Color.parseColor(AppConfig.SUCCESS))
                            .setTitle(CONTEXT.getString(R.string.success))
                            .setMessage(msg)
                            .setNegativeBtnText(CONTEXT.getResources().getString(R.string.cancel))
                            .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                            .setPositiveBtnText(CONTEXT.getResources().getString(R.string.ok))
                            .setPositiveBtnBackground(Color.parseColor(AppConfig.SUCCESS))
                            .setAnimation(Animation.POP)
                            .isCancellable(false)
                            .setIcon(ContextCompat.getDrawable(CONTEXT,R.drawable.ic_success),Icon.Visible)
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
                // Clears the shared flag and shows no dialog.
                case "ELSE":
                    AppConfig.SHOW_DIALOG = false;
                    break;
                // Any other status string still shows its message in a warning dialog, so it is
                // not silently dropped.
                default:
                    new FancyAlertDialogs.Builder(CONTEXT)
                            .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                            .setTitle(CONTEXT.getString(R.string.oops))
                            .setMessage(msg)
                            .setNegativeBtnText(CONTEXT.getResources().getString(R.string.cancel))
                            .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                            .setPositiveBtnText(CONTEXT.getResources().getString(R.string.ok))
                            .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                            .setAnimation(Animation.POP)
                            .isCancellable(false)
                            .setIcon(ContextCompat.getDrawable(CONTEXT,R.drawable.ic_warning_black_24dp),Icon.Visible)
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
        }catch (Exception e){
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Checking first avoids calling show on a dialog that is already visible.
     */
    private void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    /**
     * Checking first makes the call a no-op when nothing is showing, as after a loadUser reply,
     * where no dialog was opened.
     */
    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }
}
