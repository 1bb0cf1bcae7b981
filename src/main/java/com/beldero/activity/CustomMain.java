/*
 * Runs the signed-in home screen: a navigation drawer with a profile header and a grid menu, with
 * HomeFragment in the main area, while keeping cached server data current. onCreate wires shared
 * references and calls menu(). menu() uses session flags and the clock to decide whether to fire
 * the settings, operator, provider-type, slider and token requests, or to reload their cached
 * strings into the session. Most request results come back through onStatus, which can send the
 * user to the login screen, and onUpdate lets other code trigger a logout. The SessionManager
 * field is the state every step reads and writes, so onCreate sets it before menu() runs.
 */
package com.beldero.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.lottie.LottieAnimationView;
import com.beldero.R;
import com.beldero.adapter.MenuItemAdapter;
import com.beldero.appsession.SessionManager;
import com.beldero.config.AppConfig;
import com.beldero.config.CommonsObjects;
import com.beldero.fancydialog.Animation;
import com.beldero.fancydialog.FancyAlertDialogListener;
import com.beldero.fancydialog.FancyAlertDialogs;
import com.beldero.fancydialog.Icon;
import com.beldero.fragments.HomeFragment;
import com.beldero.language.ChangeLanguage;
import com.beldero.listener.BalUpdateListener;
import com.beldero.listener.RequestListener;
import com.beldero.model.MenuTabBean;
import com.beldero.model.RechargeBean;
import com.beldero.requestmanager.AllOperatorBackGroundRequest;
import com.beldero.requestmanager.AutoSettingsRequest;
import com.beldero.requestmanager.LogoutRequest;
import com.beldero.requestmanager.ProviderTypesRequest;
import com.beldero.requestmanager.SliderImageRequest;
import com.beldero.requestmanager.VerifyTokenRequest;
import com.beldero.secure.ForgotMpinActivity;
import com.beldero.secure.PinEnableDisActivity;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aviran.cookiebar2.CookieBar;

/**
 * The activity is its own listener for header and toolbar clicks, drawer items, request results
 * and balance-update events, so it passes itself wherever a listener is needed.
 */
