/*
 * Holds the fixed block layout of an audio stream, including the timescale and block size that
 * AudioSeekMap uses to turn times into byte offsets.
 */
package app.media.seek;

/**
 * Header class for {@link AudioSeekMap}.
 */
@Deprecated
public final class AudioBlockHeader {

  public final int channelCount;
  public final int samplesPerBlock;
  public final int timescale;
  /**
   * Size of one block in bytes; AudioSeekMap divides the data length by it, so it must not be
   * zero.
   */
  public final int blockSize;
  public final byte[] codecData;

  public AudioBlockHeader(
      int type, int channelCount, int timeScale, int blockSize, int samplesPerChunk, byte[] data) {
    this.channelCount = channelCount;
    this.timescale = timeScale;
    this.blockSize = blockSize;
    this.samplesPerBlock = samplesPerChunk;
    this.codecData = data;
  }
}
