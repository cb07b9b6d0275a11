/*
 * Decodes a Data Matrix symbol from a binarized image in one of two ways, then wraps the decoded
 * text in a result with metadata. When the PURE_BARCODE hint is present, the symbol is assumed to
 * fill the black bounding box without rotation. The module size is read from the first black run
 * of the top row, and module centres are sampled directly. Otherwise a rectangle detector supplies
 * four corners, which are reordered, completed and refined by counting black/white transitions
 * along lines between them, and a perspective transform samples the module grid. Both paths pass a
 * module BitMatrix to the shared Decoder, whose output becomes a DecodeResult.
 */
package datamatrix;

import barcode.DecodeResult;
import barcode.ImageSource;
import barcode.Reader;
import barcode.ResultPoint;

import barcodecommon.BitMatrix;
import barcodecommon.DecoderResult;
import barcodecommon.PerspectiveTransform;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.datamatrix.decoder.Decoder;

import app.geometry.BitMatrixDetector;

import java.util.List;
import java.util.Map;

import sampling.GridSampler;

public final class DataMatrixReader implements Reader {

    /**
     * Shared zero-length array returned as the corner points by the pure path, because that path
     * locates no corners.
     */
    public static final ResultPoint[] EMPTY_POINTS = new ResultPoint[0];
    /**
     * One Decoder per reader, used by both branches of decode; checksum and format exceptions it
     * throws propagate out of decode unchanged.
     */
    public final Decoder decoder = new Decoder();

    public DataMatrixReader() {
    }


    /**
     * All per-image state in decode lives in local variables, so there is nothing here to clear.
     */
    @Override
    public final void reset() {
    }


