package com.beldero.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.beldero.R;
import com.beldero.fragments.OutStandFragment;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * FOS outstanding report of the user picked in the user list (UserListAdapter keeps the username in
 * the session, where OutStandFragment reads it).
 */
public class FosReportActivity extends AppCompatActivity {

    public static final String TAG = "FosReportActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fos_report_activity);

        TextView text = findViewById(R.id.text);
        text.setText(getResources().getString(R.string.fos_report));
        findViewById(R.id.menu_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        try {
            // Added once; a recreated activity gets the fragment back from the fragment manager.
            if (savedInstanceState == null) {
                getSupportFragmentManager().beginTransaction().replace(R.id.rootLayout, new OutStandFragment()).commit();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }
}
