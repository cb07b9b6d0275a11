/*
 * Composes the body of the SMS package settings panel from a UiState, an optional note and three
 * callbacks. Inside one layout node spaced by contentPadding, it first emits a row with a text
 * label and the primary switch. Next comes a row with the details label, an icon and the details
 * value, then the note when present. Last is a two-action row whose primary color and optional
 * secondary label depend on the state. Each node is opened, set up through the ComposeUiNode
 * setters, filled with children and closed with endNode, in strictly nested order.
 */
package app.sms.ui;

import C.d0_2;

import I.J0_2;
import I.L0_2;

import app.esim.theme.EsimThemeAccessors;

import app.network.UiState;

import androidx.compose.ui.Alignment;

import app.ui.compose.MediaItemCreator;

import androidx.compose.foundation.layout.Arrangement;
import app.ui.compose3.BoxAligner;
import app.ui.compose3.MeasurePolicy2;
import app.ui.compose3.PaddingModifiers;
import app.ui.compose3.SizeModifiers;
import app.ui.compose3.WeightModifier;

import app.ui.internal.Preconditions;

import app.ui.material.TextComposable;

import app.ui.res.PainterResources;
import app.ui.res.StringResources;

import app.runtime.ComposerErrors;
import app.runtime.ComposerSetters;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import l0.u0_2;

public final class SettingsPanelContent implements Function2 {
    public final Function0 onPrimaryClick;
    public final Function0 onSecondaryClick;
    public final Function1 onCheckedChange;
    public final UiState state;
    public final String note;

