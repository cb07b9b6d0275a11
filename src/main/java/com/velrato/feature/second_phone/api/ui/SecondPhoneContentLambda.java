/*
 * Renders a bottom-sheet screen for a composer. It remembers an effect block keyed to the sheet
 * state and the fragment, and starts it with LaunchedEffect on the sheet state. It then calls the
 * sheet scaffold with the captured theme, a shape whose two leading corners are set to 24, and two
 * remembered composable lambdas: one built from the numbers state, the other from the offers,
 * selection and numbers states and the show-all flag.
 */
package com.velrato.feature.second_phone.api.ui;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import material.SheetScaffold;
import material.Theme;

import androidx.compose.runtime.State;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;

import shape.Dimensions2;

import sheet.SheetContent;

public final class SecondPhoneContentLambda implements Function2 {

    public final State $numbersState;
    public final State $offersState;
    public final boolean $showAll;
    public final State $selectionState;
    public final SecondPhoneMainFragment $fragment;
    public final SheetState $sheetState;
    public final Theme $sheetTheme;

    public SecondPhoneContentLambda(SheetState sheetState, SecondPhoneMainFragment secondPhoneMainFragment, Theme sheetTheme, MutableState state, boolean showAll, MutableState offersState, MutableState selectionState) {
        this.$sheetState = sheetState;
        this.$fragment = secondPhoneMainFragment;
        this.$sheetTheme = sheetTheme;
        this.$numbersState = state;
        this.$showAll = showAll;
        this.$offersState = offersState;
        this.$selectionState = selectionState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int dirty = ((Integer) obj2).intValue();
        // When the low two bits of the change flags equal 2, no input is reported changed and the
        // composer may skip the whole body.
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            boolean sheetStateChanged = composer.changed(this.$sheetState);
            SecondPhoneMainFragment secondPhoneMainFragment = this.$fragment;
            // The non-short-circuit | makes both change checks run on every pass. Each check reads
            // its own composer slot, so skipping one would shift the slots that later calls read.
            boolean changed = sheetStateChanged | composer.changedInstance(secondPhoneMainFragment);
            Object remembered = composer.rememberedValue();
            // The effect block is rebuilt on first composition (empty sentinel) or when either the
            // sheet state or the fragment instance changed. Otherwise the stored block is reused.
            if (changed || remembered == Composer.Companion.getEmpty()) {
                Function2 effect = new SecondPhoneMainFragment$ComposeContent$3$1$1(this.$sheetState, secondPhoneMainFragment, null);
                composer.updateRememberedValue(effect);
                remembered = effect;
            }
            // Keyed on the sheet state, so the running effect is cancelled and restarted only when
            // a different sheet state is passed in.
            EffectsKt.LaunchedEffect(this.$sheetState, (Function2) remembered, composer, 0);
            // The fixed integer keys give each composable lambda a stable identity across
            // recompositions.
            SheetScaffold.bottomSheet(ComposableLambdaKt.rememberComposableLambda(-2001558568, true, new SheetContent(secondPhoneMainFragment, this.$numbersState), composer), null, this.$sheetTheme, 0, 0.0f, Dimensions2.cornerShape(24, 24, 0.0f, 0.0f, 12), 0L, 0L, 0.0f, 0.0f, null, false, null, 0L, 0L, ComposableLambdaKt.rememberComposableLambda(1356422722, true, new SheetContentSubcompose(secondPhoneMainFragment, this.$showAll, this.$offersState, this.$selectionState, this.$numbersState), composer), composer, 3078);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
