package app.media.seek;

import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekPoint;
import com.google.android.exoplayer2.util.Util;

/** Seek map over fixed-size audio data blocks. */
@Deprecated
public final class AudioSeekMap implements SeekMap {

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
    durationUs = Util.scaleLargeTimestamp(frameCount, 1000000L, header.timescale);
  }

  @Override
  public SeekPoints getSeekPoints(long timeUs) {
    // Index of the block holding timeUs. For example, timescale 8000, 512 frames per block and 1 s
    // give 8000 * 1000000 / (1000000 * 512) = 15.
    long seekBlock = header.timescale * timeUs / (1000000L * framesPerBlock);
    long lastBlock = blockCount - 1;

    seekBlock = Util.constrainValue(seekBlock, 0, lastBlock);

    long startBlockFrame = seekBlock * framesPerBlock;
    long blockPos = seekBlock * header.blockSize + dataStart;
    long blockTimeUs =
        Util.scaleLargeTimestamp(startBlockFrame, 1000000L, header.timescale);

    SeekPoint startPoint = new SeekPoint(blockTimeUs, blockPos);
    // When the block starts at or after the target, or it is the last block, both seek points are
    // the same.
    if (blockTimeUs >= timeUs || seekBlock == lastBlock) {
      return new SeekPoints(startPoint, startPoint);
    } else {
      long nextBlockFrame = (seekBlock + 1) * framesPerBlock;
      long nextBlockPos = (seekBlock + 1) * header.blockSize + dataStart;
      long nextBlockTimeUs =
          Util.scaleLargeTimestamp(nextBlockFrame, 1000000L, header.timescale);

      SeekPoint endPoint = new SeekPoint(nextBlockTimeUs, nextBlockPos);
      return new SeekPoints(startPoint, endPoint);
    }
  }

  @Override
  public boolean isSeekable() {
    return true;
  }

  @Override
  public long getDurationUs() {
    return durationUs;
  }
}
