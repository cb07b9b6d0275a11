/*
 * Composes an options sheet. It emits one layout node with a background from
 * DrawableImagesKt.drawableBackground, then one OptionButton per option, then a final Black button
 * labelled with the title that calls SelectFunction0 with id 2. Click handlers are remembered in
 * the composer and rebuilt only when onSelect or the option changes. When shouldExecute declines,
 * the group is skipped and nothing is emitted.
 */
package app.ui.common;

import I.R0_2;
import I.x0_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;

import app.ui.functions.SelectFunction0;
import app.ui.compose5.DebouncedClickHandler;
import app.ui.compose5.DrawableImagesKt;

import com.velrato.core.ui.widgets.OptionsBottomSheetDialog;
import com.velrato.core.ui.widgets.PopupDialogKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.runtime.ComposerSetters;
import l0.u0_2;

public final class OptionsSheetContent implements Function2 {
    public final List<OptionsBottomSheetDialog.Option> $options;
    public final String $title;
    public final OptionsSheetSpacing $spacing;
    /**
     * Typed as Function1 but filled from the constructor's DebouncedClickHandler. It is given to
     * every click handler built below.
     */
    public final Function1 $onSelect;

    public OptionsSheetContent(List<OptionsBottomSheetDialog.Option> list, String str, OptionsSheetSpacing spacing, DebouncedClickHandler onSelect) {
        this.$options = list;
        this.$title = str;
        this.$spacing = spacing;
        this.$onSelect = onSelect;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // Example: changed 2 makes the first argument false, while 0, 1 or 3 make it true.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier background = DrawableImagesKt.drawableBackground(2131230999, 0, composer, R0_2.c(modifierCompanion, 1.0F));
            I.z_2 measurePolicy = I.x_2.a(I.c_2.c, C0.b_2.a_2.m, composer, 0);
            // Long.hashCode folds the 64-bit key to an int by XOR-ing its high and low halves.
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            u0_2 localMap = composer.getCurrentCompositionLocalMap();
            Modifier modifier = ComposedModifierKt.c(composer, background);
            Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
            if (composer.getApplier() == null) {
                l0.j_2.b();
                throw null;
            }
            // Must be closed by endNode at the end of this branch. In between, the node is created
            // while inserting and reused otherwise.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // These four setters push the measure policy, composition locals, key hash and
            // modifier into the node.
            ComposerSetters.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposerSetters.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposerSetters.set(composer, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposerSetters.set(composer, modifier, ComposeUiNode.Companion.getSetModifier());
            // The option loop sits in its own replace group, which endReplaceGroup closes before
            // the title button.
            composer.startReplaceGroup(278259104);
            Object empty = Composer.Companion.a;
            for (OptionsBottomSheetDialog.Option option : this.$options) {
                String str = option.label;
                OptionsBottomSheetDialog.ButtonType buttonType = option.type;
                // The non-short-circuit | compares both values on every pass, even when onSelect
                // already changed.
                boolean changedArgs = composer.changed(this.$onSelect) | composer.changed(option);
                Object remembered = composer.rememberedValue();
                // A new OptionClickHandler replaces the stored one when onSelect or the option
                // changed, or when nothing is stored yet. Otherwise the remembered handler is
                // reused.
                if (changedArgs || remembered == empty) {
                    remembered = new OptionClickHandler(this.$onSelect, option);
                    composer.updateRememberedValue(remembered);
                }
                Function0 function02 = (Function0) remembered;
                // Only spacing.itemSpacing feeds this modifier, so every option gets the same
                // value.
                Modifier itemModifier = x0_2.j(modifierCompanion, 0.0F, 0.0F, 0.0F, this.$spacing.itemSpacing, 7);
                PopupDialogKt.OptionButton(str, buttonType, this.$spacing, function02, itemModifier, composer, 0);
            }
            composer.endReplaceGroup();
            OptionsBottomSheetDialog.ButtonType buttonType2 = OptionsBottomSheetDialog.ButtonType.Black;
            boolean changedSelect = composer.changed(this.$onSelect);
            Object remembered2 = composer.rememberedValue();
            if (changedSelect || remembered2 == empty) {
                // The title button's handler is remembered against onSelect alone.
                remembered2 = new SelectFunction0(this.$onSelect, 2);
                composer.updateRememberedValue(remembered2);
            }
            Function0 function03 = (Function0) remembered2;
            Modifier cancelModifier = x0_2.j(modifierCompanion, 0.0F, this.$spacing.cancelTopPadding, 0.0F, this.$spacing.cancelBottomPadding, 5);
            // With an empty options list, this title button is the only one emitted.
            PopupDialogKt.OptionButton(this.$title, buttonType2, this.$spacing, function03, cancelModifier, composer, 48);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
