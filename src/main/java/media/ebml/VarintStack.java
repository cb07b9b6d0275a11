/*
 * Holds the state of an EBML element reader: a stack of open element headers, the current id and
 * size, an output sink and a VarintDecoder, plus a helper that reads unsigned big-endian integers.
 */
package media.ebml;

import extractor.InputSource;

import java.util.ArrayDeque;

@Deprecated
public final class VarintStack {
    public final byte[] scratch = new byte[8];
    public EbmlOutput.Sink outputSink;
    public int state;
    public int elementId;
    public long contentSize;
    public final ArrayDeque<ElementHeader> stack = new ArrayDeque<>();
    public final VarintDecoder varintDecoder = new VarintDecoder();

    public static final class ElementHeader {
        public final int id;
        public final long size;

        public ElementHeader(int id, long size) {
            this.id = id;
            this.size = size;
        }
    }

    public final long readUnsignedBytes(InputSource input, int length) {
        // length must be at most 8, the size of scratch; for example, bytes 0x01 0x00 give 256.
        input.readFully(this.scratch, 0, length);
        long value = 0;
        for (int index = 0; index < length; index++) {
            value = (value << 8) | ((long) (this.scratch[index] & 255));
        }
        return value;
    }
}
