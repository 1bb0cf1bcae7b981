/*
 * Shows a grid of shortcut tiles that depends on the user's role, and opens the matching screen
 * when a tile is tapped. onCreate reads the role from SessionManager to pick the heading, then
 * calls PanelIcon. PanelIcon gets the tiles from getPanelTabList, binds them to the GridView
 * through ReportsAdapter, and maps each tapped tile's enable code to an activity launch.
 * getPanelTabList chooses the tiles from the role and from per-user permission strings in the
 * session, each compared against "true". When no tiles result, the panel container is hidden
 * instead of bound.
 */
package com.beldero.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.beldero.R;
import com.beldero.adapter.ReportsAdapter;
import com.beldero.appsession.SessionManager;
import com.beldero.model.TabBean;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;

public class PanelActivity extends AppCompatActivity {

    public GridView gridviewpanel;
    public Context CONTEXT;
    public SessionManager session;
    public TextView outletname;
    public static final String TAG = "PanelActivity";
    /**
     * Assigned only when getPanelTabList returns at least one tile, so it stays null for users
     * with an empty panel.
     */
    public ReportsAdapter adapter;

    static {
        // Runs once when the class loads, before any instance exists, so vector drawables
        // referenced from resources can be inflated on older platforms by the compat library.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_panel);

        // Holds the activity itself rather than the application context, because the click handler
        // casts it back to Activity to call overridePendingTransition.
        CONTEXT = PanelActivity.this;
        session = new SessionManager(getApplicationContext());
        outletname=(TextView)findViewById(R.id.text);

        // Roles are matched exactly and case-sensitively; any role outside these five falls
        // through to the literal heading "Panel".
        if (session.getUSER_ROLE().equals("Franchise")){
            outletname.setText(getResources().getString(R.string.MORE_FRANCHISE));
        }else if (session.getUSER_ROLE().equals("SDealer")){
            outletname.setText(getResources().getString(R.string.MORE_SDEALER));
        }else if (session.getUSER_ROLE().equals("MDealer")){
            outletname.setText(getResources().getString(R.string.MORE_MDEALER));
        }else if (session.getUSER_ROLE().equals("Dealer")){
            outletname.setText(getResources().getString(R.string.MORE_DEALER));
        }else if (session.getUSER_ROLE().equals("Vendor")){
            outletname.setText(getResources().getString(R.string.MORE_VENDOR));
        }else {
            outletname.setText("Panel");
        }

        // The back arrow goes through onBackPressed, which here only finishes the activity.
        findViewById(R.id.menu_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The grid must be looked up before PanelIcon runs, since PanelIcon binds its adapter and
        // click listener to this field.
        gridviewpanel = (GridView)findViewById(R.id.gridview);
        PanelIcon();
    }

    /**
     * Builds and binds the tile grid. Any exception is printed, logged with TAG and recorded to
     * Crashlytics, then swallowed, so the grid may be left without an adapter.
     */
    public final void PanelIcon() {
        try{
            {
                // getPanelTabList builds a new list on every call, here for the size check and
                // again for the adapter. An empty list takes the else branch and hides the panel.
                if (getPanelTabList().size()>0) {
                    adapter = new ReportsAdapter(CONTEXT, getPanelTabList(),"");
                    gridviewpanel.setAdapter(adapter);
                    gridviewpanel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            // Position i indexes a freshly rebuilt list, so it matches the tapped
                            // tile only while the session flags are unchanged since binding. The
                            // enable string, not the tile's first integer, selects the target: for
                            // example, the SDealer list tile is built as (7, ..., "7") and lands
                            // in the "7" branch.
                            String enable=getPanelTabList().get(i).getEnable();

                            // Code "1" opens user creation and "2" opens credit/debit. Codes "3"
                            // to "7" all open UserListActivity and differ only in the role extra.
                            // Any other code does nothing.
                            if (enable.equals("1")){

                                Intent intent = new Intent(CONTEXT, CreateUsersActivity.class);
                                // The transition override must follow startActivity so that it
                                // applies to this launch.
                                startActivity(intent);
                                ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);

                            } else if (enable.equals("2")){

                                Intent intent = new Intent(CONTEXT, CreditAndDebitActivity.class);
                                startActivity(intent);
                                ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);

                            } else if (enable.equals("7")){

                                Intent intent = new Intent(CONTEXT, UserListActivity.class);
                                // UserListActivity receives the role to list under the key
                                // returned by session.PARAM_ROLE(); "7" maps to SDealer, and "3",
                                // "4", "5" and "6" map to MDealer, Dealer, Vendor and Member.
                                intent.putExtra(session.PARAM_ROLE(), "SDealer");
                                startActivity(intent);
                                ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);

                            }else if (enable.equals("3")){

                                Intent intent = new Intent(CONTEXT, UserListActivity.class);
                                intent.putExtra(session.PARAM_ROLE(), "MDealer");
                                startActivity(intent);
                                ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);

                            }else if (enable.equals("4")){

                                Intent intent = new Intent(CONTEXT, UserListActivity.class);
                                intent.putExtra(session.PARAM_ROLE(), "Dealer");
                                startActivity(intent);
                                ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);

                            }else if (enable.equals("5")){

                                Intent intent = new Intent(CONTEXT, UserListActivity.class);
                                intent.putExtra(session.PARAM_ROLE(), "Vendor");
                                startActivity(intent);
                                ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);

                            }else if (enable.equals("6")){

                                Intent intent = new Intent(CONTEXT, UserListActivity.class);
                                intent.putExtra(session.PARAM_ROLE(), "Member");
                                startActivity(intent);
                                ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);

                            }
                        }
                    });

                }else {
                    // With no tiles, the whole panel container is removed from layout instead of
                    // showing an empty grid.
                    findViewById(R.id.panelliner).setVisibility(View.GONE);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Returns tiles in display order for the current role; an unknown role yields an empty list,
     * never null. Example: an SDealer with allowAdd "true", allowReverse "false", MDealer creation
     * "true" and the other create flags "false" gets [ADD_USERS "1", CR "2", MDEALER_LIST "3"].
     */
    public List<TabBean> getPanelTabList() {
        List<TabBean> tabBeanList = new ArrayList<>();
        try{
            if (session.getUSER_ROLE().equals("Franchise")){

                // Every role except Vendor always gets the Add Users tile; Vendor gets it only
                // when member creation is allowed.
                tabBeanList.add(new TabBean(0, R.drawable.ic_adduser_new,
                        getResources().getString(R.string.ADD_USERS),"1"));

                // The credit tile appears only when allowAdd is "true". allowReverse then picks
                // only its label, CR_DR or CR, and both variants carry code "2".
                if (session.getAllowAdd().equals("true")){
                    if (session.getAllowReverse().equals("true")) {
                        tabBeanList.add(new TabBean(1, R.drawable.ic_credit_debit_new,
                                getResources().getString(R.string.CR_DR), "2"));
                    }else {
                        tabBeanList.add(new TabBean(1, R.drawable.ic_credit_debit_new,
                                getResources().getString(R.string.CR), "2"));
                    }
                }

                // Only Franchise can see the SDealer list. Each role is offered list tiles only
                // for the roles beneath it, each gated by its own create flag.
                if (session.getPrefAllowCreateSDealer().equals("true")){
                    tabBeanList.add(new TabBean(7, R.drawable.team,
                            getResources().getString(R.string.SUPER_LIST),"7"));
                }

                if (session.getPrefAllowCreateMDealer().equals("true")){
                    tabBeanList.add(new TabBean(3, R.drawable.team,
                            getResources().getString(R.string.MDEALER_LIST),"3"));
                }

                if (session.getPrefAllowCreateDealer().equals("true")){
                    tabBeanList.add(new TabBean(4, R.drawable.team,
                            getResources().getString(R.string.DEALER_LIST),"4"));
                }

                if (session.getPrefAllowCreateVendor().equals("true")){
                    tabBeanList.add(new TabBean(5, R.drawable.team,
                            getResources().getString(R.string.VENDOR_LIST),"5"));
                }

            }else if (session.getUSER_ROLE().equals("SDealer")){

                tabBeanList.add(new TabBean(0, R.drawable.ic_adduser_new,
                        getResources().getString(R.string.ADD_USERS),"1"));

                if (session.getAllowAdd().equals("true")){
                    if (session.getAllowReverse().equals("true")) {
                        tabBeanList.add(new TabBean(1, R.drawable.ic_credit_debit_new,
                                getResources().getString(R.string.CR_DR), "2"));
                    }else {
                        tabBeanList.add(new TabBean(1, R.drawable.ic_credit_debit_new,
                                getResources().getString(R.string.CR), "2"));
                    }
                }

                if (session.getPrefAllowCreateMDealer().equals("true")){
                    tabBeanList.add(new TabBean(3, R.drawable.team,
                            getResources().getString(R.string.MDEALER_LIST),"3"));
                }

                if (session.getPrefAllowCreateDealer().equals("true")){
                    tabBeanList.add(new TabBean(4, R.drawable.team,
                            getResources().getString(R.string.DEALER_LIST),"4"));
                }

                if (session.getPrefAllowCreateVendor().equals("true")){
                    tabBeanList.add(new TabBean(5, R.drawable.team,
                            getResources().getString(R.string.VENDOR_LIST),"5"));
                }

            }else if (session.getUSER_ROLE().equals("MDealer")){

                tabBeanList.add(new TabBean(0, R.drawable.ic_adduser_new,
                        getResources().getString(R.string.ADD_USERS),"1"));

                if (session.getAllowAdd().equals("true")){
                    if (session.getAllowReverse().equals("true")) {
                        tabBeanList.add(new TabBean(1, R.drawable.ic_credit_debit_new,
                                getResources().getString(R.string.CR_DR), "2"));
                    }else {
                        tabBeanList.add(new TabBean(1, R.drawable.ic_credit_debit_new,
                                getResources().getString(R.string.CR), "2"));
                    }
                }

                if (session.getPrefAllowCreateDealer().equals("true")){
                    tabBeanList.add(new TabBean(4, R.drawable.team,
                            getResources().getString(R.string.DEALER_LIST),"4"));
                }

                if (session.getPrefAllowCreateVendor().equals("true")){
                    tabBeanList.add(new TabBean(5, R.drawable.team,
                            getResources().getString(R.string.VENDOR_LIST),"5"));
                }

            }else if (session.getUSER_ROLE().equals("Dealer")){

                tabBeanList.add(new TabBean(0, R.drawable.ic_adduser_new,
                        getResources().getString(R.string.ADD_USERS),"1"));

                if (session.getAllowAdd().equals("true")){
                    if (session.getAllowReverse().equals("true")) {
                        tabBeanList.add(new TabBean(1, R.drawable.ic_credit_debit_new,
                                getResources().getString(R.string.CR_DR), "2"));
                    }else {
                        tabBeanList.add(new TabBean(1, R.drawable.ic_credit_debit_new,
                                getResources().getString(R.string.CR), "2"));
                    }
                }

                if (session.getPrefAllowCreateVendor().equals("true")){
                    tabBeanList.add(new TabBean(5, R.drawable.team,
                            getResources().getString(R.string.VENDOR_LIST),"5"));
                }

            }else if (session.getUSER_ROLE().equals("Vendor")){

                // For Vendor, the same member-creation flag gates both Add Users and Member List,
                // so the two appear together or not at all.
                if (session.getPrefAllowCreateMember().equals("true")){
                    tabBeanList.add(new TabBean(0, R.drawable.ic_adduser_new,
                            getResources().getString(R.string.ADD_USERS),"1"));
                }

                if (session.getAllowAdd().equals("true")){
                    if (session.getAllowReverse().equals("true")) {
                        tabBeanList.add(new TabBean(1, R.drawable.ic_credit_debit_new,
                                getResources().getString(R.string.CR_DR), "2"));
                    }else {
                        tabBeanList.add(new TabBean(1, R.drawable.ic_credit_debit_new,
                                getResources().getString(R.string.CR), "2"));

                    }
                }

                if (session.getPrefAllowCreateMember().equals("true")){
                    tabBeanList.add(new TabBean(6, R.drawable.team,
                            getResources().getString(R.string.MEMBER_LIST),"6"));
                }
            }
        } catch (Exception e) {
            // An exception partway through leaves the tiles already added in the list, and that
            // partial list is still returned.
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return tabBeanList;
    }

    @Override
    public void onBackPressed() {
        // Finishes without calling the superclass, so closing this screen is the whole back
        // behaviour.
        finish();
    }
}