    public SettingsPanelContent(String str, UiState uiState, Function0 function0, Function0 function02, Function1 function1) {
        this.note = str;
        this.state = uiState;
        this.onPrimaryClick = function0;
        this.onSecondaryClick = function02;
        this.onCheckedChange = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        String strC;
        Composer composer = (Composer) obj;
        int iIntValue = ((Integer) obj2).intValue();
        // The panel is composed only when composer.shouldExecute allows it, given whether the low
        // two flag bits differ from 2 and the lowest bit. Flags 3 pass true and 1, and flags 2
        // pass false and 0. Otherwise skipToGroupEnd passes over the whole panel.
        if (composer.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
            // Outer container holding the switch row, the details row, an optional note and the action buttons.
            Modifier modifierC0 = PaddingModifiers.padding(SizeModifiers.fillMaxWidth(Modifier.Companion, 1.0f), SmsPackageScreen.largeGap, SmsPackageScreen.mediumPadding, SmsPackageScreen.largeGap, 0.0f);
            MeasurePolicy2 measurePolicy2A = BoxAligner.measurePolicy(Arrangement.spacedBy(SmsPackageScreen.contentPadding), Alignment.Companion.m, composer, 6);
            // The composite key hash and the current composition locals are read before the node
            // is started. They are written into the node afterwards, through the setters fetched
            // below.
            int iHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            u0_2 compositionContextQ = composer.getCurrentCompositionLocalMap();
            Modifier modifierC = ComposedModifierKt.c(composer, modifierC0);
            ComposeUiNode.O.getClass();
            Function0 function0 = ComposeUiNode.Companion.getConstructor();
            // With no applier, ComposerErrors.invalidApplier is called and throw null follows, so
            // emission stops with an exception instead of starting a node.
            if (composer.getApplier() == null) {
                ComposerErrors.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // A new node is created only while inserting. Otherwise the existing node is reused,
            // and the setters below apply the measure policy, locals, key hash and modifier to it.
            if (composer.getInserting()) {
                composer.createNode(function0);
            } else {
                composer.useNode();
            }
            // These setter functions are fetched once and reused for both row nodes, so every node
            // here receives the same sequence: measure policy, locals, key hash, function1, then
            // modifier.
            Function2 function2 = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposerSetters.set(composer, measurePolicy2A, function2);
            Function2 function22 = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposerSetters.set(composer, compositionContextQ, function22);
            Function2 function23 = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposerSetters.set(composer, Integer.valueOf(iHashCode), function23);
            Function1 function1 = ComposeUiNode.Companion.k;
            ComposerSetters.run(composer, function1);
            Function2 function24 = ComposeUiNode.Companion.getSetModifier();
            ComposerSetters.set(composer, modifierC, function24);
            // First row, full width. Whatever J0_2.a returns is installed as this node's measure
            // policy through the same setter as the outer node.
            Modifier modifierC2 = SizeModifiers.fillMaxWidth(Modifier.Companion, 1.0f);
            Arrangement.Horizontal arrangement = Arrangement.a;
            L0_2 measurePolicy2A2 = J0_2.a(arrangement, Alignment.Companion.k, composer, 48);
            int iHashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
            u0_2 compositionContextQ2 = composer.getCurrentCompositionLocalMap();
            Modifier modifierC3 = ComposedModifierKt.c(composer, modifierC2);
            if (composer.getApplier() == null) {
                ComposerErrors.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(function0);
            } else {
                composer.useNode();
            }
            ComposerSetters.set(composer, measurePolicy2A2, function2);
            ComposerSetters.set(composer, compositionContextQ2, function22);
            // For each row, the key hash, its setter and function1 are handed together to
            // MediaItemCreator.updateKeyHash, instead of the separate set and run calls made for
            // the outer node.
            MediaItemCreator.updateKeyHash(iHashCode2, composer, function23, composer, function1);
            ComposerSetters.set(composer, modifierC3, function24);
            // A weight of 1.0 passes the greater-than-zero check, so Preconditions.illegalArgument
            // is not reached before the WeightModifier is built.
            if (!(1.0f > 0.0d)) {
                Preconditions.illegalArgument("invalid weight; must be greater than zero");
            }
            WeightModifier weightModifier = new WeightModifier(1.0f, true);
            float f = 8;
            Modifier modifierC02 = PaddingModifiers.paddingDefaults(weightModifier, 0.0f, 0.0f, f, 0.0f, 11);
            // The label text comes from a string resource id and is drawn in the theme's
            // primaryText color and bodyStyle, with an 8 padding value on the weighted modifier.
            String strB = StringResources.stringResource(2131886738, composer);
            TextStyle textStyleM0 = EsimThemeAccessors.currentEsimTokens(composer).bodyStyle;
            TextComposable.text(strB, modifierC02, EsimThemeAccessors.currentEsimColors(composer).primaryText, 0L, 0L, null, 0L, 0, false, 0, 0, textStyleM0, composer, 0, 0, 131064);
            UiState uiState = this.state;
            // The switch shows primarySwitchChecked and reports toggles to onCheckedChange. The
            // endNode that follows closes the first row before the second row starts.
            SmsPackageScreen.drawSettingsSwitch(uiState.primarySwitchChecked, this.onCheckedChange, null, composer, 0);
            composer.endNode();
            Modifier modifierC4 = SizeModifiers.fillMaxWidth(Modifier.Companion, 1.0f);
            L0_2 measurePolicy2A3 = J0_2.a(arrangement, Alignment.Companion.k, composer, 48);
            int iHashCode3 = Long.hashCode(composer.getCompositeKeyHashCode());
            u0_2 compositionContextQ3 = composer.getCurrentCompositionLocalMap();
            Modifier modifierC5 = ComposedModifierKt.c(composer, modifierC4);
            if (composer.getApplier() == null) {
                ComposerErrors.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(function0);
            } else {
                composer.useNode();
            }
            ComposerSetters.set(composer, measurePolicy2A3, function2);
            ComposerSetters.set(composer, compositionContextQ3, function22);
            MediaItemCreator.updateKeyHash(iHashCode3, composer, function23, composer, function1);
            ComposerSetters.set(composer, modifierC5, function24);
            if (!(1.0f > 0.0d)) {
                Preconditions.illegalArgument("invalid weight; must be greater than zero");
            }
            Modifier modifierC03 = PaddingModifiers.paddingDefaults(new WeightModifier(1.0f, true), 0.0f, 0.0f, f, 0.0f, 11);
            // Second row: detailsLabel in the secondaryText color, weighted like the first row's
            // label, then an icon of size 16 and detailsValue in the primaryText color.
            String strM = uiState.detailsLabel;
            TextStyle textStyleM02 = EsimThemeAccessors.currentEsimTokens(composer).bodyStyle;
            TextComposable.text(strM, modifierC03, EsimThemeAccessors.currentEsimColors(composer).secondaryText, 0L, 0L, null, 0L, 2, false, 1, 0, textStyleM02, composer, 0, 24960, 110584);
            d0_2.b(PainterResources.painterResource(2131231673, 0, composer), null, SizeModifiers.size(PaddingModifiers.paddingDefaults(Modifier.Companion, 0.0f, 0.0f, 2, 0.0f, 11), 16), null, null, 0.0f, null, composer, 440, 120);
            String str = uiState.detailsValue;
            TextStyle textStyleM03 = EsimThemeAccessors.currentEsimTokens(composer).bodyStyle;
            TextComposable.text(str, null, EsimThemeAccessors.currentEsimColors(composer).primaryText, 0L, 0L, null, 0L, 0, false, 0, 0, textStyleM03, composer, 0, 0, 131066);
            composer.endNode();
            strC = this.note;
            // A non-null note is shown full width in noteStyle and the noteText color inside
            // replace group 1007734842. A null note emits the empty group 1007734841 instead, so
            // the two branches carry distinct keys and switching between them replaces the group.
            if (strC != null) {
                composer.startReplaceGroup(1007734842);
                Modifier modifierC6 = SizeModifiers.fillMaxWidth(Modifier.Companion, 1.0f);
                TextStyle textStyleM04 = EsimThemeAccessors.currentEsimTokens(composer).noteStyle;
                TextComposable.text(strC, modifierC6, EsimThemeAccessors.currentEsimColors(composer).noteText, 0L, 0L, null, 0L, 0, false, 0, 0, textStyleM04, composer, 48, 0, 131064);
                Unit unit = Unit.INSTANCE;
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1007734841);
                composer.endReplaceGroup();
            }
            String strB2 = StringResources.stringResource(2131886395, composer);
            long j;
            // The primary action color is warningText when state.warning is non-null and
            // primaryText otherwise. Each color read sits in its own keyed replace group.
            if (uiState.warning != null) {
                composer.startReplaceGroup(1008184993);
                j = EsimThemeAccessors.currentEsimColors(composer).warningText;
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1008257440);
                j = EsimThemeAccessors.currentEsimColors(composer).primaryText;
                composer.endReplaceGroup();
            }
            String strB3 = StringResources.stringResource(2131886803, composer);
            // The secondary label is passed only when state.cancelable is true; otherwise
            // drawTwoActionRow gets null for it. The string resource is looked up in both cases.
            String str2 = uiState.cancelable ? strB3 : null;
            SmsPackageScreen.drawTwoActionRow(strB2, j, this.onPrimaryClick, str2, this.onSecondaryClick, composer, 0);
            // Closes the outer node opened first, after every child row, the note and the action
            // row have been emitted.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