public class CustomMain extends AppCompatActivity
        implements View.OnClickListener, NavigationView.OnNavigationItemSelectedListener, RequestListener, BalUpdateListener {

    /**
     * Keeps the bundle onCreate received. It stays null on a fresh launch, and onRestart and
     * onResume rebuild the screen only when it is non-null, that is, when the activity was
     * recreated from saved state.
     */
    public Bundle _savedInstanceState = null;
    /**
     * Set to this activity in onCreate, so the casts to Activity in this class hold while it keeps
     * that value. It is the context for dialogs, intents and most request singletons.
     */
    public Context CONTEXT;
    public SessionManager session;
    /**
     * Header text views, bound in menu() from the first NavigationView header and filled from
     * session values.
     */
    public TextView name, id, email, appversion;
    public TextView outletname;
    /**
     * Created non-cancellable in onCreate. Logout shows it and onStatus hides it, so it must exist
     * before either runs.
     */
    public ProgressDialog pDialog;
    /**
     * Holds the welcome clip started in menu(). onDestroy releases it and sets the field to null
     * so a second release cannot happen.
     */
    public MediaPlayer mediaPlayer;
    public DrawerLayout drawer;
    /**
     * Grid inside the drawer header. MenuItem() gives it a new adapter each time it runs, and
     * adapter keeps the latest one.
     */
    public GridView gridviewmenu;
    public MenuItemAdapter adapter;
    /**
     * Both listener fields point at this activity. Request calls pass requestListener so their
     * results land in onStatus.
     */
    public RequestListener requestListener;
    public BalUpdateListener balUpdateListener;
    /**
     * headerLayout is the NavigationView's first header. Every drawer view lookup in menu() goes
     * through it rather than the activity layout.
     */
    public View headerLayout;
    public NavigationView navigationView;
    public ImageView photo;
    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * The simple class name, written to the Crashlytics log before each recorded exception so
     * reports show where they came from.
     */
    public static final String TAG = CustomMain.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the keyboard stays hidden when the window first appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        this._savedInstanceState = savedInstanceState;
        CONTEXT = CustomMain.this;
        // Puts this activity in AppConfig's static fields, letting code outside the class reach
        // its context and its BalUpdateListener. They point here until something else overwrites
        // them.
        AppConfig.CONTEXTDATA = CustomMain.this;
        this.requestListener = CustomMain.this;
        this.balUpdateListener = CustomMain.this;
        AppConfig.BALUPDATELISTENER_CUST = CustomMain.this;
        // The session is built on the application context, and every later step reads user data
        // and cached responses from it.
        this.session = new SessionManager(getApplicationContext());
        pDialog = new ProgressDialog(CONTEXT);
        pDialog.setCancelable(false);
        // menu() builds the whole screen. pDialog and session are set just above because its
        // request and dialog paths use them.
        menu();
    }

    /**
     * Only the status decides what happens. "log" logs out this device, "logall" logs out every
     * session through Logout(true), and any other status, as well as the bean and message, is
     * ignored. A null status throws inside the try and is only recorded to Crashlytics.
     */
    @Override
    public void onUpdate(SessionManager sessionManager, RechargeBean rechargeBean, String status, String message) {
        try {
            if (status.equals("log")) {
                Logout(false);
                return;
            }
            if (status.equals("logall")) {
                Logout(true);
                return;
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.fillInStackTrace();
        }
    }

    /**
     * super runs first, then the welcome clip's player is released if menu() created one.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Adds nothing of its own. The bundle Android hands back to onCreate after recreation is what
     * makes _savedInstanceState non-null.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Builds the screen and refreshes cached data in one pass, in this order: content view, device
     * check, data refresh, drawer header, home fragment, greeting, welcome audio, notification
     * permission and PIN prompt. An exception anywhere skips the remaining steps and is only
     * recorded, so an early failure leaves the screen partly wired.
     */
    @SuppressLint("SetTextI18n")
    public void menu() {
        try {
            setContentView(R.layout.activity_nav_main);
            // When both device flags are false the activity closes before any request or view
            // setup. One true flag is enough to go on.
            if (!session.getDevHit() && !session.getDevParam()) {
                finish();
                return;
            }
            // The timed refresh applies only to a returning login. It runs when the current hour
            // is inside the settings window, start inclusive and end exclusive, and the stored
            // deadline has passed. With a start of 6 and an end of 22, hour 21 qualifies and hour
            // 22 does not.
            if (!session.getLoginFirstTime()) {
                Calendar calendar = Calendar.getInstance();
                int timeOfDay = calendar.get(Calendar.HOUR_OF_DAY);
                if (timeOfDay >= session.SETTINGS_RESPONSE().getStarttime() && timeOfDay < session.SETTINGS_RESPONSE().getEndtime()) {
                    if (System.currentTimeMillis() > session.getTime24()) {
                        // 20 * 60 * 60 * 1000L is 72,000,000 ms, or 20 hours. The deadline moves
                        // forward before the requests go out, so reopening within 20 hours skips
                        // this block even if those requests fail.
                        session.setTime24(System.currentTimeMillis() + 20 * 60 * 60 * 1000L);
                        getOperatorsList();
                        userSettings();
                        providertypes();
                        verifylogin();
                        getsliderimages();
                    }
                }
            }
            // A first login clears its flag, sets the 20-hour deadline and fetches four data sets.
            // verifylogin is not part of this path.
            if (session.getLoginFirstTime()) {
                session.setLoginFirstTime(false);
                session.setTime24(System.currentTimeMillis() + 20 * 60 * 60 * 1000L);
                getOperatorsList();
                userSettings();
                providertypes();
                getsliderimages();
            } else if (session.getAutoNotification().equalsIgnoreCase("true")) {
                session.setAutoNotification("false");
                verifylogin();
                getOperatorsList();
                userSettings();
                providertypes();
                getsliderimages();
            } else {
                if (!session.getOP().isEmpty()) {
                    session.StaticLoadOP(session.getOP());
                } else {
                    getOperatorsList();
                }
                if (!session.getProvider_Types().isEmpty()) {
                    session.PROVIDER_TYPES(session.getProvider_Types());
                } else {
                    providertypes();
                }
                if (!session.getSettingString().isEmpty()) {
                    session.setSettingsResponse(session.getSettingString());
                } else {
                    userSettings();
                }
                if (!session.getSlider1().isEmpty()) {
                    session.SliderImgSet1(session.getSlider1());
                } else {
                    getsliderimages();
                }
            }
            // Saved notices are parsed into the session on every pass. An empty string leaves them
            // untouched.
            if (!session.getNotices().isEmpty()) {
                session.setNoticesArray(session.getNotices());
            }
            drawer = findViewById(R.id.drawer_layout);
            // The toggle is given no toolbar (null), so here it only tracks drawer state. The
            // slide_menu button below is what opens the drawer.
            ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                    this, drawer, null, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
            drawer.addDrawerListener(toggle);
            toggle.syncState();
            navigationView = findViewById(R.id.nav_view);
            headerLayout = navigationView.getHeaderView(0);
            photo = headerLayout.findViewById(R.id.imageView);
            // A photo is requested only when a KYC picture path is stored. The URL is the domain
            // plus that path, and the logo appears if loading fails. With no path, the layout's
            // own image stays.
            if (!session.getKycProfilepicturepath().isEmpty()) {
                Picasso.get().load(session.getDomain() + session.getKycProfilepicturepath()).error(R.drawable.logo).into(photo);
            }
            name = headerLayout.findViewById(R.id.name);
            name.setText(session.getUSER_FIRST() + " " + session.getUSER_LAST());
            id = headerLayout.findViewById(R.id.id);
            id.setText(session.getUSER_NAME());
            email = headerLayout.findViewById(R.id.email);
            email.setText(session.getUSER_EMAIL());
            // The header's back control closes the drawer from the start side, the same side
            // slide_menu opens it from.
            headerLayout.findViewById(R.id.menu_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    drawer.closeDrawer(GravityCompat.START);
                }
            });
            // The header photo goes to onClick, which opens the profile screen.
            headerLayout.findViewById(R.id.imageView).setOnClickListener(this);
            gridviewmenu = headerLayout.findViewById(R.id.gridviewmenu);
            appversion = headerLayout.findViewById(R.id.appversion);
            // A failure to read the package version is caught here, so the rest of menu() still
            // runs and the version text is simply left unset.
            try {
                PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                appversion.setText("App Version: " + packageInfo.versionName);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().log(TAG);
                FirebaseCrashlytics.getInstance().recordException(e);
                Log.e("Exception", " == " + e);
            }
            // Terms and privacy buttons in the header share onClick with the photo and the toolbar
            // notification button.
            headerLayout.findViewById(R.id.btn_tc).setOnClickListener(this);
            headerLayout.findViewById(R.id.btn_pp).setOnClickListener(this);
            // HomeFragment replaces whatever is in rootLayout, so each call to menu() puts a new
            // instance there.
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Fragment fragment = HomeFragment.newInstance();
            transaction.replace(R.id.rootLayout, fragment);
            transaction.commit();
            // Opening the drawer also rebuilds the grid, so items that depend on session values
            // reflect their state at that moment.
            findViewById(R.id.slide_menu).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    drawer.openDrawer(GravityCompat.START);
                    MenuItem();
                }
            });
            // The grid is also filled during setup, so it has content even when the drawer is
            // opened by a swipe instead of the button.
            MenuItem();
            findViewById(R.id.notification).setOnClickListener(this);
            // The hour picks one of four periods: 0–11 morning, 12–15 afternoon, 16–20 evening,
            // 21–23 night. A greeting shows only when the session flag read for the current period
            // is true. Each branch then passes false in its own one of the four positions of
            // setGoodEventTime, in period order, and true in the rest. At hour 9, for example, the
            // first position gets false and the other three true.
            Calendar calendar = Calendar.getInstance();
            int timeOfDay = calendar.get(Calendar.HOUR_OF_DAY);
            if (timeOfDay < 12) { //Good Morning!
                if (session.getGoodMorningTime()) {
                    EventDialog();
                    // Only the morning greeting sets the audio flag, and the check below reads it
                    // in this same pass.
                    session.setVoiceAfterOTP(true);
                }
                session.setGoodEventTime(false, true, true, true);
            } else if (timeOfDay < 16) { //Good Afternoon
                if (session.getGoodAfterTime()) {
                    EventDialog();
                }
                session.setGoodEventTime(true, false, true, true);
            } else if (timeOfDay < 21) {//Good Evening
                if (session.getGoodEveningTime()) {
                    EventDialog();
                }
                session.setGoodEventTime(true, true, false, true);
            } else {//Good Night
                if (session.getGoodNightTime()) {
                    EventDialog();
                }
                session.setGoodEventTime(true, true, true, false);
            }
            // The flag is cleared before playing, so the clip plays once for each time it is set.
            // Language "hi" gets the Hindi clip and every other language the English one.
            // MediaPlayer.create returns null when it cannot load the clip, and then nothing
            // plays.
            if (session.getVoiceAfterOTP()) {
                session.setVoiceAfterOTP(false);
                if (session.getChangelanguage().equals("hi")) {
                    mediaPlayer = MediaPlayer.create(this, R.raw.welcome_hin);
                } else {
                    mediaPlayer = MediaPlayer.create(this, R.raw.welcome_eng);
                }
                if (mediaPlayer != null) {
                    mediaPlayer.start();
                }
            }

            // On Android 13 (API 33) and later, posting notifications needs a runtime grant. The
            // request uses code 100 and is skipped when the grant already exists.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.POST_NOTIFICATIONS}, 100);
                }
            }
            // When the server enables PINs and the login response asks for a PIN to be created,
            // the PIN screen opens on top of this one as the last step of setup.
            if (session.SETTINGS_RESPONSE().getEnablepin() && session.LOGIN_RESPONSE().isCreatepin()) {
                Intent intent = new Intent(CONTEXT, ForgotMpinActivity.class);
                CONTEXT.startActivity(intent);
                ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
            }

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Whatever item is chosen, the drawer is looked up again and closed, and true is returned to
     * mark the selection handled. false comes back only if that throws.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        try {
            int id = item.getItemId();
            DrawerLayout drawer = findViewById(R.id.drawer_layout);
            drawer.closeDrawer(Gravity.START);
            return true;
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Fetches user settings. The URL is the domain, then the version path, then the settings path,
     * and the parameters are the API token and the format. Unlike the other requests here, no
     * listener is passed. Offline, a warning dialog appears whose two button callbacks are empty,
     * so it only informs.
     */
    private void userSettings() {
        try {
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {
                Map<String, String> params = new HashMap<>();
                params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
                AutoSettingsRequest.getInstance(CONTEXT).serverRequest(null, session.getDomain() + session.getV5() + session.SETTINGS_URL(), params);
            } else {
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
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
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Same shape as userSettings, but the network check and the request singleton use the
     * application context, and requestListener is passed so results come back to onStatus. The
     * offline dialog still uses CONTEXT, since it needs an activity window.
     */
    public void getOperatorsList() {
        try {
            if (CommonsObjects.networkCheck.checkNow(getApplicationContext())) {
                Map<String, String> params = new HashMap<>();
                params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
                AllOperatorBackGroundRequest.getInstance(getApplicationContext()).serverRequest(requestListener, session.getDomain() + session.getV5() + session.OPERATORS_LIST_URL(), params);
            } else {
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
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
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Sends a logout for this device (false) or for every session (true); the endpoint is the only
     * difference. The progress dialog is shown before the request and hidden by onStatus, the
     * listener passed along. Offline, no request is made and no progress dialog appears.
     */
    public void Logout(boolean logout) {
        try {
            if (CommonsObjects.networkCheck.checkNow(getApplicationContext())) {
                pDialog.setMessage(AppConfig.PLEASEWAIT);
                showDialog();
                Map<String, String> params = new HashMap<>();
                params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
                // USER_LOGOUT_ALL and USER_LOGOUT are fixed AppConfig paths appended after the
                // domain and version path, like the other endpoints.
                if (logout) {
                    LogoutRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getDomain() + session.getV5() + AppConfig.USER_LOGOUT_ALL, params);
                } else {
                    LogoutRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getDomain() + session.getV5() + AppConfig.USER_LOGOUT, params);
                }
            } else {
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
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
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Fetches provider types from a fixed AppConfig path. It is final, so a subclass cannot
     * replace it.
     */
    public final void providertypes() {
        try {
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {
                Map<String, String> params = new HashMap<>();
                params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
                ProviderTypesRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getDomain() + session.getV5() + AppConfig.PROVIDERTYPES_URL, params);
            } else {
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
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
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Fetches slider images. The dialog strings come through CONTEXT's resources, which for this
     * activity are its own resources.
     */
    public void getsliderimages() {
        try {
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {
                Map<String, String> params = new HashMap<>();
                params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
                SliderImageRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getDomain() + session.getV5() + session.USER_GETSLIDER_URL(), params);
            } else {
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(CONTEXT.getResources().getString(R.string.oops))
                        .setMessage(CONTEXT.getResources().getString(R.string.no_internet_connection))
                        .setNegativeBtnText(CONTEXT.getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(CONTEXT.getResources().getString(R.string.ok))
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
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Checks the stored token. Unlike the other requests it also passes the user name as its own
     * argument. In this class it is called only from menu(): on a timed refresh or an
     * auto-notification pass, never on a first login.
     */
    private void verifylogin() {
        try {
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {
                Map<String, String> params = new HashMap<>();
                params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
                VerifyTokenRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getUSER_NAME(), session.getDomain() + session.getV5() + AppConfig.VERIFYTOKE_URL, params);
            } else {
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(CONTEXT.getResources().getString(R.string.oops))
                        .setMessage(CONTEXT.getResources().getString(R.string.no_internet_connection))
                        .setNegativeBtnText(CONTEXT.getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(CONTEXT.getResources().getString(R.string.ok))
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
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Every result first hides the progress dialog. Status "07", or "FAILED" with the message
     * "LOGIN FAILED" (both compared ignoring case), replaces the API token with
     * AppConfig.USER_TOKEN, opens LoginActivity, finishes this activity and shows the message as a
     * toast. "0007" and "007" show the message in a warning dialog. Any other status only hides
     * the dialog.
     */
    @Override
    public void onStatus(String status, String message) {
        try {
            hideDialog();
            if (status.equals("07")) {
                session.setApiToken(AppConfig.USER_TOKEN);
                startActivity(new Intent(CONTEXT, LoginActivity.class));
                ((Activity) CONTEXT).finish();
                ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                // The toast still works after finish(), because finishing takes effect only after
                // the current callback returns.
                Toast.makeText(CONTEXT, "" + message, Toast.LENGTH_LONG).show();
            } else if (status.equals("0007") || status.equals("007")) {
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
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
            } else if (status.equalsIgnoreCase("FAILED")) {
                // A FAILED status with any other message only hides the dialog.
                if (message.equalsIgnoreCase("LOGIN FAILED")) {
                    session.setApiToken(AppConfig.USER_TOKEN);
                    startActivity(new Intent(CONTEXT, LoginActivity.class));
                    ((Activity) CONTEXT).finish();
                    ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                    Toast.makeText(CONTEXT, "" + message, Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * The isShowing checks keep a second show or hide from acting on a dialog already in that
     * state.
     */
    private void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    /**
     * Handles the header photo, the toolbar notification button, and the header terms and privacy
     * buttons. Terms and privacy open PolicyActivity with a title and a URL built from the session
     * domain. After any of these, or any other view routed here, the drawer is closed.
     */
    @Override
    public void onClick(View v) {
        try {
            if (v.getId() == R.id.imageView) {
                try {
                    startActivity(new Intent(CONTEXT, MainProfileActivity.class));
                    ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else if (v.getId() == R.id.notification) {
                try {
                    startActivity(new Intent(CONTEXT, NotificationsActivity.class));
                    ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else if (v.getId() == R.id.btn_tc) {
                Intent intent = new Intent(CONTEXT, PolicyActivity.class);
                intent.putExtra(AppConfig.TITLE, CONTEXT.getResources().getString(R.string.title_nav_term));
                intent.putExtra(AppConfig.TYPE, session.getDomain() + "/terms-conditions");
                CONTEXT.startActivity(intent);
            } else if (v.getId() == R.id.btn_pp) {
                Intent intent = new Intent(CONTEXT, PolicyActivity.class);
                intent.putExtra(AppConfig.TITLE, CONTEXT.getResources().getString(R.string.title_nav_privacy_policy));
                intent.putExtra(AppConfig.TYPE, session.getDomain() + "/privacy-policy");
                CONTEXT.startActivity(intent);
            }
            // Closing a drawer that is already closed, as happens after the toolbar notification
            // button, has no visible effect.
            drawer = findViewById(R.id.drawer_layout);
            drawer.closeDrawer(GravityCompat.START);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Rebuilds the screen, rerunning menu() with all its refresh checks, only for an activity
     * recreated from saved state. A fresh launch skips this.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        if (_savedInstanceState != null)
            menu();
    }

    /**
     * Same condition as onRestart.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (_savedInstanceState != null)
            menu();
    }

    /**
     * Time of the last back press that showed the exit hint, in epoch milliseconds. It is static,
     * so all instances share it, and it starts at 0.
     */
    public static long BACK_PRESS;

    /**
     * An open drawer is closed first. Otherwise a press within 2000 ms of the last hinted press
     * exits, and any other press shows the hint and records its time. A hint at t=10,000 lets a
     * press at 11,500 exit (12,000 > 11,500), while a press at 12,500 shows the hint again. With
     * the starting value 0, the first press shows the hint, since 2000 is far below the current
     * epoch time.
     */
    @SuppressLint("GestureBackNavigation")
    @Override
    public void onBackPressed() {
        try {
            DrawerLayout drawer = findViewById(R.id.drawer_layout);
            if (drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawer(GravityCompat.START);
            } else if (BACK_PRESS + 2000 > System.currentTimeMillis()) {
                super.onBackPressed();
            } else {
                Toast.makeText(CONTEXT, getString(R.string.exit), Toast.LENGTH_LONG).show();
                BACK_PRESS = System.currentTimeMillis();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Shows a banner at the top for 5000 ms that can also be swiped away. The initializer fills
     * its view: the text starts as "Dear, " plus the outlet name, then each branch replaces it
     * with the greeting for the hour and sets the matching Lottie animation, using the same four
     * periods as menu().
     */
    @SuppressLint("SetTextI18n")
    public void EventDialog() {
        try {
            // The cast holds because CONTEXT is this activity.
            CookieBar.build((Activity) CONTEXT)
                    .setCustomView(R.layout.event_dialog)
                    .setCustomViewInitializer(new CookieBar.CustomViewInitializer() {
                        @SuppressLint("SetTextI18n")
                        @Override
                        public void initView(View v) {
                            LottieAnimationView lottieAnimationView = v.findViewById(R.id.event);
                            TextView event_text = v.findViewById(R.id.event_text);
                            event_text.setText("Dear, " + session.getUSER_OUTLETNAME());
                            Calendar calendar = Calendar.getInstance();
                            int timeOfDay = calendar.get(Calendar.HOUR_OF_DAY);
                            if (timeOfDay < 12) { //good_morning!
                                lottieAnimationView.setAnimation(R.raw.go_mo);
                                event_text.setText("Dear, " + session.getUSER_OUTLETNAME() + " Good Morning!");
                            } else if (timeOfDay < 16) { //good_afternoon!
                                lottieAnimationView.setAnimation(R.raw.go_af);
                                event_text.setText("Dear, " + session.getUSER_OUTLETNAME() + " Good Afternoon!");
                            } else if (timeOfDay < 21) {//good_evening!
                                lottieAnimationView.setAnimation(R.raw.go_ev);
                                event_text.setText("Dear, " + session.getUSER_OUTLETNAME() + " Good Evening!");
                            } else {//good_night
                                lottieAnimationView.setAnimation(R.raw.go_ni);
                                event_text.setText("Dear, " + session.getUSER_OUTLETNAME() + " Good Night!");
                            }
                        }
                    })
                    .setEnableAutoDismiss(true)
                    .setSwipeToDismiss(true)
                    .setDuration(5000)
                    .setCookiePosition(Gravity.TOP)
                    .show();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Builds the drawer grid in display order. Ids are not sequential and are what the click
     * handler switches on, so reordering only changes the layout, but changing an id must be
     * matched there. Items 1, 14, 15, 17 and 18 depend on session values; every call that does not
     * throw adds the rest. If a session call throws, the items added so far are returned.
     */
    public List<MenuTabBean> getMenuList() {
        List<MenuTabBean> arraylist = new ArrayList<>();
        try {
            // KYC (1) appears only when the session's KYC flag is exactly "true".
            if (session.getKycEnable().equals("true")) {
                arraylist.add(new MenuTabBean(1, R.drawable.menu_kyc, getResources().getString(R.string.title_nav_kyc), "false"));
            }
            arraylist.add(new MenuTabBean(2, R.drawable.menu_agreement, getResources().getString(R.string.title_nav_agreement), "false"));
            // The commission agreement (17) is offered until the login response reports the upgrade done.
            if (!session.LOGIN_RESPONSE().comupgradedone()) {
                arraylist.add(new MenuTabBean(17, R.drawable.menu_agreement, getResources().getString(R.string.title_nav_comm_agreement), "false"));
            }
            // The panel (18) is for the users who create users, as PanelActivity offers it: the
            // dealer roles, and a vendor allowed to create members.
            if (session.getUSER_ROLE().equals("Dealer") || session.getUSER_ROLE().equals("MDealer") || session.getUSER_ROLE().equals("SDealer")
                    || session.getUSER_ROLE().equals("Franchise") || session.getPrefAllowCreateMember().equals("true")) {
                arraylist.add(new MenuTabBean(18, R.drawable.team, getResources().getString(R.string.title_user_manage), "false"));
            }
            arraylist.add(new MenuTabBean(3, R.drawable.menu_certificate, getResources().getString(R.string.title_nav_certificate), "false"));
            arraylist.add(new MenuTabBean(4, R.drawable.menu_language, getResources().getString(R.string.title_nav_language), "false"));

            arraylist.add(new MenuTabBean(11, R.drawable.menu_about_us, getResources().getString(R.string.title_nav_about_us), "false"));
            // The last argument is "true" exactly for items 6, 10 and 16, whose icons are R.raw
            // resources. The drawable items pass "false".
            arraylist.add(new MenuTabBean(6, R.raw.menu_settings, getResources().getString(R.string.title_nav_reset), "true"));
            arraylist.add(new MenuTabBean(7, R.drawable.menu_terms, getResources().getString(R.string.title_nav_privacy_policy), "false"));
            arraylist.add(new MenuTabBean(8, R.drawable.menu_terms, getResources().getString(R.string.title_nav_refund_policy), "false"));
            arraylist.add(new MenuTabBean(9, R.drawable.menu_terms, getResources().getString(R.string.title_nav_term), "false"));
            arraylist.add(new MenuTabBean(10, R.raw.menu_security, getResources().getString(R.string.title_nav_lastlogin), "true"));
            arraylist.add(new MenuTabBean(16, R.raw.cont_female_customer, getResources().getString(R.string.support), "true"));
            // Referral (15) appears only for the Vendor role.
            if (session.getUSER_ROLE().equals("Vendor")) {
                arraylist.add(new MenuTabBean(15, R.drawable.menu_refer_a_friend, getResources().getString(R.string.refer_friends), "false"));
            }
            // Set PIN (14) follows the server's PIN setting, while item 5 is listed on every call.
            if (session.SETTINGS_RESPONSE().getEnablepin()) {
                arraylist.add(new MenuTabBean(14, R.drawable.menu_pin, getResources().getString(R.string.title_nav_setpin), "false"));
            }
            arraylist.add(new MenuTabBean(5, R.drawable.menu_pin, getResources().getString(R.string.your_enablepindis), "false"));
            // The single-device logout label ends with the device maker from Build.MANUFACTURER.
            arraylist.add(new MenuTabBean(12, R.drawable.menu_logoutsingle, getResources().getString(R.string.title_nav_logout) + Build.MANUFACTURER, "false"));
            arraylist.add(new MenuTabBean(13, R.drawable.menu_logout, getResources().getString(R.string.title_nav_logoutall), "false"));
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return arraylist;
    }

    /**
     * Rebuilds the adapter from a fresh list on each call. The click listener builds the list
     * again and reads the id at the clicked position, so position and id line up only while the
     * session values behind the optional items are the same as when the adapter was made.
     */
    private void MenuItem() {
        try {
            if (!getMenuList().isEmpty()) {
                adapter = new MenuItemAdapter(CONTEXT, getMenuList(), "");
                gridviewmenu.setAdapter(adapter);
                gridviewmenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // Dispatch is by id, not position. Only items 4, 5, 6, 14 and 15 close the
                        // drawer; the others leave it as it is.
                        int id = getMenuList().get(i).getId();
                        if (id == 1) {
                            try {
                                // An approved KYC only gets a success dialog showing the status.
                                // Any other status opens the KYC form.
                                if (session.getKycStatus().equals("APPROVED")) {
                                    new FancyAlertDialogs.Builder(CONTEXT)
                                            .setBackgroundColor(Color.parseColor(AppConfig.SUCCESS))
                                            .setTitle(session.getKycStatus())
                                            .setMessage("KYC " + session.getKycStatus())
                                            .setNegativeBtnText(getResources().getString(R.string.cancel))
                                            .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                                            .setPositiveBtnText(getResources().getString(R.string.ok))
                                            .setPositiveBtnBackground(Color.parseColor(AppConfig.SUCCESS))
                                            .setAnimation(Animation.POP).isCancellable(false)
                                            .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_success), Icon.Visible)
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
                                    startActivity(new Intent(CONTEXT, KycPanAadhActivity.class));
                                    ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                FirebaseCrashlytics.getInstance().recordException(e);
                            }
                        } else if (id == 2) {
                            try {
                                Intent intent = new Intent(CONTEXT, CertificateViewActivity.class);
                                // The agreement URL is the domain plus the path from the login
                                // response. The extras "true" and "NO" go to
                                // CertificateViewActivity as they stand.
                                intent.putExtra(AppConfig.INTENT_BID, session.getDomain() + session.LOGIN_RESPONSE().Agreementurl());
                                intent.putExtra(AppConfig.INTENT_NAME, "true");
                                intent.putExtra(AppConfig.TYPE, "NO");
                                CONTEXT.startActivity(intent);
                                ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                            } catch (Exception e) {
                                e.printStackTrace();
                                FirebaseCrashlytics.getInstance().recordException(e);
                            }
                        } else if (id == 3) {
                            try {
                                Intent intent = new Intent(CONTEXT, CertificateActivity.class);
                                CONTEXT.startActivity(intent);
                                ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                            } catch (Exception e) {
                                e.printStackTrace();
                                FirebaseCrashlytics.getInstance().recordException(e);
                            }
                        } else if (id == 4) {
                            try {
                                // Language (4) and settings (6) finish this activity after
                                // starting the next screen, so going back from there does not
                                // reach this instance.
                                startActivity(new Intent(CONTEXT, ChangeLanguage.class));
                                ((Activity) CONTEXT).finish();
                                ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                            } catch (Exception e) {
                                e.printStackTrace();
                                FirebaseCrashlytics.getInstance().recordException(e);
                            }
                            drawer.closeDrawer(GravityCompat.START);
                        } else if (id == 5) {
                            // Item 5 opens the PIN enable/disable screen and returns right after
                            // closing the drawer.
                            Intent intent = new Intent(CONTEXT, PinEnableDisActivity.class);
                            CONTEXT.startActivity(intent);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                            drawer.closeDrawer(GravityCompat.START);
                            return;
                        } else if (id == 6) {
                            try {
                                startActivity(new Intent(CONTEXT, SettingsActivity.class));
                                ((Activity) CONTEXT).finish();
                                ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                            } catch (Exception e) {
                                e.printStackTrace();
                                FirebaseCrashlytics.getInstance().recordException(e);
                            }
                            drawer.closeDrawer(GravityCompat.START);
                        } else if (id == 7) {
                            // Items 7, 8 and 9 open PolicyActivity with a title and the domain
                            // plus a fixed path. Items 7 and 9 match the header privacy and terms
                            // buttons in onClick.
                            Intent intent = new Intent(CONTEXT, PolicyActivity.class);
                            intent.putExtra(AppConfig.TITLE, CONTEXT.getResources().getString(R.string.title_nav_privacy_policy));
                            intent.putExtra(AppConfig.TYPE, session.getDomain() + "/privacy-policy");
                            CONTEXT.startActivity(intent);
                        } else if (id == 8) {
                            Intent intent = new Intent(CONTEXT, PolicyActivity.class);
                            intent.putExtra(AppConfig.TITLE, CONTEXT.getResources().getString(R.string.title_nav_refund_policy));
                            intent.putExtra(AppConfig.TYPE, session.getDomain() + "/refund-policy");
                            CONTEXT.startActivity(intent);
                        } else if (id == 9) {
                            Intent intent = new Intent(CONTEXT, PolicyActivity.class);
                            intent.putExtra(AppConfig.TITLE, CONTEXT.getResources().getString(R.string.title_nav_term));
                            intent.putExtra(AppConfig.TYPE, session.getDomain() + "/terms-conditions");
                            CONTEXT.startActivity(intent);
                        } else if (id == 10) {
                            // Item 10 opens the login-device list with the same slide animation as
                            // the other screens.
                            startActivity(new Intent(CONTEXT, LoginDeviceActivity.class));
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (id == 11) {
                            try {
                                Intent intent = new Intent(CONTEXT, AboutUsActivity.class);
                                // About us passes "false" and "Yes", the opposite pairing to item
                                // 2's "true" and "NO".
                                intent.putExtra(AppConfig.INTENT_BID, session.getDomain() + "/about-us");
                                intent.putExtra(AppConfig.INTENT_NAME, "false");
                                intent.putExtra(AppConfig.TYPE, "Yes");
                                CONTEXT.startActivity(intent);
                                ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                            } catch (Exception e) {
                                e.printStackTrace();
                                FirebaseCrashlytics.getInstance().recordException(e);
                            }
                        } else if (id == 12) {
                            try {
                                // Item 12 logs out this device and item 13 every session. Logout
                                // already catches its own exceptions, so these outer catches cover
                                // only the call itself.
                                Logout(false);
                            } catch (Exception e) {
                                e.printStackTrace();
                                FirebaseCrashlytics.getInstance().recordException(e);
                            }
                        } else if (id == 13) {
                            try {
                                Logout(true);
                            } catch (Exception e) {
                                e.printStackTrace();
                                FirebaseCrashlytics.getInstance().recordException(e);
                            }
                        } else if (id == 14) {
                            // Item 14 opens the same PIN screen that menu() opens when the login
                            // response asks for a PIN.
                            startActivity(new Intent(CONTEXT, ForgotMpinActivity.class));
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                            drawer.closeDrawer(GravityCompat.START);
                        } else if (id == 15) {
                            startActivity(new Intent(CONTEXT, ReferActivity.class));
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                            drawer.closeDrawer(GravityCompat.START);
                        } else if (id == 16) {
                            // Items 16, 17 and 18 open their screens without closing the drawer.
                            startActivity(new Intent(CONTEXT, ContactUsActivity.class));
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (id == 17) {
                            startActivity(new Intent(CONTEXT, ComAgreementActivity.class));
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (id == 18) {
                            startActivity(new Intent(CONTEXT, PanelActivity.class));
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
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
}
