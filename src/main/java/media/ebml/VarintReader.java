/*
 * Reads one EBML-style variable-length integer with its length marker removed, and adds the bytes
 * consumed to bytesRead.
 */
package media.ebml;

import app.credentials.ParsableBuffer;
import extractor.DefaultInput;

@Deprecated
public final class VarintReader {
    public int bytesRead;
    public final ParsableBuffer buffer = new ParsableBuffer(8);

    public final long readVarintLength(DefaultInput input) {
        ParsableBuffer buffer = this.buffer;
        input.readBytes(buffer.data, 0, 1, false);
        int firstByte = buffer.data[0] & 255;
        if (firstByte == 0) {
            // A zero first byte has no length marker, so after one byte it returns Long.MIN_VALUE
            // without counting that byte.
            return Long.MIN_VALUE;
        }
        int mask = 128;
        int extraBytes = 0;
        while ((firstByte & mask) == 0) {
            mask >>= 1;
            extraBytes++;
        }
        // For 0x40 then 0x05 the mask stops at 64, one more byte is read, and the result is (0 <<
        // 8) + 5 = 5.
        long value = firstByte & ~mask;
        input.readBytes(buffer.data, 1, extraBytes, false);
        for (int index = 0; index < extraBytes; index++) {
            value = (value << 8) + (buffer.data[index + 1] & 255);
        }
        this.bytesRead += extraBytes + 1;
        return (long) value;
    }
}
