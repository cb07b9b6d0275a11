/*
 * Reports the bytes a bitmap occupies. It rejects recycled bitmaps, and if reading the allocation
 * size throws, it estimates the size from the dimensions instead.
 */
package app.imageloader2;

import android.graphics.Bitmap;
import android.os.Build;

import org.jetbrains.annotations.NotNull;

public final class BitmapSizes {
    public static final int getBitmapByteCount(@NotNull Bitmap bitmap) {
        int bytesPerPixel;
        // A recycled bitmap has no pixel memory to measure, so an IllegalStateException is thrown
        // whose message gives its size and config.
        if (bitmap.isRecycled()) {
            StringBuilder sb = new StringBuilder("Cannot obtain size for recycled bitmap: ");
            sb.append(bitmap);
            sb.append(" [");
            sb.append(bitmap.getWidth());
            sb.append(" x ");
            sb.append(bitmap.getHeight());
            sb.append("] + ");
            sb.append(bitmap.getConfig());
            throw new IllegalStateException(sb.toString().toString());
        }
        try {
            return bitmap.getAllocationByteCount();
        } catch (Exception e) {
            // Estimate from the dimensions and the bytes per pixel of the config.
            int pixelCount = bitmap.getHeight() * bitmap.getWidth();
            Bitmap.Config config = bitmap.getConfig();
            // Bytes per pixel: ALPHA_8 is 1; RGB_565 and ARGB_4444 are 2; RGBA_F16 is 8 on API 26
            // and up; any other config, null included, is 4. For example, a 100 x 50 ARGB_8888
            // bitmap estimates 5000 x 4 = 20000 bytes.
            if (config == Bitmap.Config.ALPHA_8) {
                bytesPerPixel = 1;
            } else {
                if (config != Bitmap.Config.RGB_565 && config != Bitmap.Config.ARGB_4444) {
                    bytesPerPixel = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config == Bitmap.Config.RGBA_F16 ? 8 : 4;
                } else {
                    bytesPerPixel = 2;
                }
            }
            return bytesPerPixel * pixelCount;
        }
    }
}
