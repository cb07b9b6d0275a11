/*
 * A (Composer, Integer) callback with two branches chosen by kind. Kind 0 draws a captured
 * Drawable, and any other kind shows a SupportedCountriesDialog's content inside
 * ThemeHost.ThemedContent. Both branches skip their work when the changed flags allow it.
 */
package app.ui.compose8;

import android.graphics.drawable.Drawable;

import androidx.compose.runtime.Composer;

import app.esim.theme.ThemeHost;
import app.runtime.lambda.ComposableLambdaFactory;
import app.ui.compose5.DrawableImagesKt;
import ui.congrat.ContentLambda;

import com.velrato.feature_supported_countries.presentation.SupportedCountriesDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DrawableOrDialogLambda implements Function2 {

    /**
     * 0 means content is a Drawable; any other value means it is a SupportedCountriesDialog.
     */
    public final int kind;

    public final Object content;

    public DrawableOrDialogLambda(Object content, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                Drawable drawable = (Drawable) this.content;
                Composer composer = (Composer) p1;
                int changed = ((Integer) p2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Only the drawable is given; the second argument is null and the trailing
                    // integers are fixed.
                    DrawableImagesKt.drawDrawableImage(drawable, null, composer, 0, 2);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                SupportedCountriesDialog supportedCountriesDialog = (SupportedCountriesDialog) this.content;
                Composer composer2 = (Composer) p1;
                int changed2 = ((Integer) p2).intValue();
                if (composer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    // The dialog content is wrapped in a remembered composable lambda under a
                    // fixed key, so it is kept across recompositions of this group.
                    ThemeHost.ThemedContent(true, ComposableLambdaFactory.rememberLambda(-988689843, new ContentLambda(supportedCountriesDialog), composer2), composer2, 54);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
