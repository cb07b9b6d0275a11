/*
 * Two no-argument actions keyed by variant. Variant 0 sends an open-coverage cross-sell action,
 * carrying the fixed section's data amount, to a stored callback; any other variant clears a
 * boolean state and lets a stored SslErrorHandler proceed.
 */
package app.quavavo;

import android.webkit.SslErrorHandler;

import com.velrato.feature.mobile_data.internal.ui.country_plans.QuavaVoActions;
import com.velrato.feature.mobile_data.internal.ui.country_plans.QuavaVoContract$CrossSellInteraction;
import com.velrato.feature.mobile_data.internal.ui.country_plans.QuavaVoSection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import state.ComposeState;
import androidx.compose.runtime.MutableState;

public final class LinkAction implements Function0 {
    public final int variant;
    public final Object target;
    public final Object argument;

    public LinkAction(int i, Object obj, Object obj2) {
        this.variant = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                Function1 function1 = (Function1) obj2;
                QuavaVoSection quavaVoSection = (QuavaVoSection) obj;
                function1.invoke(new QuavaVoActions.OnCrossSell(QuavaVoContract$CrossSellInteraction.OpenCoverage, ((QuavaVoSection.Fixed) quavaVoSection).dataMb));
                return Unit.INSTANCE;
            default:
                // Here target is the boolean state and argument the state holding the handler.
                MutableState mutableState2 = (MutableState) obj2;
                MutableState handlerState = (MutableState) obj;
                // The flag is cleared before the handler is read, so the state becomes false even
                // when no handler is stored.
                mutableState2.setValue(Boolean.FALSE);
                SslErrorHandler sslErrorHandler = (SslErrorHandler) handlerState.getValue();
                // With a null handler only the flag changes.
                if (sslErrorHandler != null) {
                    sslErrorHandler.proceed();
                }
                return Unit.INSTANCE;
        }
    }
}
