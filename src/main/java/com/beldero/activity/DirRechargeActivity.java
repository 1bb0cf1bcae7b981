/*
 * Builds a grid of recharge services and opens the matching screen when a tile is tapped. The
 * tiles depend on session flags (prepaid, DTH, FASTag, DTH new connection, and a browse-plan tile
 * when mobile operator tariffs are stored), and the bill payment tile is always added. getMenuList
 * rebuilds the list from the session on every call. MenuItem uses it once for the adapter and
 * again in the click handler to turn a position into a tile id, so positions match only while the
 * session values stay as they were when the grid was filled. Each id picks a target activity and
 * the extras that screen receives.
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
import com.beldero.adapter.MenuItemAdapter;
import com.beldero.appsession.SessionManager;
import com.beldero.config.AppConfig;
import com.beldero.model.MenuTabBean;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;

public class DirRechargeActivity extends AppCompatActivity implements View.OnClickListener {

    static {
        // Runs once at class load so AppCompat can load resource vector drawables before any
        // layout is inflated.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
    public static final String TAG = "DirRechargeActivity";
    public SessionManager session;
    public Context CONTEXT;
    public GridView gridviewmenu;
    public MenuItemAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_dirrecharge);

        // The whole setup is inside one try. A failure such as a missing view leaves the screen
        // half set up, and the exception is only printed, not sent to Crashlytics.
        try {
            CONTEXT = DirRechargeActivity.this;
            session = new SessionManager(getApplicationContext());

            TextView toolbar_title = (TextView) findViewById(R.id.text);
            toolbar_title.setText(CONTEXT.getResources().getText(R.string.recharges_text));
            findViewById(R.id.menu_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

            gridviewmenu = findViewById(R.id.gridviewmenu);
            MenuItem();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The order of the add calls is the grid order. For example, with prepaid and DTH "true",
     * FASTag "false", new connections disabled and a one-character tariffs value, the ids come out
     * as [1, 2, 4]. The flags must equal the exact string "true", so "TRUE" or any other value
     * hides the tile.
     */
    public List<MenuTabBean> getMenuList() {
        List<MenuTabBean> menuBeans = new ArrayList<>();
        try {
            // The ids 1 to 6 are what the click handler switches on, so they must stay in step
            // with onItemClick.
            if (session.getEnablePrepaid().equals("true")) {
                menuBeans.add(new MenuTabBean(1, R.drawable.dir_rech, getString(R.string.MOBILE_RECH), "false"));
            }
            if (session.getEnableDth().equals("true")) {
                menuBeans.add(new MenuTabBean(2, R.drawable.dir_dth, getString(R.string.DTH_RECH), "false"));
            }
            if (session.enablefastag().equals("true")) {
                menuBeans.add(new MenuTabBean(3, R.drawable.dir_fastag, getString(R.string.FAST_RECH), "false"));
            }
            // Unlike the string flags above, this check reads a boolean from the stored login
            // response.
            if (session.LOGIN_RESPONSE().isEnabledthconnection()) {
                menuBeans.add(new MenuTabBean(5, R.drawable.dir_dth, getString(R.string.TITLE_DTH_CONN_HOME), "false"));
            }
            // Requires at least two characters, so an empty or one-character stored value hides
            // the browse-plan tile.
            if (session.getTariffsMOBILE_OP().length() > 1) {
                menuBeans.add(new MenuTabBean(6, R.drawable.dir_rech, getString(R.string.browseplan), "false"));
            }
            // Added unconditionally and last. The list is empty only if an exception stops it
            // before this point, and then it returns the tiles added so far.
            menuBeans.add(new MenuTabBean(4, R.drawable.b_assured, getString(R.string.BBPS_RECH), "false"));
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return menuBeans;
    }

    private void MenuItem() {
        try {
            // The emptiness check matters only when getMenuList failed early. If it is empty, the
            // grid gets no adapter or click listener at all.
            if (!getMenuList().isEmpty()) {
                adapter = new MenuItemAdapter(CONTEXT, getMenuList(), "");
                gridviewmenu.setAdapter(adapter);
                gridviewmenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Looks the position up in a freshly built list rather than in the
                        // adapter, reading both the id and the tile name from it.
                        final int mId = getMenuList().get(position).getId();
                        final String title = getMenuList().get(position).getName();
                        if (mId == 1) {
                            Intent mobilerecharge = new Intent(CONTEXT, OperatorsPDActivity.class);
                            // Mobile uses a fixed resource title, while the other tiles pass their
                            // own tile name as the title.
                            mobilerecharge.putExtra(AppConfig.TITLE, CONTEXT.getResources().getString(R.string.TITLE_MOBILE_HOME));
                            mobilerecharge.putExtra(AppConfig.SELECTTYPE, AppConfig.Prepaid);
                            // Prepaid and DTH both go to OperatorsPDActivity with FROM set to "0"
                            // and differ only in title and select type.
                            mobilerecharge.putExtra(AppConfig.FROM, "0");
                            CONTEXT.startActivity(mobilerecharge);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (mId == 2) {
                            Intent dth = new Intent(CONTEXT, OperatorsPDActivity.class);
                            dth.putExtra(AppConfig.TITLE, title);
                            dth.putExtra(AppConfig.SELECTTYPE, AppConfig.DTH);
                            dth.putExtra(AppConfig.FROM, "0");
                            CONTEXT.startActivity(dth);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (mId == 3) {
                            Intent fastagintent = new Intent(CONTEXT, OperatorsListActivity.class);
                            fastagintent.putExtra(AppConfig.TITLE, title);
                            fastagintent.putExtra(AppConfig.SELECTTYPE, AppConfig.FASTAG);
                            CONTEXT.startActivity(fastagintent);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (mId == 4) {
                            // Bill payment uses a different enter animation from the slide used by
                            // the operator screens.
                            startActivity(new Intent(CONTEXT, BbpsActivity.class));
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (mId == 5) {
                            // New connections are listed like the other operator types; their
                            // operators open DTHCActivity.
                            Intent connection = new Intent(CONTEXT, OperatorsListActivity.class);
                            connection.putExtra(AppConfig.TITLE, title);
                            connection.putExtra(AppConfig.SELECTTYPE, AppConfig.DTHCONNS);
                            // No transition override here, so the platform's default animation
                            // applies.
                            startActivity(connection);
                        } else if (mId == 6) {
                            // Plans by operator and circle: SelectOpActivity, then SelectStatesActivity.
                            startActivity(new Intent(CONTEXT, SelectOpActivity.class));
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Reached from both the toolbar back icon and the system back key.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View view) {

    }
}
