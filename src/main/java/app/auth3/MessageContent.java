/*
 * Renders one text message in Compose. When the changed bits call for work, it loads a string
 * resource, takes the semibold 17 style passed through TextUtils2.withIncludeFontPadding and the
 * theme's primary text colour, and hands them with the caller's modifier to c2_2.c. Afterwards it
 * stores a ShowMessageLambda on the returned scope.
 */
package app.auth3;

import app.esim.theme.EsimColorDefaults;
import app.esim.theme.EsimColors;
import app.esim.theme.Typography;

import app.ui.compose5.TextUtils2;

import lambdas.ShowMessageLambda;

import h0.c2_2;

import h1.f_2;

import l1.j0_2;

import org.jetbrains.annotations.Nullable;

public final class MessageContent {
    public static final void showMessage(int changed, @Nullable androidx.compose.runtime.a_2 composer, @Nullable androidx.compose.ui.d_2 modifier) {
        androidx.compose.runtime.a_2 composerImpl = composer.j(-357921065);
        // t receives bit 0 of changed and whether bits 0 and 1 together differ from 2. Changed 2
        // gives (0, false) and changed 3 gives (1, true). When t returns false the body is skipped
        // and O is called instead.
        if (composerImpl.t(changed & 1, (changed & 3) != 2)) {
            String message = f_2.b(2131886456, composerImpl);
            j0_2 withIncludeFontPadding = TextUtils2.withIncludeFontPadding(((Typography.TextStyles) composerImpl.M(Typography.localTextStyles)).getSemibold17());
            c2_2.c(message, modifier, ((EsimColors) composerImpl.M(EsimColorDefaults.localColors)).getTextPrimary(), 0L, 0L, null, 0L, 0, false, 0, 0, withIncludeFontPadding, composerImpl, 48, 0, 131064);
        } else {
            composerImpl.O();
        }
        androidx.compose.runtime.h_2 scope = composerImpl.m();
        if (scope != null) {
            // Only a non-null scope gets this lambda, and it captures the same modifier and
            // changed value that this call received.
            scope.d = new ShowMessageLambda(modifier, changed);
        }
    }
}
