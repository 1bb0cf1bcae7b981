/*
 * Shows the outstanding entries of one user picked from the shared Constant.DATA list for a date
 * range, each row expandable into its received-amount collections, and lets the user submit a
 * collected amount against a row. onCreate reads the picked position and the two dates from the
 * intent extras, stores USERID, DATE_ONE and DATE_TWO, and calls loadFosOutStandingDetails, which
 * posts a request with this activity as its RequestListener. Every request reports back through
 * onStatus: the list status makes setAdapter copy the static Constant.OUTSTAND_DETAILS totals and
 * Constant.DATA_DETAILS rows into the expandable list, while the collect status shows a success
 * dialog and reloads. A row's collect button opens showChangeLangDialog, whose submit calls
 * collectamount, so a collection always ends in a fresh load with the same stored user and dates.
 */
package com.beldero.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.beldero.R;
import com.beldero.appsession.SessionManager;
import com.beldero.config.AppConfig;
import com.beldero.config.CommonsObjects;
import com.beldero.fancydialog.Animation;
import com.beldero.fancydialog.FancyAlertDialogListener;
import com.beldero.fancydialog.FancyAlertDialogs;
import com.beldero.fancydialog.Icon;
import com.beldero.listener.RequestListener;
import com.beldero.requestmanager.CollectAmountRequest;
import com.beldero.requestmanager.OutDetailsListRequest;
import com.beldero.utils.Constant;
import com.beldero.view.AnimatedExpandableListView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.nhaarman.listviewanimations.appearance.simple.AlphaInAnimationAdapter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as its own RequestListener, so the list load and the amount collection both return
 * through onStatus and are told apart only by the status string.
 */
public class FosOutDetailsActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {

    /**
     * Activity context kept for dialogs and request singletons; a Dialog needs an activity context
     * to attach its window, which the application context cannot provide.
     */
    public Context CONTEXT;
    public Toolbar toolbar;
    public AnimatedExpandableListView listView;
    public ExampleAdapter adapter;
    public TextView totalamtgiven, ver, totalamtreceived, totalamtoutstanding;
    public SessionManager session;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Set once in onCreate and reused unchanged by the swipe refresh and by the reload after a
     * collection, so every load queries the same user and range; the empty defaults remain only
     * when there are no extras or the lookup fails.
     */
    public String USERID = "", DATE_ONE = "", DATE_TWO = "";
    public AlphaInAnimationAdapter ANIMATION_ADAPTER;
    /**
     * Same object as this; handed to both request singletons so their results arrive in onStatus.
     */
    public RequestListener requestListener;
    /**
     * Logged to Crashlytics as a breadcrumb just before each recorded exception, so reports can be
     * traced to this screen.
     */
    public static final String TAG = "FosOutDetailsActivity";

