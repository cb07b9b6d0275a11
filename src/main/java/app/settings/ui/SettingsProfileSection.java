/*
 * Builds the settings profile screen as a full-size box with a drawable background. The box holds
 * a padded column with the profile header and settings list, a fixed-height strip, and either an
 * action row or a bottom-centred image. The embeddedInTabs flag decides the spacers around the
 * column and which final element appears. Nodes are opened and closed by hand, so each
 * startReusableNode needs a matching endNode, outer box first, then the column.
 */
package app.settings.ui;

import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.Alignment;
import app.alignment.AlignmentHolder;
import app.callbacks2.BorderModifierFactory;
import androidx.compose.ui.layout.MeasurePolicy;
import app.runtime.ComposerErrors;
import app.runtime.ComposerSetters;
import androidx.compose.runtime.CompositionLocalMap;
import app.runtime.CompositionLocals;
import app.ui.UiState;
import app.ui.callbacks3.SwitchCallback;
import app.ui.compose.MediaItemCreator;
import androidx.compose.foundation.layout.Arrangement;
import app.ui.compose3.BoxAligner;
import app.ui.compose3.BoxAlignments;
import app.ui.compose3.BoxLayout;
import androidx.compose.material3.ColorScheme;
import app.ui.compose3.InsetsModifiers;
import app.ui.compose3.MeasurePolicy2;
import app.ui.compose3.PaddingModifiers;
import app.ui.compose3.SizeModifiers;
import app.ui.compose3.Spacer;
import androidx.core.view.WindowInsetsCompat;
import app.ui.compose5.DrawableImagesKt;

import com.velrato.feature_settings.presentation.ui.SettingsScreenKt;

