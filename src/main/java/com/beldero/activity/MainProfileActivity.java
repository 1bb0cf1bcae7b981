/*
 * Shows the signed-in user's profile and lets them edit it and send the changes to the server.
 * onCreate fills the form from SessionManager and locks the username and number fields. The submit
 * button runs the field validators in a fixed order and, if all pass, userupdate posts a form
 * whose replies come back to onStatus, because the activity registers itself as the
 * RequestListener. An "UPDATE" reply starts a token check through userLogin, and a "SUCCESS" reply
 * reloads the form from the session. Tapping the photo opens ImagePicker; the chosen bitmap is
 * kept until submit, then sent as Base64 JPEG, and a text watcher inserts dashes into the date of
 * birth as it is typed.
 */
package com.beldero.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.beldero.R;
import com.beldero.appsession.SessionManager;
import com.beldero.config.AppConfig;
import com.beldero.config.Common;
import com.beldero.config.CommonsObjects;
import com.beldero.crop.ImageViewExtensionKt;
import com.beldero.fancydialog.Animation;
import com.beldero.fancydialog.FancyAlertDialogListener;
import com.beldero.fancydialog.FancyAlertDialogs;
import com.beldero.fancydialog.Icon;
import com.beldero.listener.BalUpdateListener;
import com.beldero.listener.RequestListener;
import com.beldero.requestmanager.UserUpdateRequest;
import com.beldero.requestmanager.VerifyTokenRequest;
import com.beldero.utils.DateOfBirthValidator;
import com.beldero.utils.ImageUtil;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.imagepicker.ImagePicker;
import com.imagepicker.constant.ImageProvider;
import com.imagepicker.listener.DismissListener;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class MainProfileActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {
    public static final String TAG = "MainProfileActivity";
    public Snackbar snackbar;
    public SessionManager session;
    public ProgressDialog pDialog;
    public Context CONTEXT;
    /**
     * Set to this activity in onCreate and handed to both UserUpdateRequest and
     * VerifyTokenRequest, so every server reply for either request arrives in onStatus.
     */
    public RequestListener requestListener;
    /**
     * Read once from the static AppConfig.BALUPDATELISTENER at creation and may be null, which is
     * why onStatus checks it before calling onUpdate.
     */
    public BalUpdateListener balUpdateListener;
    public Intent intent;
    public CoordinatorLayout coordinatorLayout;
    public Toolbar toolbar;
    public Common common;
    /**
     * Stays null until the user picks a picture; userupdate then sends an empty profile value
     * instead of an encoded image.
     */
    public Bitmap bitmap_photo = null;
    public EditText inputUsername, inputNumber, inputEmail, inputOutletname, inputFirst, inputLast, inputDBO;
    public TextView errorinputOutletname, errorinputUsername, errorinputNumber, errorinputEmail, errorinputFirst, errorinputLast, errorinputDBO;
    public ImageView photo;
    public Uri mProfileUri;
    /**
     * Passed to ImagePicker.start and matched in onActivityResult, so a picker result is only
     * applied when it carries this code.
     */
    public static final int PROFILE_IMAGE_REQ_CODE = 101;
    public static long BACK_PRESS;
    /**
     * Shared by every MyTextWatcher; it is true only while afterTextChanged rewrites the date
     * field, so the setText there does not run the reformatting again.
     */
    public boolean isUpdating = false;

    static {
        // Runs once when the class loads and turns on AppCompat vector drawables from resources
        // for the whole process, not only for this screen.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keyboard starts hidden; requestFocus switches the mode to always visible once a
        // validator moves focus to a field in error.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_mainprofile);
        CONTEXT = MainProfileActivity.this;
        requestListener = this;
        balUpdateListener = AppConfig.BALUPDATELISTENER;
        session = new SessionManager(getApplicationContext());
        common = new Common(getApplicationContext());
        pDialog = new ProgressDialog(this);
        // Not cancellable by the user, so it stays up until hideDialog runs at the start of
        // onStatus.
        pDialog.setCancelable(false);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorprofile);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.profile));
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        // The toolbar back arrow behaves exactly like the system back button.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        errorinputUsername = (TextView) findViewById(R.id.errorinputUsername);
        errorinputNumber = (TextView) findViewById(R.id.errorinputNumber);
        errorinputOutletname = (TextView) findViewById(R.id.errorinputOutletname);
        errorinputEmail = (TextView) findViewById(R.id.errorinputEmail);
        errorinputFirst = (TextView) findViewById(R.id.errorinputFirst);
        errorinputLast = (TextView) findViewById(R.id.errorinputLast);
        errorinputDBO = (TextView) findViewById(R.id.errorinputDBO);
        inputUsername = (EditText) findViewById(R.id.input_username);
        // The username is shown but cannot be edited, and it is not part of the update request.
        inputUsername.setEnabled(false);
        inputUsername.setCursorVisible(false);
        inputUsername.setText(session.getUSER_NAME());
        inputNumber = (EditText) findViewById(R.id.input_number);
        inputNumber.setCursorVisible(false);
        inputNumber.setEnabled(false);
        // Filled from the same session user name as the field above and locked the same way, so
        // its value never reaches userupdate.
        inputNumber.setText(session.getUSER_NAME());
        photo = (ImageView) findViewById(R.id.imageView);
        inputOutletname = (EditText) findViewById(R.id.input_outletname);
        inputOutletname.setText(session.getUSER_OUTLETNAME());
        inputEmail = (EditText) findViewById(R.id.input_email);
        inputEmail.setText(session.getUSER_EMAIL());
        inputFirst = (EditText) findViewById(R.id.input_first);
        inputFirst.setText(session.getUSER_FIRST());
        inputLast = (EditText) findViewById(R.id.input_last);
        inputLast.setText(session.getUSER_LAST());
        inputDBO = (EditText) findViewById(R.id.input_dbo);
        inputDBO.setText(session.getUSER_DBO());
        // onTextChanged has no case for the outlet name field, so that field is only checked when
        // the submit button runs validateOutletName.
        inputOutletname.addTextChangedListener(new MyTextWatcher(inputOutletname));
        inputFirst.addTextChangedListener(new MyTextWatcher(inputFirst));
        inputLast.addTextChangedListener(new MyTextWatcher(inputLast));
        inputEmail.addTextChangedListener(new MyTextWatcher(inputEmail));
        // Besides live validation, this watcher also reformats the date of birth in
        // afterTextChanged.
        inputDBO.addTextChangedListener(new MyTextWatcher(inputDBO));

        // The image URL is the session domain joined to the stored relative path; no request is
        // made when the path is empty.
        if (session.getKycProfilepicturepath().length() > 0) {
            ImageUtil.displayImageKYC(photo, session.getDomain() + session.getKycProfilepicturepath(), null);
        }

        // Both the photo and the submit button send their clicks to this activity's onClick.
        findViewById(R.id.imageView).setOnClickListener(this);
        findViewById(R.id.btn_reg).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.btn_reg:
                    // The && chain stops at the first failure, so only the first invalid field
                    // (checked in the order outlet, first, last, email, birth date) shows its
                    // error and takes focus.
                    if (validateOutletName() && validateFirstName() && validateLastName() && validateEmail() && validateDateDOB()) {
                        // bitmap_photo can still be null here, and userupdate handles that by
                        // sending an empty image value.
                        userupdate(bitmap_photo);
                    }
                    break;
                case R.id.imageView:
                    pickProfileImage();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Empty text gives the required message; text of nine or fewer trimmed characters gives the
     * length message, so "123456789" fails and "1234567890" passes.
     */
    private boolean validateUserName() {
        try {
            if (inputUsername.getText().toString().trim().length() < 1) {
                errorinputUsername.setText(getString(R.string.err_msg_userid));
                errorinputUsername.setVisibility(View.VISIBLE);
                requestFocus(inputUsername);
                return false;
            } else {
                if (inputUsername.getText().toString().trim().length() <= 9) {
                    errorinputUsername.setText(getString(R.string.err_v_msg_userid));
                    errorinputUsername.setVisibility(View.VISIBLE);
                    requestFocus(inputUsername);
                    return false;
                } else {
                    errorinputUsername.setVisibility(View.GONE);
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    /**
     * Same two-step rule as the username: empty is refused first, then anything shorter than ten
     * trimmed characters.
     */
    private boolean validateMobileNumber() {
        try {
            if (inputNumber.getText().toString().trim().length() < 1) {
                errorinputNumber.setText(getString(R.string.err_msg_numberp));
                errorinputNumber.setVisibility(View.VISIBLE);
                requestFocus(inputNumber);
                return false;
            } else {
                if (inputNumber.getText().toString().trim().length() <= 9) {
                    errorinputNumber.setText(getString(R.string.err_v_msg_numberp));
                    errorinputNumber.setVisibility(View.VISIBLE);
                    requestFocus(inputNumber);
                    return false;
                } else {
                    errorinputNumber.setVisibility(View.GONE);
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    /**
     * An empty email is refused here before isValidEmail runs, and both cases show the same
     * message.
     */
    private boolean validateEmail() {
        try {
            String email = inputEmail.getText().toString().trim();
            if (email.isEmpty() || !isValidEmail(email)) {
                errorinputEmail.setText(getString(R.string.err_v_msg_email));
                errorinputEmail.setVisibility(View.VISIBLE);
                requestFocus(inputEmail);
                return false;
            } else {
                errorinputEmail.setVisibility(View.GONE);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    /**
     * Checks the text against Android's built-in email address pattern, rejecting null or empty
     * input first.
     */
    private static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Only checks that some non-space text is present; there is no length or format rule.
     */
    public final boolean validateOutletName() {
        try {
            if (inputOutletname.getText().toString().trim().length() < 1) {
                errorinputOutletname.setText(getString(R.string.err_msg_outletname));
                errorinputOutletname.setVisibility(View.VISIBLE);
                requestFocus(inputOutletname);
                return false;
            } else {
                errorinputOutletname.setVisibility(View.GONE);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    /**
     * Accepts any first name with at least one non-space character.
     */
    private boolean validateFirstName() {
        try {
            if (inputFirst.getText().toString().trim().length() < 1) {
                errorinputFirst.setText(getString(R.string.err_msg_firsttname));
                errorinputFirst.setVisibility(View.VISIBLE);
                requestFocus(inputFirst);
                return false;
            } else {
                errorinputFirst.setVisibility(View.GONE);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    /**
     * Accepts any last name with at least one non-space character.
     */
    public final boolean validateLastName() {
        try {
            if (inputLast.getText().toString().trim().length() < 1) {
                errorinputLast.setText(getString(R.string.err_msg_lastname));
                errorinputLast.setVisibility(View.VISIBLE);
                requestFocus(inputLast);
                return false;
            } else {
                errorinputLast.setVisibility(View.GONE);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    /**
     * Three checks in turn: not empty, at least ten trimmed characters (so "12-03-1990" passes the
     * length check), then DateOfBirthValidator. There is no try/catch here, so an exception goes
     * to the caller, where onClick or the watcher catches it.
     */
    public final boolean validateDateDOB() {
        if (inputDBO.getText().toString().trim().length() < 1) {
            errorinputDBO.setText(getString(R.string.err_msg_date));
            errorinputDBO.setVisibility(View.VISIBLE);
            requestFocus(inputDBO);
            return false;
        } else {
            if (inputDBO.getText().toString().trim().length() <= 9) {
                errorinputDBO.setText(getString(R.string.err_msg_datedob));
                errorinputDBO.setVisibility(View.VISIBLE);
                requestFocus(inputDBO);
                return false;
            } else {
                // Only reached once the text is at least ten characters long, and the trimmed text
                // is passed on unchanged with its dashes.
                if (!DateOfBirthValidator.isValidDateOfBirth(inputDBO.getText().toString().trim())) {
                    errorinputDBO.setText(getString(R.string.err_msg_datedob));
                    errorinputDBO.setVisibility(View.VISIBLE);
                    requestFocus(inputDBO);
                    return false;
                }

                // The error label is hidden only after all three checks pass.
                errorinputDBO.setVisibility(View.GONE);
            }
        }
        return true;
    }

    /**
     * Shows the keyboard only if the view actually took focus; otherwise the window keeps its
     * current keyboard mode.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    public final void userupdate(final Bitmap bitmap) {
        try {
            // With no network the request is never built, and a warning dialog appears instead.
            if (CommonsObjects.networkCheck.checkNow(getApplicationContext())) {
                pDialog.setMessage(getResources().getString(R.string.please_wait));
                // The progress dialog stays up until onStatus runs hideDialog.
                showDialog();

                // The image value defaults to an empty string, so the profile parameter is always
                // present in the form even when no picture was picked.
                String image = "";
                if (bitmap != null) {
                    image = getStringImage(bitmap);
                }

                // The parameter names come from the session, so this code only supplies the
                // values: the token, the trimmed form fields, the image and the response format.
                Map<String, String> params = new HashMap<String, String>();
                params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                params.put(session.PARAM_FNAME(), inputFirst.getText().toString().trim());
                params.put(session.PARAM_LNAME(), inputLast.getText().toString().trim());
                params.put(session.PARAM_EMAILID(), inputEmail.getText().toString().trim());
                params.put(session.PARAM_PROFILE(), image);
                params.put(session.PARAM_DOB(), inputDBO.getText().toString().trim());
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());

                // The endpoint is the session domain plus the versioned path plus the update path;
                // the reply is delivered to onStatus through requestListener.
                UserUpdateRequest.getInstance(getApplicationContext()).serverRequest(requestListener, session.getDomain() + session.getV5() + session.USER_UPDATE_URL(), params);
            } else {
                // Both buttons do nothing, and the dialog cannot be dismissed by tapping outside,
                // so the user must press a button to close it.
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(getString(R.string.no_internet_connection))
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP)
                        .isCancellable(false)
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
            // Failures are sent to Crashlytics and, when AppConfig.LOG is set, also written to
            // logcat.
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            if (AppConfig.LOG)
                Log.e(TAG, e.toString());
        }
    }

    /**
     * Checks the stored API token with the server; unlike userupdate, it shows no progress dialog,
     * and its reply also comes to onStatus.
     */
    private void userLogin() {
        try {
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {
                Map<String, String> params = new HashMap<String, String>();
                params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());

                // The session user name is passed alongside the token parameters and the versioned
                // verify path.
                VerifyTokenRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getUSER_NAME(), session.getDomain() + session.getV5() + AppConfig.VERIFYTOKE_URL, params);
            } else {
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(getString(R.string.no_internet_connection))
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP)
                        .isCancellable(false)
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
        }
    }

    @Override
    public void onStatus(String status, String message) {
        try {
            // The progress dialog is dismissed before any branch runs, whatever the outcome.
            hideDialog();
            if (status.equals("UPDATE")) {
                // After a successful update the token check starts right away, and the success
                // dialog below shows the server's message.
                userLogin();
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.SUCCESS))
                        .setTitle(getString(R.string.success))
                        .setMessage(message)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.SUCCESS))
                        .setAnimation(Animation.POP)
                        .isCancellable(false)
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

            } else if (status.equals("SUCCESS")) {
                // Reloads the fields from the session; each setText fires the text watchers, so
                // the fields are checked again and the birth date is reformatted.
                inputOutletname.setText(session.getUSER_OUTLETNAME());
                inputEmail.setText(session.getUSER_EMAIL());
                inputFirst.setText(session.getUSER_FIRST());
                inputLast.setText(session.getUSER_LAST());
                inputDBO.setText(session.getUSER_DBO());

                // Tells the listener about the change with the session and fixed arguments "1" and
                // "2".
                if (balUpdateListener != null) {
                    balUpdateListener.onUpdate(session, null, "1", "2");
                }
            } else if (status.equals("FAILED")) {
                // The raw status text "FAILED" is used as the dialog title, with the server's
                // message as the body.
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.FAILED))
                        .setTitle(status)
                        .setMessage(message)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.FAILED))
                        .setAnimation(Animation.POP)
                        .isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_failed), Icon.Visible)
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
            } else if (status.equals("ERROR")) {
                // Same warning style as the fallback branch below, but reached only for the
                // explicit "ERROR" status.
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(message)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP)
                        .isCancellable(false)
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
            } else {
                // Any other status string still produces a warning dialog, so an unexpected reply
                // is never silent.
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(message)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP)
                        .isCancellable(false)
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
     * Checking isShowing keeps a second show call from acting on a dialog that is already visible.
     */
    private void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    /**
     * Safe to call when no dialog is up, as onStatus does for token-check replies.
     */
    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    public void pickProfileImage() {
        try {
            // Asks for a square crop limited to 200 by 200 pixels; the picked image comes back in
            // onActivityResult under PROFILE_IMAGE_REQ_CODE.
            ImagePicker.Companion.with(this)
                    .cropSquare()
                    .setImageProviderInterceptor(new Function1<ImageProvider, Unit>() {
                        @Override
                        public Unit invoke(ImageProvider imageProvider) {
                            Log.d("ImagePicker", "Selected ImageProvider: " + imageProvider.toString());
                            // The interceptor only logs which provider was chosen; returning null
                            // satisfies the Kotlin function type from Java.
                            return null;
                        }
                    })
                    .setDismissListener(new DismissListener() {
                        @Override
                        public void onDismiss() {
                            Log.d("ImagePicker", "Dialog Dismiss");
                        }
                    })
                    .maxResultSize(200, 200)
                    .start(PROFILE_IMAGE_REQ_CODE);

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK carries a picked image; the picker's own error code shows its message,
        // and every other result is treated as a cancel.
        if (resultCode == RESULT_OK) {
            // The URI of the cropped image returned by the picker.
            Uri uri = data.getData();

            switch (requestCode) {
                case PROFILE_IMAGE_REQ_CODE:
                    mProfileUri = uri;
                    // setImageURI has to run first so that the view holds a BitmapDrawable; the
                    // next line takes the bitmap that will be uploaded from it.
                    photo.setImageURI(uri);
                    // This stored bitmap, not the URI, is what userupdate later encodes.
                    bitmap_photo = ((BitmapDrawable) photo.getDrawable()).getBitmap();
                    // Shows the image again through the crop module's helper after the bitmap has
                    // been captured.
                    ImageViewExtensionKt.setLocalImage(photo, uri, true);

                    break;
            }
        } else if (resultCode == ImagePicker.RESULT_ERROR) {
            // Turns the picker's error intent into readable text for a short toast.
            Toast.makeText(this, ImagePicker.Companion.getError(data), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "Task Cancelled", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Compresses the bitmap to JPEG and returns it as one Base64 string; a null bitmap or any
     * failure returns an empty string, which userupdate sends as is.
     */
    public String getStringImage(Bitmap bmp) {
        try {
            if (bmp != null) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // JPEG quality 80 out of 100 keeps the upload small; the picker has already
                // limited the size to 200 pixels.
                bmp.compress(Bitmap.CompressFormat.JPEG, 80, baos);
                byte[] imageBytes = baos.toByteArray();
                // NO_WRAP leaves out line breaks, so the string goes into the form parameter as a
                // single line.
                return Base64.encodeToString(imageBytes, Base64.NO_WRAP).toString();
            } else {
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            return "";
        }
    }

    /**
     * One instance per field; the stored view's id picks which validation or formatting runs.
     */
    public class MyTextWatcher implements TextWatcher {

        /**
         * The field this watcher was attached to, compared by id in both callbacks.
         */
        public View view;

        public MyTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        /**
         * Validates while the user types, but an emptied field only hides its error instead of
         * showing the required message, so "required" appears only on submit.
         */
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            try {
                switch (view.getId()) {
                    case R.id.input_first:
                        if (!inputFirst.getText().toString().trim().isEmpty())
                            validateFirstName();
                        else
                            errorinputFirst.setVisibility(View.GONE);
                        break;
                    case R.id.input_last:
                        if (!inputLast.getText().toString().trim().isEmpty())
                            validateLastName();
                        else
                            errorinputLast.setVisibility(View.GONE);
                        break;
                    case R.id.input_email:
                        if (!inputEmail.getText().toString().trim().isEmpty())
                            validateEmail();
                        else
                            errorinputEmail.setVisibility(View.GONE);
                        break;
                    case R.id.input_dbo:
                        if (!inputDBO.getText().toString().trim().isEmpty())
                            validateDateDOB();
                        else
                            errorinputDBO.setVisibility(View.GONE);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                // Only the date of birth field is reformatted; the other fields pass through
                // unchanged.
                if (view.getId() == R.id.input_dbo) {
                    // The setText below fires this callback again, and this early return stops
                    // that nested call from reformatting in a loop.
                    if (isUpdating) {
                        return;
                    }
                    isUpdating = true;

                    // Reformat the date of birth as digits grouped by dashes
                    String original = s.toString().replaceAll("-", "");
                    // Rebuilt from the text with all dashes removed, so moving dashes while
                    // editing never doubles them.
                    StringBuilder formatted = new StringBuilder();

                    // A dash goes after the 2nd and 4th characters, but only if more characters
                    // follow: "1203" becomes "12-03" and "12031990" becomes "12-03-1990".
                    for (int i = 0; i < original.length(); i++) {
                        formatted.append(original.charAt(i));
                        if ((i == 1 || i == 3) && i != original.length() - 1) {
                            formatted.append("-");
                        }
                    }

                    if (formatted.length() > 0 && formatted.charAt(formatted.length() - 1) == '-' && original.length() == 8) {
                        formatted.deleteCharAt(formatted.length() - 1);
                    }

                    // Writing the text back also triggers onTextChanged, which runs
                    // validateDateDOB on the formatted value.
                    inputDBO.setText(formatted.toString());
                    // Moves the cursor to the end, because setText would otherwise put it at the
                    // start.
                    inputDBO.setSelection(formatted.length());

                    // Cleared only after the rewrite, so the next real keystroke is formatted
                    // again.
                    isUpdating = false;
                }
            } catch (Exception e) {
                // Failures here are only printed to the stack trace; they are not sent to
                // Crashlytics like other errors in this file.
                e.printStackTrace();
            }
        }
    }
}
