package app.media.seek;

import Dd.w_2;
import Dd.x_2;
import app.credentials.RetryCounter;

/** Seek map over fixed-size audio data blocks. */
@Deprecated
public final class AudioSeekMap implements w_2 {

  public final AudioBlockHeader header;
  public final int framesPerBlock;
  public final long dataStart;
  public final long blockCount;
  public final long durationUs;

  /**
   * Create a seek map based on exact positions of data blocks.
   *
   * @param header Audio block header.
   * @param samplesPerChunk Samples per chunk.
   * @param dataStartPos Position of the data samples, in bytes.
   * @param dataEndPos End of the data chunk, in bytes.
   */
  public AudioSeekMap(
      AudioBlockHeader header, int samplesPerChunk, long dataStartPos, long dataEndPos) {
    this.header = header;
    this.framesPerBlock = samplesPerChunk;
    this.dataStart = dataStartPos;

    long totalSize = dataEndPos - dataStartPos;

    // Integer division drops a trailing partial block, e.g. 1000 bytes with blockSize 256 gives 3
    // blocks. A blockSize of 0 throws ArithmeticException.
    blockCount = totalSize / header.blockSize;

    long frameCount = blockCount * framesPerBlock;
    durationUs = RetryCounter.scale(frameCount, 1000000L, header.timescale);
  }

  @Override
  public a_2 c(long timeUs) {
    // Index of the block holding timeUs. For example, timescale 8000, 512 frames per block and 1 s
    // give 8000 * 1000000 / (1000000 * 512) = 15.
    long seekBlock = header.timescale * timeUs / (1000000L * framesPerBlock);
    long lastFrame = blockCount - 1;

    seekBlock = RetryCounter.clamp(seekBlock, 0, lastFrame);

    long startBlockFrame = seekBlock * framesPerBlock;
    long blockPos = seekBlock * header.blockSize + dataStart;
    long blockTimeUs =
        RetryCounter.scale(startBlockFrame, 1000000L, header.timescale);

    x_2 startPoint = new x_2(blockTimeUs, blockPos);
    // When the block starts at or after the target, or it is the last block, both seek points are
    // the same.
    if (blockTimeUs >= timeUs || seekBlock == lastFrame) {
      return new a_2(startPoint, startPoint);
    } else {
      long nextBlockFrame = (seekBlock + 1) * framesPerBlock;
      long nextBlockPos = (seekBlock + 1) * header.blockSize + dataStart;
      long nextBlockTimeUs =
          RetryCounter.scale(nextBlockFrame, 1000000L, header.timescale);

      x_2 endPoint = new x_2(nextBlockTimeUs, nextBlockPos);
      return new a_2(startPoint, endPoint);
    }
  }

  @Override
  public boolean e() {
    return true;
  }

  @Override
  public long i() {
    return durationUs;
  }
}
