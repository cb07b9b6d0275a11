/*
 * Two-argument function with a composable variant and a saving variant, picked by kind. Kind 0
 * draws an icon with the content description Copy, and every other kind turns a SizePair into
 * saved values within a SaveScope.
 */
package app.secondphone.ui2;

import androidx.compose.runtime.Composer;

import colors.ColorValue;

import icons.IconComposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import resources.PainterResources;

import saving.SaveScope;

import style.SizePair;

import text.StateSavers;

import app.units2.UnitTypes;

public final class SwitchLambda implements Function2 {
    public final int kind;

    public SwitchLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) first;
                int changed = ((Number) second).intValue();
                // Drawing is skipped only when the low two bits of changed are 2 and the composer
                // agrees; a value of 0 or 1 forces the icon.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    IconComposable.Icon(PainterResources.load(2131231204, 0, composer), "Copy", null, ColorValue.iconTint, composer, 3128, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                SaveScope scope = (SaveScope) first;
                SizePair sizes = (SizePair) second;
                // Both halves are saved with the same unitSaver and scope, first before second,
                // and the two results go to kotlin.collections.s_2.g as a single array.
                return kotlin.collections.s_2.g(new Object[]{StateSavers.save(new UnitTypes(sizes.first), StateSavers.unitSaver, scope), StateSavers.save(new UnitTypes(sizes.second), StateSavers.unitSaver, scope)});
        }
    }
}
