/*
 * Plays one audio URI at a time through a single shared ExoPlayer and relays its state to a UI
 * callback that is held weakly. load either resumes the current item or replaces it, and the
 * player listener forwards state and playing changes to the UI thread. While audio plays, a Timer
 * reports the position every 200 ms. attach lets a recreated view rebind to the current item and
 * receive its current state, and finish detaches that view. After release, the next getInstance
 * call builds a new player.
 */
package im.crisp.client.internal.ui;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

public final class AudioPlayer {
    private static final int POSITION_INTERVAL_MS = 200;

    public interface PlaybackCallback {

        void onIsPlayingChanged(final boolean isPlaying);

        void onBuffering();

        void onReady();

        void onEnded();

        void onStop();

        void onPositionChanged(final long currentPosition);
    }

    @Nullable
    private ExoPlayer player;

    private final Timer progressTimer = new Timer();
    private TimerTask progressTask;

    @Nullable
    private MediaItem currentItem;

    @Nullable
    private WeakReference<PlaybackCallback> callbackRef;

    @Nullable
    private static AudioPlayer instance = null;

    @NonNull
    public static AudioPlayer getInstance(@NonNull Context context) {
        // A released instance has a null player, so it is replaced rather than reused; the Context
        // is only used when a new player is built.
        if (instance == null || instance.player == null) {
            instance = new AudioPlayer(context);
        }
        return instance;
    }

    @Nullable
    private PlaybackCallback getCallback() {
        // Once the weakly held callback has been collected, every notification is dropped
        // silently.
        return callbackRef != null ? callbackRef.get() : null;
    }

    private AudioPlayer(@NonNull Context context) {
        player = new ExoPlayer.Builder(context).build();
        player.addListener(playerListener);
    }

    public static void release() {
        if (instance != null) {
            // The timer is stopped before the player is nulled; any ticks already posted re-check
            // the player field and skip themselves.
            instance.stopProgressTimer();

            if (instance.player != null) {
                instance.player.removeListener(instance.playerListener);
                instance.player.release();
                instance.player = null;
            }
        }
    }

    public void setSpeed(@NonNull Uri uri, float speed) {
        // Only the current item is affected, so a request made for another URI is ignored.
        if (MediaItem.fromUri(uri).equals(currentItem)) {
            player.setPlaybackSpeed(speed);
        }
    }

    public void play(@NonNull Uri uri, @NonNull PlaybackCallback callback) {
        load(uri, callback, 1.0f);
    }

    public void load(@NonNull Uri uri, @NonNull PlaybackCallback callback, float speed) {
        MediaItem item = MediaItem.fromUri(uri);
        // A matching URI just resumes from the current position, and the callback passed in is not
        // stored; attach is the way to rebind.
        if (item.equals(currentItem)) {
            player.play();
            return;
        }
        // The old item is stopped and cleared, and the callback is swapped before the new item is
        // set, so state events for the new item reach the new callback.
        player.stop();
        player.clearMediaItems();
        callbackRef = new WeakReference<>(callback);
        currentItem = item;
        player.setMediaItem(item);
        // This must come after currentItem is assigned, because setSpeed only acts when the URI
        // matches it.
        setSpeed(uri, speed);
        // playWhenReady is set before prepare, so playback starts by itself once the media is
        // buffered.
        player.setPlayWhenReady(true);
        player.prepare();
    }

    public void pause(@NonNull Uri uri) {
        if (MediaItem.fromUri(uri).equals(currentItem)) {
            player.pause();
        }
    }

    public void attach(@NonNull Uri uri, @NonNull PlaybackCallback callback) {
        // Only the current item replays its state; that state is dispatched directly on the
        // calling thread, and position ticks restart if the item is playing.
        if (MediaItem.fromUri(uri).equals(currentItem)) {
            callbackRef = new WeakReference<>(callback);
            dispatchState(player.getPlaybackState(), callback);

            boolean isPlaying = player.isPlaying();
            callback.onIsPlayingChanged(isPlaying);

            if (isPlaying) {
                startProgressTimer(callback);
            }
        } else {
            // A view for any other URI receives onEnded, which is the same result it would get
            // after playback finished.
            notifyEnded(callback);
        }
    }

    public void finish(@NonNull Uri uri, @NonNull PlaybackCallback callback) {
        // The callback is dropped so later events reach no view, but playback itself keeps going.
        if (MediaItem.fromUri(uri).equals(currentItem)) {
            stopProgressTimer();
            notifyEnded(callback);
            callbackRef = null;
        }
    }

    private void notifyState(int state) {
        PlaybackCallback callback = getCallback();
        if (callback != null) {
            // Player events are posted to the UI thread before they reach the callback.
            ThreadUtils.runOnUiThread(() -> dispatchState(state, callback));
        }
    }

    private void notifyEnded(@NonNull PlaybackCallback callback) {
        dispatchState(Player.STATE_ENDED, callback);
    }

    private void dispatchState(int state, @NonNull PlaybackCallback callback) {
        // Any state outside these four is ignored.
        switch (state) {
            case Player.STATE_BUFFERING:
                callback.onBuffering();
                break;
            case Player.STATE_READY:
                callback.onReady();
                break;
            case Player.STATE_ENDED:
                callback.onEnded();
                break;
            case Player.STATE_IDLE:
                callback.onStop();
                break;
        }
    }

    private void startProgressTimer(@NonNull PlaybackCallback callback) {
        // Any previous task is cancelled first, so at most one task ticks on the shared timer
        // thread.
        stopProgressTimer();
        progressTask = new TimerTask() {
            @Override
            public void run() {
                ThreadUtils.runOnUiThread(() -> {
                    // The field is read inside the UI runnable because release may null it between
                    // scheduling and running.
                    ExoPlayer activePlayer = player;
                    if (activePlayer != null) {
                        callback.onPositionChanged(activePlayer.getCurrentPosition());
                    }
                });
            }
        };
        // The first tick fires at once, and later ticks follow every 200 ms.
        progressTimer.schedule(progressTask, 0, POSITION_INTERVAL_MS);
    }

    private void stopProgressTimer() {
        if (progressTask != null) {
            progressTask.cancel();
            progressTask = null;
        }
    }

    private final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            PlaybackCallback callback = getCallback();
            if (callback != null) {
                ThreadUtils.runOnUiThread(() -> callback.onIsPlayingChanged(isPlaying));
                // The position timer runs exactly while the player reports that it is playing.
                if (isPlaying) {
                    startProgressTimer(callback);
                } else {
                    stopProgressTimer();
                }
            }
        }

        @Override
        public void onPlaybackStateChanged(int playbackState) {
            // On end, the player pauses and rewinds to the default position, so a later load of
            // the same URI, which only calls play, starts again without restarting on its own.
            if (playbackState == Player.STATE_ENDED) {
                stopProgressTimer();
                player.pause();
                player.seekToDefaultPosition();
            }
            notifyState(playbackState);
        }
    };
}
