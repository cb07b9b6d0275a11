/*
 * Serves as one Compose content lambda class for several unrelated screens, with kind choosing the
 * body at each call. Kind 0 draws the formatted phone number from a UiState, kind 1 the chat
 * details placeholder, kind 2 the QR screen's optional content, and any other kind the plan
 * details content inside the theme host. The content field holds the one object each body needs,
 * and its cast depends on kind, so a constructor call must pair them correctly.
 */
package app.sms.ui;

import J0.t0_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.esim.theme.AppColors;
import app.esim.theme.ThemeHost;
import app.esim.theme.Typography;
import app.network.UiState;
import app.ui.layout3.EsimQrScreen;

import com.velrato.feature.mobile_data.api.ui.plan_details.PlanDetailsContent;
import com.velrato.feature.mobile_data.api.ui.plan_details.PlanDetailsFragment;
import com.velrato.feature_second_phone_chats.details.presentation.ui.ChatDetailsContentKt;

import material.TextComposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.text.TextStyle;

import app.runtime.ChangedFlags;

import lambdas.ComposableLambdaFactory;

public final class ComposeContentLambda implements Function2 {
    public final int kind;
    public final Object content;

    public ComposeContentLambda(int unused, int kind, Object content) {
        this.kind = kind;
        this.content = content;
    }

    public ComposeContentLambda(Object content, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer)composerArg;
                int changed = ((Number)changedArg).intValue();
                // Runs the body unless the low two bits of changed equal 2 and the composer allows
                // skipping: changed 2 passes false and 0, so the group may be skipped, while
                // changed 0 or 1 passes true and the text is drawn.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    String phoneNumber = ((UiState)this.content).getPhoneNumberFormatted();
                    // The style is read from the Typography.LocalTextStyles composition local, so
                    // it follows whatever value is provided for that local above this call.
                    TextStyle textStyle = ((Typography.TextStyles)composer.consume(Typography.LocalTextStyles)).regular28;
                    TextComposable.text(phoneNumber, null, AppColors.textColor, 0L, 0L, null, 0L, 0, false, 1, 0, textStyle, composer, 0, 24576, 114682);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ChatDetailsContentKt.ChatDetailsPlaceholder(ChangedFlags.updateChangedFlags(1), (Composer)composerArg, (Modifier)this.content);
                return Unit.INSTANCE;
            }
            case 2: {
                EsimQrScreen.OptionalContent((t0_2)this.content, (Composer)composerArg, ChangedFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer)composerArg;
                int changed = ((Number)changedArg).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The plan details content is built from the fragment held in content and
                    // passed to the theme host as its child lambda.
                    ThemeHost.ThemedContent(true, ComposableLambdaFactory.create(-987191732, new PlanDetailsContent((PlanDetailsFragment)this.content), composer), composer, 54);
                    return Unit.INSTANCE;
                } else {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
            }
        }
    }
}
