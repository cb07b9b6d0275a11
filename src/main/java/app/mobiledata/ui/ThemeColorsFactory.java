/*
 * No-argument factory whose result depends on type: 0 yields the fixed integer 3, and any other
 * value yields a new Typography built from the token text styles.
 */
package app.mobiledata.ui;

import com.velrato.feature.mobile_data.internal.ui.plan_type_select.ui.PlanTypeSelectContentKt;

import kotlin.jvm.functions.Function0;

import material.Typography;

import androidx.compose.ui.text.TextStyle;

import tokens.TypographyTokens;

public final class ThemeColorsFactory implements Function0 {
    public final int type;

    public ThemeColorsFactory(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke() {
        // invoke returns Object, so case 0's int is boxed to an Integer while other types return a
        // Typography; callers must cast according to the type they constructed with.
        switch (this.type) {
            case 0: {
                float horizontalPadding = PlanTypeSelectContentKt.HorizontalPadding;
                return 3;
            }

            default: {
                // The fifteen styles are read from static token fields, so each call builds a new
                // Typography object around the same style values.
                TextStyle displayLarge = TypographyTokens.DisplayLarge;
                TextStyle displayMedium = TypographyTokens.DisplayMedium;
                TextStyle displaySmall = TypographyTokens.DisplaySmall;
                TextStyle headlineLarge = TypographyTokens.HeadlineLarge;
                TextStyle headlineMedium = TypographyTokens.HeadlineMedium;
                TextStyle headlineSmall = TypographyTokens.HeadlineSmall;
                TextStyle titleLarge = TypographyTokens.TitleLarge;
                TextStyle titleMedium = TypographyTokens.TitleMedium;
                TextStyle titleSmall = TypographyTokens.TitleSmall;
                TextStyle bodyLarge = TypographyTokens.BodyLarge;
                TextStyle bodyMedium = TypographyTokens.BodyMedium;
                TextStyle bodySmall = TypographyTokens.BodySmall;
                TextStyle labelLarge = TypographyTokens.LabelLarge;
                TextStyle labelMedium = TypographyTokens.LabelMedium;
                TextStyle labelSmall = TypographyTokens.LabelSmall;
                // Every token style is passed twice, filling both halves of the constructor
                return new Typography(displayLarge, displayMedium, displaySmall, headlineLarge, headlineMedium,
                        headlineSmall, titleLarge, titleMedium, titleSmall, bodyLarge, bodyMedium, bodySmall,
                        labelLarge, labelMedium, labelSmall, displayLarge, displayMedium, displaySmall, headlineLarge,
                        headlineMedium, headlineSmall, titleLarge, titleMedium, titleSmall, bodyLarge, bodyMedium,
                        bodySmall, labelLarge, labelMedium, labelSmall);
            }
        }
    }
}
