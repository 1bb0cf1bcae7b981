/*
 * Builds the refer-a-friend screen from data held by SessionManager: the login response supplies
 * the title and referral code, and two comma-separated session strings become the step and note
 * grids. A tap on the copy control puts the shown code on the clipboard. A tap on the panel shares
 * the app logo together with the referral message and a link made from the session domain,
 * AppConfig.REFERRAL and the code. All view setup after the toolbar runs inside one try block, so
 * an exception there leaves the remaining views unfilled and the click listeners unregistered.
 */
package com.beldero.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import com.beldero.R;
import com.beldero.adapter.StepAdapter;
import com.beldero.appsession.SessionManager;
import com.beldero.config.AppConfig;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import savebitmapandsharelib.SaveAndShare;

public class ReferActivity extends AppCompatActivity implements View.OnClickListener {

    public static final String TAG = ReferActivity.class.getSimpleName();
    public SessionManager session;
    public Context CONTEXT;
    public StepAdapter adapter,adapternotes;
    public GridView gridviewstep,gridviewnotes;
    public TextView refer_code,ref_title;

    static {
        // Runs once when the class loads and changes the process-wide AppCompat setting, so vector
        // drawables can come from resources on every screen.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public ReferActivity() {
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_refer);
        CONTEXT = ReferActivity.this;
        session = new SessionManager(getApplicationContext());
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.refer_friend));
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        try {
            ref_title=findViewById(R.id.ref_title);
            ref_title.setText(session.LOGIN_RESPONSE().getReferraltitle());
            gridviewstep = findViewById(R.id.gridviewstep);



            String string_step = session.getReferralSteps();
            // Example: a stored value of "Share","Join" splits into "Share" and "Join", and the
            // loop strips the quotes to give Share and Join. A comma inside a step would split
            // that step into two entries.
            String[] refsteps = string_step.split(",");
            String[] stepsarray = new String[refsteps.length];

            for (int i = 0; i < refsteps.length; i++){
                refsteps[i] = refsteps[i].replace("\"","");
                stepsarray[i] = refsteps[i];
                if (AppConfig.LOG)
                    Log.e("ReferralSteps"," == "+stepsarray[i]);

            }
            // The same adapter class also serves the notes grid; only the "STEP" and "NOTE"
            // strings passed in differ.
            adapter = new StepAdapter(CONTEXT,stepsarray,"STEP");
            gridviewstep.setAdapter(adapter);


            refer_code=findViewById(R.id.refer_code);
            refer_code.setText(session.LOGIN_RESPONSE().getReferalcode());


            gridviewnotes = findViewById(R.id.gridviewnotes);

            String string_notes = session.getReferralnotes();
            String[] notes = string_notes.split(",");
            String[] notesarray = new String[notes.length];

            for (int i = 0; i < notes.length; i++){
                notes[i] = notes[i].replace("\"","");
                notesarray[i] = notes[i];
                if (AppConfig.LOG)
                    Log.e("Referralnotes"," == "+notesarray[i]);
            }
            adapternotes = new StepAdapter(CONTEXT,notesarray,"NOTE");
            gridviewnotes.setAdapter(adapternotes);

            // Listeners are attached last, so they are set only if every earlier step succeeded.
            findViewById(R.id.refer_copy).setOnClickListener(this);
            findViewById(R.id.refer_panel).setOnClickListener(this);

        } catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {
        try {
            // The copied value is the code currently shown in refer_code, trimmed, not a fresh
            // read from the session.
            if (v.getId() == R.id.refer_copy) {
                ClipboardManager clipboard = (ClipboardManager) CONTEXT.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("text", refer_code.getText().toString().trim());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(CONTEXT, "Copied to clipboard", Toast.LENGTH_SHORT).show();
            }
            // The view ids differ, so at most one of these two branches runs per click.
            if (v.getId() == R.id.refer_panel) {

                // The share link is domain + AppConfig.REFERRAL + referral code, joined with no
                // separator added.
                String message = session.getDomain() + AppConfig.REFERRAL+session.LOGIN_RESPONSE().getReferalcode();
                // Addresses the logo drawable by its resource id inside the com.beldero package,
                // so MediaStore can decode it like any content URI.
                Uri imageUri = Uri.parse("android.resource://com.beldero/" + R.drawable.logo);
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(CONTEXT.getContentResolver(), imageUri);
                // The current time in milliseconds plus "_" and the app name gives each saved
                // image its own file name. The cast works because CONTEXT is this activity. The
                // shared text is the referral message, a newline, then the link.
                SaveAndShare.save((AppCompatActivity)CONTEXT,bitmap,System.currentTimeMillis() + "_" + CONTEXT.getResources().getString(R.string.app_name),getResources().getString(R.string.refer_friend),session.LOGIN_RESPONSE().getReferralmessage()+"\n"+message,true);

            }
        }catch (Exception e) {
            // Failures from the clipboard, bitmap decoding or sharing are sent to Crashlytics
            // under TAG rather than crashing the screen.
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

}
