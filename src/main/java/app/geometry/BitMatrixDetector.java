/*
 * Wraps a bit matrix with a PointDetector built from the same image and adds point helpers:
 * pushing a point one unit outward, stepping part way toward another point, bounds checking, and
 * counting colour changes along a straight line. The helpers read only their arguments and the
 * image, so they can be called in any order.
 */
package app.geometry;

import barcode.ResultPoint;

import barcodecommon.BitMatrix;

import barcodedetector.PointDetector;

import com.google.zxing.NotFoundException;

public final class BitMatrixDetector {
    public final BitMatrix image;
    public final PointDetector pointDetector;

    public BitMatrixDetector(BitMatrix image) throws NotFoundException {
        this.image = image;
        this.pointDetector = new PointDetector(image);
    }

    /**
     * Moves each coordinate one unit, down when it is below the reference and up otherwise: (5,
     * 10) against reference (8, 8) becomes (4, 11).
     */
    public static ResultPoint movePointAway(ResultPoint point, float prevWidth, float prevHeight) {
        float x = point.x < prevWidth ? point.x - 1 : point.x + 1;
        float y = point.y < prevHeight ? point.y - 1 : point.y + 1;
        return new ResultPoint(x, y);
    }

    /**
     * Returns the first of multiple+1 equal steps between the points: from (0, 0) to (10, 20) with
     * multiple 4 gives (2, 4).
     */
    public static ResultPoint interpolatePoint(ResultPoint from, ResultPoint to, int multiple) {
        float diffX = (to.x - from.x) / (multiple + 1);
        float diffY = (to.y - from.y) / (multiple + 1);
        return new ResultPoint(from.x + diffX, from.y + diffY);
    }

    public boolean isInside(ResultPoint point) {
        return point.x >= 0 && point.x <= image.width - 1 && point.y > 0 && point.y <= image.height - 1;
    }

    // Counts the color changes along the line between two points (Bresenham walk).
    public int countTransitions(ResultPoint from, ResultPoint to) {
        // Coordinates are truncated to ints, and the end row is clamped to the last image row.
        int x0 = (int) from.x;
        int y0 = (int) from.y;
        int x1 = (int) to.x;
        int y1 = Math.min(image.height - 1, (int) to.y);

        // On steep lines x and y are swapped so the loop always advances along the longer axis;
        // the get calls swap them back.
        boolean steep = Math.abs(y1 - y0) > Math.abs(x1 - x0);
        if (steep) {
            int temp = x0;
            x0 = y0;
            y0 = temp;
            temp = x1;
            x1 = y1;
            y1 = temp;
        }
        int dx = Math.abs(x1 - x0);
        int dy = Math.abs(y1 - y0);
        // Starting the error at minus half of dx centres the rounding on the minor axis.
        int error = -dx / 2;
        int xstep = x0 < x1 ? 1 : -1;
        int ystep = y0 < y1 ? 1 : -1;

        int transitions = 0;
        // Seeding with the start pixel's colour means only later changes count, and the loop stops
        // before x1, so the end pixel is never sampled: pixels white, black, black, white from x 0
        // to 4 give 2.
        boolean inBlack = image.get(steep ? y0 : x0, steep ? x0 : y0);
        for (int x = x0, y = y0; x != x1; x += xstep) {
            boolean isBlack = image.get(steep ? y : x, steep ? x : y);
            if (isBlack != inBlack) {
                transitions++;
                inBlack = isBlack;
            }
            error += dy;
            if (error > 0) {
                if (y == y1) {
                    break;
                }
                y += ystep;
                error -= dx;
            }
        }
        return transitions;
    }
}