import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsProfileSection implements Function2 {
    public final Modifier modifier;
    public final float topOffset;
    public final UiState uiState;
    public final Function1 onEvent;

    public SettingsProfileSection(Modifier modifier, float topOffset, UiState uiState, Function1 onEvent) {
        this.modifier = modifier;
        this.topOffset = topOffset;
        this.uiState = uiState;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        Composer composer = (Composer) obj;
        int $changed = ((Integer) obj1).intValue();
        // When this check fails the whole screen is skipped and the composer keeps what it drew
        // before.
        if (composer.shouldExecute((3 & $changed) != 2, $changed & 1)) {
            Modifier fillMaxSize = SizeModifiers.fillMaxSize;
            // The drawable is painted behind a modifier built from the caller's modifier and
            // fillMaxSize.
            Modifier paint = DrawableImagesKt.drawResourceBehind(2131231005, 0, composer, modifier.k(fillMaxSize));
            MeasurePolicy maybeCachedBoxMeasurePolicy = BoxLayout.boxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.c(composer, paint);
            ComposeUiNode.O.getClass();
            Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
            // Without an applier the call aborts before any node is opened, so starts and ends
            // stay balanced.
            if (composer.getApplier() == null) {
                ComposerErrors.invalidApplier();
                throw null;
            }
            // The outer box is created from the constructor on first composition and reused
            // afterwards.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // These setter blocks are fetched once and reused for the column below.
            Function2<ComposeUiNode, MeasurePolicy, Unit> setBlock = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposerSetters.set(composer, maybeCachedBoxMeasurePolicy, setBlock);
            Function2<ComposeUiNode, CompositionLocals, Unit> setBlock2 = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposerSetters.set(composer, compositionLocalMap, setBlock2);
            Function2<ComposeUiNode, Integer, Unit> setBlock3 = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposerSetters.set(composer, hashCode, setBlock3);
            Function1<ComposeUiNode, Unit> setBlock4 = ComposeUiNode.Companion.k;
            ComposerSetters.update(composer, setBlock4);
            Function2<ComposeUiNode, Modifier, Unit> setBlock5 = ComposeUiNode.Companion.getSetModifier();
            ComposerSetters.set(composer, materialized, setBlock5);

            float unitSize = SettingsScreenKt.UnitSize;
            // Only the top side gets a non-zero value, the unit size plus the caller's offset: a
            // unit size of 16 with an offset of 24 gives 40.
            Modifier paddedModifier = PaddingModifiers.paddingEachSideDefault(fillMaxSize, 0.0f, unitSize + topOffset, 0.0f, 0.0f, 13);
            // State remembered in the composer by BorderModifierFactory is applied to the padded
            // modifier before the column uses it.
            Modifier materialized2 = BorderModifierFactory.applyState(paddedModifier, BorderModifierFactory.rememberState(composer));
            MeasurePolicy2 measurePolicy = BoxAligner.columnMeasurePolicy(Arrangement.top, Alignment.Companion.getStart(), composer, 0);
            int hashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap compositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            Modifier materialized3 = ComposedModifierKt.c(composer, materialized2);
            if (composer.getApplier() == null) {
                ComposerErrors.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerSetters.set(composer, measurePolicy, setBlock);
            ComposerSetters.set(composer, compositionLocalMap2, setBlock2);
            // MediaItemCreator.setContent receives the column's key hash with the same two blocks
            // the outer box used directly, and the modifier is set last as before.
            MediaItemCreator.setContent(hashCode2, composer, setBlock3, composer, setBlock4);
            ComposerSetters.set(composer, materialized3, setBlock5);
            // Outside tabs, an avatar-height spacer sits above the header; inside tabs the group
            // stays empty. Each branch has its own group key so the composer tells the two shapes
            // apart.
            if (!uiState.embeddedInTabs) {
                composer.startReplaceGroup(-1102981094);
                float n2 = SettingsScreenKt.AvatarSize;
                Spacer.render(composer, SizeModifiers.height(Modifier.Companion, n2));
            } else {
                composer.startReplaceGroup(167374428);
            }
            composer.endReplaceGroup();
            // Header and list form the column's content, both reading the same state and event
            // callback.
            SettingsScreenKt.ProfileHeader(uiState, onEvent, composer, 0);
            SettingsScreenKt.SettingsList(uiState, onEvent, composer, 0);
            // Outside tabs, a spacer as tall as the navigation bar inset ends the column.
            if (!uiState.embeddedInTabs) {
                composer.startReplaceGroup(-1102973481);
                WeakHashMap<View, WindowInsetsCompat> holders = WindowInsetsCompat.byView;
                Spacer.render(composer, InsetsModifiers.heightOf(WindowInsetsCompat.Companion.current(composer).navigationBars));
            } else {
                composer.startReplaceGroup(167638300);
            }
            composer.endReplaceGroup();
            // Closes the column, so the strip and the final element below become children of the
            // outer box.
            composer.endNode();
            BoxLayout.box(0, composer, DrawableImagesKt.drawResourceBehind(2131231057, 6, composer, SizeModifiers.height(SizeModifiers.fillMaxWidth(Modifier.Companion, 1.0f), SettingsScreenKt.LargeIconSize)));
            if (!uiState.embeddedInTabs) {
                composer.startReplaceGroup(-942964286);
                boolean z = composer.changed(onEvent);
                Object remembered = composer.rememberedValue();
                // The callback wrapping onEvent is rebuilt only when onEvent changes or nothing is
                // stored yet.
                if (z || remembered == Composer.a_3.a) {
                    Function1 callback = onEvent;
                    remembered = new SwitchCallback(callback, 2);
                    composer.updateRememberedValue(remembered);
                }
                Function0 onAction = (Function0) remembered;
                // The row's top offset is the caller's offset plus the item start padding, e.g. 24
                // and 16 give 40.
                Modifier paddedModifier2 = PaddingModifiers.paddingEachSideDefault(Modifier.Companion, 0.0f, topOffset + SettingsScreenKt.ItemStartPadding, 0.0f, 0.0f, 13);
                SettingsScreenKt.ActionRow(0, composer, paddedModifier2, onAction);
                composer.endReplaceGroup();
            } else {
                // Inside tabs, an image aligned to the bottom centre of the box replaces the
                // action row.
                composer.startReplaceGroup(-942732623);
                AlignmentHolder boxScopeInstance = Alignment.Companion.getBottomCenter();
                DrawableImagesKt.drawResourceImage(2131231058, BoxAlignments.INSTANCE.align(Modifier.Companion, boxScopeInstance), false, composer, 0, 4);
                composer.endReplaceGroup();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
