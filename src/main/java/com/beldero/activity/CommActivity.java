/*
 * Shows the user's commission rates as an expandable list, one group per provider type, with one
 * row for each provider. onCreate sets up the toolbar and a progress dialog, then commissionLoad
 * checks the network and sends a CommissionRequest with this activity as its RequestListener. The
 * answer comes back through onStatus, which hides the dialog. On the "COMM" status it calls
 * setAdapter, and any other status shows a warning with the message. setAdapter passes the shared
 * Constant.COMMISSION list through fillData into Commission and DataChild objects, which
 * ExampleAdapter binds to rows. The window counters are fields, so fillData's loops share them
 * across iterations.
 */
package com.beldero.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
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
import com.beldero.requestmanager.CommissionRequest;
import com.beldero.utils.Constant;
import com.beldero.view.AnimatedExpandableListView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements RequestListener itself, so the commission request reports its outcome straight into
 * onStatus on this instance.
 */
public class CommActivity extends AppCompatActivity implements RequestListener {

    public Toolbar toolbar;
    public Context CONTEXT;
    public ProgressDialog pDialog;
    public RequestListener requestListener;
    public SessionManager session;
    public Snackbar snackbar;
    public CoordinatorLayout coordinatorLayout;
    public static final String TAG = "CommActivity";
    public AnimatedExpandableListView listView;
    public ExampleAdapter adapter;
    public ImageView mImage;
    public TextView mName, mPlace;
    /**
     * Window bounds used by fillData. oldsize and newsize bracket one group's providers, and
     * oldslab and newslab bracket one child's slabs. In each pair the difference is how many
     * entries are read.
     */
    public int newsize = 0, oldsize = 0,newslab = 0,oldslab = 0;

