/*
 * Provides the composable body of the start-verification fragment. When execution is needed, it
 * remembers a URL callback that calls the fragment's openUrl. It then passes the view model, the
 * verification number, that callback, Modifier.Companion and the status bar height to
 * StartVerificationScreen; otherwise it skips to the group end.
 */
package com.velrato.feature_verification.verification_start;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.velrato.core.domain.entry.VerificationNumber;
import com.velrato.feature_verification.verification_start.ui.StartVerificationScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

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
        // With changed 2 the call gets false and 0; with changed 3 it gets true and 1, because
        // only the low two bits of changed feed the first argument.
        if (((Composer) composer).shouldExecute((changed & 3) != 2, changed & 1)) {
            Modifier systemUi = Modifier.Companion;
            VerificationNumber number = this.number;

            StartVerificationViewModel viewModel = fragment.getViewModel();

            Composer $this$changedInstance$iv = (Composer) composer;
            boolean fragmentChanged = $this$changedInstance$iv.changedInstance(fragment);
            Object obj = $this$changedInstance$iv.rememberedValue();
            // The openUrl lambda holds the fragment, so it is recreated when changedInstance
            // reports a new fragment or nothing is remembered yet, and reused otherwise.
            if (fragmentChanged || obj == Composer.Companion.getEmpty()) {
                obj = (Function1<String, Unit>) url -> {
                    fragment.openUrl(url);
                    return Unit.INSTANCE;
                };
                $this$changedInstance$iv.updateRememberedValue(obj);
            }
            Function1 openUrl = (Function1) obj;
            // The height is read fresh from the fragment on each execution and is not remembered.
            int statusBarHeight = fragment.getStatusBarHeight();
            StartVerificationScreenKt.StartVerificationScreen(viewModel, number, openUrl, systemUi, statusBarHeight, (Composer) composer, 3072);
        } else ((Composer) composer).skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
