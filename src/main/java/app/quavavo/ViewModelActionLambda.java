/*
 * A no-argument action whose id picks one of four targets. It sends a best-price banner click to
 * the plans view model, sends a back click to the forgot-password view model, activates a text
 * field's selection, or builds a second-phones data access object from the database.
 */
package app.quavavo;

import app.textfield.TextFieldController;

import com.velrato.app.db.AppDatabase_Impl;
import com.velrato.core.data.local.database.SecondPhonesDao_Impl;
import com.velrato.feature.mobile_data.internal.ui.country_plans.QuavaVoActions;
import com.velrato.feature.mobile_data.internal.ui.country_plans.QuavaVoViewModel;
import com.velrato.feature_auth.presentation.forgot.ForgotPasswordAction;
import com.velrato.feature_auth.presentation.forgot.ForgotPasswordViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelActionLambda implements Function0 {

    public final int id;
    public final Object target;

    public ViewModelActionLambda(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                ((QuavaVoViewModel) this.target).handleAction(QuavaVoActions.OnBestPriceBannerClick.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((ForgotPasswordViewModel) this.target).onAction(ForgotPasswordAction.OnBackClick.Instance);
                return Unit.INSTANCE;
            case 2:
                ((TextFieldController) this.target).selection.setActive(true);
                // Returns Boolean.TRUE rather than Unit, like the selection branch in
                // ResultActivityLambda.
                return Boolean.TRUE;
            default:
                // Each call creates a new SecondPhonesDao_Impl over the captured database.
                return new SecondPhonesDao_Impl((AppDatabase_Impl) this.target);
        }
    }
}