    static {
        // Runs once when the class loads, before any instance inflates its layout, so AppCompat
        // can load vector drawables from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comm);
        // Anonymous listeners, dialogs and the inner adapter reach the activity through CONTEXT
        // and requestListener.
        CONTEXT = this;
        requestListener = this;
        session = new SessionManager(getApplicationContext());
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinator);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.your_commission));

        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.abc_ic_ab_back_mtrl_am_alpha));

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the soft keyboard before the back arrow closes the screen.
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                finish();
            }
        });

        // The dialog cannot be cancelled by the user, so while a request is pending it closes only
        // through hideDialog in onStatus.
        pDialog = new ProgressDialog(this);
        pDialog.setCancelable(false);

        // If starting the load throws, the error is logged and sent to Crashlytics and the list
        // stays empty.
        try {
            commissionLoad();
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    /**
     * Appends one Commission per entry of Constant.COMMISSION to items and returns that same list.
     * The rate text gets a " % " suffix when percent-based and a rupee prefix otherwise, so 2.5
     * percent becomes "2.5 % " and a flat 10 becomes " ₹ 10". If anything throws, the error is
     * recorded and items is returned holding the groups finished so far.
     */
    @SuppressLint("SuspiciousIndentation")
    public final List<Commission> fillData(List<Commission> items) {
        try {
            // With an empty shared list nothing is added and items comes back unchanged.
            if (Constant.COMMISSION.size() > 0 && Constant.COMMISSION != null)
                for (int i = 0; i < Constant.COMMISSION.size(); i++) {

                    // oldsize and newsize are a running total of provider counts across all
                    // groups. Their difference is this group's count, so with counts 3 and 2,
                    // group 0 reads data indexes 0..2 and group 1 reads its own 0..1.
                    if (i == 0) {
                        oldsize = 0;
                        newsize = Constant.COMMISSION.get(i).getProviderscount();
                    } else {
                        oldsize = newsize;
                        newsize =  newsize + Constant.COMMISSION.get(i).getProviderscount();
                    }

                    Commission commission = new Commission();
                    commission.title = Constant.COMMISSION.get(i).getProvidertype();
                    commission.icon = Constant.COMMISSION.get(i).getIcon();

                    if (AppConfig.LOG)
                        Log.e(TAG, "Comm  :: " + Constant.COMMISSION.get(i).getProvidertype());
                    if (AppConfig.LOG)
                        Log.e(TAG, "size  :: " + Constant.COMMISSION.get(i).getIcon());
                    if (AppConfig.LOG)
                        Log.e(TAG, "old  :: " + oldsize);
                    if (AppConfig.LOG)
                        Log.e(TAG, "new  :: " + newsize);

                    // The loop runs getProviderscount() times for this group, so getData() must
                    // hold at least that many entries. Otherwise the exception ends filling for
                    // this and all later groups.
                    for (int j = 0; j < newsize - oldsize; j++) {

                        DataChild dataChild = new DataChild();

                        dataChild.providername = Constant.COMMISSION.get(i).getData().get(j).getProvidername();

                        if (Constant.COMMISSION.get(i).getData().get(j).ispercent())
                            dataChild.ispercent = Constant.COMMISSION.get(i).getData().get(j).getCommission() + " % ";
                        else
                            dataChild.ispercent = " \u20B9 " + Constant.COMMISSION.get(i).getData().get(j).getCommission();

                        if (Constant.COMMISSION.get(i).getData().get(j).isslab()) {
                            // Only slab-bearing children get a new list. Others keep the empty
                            // default, which getRealChildView uses to hide the spinner.
                            dataChild.slablist = new ArrayList<String>();
                            // The slab window is reset only when j is 0, the first child of each
                            // group. Otherwise oldslab and newslab keep adding up across
                            // slab-bearing children. Their difference is this child's slab count,
                            // and each child's getSlab() is read from index 0 to that count.
                            if(j == 0){
                                oldslab = 0;
                                newslab = Constant.COMMISSION.get(i).getData().get(j).getSlabcount();
                            }else{
                                oldslab = newslab;
                                newslab = newslab + Constant.COMMISSION.get(i).getData().get(j).getSlabcount();
                            }
                            // Index 0 holds the "slab" header, so the spinner shows it first and
                            // the slab rows follow from index 1.
                            dataChild.slablist.add(0, "slab");
                            int gap = 1;

                            for (int k = 0; k < newslab - oldslab; k++) {

                                String val = "";
                                String per = "";
                                if (Constant.COMMISSION.get(i).getData().get(j).getSlab().get(k).getIspercent())
                                    per = " % ";
                                else
                                    per = " \u20B9 ";

                                // Builds the row as min, " to ", max, " = ", unit, commission, so
                                // a percent slab from 0 to 100 at 1 reads "0 to 100 =  % 1".
                                val = Constant.COMMISSION.get(i).getData().get(j).getSlab().get(k).getMin() + " to " +
                                        Constant.COMMISSION.get(i).getData().get(j).getSlab().get(k).getMax() + " = " +
                                        per + Constant.COMMISSION.get(i).getData().get(j).getSlab().get(k).getCommission();

                                // gap is always k + 1, so each insert lands at the end of the
                                // list, right after the header and the earlier rows.
                                dataChild.slablist.add(gap,val);
                                gap++;
                            }
                        }

                        commission.items.add(dataChild);

                    }

                    // A group is added even when its provider count is zero, and it then shows no
                    // children.
                    items.add(commission);
                }

        } catch (Exception e) {

            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return items;
    }


    /**
     * Starts the commission fetch. Online, it shows the progress dialog and sends the request.
     * Offline, it only shows a warning with buttons that do nothing, and the progress dialog never
     * appears.
     */
    public final void commissionLoad() {

        try {

            if (CommonsObjects.networkCheck.checkNow(getApplicationContext())) {

                pDialog.setMessage(getResources().getString(R.string.please_wait));
                showDialog();


                final Map<String, String> params = new HashMap<String, String>();
                // The API token and the response format are sent under parameter names that the
                // session supplies.
                params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
                // The URL is the session's domain, then its version segment, then the commission
                // path. The reply reaches onStatus through requestListener.
                CommissionRequest.getInstance(getApplicationContext()).serverRequest(requestListener, session.getDomain() + session.getV5() + session.COMMISSION_URL(), params);

            } else {

                new FancyAlertDialogs.Builder(CONTEXT).setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(getString(R.string.no_internet_connection))
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP).isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), Icon.Visible)
                        .OnPositiveClicked(new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() {}})
                        .OnNegativeClicked(new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() {}})
                        .build();

            }

        }catch(Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }


    /**
     * Dismisses the progress dialog before branching, so every status clears it. Only "COMM"
     * builds the list, and the ERROR branch and the fallback branch both show the same warning
     * with the server message.
     */
    @Override
    public void onStatus(String status, String message) {
        try {
            hideDialog();

            // The status strings are compared exactly and by case, and any status other than
            // "COMM" or "ERROR" falls through to the last branch.
            if (status.equals("COMM")) {
                setAdapter();
            } else if (status.equals("ERROR")) {
                new FancyAlertDialogs.Builder(CONTEXT).setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(message )
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP).isCancellable(false)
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
                new FancyAlertDialogs.Builder(CONTEXT).setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(message)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP).isCancellable(false)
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
        }catch(Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }


    /**
     * The isShowing check stops a second load from re-showing a dialog that is already visible.
     */
    private void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    /**
     * Calling this when the dialog is not showing does nothing.
     */
    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }


    /**
     * Builds a new data list and a new adapter on each call, reading whatever Constant.COMMISSION
     * holds at that moment. Errors are recorded and leave the list as it was.
     */
    private void setAdapter() {

        try {
            List<Commission> items = fillData(new ArrayList<Commission>());

            adapter = new ExampleAdapter(this);
            adapter.setData(items);

            listView = (AnimatedExpandableListView) findViewById(R.id.expandable_lv_social_list_view);
            listView.setAdapter(adapter);

            // Handles the group tap itself so expand and collapse are animated. Returning true
            // stops the default handling from toggling the group a second time.
            listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                    if (listView.isGroupExpanded(i)) {
                        listView.collapseGroupWithAnimation(i);
                    } else {
                        listView.expandGroupWithAnimation(i);
                    }
                    return true;
                }
            });

            listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                @Override
                public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {
                    // Returning false leaves child taps unhandled here.
                    return false;
                }
            });

            Display display = getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int width = size.x;
            // Converts 50dp to pixels, truncating the float result. At density 3 it gives 150
            // pixels.
            int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
                    getResources().getDisplayMetrics());

            // Puts the group indicator at the right edge. On a screen 1080 pixels wide at density
            // 3 the bounds are 930 to 1080.
            listView.setIndicatorBoundsRelative(width - px, width);
        }catch (Exception e){
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }

    }

    /**
     * One group row, with a type title, its icon text and the provider rows beneath it.
     */
    public static class Commission{

        public String title;
        public String icon;
        public List<DataChild> items = new ArrayList<>();
    }

    /**
     * One provider row. ispercent holds the formatted rate text, not a flag, and slablist is
     * either empty or a header followed by formatted slab lines.
     */
    public static class DataChild {

        public String providername;
        public String ispercent;
        public ArrayList<String> slablist = new ArrayList<String>();
    }


    /**
     * View references cached in a recycled child view's tag so rebinding skips findViewById.
     */
    public static class ChildHolder {
        public TextView provider_text;
        public TextView ispercent_text;
        public Spinner slab_text;
        public LinearLayout linearLayout;
    }

    /**
     * View references cached in a recycled group view's tag.
     */
    public static class GroupHolder {

        public TextView title;
        public TextView icon;
    }

    /**
     * Serves Commission groups and DataChild rows to the animated list. items stays null until
     * setData, and every accessor reads it, so setAdapter calls setData before attaching the
     * adapter.
     */
    public class ExampleAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter implements  View.OnClickListener{

        public LayoutInflater inflater;

        public List<Commission> items;

        public ExampleAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        public void setData(List<Commission> items) {
            this.items = items;
        }

        /**
         * Both indexes go straight into the lists, so a position out of range throws
         * IndexOutOfBoundsException.
         */
        @Override
        public DataChild getChild(int groupPosition, int childPosition) {
            return items.get(groupPosition).items.get(childPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public View getRealChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

            final DataChild item = getChild(groupPosition, childPosition);
            getGroup(groupPosition);

            ChildHolder holder;
            // A new row is inflated and its views cached in the tag. A recycled row reuses the
            // cached holder and is fully rebound below, since it may still show another provider's
            // data.
            if (convertView == null) {
                holder = new ChildHolder();
                convertView = inflater.inflate(R.layout.list_item_expand_child, parent, false);

                holder.linearLayout = (LinearLayout) convertView.findViewById(R.id.expandable_item_social_child_Linear);
                holder.provider_text = (TextView) convertView.findViewById(R.id.list_provider);
                holder.ispercent_text = (TextView) convertView.findViewById(R.id.list_percent);
                holder.slab_text = (Spinner) convertView.findViewById(R.id.list_slab);
                convertView.setTag(holder);
            } else {
                holder = (ChildHolder) convertView.getTag();
            }

            holder.provider_text.setText(item.providername);
            holder.ispercent_text.setText(item.ispercent);
            // Each bind creates a new ArrayAdapter over the child's slab list. INVISIBLE, unlike
            // GONE, keeps the spinner's space so rows without slabs stay aligned.
            if(item.slablist.size() > 0){
                holder.slab_text.setVisibility(View.VISIBLE);
                ArrayAdapter arrayAdapter = new ArrayAdapter(CONTEXT,android.R.layout.simple_list_item_1,item.slablist);
                arrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
                holder.slab_text.setAdapter(arrayAdapter);
            }else{
                holder.slab_text.setVisibility(View.INVISIBLE);
            }

            return convertView;
        }

        @Override
        public int getRealChildrenCount(int groupPosition) {
            return items.get(groupPosition).items.size();
        }

        @Override
        public Commission getGroup(int groupPosition) {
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
            Commission item = getGroup(groupPosition);
            GroupHolder holder;
            if (convertView == null) {
                holder = new GroupHolder();
                convertView = inflater.inflate(R.layout.list_item_expand, parent, false);
                holder.title = (TextView) convertView.findViewById(R.id.expandable_item_social_name);
                holder.icon = (TextView) convertView.findViewById(R.id.expandable_item_social_icon);
                convertView.setTag(holder);
            } else {
                holder = (GroupHolder) convertView.getTag();
            }

            holder.title.setText(item.title);
            holder.icon.setText(item.icon);

            return convertView;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        @Override
        public void onClick(View view) {
        }
    }

}
