/*
 * A no-argument action whose id picks one of six targets. It sends OnUnlimitedInfoCloseClick to
 * the plans view model, reports a settings visit, returns a result from the payment screen,
 * dismisses the forgot-password sent dialog, makes a text field's selection visible, or builds a
 * UserDataDao from the database. Branches 4 and 5 return values; the others return Unit.
 */
package app.quavavo;

import android.content.Intent;

import app.profile.UserDataDao;
import app.textfield.TextFieldController;

import com.velrato.app.db.AppDatabase_Impl;
import com.velrato.feature.mobile_data.internal.ui.country_plans.QuavaVoActions;
import com.velrato.feature.mobile_data.internal.ui.country_plans.QuavaVoViewModel;
import com.velrato.feature_auth.presentation.forgot.ForgotPasswordAction;
import com.velrato.feature_auth.presentation.forgot.ForgotPasswordViewModel;
import com.velrato.feature_settings.presentation.SettingsEvent;
import com.velrato.feature_settings.presentation.SettingsFragment;
import com.renbero.msdk.ui.PaymentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResultActivityLambda implements Function0 {
    public final int id;
    public final Object target;

    public ResultActivityLambda(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                ((QuavaVoViewModel) this.target).handleAction(QuavaVoActions.OnUnlimitedInfoCloseClick.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((SettingsFragment) this.target).getViewModel().onEvent(SettingsEvent.OnVisited.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                PaymentActivity paymentActivity = (PaymentActivity) this.target;
                Intent intent = new Intent();
                // The result is set before finish, so the calling screen receives code 200 with an
                // empty Intent.
                paymentActivity.setResult(200, intent);
                paymentActivity.finish();
                return Unit.INSTANCE;
            case 3:
                ((ForgotPasswordViewModel) this.target).onAction(ForgotPasswordAction.OnDismissSentDialog.Instance);
                return Unit.INSTANCE;
            case 4:
                ((TextFieldController) this.target).selection.setVisible(true);
                // Returns Boolean.TRUE rather than Unit, so callers of this branch get a flag
                // back.
                return Boolean.TRUE;
            default:
                // A new UserDataDao is built on every call; nothing here caches it.
                return new UserDataDao((AppDatabase_Impl) this.target);
        }
    }
}
