package com.velrato.feature_verification.verification_start;

import I.J_2;
import I.R0_2;

import androidx.compose.runtime.Composer;

import com.velrato.core.domain.entry.VerificationNumber;
import com.velrato.feature_verification.verification_start.ui.StartVerificationScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable body for the start verification fragment. The screen gets the fragment's view model,
 * the number fixed at construction, and an openUrl callback.
 */
public final class StartVerificationComposeContent implements Function2 {

    public final StartVerificationFragment fragment;
    public final VerificationNumber number;

    public StartVerificationComposeContent(StartVerificationFragment fragment, VerificationNumber number) {
        this.fragment = fragment;
        this.number = number;
    }

    @Override
    public final Object invoke(Object composer, Object $changed) {
        int changed = (Integer) $changed;
        // The content runs unless the low two bits of changed are exactly 2. For example, 2 skips
        // it and 3 runs it.
        if (((Composer) composer).t(changed & 1, (changed & 3) != 2)) {
            J_2 systemUi = R0_2.c;
            VerificationNumber number = this.number;

            StartVerificationViewModel viewModel = (StartVerificationViewModel) fragment.viewModelDelegate.getValue();

            Composer $this$changedInstance$iv = (Composer) composer;
            boolean it$iv$iv = $this$changedInstance$iv.F(fragment);
            Object obj = $this$changedInstance$iv.D();
            // openUrl is rebuilt only when the fragment check is true or the stored value is
            // Composer's empty marker. Arity 1 matches openUrl(String).
            if (it$iv$iv || obj == Composer.Companion.getEmpty()) {
                obj = new StartVerificationFragment$ComposeContent$1$1$1(
                        1, fragment,
                        StartVerificationFragment.class, "openUrl", "openUrl(Ljava/lang/String;)V", 0
                );
                $this$changedInstance$iv.u(obj);
            }
            Function1 openUrl = (Function1) obj;
            // This is read on each pass, so the screen receives the status bar height current at
            // that pass.
            int statusBarHeight = fragment.getStatusBarHeight();
            StartVerificationScreenKt.StartVerificationScreen(viewModel, number, openUrl, systemUi, statusBarHeight, (Composer) composer, 3072);
        } else ((Composer) composer).O();
        return Unit.INSTANCE;
    }
}
