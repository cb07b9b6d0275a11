/*
 * Bundles three composable lambdas in one class, chosen by kind. Kind 0 shows the blocked numbers
 * screen for a view model and a modifier. Kind 1 shows a country row built from a number-screen
 * state. Any other value draws an offer image whose modifier has a layer step and a draw-behind
 * step. owner and arg carry the two captured values of each branch and are cast inside that
 * branch. Branches 1 and 2 keep their callbacks in the composer, so recomposition reuses them
 * until an input changes.
 */
package app.contacts2;

import android.graphics.drawable.Drawable;

import app.compose.layout.ContentScale;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.esim.ui.ConstantNavCallback;
import app.secondphone.countries.CountryPickerKt;
import app.secondphone.state2.NumberScreenUiState;
import app.serialization2.ActionDispatcher;
import app.ui.compose3.PaddingModifiers;
import app.ui.compose3.SizeModifiers;
import app.ui.compose5.ActionLambda;
import app.ui.draw.IntroBodyLambda;

import com.velrato.feature.second_phone.internal.ui.number.NumberFilterState;
import com.velrato.feature.second_phone.internal.ui.number.ui.NumbersScreenKt;
import com.velrato.feature_second_phone_contacts.presentation.blocked_numbers.BlockedNumbersViewModel;
import com.velrato.feature_second_phone_contacts.presentation.blocked_numbers.ui.BlockedNumbersScreenKt;
import com.velrato.feature_user_checkout.presentation.CheckoutUiState;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenLambda implements Function2 {
    /**
     * Selects the branch in invoke. The second constructor always fixes it at 0.
     */
    public final int kind;
    public final Object owner;
    public final Object arg;

    public ScreenLambda(int kind, Object owner, Object arg) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Incoming flags are ignored here. The call always gets updateChangedFlags(49).
                BlockedNumbersScreenKt.BlockedNumbersScreen((BlockedNumbersViewModel) this.owner, (Modifier) this.arg, composer, RecomposeScopeImplKt.updateChangedFlags(49));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                // The first argument is false only when the low two flag bits equal 2. Flags 2
                // give false, while 0 or 3 give true.
                if (composer2.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    NumberScreenUiState numberScreenUiState = (NumberScreenUiState) this.owner;
                    Function1 function1 = (Function1) this.arg;
                    String title = numberScreenUiState.title;
                    String iso = numberScreenUiState.iso;
                    String description = numberScreenUiState.description;
                    NumberFilterState filterState = numberScreenUiState.selectedState;
                    boolean callbackChanged = composer2.changed(function1);
                    Object cachedClick = composer2.rememberedValue();
                    // A new ConstantNavCallback wraps function1 when the callback changed or the
                    // slot holds Composer.a_3.a. Otherwise the remembered one is reused, so
                    // CountryRow receives the same onClick instance.
                    if (callbackChanged || cachedClick == Composer.a_3.a) {
                        cachedClick = new ConstantNavCallback(function1, 2);
                        composer2.updateRememberedValue(cachedClick);
                    }
                    Function0 onClick = (Function0) cachedClick;
                    float horizontalPadding = NumbersScreenKt.HorizontalPadding;
                    Modifier modifier = Modifier.a_2.a;
                    CountryPickerKt.CountryRow(title, iso, description, filterState, onClick, PaddingModifiers.paddingEachSideDefault(modifier, horizontalPadding, 20, horizontalPadding, 0.0f, 8), composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                if (composer3.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    CheckoutUiState.Offer offer = (CheckoutUiState.Offer) this.owner;
                    Drawable drawable = (Drawable) this.arg;
                    String imageUrl = offer.imageUrl;
                    Modifier modifier2 = Modifier.a_2.a;
                    Modifier sizedModifier = SizeModifiers.size(modifier2, 24, 35);
                    // Remembered slots are matched by the order of the calls. This slot and the
                    // draw slot below must keep this order, or each would read the other's cached
                    // value.
                    Object cachedLayer = composer3.rememberedValue();
                    Object empty = Composer.a_3.a;
                    // The layer lambda depends on no input, so it is built once and then reused on
                    // every recomposition.
                    if (cachedLayer == empty) {
                        cachedLayer = new ActionDispatcher(5);
                        composer3.updateRememberedValue(cachedLayer);
                    }
                    Modifier layeredModifier = androidx.compose.ui.graphics.e_2.a(sizedModifier, (Function1) cachedLayer);
                    // changedInstance compares the drawable by reference. A different Drawable
                    // object therefore rebuilds the draw lambda even if it looks the same.
                    boolean drawableChanged = composer3.changedInstance(drawable);
                    Object cachedDraw = composer3.rememberedValue();
                    if (drawableChanged || cachedDraw == empty) {
                        cachedDraw = new ActionLambda(drawable, 3);
                        composer3.updateRememberedValue(cachedDraw);
                    }
                    com.bumptech.glide.integration.compose.a_2.a(imageUrl, IntroBodyLambda.drawBehind(layeredModifier, (Function1) cachedDraw), null, ContentScale.a_2.a, null, null, composer3, 24624, 1000);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * The int argument is ignored. This form always selects the kind 0 branch.
     */
    public ScreenLambda(BlockedNumbersViewModel viewModel, Modifier modifier, int i) {
        this.kind = 0;
        this.owner = viewModel;
        this.arg = modifier;
    }
}
