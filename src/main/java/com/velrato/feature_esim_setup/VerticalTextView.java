/*
 * Draws the view's text along a straight two-point path so it reads top to bottom, bottom to top,
 * or horizontally in either direction, as chosen by direction. onMeasure fills textBounds from the
 * paint and sizes the view around it, swapping the axes for the two vertical directions. onDraw
 * then reads the same textBounds to centre the path. setDirection asks for both a new layout and a
 * redraw, because the size and the path both depend on direction.
 */
package com.velrato.feature_esim_setup;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class VerticalTextView extends AppCompatTextView {
    // 0: top to bottom, 1: bottom to top, 2: left to right, 3: right to left
    public int direction;
    /**
     * Tight bounds of the current text. They are refreshed only in onMeasure and read in onDraw,
     * so they lag behind if the text changes without a new measure pass.
     */
    public final Rect textBounds;
    public final Path textPath;

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textBounds = new Rect();
        textPath = new Path();
        // Starts bottom to top; the layout and redraw requests that follow apply this default.
        direction = 1;
        requestLayout();
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        canvas.save();
        this.textPath.reset();
        if (direction == 0) {
            // Coordinates are halved with >>1 to centre the text. With a 100x200 view and 80x20
            // text bounds, direction 0 runs from (40,60) down to (40,140). A direction outside
            // 0..3 leaves the path empty, so nothing is drawn.
            this.textPath.moveTo((getWidth() - this.textBounds.height()) >> 1, (getHeight() - this.textBounds.width()) >> 1);
            this.textPath.lineTo((getWidth() - this.textBounds.height()) >> 1, (getHeight() + this.textBounds.width()) >> 1);
        } else if (direction == 1) {
            this.textPath.moveTo((getWidth() + this.textBounds.height()) >> 1, (getHeight() + this.textBounds.width()) >> 1);
            this.textPath.lineTo((getWidth() + this.textBounds.height()) >> 1, (getHeight() - this.textBounds.width()) >> 1);
        } else if (direction == 2) {
            this.textPath.moveTo((getWidth() - this.textBounds.width()) >> 1, (getHeight() + this.textBounds.height()) >> 1);
            this.textPath.lineTo((getWidth() + this.textBounds.width()) >> 1, (getHeight() + this.textBounds.height()) >> 1);
        } else if (direction == 3) {
            this.textPath.moveTo((getWidth() + this.textBounds.width()) >> 1, (getHeight() - this.textBounds.height()) >> 1);
            this.textPath.lineTo((getWidth() - this.textBounds.width()) >> 1, (getHeight() - this.textBounds.height()) >> 1);
        }
        // The superclass does not draw the text here, so the paint must take the current text
        // colour first.
        this.getPaint().setColor(this.getCurrentTextColor());
        canvas.drawTextOnPath(this.getText().toString(), this.textPath, 0f, 0f, this.getPaint());
        canvas.restore();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        getPaint().getTextBounds(this.getText().toString(), 0, this.getText().length(), this.textBounds);
        if (direction == 2 || direction == 3) {
            setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
        } else if (direction == 0 || direction == 1) {
            // For vertical text, the text height sets the width and the text width sets the
            // height.
            setMeasuredDimension(measureHeight(widthMeasureSpec), measureWidth(heightMeasureSpec));
        }
    }

    public final int measureWidth(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int contentSize = MeasureSpec.getSize(measureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            return contentSize;
        } else {
            // When unconstrained or AT_MOST, the size is the text width plus horizontal padding.
            // For example, 80+8+8=96, which AT_MOST 90 clamps to 90.
            int result = (textBounds.width() + this.getPaddingLeft()) + this.getPaddingRight();
            if (mode == MeasureSpec.AT_MOST) {
                result = Math.min(result, contentSize);
            }
            return result;
        }
    }

    public final int measureHeight(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int contentSize = MeasureSpec.getSize(measureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            return contentSize;
        } else {
            // Adds vertical padding even when it is called for the width spec of a vertical
            // direction.
            int result = (textBounds.height() + this.getPaddingTop()) + this.getPaddingBottom();
            if (mode == MeasureSpec.AT_MOST) {
                result = Math.min(result, contentSize);
            }
            return result;
        }
    }

    public void setDirection(final int direction) {
        this.direction = direction;
        requestLayout();
        invalidate();
    }
}
