/*
 * Composable slot lambda that draws one of three things chosen by its flags in fixed priority: a
 * small progress indicator while loading, otherwise a button, otherwise an icon, otherwise
 * nothing. The button's click callback is built from the shared MutableState once and kept among
 * the composer's remembered values, and the button's content is a TextFieldLambda over that same
 * state.
 */
package app.ui.compose2;

import app.actions.DispatchFunction0;
import app.esim.theme.EsimColorDefaults;
import app.esim.theme.EsimColors;
import app.ui.compose3.SizeModifiers;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import composable.ComposableLambdaFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import material.ButtonKt;
import material.IconComposable;
import material.ProgressIndicator;
import material.ThemeColors;
import material.ThemeDefaults;

import resources.PainterResources;

import androidx.compose.runtime.MutableState;

public final class ButtonRowLambda implements Function2 {
    public final boolean loading;
    public final boolean showButton;
    public final boolean showIcon;
    public final MutableState state;

    public ButtonRowLambda(boolean loading, boolean showButton, boolean showIcon, MutableState state) {
        this.loading = loading;
        this.showButton = showButton;
        this.showIcon = showIcon;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = (Integer) obj2;
        // When the low two bits of flags equal 2 the inputs are unchanged, and shouldExecute
        // decides between drawing and skipToGroupEnd.
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // Checks run in order, so loading wins over showButton and showButton over showIcon;
            // with all three true only the indicator shows.
            if (this.loading) {
                // Each branch opens a replace group with its own fixed key so the composer can
                // tell branches apart when the choice changes; every start needs its matching
                // endReplaceGroup.
                composer.startReplaceGroup(-599019014);
                Modifier sizeModifier = SizeModifiers.size(modifierCompanion, 20);
                long color = ((ThemeColors) composer.consume(ThemeDefaults.localColors)).primary;
                // The indicator is sized 20 and tinted with the primary colour read from the
                // theme's composition local.
                ProgressIndicator.Indicator(sizeModifier, color, 2, 0L, 0, 0.0f, composer, 390);
                composer.endReplaceGroup();
            } else if (this.showButton) {
                composer.startReplaceGroup(-598721011);
                Object remembered = composer.rememberedValue();
                Object emptyValue = Composer.Companion.a;
                MutableState state = this.state;
                // Composer.Companion.a marks an empty slot, so the callback is created and stored
                // only on the first pass and reused after; having no key, it keeps the state
                // captured on that first pass.
                if (remembered == emptyValue) {
                    remembered = new DispatchFunction0(state, 1);
                    composer.updateRememberedValue(remembered);
                }
                ButtonKt.Button((Function0) remembered, null, false, null, null, ComposableLambdaFactory.rememberLambda(2104307616, new TextFieldLambda(state), composer), composer, 1572870, 62);
                composer.endReplaceGroup();
            } else if (this.showIcon) {
                composer.startReplaceGroup(-598080830);
                // The icon is sized 16 and tinted with iconTint read from the app colour local.
                Painter painter = PainterResources.painterResource(2131231648, 0, composer);
                long iconTint = ((EsimColors) composer.consume(EsimColorDefaults.localColors)).iconTint;
                IconComposable.Icon(painter, null, SizeModifiers.size(modifierCompanion, 16), iconTint, composer, 440, 0);
                composer.endReplaceGroup();
            } else {
                // The empty branch still opens and closes its own group, so moving here from a
                // visible branch replaces the old content.
                composer.startReplaceGroup(-597765343);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
