/*
 * Draws a single string as composable text, styled from the theme's medium16 text style and
 * coloured with the theme's primary text colour. The text is held to one line when singleLine is
 * set. All theme values are read from composition locals on each run, and the whole body is
 * skipped when the composer allows it.
 */
package app.activation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.CompositionLocalsKt;

import app.esim.subscriptions.EsimSubscriptionsScreenKt;
import app.esim.theme.EsimColorDefaults;
import app.esim.theme.EsimColors;
import app.esim.theme.EsimTypography;
import app.ui.text.TextStyleUtils;
import app.units.TextUnitUtils;

import h0.c2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import l1.j0_2;

public final class TextContent implements Function2 {
    public final boolean singleLine;
    public final String text;

    public TextContent(boolean singleLine, String text) {
        this.singleLine = singleLine;
        this.text = text;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // With changed = 2 the first argument is false and the composer may skip; with changed = 0
        // or 3 it is true and the body always runs.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Starts from medium16 copied with an em-based unit and other overrides, passes the
            // result and the value consumed from CompositionLocalsKt.h to withDefaultLineHeight,
            // then applies withIncludeFontPadding.
            j0_2 style = TextStyleUtils.withIncludeFontPadding(EsimSubscriptionsScreenKt.withDefaultLineHeight(j0_2.a(((EsimTypography.TextStyles) composer.consume(EsimTypography.localTextStyles)).medium16, 0L, 0L, null, null, null, TextUnitUtils.packEmInt(0), null, 6, 0,
                    0L, null, null, w1.e_2.c, 14647167), (z1.d_2) composer.consume(CompositionLocalsKt.h)));
            long color = ((EsimColors) composer.consume(EsimColorDefaults.localColors)).getTextPrimary();
            boolean singleLine = this.singleLine;
            // Single-line mode gives maxLines 1 and overflow code 2; otherwise lines are unlimited
            // via Integer.MAX_VALUE and overflow code 1 is used.
            int maxLines = singleLine ? 1 : Integer.MAX_VALUE;
            int overflow = singleLine ? 2 : 1;
            c2_2.c(this.text, null, color, 0L, 0L, null, 0L, overflow, false, maxLines, 0, style, composer, 0, 0, 110586);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
