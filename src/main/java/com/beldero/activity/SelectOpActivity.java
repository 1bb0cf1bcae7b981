/*
 * Shows the stored list of mobile operators and lets the user narrow it by typing. onCreate calls
 * setOperator, which decodes the operators from JSON saved in the session, and setAdapter then
 * builds the list and attaches the tap and search listeners. A tap passes the type, which is fixed
 * at "MOBILE" here, along with the operator code and name to SelectStatesActivity. The search
 * field is looked up again in onCreate after setOperator returns.
 */
package com.beldero.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldero.R;
import com.beldero.adapter.SelectOperatorAdapter;
import com.beldero.appsession.SessionManager;
import com.beldero.config.AppConfig;
import com.beldero.listener.RecyclerTouchListener;
import com.beldero.listener.RequestListener;
import com.beldero.plan.model.TariffsOperatorBean;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SelectOpActivity extends AppCompatActivity {

    public static final String TAG = SelectOpActivity.class.getSimpleName();
    public static long BACK_PRESS;
    public ProgressDialog pDialog;
    public Context CONTEXT;
    public RecyclerView listView;
    public SessionManager session;
    public CoordinatorLayout coordinatorLayout;
    public Snackbar  snackbar;
    public Toolbar toolbar;
    public RequestListener requestListener;
    /**
     * Holds the decoded operators; tap handling reads code and name from this list by position.
     */
    public List<TariffsOperatorBean> OPERATOR;
    public SelectOperatorAdapter adapterSocial;
    /**
     * Passed on unchanged as the SELECTTYPE extra.
     */
    public String TYPE="MOBILE";
    public EditText SEARCH_FIELD;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_plan_op);
        CONTEXT = SelectOpActivity.this;
        session = new SessionManager(getApplicationContext());
        coordinatorLayout = findViewById(R.id.coordinator);
        toolbar = findViewById(R.id.toolbar);
        session = new SessionManager(getApplicationContext());
        toolbar.setTitle(AppConfig.Select_Operator);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The dialog cannot be dismissed by the user; it must be closed from code.
        pDialog = new ProgressDialog(this);
        pDialog.setCancelable(false);


        // Must run after setContentView, because setAdapter looks up its views in the inflated
        // layout.
        setOperator();
        SEARCH_FIELD=findViewById(R.id.user_name);
    }


    /**
     * The list is read on every call from the stored tariff operators (getTariffsMOBILE_OP). The
     * adapter is attached only when the list has entries; otherwise a toast is shown and no click
     * or search listener is registered.
     */
    public final void setOperator() {
        try {
            OPERATOR = new ArrayList<>();
            // A stored string of length 0 or 1 skips parsing, so OPERATOR stays the empty list and
            // the toast branch runs. Malformed JSON makes Gson throw, and the catch below reports
            // it.
            if (session.getTariffsMOBILE_OP().length() > 1) {
                // The TypeToken subclass keeps the generic element type, so Gson builds
                // TariffsOperatorBean objects instead of plain maps.
                OPERATOR = new Gson().fromJson(session.getTariffsMOBILE_OP(),
                        new TypeToken<List<TariffsOperatorBean>>() {
                        }.getType());
            }
            if (OPERATOR.size() > 0 && OPERATOR !=null){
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
            // The list view is looked up only here, so when there are no operators it is never
            // configured.
            listView=findViewById(R.id.activity_listview);
            adapterSocial = new SelectOperatorAdapter(this, OPERATOR);
            listView.setHasFixedSize(true);
            layoutManager=new LinearLayoutManager(CONTEXT);
            listView.setLayoutManager(layoutManager);
            listView.setItemAnimator(new DefaultItemAnimator());
            listView.setAdapter(adapterSocial);
            // RecyclerTouchListener turns touches on rows into onClick calls with the row's
            // position.
            listView.addOnItemTouchListener(new RecyclerTouchListener(CONTEXT,
                    listView, new RecyclerTouchListener.ClickListener() {
                @Override
                public void onClick(View view, int position) {

                    // The position is used as an index into OPERATOR to pick the code and display
                    // name sent to the next screen.
                    String input_id_no = OPERATOR.get(position).getCode();
                    String input_fullname = OPERATOR.get(position).getOperator();
                    Intent newIntent = new Intent(CONTEXT, SelectStatesActivity.class);
                    newIntent.putExtra(AppConfig.SELECTTYPE, TYPE);
                    newIntent.putExtra(AppConfig.OPCODE, input_id_no);
                    newIntent.putExtra(AppConfig.OPNAME, input_fullname);
                    CONTEXT.startActivity(newIntent);
                    ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);


                    // Closes the keyboard opened by the search field, so it does not stay up when
                    // the user returns to this screen.
                    InputMethodManager inputManager = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);

                    inputManager.hideSoftInputFromWindow(SEARCH_FIELD.getWindowToken(), 0);
                    // Also keeps the keyboard hidden when the window regains focus.
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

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
                    // The text is lowercased with the device locale and re-filtered after every
                    // edit, including deletions down to an empty string.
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
