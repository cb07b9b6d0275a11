/*
 * Packs four small Compose and callback lambdas into one Function2 class, chosen by kind. Kind 0
 * draws the prices fragment's screen content, kind 1 forwards two Integer arguments to an
 * ItemCallback, kind 2 wraps content in a provided text style, and any other kind draws an
 * uppercase label. receiver and captured hold the per-kind values and are cast to the types that
 * kind expects, so a mismatched kind throws ClassCastException on invoke.
 */
package app.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import app.auth.mfa.UiState;
import app.core.ItemCallback;
import app.core.ItemScope;
import app.lambdas.PhoneNumberPlatform;
import app.offer.ui.EsimSettingsScreens;
import app.ui.compose3.SizeModifier;
import app.ui.compose3.SizeModifiers;
import app.ui.content.CountryPickerKt;

import com.velrato.feature.second_phone.api.ui.prices.SecondPhonePricesFragment;

import widgets.TextComposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import state.ComposeState;
import text.TextStyle;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PricesLambda implements Function2 {
    public final int kind;
    public final Object receiver;
    public final Object captured;

    public PricesLambda(int kind, Object receiver, Object captured) {
        this.kind = kind;
        this.receiver = receiver;
        this.captured = captured;
    }

    /**
     * Fills the same three fields as the first constructor, with receiver taken as the first
     * argument instead of the second.
     */
    public PricesLambda(Object receiver, int n, int kind, Object captured) {
        this.kind = kind;
        this.receiver = receiver;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) p1;
                int v = ((Integer) p2).intValue();
                // Bits 0 and 1 of the changed flags decide whether the body may be skipped. When
                // shouldExecute returns false, the composer skips the whole group and the
                // remembered slots are not touched.
                if (composer.shouldExecute((v & 3) != 2, v & 1)) {
                    SecondPhonePricesFragment secondPhonePricesFragment = (SecondPhonePricesFragment) receiver;
                    SizeModifier v2 = SizeModifiers.FILL;
                    // captured must be a ComposeState whose current value is a UiState.
                    UiState value = (UiState) ((ComposeState) captured).getValue();
                    // both callbacks are remembered and rebuilt only when the fragment changes
                    boolean changed = composer.changedInstance(secondPhonePricesFragment);
                    Object firstAction = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    // rememberedValue returns slots in call order, so the two remember steps must
                    // keep this order across recompositions. The empty sentinel marks a slot that
                    // has not been filled yet.
                    if (changed || firstAction == empty) {
                        firstAction = new ActionLambda(secondPhonePricesFragment, 0);
                        composer.updateRememberedValue(firstAction);
                    }
                    Function0 onFirst = (Function0) firstAction;
                    boolean changed2 = composer.changedInstance(secondPhonePricesFragment);
                    Object secondAction = composer.rememberedValue();
                    if (changed2 || secondAction == empty) {
                        secondAction = new PhoneNumberPlatform(secondPhonePricesFragment, 1);
                        composer.updateRememberedValue(secondAction);
                    }
                    // Both remembered callbacks are passed on as Function0, so ActionLambda and
                    // PhoneNumberPlatform must implement that interface.
                    CountryPickerKt.countryPickerContent(value, onFirst, (Function0) secondAction, v2, composer, 3072);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ItemCallback callback = (ItemCallback) receiver;
                ItemScope argBundle = (ItemScope) captured;
                // Both arguments are passed on boxed. A non-Integer argument throws
                // ClassCastException here, while null passes through as null.
                Integer cols = (Integer) p1;
                Integer spanStyle = (Integer) p2;
                callback.onItem(argBundle, cols, spanStyle);
                return Unit.INSTANCE;
            }
            case 2: {
                TextStyle textStyle = (TextStyle) receiver;
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) captured;
                Composer composer2 = (Composer) p1;
                ((Integer) p2).intValue();
                TextComposable.provideTextStyle(textStyle, composableLambdaImpl, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                String s = (String) receiver;
                Modifier modifier = (Modifier) captured;
                Composer composer3 = (Composer) p1;
                ((Integer) p2).intValue();
                // As in kind 2, the flags passed on come from a fixed value run through
                // updateChangedFlags, not from p2.
                int v3 = RecomposeScopeImplKt.updateChangedFlags(49);
                EsimSettingsScreens.UppercaseLabel(s, modifier, composer3, v3);
                return Unit.INSTANCE;
            }
        }
    }
}
