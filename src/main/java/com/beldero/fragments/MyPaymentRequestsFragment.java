/*
 * Fragment that shows the user's payment requests and refreshes them from the server. The list is
 * first bound from the static Constant.MYREQUESTS. getRequest then posts the API token and format
 * to the request-list endpoint through MyRequestsListRequest, with this fragment as the
 * RequestListener. Replies arrive in onStatus, which stops the refresh spinner and either rebinds
 * the list or shows an error dialog. Pull-to-refresh and deletions reported through onDelete both
 * call getRequest again, and the fragment also registers itself in the static
 * AppConfig.DELETELISTENER.
 */
package com.beldero.fragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.beldero.R;
import com.beldero.adapter.MyRequestsAdapter;
import com.beldero.appsession.SessionManager;
import com.beldero.config.AppConfig;
import com.beldero.config.CommonsObjects;
import com.beldero.fancydialog.Animation;
import com.beldero.fancydialog.FancyAlertDialogListener;
import com.beldero.fancydialog.FancyAlertDialogs;
import com.beldero.fancydialog.Icon;
import com.beldero.listener.DeleteListener;
import com.beldero.listener.RequestListener;
import com.beldero.requestmanager.MyRequestsListRequest;
import com.beldero.utils.Constant;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.HashMap;
import java.util.Map;

public class MyPaymentRequestsFragment extends Fragment implements RequestListener,DeleteListener {
    public static final String TAG = "MyPaymentRequestsFragment";
    public RecyclerView listView;
    public RequestListener requestListener;
    public DeleteListener deleteListener;
    public SwipeRefreshLayout swipeRefreshLayout;
    public SessionManager session;
    /**
     * Host activity used for the network check, the request and one error dialog; set in onAttach,
     * which runs before onCreate and onCreateView.
     */
    public android.app.Activity mActivity=null;

    public View view;
    public MyPaymentRequestsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        mActivity=getActivity();
        session=new SessionManager(getActivity());
        // Both listener fields point back at this fragment, so the adapter and the request manager
        // call onDelete and onStatus here.
        requestListener=this;
        deleteListener=this;
        // Static slot, so whoever reads AppConfig.DELETELISTENER reaches the most recently created
        // instance of this fragment.
        AppConfig.DELETELISTENER=this;


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only an Activity context is stored; any other context leaves mActivity unchanged.
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        view = inflater.inflate(R.layout.fragment_paymentrequest_my, container, false);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swirefersh);
        swipeRefreshLayout.setColorSchemeResources(R.color.swipe_orange, R.color.swipe_green, R.color.swipe_blue);
        listView = (RecyclerView) view.findViewById(R.id.activity_listview);

        // Binds whatever Constant.MYREQUESTS currently holds, so the cached list appears before
        // the server replies.
        MyRequestsAdapter adapter = new MyRequestsAdapter(getActivity(),Constant.MYREQUESTS,deleteListener);
        listView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        listView.setLayoutManager(linearLayoutManager);
        listView.setItemAnimator(new DefaultItemAnimator());
        listView.setAdapter(adapter);

        try {
            // Starts the first fetch right away without turning the spinner on, so it shows only
            // during pull-to-refresh.
            getRequest();
            //pull to refresh
            swipeRefreshLayout.setOnRefreshListener(new androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                        getRequest();
                }
            });

        } catch (Exception e) {
            // Clears a running spinner if setup throws.
            swipeRefreshLayout.setRefreshing(false);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();

        }

        return view;
    }

    @Override
    public void onDelete(String responseDelete, String tag, String message) {
        getRequest();
    }

    public void getRequest()
    {
        try {

            // Without a connection no request is sent; the spinner stops and a non-cancellable
            // warning dialog appears instead.
            if (CommonsObjects.networkCheck.checkNow(mActivity)) {
                Map<String, String> params = new HashMap<String, String>();

                // Parameter names and values come from SessionManager: the stored API token and
                // the requested response format.
                params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());

                // The URL is the domain, the version segment and the list path joined with no
                // separator, so each part must carry its own slashes.
                MyRequestsListRequest.getInstance(mActivity).serverRequest(requestListener, session.getDomain()+session.getV5() + session.MYPAYMENTREQUEST_LIST_URL(), params);
            } else {
                swipeRefreshLayout.setRefreshing(false);
                // Both listeners are empty, so each button only closes the dialog; setting the
                // negative one also makes that button visible.
                new FancyAlertDialogs.Builder(getActivity())
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(getString(R.string.no_internet_connection))
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP).isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(getActivity(),R.drawable.ic_warning_black_24dp), Icon.Visible).OnPositiveClicked(new FancyAlertDialogListener() {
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
    public void onStatus(String response, String tag) {
        try {
            // Null if this callback arrives before onCreateView has created the view.
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }

            // A null response throws here and is caught below.
            if (response.equals("REQ")) {
                // Skips the rebind when the fragment has no activity, since the adapter and layout
                // manager need a context.
                if (getActivity() != null) {
                    listView = (RecyclerView) view.findViewById(R.id.activity_listview);

                    // A fresh adapter and layout manager are built on each reply, so the list
                    // scrolls back to the top.
                    MyRequestsAdapter adapter = new MyRequestsAdapter(getActivity(), Constant.MYREQUESTS,deleteListener);
                    listView.setHasFixedSize(true);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                    listView.setLayoutManager(linearLayoutManager);
                    listView.setItemAnimator(new DefaultItemAnimator());
                    listView.setAdapter(adapter);
                }
            } else if (response.equals("ERROR")) {
                // Shows the server's message from tag; unknown statuses get the same dialog in the
                // last branch.
                new FancyAlertDialogs.Builder(mActivity)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(tag)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP).isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(mActivity,R.drawable.ic_warning_black_24dp), Icon.Visible)
                        .OnPositiveClicked(new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() {

                            }
                        }).OnNegativeClicked(new FancyAlertDialogListener() {
                    @Override
                    public void OnClick() {

                    }
                }).build();

            } else if (response.equals("ELSE")) {

                // ELSE follows the same rebind path as REQ.
                if (getActivity() != null) {
                    listView = (RecyclerView) view.findViewById(R.id.activity_listview);
                    MyRequestsAdapter adapter = new MyRequestsAdapter(getActivity(), Constant.MYREQUESTS,deleteListener);
                    listView.setHasFixedSize(true);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                    listView.setLayoutManager(linearLayoutManager);
                    listView.setItemAnimator(new DefaultItemAnimator());
                    listView.setAdapter(adapter);
                }


            } else {
                // Any unrecognized status is handled like ERROR, but with getActivity() as the
                // context.
                new FancyAlertDialogs.Builder(getActivity())
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(tag)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP).isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(getActivity(),R.drawable.ic_warning_black_24dp), Icon.Visible).OnPositiveClicked(new FancyAlertDialogListener() {
                    @Override
                    public void OnClick() {

                    }
                }).OnNegativeClicked(new FancyAlertDialogListener() {
                    @Override
                    public void OnClick() {

                    }
                }).build();
            }



        }catch (Exception e)
        {
            // Failures while rebinding or showing a dialog are only logged; the spinner has
            // already been stopped above.
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }

    }
}