    static {
        // Process-wide AppCompat switch, set once when the class loads, before this screen
        // inflates any layout that refers to vector drawables.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }


    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // onCreate wires the views, resolves which user to show, then starts the first load; the
        // load must come after swipeRefreshLayout and the total views are found because it uses
        // them straight away.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_outdetails);

        CONTEXT = FosOutDetailsActivity.this;
        requestListener = this;
        // Supplies the parameter names, API token and URL parts used by both requests and also the
        // extras keys for the dates.
        session = new SessionManager(getApplicationContext());
        swipeRefreshLayout = findViewById(R.id.swirefersh);
        swipeRefreshLayout.setColorSchemeResources(R.color.swipe_orange,
                R.color.swipe_green, R.color.swipe_blue);

        toolbar =  findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.MORE_OUTSTANDINGS_DETAILS));
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The totals panel stays hidden until a list response arrives; setAdapter shows it and
        // each new load hides it again, so stale totals are never visible during a refresh.
        findViewById(R.id.total).setVisibility(View.GONE);
        totalamtgiven = findViewById(R.id.totalamtgiven);
        totalamtreceived = findViewById(R.id.totalamtreceived);
        totalamtoutstanding = findViewById(R.id.totalamtoutstanding);

        try {
            Bundle bundle = getIntent().getExtras();
            // position of the selected entry in Constant.DATA
            int conClickCount=0;
            if (bundle != null) {

                // getInt returns 0 for a missing key, so without "P" the first entry of
                // Constant.DATA is used; for example P = 3 reads Constant.DATA.get(3).
                conClickCount = bundle.getInt("P");
                // The caller must put the dates under the same session parameter names the request
                // uses; a missing key leaves null, which is then placed as a map value in the
                // request parameters.
                DATE_ONE = bundle.getString(session.PARAM_DATE_ONE());
                DATE_TWO = bundle.getString(session.PARAM_DATE_TWO());
            }
            if (Constant.DATA.size() > 0){
                if (Constant.DATA != null){
                    // An out-of-range position throws here and is caught below, leaving USERID
                    // empty; the second try block still runs, so a load is sent with an empty user
                    // id.
                    USERID = Constant.DATA.get(conClickCount).getUserid();
                }
            }
        } catch (Exception e){
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }



        try {
            // First load runs at once; the refresh listener repeats it with the stored fields
            // rather than rereading the intent.
            loadFosOutStandingDetails(USERID,DATE_ONE,DATE_TWO);

            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    loadFosOutStandingDetails(USERID,DATE_ONE,DATE_TWO);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);

        }

    }


    /**
     * Called from onStatus after a list response; it builds a new adapter each time from the
     * static Constant data, so the list always mirrors the most recent copy held there.
     */
    private void setAdapter() {
        try {

            findViewById(R.id.total).setVisibility(View.VISIBLE);
            totalamtgiven.setText(Constant.OUTSTAND_DETAILS.getTotalamtgiven());
            totalamtreceived.setText(Constant.OUTSTAND_DETAILS.getTotalamtreceived());
            totalamtoutstanding.setText(Constant.OUTSTAND_DETAILS.getTotalamtoutstanding());
            // Rows are copied into local DataDetailOut objects so the adapter does not read the
            // shared Constant list while drawing.
            List<DataDetailOut> data = fillData(new ArrayList<DataDetailOut>());

            adapter = new ExampleAdapter(this);
            adapter.setData(data);

            listView = findViewById(R.id.list_view);
            listView.setDividerHeight(0);
            listView.setAdapter(adapter);
            // Returning true consumes the click so the list's default expand or collapse does not
            // also run; the animated calls take its place.
            listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                    if (listView.isGroupExpanded(groupPosition)) {
                        listView.collapseGroupWithAnimation(groupPosition);
                    } else {
                        listView.expandGroupWithAnimation(groupPosition);
                    }
                    return true;
                }
            });

            // The group indicator is placed in the rightmost 50 dp of the full display width; for
            // example a 1080 px wide screen at density 3 gives fiftyDp = 150 and bounds 930 to
            // 1080.
            Display display = getWindowManager().getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);
            int width = point.x;
            int fiftyDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
            listView.setIndicatorBoundsRelative(width-fiftyDp, width);


        } catch (Exception e){
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Copies every Constant.DATA_DETAILS entry into a DataDetailOut, adding its collection entries
     * as children, appends to the given list and returns that same list. A row is added only after
     * all its children are copied, so an exception drops that row and every later one while
     * keeping the rows already copied.
     */
    private List<DataDetailOut> fillData(List<DataDetailOut> data) {
        try {
            if (Constant.DATA_DETAILS.size() > 0 && Constant.DATA_DETAILS != null) {
                for (int i = 0; i < Constant.DATA_DETAILS.size(); i++) {
                    DataDetailOut detail = new DataDetailOut();

                    detail.amtgiven = Constant.DATA_DETAILS.get(i).getAmtgiven();
                    detail.amtpending = Constant.DATA_DETAILS.get(i).getAmtpending();
                    detail.amtreceived = Constant.DATA_DETAILS.get(i).getAmtreceived();

                    detail.decamtgiven = Constant.DATA_DETAILS.get(i).getDecamtgiven();
                    detail.decamtpending = Constant.DATA_DETAILS.get(i).getDecamtpending();
                    detail.decamtreceived = Constant.DATA_DETAILS.get(i).getDecamtreceived();

                    detail.denoms = Constant.DATA_DETAILS.get(i).getDenoms();
                    detail.two_thousand = Constant.DATA_DETAILS.get(i).getTwo_thousand();
                    detail.one_thousand = Constant.DATA_DETAILS.get(i).getOne_thousand();
                    detail.five_hundred = Constant.DATA_DETAILS.get(i).getFive_hundred();
                    detail.two_hundred = Constant.DATA_DETAILS.get(i).getTwo_hundred();
                    detail.one_hundred = Constant.DATA_DETAILS.get(i).getOne_hundred();
                    detail.fifty = Constant.DATA_DETAILS.get(i).getFifty();
                    detail.twenty = Constant.DATA_DETAILS.get(i).getTwenty();
                    detail.ten = Constant.DATA_DETAILS.get(i).getTen();
                    detail.five = Constant.DATA_DETAILS.get(i).getFive();
                    detail.two = Constant.DATA_DETAILS.get(i).getTwo();
                    detail.one = Constant.DATA_DETAILS.get(i).getOne();

                    detail.timestamp = Constant.DATA_DETAILS.get(i).getTimestamp();
                    detail.tranid = Constant.DATA_DETAILS.get(i).getTranid();


                    // An entry with an empty collection list gets no children, so its group
                    // expands to nothing.
                    if (Constant.DATA_DETAILS.get(i).getAmtcollection().size() > 0 &&
                            Constant.DATA_DETAILS.get(i).getAmtcollection() != null) {

                        for (int j = 0; j < Constant.DATA_DETAILS.get(i).getAmtcollection().size(); j++) {
                            AmtCollectionOut child = new AmtCollectionOut();
                            child.amtreceived = Constant.DATA_DETAILS.get(i).getAmtcollection().get(j).getAmtreceived();
                            child.timestamp = Constant.DATA_DETAILS.get(i).getAmtcollection().get(j).getTimestamp();

                            detail.amtCollectionout.add(child);
                        }
                    }
                    data.add(detail);
                }
            }
        } catch (Exception e){
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }

        return data;
    }


    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {

                default:
                    break;
            }
        }catch (Exception e){
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }



    /**
     * Adapter over DataDetailOut rows: each row is a group and its amtCollectionout entries are
     * the children. It also handles clicks on each group's collect button, using the position
     * stored in the button's tag.
     */
    public class ExampleAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter implements View.OnClickListener {


        public LayoutInflater inflater;

        public List<DataDetailOut> items;

        public ExampleAdapter(Context context) {
            inflater = LayoutInflater.from(context);

        }

        /**
         * Stores the reference without copying; it must be called before the adapter is attached
         * because getGroupCount reads items, and later calls do not notify the list.
         */
        public void setData(List<DataDetailOut> items) {
            this.items = items;
        }

        @Override
        public AmtCollectionOut getChild(int groupPosition, int childPosition) {
            // Positions come from the list view, so they stay within items and amtCollectionout as
            // long as the data does not change after attaching.
            return items.get(groupPosition).amtCollectionout.get(childPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            ChildHolder holder;
            AmtCollectionOut item = getChild(groupPosition, childPosition);
            if (convertView == null) {
                holder = new ChildHolder();
                convertView = inflater.inflate(R.layout.list_outdetails_expand_child, parent, false);
                holder.amtreceived =  convertView.findViewById(R.id.amtreceived);
                holder.timestamp =  convertView.findViewById(R.id.timestamp);
                convertView.setTag(holder);
            } else {
                holder = (ChildHolder) convertView.getTag();
            }

            try {
                holder.amtreceived.setText(item.amtreceived);

                // The literal text "null" is shown unchanged instead of being parsed; any other
                // value is read with the pattern year-month-day, 'T', 24-hour time and rewritten
                // as day-month-year with a 12-hour clock and AM/PM marker.
                if (!item.timestamp.equals("null")) {
                    // Both formats use the device's default locale, so the AM/PM marker follows
                    // the device language.
                    Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(item.timestamp);
                    DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm aa");
                    holder.timestamp.setText(dateFormat.format(date));
                }else{
                    holder.timestamp.setText(item.timestamp);
                }
            }catch (Exception e){
                // Any failure, including a value that does not match the pattern or a null field,
                // falls back to the raw timestamp text.
                holder.timestamp.setText(item.timestamp);
                FirebaseCrashlytics.getInstance().log(TAG);
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }

            return convertView;
        }

        @Override
        public int getRealChildrenCount(int groupPosition) {
            return items.get(groupPosition).amtCollectionout.size();
        }

        @Override
        public DataDetailOut getGroup(int groupPosition) {
            return items.get(groupPosition);
        }

        @Override
        public int getGroupCount() {
            return items.size();
        }

        @Override
        public long getGroupId(int groupPosition) {

            return groupPosition;
        }


        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

            GroupHolder holder;
            DataDetailOut item = getGroup(groupPosition);
            if (convertView == null) {
                holder = new GroupHolder();
                convertView = inflater.inflate(R.layout.list_outdetails_expand, parent, false);

                holder.card_details =  convertView.findViewById(R.id.card_details);
                holder.amtgiven =  convertView.findViewById(R.id.amtgiven);
                holder.amtpending =  convertView.findViewById(R.id.amtpending);
                holder.amtreceived =  convertView.findViewById(R.id.amtreceived);
                holder.card_two_thousand =  convertView.findViewById(R.id.card_two_thousand);
                holder.card_one_thousand =  convertView.findViewById(R.id.card_one_thousand);
                holder.card_five_hundred =  convertView.findViewById(R.id.card_five_hundred);
                holder.card_two_hundred =  convertView.findViewById(R.id.card_two_hundred);
                holder.card_one_hundred =  convertView.findViewById(R.id.card_one_hundred);
                holder.card_fifty =  convertView.findViewById(R.id.card_fifty);
                holder.card_twenty =  convertView.findViewById(R.id.card_twenty);
                holder.card_ten =  convertView.findViewById(R.id.card_ten);
                holder.card_five =  convertView.findViewById(R.id.card_five);
                holder.card_two =  convertView.findViewById(R.id.card_two);
                holder.card_one =  convertView.findViewById(R.id.card_one);
                holder.two_thousand =  convertView.findViewById(R.id.two_thousand);
                holder.one_thousand =  convertView.findViewById(R.id.one_thousand);
                holder.five_hundred =  convertView.findViewById(R.id.five_hundred);
                holder.two_hundred =  convertView.findViewById(R.id.two_hundred);
                holder.one_hundred =  convertView.findViewById(R.id.one_hundred);
                holder.fifty =  convertView.findViewById(R.id.fifty);
                holder.twenty =  convertView.findViewById(R.id.twenty);
                holder.ten =  convertView.findViewById(R.id.ten);
                holder.five =  convertView.findViewById(R.id.five);
                holder.two =  convertView.findViewById(R.id.two);
                holder.one =  convertView.findViewById(R.id.one);
                holder.tranid =  convertView.findViewById(R.id.tranid);
                holder.timestamp =  convertView.findViewById(R.id.timestamp);

                convertView.setTag(holder);
            } else {
                holder = (GroupHolder) convertView.getTag();
            }

            try {

                holder.amtgiven.setText(item.amtgiven);
                holder.amtpending.setText(item.amtpending);
                holder.amtreceived.setText(item.amtreceived);

                // Every denomination sets visibility in both branches because rows are recycled;
                // without the GONE branch a card shown for an earlier row would stay visible. An
                // empty string hides the card, and a null value throws, skipping the rest of the
                // binding into the outer catch.
                if (!item.two_thousand.equals("")){
                    holder.two_thousand.setText(item.two_thousand);
                    holder.card_two_thousand.setVisibility(View.VISIBLE);
                }else{
                    holder.card_two_thousand.setVisibility(View.GONE);
                }

                if (!item.one_thousand.equals("")){
                    holder.one_thousand.setText(item.one_thousand);
                    holder.card_one_thousand.setVisibility(View.VISIBLE);
                }else{
                    holder.card_one_thousand.setVisibility(View.GONE);
                }

                if (!item.five_hundred.equals("")){
                    holder.five_hundred.setText(item.five_hundred);
                    holder.card_five_hundred.setVisibility(View.VISIBLE);
                }else{
                    holder.card_five_hundred.setVisibility(View.GONE);
                }

                if (!item.two_hundred.equals("")){
                    holder.two_hundred.setText(item.two_hundred);
                    holder.card_two_hundred.setVisibility(View.VISIBLE);
                }else{
                    holder.card_two_hundred.setVisibility(View.GONE);
                }

                if (!item.one_hundred.equals("")){
                    holder.one_hundred.setText(item.one_hundred);
                    holder.card_one_hundred.setVisibility(View.VISIBLE);
                }else{
                    holder.card_one_hundred.setVisibility(View.GONE);
                }

                if (!item.fifty.equals("")){
                    holder.fifty.setText(item.fifty);
                    holder.card_fifty.setVisibility(View.VISIBLE);
                }else{
                    holder.card_fifty.setVisibility(View.GONE);
                }

                if (!item.twenty.equals("")){
                    holder.twenty.setText(item.twenty);
                    holder.card_twenty.setVisibility(View.VISIBLE);
                }else{
                    holder.card_twenty.setVisibility(View.GONE);
                }

                if (!item.ten.equals("")){
                    holder.ten.setText(item.ten);
                    holder.card_ten.setVisibility(View.VISIBLE);
                }else{
                    holder.card_ten.setVisibility(View.GONE);
                }

                if (!item.five.equals("")){
                    holder.five.setText(item.five);
                    holder.card_five.setVisibility(View.VISIBLE);
                }else{
                    holder.card_five.setVisibility(View.GONE);
                }

                if (!item.two.equals("")){
                    holder.two.setText(item.two);
                    holder.card_two.setVisibility(View.VISIBLE);
                }else{
                    holder.card_two.setVisibility(View.GONE);
                }

                if (!item.one.equals("")){
                    holder.one.setText(item.one);
                    holder.card_one.setVisibility(View.VISIBLE);
                }else{
                    holder.card_one.setVisibility(View.GONE);
                }

                holder.tranid.setText(item.tranid);
                // The collect button carries its row for onClick, which offers to collect that
                // row's pending amount.
                convertView.findViewById(R.id.collect_amt).setTag(groupPosition);
                convertView.findViewById(R.id.collect_amt).setOnClickListener(this);

                try {
                    // Nested so a bad timestamp falls back to raw text without discarding the
                    // binding already done above.
                    if (!item.timestamp.equals("null")) {
                        Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(item.timestamp);
                        DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm aa");
                        holder.timestamp.setText(dateFormat.format(date));
                    }else{
                        holder.timestamp.setText(item.timestamp);
                    }
                }catch (Exception e){
                    holder.timestamp.setText(item.timestamp);
                    FirebaseCrashlytics.getInstance().log(TAG);
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();
                }

            }catch (Exception e){
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }

            return convertView;
        }

        @Override
        public boolean hasStableIds() {
            // Group and child ids are their positions, as returned by getGroupId and getChildId.
            return true;
        }

        @Override
        public boolean isChildSelectable(int arg0, int arg1) {
            return true;
        }

        @Override
        public void onClick(View v) {
            try {
                int position = (Integer) v.getTag();
                showChangeLangDialog(items.get(position).tranid, items.get(position).decamtpending, items.get(position).amtpending);
            } catch (Exception e){
                FirebaseCrashlytics.getInstance().log(TAG);
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }
        }
    }

    /**
     * Caches a group row's view lookups in its tag so recycled rows skip findViewById.
     */
    public static class GroupHolder {
        public TextView amtgiven, amtpending, amtreceived,two_thousand, one_thousand, five_hundred,two_hundred,one_hundred,fifty,twenty,ten,five,two,one, tranid,timestamp;
        public CardView card_details, card_two_thousand, card_one_thousand, card_five_hundred,card_two_hundred,card_one_hundred,card_fifty,card_twenty,card_ten,card_five,card_two,card_one;
    }

    /**
     * Caches a child row's two text views for the same reuse.
     */
    public static class ChildHolder {
        public TextView amtreceived,  timestamp;
    }


    /**
     * The string fields are shown as received; of the three int fields only decamtpending is read
     * here, as the largest amount the collect dialog accepts.
     */
    public static class DataDetailOut {
        public String amtgiven,amtpending,amtreceived,two_thousand, one_thousand, five_hundred,two_hundred,one_hundred,fifty,twenty,ten,five,two,one, tranid,timestamp;
        public int decamtgiven,decamtpending,decamtreceived;
        public String denoms;
        /**
         * Initialised here so fillData can add children directly and rows without collections
         * report zero children.
         */
        public List<AmtCollectionOut> amtCollectionout = new ArrayList<>();
    }

    public static class AmtCollectionOut {
        public String amtreceived, timestamp;
    }


    /**
     * Builds the collection dialog prefilled with the pending amount, and on submit accepts only
     * whole numbers up to _amt. With _amt = 500: "500" is accepted since the limit is inclusive,
     * "600" shows the error and keeps the dialog open, "12.5" fails parsing and shows the error,
     * and empty input parses as 0 and passes, sending the trimmed empty text to collectamount.
     */
    public void showChangeLangDialog(final String _tranid, final int _amt, String amtReal) {
        try {
            final Dialog dialog = new Dialog(CONTEXT);
            // Clears the window background so only the custom layout's own background shows.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setContentView(R.layout.custom_dialog);
            dialog.setCancelable(true);

            TextView id =  dialog.findViewById(R.id.id);
            id.setText(_tranid);

            TextView amtreal =  dialog.findViewById(R.id.amtreal);
            amtreal.setText(amtReal);


            final EditText edt =  dialog.findViewById(R.id.input_amount);
            edt.setText(""+_amt);
            // Puts the cursor after the prefilled amount so the user can edit from the end.
            edt.setSelection(edt.length());

            final TextView errorinputAmount =  dialog.findViewById(R.id.errorinputAmount);
            Button btn =  dialog.findViewById(R.id.submit);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int inputCash;
                    try {
                        inputCash = Integer.parseInt(edt.getText().toString().trim().length()>0?edt.getText().toString().trim():"0");
                    } catch (NumberFormatException e) {
                        errorinputAmount.setVisibility(View.VISIBLE);
                        return;
                    }
                    if (inputCash<=_amt){
                        // The trimmed text is sent, not the parsed int, so the server receives
                        // exactly what was typed.
                        collectamount(_tranid,edt.getText().toString().trim());
                        errorinputAmount.setVisibility(View.GONE);
                        // The dialog closes only on accepted input; rejected input leaves it open
                        // with the error shown.
                        dialog.dismiss();
                    }else{
                        errorinputAmount.setVisibility(View.VISIBLE);
                    }
                }
            });

            dialog.show();

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }



    /*-------------------------------loadFosOutStandingDetails----------------------------------------*/
    public final void loadFosOutStandingDetails(String userid, String d1, String d2) {

        try {
            if (CommonsObjects.networkCheck.checkNow(getApplicationContext())) {

                swipeRefreshLayout.setRefreshing(true);
                findViewById(R.id.total).setVisibility(View.GONE);

                Map<String, String> params = new HashMap<>();
                params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                params.put(session.PARAM_USER_ID(), userid);
                params.put(session.PARAM_DATE_ONE(), d1);
                params.put(session.PARAM_DATE_TWO(), d2);
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());

                // The URL is plain concatenation of domain, version and endpoint, so each part
                // must already carry its own separators.
                OutDetailsListRequest.getInstance(CONTEXT).serverRequest(requestListener,session.getDomain()+session.getV5()+session.OUTSTANDINGDETAILFOS_URL(), params);

            } else {

                swipeRefreshLayout.setRefreshing(false);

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
        }catch (Exception e){
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }


    /*-------------------------------collectamount----------------------------------------*/
    public final void collectamount(String _tranId, String _input_amount) {

        try {
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {

                swipeRefreshLayout.setRefreshing(true);

                Map<String, String> params = new HashMap<>();
                params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                params.put(session.PARAM_TRANID(), _tranId);
                params.put(session.PARAM_AMOUNT(), _input_amount);
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());

                CollectAmountRequest.getInstance(CONTEXT).serverRequest(requestListener,session.getDomain()+session.getV5() +session.COLLECTAMOUNT_URL(), params);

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
        }catch (Exception e){
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }

    }




    /*--------------------------------onStatus---------------------------------------*/
    @Override
    public void onStatus(String status, String msg) {
        try {
            swipeRefreshLayout.setRefreshing(false);

            if (status.equals("OUTD")) {
                setAdapter();

            } else if (status.equals("COLLECT")) {

                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.SUCCESS))
                        .setTitle(getString(R.string.success))
                        .setMessage(msg)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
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

                // Reloads with the stored user and range so pending amounts reflect the
                // collection; this turns the spinner on again until the next onStatus.
                loadFosOutStandingDetails(USERID,DATE_ONE,DATE_TWO);

            } else if (status.equals("ERROR")) {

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
        }catch (Exception e){
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }
}
