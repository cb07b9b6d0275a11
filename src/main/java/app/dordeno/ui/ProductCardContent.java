/*
 * Composable body that draws an icon from a drawable resource, tinted with the theme's primary
 * icon colour and padded by 20, and makes it clickable. A click runs a DordeNoSelectAction built
 * from the captured coroutine scope and x2. The action is kept in the composer's remembered slot,
 * so recomposition reuses it until either input instance changes.
 */
package app.dordeno.ui;

import app.callbacks2.Clickable;

import app.esim.theme.EsimColors;

import app.ui.compose3.SizeModifiers;

import androidx.compose.material3.x_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import icons.IconComposable;
import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

public final class ProductCardContent implements Function2 {

    public final EsimColors esimColors;
    public final CoroutineScope coroutineScope;
    public final x_2 x2;

    public ProductCardContent(EsimColors esimColors, CoroutineScope coroutineScope, x_2 x2Var) {
        this.esimColors = esimColors;
        this.coroutineScope = coroutineScope;
        this.x2 = x2Var;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // Runs the body unless the composer may skip. For example, flags 2 give 2 & 3 = 2, which
        // allows a skip, and the else branch then calls skipToGroupEnd.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            Painter painter = PainterResources_androidKt.painterResource(2131231691, composer, 0);
            long iconPrimary = this.esimColors.getIconPrimary();
            Modifier modifier = SizeModifiers.padding(Modifier.Companion.a, 20);
            CoroutineScope coroutineScope = this.coroutineScope;
            boolean changed = composer.changedInstance(coroutineScope);
            x_2 x2Var = this.x2;
            // The non-short-circuit | makes sure changedInstance is called for both inputs. With
            // || the second check would not run after the first reported a change, and the
            // composer records a result for each changed call.
            boolean anyChanged = changed | composer.changedInstance(x2Var);
            // Reuse the remembered click action unless one of its inputs changed.
            Object action = composer.rememberedValue();
            // A new action is built and stored when an input changed or when the remembered value
            // equals Composer.Companion.a. In every other case the stored action is reused.
            if (anyChanged || action == Composer.Companion.a) {
                action = new com.velrato.core.ui.compose.product.DordeNoSelectAction(coroutineScope, x2Var);
                composer.updateRememberedValue(action);
            }
            // The remembered action is cast to Function0 and becomes the click handler on the
            // padded modifier. The icon has a null content description.
            IconComposable.Icon(painter, (String) null, Clickable.clickable(modifier, false, null, null, (Function0) action, 15), iconPrimary, composer, 56, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
