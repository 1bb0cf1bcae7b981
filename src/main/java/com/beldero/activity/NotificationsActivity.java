/*
 * Shows the signed-in user's notifications in a sticky-header list and lets the user clear them,
 * using server requests whose results come back to this activity. onCreate wires the views and
 * starts the first load. Pull-to-refresh, the adapter's delete callback and the clear button all
 * go through the same session token check before calling loadNotification or clearAllNotification.
 * Both methods check the network, start the refresh spinner and post session-built parameters with
 * this activity as the listener. onStatus stops the spinner and then does one of three things: it
 * builds the list from the shared Constant.NOTIFICATIONS on "ND", reloads on "SUCCESS", or shows
 * the server message in a dialog.
 */
package com.beldero.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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
import com.beldero.notificationAdapter.NotificationAdapter;
import com.beldero.requestmanager.ClearNotificationsRequest;
import com.beldero.requestmanager.NotificationListRequest;
import com.beldero.utils.Constant;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.nhaarman.listviewanimations.appearance.StickyListHeadersAdapterDecorator;
import com.nhaarman.listviewanimations.appearance.simple.AlphaInAnimationAdapter;
import com.nhaarman.listviewanimations.util.StickyListHeadersListViewWrapper;

import java.util.HashMap;
import java.util.Map;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * Serves three roles at once: click handler for the clear button, RequestListener for both the
 * list and clear requests, and the DeleteListener handed to NotificationAdapter.
 */
public class NotificationsActivity extends AppCompatActivity implements View.OnClickListener, RequestListener, DeleteListener {

    public static final String TAG = "NotificationsActivity";

    static {
        // Runs once when the class loads, before any onCreate, and turns on the process-wide
        // AppCompat setting for loading vector drawables from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Holds this same activity, as do requestListener and deleteListener; all three stay null
     * until onCreate assigns them.
     */
    public Context CONTEXT;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Replaced with a new instance on every setAdapter call, as is ANIMATION_ADAPTER.
     */
    public NotificationAdapter adapterSocial;
    public AlphaInAnimationAdapter ANIMATION_ADAPTER;
    public RequestListener requestListener;
    public DeleteListener deleteListener;
    public Toolbar toolbar;
    public LayoutInflater inflater;
    public FloatingActionButton fab;
    public RecyclerView recycler;
    public SessionManager session;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);
        // These self-references are set before any request is sent, so the callbacks passed to the
        // requests and the adapter are never null.
        CONTEXT = this;
        requestListener = this;
        deleteListener = this;
        session = new SessionManager(getApplicationContext());

        // Must be assigned before loadNotification runs below, because loadNotification switches
        // this spinner on and off.
        swipeRefreshLayout = findViewById(R.id.swirefersh);
        swipeRefreshLayout.setColorSchemeResources(R.color.swipe_orange, R.color.swipe_green, R.color.swipe_blue);
        TextView appName = findViewById(R.id.text);
        appName.setText(CONTEXT.getResources().getText(R.string.title_nav_notification));

