/*
 * Shows an outstanding-amounts report for the user name held by SessionManager between two dates,
 * as a sticky-header list with given, received and outstanding totals. onCreate and onCreateView
 * set both pickers and both date labels to today, and the view then requests the report at once;
 * the View button and swipe-to-refresh repeat the request with the label texts. loadFosOutStanding
 * sends the request through OutListRequest with this fragment as the RequestListener, and onStatus
 * handles the reply, stopping the spinner and either building the list through setAdapter or
 * showing the message. The requested range is kept in DATE_ONE and DATE_TWO for the list adapter.
 */
package com.beldero.fragments;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.beldero.R;
import com.beldero.adapter.FosOutAdapter;
import com.beldero.appsession.SessionManager;
import com.beldero.config.AppConfig;
import com.beldero.config.CommonsObjects;
import com.beldero.fancydialog.Animation;
import com.beldero.fancydialog.FancyAlertDialogListener;
import com.beldero.fancydialog.FancyAlertDialogs;
import com.beldero.fancydialog.Icon;
import com.beldero.listener.RequestListener;
import com.beldero.requestmanager.OutListRequest;
import com.beldero.utils.Constant;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.nhaarman.listviewanimations.appearance.StickyListHeadersAdapterDecorator;
import com.nhaarman.listviewanimations.appearance.simple.AlphaInAnimationAdapter;
import com.nhaarman.listviewanimations.util.StickyListHeadersListViewWrapper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 *
 * This Class is using for Showing the FOS outstanding report between two dates
 */
public class OutStandFragment extends Fragment implements View.OnClickListener, RequestListener {

    public static final String TAG = "OutStandFragment";
    public Toolbar toolbar;
    public View view;
    public Calendar calendar;
    /**
     * Pair 1 backs the From picker and pair 2 the To picker; months are zero-based, as Calendar
     * and DatePickerDialog use them. The 2018 defaults never reach a dialog, because onCreate
     * overwrites all six with today.
     */
    public int DD1 = 1, MM1 = 1, YYYY1 = 2018, DD2 = 1, MM2 = 1, YYYY2 = 2018;
    public TextView dt1, dt2, ver, totalamtgiven, totalamtreceived, totalamtoutstanding;
    public DatePickerDialog fromDatePickerDialog;
    public DatePickerDialog toDatePickerDialog;
    public SessionManager session;
    /**
     * Holds this fragment so the anonymous request callback target passed to OutListRequest is the
     * fragment itself.
     */
    public RequestListener requestListener;
    public StickyListHeadersListView listView;
    public AlphaInAnimationAdapter ANIMATION_ADAPTER;
    public SwipeRefreshLayout swipeRefreshLayout;
    public FosOutAdapter adapterSocial;
    /**
     * Range of the last request sent, kept apart from the labels because the user may change dt1
     * or dt2 after sending and before the reply arrives.
     */
    public String DATE_ONE = "", DATE_TWO = "";


    static {

        // Turns on AppCompat's loading of vector drawables from resources, such as the warning
        // icon used in the dialogs, once for the class.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Keeps the soft keyboard hidden while this screen is shown, since it has no text entry.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        session = new SessionManager(getActivity());
        requestListener = this;
        calendar = Calendar.getInstance();
        // Starts both pickers on today's date so the first dialog opens where the labels point.
        DD1 = calendar.get(Calendar.DAY_OF_MONTH);
        MM1 = calendar.get(Calendar.MONTH);
        YYYY1 = calendar.get(Calendar.YEAR);
        DD2 = calendar.get(Calendar.DAY_OF_MONTH);
        MM2 = calendar.get(Calendar.MONTH);
        YYYY2 = calendar.get(Calendar.YEAR);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_outsatnding, container, false);

        swipeRefreshLayout = view.findViewById(R.id.swirefersh);
        swipeRefreshLayout.setColorSchemeResources(R.color.swipe_orange, R.color.swipe_green, R.color.swipe_blue);

