/*
 * Composable lambda that draws $icon turned 0 degrees when collapsed and 180 degrees otherwise, on
 * a modifier chosen by $expanded. When expanded, the modifier comes from C.C_2.b with a Collapse
 * or Expand label, a j1.l_2 and a remembered ToggleAdapter over $isFocused. Otherwise it comes
 * from G0.i_2.c with a remembered UiLambdaDispatcher. Each branch sits in its own replace group
 * with a distinct key, so flipping $expanded discards the other branch's remembered slot instead
 * of reusing it.
 */
package app.ui.compose8;

import app.ui.compose5.DrawableImagesKt;
import app.lambdas.ToggleAdapter;
import R.UiLambdaDispatcher;

import android.graphics.drawable.Drawable;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ExpandIconContent implements Function2 {
    public final boolean $expanded;
    public final Drawable $icon;
    public final boolean $isCollapsed;
    public final MutableState $isFocused;

    public ExpandIconContent(Drawable $icon, boolean $expanded, boolean $isCollapsed, MutableState isFocused) {
        this.$icon = $icon;
        this.$expanded = $expanded;
        this.$isCollapsed = $isCollapsed;
        this.$isFocused = isFocused;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        int $changed = (Integer) obj2;
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            boolean expanded = this.$expanded;
            boolean isCollapsed = this.$isCollapsed;
            Modifier.Companion companion = Modifier.Companion;
            Modifier modifierDrawBehind;
            if (expanded) {
                $composer.startReplaceGroup(851017797);
                String label = isCollapsed ? "Collapse" : "Expand";
                j1.l_2 role = new j1.l_2(0);
                MutableState isFocused = this.$isFocused;
                boolean changed = $composer.changed(isFocused);
                Object rememberedValue = $composer.rememberedValue();
                // The ToggleAdapter is rebuilt when the $isFocused state object changes or the
                // slot still equals Composer.Companion.a.
                if (changed || rememberedValue == Composer.Companion.a) {
                    rememberedValue = new ToggleAdapter(isFocused, 2);
                    $composer.updateRememberedValue(rememberedValue);
                }
                modifierDrawBehind = C.C_2.b(companion, null, null, false, label, role, (Function0) rememberedValue, 4);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(851425385);
                Object rememberedValue = $composer.rememberedValue();
                // This slot has no inputs, so the dispatcher is created once and reused while the
                // group stays in place.
                if (rememberedValue == Composer.Companion.a) {
                    rememberedValue = new UiLambdaDispatcher(1);
                    $composer.updateRememberedValue(rememberedValue);
                }
                modifierDrawBehind = G0.i_2.c(companion, (Function1) rememberedValue);
                $composer.endReplaceGroup();
            }
            // For example, isCollapsed true gives 0.0F and leaves the icon as drawn, while false
            // gives 180.0F and turns it upside down.
            Modifier modifierRotate = G0.q_2.a(modifierDrawBehind, isCollapsed ? 0.0F : 180.0F);
            DrawableImagesKt.drawDrawableImage(this.$icon, modifierRotate, $composer, 0, 0);
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
