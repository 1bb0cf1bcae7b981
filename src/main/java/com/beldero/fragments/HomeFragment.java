/*
 * Home screen of the app: it builds the service tiles, a scrolling notice, a banner slider and an
 * endlessly scrolling strip of Lottie animations, then routes each tap to the matching activity.
 * Session settings and the stored login response decide which tiles are visible. Tapping the
 * balance tile sets POPUP and sends a balance request through GetBalanceRequest. The reply comes
 * back to onStatus on this same instance, which shows the balance for a few seconds or handles
 * login, error and info outcomes. The strip animator starts only after the first layout pass and
 * is cancelled in onDestroy.
 */
package com.beldero.fragments;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import bannerslider.banners.Banner;
import bannerslider.banners.DrawableBanner;
import bannerslider.banners.RemoteBanner;
import bannerslider.events.OnBannerClickListener;
import bannerslider.views.BannerSlider;

import com.airbnb.lottie.LottieAnimationView;
import com.beldero.R;
import com.beldero.activity.AddMoneyActivity;
import com.beldero.activity.BalanceReportsActivity;
import com.beldero.activity.BbpsActivity;
import com.beldero.activity.DirRechargeActivity;
import com.beldero.activity.LoginActivity;
import com.beldero.activity.OperatorsListActivity;
import com.beldero.activity.OperatorsPDActivity;
import com.beldero.activity.ProfileMenuActivity;
import com.beldero.appsession.SessionManager;
import com.beldero.config.AppConfig;
import com.beldero.config.Common;
import com.beldero.config.CommonsObjects;
import com.beldero.fancydialog.Animation;
import com.beldero.fancydialog.FancyAlertDialogListener;
import com.beldero.fancydialog.FancyAlertDialogs;
import com.beldero.fancydialog.Icon;
import com.beldero.listener.BalUpdateListener;
import com.beldero.listener.RequestListener;
import com.beldero.model.RechargeBean;
import com.beldero.model.login.LoginResponse;
import com.beldero.requestmanager.GetBalanceRequest;
import com.beldero.utils.Constant;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import im.crisp.client.external.ChatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own click handler, network callback and balance-update listener, so requestListener
 * and balUpdateListener both point back to this instance.
 */
public class HomeFragment extends Fragment implements View.OnClickListener, RequestListener, BalUpdateListener {
    public TextView balance_text, marqueetext;
    public View view;
    public Common common;
    public SessionManager session;
    public TextView main_text, dmr_current, dmr_text, bal_current;
    public TextView comm_text;
    public BannerSlider bannerSlider;
    public ProgressDialog pDialog;
    public RequestListener requestListener;
    /**
     * Read once in onCreate, so wallet names and the separate-DMR flag stay as they were when the
     * fragment was created.
     */
    public LoginResponse LOGINRESPONSE;
    public BalUpdateListener balUpdateListener;
    public static final String TAG = "HomeFragment";
    /**
     * Set only by a balance tap. It lets onStatus tell a requested balance reply from any other
     * SUCCESS, and onStatus clears it again.
     */
    public boolean POPUP = false;
    public HorizontalScrollView marqueeScroll;
    public LinearLayout imageContainer;
    /**
     * Held so onDestroy can cancel the infinite scroll. It stays null if the strip never reaches
     * its first layout.
     */
    public ObjectAnimator animator;


    static {
        // Runs once when the class loads, before any instance inflates a layout. It lets AppCompat
        // inflate vector drawables referenced from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Takes no arguments; all setup comes from the session in onCreate.
     */
    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Needs the fragment already attached, because getActivity() is used before super.onCreate
        // runs.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        session = new SessionManager(getActivity());
        common = new Common(getActivity());
        // Caches the parsed login response; every later read of wallet names and flags uses this
        // copy.
        LOGINRESPONSE = session.LOGIN_RESPONSE();
        pDialog = new ProgressDialog(getActivity());
        pDialog.setCancelable(false);
        requestListener = this;
        balUpdateListener = this;
        // Registers this instance in a shared static slot. Each newly created HomeFragment
        // replaces the previous one there.
        AppConfig.BALUPDATELISTENER = this;
        ImageLoader imageLoader = ImageLoader.getInstance();
        // ImageLoader is a process-wide singleton, so it is configured only by the first caller
        // and later fragments reuse it.
        if (!imageLoader.isInited()) {
            ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(getActivity());
            imageLoader.init(config);
        }

    }

