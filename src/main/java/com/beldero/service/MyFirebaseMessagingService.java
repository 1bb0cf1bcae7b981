/*
 * Receives Firebase Cloud Messaging pushes, turns each into a JSON payload with a local timestamp,
 * and posts a notification that opens NotificationsActivity with the title, body, time and image
 * URL as extras. A data message whose enable flag is "true", while the session's voice setting is
 * also "true", plays a bundled ringtone, speaks an amount sentence through TextToSpeech and posts
 * on a silent channel. Every other message goes to a channel that uses the default notification
 * sound. The TextToSpeech engine is created in onCreate and initialises asynchronously, so onInit
 * can speak a message that arrived before it was ready, and isInit gates speaking in
 * onMessageReceived. New tokens are saved to preferences and the session, then broadcast locally.
 */
package com.beldero.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.beldero.R;
import com.beldero.activity.NotificationsActivity;
import com.beldero.appsession.SessionManager;
import com.beldero.config.AppConfig;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService implements TextToSpeech.OnInitListener {
    public static final String TAG = MyFirebaseMessagingService.class.getSimpleName();
    /**
     * Set from the last data message's V_E value; onInit compares it with "true" to decide whether
     * to speak a message that arrived before the engine was ready.
     */
    public String enable_voice = "false";
    /**
     * Amount from the last data message's V_A value, read by onInit; an empty string means there
     * is nothing to speak.
     */
    public String voice_amt = "";
    /**
     * Created in onCreate; supplies the voice setting and the notification language, and stores
     * the spoken sentence.
     */
    public SessionManager sessionManager;
    /**
     * Created in onCreate with the engine named by AppConfig.TTS, and stopped and shut down in
     * onDestroy.
     */
    public TextToSpeech tts;
    /**
     * Becomes true in onInit only after the language was accepted; until then onMessageReceived
     * skips speaking.
     */
    public boolean isInit;
    public static final String CHANNEL_NAME = "Notifications";
    public static final String CHANNEL_DESC = "Firebase Cloud Messaging";
    public static final String CHANNEL_VOICE_NAME = "Beep Notifications " + AppConfig.APP_NAME;

    /**
     * The constant concatenates to "101010com.beldero"; changing a channel id creates a new
     * channel and leaves the old one in the user's settings.
     */
    public static final String CHANNEL_ID = "101010" + "com.beldero";
    /**
     * Separate channel for voice messages, whose notifications are silent because the ringtone and
     * speech supply the sound.
     */
    public static final String CHANNEL_VOICE_ID = "123456" + "com.beldero";

    public Intent resIntent;
    /**
     * Pre-incremented for each posted notification and passed to setNumber, so the count grows
     * across messages handled by this service instance and restarts at 1 for a new instance.
     */
    public int numMessages = 0;

    @Override
    public void onCreate() {
        try {
            // Exceptions are printed and swallowed, so after a failure here sessionManager or tts
            // may remain null.
            super.onCreate();
            sessionManager = new SessionManager(getApplicationContext());
            // Passing this service as the listener makes the engine report back through onInit
            // once it has finished starting.
            tts = new TextToSpeech(getApplicationContext(), this, AppConfig.TTS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onInit(int status) {
        // Only a successful start proceeds; on failure isInit stays false and no progress listener
        // is set.
        if (status == TextToSpeech.SUCCESS) {
            try {
                // The Locale is built from the language tag stored in the session, and the result
                // code tells whether the engine can speak that language.
                int result = tts.setLanguage(Locale.forLanguageTag(sessionManager.getNotificationLang()));
                // A missing or unsupported language leaves isInit false, so later messages still
                // show notifications but are never spoken.
                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {

                } else {
                    // Catches up on a message that arrived before initialisation, but only when
                    // that message enabled voice, the user's voice setting is "true" and an amount
                    // was given.
                    if (enable_voice.equals("true")) {
                        if (sessionManager.getVoiceNotification().equals("true")) {
                            if (voice_amt.length() > 0) {
                                // The sentence is the localized "received" prefix, then the
                                // amount, then the localized suffix; for an amount of 500 that is
                                // prefix + "500" + suffix. Languages other than ENG and HIN fall
                                // back to the English strings.
                                if (sessionManager.getNotificationLang().equals(AppConfig.ENG)) {
                                    sessionManager.setNotificationBody(getString(R.string.en_tts_notification_received) + voice_amt + getString(R.string.en_tts_notification_rs));
                                    speak(getString(R.string.en_tts_notification_received) + voice_amt + getString(R.string.en_tts_notification_rs));
                                } else if (sessionManager.getNotificationLang().equals(AppConfig.HIN)) {
                                    sessionManager.setNotificationBody(getString(R.string.hi_tts_notification_received) + voice_amt + getString(R.string.hi_tts_notification_rs));
                                    speak(getString(R.string.hi_tts_notification_received) + voice_amt + getString(R.string.hi_tts_notification_rs));
                                } else {
                                    sessionManager.setNotificationBody(getString(R.string.en_tts_notification_received) + voice_amt + getString(R.string.en_tts_notification_rs));
                                    speak(getString(R.string.en_tts_notification_received) + voice_amt + getString(R.string.en_tts_notification_rs));
                                }
                            }
                        }
                    }
                    // Set only after the language was accepted, so from now on onMessageReceived
                    // speaks directly instead of relying on this catch-up.
                    isInit = true;
                }
                tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                    @Override
                    public void onStart(String utteranceId) {

                    }

                    @Override
                    public void onDone(String utteranceId) {

                    }

                    @Override
                    public void onError(String utteranceId) {

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Speaks only when the engine exists and the voice setting is "true". A single space is queued
     * with QUEUE_FLUSH first, which drops any pending speech; the sentence is then appended with
     * QUEUE_ADD. A new message therefore cuts off the previous one instead of waiting behind it.
     * Pitch and rate are set again on each call.
     */
    public final void speak(String voiceBody) {

        try {
            if (tts != null) {
                if (sessionManager.getVoiceNotification().equals("true")) {
                    tts.setPitch(1.05f);
                    tts.setSpeechRate(0.95f);
                    tts.speak(" ", TextToSpeech.QUEUE_FLUSH, null, "tts1");
                    tts.speak(voiceBody, TextToSpeech.QUEUE_ADD, null, "tts2");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        try {
            if (tts != null) {
                tts.stop();
                tts.shutdown();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    @SuppressLint("ShortAlarm")
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            super.onMessageReceived(remoteMessage);
            if (AppConfig.LOG)
                Log.e("From", " = " + remoteMessage.getFrom());
            // Data payloads take precedence; the notification block is used only when the data map
            // is empty.
            if (remoteMessage.getData().size() > 0) {
                if (AppConfig.LOG)
                    Log.e("Data Payload: ", " = " + remoteMessage.getData().toString());

                try {
                    // Uses the device's current local time in 12-hour form with an AM/PM marker
                    // and two spaces between date and time.
                    String timestamp = new SimpleDateFormat("yyyy-MM-dd  hh:mm aa").format(Calendar.getInstance().getTime());

                    //payload to get user data when message receive
                    final JSONObject payload = new JSONObject();
                    String title = remoteMessage.getData().get(AppConfig.V_T);
                    String body = remoteMessage.getData().get(AppConfig.V_B);
                    String image_url = remoteMessage.getData().get(AppConfig.V_BG);
                    String enable_notification = remoteMessage.getData().get(AppConfig.V_E);
                    String current_bal = remoteMessage.getData().get(AppConfig.V_A);

                    // These read the same keys as enable_notification and current_bal, but they
                    // are kept in fields so that onInit can still speak this message if the engine
                    // is not ready yet.
                    enable_voice = remoteMessage.getData().get(AppConfig.V_E);
                    voice_amt = remoteMessage.getData().get(AppConfig.V_A);

                    payload.put(AppConfig.V_T, title);
                    payload.put(AppConfig.V_B, body);
                    // A missing image key becomes an empty string, which both notification
                    // builders treat as "no picture".
                    payload.put(AppConfig.V_BG, image_url == null ? "" : image_url);
                    payload.put(AppConfig.V_E, enable_notification);
                    payload.put(AppConfig.V_A, current_bal);
                    payload.put("timestamp", timestamp);


                    // Only the exact string "true" selects the voice path, and that path also
                    // needs the user's voice setting to be "true"; otherwise the normal sound
                    // notification is posted.
                    if (enable_notification.equals("true")) {
                        if (sessionManager.getVoiceNotification().equals("true")) {
                            // Builds an android.resource URI from the package name and the raw
                            // resource id, so the bundled sound plays instead of a system tone.
                            Ringtone ringtone = RingtoneManager.getRingtone(getApplicationContext(), Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + getApplicationContext().getPackageName() + "/" + R.raw.gtok));
                            ringtone.play();

                            // Speaks only once the engine is ready; before that, onInit speaks
                            // later using the fields set above.
                            if (isInit) {
                                if (sessionManager.getNotificationLang().equals(AppConfig.ENG)) {
                                    sessionManager.setNotificationBody(getString(R.string.en_tts_notification_received) + current_bal + getString(R.string.en_tts_notification_rs));
                                    speak(getString(R.string.en_tts_notification_received) + current_bal + getString(R.string.en_tts_notification_rs));
                                } else if (sessionManager.getNotificationLang().equals(AppConfig.HIN)) {
                                    sessionManager.setNotificationBody(getString(R.string.hi_tts_notification_received) + current_bal + getString(R.string.hi_tts_notification_rs));
                                    speak(getString(R.string.hi_tts_notification_received) + current_bal + getString(R.string.hi_tts_notification_rs));
                                } else {
                                    sessionManager.setNotificationBody(getString(R.string.en_tts_notification_received) + current_bal + getString(R.string.en_tts_notification_rs));
                                    speak(getString(R.string.en_tts_notification_received) + current_bal + getString(R.string.en_tts_notification_rs));
                                }
                            }
                            // The silent voice-channel notification is posted whether or not
                            // speech happened.
                            voiceNotificationData(payload);
                        } else {
                            sendNotificationData(payload);
                        }
                    } else {
                        sendNotificationData(payload);
                    }
                } catch (Exception e) {
                    // Exceptions are logged only when AppConfig.LOG is on; otherwise the message
                    // is dropped without a notification.
                    if (AppConfig.LOG)
                        Log.e("Exception: ", e.getMessage());
                }
            } else if (remoteMessage.getNotification() != null) {
                if (AppConfig.LOG)
                    Log.e("Notification Body: ", " = " + remoteMessage.getNotification().getBody());
                try {
                    String timestamp = new SimpleDateFormat("yyyy-MM-dd  hh:mm aa").format(Calendar.getInstance().getTime());
                    String title = remoteMessage.getNotification().getTitle();
                    String body = remoteMessage.getNotification().getBody();
                    // The notification's icon field serves as the image URL; when it is null or
                    // empty an empty string is stored, so no picture is fetched.
                    String imageUrl = remoteMessage.getNotification().getIcon();
                    final JSONObject payload = new JSONObject();
                    if (imageUrl == null || imageUrl.length() <= 0) {
                        payload.put(AppConfig.V_T, title);
                        payload.put(AppConfig.V_B, body);
                        payload.put(AppConfig.V_BG, "");
                        payload.put("timestamp", timestamp);
                    } else {
                        payload.put(AppConfig.V_T, title);
                        payload.put(AppConfig.V_B, body);
                        payload.put(AppConfig.V_BG, imageUrl);
                        payload.put("timestamp", timestamp);
                    }
                    // Notification-only messages never take the voice path and never play the
                    // ringtone.
                    sendNotificationData(payload);
                } catch (JSONException e) {
                    if (AppConfig.LOG)
                        Log.e("Json Exception: ", e.getMessage());
                } catch (Exception e) {
                    if (AppConfig.LOG)
                        Log.e("Exception: ", e.getMessage());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads V_T, V_B, V_BG and timestamp from the payload and posts them on the voice channel. A
     * key whose value was null when put is absent, so getString throws a JSONException, which the
     * outer catch sends to Crashlytics without posting anything.
     */
    public final void voiceNotificationData(JSONObject payload) {
        try {
            JSONObject data = new JSONObject(payload.toString());
            String title = data.getString(AppConfig.V_T);
            String body = data.getString(AppConfig.V_B);
            String image_url = data.getString(AppConfig.V_BG);
            String timestamp = data.getString("timestamp");
            resIntent = new Intent(this, NotificationsActivity.class);
            resIntent.putExtra("title", title);
            resIntent.putExtra("body", body);
            resIntent.putExtra("time", timestamp);
            resIntent.putExtra("icon", image_url);

            // Request code 0 and the same target activity mean all notifications share one
            // PendingIntent, and FLAG_UPDATE_CURRENT replaces its extras with the newest message.
            PendingIntent resPendingIntent = PendingIntent.getActivity(this, 0, resIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

            // setSilent keeps this notification quiet because the ringtone and speech have already
            // sounded.
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, CHANNEL_VOICE_ID)
                    .setContentTitle(title)
                    .setAutoCancel(true)
                    .setSilent(true)
                    .setContentIntent(resPendingIntent)
                    .setContentInfo(getString(R.string.app_name))
                    .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.logo_noti))
                    .setColor(getColor(R.color.colorPrimary))
                    .setLights(Color.RED, 1000, 300)
                    .setDefaults(Notification.DEFAULT_VIBRATE)
                    .setNumber(++numMessages)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setChannelId(CHANNEL_VOICE_ID)
                    .setSmallIcon(R.mipmap.ic_launcher_round);
            try {
                // A non-empty URL is downloaded on the calling thread and shown as a big picture
                // with the body as its summary; otherwise the body is shown as expandable big
                // text. An IOException leaves the notification without a style, but it is still
                // posted.
                if (!image_url.equals("")) {
                    URL url = new URL(image_url);
                    Bitmap bitmap = BitmapFactory.decodeStream(url.openConnection().getInputStream());
                    NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle().bigPicture(bitmap).setSummaryText(body);
                    mBuilder.setStyle(bigPictureStyle);
                } else {
                    NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle().bigText(body);
                    mBuilder.setStyle(bigTextStyle);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Creating a channel that already exists does not reset the settings the user changed,
            // so this can run on every message; HIGH importance allows heads-up display.
            NotificationManager nManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            NotificationChannel nChannel = new NotificationChannel(CHANNEL_VOICE_ID, CHANNEL_VOICE_NAME, NotificationManager.IMPORTANCE_HIGH);
            nChannel.setDescription(CHANNEL_DESC);
            nChannel.setShowBadge(true);
            nChannel.canShowBadge();
            nChannel.enableLights(true);
            nChannel.setLightColor(Color.RED);
            nChannel.enableVibration(true);
            nChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500});

            nManager.createNotificationChannel(nChannel);
            // Both builders use notification id 0, so each new notification replaces the one shown
            // before it.
            nManager.notify(0, mBuilder.build());
        } catch (Exception e) {
            e.printStackTrace();
            // Records the failure in Crashlytics, tagged with the class name.
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    /**
     * Same flow as voiceNotificationData, but it uses CHANNEL_ID with the default notification
     * sound and the non-round launcher icon.
     */
    public final void sendNotificationData(final JSONObject payload) {
        try {
            JSONObject data = new JSONObject(payload.toString());
            String title = data.getString(AppConfig.V_T);
            String body = data.getString(AppConfig.V_B);
            String image_url = data.getString(AppConfig.V_BG);
            String timestamp = data.getString("timestamp");
            resIntent = new Intent(this, NotificationsActivity.class);
            resIntent.putExtra("title", title);
            resIntent.putExtra("body", body);
            resIntent.putExtra("time", timestamp);
            resIntent.putExtra("icon", image_url);
            PendingIntent resPendingIntent = PendingIntent.getActivity(this, 0, resIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setContentTitle(title)
                    .setAutoCancel(true)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setContentIntent(resPendingIntent)
                    .setContentInfo(getString(R.string.app_name))
                    .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.logo_noti))
                    .setColor(getColor(R.color.colorPrimary))
                    .setLights(Color.RED, 1000, 300)
                    .setDefaults(Notification.DEFAULT_VIBRATE)
                    .setNumber(++numMessages)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setChannelId(CHANNEL_ID)
                    .setSmallIcon(R.mipmap.ic_launcher);
            try {
                // An empty string means no picture, as with the equals("") check in
                // voiceNotificationData.
                if (!image_url.isEmpty()) {
                    URL url = new URL(image_url);
                    Bitmap bitmap = BitmapFactory.decodeStream(url.openConnection().getInputStream());
                    NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle().bigPicture(bitmap).setSummaryText(body);
                    mBuilder.setStyle(bigPictureStyle);
                } else {
                    NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle().bigText(body);
                    mBuilder.setStyle(bigTextStyle);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            NotificationManager nManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            NotificationChannel nChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            nChannel.setDescription(CHANNEL_DESC);
            nChannel.setShowBadge(true);
            nChannel.canShowBadge();
            nChannel.enableLights(true);
            nChannel.setLightColor(Color.RED);
            nChannel.enableVibration(true);
            nChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500});

            nManager.createNotificationChannel(nChannel);
            // Uses the same id 0 as the voice notification, so the two kinds also replace each
            // other.
            nManager.notify(0, mBuilder.build());
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onNewToken(String s) {
        storeRegIdInPref(s);
        sendRegistrationToServer(s);
        //Notify UI that Token Generated
        Intent registrationComplete = new Intent("registrationComplete");
        //Set extra
        registrationComplete.putExtra("token", s);
        //Notify listeners
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
        sendRegistrationToServer(s);
    }

    /**
     * Writes the token under regId in the ah_firebase preferences file (mode 0 is MODE_PRIVATE),
     * using a synchronous commit, and also stores it through a new SessionManager.
     */
    public final void storeRegIdInPref(String token) {
        SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("regId", token);
        editor.commit();

        SessionManager sessionManager = new SessionManager(getApplicationContext());
        sessionManager.setRegID(token);
    }

    public final void sendRegistrationToServer(final String token) {

    }

}
