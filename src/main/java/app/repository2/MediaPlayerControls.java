/*
 * Declares a media player's lifecycle (initialize, reset, release), its transport calls and its
 * mute, position, duration and readiness queries.
 */
package app.repository2;

public interface MediaPlayerControls {
    void reset();

    void release();

    int getPosition();

    boolean isPlaying();

    void seekToStart();

    boolean isBuffering();

    boolean isReady();

    void skip();

    void rewind();

    void initialize();

    void play();

    void setMuted(boolean mdBannerClicked);

    int getDuration();

    boolean isMuted();
}