    @Override
    public final DecodeResult decode(ImageSource image, Map<DecodeHintType, ?> hints)
            throws NotFoundException, ChecksumException, FormatException {
        DecoderResult decoderResult;
        ResultPoint[] points;
        // Only the presence of the PURE_BARCODE key matters, and its mapped value is never read; a
        // null hints map selects the detector path.
        if (hints != null && hints.containsKey(DecodeHintType.PURE_BARCODE)) {
            // Pure barcode: sample the module centres directly from the black bounding box
            BitMatrix bits = image.getBlackMatrix();
            int[] leftTopBlack = bits.getTopLeftOnBit();
            int[] rightBottomBlack = bits.getBottomRightOnBit();
            // A null corner means no black pixel was found, so there is no symbol to sample.
            if (leftTopBlack == null || rightBottomBlack == null) {
                throw NotFoundException.getNotFoundInstance();
            }

            int width = bits.width;
            int left = leftTopBlack[0];
            int top = leftTopBlack[1];
            int x = left;
            int y = top;
            // Walks right along the top row from the leftmost black pixel, and the length of this
            // black run is taken as one module. For example, black pixels at x=10..13 stop the
            // loop at x=14, giving moduleSize 4.
            while (x < width && bits.get(x, y)) {
                x++;
            }
            // A run that reaches the right image edge leaves no white pixel to end it, so the
            // module size cannot be measured.
            if (x == width) {
                throw NotFoundException.getNotFoundInstance();
            }

            int moduleSize = x - left;
            if (moduleSize == 0) {
                throw NotFoundException.getNotFoundInstance();
            }
            // Integer division drops any partial module. With left 10, right edge 89 and module
            // size 4, the width is (89-10+1)/4 = 20 modules.
            int matrixWidth = (rightBottomBlack[0] - left + 1) / moduleSize;
            int matrixHeight = (rightBottomBlack[1] - top + 1) / moduleSize;
            if (matrixWidth <= 0 || matrixHeight <= 0) {
                throw NotFoundException.getNotFoundInstance();
            }

            // Sampling half a module in from each module's top-left edge reads module centres,
            // e.g. x = 12, 16, 20 … for left 10 and size 4.
            int nudge = moduleSize / 2;
            y = top + nudge;
            x = left + nudge;
            BitMatrix matrix = new BitMatrix(matrixWidth, matrixHeight);
            for (int row = 0; row < matrixHeight; row++) {
                int iOffset = y + row * moduleSize;
                for (int column = 0; column < matrixWidth; column++) {
                    // Each black sample sets the module at (column, row); white samples leave it
                    // unset.
                    if (bits.get(x + column * moduleSize, iOffset)) {
                        matrix.set(column, row);
                    }
                }
            }
            decoderResult = decoder.decode(matrix);
            points = EMPTY_POINTS;
        } else {
            BitMatrix bits = image.getBlackMatrix();
            BitMatrixDetector detector = new BitMatrixDetector(bits);
            // The corners are read by index, with indices 3 and 2 taken as C and D, so the counts
            // below run A→B, B→C, C→D and D→A as four sides.
            ResultPoint[] cornerPoints = detector.rectangleDetector.detect();
            ResultPoint pointA = cornerPoints[0];
            ResultPoint pointB = cornerPoints[1];
            ResultPoint pointC = cornerPoints[3];
            ResultPoint pointD = cornerPoints[2];

            int tr = detector.countTransitions(pointA, pointB);
            int tl = detector.countTransitions(pointB, pointC);
            int bl = detector.countTransitions(pointC, pointD);
            int br = detector.countTransitions(pointD, pointA);

            // Rotate the corners so that the side with the fewest transitions comes first
            ResultPoint[] points2 = new ResultPoint[4];
            // Default order is for side A→B. Each later test replaces the order only on a strictly
            // smaller count, so ties keep the earlier side, and every outcome puts the
            // lowest-count side between points2[1] and points2[2]. For example, tr=10, tl=20,
            // bl=12, br=30 keeps D, A, B, C.
            points2[0] = pointD;
            points2[1] = pointA;
            points2[2] = pointB;
            points2[3] = pointC;
            int minTransitions = tr;
            if (tr > tl) {
                points2[0] = pointA;
                points2[1] = pointB;
                points2[2] = pointC;
                points2[3] = pointD;
                minTransitions = tl;
            }
            if (minTransitions > bl) {
                points2[0] = pointB;
                points2[1] = pointC;
                points2[2] = pointD;
                points2[3] = pointA;
                minTransitions = bl;
            }
            if (minTransitions > br) {
                points2[0] = pointC;
                points2[1] = pointD;
                points2[2] = pointA;
                points2[3] = pointB;
            }

            ResultPoint pointA2 = points2[0];
            ResultPoint pointB2 = points2[1];
            ResultPoint pointC2 = points2[2];
            ResultPoint pointD2 = points2[3];
            ResultPoint bl2 = pointA2;
            // j is four times the module count plus one along points2[0]→points2[3]. e1 and e2 are
            // interpolated from opposite ends of the lowest-count side using j as the divisor.
            int j = (detector.countTransitions(bl2, pointD2) + 1) * 4;
            ResultPoint e1 = BitMatrixDetector.interpolatePoint(pointB2, pointC2, j);
            ResultPoint e2 = BitMatrixDetector.interpolatePoint(pointC2, pointB2, j);

            // Whichever interpolated point sees fewer transitions to its neighbouring corner
            // decides the orientation: the order is either kept, or rotated one place so that
            // points2[1] becomes first.
            if (detector.countTransitions(e1, bl2) < detector.countTransitions(e2, pointD2)) {
                points2[0] = bl2;
                points2[1] = pointB2;
                points2[2] = pointC2;
                points2[3] = pointD2;
            } else {
                points2[0] = pointB2;
                points2[1] = pointC2;
                points2[2] = pointD2;
                points2[3] = bl2;
            }

            ResultPoint pointA3 = points2[0];
            ResultPoint pointB3 = points2[1];
            ResultPoint pointC3 = points2[2];
            ResultPoint pointD3 = points2[3];
            // tb1 and tr1 count transitions from the fourth corner D3 to A3 and to B3; they set
            // the divisors for the two points interpolated toward B3.
            int tb1 = detector.countTransitions(pointA3, pointD3);
            int tr1 = detector.countTransitions(pointB3, pointD3);
            ResultPoint A12 = BitMatrixDetector.interpolatePoint(pointA3, pointB3, (tr1 + 1) * 4);
            ResultPoint A22 = BitMatrixDetector.interpolatePoint(pointC3, pointB3, (tb1 + 1) * 4);
            int midD1 = detector.countTransitions(A12, pointD3);
            int midD2 = detector.countTransitions(A22, pointD3);
            // Two estimates of the fourth corner; keep the one that lies inside and fits better
            float sx = (float) (midD1 + 1);
            float sy = (float) (midD1 + 1);
            ResultPoint D12 = new ResultPoint(
                    pointD3.x + ((pointC3.x - pointB3.x) / sx),
                    pointD3.y + ((pointC3.y - pointB3.y) / sy));
            float tx2 = (float) (midD2 + 1);
            ResultPoint D22 = new ResultPoint(
                    pointD3.x + ((pointA3.x - pointB3.x) / tx2),
                    pointD3.y + ((pointA3.y - pointB3.y) / tx2));
            // If only one estimate lies inside the image, that one is used; if neither does, the
            // symbol is rejected. If both do, D12 is kept only when its transition sum is strictly
            // larger, so a tie picks D22.
            if (!detector.isInside(D12)) {
                D12 = detector.isInside(D22) ? D22 : null;
            } else if (detector.isInside(D22)) {
                int midSum = detector.countTransitions(A12, D12) + detector.countTransitions(A22, D12);
                int otherSum = detector.countTransitions(A12, D22) + detector.countTransitions(A22, D22);
                D12 = midSum > otherSum ? D12 : D22;
            }
            points2[3] = D12;
            if (D12 == null) {
                throw NotFoundException.getNotFoundInstance();
            }

            ResultPoint pointA4 = points2[0];
            ResultPoint pointB4 = points2[1];
            ResultPoint pointC4 = points2[2];
            ResultPoint pointD4 = points2[3];
            // Module counts plus one along the sides from D4 to A4 and from D4 to C4 scale the
            // interpolation that yields B12 and B22, which are then measured against D4.
            int tl2 = detector.countTransitions(pointA4, pointD4) + 1;
            int tb12 = detector.countTransitions(pointC4, pointD4) + 1;
            ResultPoint B12 = BitMatrixDetector.interpolatePoint(pointA4, pointB4, tb12 * 4);
            ResultPoint B22 = BitMatrixDetector.interpolatePoint(pointC4, pointB4, tl2 * 4);
            int dimensionX = detector.countTransitions(B12, pointD4);
            int dimTop = dimensionX + 1;
            int dimBottom = detector.countTransitions(B22, pointD4) + 1;
            // Both counts are rounded up to even, since Data Matrix symbols have even dimensions:
            // a top count of 13 becomes 14, and 14 stays 14.
            int dimensionSought1 = (dimTop & 1) == 1 ? dimensionX + 2 : dimTop;
            int dimensionSought2 = (dimBottom & 1) == 1 ? dimBottom + 1 : dimBottom;

            // Push the corners away from the centre and shift them by the estimated module counts
            ResultPoint[] B = new ResultPoint[4];
            // The centroid of the four corners is the reference point that each corner is moved
            // away from before refinement.
            float sumV = (pointA4.x + pointB4.x + pointC4.x + pointD4.x) / 4.0f;
            float sumY = (pointA4.y + pointB4.y + pointC4.y + pointD4.y) / 4.0f;
            ResultPoint A3 = BitMatrixDetector.movePointAway(pointA4, sumV, sumY);
            ResultPoint B3 = BitMatrixDetector.movePointAway(pointB4, sumV, sumY);
            ResultPoint C3 = BitMatrixDetector.movePointAway(pointC4, sumV, sumY);
            ResultPoint D3 = BitMatrixDetector.movePointAway(pointD4, sumV, sumY);
            // Each corner is interpolated first toward one neighbour using dimensionSought2, then
            // toward its other neighbour using dimensionSought1.
            B[0] = BitMatrixDetector.interpolatePoint(BitMatrixDetector.interpolatePoint(A3, B3, dimensionSought2 * 4), D3, dimensionSought1 * 4);
            B[1] = BitMatrixDetector.interpolatePoint(BitMatrixDetector.interpolatePoint(B3, A3, dimensionSought2 * 4), C3, dimensionSought1 * 4);
            B[2] = BitMatrixDetector.interpolatePoint(BitMatrixDetector.interpolatePoint(C3, D3, dimensionSought2 * 4), B3, dimensionSought1 * 4);
            B[3] = BitMatrixDetector.interpolatePoint(BitMatrixDetector.interpolatePoint(D3, C3, dimensionSought2 * 4), A3, dimensionSought1 * 4);
            ResultPoint A = B[0];
            ResultPoint B2 = B[1];
            ResultPoint C = B[2];
            ResultPoint D = B[3];

            // Dimensions are rounded up to even; near-square symbols are treated as square
            int lastDimensionFirst = detector.countTransitions(A, D) + 1;
            int lastDimensionLast = detector.countTransitions(C, D) + 1;
            if ((lastDimensionFirst & 1) == 1) {
                lastDimensionFirst++;
            }
            if ((lastDimensionLast & 1) == 1) {
                lastDimensionLast++;
            }

            // Sizes within a factor of 1.5 of each other are merged to the larger one. 16 and 18
            // both become 18, while 12 and 26 stay apart because 26·4 is not below 12·6.
            if ((lastDimensionFirst * 4 < lastDimensionLast * 6) && (lastDimensionLast * 4 < lastDimensionFirst * 6)) {
                int pad = Math.max(lastDimensionFirst, lastDimensionLast);
                lastDimensionFirst = pad;
                lastDimensionLast = pad;
            }

            // Source corners are the centres of the outer modules, half a module in from each
            // edge, mapped in turn to A, D, C and B2 so that sampled points fall on module
            // centres.
            float f1 = (float) lastDimensionFirst - 0.5f;
            float f2 = (float) lastDimensionLast - 0.5f;
            PerspectiveTransform transform = PerspectiveTransform.quadrilateralToQuadrilateral(0.5f, 0.5f, f1, 0.5f, f1, f2, 0.5f, f2,
                    A.x, A.y, D.x, D.y, C.x, C.y, B2.x, B2.y);
            BitMatrix sampled = GridSampler.sampleGrid(bits, lastDimensionFirst, lastDimensionLast, transform);
            // Unlike the pure path, this path reports the refined corners as the result points.
            points = new ResultPoint[]{A, B2, C, D};
            decoderResult = decoder.decode(sampled);
        }

        DecodeResult result = new DecodeResult(decoderResult.text, decoderResult.rawBytes, points,
                BarcodeFormat.DATA_MATRIX);
        // Byte segments and the error-correction level are attached only when present, while the
        // corrected-error count is always recorded.
        List byteSegments = decoderResult.byteSegments;
        if (byteSegments != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }
        String ecLevel = decoderResult.ecLevel;
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        result.putMetadata(ResultMetadataType.ERRORS_CORRECTED, decoderResult.errorsCorrected);
        // The identifier is "]d" followed by the decoder's modifier, e.g. "]d2" for a modifier of
        // 2.
        StringBuilder symbologyIdentifier = new StringBuilder("]d");
        symbologyIdentifier.append(decoderResult.symbologyModifier);
        result.putMetadata(ResultMetadataType.SYMBOLOGY_IDENTIFIER, symbologyIdentifier.toString());
        return result;
    }
}
