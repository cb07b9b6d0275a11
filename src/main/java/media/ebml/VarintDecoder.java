/*
 * Reads EBML-style variable-length integers from an InputSource, where the first set bit of the
 * first byte gives the total length, from 1 to 8. readVarint keeps the first byte and length in
 * fields, so state carries between calls.
 */
package media.ebml;

import extractor.InputSource;

@Deprecated
public final class VarintDecoder {
    public static final long[] VARINT_MASKS = {128, 64, 32, 16, 8, 4, 2, 1};
    public final byte[] buffer = new byte[8];
    public int state;
    public int varintLength;

    public static long decodeVarint(boolean stripLengthMask, int length, byte[] bytes) {
        // Example: bytes 0x41, 0x23 with length 2 and stripping on: 0x41 loses mask 64 to give
        // 0x01, then (0x01 << 8) | 0x23 = 0x123.
        long value = ((long) bytes[0]) & 255;
        if (stripLengthMask) {
            value &= ~VARINT_MASKS[length - 1];
        }
        for (int index = 1; index < length; index++) {
            value = (value << 8) | (((long) bytes[index]) & 255);
        }
        return value;
    }

    public final long readVarint(InputSource input, boolean allowEndOfInput, boolean stripLengthMask, int maxLength) {
        if (this.state == 0) {
            if (!input.readFullyOrEnd(this.buffer, 0, 1, allowEndOfInput)) {
                return -1;
            }
            int firstByte = this.buffer[0] & 255;
            int length = -1;
            int index = 0;
            while (true) {
                // A first byte of 0 has no set bit and ends in the exception below.
                if (index >= VARINT_MASKS.length) {
                    break;
                } else if ((VARINT_MASKS[index] & firstByte) != 0) {
                    length = index + 1;
                    break;
                } else {
                    index++;
                }
            }
            this.varintLength = length;
            if (length != -1) {
                // State 1 is set before the rest is read, so a call that throws inside readFully
                // resumes without re-reading the first byte.
                this.state = 1;
            } else {
                throw new IllegalStateException("No valid varint length mask found");
            }
        }
        int length = this.varintLength;
        if (length > maxLength) {
            this.state = 0;
            // -2 means the value is longer than maxLength, and its remaining bytes are left
            // unread.
            return -2;
        }
        if (length != 1) {
            input.readFully(this.buffer, 1, length - 1);
        }
        this.state = 0;
        return decodeVarint(stripLengthMask, this.varintLength, this.buffer);
    }
}
