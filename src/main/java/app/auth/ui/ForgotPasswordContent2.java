/*
 * Restart lambda for the forgot-password content composable. It stores the UI state and four
 * callbacks, and when invoked with a composer it passes them back in the same order with the force
 * bit set.
 */
package app.auth.ui;

import androidx.compose.runtime.Composer;

import com.velrato.feature_auth.presentation.forgot.ForgotPasswordScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ForgotPasswordContent2 implements Function2 {

    /**
     * Holds the UI state despite its name; it is the first argument to ForgotPasswordContent, and
     * screenState is the Function1 passed second.
     */
    public final ForgotPasswordUiState onNavigateUp;
    public final Function1 screenState;
    public final Function0 onSend;
    public final Function0 onCancel;
    public final Function0 onBack;

    public ForgotPasswordContent2(ForgotPasswordUiState forgotPasswordContent, Function1 function1, Function0 function0, Function0 function02, Function0 function03, int i) {
        super();
        this.onNavigateUp = forgotPasswordContent;
        this.screenState = function1;
        this.onSend = function0;
        this.onCancel = function02;
        this.onBack = function03;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = 1;
        Composer parentComposition = (Composer) obj;
        ((Number) obj2).intValue();
        // Flag 1 sets the force bit, so the content runs again on restart instead of skipping.
        int iUpdateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i);
        ForgotPasswordScreenKt.ForgotPasswordContent(this.onNavigateUp, this.screenState, this.onSend, this.onCancel, this.onBack, parentComposition, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
