/*
 * Forwards SoundPool load completion to an AlertSoundPlayer: any completed load, whatever its
 * sample or status, marks the player loaded, and a pending play() request is replayed and then
 * cleared.
 */
package app.alert;

import android.media.SoundPool;

public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public final AlertSoundPlayer player;

    public SoundLoadListener(AlertSoundPlayer player) {
        this.player = player;
    }

    @Override // android.media.SoundPool.OnLoadCompleteListener
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        this.player.loaded = true;
        if (this.player.playPending) {
            this.player.play();
            this.player.playPending = false;
        }
    }
}
