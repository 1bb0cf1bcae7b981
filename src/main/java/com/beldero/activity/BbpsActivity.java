/*
 * Shows a grid of bill-payment categories and opens an operator list for the one tapped. onCreate
 * finds the header, back arrow, search box and grid, then passes the output of getMenuList to
 * setAdapter. getMenuList adds one MenuTabBean for each category whose session flag is on, each
 * with a fixed numeric id. setAdapter wires the grid so that a tap maps that id to an AppConfig
 * selection type, sent in an Intent to OperatorsListActivity, and passes search text to the
 * adapter's filter. The views are kept in fields, so they must be found before setAdapter runs.
 */
package com.beldero.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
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
import java.util.Locale;

/**
 * Builds its menu once, in onCreate, from the session flags at that moment; a flag that changes
 * later shows up only when the screen is created again.
 */
public class BbpsActivity extends AppCompatActivity {

    /**
     * Source of every on/off flag read by getMenuList, built in onCreate from the application
     * context.
     */
    public SessionManager session;
    /**
     * Holds the activity itself, so the click handler can start activities with it and cast it
     * back to Activity to set the transition animation.
     */
    public Context CONTEXT;
    public GridView gridviewmenu;
    /**
     * Overwritten by each call to getMenuList and also returned by it, so this field and the list
     * given to setAdapter are the same object in onCreate.
     */
    public List<MenuTabBean> list;
    /**
     * Stays null until setAdapter gets a non-empty list; the search watcher is attached only after
     * it is set, so filtering never meets a null adapter.
     */
    public MenuItemAdapter adapter;
    /**
     * Search box whose text, lower-cased, is passed to the adapter's filter after every edit.
     */
    public EditText type;
    static {
        // Runs once when the class loads, before any instance exists, so AppCompat can load vector
        // drawables from resources for the menu icons on older platform versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
    /**
     * Used as the message logged to Crashlytics just before a caught exception is recorded, so
     * crash reports show which screen failed.
     */
    public static final String TAG = "BbpsActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard closed when the screen opens, even though the layout has a
        // search field that could take focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_bbps);

        // Any exception in setup is only printed, so a failure partway, for example a missing
        // view, leaves the screen open with whatever was set before it.
        try {
            // Set first because setAdapter and the click handler use CONTEXT; if this assignment
            // were moved after setAdapter, they would read null.
            CONTEXT = BbpsActivity.this;
            session = new SessionManager(getApplicationContext());

            TextView headertext = findViewById(R.id.text);
            headertext.setText(CONTEXT.getResources().getText(R.string.title_bbps));

            findViewById(R.id.menu_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The header back arrow goes through onBackPressed, so it and the system back
                    // button both just finish this activity.
                    onBackPressed();
                }
            });
            // type and gridviewmenu must be found before setAdapter runs, since setAdapter
            // attaches the adapter to the grid and the watcher to this field.
            type= (EditText)findViewById(R.id.type);
            gridviewmenu = findViewById(R.id.gridviewmenu);
            setAdapter(getMenuList());

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Collects the enabled categories in a fixed order, which is also the order they appear in the
     * grid. Each id given here is what the click handler in setAdapter switches on, so an id and
     * its branch there must stay in step. For example, if only the credit card and electricity
     * flags are on, the result holds ids 1 and 3 at positions 0 and 1.
     */
    public List<MenuTabBean> getMenuList() {
        list = new ArrayList<>();
        try {

            // These session flags are strings compared case-sensitively with "true", so any other
            // value, "TRUE" included, leaves the item out; equals is called on the flag, so a null
            // flag throws and ends the scan early.
            if (session.enablecreditcard().equals("true")) {
                list.add(new MenuTabBean(1, R.drawable.dir_credit_card, getResources().getString(R.string.CC_HOME),"false"));
            }
            if (session.getEnablePostpaid().equals("true")) {
                list.add(new MenuTabBean(2, R.drawable.dir_postpaid, getResources().getString(R.string.POSTPAID_HOME),"false"));
            }

            if (session.getEnableElectricity().equals("true")) {
                list.add(new MenuTabBean(3, R.drawable.dir_electricity, getResources().getString(R.string.ELECTRICITY_HOME),"false"));
            }

            if (session.enablefastag().equals("true")) {
                list.add(new MenuTabBean(4, R.drawable.dir_fastags, getResources().getString(R.string.FASTAG_HOME),"false"));
            }

            if (session.getEnableGas().equals("true")) {
                list.add(new MenuTabBean(5, R.drawable.dir_gas_station, getResources().getString(R.string.GAS_HOME),"false"));
            }

            if (session.getEnableBroadband().equals("true")) {
                list.add(new MenuTabBean(6, R.drawable.dir_wifi, getResources().getString(R.string.BROADBAND_HOME),"false"));
            }

            if (session.getEnableWaterbill().equals("true")) {
                list.add(new MenuTabBean(7, R.drawable.dir_bill_payment, getResources().getString(R.string.WATER_HOME),"false"));
            }

            if (session.getEnableLandline().equals("true")) {
                list.add(new MenuTabBean(8, R.drawable.dir_landline, getResources().getString(R.string.LANDLINE_HOME),"false"));
            }

            if (session.enableloan().equals("true")) {
                list.add(new MenuTabBean(9, R.drawable.dir_loan, getResources().getString(R.string.LOANS_HOME),"false"));
            }

            if (session.enablecabletv().equals("true")) {
                list.add(new MenuTabBean(10, R.drawable.dir_cable_tv, getResources().getString(R.string.CableTV_HOME),"false"));
            }

            if (session.enablelpggas().equals("true")) {
                list.add(new MenuTabBean(11, R.drawable.dir_lpg, getResources().getString(R.string.LPG_GAS_HOME),"false"));
            }

            if (session.getEnableInsurence().equals("true")) {
                list.add(new MenuTabBean(12, R.drawable.dir_life_insurance, getResources().getString(R.string.INSURANCE_HOME),"false"));
            }

            if (session.enablemutualfund().equals("true")) {
                list.add(new MenuTabBean(14, R.drawable.dir_earnings, getResources().getString(R.string.MUTUAL_FUND_HOME),"false"));
            }

            if (session.enablehospital().equals("true")) {
                list.add(new MenuTabBean(15, R.drawable.dir_hospital, getResources().getString(R.string.HOSPITAL_HOME),"false"));
            }

            if (session.enablesubscriptionfees().equals("true")) {
                list.add(new MenuTabBean(16, R.drawable.dir_subscription, getResources().getString(R.string.SUB_FEES_HOME),"false"));
            }

            if (session.enablemunicipalservices().equals("true")) {
                list.add(new MenuTabBean(17, R.drawable.dir_service, getResources().getString(R.string.MUNICIPAL_HOME),"false"));
            }

            if (session.enablehousingsociety().equals("true")) {
                list.add(new MenuTabBean(18, R.drawable.dir_house, getResources().getString(R.string.HOUSING_HOME),"false"));
            }

            if (session.getEnableUtilities().equals("true")) {
                list.add(new MenuTabBean(19, R.drawable.dir_utilites, getResources().getString(R.string.UTILITIES_HOME),"false"));
            }

            if (session.enableclubsandassociations().equals("true")) {
                list.add(new MenuTabBean(20, R.drawable.dir_club, getResources().getString(R.string.CLUB_HOME),"false"));
            }

            // From here some flags come as booleans from the stored login response rather than as
            // strings, so these checks use them directly.
            if (session.LOGIN_RESPONSE().isEnablerental()) {
                list.add(new MenuTabBean(21, R.drawable.dir_car_rent, getResources().getString(R.string.RENT_HOME),"false"));
            }

            if (session.LOGIN_RESPONSE().isEnabledonation()) {
                list.add(new MenuTabBean(22, R.drawable.dir_donation, getResources().getString(R.string.DONATION_HOME),"false"));
            }

            if (session.LOGIN_RESPONSE().isEnablencmcrecharge()) {
                list.add(new MenuTabBean(23, R.drawable.dir_ncmc, getResources().getString(R.string.NCMC_RECH_HOME),"false"));
            }

            if (session.LOGIN_RESPONSE().isEnableantivirus()) {
                list.add(new MenuTabBean(24, R.drawable.dir_antivirus, getResources().getString(R.string.ANTI_VIRUS_HOME),"false"));
            }

            if (session.getEnableDatacard().equals("true")) {
                list.add(new MenuTabBean(25, R.drawable.dir_datacard, getResources().getString(R.string.DATACARD_HOME),"false"));
            }

            if (session.enableeducationfees().equals("true")) {
                list.add(new MenuTabBean(26, R.drawable.dir_scholarship, getResources().getString(R.string.EDU_FEES_HOME),"false"));
            }

            if (session.enablemunicipaltaxes().equals("true")) {
                list.add(new MenuTabBean(27, R.drawable.dir_taxes, getResources().getString(R.string.MUNICIPAL_TAXES_HOME),"false"));
            }

            // The last three categories also read their flags from the login response, and their
            // icons come from differently named drawables than the dir_ set above.
            if (session.LOGIN_RESPONSE().isEnablerecurringdeposit()){
                list.add(new MenuTabBean(28, R.drawable.ic_dir_recurring, getResources().getString(R.string.RECURRING_DEPOSIT_HOME),"false"));
            }

            if (session.LOGIN_RESPONSE().isEnablenationalpensionsystem()){
                list.add(new MenuTabBean(29, R.drawable.pension_retirement, getResources().getString(R.string.NATIONAL_PENSION_HOME),"false"));
            }

            if (session.LOGIN_RESPONSE().isEnableprepaidmeter()){
                list.add(new MenuTabBean(30, R.drawable.prepaid_meter, getResources().getString(R.string.PREPAID_METER_HOME),"false"));
            }


        } catch (Exception e) {
            // An exception at any check stops the scan, but the items added before it stay in list
            // and are still returned, so the grid shows a partial menu rather than none.
            e.printStackTrace();
            // The tag is logged before the exception is recorded so that it is attached to the
            // same crash report.
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        // Never null: list is created at the start, before anything that can throw, so an empty
        // list means no flag was on or the first check failed.
        return list;
    }

    /**
     * Final, so subclasses cannot replace how the grid is wired. The parameter shadows the list
     * field; the click handler reads this parameter, which onCreate makes the same object as the
     * field.
     */
    public final void setAdapter(List<MenuTabBean> list) {
        try {
            // On an empty list nothing is wired: adapter stays null, the grid keeps no adapter,
            // taps do nothing and the search box gets no watcher.
            if (!list.isEmpty()) {
                // The adapter is given the activity context and the full menu list; the meaning of
                // the empty third argument is up to MenuItemAdapter.
                adapter = new MenuItemAdapter(CONTEXT,list,"");
                adapter.notifyDataSetChanged();
                gridviewmenu.setAdapter(adapter);
                gridviewmenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        // The tapped position is turned back into the item's id through the list,
                        // so the branch chosen does not depend on where the item sits. With ids 1
                        // and 3 listed, a tap at position 1 reads id 3 and takes the electricity
                        // branch.
                        int idpos = list.get(position).getId();
                        // The tapped item's label is sent as the title, so the next screen shows
                        // the same text as the grid tile.
                        String namepos=list.get(position).getName();

                        // Every branch builds the same Intent to OperatorsListActivity and differs
                        // only in the AppConfig constant put under SELECTTYPE; an id that matches
                        // no branch makes the tap do nothing.
                        if (idpos==1) {
                            Intent txt = new Intent(CONTEXT, OperatorsListActivity.class);
                            txt.putExtra(AppConfig.TITLE,namepos);
                            txt.putExtra(AppConfig.SELECTTYPE, AppConfig.Credit_Card);
                            // startActivity leaves this screen on the back stack, so returning
                            // from the operator list lands here again with the grid unchanged.
                            CONTEXT.startActivity(txt);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

                        }else if (idpos==2)
                        {
                            // Postpaid uses the same pattern as credit card; only the selection
                            // constant changes.
                            Intent txt = new Intent(CONTEXT, OperatorsListActivity.class);
                            txt.putExtra(AppConfig.TITLE,namepos);
                            txt.putExtra(AppConfig.SELECTTYPE,AppConfig.Postpaid);
                            CONTEXT.startActivity(txt);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

                        }else if (idpos==3) {
                            Intent txt = new Intent(CONTEXT, OperatorsListActivity.class);
                            txt.putExtra(AppConfig.TITLE,namepos);
                            txt.putExtra(AppConfig.SELECTTYPE,AppConfig.Electricity);
                            CONTEXT.startActivity(txt);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        }
                        else if (idpos==4){
                            // Id 4 is added only when the session's FASTag flag is "true", and it
                            // maps to the FASTAG constant here.
                            Intent txt = new Intent(CONTEXT, OperatorsListActivity.class);
                            txt.putExtra(AppConfig.TITLE,namepos);
                            txt.putExtra(AppConfig.SELECTTYPE,AppConfig.FASTAG);
                            CONTEXT.startActivity(txt);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);}

                        else if (idpos==5) {
                            Intent txt = new Intent(CONTEXT, OperatorsListActivity.class);
                            txt.putExtra(AppConfig.TITLE,namepos);
                            txt.putExtra(AppConfig.SELECTTYPE,AppConfig.Gas);
                            CONTEXT.startActivity(txt);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        }
                        else if (idpos==6) {
                            Intent txt = new Intent(CONTEXT, OperatorsListActivity.class);
                            txt.putExtra(AppConfig.TITLE,namepos);
                            txt.putExtra(AppConfig.SELECTTYPE,AppConfig.Broadband);
                            CONTEXT.startActivity(txt);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        }
                        else if (idpos==7) {
                            Intent txt = new Intent(CONTEXT, OperatorsListActivity.class);
                            txt.putExtra(AppConfig.TITLE,namepos);
                            txt.putExtra(AppConfig.SELECTTYPE,AppConfig.Water);
                            CONTEXT.startActivity(txt);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        }
                        else if (idpos==8) {
                            Intent txt = new Intent(CONTEXT, OperatorsListActivity.class);
                            txt.putExtra(AppConfig.TITLE, namepos);
                            txt.putExtra(AppConfig.SELECTTYPE, AppConfig.Landline);
                            CONTEXT.startActivity(txt);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        }
                        else if (idpos==9) {
                            Intent txt = new Intent(CONTEXT, OperatorsListActivity.class);
                            txt.putExtra(AppConfig.TITLE,namepos);
                            txt.putExtra(AppConfig.SELECTTYPE,AppConfig.LOAN);
                            CONTEXT.startActivity(txt);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        }
                        else if (idpos==10) {
                            Intent txt = new Intent(CONTEXT, OperatorsListActivity.class);
                            txt.putExtra(AppConfig.TITLE,namepos);
                            txt.putExtra(AppConfig.SELECTTYPE,AppConfig.Cable_TV);
                            CONTEXT.startActivity(txt);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        }
                        else if (idpos==11) {
                            // LPG gas, id 11, has its own constant that differs from the piped gas
                            // one used for id 5.
                            Intent txt = new Intent(CONTEXT, OperatorsListActivity.class);
                            txt.putExtra(AppConfig.TITLE,namepos);
                            txt.putExtra(AppConfig.SELECTTYPE,AppConfig.LPG_Gas);
                            CONTEXT.startActivity(txt);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        }
                        else if (idpos==12) {
                            Intent txt = new Intent(CONTEXT, OperatorsListActivity.class);
                            txt.putExtra(AppConfig.TITLE,namepos);
                            txt.putExtra(AppConfig.SELECTTYPE,AppConfig.Insurance);
                            CONTEXT.startActivity(txt);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        }else if (idpos == 13) {
                            Intent txt = new Intent(CONTEXT, OperatorsListActivity.class);
                            txt.putExtra(AppConfig.TITLE,namepos);
                            txt.putExtra(AppConfig.SELECTTYPE,AppConfig.Health_Insurance);
                            CONTEXT.startActivity(txt);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        }else if (idpos == 14) {
                            Intent txt = new Intent(CONTEXT, OperatorsListActivity.class);
                            txt.putExtra(AppConfig.TITLE,namepos);
                            txt.putExtra(AppConfig.SELECTTYPE,AppConfig.Mutual_Fund);
                            CONTEXT.startActivity(txt);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        }else if (idpos == 15) {
                            Intent txt = new Intent(CONTEXT, OperatorsListActivity.class);
                            txt.putExtra(AppConfig.TITLE,namepos);
                            txt.putExtra(AppConfig.SELECTTYPE,AppConfig.Hospital);
                            CONTEXT.startActivity(txt);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        }else if (idpos == 16) {
                            Intent txt = new Intent(CONTEXT, OperatorsListActivity.class);
                            txt.putExtra(AppConfig.TITLE,namepos);
                            txt.putExtra(AppConfig.SELECTTYPE,AppConfig.Subscription_Fees);
                            CONTEXT.startActivity(txt);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        }else if (idpos == 17) {
                            Intent txt = new Intent(CONTEXT, OperatorsListActivity.class);
                            txt.putExtra(AppConfig.TITLE,namepos);
                            txt.putExtra(AppConfig.SELECTTYPE,AppConfig.Municipal_Services);
                            CONTEXT.startActivity(txt);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        }  else if (idpos == 18) {
                            Intent txt = new Intent(CONTEXT, OperatorsListActivity.class);
                            txt.putExtra(AppConfig.TITLE,namepos);
                            txt.putExtra(AppConfig.SELECTTYPE,AppConfig.Housing_Society);
                            CONTEXT.startActivity(txt);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        }else if (idpos == 19) {
                            Intent txt = new Intent(CONTEXT, OperatorsListActivity.class);
                            txt.putExtra(AppConfig.TITLE,namepos);
                            txt.putExtra(AppConfig.SELECTTYPE,AppConfig.Utilities);
                            CONTEXT.startActivity(txt);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        }  else if (idpos == 20) {
                            Intent txt = new Intent(CONTEXT, OperatorsListActivity.class);
                            txt.putExtra(AppConfig.TITLE,namepos);
                            txt.putExtra(AppConfig.SELECTTYPE,AppConfig.Clubs_and_Associations);
                            CONTEXT.startActivity(txt);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        }  else if (idpos == 21) {
                            // Ids 21 to 24 are only ever added from boolean flags on the login
                            // response, but they open the same screen in the same way as the
                            // string-flag categories.
                            Intent txt = new Intent(CONTEXT, OperatorsListActivity.class);
                            txt.putExtra(AppConfig.TITLE,namepos);
                            txt.putExtra(AppConfig.SELECTTYPE,AppConfig.Rental);
                            CONTEXT.startActivity(txt);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        }  else if (idpos == 22) {
                            Intent txt = new Intent(CONTEXT, OperatorsListActivity.class);
                            txt.putExtra(AppConfig.TITLE,namepos);
                            txt.putExtra(AppConfig.SELECTTYPE,AppConfig.Donation);
                            CONTEXT.startActivity(txt);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (idpos == 23) {
                            Intent txt = new Intent(CONTEXT, OperatorsListActivity.class);
                            txt.putExtra(AppConfig.TITLE,namepos);
                            txt.putExtra(AppConfig.SELECTTYPE,AppConfig.NCMC);
                            CONTEXT.startActivity(txt);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        }else if (idpos == 24) {
                            Intent txt = new Intent(CONTEXT, OperatorsListActivity.class);
                            txt.putExtra(AppConfig.TITLE,namepos);
                            txt.putExtra(AppConfig.SELECTTYPE,AppConfig.Antivirus);
                            CONTEXT.startActivity(txt);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (idpos == 25) {
                            // Data card, id 25, is added from a string session flag even though it
                            // comes after the login-response items in the menu order.
                            Intent txt = new Intent(CONTEXT, OperatorsListActivity.class);
                            txt.putExtra(AppConfig.TITLE,namepos);
                            txt.putExtra(AppConfig.SELECTTYPE,AppConfig.Data_Card);
                            CONTEXT.startActivity(txt);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (idpos == 26) {
                            Intent txt = new Intent(CONTEXT, OperatorsListActivity.class);
                            txt.putExtra(AppConfig.TITLE,namepos);
                            txt.putExtra(AppConfig.SELECTTYPE,AppConfig.Education_Fees);
                            CONTEXT.startActivity(txt);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        }else if (idpos == 27) {
                            Intent txt = new Intent(CONTEXT, OperatorsListActivity.class);
                            txt.putExtra(AppConfig.TITLE,namepos);
                            txt.putExtra(AppConfig.SELECTTYPE,AppConfig.Municipal_Taxes);
                            CONTEXT.startActivity(txt);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        }else if (idpos == 28) {
                            // Ids 28 to 30 match the last three entries added in getMenuList, each
                            // enabled by a login-response boolean.
                            Intent txt = new Intent(CONTEXT, OperatorsListActivity.class);
                            txt.putExtra(AppConfig.TITLE,namepos);
                            txt.putExtra(AppConfig.SELECTTYPE,AppConfig.RECURRING_DEPOSIT);
                            CONTEXT.startActivity(txt);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        }
                        else if (idpos == 29) {
                            Intent txt = new Intent(CONTEXT, OperatorsListActivity.class);
                            txt.putExtra(AppConfig.TITLE,namepos);
                            txt.putExtra(AppConfig.SELECTTYPE,AppConfig.NATIONAL_PENSION);
                            CONTEXT.startActivity(txt);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        }
                        else if (idpos == 30) {
                            // Id 30, the prepaid meter, is the highest id produced by getMenuList,
                            // and this is the last branch in the chain.
                            Intent txt = new Intent(CONTEXT, OperatorsListActivity.class);
                            txt.putExtra(AppConfig.TITLE,namepos);
                            txt.putExtra(AppConfig.SELECTTYPE,AppConfig.PREPAID_METER);
                            CONTEXT.startActivity(txt);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        }

                    }
                });

                // Attached only inside the non-empty branch, after adapter is created, so
                // afterTextChanged can always call adapter safely.
                type.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count,
                                                  int after) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Reads the field rather than the Editable passed in, which holds the same
                        // text; it is lower-cased with the device locale, so typing "Gas" sends
                        // "gas".
                        String text = type.getText().toString().toLowerCase(Locale.getDefault());
                        // Runs on every edit, including deletions, so clearing the box sends an
                        // empty string to the filter.
                        adapter.filter(text);
                    }
                });
            }
        }catch (Exception e){
            // A failure while wiring is printed and then sent to Crashlytics with the screen tag,
            // like the exceptions in getMenuList.
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onBackPressed() {
        // Closes the screen directly with finish instead of calling the superclass method, so the
        // system back button and the header arrow both do the same thing.
        finish();
    }

}