    @SuppressLint("SetTextI18n")
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Repeated here so the keyboard stays hidden each time the view is rebuilt, not only on
        // first creation.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        view = inflater.inflate(R.layout.fragment_homes, container, false);
        marqueetext = view.findViewById(R.id.marqueetext);

        // A notice of zero or one character hides the bar instead of showing an empty line.
        if (session.getUSER_APP_NOTICE().length() > 1) {
            // The notice is stored as HTML and rendered with legacy parsing, so tags in it format
            // the text.
            marqueetext.setText(Html.fromHtml(session.getUSER_APP_NOTICE(), Html.FROM_HTML_MODE_LEGACY));
            // A marquee TextView only scrolls when it is single-line and selected, which is why
            // both are set.
            marqueetext.setSingleLine(true);
            marqueetext.setSelected(true);
            marqueetext.setVisibility(View.VISIBLE);
        } else {
            marqueetext.setVisibility(View.GONE);
        }

        bannerSlider = view.findViewById(R.id.banner_slider1);
        setBannerSlider();
        balance_text = view.findViewById(R.id.balance_text);
        // The detailed separator row starts hidden. onStatus shows it during the five-second
        // balance display and hides it again on finish.
        view.findViewById(R.id.bal_sep).setVisibility(View.GONE);
        main_text = view.findViewById(R.id.main_text);
        main_text.setText(LOGINRESPONSE.getMainwalletname());
        bal_current = view.findViewById(R.id.bal_current);
        // The stored balance string must parse as a double. For example, "150" is shown as "150.0"
        // after going through Double.toString.
        bal_current.setText(AppConfig.RUPEE_SIGN + Double.valueOf(session.getUSER_BALANCE()).toString());
        dmr_text = view.findViewById(R.id.dmr_text);
        dmr_text.setText(LOGINRESPONSE.getDmrwalletname());
        dmr_current = view.findViewById(R.id.dmr_current);

