/*
 * Bound service that hands clients a direct reference to itself through LocalBinder, so a
 * component in the same process can call its methods after binding. It implements the TextToSpeech
 * init callback, but creates no engine here, and onInit does nothing. onStartCommand returns
 * START_NOT_STICKY, so the system does not restart it after killing it.
 */
package com.beldero.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.speech.tts.TextToSpeech;

import com.beldero.appsession.SessionManager;

public class TTSService extends Service implements TextToSpeech.OnInitListener {
    public final IBinder binder = new LocalBinder();

    public Context context;

    public SessionManager sessionManager;
    public TextToSpeech tts;
    public boolean isInit;
    public String meaning;
    public String word;

    public static final String CHANNEL_ID = "VOICE TTS";
    public static final String EXTRA_WORD = "word";
    public static final String EXTRA_MEANING = "meaning";


    public TTSService() {

    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }


    @Override
    public void onCreate() {
        try {
            super.onCreate();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        return START_NOT_STICKY;
    }


    @Override
    public void onInit(int status) {

    }

    /**
     * Works only for clients in the same process, because it returns the service object itself
     * rather than a proxy.
     */
    public class LocalBinder extends Binder {
        public TTSService getService() {
            // Return this instance of TTSService so clients can call public methods
            return TTSService.this;
        }
    }
}
