/*
 * Shows this app's own logcat output on screen, colored by log level. onCreate inflates the layout
 * and caches the TextView and the five level colors from resources, then calls getLogcat, which
 * reads those fields. getLogcat dumps the device log once and keeps lines whose text contains this
 * process id. It wraps each kept line in a colored font tag and renders the joined HTML into the
 * TextView. Failures are reported to Crashlytics.
 */
package com.beldero;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class MainActivity extends AppCompatActivity {

    public TextView logcat;
    public int verboseColor;
    public int debugColor;
    public int errorColor;
    public int infoColor;
    public int warningColor;
    public int consoleColor;

    public final static String TAG = "Logcat";
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        logcat = findViewById(R.id.logcat);
        verboseColor = getResources().getColor(R.color.defaultVerboseColor);
        debugColor = getResources().getColor(R.color.defaultDebugColor);
        errorColor = getResources().getColor(R.color.defaultErrorColor);
        infoColor = getResources().getColor(R.color.defaultInfoColor);
        warningColor = getResources().getColor(R.color.defaultWarningColor);
        consoleColor = getResources().getColor(R.color.defaultConsoleColor);

        // Must come after the view and color lookups above, since getLogcat reads those fields.
        getLogcat();

    }

    public final void getLogcat() {
        // Called from onCreate on the main thread, runOnUiThread runs the body at once, so the log
        // is read and shown before onCreate returns.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    String pid = Integer.toString(android.os.Process.myPid());
                    // The -d flag dumps the current buffer and exits, so readLine eventually
                    // returns null; the threadtime format puts the pid, tid and a one-letter level
                    // before the tag.
                    String[] command = {"logcat", "-d", "-v", "threadtime"};
                    Process process = Runtime.getRuntime().exec(command);

                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));

                    String line;
                    StringBuilder log = new StringBuilder();
                    while ((line = bufferedReader.readLine()) != null) {

                        // This is a plain substring test, so a line is also kept when those digits
                        // appear anywhere else in it; for example, pid 123 matches tid 41234.
                        if (line.contains(pid)) {
                            // The checks run in I, E, D, W order and the first marker found wins;
                            // lines with none of the four, such as verbose ones, keep the verbose
                            // color.
                            int color = verboseColor;
                            if (line.contains(" I ")) { // Info
                                color = infoColor;
                            } else if (line.contains(" E ")) { // Error
                                color = errorColor;
                            } else if (line.contains(" D ")) { // Debug
                                color = debugColor;
                            } else if (line.contains(" W ")) { // Warning
                                color = warningColor;
                            }
                            // Colors are ARGB ints, so an opaque red 0xFFFF0000 gives the hex
                            // string FFFF0000, and substring(2) leaves FF0000 for the font tag;
                            // this relies on a nonzero alpha byte giving eight digits.
                            line = "<font color=\"#" + Integer.toHexString(color).toUpperCase().substring(2) + "\">" + line + "</font>" + "<br><br>";
                            log.append(line);
                        }
                    }
                    logcat.setText(Html.fromHtml(log.toString()));
                } catch (Exception e) {
                    // Any failure, such as exec throwing, leaves the view unchanged and is
                    // recorded under the TAG breadcrumb.
                    FirebaseCrashlytics.getInstance().log(TAG);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        });
    }
}
