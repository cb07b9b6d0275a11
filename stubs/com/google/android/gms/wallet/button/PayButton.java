// Stand-in for play-services-wallet's PayButton (not served here): a plain "Pay" button drawn from its options.
package com.google.android.gms.wallet.button;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PayButton extends FrameLayout {
    private static final int THEME_LIGHT = 2;

    private final TextView label;

    public PayButton(@NonNull Context context) {
        this(context, null);
    }

    public PayButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        label = new TextView(context);
        label.setText("Pay");
        label.setGravity(Gravity.CENTER);
        int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
        label.setPadding(padding, padding, padding, padding);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        initialize(ButtonOptions.newBuilder().build());
    }

    /** Dark button with white text, or the reverse for the light theme, with the given corner radius. */
    public void initialize(@NonNull ButtonOptions options) {
        // The button type and allowed payment methods are ignored in this stub, so the label
        // always reads "Pay", unlike the library's button, whose wording follows the chosen type.
        boolean light = options.buttonTheme == THEME_LIGHT;
        GradientDrawable background = new GradientDrawable();
        background.setColor(light ? Color.WHITE : Color.BLACK);
        background.setStroke(1, Color.GRAY);
        background.setCornerRadius(options.cornerRadius);
        setBackground(background);
        label.setTextColor(light ? Color.BLACK : Color.WHITE);
    }
}
