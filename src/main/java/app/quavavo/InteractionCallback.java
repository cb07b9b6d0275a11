/*
 * Turns a stored item into the event a stored callback expects, so a click handler can be a
 * no-argument function. The variant picks the conversion: 0 a view-plans cross-sell action with
 * the section's data amount, 1 a delete click for a requirement code, 2 a global mute toggle, 3 a
 * contact id, and any other value an offer id. Each call sends exactly one value to the callback
 * and returns Unit.
 */
package app.quavavo;

import app.contacts.ui.Contact;
import app.plans.ProductState;
import app.ui.UiState;

import com.velrato.feature.mobile_data.internal.ui.country_plans.QuavaVoActions;
import com.velrato.feature.mobile_data.internal.ui.country_plans.QuavaVoContract$CrossSellInteraction;
import com.velrato.feature.mobile_data.internal.ui.country_plans.QuavaVoSection;
import com.velrato.feature_settings.presentation.SettingsEvent;
import com.velrato.feature_verification.verification_process.validation.VerificationAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ui.verification.RequirementUiState;

public final class InteractionCallback implements Function0 {
    public final int variant;
    public final Function1 $callback;
    public final Object $item;

    public InteractionCallback(int i, Object obj, Function1 function1) {
        this.variant = i;
        this.$callback = function1;
        this.$item = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Function1 function1 = this.$callback;
        Object obj = this.$item;
        switch (i) {
            case 0:
                QuavaVoSection quavaVoSection = (QuavaVoSection) obj;
                // The section must be QuavaVoSection.Fixed; any other subtype makes the cast throw
                // ClassCastException.
                function1.invoke(new QuavaVoActions.OnCrossSell(QuavaVoContract$CrossSellInteraction.ViewPlans, ((QuavaVoSection.Fixed) quavaVoSection).dataMb));
                return Unit.INSTANCE;
            case 1:
                function1.invoke(new VerificationAction.OnDeleteClick(((RequirementUiState) obj).code));
                return Unit.INSTANCE;
            case 2:
                // Sends the opposite of the current mute state, so a state with mute enabled
                // produces OnGlobalMuteToggle(false).
                function1.invoke(new SettingsEvent.OnGlobalMuteToggle(!((UiState) obj).isGlobalMuteEnabled));
                return Unit.INSTANCE;
            case 3:
                function1.invoke(((Contact) obj).id);
                return Unit.INSTANCE;
            default:
                function1.invoke(((ProductState.OfferState) obj).offerId);
                return Unit.INSTANCE;
        }
    }
}