        findViewById(R.id.menu_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        try {
            // A null token or the literal "00" counts as not logged in: a toast is shown and no
            // request is sent. The same check guards every request path in this class.
            if (session.getUSER_API_TOKEN() == null || session.getUSER_API_TOKEN().equals("00")){
                Toast.makeText(CONTEXT, CONTEXT.getResources().getString(R.string.something), Toast.LENGTH_LONG).show();
            } else {
                loadNotification();
            }
            // Each pull reruns the token check and the load. The spinner is stopped by onStatus,
            // or at once by loadNotification when there is no network.
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    if (session.getUSER_API_TOKEN() == null || session.getUSER_API_TOKEN().equals("00")){
                        Toast.makeText(CONTEXT, CONTEXT.getResources().getString(R.string.something), Toast.LENGTH_LONG).show();
                    } else {
                        loadNotification();
                    }
                }
            });
        } catch (Exception e) {
            // Records the tag as a Crashlytics log line, then the exception, so the activity keeps
            // running instead of crashing.
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }

        // Registered after the try block, so the clear button still gets its listener even if the
        // setup above throws.
        findViewById(R.id.btn_clear).setOnClickListener(this);
    }

    @Override
    public void onDelete(String type, String id, String types) {
        try {
            if (session.getUSER_API_TOKEN() == null || session.getUSER_API_TOKEN().equals("00")){
                Toast.makeText(CONTEXT, CONTEXT.getResources().getString(R.string.something), Toast.LENGTH_LONG).show();
            } else {
                loadNotification();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // Only the clear button is routed to this handler; any other view id is ignored.
            if (v.getId() == R.id.btn_clear) {
                if (session.getUSER_API_TOKEN() == null || session.getUSER_API_TOKEN().equals("00")){
                    Toast.makeText(CONTEXT, CONTEXT.getResources().getString(R.string.something), Toast.LENGTH_LONG).show();
                } else {
                    clearAllNotification();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Builds two form parameters, the token under the session's API key name and the format value,
     * and posts them. The URL is domain + V5 + notifications path joined by plain concatenation,
     * so any separators must come from those session values.
     */
    public final void loadNotification() {
        try {
            if (CommonsObjects.networkCheck.checkNow(getApplicationContext())) {
                // The spinner is turned on before the request and is switched off only in onStatus
                // or the no-network branch.
                swipeRefreshLayout.setRefreshing(true);
                Map<String, String> params = new HashMap<>();
                params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
                NotificationListRequest.getInstance(getApplicationContext()).serverRequest(requestListener, session.getDomain()+session.getV5()+ session.NOTIFICATIONS_URL(), params);
            } else {
                // With no connection, the spinner stops and a non-cancellable warning dialog is
                // shown. Both button handlers are empty, so neither one starts a retry.
                swipeRefreshLayout.setRefreshing(false);
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(getString(R.string.no_internet_connection))
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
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
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Same flow as loadNotification, but adds a third parameter, the id key with an empty string,
     * and posts to the clear URL.
     */
    public final void clearAllNotification() {
        try {
            if (CommonsObjects.networkCheck.checkNow(getApplicationContext())) {
                swipeRefreshLayout.setRefreshing(true);
                Map<String, String> params = new HashMap<>();
                params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                params.put(session.PARAM_ID(), "");
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
                // The reply reaches the same onStatus as the list request, so a "SUCCESS" here is
                // followed by loadNotification and a fresh list fetch.
                ClearNotificationsRequest.getInstance(getApplicationContext()).serverRequest(requestListener, session.getDomain()+session.getV5()+session.CLEARNOTIFICATIONS_URL(), params);
            } else {
                swipeRefreshLayout.setRefreshing(false);
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(getString(R.string.no_internet_connection))
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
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
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Both requests report here, and the branch depends on the status string alone, not on which
     * request finished. For example, clearing gives "SUCCESS", which calls loadNotification; if
     * that request then reports "ND", setAdapter runs.
     */
    @Override
    public void onStatus(String status, String message) {
        try {
            // The spinner is stopped first, so it ends in every branch, even if a later step
            // throws.
            swipeRefreshLayout.setRefreshing(false);
            // A null status would throw at equals and fall into the catch block, leaving only the
            // stopped spinner as a visible change.
            if (status.equals("ND")) {
                setAdapter();
            } else if (status.equals("SUCCESS")) {
                if (session.getUSER_API_TOKEN() == null || session.getUSER_API_TOKEN().equals("00")){
                    Toast.makeText(CONTEXT, CONTEXT.getResources().getString(R.string.something), Toast.LENGTH_LONG).show();
                } else {
                    loadNotification();
                }
            } else {
                // Any other status shows the message from the request in a warning dialog whose
                // buttons do nothing further.
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(message)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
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
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the whole adapter chain on each call: NotificationAdapter over
     * Constant.NOTIFICATIONS, wrapped in AlphaInAnimationAdapter for the fade-in, then in
     * StickyListHeadersAdapterDecorator, which is what the list receives.
     */
    public void setAdapter() {
        try {
            StickyListHeadersListView stickyList = findViewById(R.id.activity_stickylistheaders_listview);
            adapterSocial = new NotificationAdapter(NotificationsActivity.this, Constant.NOTIFICATIONS, deleteListener);
            // The row click listener is empty, so a tap on a row triggers nothing at the list
            // level.
            stickyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                }
            });
            ANIMATION_ADAPTER = new AlphaInAnimationAdapter(adapterSocial);
            StickyListHeadersAdapterDecorator stickyListHeadersAdapterDecorator = new StickyListHeadersAdapterDecorator(ANIMATION_ADAPTER);
            // The decorator is given the list wrapper before it is attached, so its animator has a
            // list to work with.
            stickyListHeadersAdapterDecorator.setListViewWrapper(new StickyListHeadersListViewWrapper(stickyList));
            // Both animators wait 500 ms before animating the first rows.
            ANIMATION_ADAPTER.getViewAnimator().setInitialDelayMillis(500);
            stickyListHeadersAdapterDecorator.getViewAnimator().setInitialDelayMillis(500);
            // Setting the new decorator replaces any earlier adapter, so the list shows the
            // current contents of Constant.NOTIFICATIONS.
            stickyList.setAdapter(stickyListHeadersAdapterDecorator);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }
}
