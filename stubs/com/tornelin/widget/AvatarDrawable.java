// Stand-in for the avatar widget library's AvatarDrawable (not served here): a round avatar that shows its
// drawable, or else its placeholder text on the background colour; "volumetric" parts get a soft shading.
package com.tornelin.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AvatarDrawable extends Drawable {

    /** Which part of the avatar is drawn with shading. */
    public enum Volumetric { NONE, PLACEHOLDER }

    public static class Placeholder {
        @Nullable public final String text;
        public final int textColor;
        public final float textSize;
        @Nullable public final Typeface typeface;

        public Placeholder(@Nullable String text, int textColor, float textSize, @Nullable Typeface typeface) {
            this.text = text;
            this.textColor = textColor;
            this.textSize = textSize;
            this.typeface = typeface;
        }

        /** Holds the values of a placeholder while it is being set up. */
        public static class Builder {
            @Nullable public String text;
            public int textColor = Color.WHITE;
            public float textSize;
        }
    }

    public static class Builder {
        @Nullable public Drawable drawable;
        public int size = -1;
        public int backgroundColor = Color.TRANSPARENT;
        /** Colour of the placeholder text when the placeholder gives none. */
        public int textColor = Color.WHITE;
        @NonNull public Volumetric type = Volumetric.NONE;
        @Nullable public Placeholder placeholder;

        @NonNull
        public Builder setSize(int size) {
            this.size = size;
            return this;
        }

        @NonNull
        public Builder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        @NonNull
        public Builder setVolumetric(@NonNull Volumetric type) {
            this.type = type;
            return this;
        }

        @NonNull
        public Builder setPlaceholder(@Nullable Placeholder placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        @NonNull
        public AvatarDrawable build() {
            return new AvatarDrawable(this);
        }
    }

    @Nullable private final Drawable drawable;
    private final int size;
    private final Volumetric type;
    @Nullable private final Placeholder placeholder;
    private final int defaultTextColor;
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shade = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AvatarDrawable(@NonNull Builder builder) {
        drawable = builder.drawable;
        size = builder.size;
        type = builder.type;
        placeholder = builder.placeholder;
        defaultTextColor = builder.textColor;
        fill.setColor(builder.backgroundColor);
        text.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        if (bounds.isEmpty() && size > 0) {
            bounds = new Rect(0, 0, size, size);
        }
        float cx = bounds.exactCenterX();
        float cy = bounds.exactCenterY();
        float radius = Math.min(bounds.width(), bounds.height()) / 2f;
        if (drawable != null) {
            drawImage(canvas, bounds, cx, cy, radius);
            return;
        }
        canvas.drawCircle(cx, cy, radius, fill);
        if (placeholder != null && placeholder.text != null) {
            text.setColor(placeholder.textColor != 0 ? placeholder.textColor : defaultTextColor);
            text.setTextSize(placeholder.textSize > 0 ? placeholder.textSize : radius * 0.8f);
            text.setTypeface(placeholder.typeface);
            // The baseline that puts the text's middle on the centre.
            float baseline = cy - (text.descent() + text.ascent()) / 2f;
            canvas.drawText(placeholder.text, cx, baseline, text);
        }
        if (type == Volumetric.PLACEHOLDER && radius > 0) {
            shade.setShader(new RadialGradient(cx - radius / 3f, cy - radius / 3f, radius * 1.5f,
                    Color.argb(48, 255, 255, 255), Color.argb(48, 0, 0, 0), Shader.TileMode.CLAMP));
            canvas.drawCircle(cx, cy, radius, shade);
        }
    }

    /** The drawable, cut to the circle. */
    private void drawImage(Canvas canvas, Rect bounds, float cx, float cy, float radius) {
        Bitmap bitmap = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, bounds.width(), bounds.height());
        drawable.draw(new Canvas(bitmap));
        Paint image = new Paint(Paint.ANTI_ALIAS_FLAG);
        image.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.save();
        canvas.translate(bounds.left, bounds.top);
        canvas.drawCircle(cx - bounds.left, cy - bounds.top, radius, image);
        canvas.restore();
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        fill.setAlpha(alpha);
        text.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        fill.setColorFilter(colorFilter);
        text.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
