/*
 * Plays a looping alert sound with a repeating vibration through one lazily created, process-wide
 * instance. getInstance builds a single-stream SoundPool, derives volume from the ring stream and
 * starts loading two samples asynchronously; SoundLoadListener marks the player loaded and replays
 * a play() request made before loading finished. play() and stop() share the playing flag and
 * streamId, and both use the static vibrator fields that only getInstance sets, so getInstance
 * must run first.
 */
package app.alert;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;
import com.velrato.app.R;

public final class AlertSoundPlayer {
    public static AlertSoundPlayer instance;
    public static Vibrator vibrator;
    public static VibratorManager vibratorManager;
    public boolean loaded;
    public boolean playPending;
    public boolean playing;
    public int primarySoundId;
    public int secondarySoundId;
    public SoundPool soundPool;
    public int streamId;
    public float volume;

    public static AlertSoundPlayer getInstance(Context context) {
        if (instance == null) {
            AlertSoundPlayer player = new AlertSoundPlayer();
            player.playing = false;
            player.loaded = false;
            player.playPending = false;
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // Volume is the ring stream's current level over its maximum, with the numerator cast
            // to float so the division is not integer division: level 5 of 7 gives about 0.714.
            player.volume = (float) audioManager.getStreamVolume(AudioManager.STREAM_RING) / audioManager.getStreamMaxVolume(AudioManager.STREAM_RING);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                VibratorManager manager = (VibratorManager) context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE);
                vibratorManager = manager;
                vibrator = manager.getDefaultVibrator();
            } else {
                vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            }
            AudioAttributes audioAttributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build();
            // With a single stream, the pool sounds only one sample at a time.
            SoundPool pool = new SoundPool.Builder().setMaxStreams(1).setAudioAttributes(audioAttributes).build();
            player.soundPool = pool;
            // The listener is attached before load() is called so that no completion callback is
            // missed.
            pool.setOnLoadCompleteListener(new SoundLoadListener(player));
            player.primarySoundId = pool.load(context, R.raw.alert_primary, 1);
            player.secondarySoundId = pool.load(context, R.raw.alert_secondary, 1);
            instance = player;
        }
        return instance;
    }

    public final void play() {
        // Defer playback until the sound has loaded
        if (!this.loaded || this.playing) {
            this.playPending = true;
        } else {
            float volume = this.volume;
            // A loop value of -1 repeats the sample until it is stopped; streamId is kept because
            // stop() needs it.
            this.streamId = this.soundPool.play(this.primarySoundId, volume, volume, 1, -1, 1.0f);
            this.playing = true;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and above, vibration runs on every call, even when playback was only
            // deferred.
            // The pattern repeats from its start until stop() cancels the vibrator.
            vibrator.vibrate(VibrationEffect.createWaveform(new long[]{0, 100, 1000}, 0));
        }
    }

    public final void stop() {
        // The stream is stopped only while playing, since streamId is assigned only on the play
        // branch above.
        if (this.playing) {
            this.soundPool.stop(this.streamId);
            this.playing = false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            vibratorManager.cancel();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.cancel();
        }
    }
}
