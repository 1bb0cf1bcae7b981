package com.beldero.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Receives the SMS Retriever broadcast that Play services sends once the OTP message (ending with
 * the app's hash) arrives, or once the five-minute wait runs out. Registered by the OTP screens
 * themselves, each with its own listener.
 */
public class MySMSBroadcastReceiver extends BroadcastReceiver {
    /**
     * The OTP is the first run of exactly six digits in the message, e.g. "123456" in
     * "Your OTP is 123456 for login. FA+9qCX9VSu".
     */
    public static final Pattern OTP_PATTERN = Pattern.compile("(?<!\\d)\\d{6}(?!\\d)");

    /**
     * Null until init; a broadcast before then is received and dropped.
     */
    public OTPReceiveListener otpReceiveListener;

    public void init(OTPReceiveListener otpReceiveListener) {
        this.otpReceiveListener = otpReceiveListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action reaching this receiver is ignored.
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        // A missing status ends here without calling the listener.
        Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        if (status == null) {
            return;
        }
        // Status codes other than these two get no callback, so the screen hears nothing for them.
        switch (status.getStatusCode()) {
            case CommonStatusCodes.SUCCESS:
                // A message without a six-digit code is ignored; the user types the OTP instead.
                String message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE);
                if (message != null) {
                    // The lookarounds reject digits on either side, so "1234567" gives no match,
                    // while "12345 678901" matches "678901".
                    Matcher matcher = OTP_PATTERN.matcher(message);
                    if (matcher.find() && otpReceiveListener != null) {
                        otpReceiveListener.onOTPReceived(matcher.group());
                    }
                }
                break;
            case CommonStatusCodes.TIMEOUT:
                if (otpReceiveListener != null) {
                    otpReceiveListener.onOTPTimeOut();
                }
                break;
        }
    }

    public interface OTPReceiveListener {
        void onOTPReceived(String otp);

        void onOTPTimeOut();
    }
}
