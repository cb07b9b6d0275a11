// Stand-in for the avatar widget library's AvatarView (not served here): an ImageView cut to a circle that
// shows its placeholder text on the placeholder colour while it has no image.
package com.tornelin.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AvatarView extends ImageView {
    private final Path circle = new Path();
    private int textColor = Color.WHITE;
    private int placeholderColor = Color.GRAY;
    @Nullable private String placeholderText;
    @NonNull private AvatarDrawable.Volumetric volumetric = AvatarDrawable.Volumetric.NONE;
    @Nullable private Typeface typeface;

    public AvatarView(@NonNull Context context) {
        this(context, null);
    }

    public AvatarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setTextColor(int color) {
        textColor = color;
        invalidate();
    }

    public void setBackgroundPlaceholderColor(int color) {
        placeholderColor = color;
        invalidate();
    }

    public void setPlaceholderText(@Nullable String text) {
        placeholderText = text;
        invalidate();
    }

    public void setVolumetricType(@NonNull AvatarDrawable.Volumetric type) {
        volumetric = type;
        invalidate();
    }

    public void setTextTypeface(@Nullable Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (getDrawable() == null) {
            int side = Math.min(width, height);
            AvatarDrawable.Builder builder = new AvatarDrawable.Builder()
                    .setSize(side)
                    .setVolumetric(volumetric)
                    .setPlaceholder(new AvatarDrawable.Placeholder(placeholderText, textColor, side * 0.4f, typeface));
            builder.backgroundColor = placeholderColor;
            AvatarDrawable placeholder = builder.build();
            int left = getPaddingLeft() + (width - side) / 2;
            int top = getPaddingTop() + (height - side) / 2;
            placeholder.setBounds(left, top, left + side, top + side);
            placeholder.draw(canvas);
            return;
        }
        circle.rewind();
        circle.addCircle(getPaddingLeft() + width / 2f, getPaddingTop() + height / 2f, Math.min(width, height) / 2f, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(circle);
        super.onDraw(canvas);
        canvas.restore();
    }
}
