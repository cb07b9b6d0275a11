/*
 * Adapts one held delegate to two jobs: Reed-Solomon correction of a byte block, and creating an
 * iterator over a character sequence. decode casts the delegate to ErrorCorrectionDecoder and b
 * casts it to h4_2, so the public delegate must have the type the called method expects.
 */
package kodein.support;

import com.google.android.gms.internal.firebase_auth_api.H9_2;
import com.google.android.gms.internal.firebase_auth_api.I7_2;
import com.google.android.gms.internal.firebase_auth_api.h4_2;
import com.google.android.gms.internal.firebase_auth_api.p9_2;
import com.google.zxing.ChecksumException;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

import java.util.Iterator;

public final class CodewordCorrector implements H9_2 {
    public Object delegate;

    public CodewordCorrector(Object delegate) {
        this.delegate = delegate;
    }

    /**
     * Corrects the codewords in place; with a non-zero selector only every second
     * codeword (odd or even positions) takes part.
     */
    public int decode(byte[] dataBytes, int offset, int dataSize, int twoS, int bytesToCorrect) throws ChecksumException {
        int numCorrectedErrors;
        int codewordsInts = dataSize + twoS;
        // Selector 1 takes even positions and selector 2 takes odd ones. For example, dataSize 10,
        // twoS 4 and selector 2 copy bytes 1, 3, …, 13 into slots 0–6, each masked to 0–255.
        int step = bytesToCorrect == 0 ? 1 : 2;
        int[] codewordInts = new int[codewordsInts / step];
        for (int j = 0; j < codewordsInts; j++) {
            if (bytesToCorrect == 0 || j % 2 == bytesToCorrect - 1) {
                codewordInts[j / step] = dataBytes[offset + j] & 255;
            }
        }
        try {
            // The parity count is halved the same way, so 4 becomes 2. A ReedSolomonException
            // reaches the caller as a ChecksumException.
            numCorrectedErrors = ((app.codec.ErrorCorrectionDecoder) this.delegate).decode(codewordInts, twoS / step);
        } catch (ReedSolomonException rse) {
            throw ChecksumException.getChecksumInstance();
        }
        // Only data positions are written back, so parity bytes keep their received values.
        for (int j2 = 0; j2 < dataSize; j2++) {
            if (bytesToCorrect == 0 || j2 % 2 == bytesToCorrect - 1) {
                dataBytes[offset + j2] = (byte) codewordInts[j2 / step];
            }
        }
        return numCorrectedErrors;
    }

    @Override
    public Iterator b(I7_2 charset, CharSequence input) {
        h4_2 matcher = (h4_2) this.delegate;
        return new p9_2(charset, input, matcher);
    }

    public CodewordCorrector() {}
}
