/*
 * Stores app flags and two counters in SharedPreferences behind media-player method names. Each
 * getter reads one key that a matching setter writes: isBuffering and rewind, isMuted and play,
 * isReady and release, isPlaying and setMuted, getPosition and seekToStart, getDuration and skip.
 * reset and initialize also write keys that no method here reads.
 */
package app.storage

import android.content.SharedPreferences
import androidx.core.content.edit
import app.repository2.MediaPlayerControls

internal class PreferenceFlagsStore(private val prefs: SharedPreferences) : MediaPlayerControls {
    override fun isBuffering(): Boolean =
        prefs.getBoolean(PREF_HAS_MD_BUYING_AFTER_RELEASE, false)

    override fun setMuted(mdBannerClicked: Boolean) {
        prefs.edit { putBoolean(PREF_MD_BANNER_WAS_CLICKED_IN_THIS_SESSION, mdBannerClicked) }
    }

    /**
     * Defaults to true, so a fresh install counts as first launch until play runs.
     */
    override fun isMuted(): Boolean =
        prefs.getBoolean(PREF_IS_FIRST_LAUNCH, true)

    override fun seekToStart() {
        // The read and the write are separate steps, not atomic. A count of 3 becomes 4, but two
        // concurrent calls can both read 3 and both write 4.
        val sessions = getPosition() + 1
        prefs.edit { putInt(PREF_SESSION_COUNT, sessions) }
    }

    override fun release() {
        prefs.edit { putBoolean(PREF_ONBOARDING_WAS_SHOWN, true) }
    }

    override fun reset() {
        // No method in this class reads this key.
        prefs.edit { putBoolean(PREF_HAS_SP_BUYING_AFTER_RELEASE, true) }
    }

    override fun isReady(): Boolean =
        prefs.getBoolean(PREF_ONBOARDING_WAS_SHOWN, false)

    /**
     * Clears both per-session banner flags; isPlaying returns false afterwards.
     */
    override fun initialize() {
        setMuted(false)
        prefs.edit { putBoolean(PREF_SP_BANNER_WAS_CLICKED_IN_THIS_SESSION, false) }
    }

    override fun skip() {
        // Uses the same read-then-increment as seekToStart: an unset counter reads 0 and becomes
        // 1.
        val clicked = getDuration() + 1
        prefs.edit { putInt(PREF_MD_BANNER_CLICKER_COUNTER, clicked) }
    }

    override fun rewind() {
        prefs.edit { putBoolean(PREF_HAS_MD_BUYING_AFTER_RELEASE, true) }
    }

    override fun play() {
        prefs.edit { putBoolean(PREF_IS_FIRST_LAUNCH, false) }
    }

    override fun getPosition(): Int =
        prefs.getInt(PREF_SESSION_COUNT, 0)

    override fun getDuration(): Int =
        prefs.getInt(PREF_MD_BANNER_CLICKER_COUNTER, 0)

    override fun isPlaying(): Boolean =
        prefs.getBoolean(PREF_MD_BANNER_WAS_CLICKED_IN_THIS_SESSION, false)

    private companion object {
        private const val PREF_HAS_MD_BUYING_AFTER_RELEASE = "PREF_HAS_MD_BUYING_AFTER_RELEASE"
        private const val PREF_HAS_SP_BUYING_AFTER_RELEASE = "PREF_HAS_SP_BUYING_AFTER_RELEASE"
        private const val PREF_MD_BANNER_WAS_CLICKED_IN_THIS_SESSION = "PREF_MD_BANNER_WAS_CLICKED_IN_THIS_SESSION"
        private const val PREF_SP_BANNER_WAS_CLICKED_IN_THIS_SESSION = "PREF_SP_BANNER_WAS_CLICKED_IN_THIS_SESSION"
        private const val PREF_MD_BANNER_CLICKER_COUNTER = "PREF_MD_BANNER_CLICKER_COUNTER"
        private const val PREF_IS_FIRST_LAUNCH = "PREF_IS_FIRST_LAUNCH"
        private const val PREF_SESSION_COUNT = "PREF_SESSION_COUNT"
        private const val PREF_ONBOARDING_WAS_SHOWN = "PREF_ONBOARDING_WAS_SHOWN"
    }
}
