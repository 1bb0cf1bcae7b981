/*
 * Second step of plan selection. It reads the type, operator code and name from the incoming
 * intent, then lists the circles decoded from JSON stored in the session, with a search field that
 * filters them. setCircle stores the decoded list both in STATE and in the static Constant.STATE.
 * setAdapter and the tap handler read the static copy, so they see whatever list Constant.STATE
 * holds when they run. A tap opens PlanActivity with the forwarded operator data and the chosen
 * circle title.
 */
package com.beldero.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldero.R;
import com.beldero.adapter.SelectCircleAdapter;
import com.beldero.appsession.SessionManager;
import com.beldero.config.AppConfig;
import com.beldero.listener.RecyclerTouchListener;
import com.beldero.listener.RequestListener;
import com.beldero.plan.activity.PlanActivity;
import com.beldero.plan.model.StateListBean;
import com.beldero.utils.Constant;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SelectStatesActivity extends AppCompatActivity {

    public static final String TAG = SelectStatesActivity.class.getSimpleName();
    public static long BACK_PRESS;
    public ProgressDialog pDialog;
    public Context CONTEXT;
    public RecyclerView listView;
    public SessionManager session;
    public CoordinatorLayout coordinatorLayout;
    public Snackbar  snackbar;
    public Toolbar toolbar;
    public RequestListener requestListener;
    public List<StateListBean> STATE;
    public SelectCircleAdapter adapterSocial;
    /**
     * Defaults to "MOBILE" and is replaced by the SELECTTYPE extra when extras are present.
     */
    public String TYPE="MOBILE";
    public EditText SEARCH_FIELD;
    /**
     * Start as empty strings. When extras exist but a key is missing, Bundle.get returns null and
     * the field becomes null.
     */
    public String OPCODE="",OPNAME="";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_states);
        CONTEXT = SelectStatesActivity.this;
        session = new SessionManager(getApplicationContext());
        coordinatorLayout = findViewById(R.id.coordinator);
        toolbar = findViewById(R.id.toolbar);
        session = new SessionManager(getApplicationContext());
        try {
            Bundle b = getIntent().getExtras();
            if (b != null) {
                // The casts assume the caller stored Strings, as SelectOpActivity does. Any other
                // type throws ClassCastException, which the catch below only prints.
                TYPE = (String) b.get(AppConfig.SELECTTYPE);
                OPCODE = (String) b.get(AppConfig.OPCODE);
                OPNAME = (String) b.get(AppConfig.OPNAME);
            }
        } catch (Exception e){
            e.printStackTrace();
        }

        toolbar.setTitle(AppConfig.Select_Circle);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        pDialog = new ProgressDialog(this);
        pDialog.setCancelable(false);


        // Runs after the extras are read, so the listeners built in setAdapter forward the values
        // received.
        setCircle();
        SEARCH_FIELD=findViewById(R.id.user_name);
    }


    /**
     * STATE and Constant.STATE are read from the stored plan circles (getTariffsMPLAN_CIRCLE).
     * The adapter is attached only when there are entries; otherwise a toast is shown.
     */
    public final void setCircle() {
        try {
            STATE = new ArrayList<>();
            // A stored string shorter than two characters is not parsed, which leaves STATE empty
            // and shows the toast.
            if (session.getTariffsMPLAN_CIRCLE().length() > 1) {
                // The chained assignment makes STATE and the static Constant.STATE refer to the
                // same decoded list. Code elsewhere that reads Constant.STATE sees this list until
                // it is reassigned.
                STATE = Constant.STATE = new Gson().fromJson(session.getTariffsMPLAN_CIRCLE(),
                        new TypeToken<List<StateListBean>>() {
                        }.getType());
            }
            if (STATE.size() > 0 && STATE !=null){
                setAdapter();
            }else {
                Toast.makeText(CONTEXT,getResources().getString(R.string.something),Toast.LENGTH_SHORT).show();
            }


        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    public void setAdapter(){
        try {
            LinearLayoutManager layoutManager;
            listView=findViewById(R.id.activity_listview);
            // Built from Constant.STATE, which at this point is the same list object as STATE.
            adapterSocial = new SelectCircleAdapter(this, Constant.STATE);
            listView.setHasFixedSize(true);
            layoutManager=new LinearLayoutManager(CONTEXT);
            listView.setLayoutManager(layoutManager);
            listView.setItemAnimator(new DefaultItemAnimator());
            listView.setAdapter(adapterSocial);
            listView.addOnItemTouchListener(new RecyclerTouchListener(CONTEXT,
                    listView, new RecyclerTouchListener.ClickListener() {
                @Override
                public void onClick(View view, int position) {
                    // A tap opens the plans of the operator in the circle at that position.
                    String input_id_no = Constant.STATE.get(position).getCode();
                    // The circle's title is what the next screen receives as MPLAN_CIRCLE.
                    String input_fullname = Constant.STATE.get(position).getTitle();
                    Intent intent = new Intent(CONTEXT, PlanActivity.class);
                    intent.putExtra(AppConfig.SELECTTYPE, TYPE);
                    // Marks the request with the SIMPLE value under SIMPLE_ROFFER, alongside the
                    // operator data forwarded from the previous screen.
                    intent.putExtra(AppConfig.SIMPLE_ROFFER, AppConfig.SIMPLE);
                    intent.putExtra(AppConfig.OPCODE, OPCODE);
                    intent.putExtra(AppConfig.OPNAME, OPNAME);
                    intent.putExtra(AppConfig.MPLAN_CIRCLE, input_fullname);
                    // This activity is not finished, so back from PlanActivity returns to the
                    // circle list.
                    startActivity(intent);
                }

                @Override
                public void onLongClick(View view, int position) {
                }
            }));

            SEARCH_FIELD=findViewById(R.id.user_name);
            SEARCH_FIELD.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                }

                @Override
                public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {

                }

                @Override
                public void afterTextChanged(Editable arg0) {
                    // Each edit lowercases the whole field with the device locale and passes it to
                    // the adapter's filter.
                    String text = SEARCH_FIELD.getText().toString().toLowerCase(Locale.getDefault());
                    adapterSocial.filter(text);

                }
            });
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

}
