/*
 * Plays a looping incoming-call ring and a vibration pattern through a single process-wide
 * instance. getInstance must run first: it reads the ring volume, picks the vibrator service for
 * the platform version, builds a one-stream SoundPool and starts loading two sounds in the
 * background. play starts the ring only when loading has been reported and nothing is playing;
 * otherwise it only sets pendingPlay. The load listener receives this instance when it is built,
 * and stop ends the ring stream and cancels vibration.
 */
package com.velrato.feature_second_phone_call.calls.domain;

import common.VibrationUtils;
import common.SoundPoolLoadListener;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;

import com.velrato.feature_second_phone_call.R;

public class SoundPoolManager {
    public static SoundPoolManager instance = null;

    public SoundPool soundPool;
    public int ringSoundId;
    public int secondSoundId;
    public boolean playing;
    public boolean loaded;
    public boolean pendingPlay;
    public float volume;
    public int ringStreamId;
    public static VibratorManager vibratorManager;
    public static Vibrator vibrator;

    public static SoundPoolManager getInstance(Context context) {
        if (instance == null) {
            SoundPoolManager soundPoolManager = new SoundPoolManager();
            soundPoolManager.playing = false;
            soundPoolManager.loaded = false;
            soundPoolManager.pendingPlay = false;
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_RING);
            int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_RING);
            // Computed once, when the singleton is made, so later ring volume changes are not
            // seen; for example, level 5 of max 7 gives about 0.71, used for both channels in
            // play.
            soundPoolManager.volume = (float) currentVolume / maxVolume;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                vibratorManager = (VibratorManager) context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE);
                vibrator = vibratorManager.getDefaultVibrator();
            } else {
                vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            }
            AudioAttributes attr = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();
            // With one stream at most, only one sound from this pool plays at a time.
            SoundPool.Builder builder = new SoundPool.Builder()
                    .setMaxStreams(1)
                    .setAudioAttributes(attr);
            soundPoolManager.soundPool =  builder.build();
            soundPoolManager.soundPool.setOnLoadCompleteListener(new SoundPoolLoadListener(soundPoolManager, 0));
            // load returns a sound ID at once while decoding continues; loaded stays false here,
            // so play cannot start the ring until completion is reported.
            soundPoolManager.ringSoundId = soundPoolManager.soundPool.load(context, R.raw.incoming, 1);
            soundPoolManager.secondSoundId = soundPoolManager.soundPool.load(context, R.raw.call_waiting, 1);
            instance = soundPoolManager;
        }
        return instance;
    }

    public void play() {
        if (loaded && !playing) {
            // Loop value -1 repeats the ring until stopped, at normal rate 1.0; the returned
            // stream ID is kept because stop needs it.
            ringStreamId = soundPool.play(ringSoundId, volume, volume, 1, -1, 1.0f);
            playing = true;
        } else {
            pendingPlay = true;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Timings in milliseconds, starting with an off period: no delay, 100 ms of vibration,
            // then 1000 ms of pause.
            long[] vibPattern = {0, 100, 1000};
            VibrationEffect vibrationEffect = VibrationUtils.fromPattern(vibPattern);
            vibrator.vibrate(vibrationEffect);
        }
    }

    public void stop() {
        if (playing) {
            soundPool.stop(ringStreamId);
            playing = false;
        }
        // On Android 12 and later both the manager and its default vibrator are cancelled; from
        // 8.0 only the vibrator is. Below 8.0 play started no vibration, so nothing is cancelled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            vibratorManager.cancel();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.cancel();
        }
    }
}
