/*
 * Holds four composable content callbacks behind one Function2, with index choosing which one runs
 * and target supplying the captured object. Each branch receives a Composer and an Integer
 * change-flags value; three of them skip their body through composer.shouldExecute and
 * skipToGroupEnd, while the bottom menu branch always calls through. The SMS package branch emits
 * its layout node by node: a padded column holding a row of icon box, weighted text column and
 * trailing value column, then an optional note. Every node follows the same start,
 * create-or-reuse, set-properties, end sequence, so startReusableNode and endNode calls must stay
 * balanced.
 */
package app.ui.callbacks;

import app.actions.ChatItemActions;

import androidx.compose.ui.Alignment;
import app.alignment.AlignmentHolder;

import app.callbacks2.BackgroundModifiers;
import app.callbacks2.CheckboxKt;

import app.checks.Preconditions;

import app.daypicker.DaysPickerViewModel;

import app.esim.theme.EsimThemeAccessors;

import app.graphics.ColorFilter;

import app.layout.LayoutMeasurePolicy;

import app.network.SmsPackageUi;

import app.runtime.ChangedFlags;

import app.resources.PainterResources;
import app.resources.StringResources;

import app.runtime.ComposerErrors;
import app.runtime.ComposerSetters;
import androidx.compose.runtime.CompositionLocalMap;
import app.runtime.LayoutDirectionHolder;

import app.sms.ui.SmsPackageScreen;

import app.text.TextComposable;

import androidx.compose.ui.text.TextStyle;

import app.ui.compose.MediaItemCreator;

import androidx.compose.foundation.layout.Arrangement;
import app.ui.compose3.BoxAligner;
import app.ui.compose3.BoxLayout;
import androidx.compose.material3.ColorScheme;
import app.ui.compose3.MeasurePolicy;
import app.ui.compose3.MeasurePolicy2;
import app.ui.compose3.PaddingModifiers;
import app.ui.compose3.RowMeasurePolicy;
import app.ui.compose3.SizeModifiers;
import app.ui.compose3.WeightModifier;

import app.ui.draw.ModifierPadding;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.node.ComposeUiNode;

