/*
 * Shows the logged-in user's certificate as an image and lets them open the PDF version in another
 * app. onCreate sets the header title, wires the back button and loads the PNG into the image
 * view. It then wires the download button, whose clicks reach onClick. Both addresses are built by
 * appending the login response's relative certificate path to the session domain. Failures in
 * onCreate are only printed, while failures in onClick are also recorded with Crashlytics.
 */
package com.beldero.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.beldero.R;
import com.beldero.appsession.SessionManager;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.picasso.Picasso;

public class CertificateActivity extends AppCompatActivity implements View.OnClickListener {
    public static final String TAG = CertificateActivity.class.getSimpleName();
    public Context CONTEXT;
    public SessionManager session;
    public ImageView cert;

    static {
        // Runs once when the class loads, before any instance inflates its layout, so AppCompat
        // can load vector drawables from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_certificate);
        try {
            CONTEXT = CertificateActivity.this;
            session = new SessionManager(getApplicationContext());

            TextView txt = (TextView) findViewById(R.id.text);
            txt.setText(CONTEXT.getResources().getText(R.string.title_nav_Certified));

            findViewById(R.id.menu_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });

            cert=findViewById(R.id.cert);
            // An empty PNG path means there is no image to fetch, so the logo is set directly.
            // Otherwise Picasso shows the logo only if the load fails.
            if(!session.LOGIN_RESPONSE().getCertificateurlpng().isEmpty()) {
                Picasso.get().load(session.getDomain() + session.LOGIN_RESPONSE().getCertificateurlpng()).error(CONTEXT.getDrawable(R.drawable.logo)).into(cert);
            }else {
                cert.setImageDrawable(CONTEXT.getDrawable(R.drawable.logo));
            }

            // The activity itself handles this click; onClick matches it by view id.
            findViewById(R.id.down_cert).setOnClickListener(this);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View view) {
        try {
            if (view.getId() == R.id.down_cert) {
                try {
                    Intent httpIntent = new Intent(Intent.ACTION_VIEW);
                    // Uses the same domain-plus-path scheme as the image, but with the PDF path,
                    // so the viewer app receives the full address.
                    httpIntent.setData(Uri.parse(session.getDomain() + session.LOGIN_RESPONSE().getCertificateurlpdf()));
                    // If no installed app handles ACTION_VIEW for this address, startActivity
                    // throws ActivityNotFoundException, which the inner catch records.
                    CONTEXT.startActivity(httpIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().log(TAG);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // The superclass call already finishes a plain activity, and finish() here ends it
        // explicitly as well.
        super.onBackPressed();
        finish();
    }
}
