package com.velrato.feature.second_phone.api.ui;

import androidx.compose.material3.r_2;
import androidx.compose.runtime.Composer;

import composable.ComposableLambdaFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import material.SheetScaffold;
import material.Theme;

import runtime.ComposeState;
import runtime.EffectHandler;
import runtime.MutableComposeState;

import shape.Dimensions2;

import sheet.SheetContent;

public final class SecondPhoneContentLambda implements Function2 {

    public final ComposeState $numbersState;
    public final ComposeState $offersState;
    public final boolean $showAll;
    public final ComposeState $selectionState;
    public final SecondPhoneMainFragment $fragment;
    public final r_2 $sheetState;
    public final Theme $sheetTheme;

    public SecondPhoneContentLambda(r_2 sheetState, SecondPhoneMainFragment secondPhoneMainFragment, Theme sheetTheme, MutableComposeState state, boolean showAll, MutableComposeState offersState, MutableComposeState selectionState) {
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
        // The second argument is true unless the low two bits of dirty are exactly 2. For example,
        // dirty 2 or 6 gives false, and 0, 1 or 3 gives true.
        if (composer.t(dirty & 1, (dirty & 3) != 2)) {
            boolean sheetStateChanged = composer.X(this.$sheetState);
            SecondPhoneMainFragment secondPhoneMainFragment = this.$fragment;
            boolean changed = sheetStateChanged | composer.F(secondPhoneMainFragment);
            Object remembered = composer.D();
            // The effect is rebuilt when either the sheet-state check or the fragment check
            // reports true, or when nothing is stored yet. Otherwise the stored one is reused.
            if (changed || remembered == Composer.Companion.getEmpty()) {
                Function2 effect = new SecondPhoneMainFragment$ComposeContent$3$1$1(this.$sheetState, secondPhoneMainFragment, null);
                composer.u(effect);
                remembered = effect;
            }
            EffectHandler.launchEffect(composer, this.$sheetState, (Function2) remembered);
            // Only the subcomposed content receives $showAll, $offersState and $selectionState.
            // The first body gets just the fragment and $numbersState.
            SheetScaffold.bottomSheet(ComposableLambdaFactory.create(-2001558568, new SheetContent(secondPhoneMainFragment, this.$numbersState), composer), null, this.$sheetTheme, 0, 0.0f, Dimensions2.cornerShape(24, 24, 0.0f, 0.0f, 12), 0L, 0L, 0.0f, 0.0f, null, false, null, 0L, 0L, ComposableLambdaFactory.create(1356422722, new SheetContentSubcompose(secondPhoneMainFragment, this.$showAll, this.$offersState, this.$selectionState, this.$numbersState), composer), composer, 3078);
        } else {
            // Taken when the check on dirty fails. No effect or scaffold is set up on that pass.
            composer.O();
        }
        return Unit.INSTANCE;
    }
}