import com.velrato.core.ui.widgets.BottomMenuContentKt;
import com.velrato.feature.mobile_data.api.ui.days_picker.DaysPickerDialog;
import com.velrato.feature.mobile_data.internal.ui.days_picker.ui.DaysPickerScreenKt;
import com.velrato.feature.second_phone.api.ui.renew.RenewNumberFragment;
import com.velrato.feature.second_phone.internal.ui.phone_details.ui.PhoneTooltipKt;
import com.velrato.feature.second_phone.internal.ui.renew.RenewNumberViewModel;
import com.velrato.feature.second_phone.internal.ui.renew.ui.RenewNumberScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class UiContentLambda implements Function2 {
    /**
     * Selects the branch: 0 renew screen, 1 SMS package card, 2 bottom menu, and any other value
     * the days picker dialog.
     */
    public final int index;
    /**
     * Cast on every invoke to RenewNumberFragment, SmsPackageUi, Function1 or DaysPickerDialog
     * depending on index; a mismatch throws ClassCastException.
     */
    public final Object target;

    /**
     * Accepts any target with any index; the pairing is only checked by the cast when invoke runs.
     */
    public UiContentLambda(Object obj, int index) {
        this.index = index;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                RenewNumberFragment renewNumberFragment = (RenewNumberFragment) this.target;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The low two bits of the flags decide the first argument: (flags & 3) != 2, so
                // flags 2 gives false and flags 0, 1 or 3 give true; flags & 1 is passed as the
                // second argument.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    Modifier colorScheme = SizeModifiers.fillMaxSize;
                    // The view model comes from the fragment's delegate on each pass, not from the
                    // composer's slots.
                    RenewNumberViewModel renewNumberViewModel = (RenewNumberViewModel) renewNumberFragment.viewModel$delegate.getValue();
                    // The ChatItemActions callback is rebuilt only when the fragment instance
                    // changed or the slot is still empty, then stored so later passes reuse it.
                    boolean changed = composer.changedInstance(renewNumberFragment);
                    Object remembered = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (changed || remembered == empty) {
                        remembered = new ChatItemActions(renewNumberFragment, 1);
                        composer.updateRememberedValue(remembered);
                    }
                    Function1 function1 = (Function1) remembered;
                    // Remembered values are matched by position, so these two read-and-update
                    // blocks must keep their order and must not be made conditional.
                    boolean changed2 = composer.changedInstance(renewNumberFragment);
                    Object remembered2 = composer.rememberedValue();
                    if (changed2 || remembered2 == empty) {
                        remembered2 = new FragmentActionLambda(renewNumberFragment, 0);
                        composer.updateRememberedValue(remembered2);
                    }
                    // Passes the fillMaxSize modifier held in colorScheme, plus the two remembered
                    // callbacks in slot order.
                    RenewNumberScreenKt.RenewNumberScreen(renewNumberViewModel, function1, (Function1) remembered2, colorScheme, composer, 3072);
                } else {
                    // Nothing changed, so the composer skips the rest of this group and keeps what
                    // it emitted before.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                SmsPackageUi smsPackage = (SmsPackageUi) this.target;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    float horizontalPadding = SmsPackageScreen.horizontalPadding;
                    float verticalPadding = SmsPackageScreen.verticalPadding;
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    // The screen's horizontal and vertical padding applies only to the outer
                    // column.
                    Modifier paddedModifier = PaddingModifiers.padding(modifierCompanion, horizontalPadding, verticalPadding);
                    Arrangement.VerticalArrangement2 verticalArrangement2 = Arrangement.top;
                    AlignmentHolder.VerticalAlignment verticalAlignment = Alignment.Companion.getStart();
                    // Outer column
                    MeasurePolicy2 columnPolicy = BoxAligner.measurePolicy(verticalArrangement2, verticalAlignment, composer2, 0);
                    // The composite key hash, composition locals and composed modifier are
                    // captured before startReusableNode and written into the node afterwards.
                    int hashCode = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer2.getCurrentCompositionLocalMap();
                    Modifier columnModifier = ComposedModifierKt.c(composer2, paddedModifier);
                    Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
                    // Without an applier no node can be inserted: invalidApplier is called, and
                    // the throw null ends the branch should it return.
                    if (composer2.getApplier() == null) {
                        ComposerErrors.invalidApplier();
                        throw null;
                    }
                    // When inserting, a fresh node comes from the ComposeUiNode constructor;
                    // otherwise the node already in this position is reused and only updated by
                    // the setters below.
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    // Setter order is measure policy, composition locals, key hash, nodeCheck,
                    // then modifier; the same setter functions serve every later node.
                    Function2<ComposeUiNode, LayoutMeasurePolicy, Unit> setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    ComposerSetters.set(composer2, columnPolicy, setMeasurePolicy);
                    Function2<ComposeUiNode, LayoutDirectionHolder, Unit> setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    ComposerSetters.set(composer2, localMap, setLocalMap);
                    Integer hashCodeValue = hashCode;
                    Function2<ComposeUiNode, Integer, Unit> setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    ComposerSetters.set(composer2, hashCodeValue, setKeyHash);
                    Function1<ComposeUiNode, Unit> nodeCheck = ComposeUiNode.Companion.k;
                    ComposerSetters.apply(composer2, nodeCheck);
                    Function2<ComposeUiNode, Modifier, Unit> setModifier = ComposeUiNode.Companion.getSetModifier();
                    ComposerSetters.set(composer2, columnModifier, setModifier);
                    // Top row
                    Arrangement.VerticalArrangement rowSpacing = Arrangement.spacedBy(12);
                    AlignmentHolder.HorizontalAlignment horizontalAlignment = Alignment.Companion.getCenterVertically();
                    MeasurePolicy rowPolicy = RowMeasurePolicy.measurePolicy(rowSpacing, horizontalAlignment, composer2, 54);
                    int rowHash = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap rowLocalMap = composer2.getCurrentCompositionLocalMap();
                    Modifier rowModifier = ComposedModifierKt.c(composer2, modifierCompanion);
                    if (composer2.getApplier() == null) {
                        ComposerErrors.invalidApplier();
                        throw null;
                    }
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    ComposerSetters.set(composer2, rowPolicy, setMeasurePolicy);
                    ComposerSetters.set(composer2, rowLocalMap, setLocalMap);
                    // MediaItemCreator.setContent receives the same hash, key-hash setter and
                    // nodeCheck that the outer column handled with direct set and apply calls.
                    MediaItemCreator.setContent(rowHash, composer2, setKeyHash, composer2, nodeCheck);
                    ComposerSetters.set(composer2, rowModifier, setModifier);
                    // Icon box
                    Modifier iconModifier = BackgroundModifiers.background(ModifierPadding.clip(SizeModifiers.size(modifierCompanion, SmsPackageScreen.iconSize), SmsPackageScreen.iconShape), EsimThemeAccessors.currentEsimColors(composer2).iconBackground,
                            androidx.compose.ui.graphics.h_2.a);
                    LayoutMeasurePolicy boxPolicy = BoxLayout.boxMeasurePolicy(Alignment.Companion.getCenter(), false);
                    int boxHash = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap boxLocalMap = composer2.getCurrentCompositionLocalMap();
                    Modifier boxModifier = ComposedModifierKt.c(composer2, iconModifier);
                    if (composer2.getApplier() == null) {
                        ComposerErrors.invalidApplier();
                        throw null;
                    }
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    ComposerSetters.set(composer2, boxPolicy, setMeasurePolicy);
                    ComposerSetters.set(composer2, boxLocalMap, setLocalMap);
                    MediaItemCreator.setContent(boxHash, composer2, setKeyHash, composer2, nodeCheck);
                    ComposerSetters.set(composer2, boxModifier, setModifier);
                    // Drawable resource drawn at size 20 and tinted through a ColorFilter built
                    // from the theme's iconTint.
                    Painter painter = PainterResources.painterResource(2131231246, 0, composer2);
                    long iconTint = EsimThemeAccessors.currentEsimColors(composer2).iconTint;
                    ColorFilter colorFilter = new ColorFilter(iconTint, 5);
                    CheckboxKt.image(painter, null, SizeModifiers.size(modifierCompanion, 20), null, null, 0.0F, colorFilter, composer2, 440, 56);
                    // Closes the icon box; the following nodes are its siblings inside the row.
                    composer2.endNode();
                    if (!(1.0F > 0.0)) {
                        Preconditions.illegalArgument("invalid weight; must be greater than zero");
                    }
                    // Weighted text column
                    WeightModifier weightModifier = new WeightModifier(1.0F, true);
                    MeasurePolicy2 textColumnPolicy = BoxAligner.measurePolicy(Arrangement.spacedBy(2), verticalAlignment, composer2, 6);
                    int textColumnHash = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap textColumnLocalMap = composer2.getCurrentCompositionLocalMap();
                    Modifier textColumnModifier = ComposedModifierKt.c(composer2, weightModifier);
                    if (composer2.getApplier() == null) {
                        ComposerErrors.invalidApplier();
                        throw null;
                    }
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    ComposerSetters.set(composer2, textColumnPolicy, setMeasurePolicy);
                    ComposerSetters.set(composer2, textColumnLocalMap, setLocalMap);
                    MediaItemCreator.setContent(textColumnHash, composer2, setKeyHash, composer2, nodeCheck);
                    ComposerSetters.set(composer2, textColumnModifier, setModifier);
                    // Header from a string resource, then the package title, stacked 2 apart in
                    // the weighted column.
                    String header = StringResources.stringResource(2131886635, composer2);
                    TextStyle headerStyle = EsimThemeAccessors.currentEsimTokens(composer2).headerStyle;
                    TextComposable.text(header, null, EsimThemeAccessors.currentEsimColors(composer2).primaryText, 0L, 0L, null, 0L, 2, false, 1, 0, headerStyle, composer2, 0, 24960, 110586);
                    String title = smsPackage.title;
                    TextStyle subtitleStyle = EsimThemeAccessors.currentEsimTokens(composer2).subtitleStyle;
                    TextComposable.text(title, null, EsimThemeAccessors.currentEsimColors(composer2).secondaryText, 0L, 0L, null, 0L, 2, false, 1, 0, subtitleStyle, composer2, 0, 24960, 110586);
                    // Closes the text column.
                    composer2.endNode();
                    // Trailing column
                    MeasurePolicy2 trailingPolicy = BoxAligner.measurePolicy(verticalArrangement2, Alignment.Companion.getEnd(), composer2, 48);
                    int trailingHash = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap trailingLocalMap = composer2.getCurrentCompositionLocalMap();
                    Modifier trailingModifier = ComposedModifierKt.c(composer2, modifierCompanion);
                    if (composer2.getApplier() == null) {
                        ComposerErrors.invalidApplier();
                        throw null;
                    }
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    ComposerSetters.set(composer2, trailingPolicy, setMeasurePolicy);
                    ComposerSetters.set(composer2, trailingLocalMap, setLocalMap);
                    MediaItemCreator.setContent(trailingHash, composer2, setKeyHash, composer2, nodeCheck);
                    ComposerSetters.set(composer2, trailingModifier, setModifier);
                    // Value row with tooltip
                    MeasurePolicy valueRowPolicy = RowMeasurePolicy.measurePolicy(Arrangement.spacedBy(4), horizontalAlignment, composer2, 54);
                    int valueRowHash = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap valueRowLocalMap = composer2.getCurrentCompositionLocalMap();
                    Modifier valueRowModifier = ComposedModifierKt.c(composer2, modifierCompanion);
                    if (composer2.getApplier() == null) {
                        ComposerErrors.invalidApplier();
                        throw null;
                    }
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    ComposerSetters.set(composer2, valueRowPolicy, setMeasurePolicy);
                    ComposerSetters.set(composer2, valueRowLocalMap, setLocalMap);
                    MediaItemCreator.setContent(valueRowHash, composer2, setKeyHash, composer2, nodeCheck);
                    ComposerSetters.set(composer2, valueRowModifier, setModifier);
                    String str = smsPackage.value;
                    TextStyle textStyle = EsimThemeAccessors.currentEsimTokens(composer2).valueStyle;
                    long valueColor;
                    // Highlighted packages use the highlight color, others the primary text color;
                    // each path opens its own replace group with a distinct key, so the composer
                    // can tell them apart when highlighted flips.
                    if (smsPackage.highlighted) {
                        composer2.startReplaceGroup(705019944);
                        valueColor = EsimThemeAccessors.currentEsimColors(composer2).highlightText;
                    } else {
                        composer2.startReplaceGroup(705021032);
                        valueColor = EsimThemeAccessors.currentEsimColors(composer2).primaryText;
                    }
                    composer2.endReplaceGroup();
                    TextComposable.text(str, null, valueColor, 0L, 0L, null, 0L, 0, false, 0, 0, textStyle, composer2, 0, 0, 131066);
                    // The tooltip text comes from smsPackage.getTooltipText() and is drawn at size
                    // 16 in the theme tooltip tint.
                    PhoneTooltipKt.PhoneTooltip(null, smsPackage.getTooltipText(), 16, EsimThemeAccessors.currentEsimColors(composer2).tooltipTint, composer2, 384, 1);
                    // Closes the value row; the details text then sits below it in the trailing
                    // column.
                    composer2.endNode();
                    String details = smsPackage.details;
                    TextStyle detailsStyle = EsimThemeAccessors.currentEsimTokens(composer2).detailsStyle;
                    TextComposable.text(details, null, EsimThemeAccessors.currentEsimColors(composer2).secondaryText, 0L, 0L, null, 0L, 0, false, 0, 0, detailsStyle, composer2, 0, 0, 131066);
                    // These two endNode calls close the trailing column and then the top row.
                    composer2.endNode();
                    composer2.endNode();
                    // Optional note below the row
                    String str2 = smsPackage.note;
                    // A null note still opens and closes an empty group, so the two cases differ
                    // only in group key and content; a non-null note is drawn below the row in the
                    // theme note style and color.
                    if (str2 == null) {
                        composer2.startReplaceGroup(802336633);
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(802336634);
                        Modifier noteModifier = PaddingModifiers.paddingDefaults(modifierCompanion, 0.0F, 14, 0.0F, 0.0F, 13);
                        TextStyle noteStyle = EsimThemeAccessors.currentEsimTokens(composer2).noteStyle;
                        TextComposable.text(str2, noteModifier, EsimThemeAccessors.currentEsimColors(composer2).noteText, 0L, 0L, null, 0L, 0, false, 0, 0, noteStyle, composer2, 48, 0, 131064);
                        Unit unit = Unit.INSTANCE;
                        composer2.endReplaceGroup();
                    }
                    // Closes the outer column, matching the first startReusableNode.
                    composer2.endNode();
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                // The target becomes the menu's callback; this branch has no skip check, so
                // BottomMenuScreen is called on every invoke.
                Function1 function = (Function1) this.target;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The incoming flags are only cast and then discarded. A fixed value from
                // ChangedFlags.updateChangedFlags(1) is passed instead.
                BottomMenuContentKt.BottomMenuScreen(function, composer3, ChangedFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                // Shows the days picker screen for the dialog's view model, with a null modifier
                // and flags 0.
                DaysPickerDialog daysPickerDialog = (DaysPickerDialog) this.target;
                Composer composer4 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (composer4.shouldExecute((intValue3 & 3) != 2, 1 & intValue3)) {
                    DaysPickerScreenKt.DaysPickerScreen((DaysPickerViewModel) daysPickerDialog.viewModel$delegate.getValue(), null, composer4, 0);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Ignores the int argument and fixes index at 2, so an instance built this way always runs the
     * bottom menu branch.
     */
    public UiContentLambda(Function1 function, int index) {
        this.index = 2;
        this.target = function;
    }
}
