/*
 * Function2 that supplies Compose content for one of two fragments, with kind fixed by the
 * constructor used: kind 0 for a QrCodeFragment and kind 1 for a UserStatusProgressDialogFragment.
 * Kind 0 delegates straight to the fragment's content method. Kind 1 builds the user-status
 * progress UI itself, gated on the changed bits. Each constructor sets kind and fragment together,
 * so the casts in invoke always match the stored fragment.
 */
package app.esim.qr;

import I.R0_2;

import Le.g_2;

import androidx.fragment.app.Fragment;

import com.velrato.feature_esim_setup.esim_qr.presentation.QrCodeFragment;
import com.velrato.feature_user_status.presentation.UserStatusProgressDialogFragment;
import com.velrato.feature_user_status.presentation.UserStatusProgressViewModel;
import com.velrato.feature_user_status.presentation.ui.UserStatusProgressContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FragmentContentLambda implements Function2 {
    /**
     * Only 0 or 1, as set by the two constructors, and it selects the branch taken in invoke.
     */
    public final int kind;
    public final Fragment fragment;

    public FragmentContentLambda(QrCodeFragment fragment, int unusedFlags) {
        this.kind = 0;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                QrCodeFragment qrCodeFragment = (QrCodeFragment) this.fragment;
                androidx.compose.runtime.a_2 composer = (androidx.compose.runtime.a_2) composerArg;
                ((Integer) changedArg).getClass();
                // The changed value is only type-checked here, and content always receives
                // g_2.b(1).
                qrCodeFragment.content(g_2.b(1), composer);
                return Unit.INSTANCE;
            default:
                UserStatusProgressDialogFragment userStatusProgressDialogFragment = (UserStatusProgressDialogFragment) this.fragment;
                androidx.compose.runtime.a_2 dialogComposer = (androidx.compose.runtime.a_2) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // Changed 2 passes (0, false) to t, which leads to O being called. Changed 0 or 3
                // passes true as the second argument, and the UI is rendered.
                if (dialogComposer.t(intValue & 1, (intValue & 3) != 2)) {
                    androidx.compose.ui.d_2 modifier = R0_2.c(androidx.compose.ui.d_2.a_2.a, 1.0f);
                    // The view model is fetched from the fragment's viewModel holder at render
                    // time. The flag value 48 and the modifier built with 1.0f are fixed.
                    UserStatusProgressContentKt.render((UserStatusProgressViewModel) userStatusProgressDialogFragment.viewModel.getValue(), modifier, dialogComposer, 48);
                } else {
                    dialogComposer.O();
                }
                return Unit.INSTANCE;
        }
    }

    public FragmentContentLambda(UserStatusProgressDialogFragment fragment) {
        this.kind = 1;
        this.fragment = fragment;
    }
}