        // Repeated here so each new view, e.g. after returning from the back stack, resets both
        // pickers to today in step with the labels set just below.
        calendar = Calendar.getInstance();
        DD1 = calendar.get(Calendar.DAY_OF_MONTH);
        MM1 = calendar.get(Calendar.MONTH);
        YYYY1 = calendar.get(Calendar.YEAR);
        DD2 = calendar.get(Calendar.DAY_OF_MONTH);
        MM2 = calendar.get(Calendar.MONTH);
        YYYY2 = calendar.get(Calendar.YEAR);

        dt1 = (TextView) view.findViewById(R.id.dt1);
        dt2 = (TextView) view.findViewById(R.id.dt2);
        // Both labels start as today, so the first request covers a single day.
        dt1.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY).format(new Date(System.currentTimeMillis())));
        dt2.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY).format(new Date(System.currentTimeMillis())));

        // The totals block stays hidden until a successful reply fills it in setAdapter.
        view.findViewById(R.id.total).setVisibility(View.GONE);
        totalamtgiven = (TextView) view.findViewById(R.id.totalamtgiven);
        totalamtreceived = (TextView) view.findViewById(R.id.totalamtreceived);
        totalamtoutstanding = (TextView) view.findViewById(R.id.totalamtoutstanding);
        // initialize listener
        view.findViewById(R.id.date1).setOnClickListener(this);
        view.findViewById(R.id.date2).setOnClickListener(this);
        view.findViewById(R.id.btn_view).setOnClickListener(this);
        // Loads today's report as soon as the view exists; this call reads swipeRefreshLayout and
        // view, so it must stay after both are set.
        loadFosOutStanding(session.getPrefSelectusername(), dt1.getText().toString().trim(), dt2.getText().toString().trim());
        try {
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {

                    // Refresh reuses the label texts, not DATE_ONE and DATE_TWO, so a newly picked
                    // range takes effect on pull.
                    loadFosOutStanding(session.getPrefSelectusername(), dt1.getText().toString().trim(), dt2.getText().toString().trim());

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return view;
    }


    /**
     * onclick listner
     *
     * @param v clicked view
     */
    @Override
    public void onClick(View v) {

        try {
            // Any failure inside a handler is logged to Crashlytics instead of crashing the
            // screen.
            switch (v.getId()) {

                case R.id.date1:
                    setDateOne();
                    break;

                case R.id.date2:
                    setDateTwo();
                    break;

                case R.id.btn_view:
                    // Sends the range currently shown in the labels; picking a date alone does not
                    // reload.
                    loadFosOutStanding(session.getPrefSelectusername(), dt1.getText().toString().trim(), dt2.getText().toString().trim());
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
     * set Date after selecting From textview
     */


    private void setDateOne() {
        try {
            fromDatePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int cYear, int cMonth, int cDay) {

                    // DatePicker months are zero-based, so 1 is added; with cMonth 2 and cDay 5
                    // the string starts "3/5/", which the deprecated Date(String) constructor
                    // reads as month 3, day 5, before reformatting into the app's display pattern.
                    Date date = new Date(cMonth + 1 + "/" + cDay + "/" + cYear);
                    dt1.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY).format(date));

                    // Stored so the next opening of the From dialog starts on the date just
                    // chosen.
                    YYYY1 = cYear;
                    MM1 = cMonth;
                    DD1 = cDay;
                }
            }, YYYY1, MM1, DD1);
            fromDatePickerDialog.show();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }


    /**
     * set Date after selecting To textview
     */
    private void setDateTwo() {
        try {
            toDatePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int cYear, int cMonth, int cDay) {
                    // Same month-first string as the From picker, converted the same way into the
                    // app's display pattern.
                    Date date = new Date(cMonth + 1 + "/" + cDay + "/" + cYear);
                    dt2.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY).format(date));

                    // Stored so the next opening of the To dialog starts on the date just chosen.
                    YYYY2 = cYear;
                    MM2 = cMonth;
                    DD2 = cDay;
                }
            }, YYYY2, MM2, DD2);
            toDatePickerDialog.show();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Api requesting method to server for the outstanding report
     */
    public final void loadFosOutStanding(String Uname, String date, String date1) {
        try {
            // Without a connection nothing is sent; the spinner is stopped and a non-cancellable
            // warning dialog is shown, its buttons having empty handlers.
            if (CommonsObjects.networkCheck.checkNow(getActivity())) {
                // Spinner stays on until onStatus stops it, whatever the reply is.
                swipeRefreshLayout.setRefreshing(true);
                // Hides the totals from a previous result while the new one loads.
                view.findViewById(R.id.total).setVisibility(View.GONE);

                // Saved before sending so setAdapter passes the adapter this request's range.
                DATE_ONE = date;
                DATE_TWO = date1;
                Map<String, String> params = new HashMap<String, String>();
                // Parameter keys come from SessionManager; the token, user, both dates and the
                // response format make up the form.
                params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                params.put(session.PARAM_USERNAME(), Uname);
                params.put(session.PARAM_DATE_ONE(), date);
                params.put(session.PARAM_DATE_TWO(), date1);
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());

                // The endpoint is the concatenation of getDomain(), getV5() and
                // OUTSTANDINGSFOS_URL(); the reply comes back through onStatus on requestListener.
                OutListRequest.getInstance(getActivity()).serverRequest(requestListener, session.getDomain() + session.getV5() +
                        session.OUTSTANDINGSFOS_URL(), params);

            } else {
                swipeRefreshLayout.setRefreshing(false);
                new FancyAlertDialogs.Builder(getActivity())
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(getString(R.string.no_internet_connection))
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP)
                        .isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_warning_black_24dp), Icon.Visible)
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

    @Override
    public void onStatus(String status, String message) {
        try {
            // Done first so the spinner stops even if the code below throws, e.g. on a null
            // status.
            swipeRefreshLayout.setRefreshing(false);

            // "OUT" builds the list, "ERROR" shows a brief toast, and any other status shows the
            // message in a titled warning dialog.
            if (status.equals("OUT")) {
                setAdapter();
            } else {

                if (status.equals("ERROR"))
                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                else {

                    new FancyAlertDialogs.Builder(getActivity())
                            .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                            .setTitle(getString(R.string.fos_report_outstand))
                            .setMessage(message)
                            .setNegativeBtnText(getResources().getString(R.string.cancel))
                            .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                            .setPositiveBtnText(getResources().getString(R.string.ok))
                            .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                            .setAnimation(Animation.POP)
                            .isCancellable(false)
                            .setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_warning_black_24dp), Icon.Visible)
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
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Adapter data set
     */
    public void setAdapter() {
        try {
            // This local variable shadows the listView field, so the method uses only the view
            // found here.
            StickyListHeadersListView listView = (StickyListHeadersListView) view.findViewById(R.id.activity_stickylistheaders_listview);

            // Totals are read from Constant.OUTSTAND as they stand when this runs and shown again
            // after being hidden during loading.
            view.findViewById(R.id.total).setVisibility(View.VISIBLE);
            totalamtgiven.setText(Constant.OUTSTAND.getTotalamtgiven());
            totalamtreceived.setText(Constant.OUTSTAND.getTotalamtreceived());
            totalamtoutstanding.setText(Constant.OUTSTAND.getTotalamtoutstanding());

            // A new adapter is built on every successful reply, from Constant.DATA and the saved
            // range, replacing the list's previous one.
            adapterSocial = new FosOutAdapter(getActivity(), Constant.DATA, DATE_ONE, DATE_TWO);

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long l) {

                }
            });
            // Rows are wrapped twice: a fade-in animation adapter around FosOutAdapter, then a
            // sticky-header decorator around that.
            ANIMATION_ADAPTER = new AlphaInAnimationAdapter(adapterSocial);
            StickyListHeadersAdapterDecorator stickyListHeadersAdapterDecorator = new StickyListHeadersAdapterDecorator(ANIMATION_ADAPTER);

            // The decorator needs the wrapped list view to drive its item animations inside a
            // StickyListHeadersListView.
            stickyListHeadersAdapterDecorator.setListViewWrapper(new StickyListHeadersListViewWrapper(listView));

            // Both animators wait 500 ms before the first rows fade in.
            ANIMATION_ADAPTER.getViewAnimator().setInitialDelayMillis(500);
            stickyListHeadersAdapterDecorator.getViewAnimator().setInitialDelayMillis(500);

            // The outermost decorator is what the list receives, so headers, animation and rows
            // all apply.
            listView.setAdapter(stickyListHeadersAdapterDecorator);

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }


    }
}