        // Feature flags are strings and must equal exactly "true". Any other value, including
        // "TRUE", hides the tile.
        if (session.getEnablePrepaid().equals("true")) {
            view.findViewById(R.id.mob_rech).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.mob_rech).setVisibility(View.GONE);
        }
        if (session.getEnableDth().equals("true")) {
            view.findViewById(R.id.dth_rech).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.dth_rech).setVisibility(View.GONE);
        }
        // Add money is shown when either the native UPI flag or the payment-gateway flag is
        // "true".
        if (session.enableupinative().equals("true") || session.getPrefenablepg().equals("true")) {
            view.findViewById(R.id.addmoney).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.addmoney).setVisibility(View.GONE);
        }

        view.findViewById(R.id.mob_rech).setOnClickListener(this);
        view.findViewById(R.id.dth_rech).setOnClickListener(this);
        view.findViewById(R.id.addmoney).setOnClickListener(this);
        view.findViewById(R.id.bbps).setOnClickListener(this);
        view.findViewById(R.id.whatsapp).setOnClickListener(this);
        view.findViewById(R.id.talk).setOnClickListener(this);
        view.findViewById(R.id.balance).setOnClickListener(this);
        view.findViewById(R.id.profile).setOnClickListener(this);
        view.findViewById(R.id.home).setOnClickListener(this);
        view.findViewById(R.id.history).setOnClickListener(this);
        view.findViewById(R.id.title).setOnClickListener(this);

        // Runs after the flag check above and overrides it. In gateway mode both tiles are hidden;
        // otherwise add money is forced visible even if both flags were false.
        if (session.LOGIN_RESPONSE().getDefaultpaymentmode().equals("gateway")) {
            view.findViewById(R.id.addmoney).setVisibility(View.GONE);
            view.findViewById(R.id.balance).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.addmoney).setVisibility(View.VISIBLE);
            view.findViewById(R.id.balance).setVisibility(View.VISIBLE);
        }
        // All strip setup shares one catch block. If any step throws, the later steps are skipped,
        // including the OTT click registration.
        try {
            marqueeScroll = view.findViewById(R.id.marqueeScroll);
            imageContainer = view.findViewById(R.id.imageContainer);

            // The four raw Lottie resources shown in the OTT strip, in display order.
            int[] lottieFiles = new int[]{
                    R.raw.prime_video,
                    R.raw.netflix,
                    R.raw.youtube_tv,
                    R.raw.disney_hostar
            };

            // Add the animations twice so the marquee scroll has a repeated strip
            for (int cycle = 0; cycle < 2; cycle++) {
                // With two cycles and four files, the container ends up holding eight animation
                // views.
                for (int rawId : lottieFiles) {
                    LottieAnimationView lottieView = new LottieAnimationView(getActivity());
                    lottieView.setAnimation(rawId);
                    lottieView.playAnimation();

                    // The sizes are raw pixels, not dp, so the tiles look smaller on denser
                    // screens.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            300, 200);
                    lottieView.setLayoutParams(params);
                    lottieView.setPadding(10, 0, 10, 0);

                    imageContainer.addView(lottieView);
                }
            }


            // Widths are zero until layout finishes, so the scroll distance can only be measured
            // after the first global layout.
            marqueeScroll.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener is removed before starting, because later layouts would
                    // otherwise start a new animator each time.
                    marqueeScroll.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    startMarqueeAnimation();
                }
            });
            // Registered only after the strip is built. An exception above leaves the OTT tile
            // without a click listener.
            view.findViewById(R.id.ott).setOnClickListener(this);
        } catch (Exception e) {
            e.fillInStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return view;
    }

    /**
     * Scrolls the strip from its left edge to its last fully scrolled position and repeats
     * forever, jumping back to zero on each restart.
     */
    public final void startMarqueeAnimation() {
        try {
            // The distance is the container's width minus the visible width. For example, eight
            // 300px views give 2400px; on a 1080px-wide scroll view that is 1320px of travel. A
            // negative result means the content is narrower than the view.
            int scrollWidth = imageContainer.getWidth() - marqueeScroll.getWidth();
            // The "scrollX" property is driven through the view's setScrollX, so the
            // HorizontalScrollView moves without user input.
            animator = ObjectAnimator.ofInt(marqueeScroll, "scrollX", 0, scrollWidth);
            // Each pass lasts 10 seconds, whatever the distance, so wider content scrolls faster.
            animator.setDuration(10000);
            animator.setRepeatCount(ObjectAnimator.INFINITE);
            animator.setRepeatMode(ObjectAnimator.RESTART);
            animator.start();
        } catch (Exception e) {
            e.fillInStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The animator is infinite, so it keeps running until cancelled here. The null check
        // covers a strip that never got laid out.
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        try {
            if (v.getId() == R.id.mob_rech) {
                try {
                    // Prepaid and DTH share one operator-selection activity, told apart by the
                    // SELECTTYPE extra; FROM "0" is passed for both.
                    Intent intent = new Intent(requireActivity(), OperatorsPDActivity.class);
                    intent.putExtra(AppConfig.TITLE, getResources().getString(R.string.TITLE_MOBILE_HOME));
                    intent.putExtra(AppConfig.SELECTTYPE, AppConfig.Prepaid);
                    intent.putExtra(AppConfig.FROM, "0");
                    requireActivity().startActivity(intent);
                    requireActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                } catch (Exception e) {
                    e.fillInStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else if (v.getId() == R.id.dth_rech) {
                try {
                    Intent intent = new Intent(requireActivity(), OperatorsPDActivity.class);
                    intent.putExtra(AppConfig.TITLE, getResources().getString(R.string.TITLE_DTH_HOME));
                    intent.putExtra(AppConfig.SELECTTYPE, AppConfig.DTH);
                    intent.putExtra(AppConfig.FROM, "0");
                    requireActivity().startActivity(intent);
                    requireActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                } catch (Exception e) {
                    e.fillInStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }

            } else if (v.getId() == R.id.addmoney) {
                try {
                    Intent intent = new Intent(getActivity(), AddMoneyActivity.class);
                    startActivity(intent);
                    requireActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                } catch (Exception e) {
                    e.fillInStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else if (v.getId() == R.id.bbps) {
                try {
                    Intent intent = new Intent(getActivity(), BbpsActivity.class);
                    startActivity(intent);
                    requireActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                } catch (Exception e) {
                    e.fillInStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else if (v.getId() == R.id.whatsapp) {
                try {
                    Intent intent = new Intent(getActivity(), ChatActivity.class);
                    startActivity(intent);
                } catch (Exception e) {
                    e.fillInStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else if (v.getId() == R.id.ott || v.getId() == R.id.marqueeScroll) {
                try {
                    Intent intent = new Intent(requireActivity(), OperatorsListActivity.class);
                    intent.putExtra(AppConfig.TITLE, AppConfig.OTT);
                    intent.putExtra(AppConfig.SELECTTYPE, AppConfig.OTT);
                    requireActivity().startActivity(intent);
                    requireActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else if (v.getId() == R.id.talk) {
                try {
                    // Numbers of five characters or fewer are ignored, and the tap does nothing.
                    if (session.SETTINGS_RESPONSE().getSupportcallbuttonnumber().length() > 5) {
                        // ACTION_VIEW with a tel: URI opens the dialer with the number filled in;
                        // it does not place the call.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("tel:" + session.SETTINGS_RESPONSE().getSupportcallbuttonnumber()));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        requireActivity().startActivity(intent);
                    }
                } catch (Exception e) {
                    e.fillInStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else if (v.getId() == R.id.balance) {
                try {
                    // POPUP must be set before the request so the reply in onStatus is shown
                    // rather than ignored.
                    POPUP = true;
                    GetBalance();
                } catch (Exception e) {
                    e.fillInStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else if (v.getId() == R.id.profile) {
                try {
                    Intent intent = new Intent(requireActivity(), ProfileMenuActivity.class);
                    startActivity(intent);
                    requireActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                } catch (Exception e) {
                    e.fillInStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else if (v.getId() == R.id.home) {
                // Do Nothing
            } else if (v.getId() == R.id.title) {
                // The "Recharges" heading opens the grid of all the recharge services.
                startActivity(new Intent(getActivity(), DirRechargeActivity.class));
            } else if (v.getId() == R.id.history) {
                try {
                    Intent intent = new Intent(requireActivity(), BalanceReportsActivity.class);
                    startActivity(intent);
                    requireActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                } catch (Exception e) {
                    e.fillInStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        } catch (Exception e) {
            e.fillInStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    /**
     * Sends the balance request asynchronously. The reply arrives in onStatus because
     * requestListener is this fragment, and the progress dialog stays up until then.
     */
    private void GetBalance() {
        try {
            // With no connection nothing is sent and a warning dialog appears instead. Both of its
            // buttons only close it.
            if (CommonsObjects.networkCheck.checkNow(getActivity())) {
                pDialog.setMessage(getResources().getString(R.string.please_wait));
                showDialog();
                Map<String, String> params = new HashMap<String, String>();
                // The parameter names come from the session, so the request carries the API token
                // and the response-format value under whatever keys the session provides.
                params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
                // The endpoint is the session's domain, then its version path, then the balance
                // path, joined with no separator added.
                GetBalanceRequest.getInstance(getActivity()).serverRequest(requestListener, session.getDomain() + session.getV5() + AppConfig.GETBALANCE_URL, params);
            } else {
                new FancyAlertDialogs.Builder(getActivity())
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getActivity().getResources().getString(R.string.oops))
                        .setMessage(getActivity().getResources().getString(R.string.no_internet_connection))
                        .setNegativeBtnText(getActivity().getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getActivity().getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP)
                        .isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_warning_black_24dp), Icon.Visible)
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
            e.fillInStackTrace();
        }
    }

    @Override
    public void onUpdate(SessionManager session, RechargeBean rechargeBean, String message, String flag) {

    }


    @Override
    public void onStatus(String message, String response) {
        try {
            // Dismissed first, so the progress dialog closes on every outcome, including the early
            // return.
            hideDialog();
            if (message.equals("SUCCESS")) {
                // A SUCCESS that was not started by a balance tap returns with no visible change.
                if (POPUP) {
                    POPUP = false;
                } else return;

                // Shows the detailed balance for 5 seconds, then restores the plain label. Ticks
                // are every second, so the balance text is refreshed about five times from the
                // session while it is on screen. The strings come from the view's resources, as
                // the timer may run on after the fragment has left its activity.
                new CountDownTimer(5000, 1000) {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Reads the balance from the session on each tick, not from the response
                        // string. Unlike onCreateView, the raw string is shown, so "150" appears
                        // as "150", not "150.0".
                        view.findViewById(R.id.balance_text).setVisibility(View.GONE);
                        view.findViewById(R.id.bal_sep).setVisibility(View.VISIBLE);
                        bal_current.setText(AppConfig.RUPEE_SIGN + session.getUSER_BALANCE());
                        // With a separate DMR wallet, the second row is revealed with its own
                        // balance. Otherwise the label is renamed and the row set INVISIBLE,
                        // keeping its space in the layout.
                        if (LOGINRESPONSE.isSeparatedmrbalance()) {
                            view.findViewById(R.id.view).setVisibility(View.VISIBLE);
                            view.findViewById(R.id.dmrtext).setVisibility(View.VISIBLE);
                            dmr_current.setText(AppConfig.RUPEE_SIGN + session.getDMRBAL());
                        } else {
                            main_text.setText(view.getResources().getString(R.string.wallet_balance));
                            view.findViewById(R.id.view).setVisibility(View.INVISIBLE);
                            view.findViewById(R.id.dmrtext).setVisibility(View.INVISIBLE);
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Restores the plain label state. main_text is not reset here, so a rename
                        // from onTick stays after the timer ends.
                        view.findViewById(R.id.balance_text).setVisibility(View.VISIBLE);
                        view.findViewById(R.id.bal_sep).setVisibility(View.GONE);
                        balance_text.setText(view.getResources().getString(R.string.wallet_balance));
                    }
                }.start();
            } else if (message.equals("LOGINOTP")) {
                // LOGINOTP sends the user back to login without touching the stored token, and
                // finishes the host activity so back does not return here.
                startActivity(new Intent(getActivity(), LoginActivity.class));
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            } else if (message.equals("FAILED")) {
                // Resets the stored API token to AppConfig.USER_TOKEN before opening login, so the
                // next session starts from that value.
                session.setApiToken(AppConfig.USER_TOKEN);
                startActivity(new Intent(getActivity(), LoginActivity.class));
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                Toast.makeText(getActivity(), "" + response, Toast.LENGTH_LONG).show();
            } else if (response.equalsIgnoreCase(AppConfig.LOGIN_FAILED)) {
                session.setApiToken(AppConfig.USER_TOKEN);
                startActivity(new Intent(getActivity(), LoginActivity.class));
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                Toast.makeText(getActivity(), "" + response, Toast.LENGTH_LONG).show();
            } else if (message.equals("CALL")) {
                // CALL is shown as a success-styled dialog titled with the message itself; both
                // buttons only close it.
                new FancyAlertDialogs.Builder(getActivity())
                        .setBackgroundColor(Color.parseColor(AppConfig.SUCCESS))
                        .setTitle(message)
                        .setMessage(response)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.CONTINUE))
                        .setAnimation(Animation.POP)
                        .isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_success), Icon.Visible)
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
            } else if (message.equals("ERROR")) {
                new FancyAlertDialogs.Builder(getActivity())
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getActivity().getResources().getString(R.string.oops))
                        .setMessage(response)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP)
                        .isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_warning_black_24dp), Icon.Visible)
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
                // Any other message gets the same warning dialog as ERROR, showing the raw
                // response.
                new FancyAlertDialogs.Builder(getActivity())
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getActivity().getResources().getString(R.string.oops))
                        .setMessage(response)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP)
                        .isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_warning_black_24dp), Icon.Visible)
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
            e.fillInStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Builds the banner list from the shared static Constant.BANNER list. If that list is empty,
     * the app logo is shown as the only banner.
     */
    public final void setBannerSlider() {
        try {
            List<Banner> remoteBanners = new ArrayList<>();
            if (!Constant.BANNER.isEmpty()) {
                for (int i = 0; i < Constant.BANNER.size(); i++) {
                    // Only spaces are encoded. For example, "a b.jpg" becomes "a%20b.jpg", while
                    // other characters pass through unchanged.
                    remoteBanners.add(new RemoteBanner(Constant.BANNER.get(i).getBannerurl().replaceAll(" ", "%20")));
                }
            } else
                remoteBanners.add(new DrawableBanner(R.drawable.logo));
            bannerSlider.setBanners(remoteBanners);
            // Banner taps are received but do nothing.
            bannerSlider.setOnBannerClickListener(new OnBannerClickListener() {
                @Override
                public void onClick(int position) {
                }
            });
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.fillInStackTrace();
        }
    }

    private void showDialog() {
        // Guarded so repeated balance taps during a request do not call show on a dialog that is
        // already open.
        if (!pDialog.isShowing()) pDialog.show();
    }

    private void hideDialog() {
        // The guard makes hideDialog a no-op when onStatus runs without a dialog showing.
        if (pDialog.isShowing())
            pDialog.dismiss();
    }
}
