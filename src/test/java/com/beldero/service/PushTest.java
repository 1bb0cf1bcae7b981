package com.beldero.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;

import com.beldero.R;
import com.beldero.activity.NotificationsActivity;
import com.beldero.appsession.SessionManager;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.util.DataSource;

import java.util.Locale;

/**
 * Pushes handed to the messaging service as the system does (a RemoteMessage with the
 * server's data payload): the notification it posts, which opens the notifications screen, and
 * the spoken payment alert when both the payload and the user's setting ask for voice.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    SessionManager session;

    @Before
    public void setUp() {
        session = new SessionManager(RuntimeEnvironment.getApplication());
        // the device's speech engine has the Indian English voice
        ShadowTextToSpeech.addLanguageAvailability(Locale.forLanguageTag("en-IN"));
        // and plays the alert sound (the service's raw resource gtok)
        Context context = RuntimeEnvironment.getApplication();
        // The URI is built from the package name and the raw resource id of gtok.
        Uri gtok = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.gtok);
        // MediaInfo(1000, 0) gives the sound a 1000 ms duration and no preparation delay. Without
        // it, the shadow player has no media info for this data source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, gtok), new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    static RemoteMessage payment(String enableVoice, String amount) {
        return new RemoteMessage.Builder("app").addData("title", "Payment received")
                .addData("body", "Rs " + amount + " added to your wallet").addData("bgimage", "")
                .addData("enablev", enableVoice).addData("vamt", amount).build();
    }

    static Notification posted(Context context) {
        // Reads the notification posted under id 0, after each message.
        return shadowOf(context.getSystemService(NotificationManager.class)).getNotification(0);
    }

    @Test
    public void paymentPushIsPostedAndSpoken() {
        // Voice needs both this setting and enablev "true" in the payload.
        session.setVoiceNotification("true");
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onNewToken("fcm-token-1");
        // The new token is stored as the session's registration id.
        assertEquals("fcm-token-1", session.getRegID());

        // the message comes before the speech engine is ready: the engine's start speaks it
        service.onMessageReceived(payment("true", "150.00"));
        Notification notification = posted(service);
        // The voice channel is used only when both the setting and the payload ask for voice.
        assertEquals(MyFirebaseMessagingService.CHANNEL_VOICE_ID, notification.getChannelId());
        assertEquals("Payment received", notification.extras.getString(Notification.EXTRA_TITLE));
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(NotificationsActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("Rs 150.00 added to your wallet", tap.getStringExtra("body"));
        // Nothing is spoken while the speech engine is still starting.
        assertNull(shadowOf(service.tts).getLastSpokenText());
        // Calling the init listener by hand marks the engine ready, and the held-back alert is
        // spoken then.
        shadowOf(service.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // The spoken text is built from vamt: "150.00" becomes "Payment received of 150.00
        // rupees".
        assertEquals("Payment received of 150.00 rupees", shadowOf(service.tts).getLastSpokenText());

        // once it is ready, the next one is spoken at once
        service.onMessageReceived(payment("true", "75.50"));
        assertEquals("Payment received of 75.50 rupees", shadowOf(service.tts).getLastSpokenText());
    }

    @Test
    public void silentWhenVoiceIsOffOrNotAskedFor() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // Here the engine is ready before any message, so nothing is held back.
        shadowOf(service.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // voice alerts off in the settings
        service.onMessageReceived(payment("true", "150.00"));
        // The voice setting was never set in this test, so the plain channel is used despite
        // enablev "true".
        assertEquals(MyFirebaseMessagingService.CHANNEL_ID, posted(service).getChannelId());
        // voice on, but the payload does not ask for it
        session.setVoiceNotification("true");
        service.onMessageReceived(payment("false", "20.00"));
        assertEquals(MyFirebaseMessagingService.CHANNEL_ID, posted(service).getChannelId());
        assertNull(shadowOf(service.tts).getLastSpokenText());

        // a plain notification payload (no data)
        Bundle plain = new Bundle();
        // The gcm.n keys give the message a notification title and body and no data map, and the
        // service still posts it.
        plain.putString("gcm.n.e", "1");
        plain.putString("gcm.n.title", "Offer");
        plain.putString("gcm.n.body", "Cashback on DTH today");
        service.onMessageReceived(new RemoteMessage(plain));
        assertEquals("Offer", posted(service).extras.getString(Notification.EXTRA_TITLE));
    }
}
