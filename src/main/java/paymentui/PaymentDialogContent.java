/*
 * Composable content that shows at most one dialog: a dismiss confirmation while loadingState is
 * true, otherwise an error dialog while errorState holds an ErrorInfo, otherwise nothing. Labels
 * are looked up by resource name against bundleName through ResourceStrings, except the confirm
 * label, which both dialogs take from the same fixed resource id. Dialog actions are kept across
 * recompositions through the composer. The error actions receive dismissState in the slot they use
 * as their reporting flag, and errorState as the error they report and clear.
 */
package paymentui;

import android.content.Context;

import app.quavavo.ResultActivityLambda;
import app.payment.NavigationViewModel;

import flags.ChangeFlagAction;

import androidx.compose.runtime.Composer;

import com.renbero.msdk.ui.PaymentActivity;

import resources.StringResources;

import paymenterror.ErrorInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;

import localization.ResourceStrings;

import ui.dialog.ActionAlertDialogKt;
import ui.dialog.TitledAlertDialogKt;

public final class PaymentDialogContent implements Function2 {

    public final PaymentActivity activity;
    public final String bundleName;
    public final Context context;
    /**
     * Never read here; it is handed to both error actions as the flag that gates their report to
     * the activity.
     */
    public final MutableState dismissState;
    public final MutableState errorState;
    public final MutableState loadingState;
    public final NavigationViewModel viewModel;

    public PaymentDialogContent(Context context, String bundleName, NavigationViewModel viewModel, PaymentActivity activity, MutableState loadingState, MutableState errorState, MutableState dismissState) {
        this.context = context;
        this.bundleName = bundleName;
        this.viewModel = viewModel;
        this.activity = activity;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.dismissState = dismissState;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        // Rendering is skipped, and O is called instead, only when the low two bits of changed
        // equal 2 and k returns true; every other combination renders.
        if ((((Integer) changed).intValue() & 3) != 2 || !composer.k()) {
            if (((Boolean) this.loadingState.getValue()).booleanValue()) {
                // Confirmation dialog shown while dismissing the payment
                composer.Y(1651311806);
                String message = StringResources.getString(ResourceStrings.getIdentifier(this.context, "payment_dismiss_confirm_message", this.bundleName), composer);
                String confirmText = StringResources.getString(2131887477, composer);
                String cancelText = StringResources.getString(ResourceStrings.getIdentifier(this.context, "cancel_label", this.bundleName), composer);
                String dialogTitle = this.viewModel.dialogTitle;
                PaymentActivity paymentActivity = this.activity;
                // The confirm action is rebuilt when F reports a different activity or D returns
                // the composer's empty marker; otherwise the earlier object is reused.
                boolean activityChanged = composer.F(paymentActivity);
                Object rememberedConfirm = composer.D();
                Composer.Companion.a composerEmptyValue = Composer.Companion.a;
                if (activityChanged || rememberedConfirm == composerEmptyValue) {
                    rememberedConfirm = new ResultActivityLambda(paymentActivity, 2);
                    composer.u(rememberedConfirm);
                }
                Function0 function0 = (Function0) rememberedConfirm;
                // The dismiss action is guarded only by the empty-marker check, so once stored it
                // is not rebuilt when the activity changes.
                Object rememberedDismiss = composer.D();
                if (rememberedDismiss == composerEmptyValue) {
                    rememberedDismiss = new ChangeFlagAction(this.loadingState, 3);
                    composer.u(rememberedDismiss);
                }
                ActionAlertDialogKt.ActionAlertDialog(message, function0, (Function0) rememberedDismiss, cancelText, confirmText, dialogTitle, composer, 3072);
                composer.S();
            } else {
                if (((ErrorInfo) this.errorState.getValue()) != null) {
                    // Error dialog for the pending error
                    composer.Y(1652349066);
                    String errorTitle = StringResources.getString(ResourceStrings.getIdentifier(this.context, "error_label", this.bundleName), composer);
                    ErrorInfo errorInfo = (ErrorInfo) this.errorState.getValue();
                    String errorMessage = errorInfo != null ? errorInfo.message : null;
                    // An error without a message gets an empty body rather than null.
                    if (errorMessage == null) {
                        errorMessage = "";
                    }
                    String confirmText2 = StringResources.getString(2131887477, composer);
                    String dialogTitle2 = this.viewModel.dialogTitle;
                    PaymentActivity paymentActivity2 = this.activity;
                    // Each error action is kept or rebuilt on its own, using the same
                    // activity-change and empty-marker test.
                    boolean activityChanged2 = composer.F(paymentActivity2);
                    Object rememberedDismissAction = composer.D();
                    Composer.Companion.a composerEmptyValue2 = Composer.Companion.a;
                    if (activityChanged2 || rememberedDismissAction == composerEmptyValue2) {
                        rememberedDismissAction = new ErrorDismissAction(paymentActivity2, this.dismissState, this.errorState);
                        composer.u(rememberedDismissAction);
                    }
                    Function0 function02 = (Function0) rememberedDismissAction;
                    boolean activityChanged3 = composer.F(paymentActivity2);
                    Object rememberedShowAction = composer.D();
                    if (activityChanged3 || rememberedShowAction == composerEmptyValue2) {
                        rememberedShowAction = new ShowErrorAction(paymentActivity2, this.dismissState, this.errorState);
                        composer.u(rememberedShowAction);
                    }
                    TitledAlertDialogKt.TitledAlertDialog(errorTitle, errorMessage, function02, (Function0) rememberedShowAction, null, confirmText2, dialogTitle2, composer, 0, 80);
                    composer.S();
                } else {
                    // Neither a dismiss confirmation nor an error is pending, so no dialog is
                    // emitted.
                    composer.Y(1646394617);
                    composer.S();
                }
            }
        } else {
            composer.O();
        }
        return Unit.INSTANCE;
    }
}
