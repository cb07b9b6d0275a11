package com.velrato.feature_verification.verification_process;

import I.J_2;
import I.R0_2;

import androidx.compose.runtime.Composer;

import com.velrato.core.domain.entry.VerificationNumber;
import com.velrato.feature_verification.verification_process.create_address.CreateAddressViewModel;
import com.velrato.feature_verification.verification_process.create_user.VerificationCreateUserViewModel;
import com.velrato.feature_verification.verification_process.ui.VerificationProcessScreenKt;
import com.velrato.feature_verification.verification_process.validation.VerificationValidationViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable body for the verification process fragment. The four view models are read from the
 * fragment's delegates on every pass that runs the content.
 */
public final class VerificationProcessComposeContent implements Function2 {

    public final VerificationProcessFragment fragment;
    public final VerificationNumber number;

    public VerificationProcessComposeContent(VerificationProcessFragment fragment, VerificationNumber number) {
        this.fragment = fragment;
        this.number = number;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;
        int $changed2 = (Integer) $changed;
        // The second argument is false only when the low two bits of $changed are exactly 2. For
        // example, 6 gives false and 7 gives true.
        if (composer.t($changed2 & 1, ($changed2 & 3) != 2)) {
            J_2 systemUi = R0_2.c;
            VerificationProcessViewModel processViewModel = (VerificationProcessViewModel) fragment.viewModelDelegate.getValue();
            VerificationCreateUserViewModel createUserViewModel = (VerificationCreateUserViewModel) fragment.createUserViewModelDelegate.getValue();
            CreateAddressViewModel createAddressViewModel = (CreateAddressViewModel) fragment.createAddressViewModelDelegate.getValue();
            VerificationValidationViewModel validationViewModel = (VerificationValidationViewModel) fragment.validationViewModelDelegate.getValue();
            Composer $this$changedInstance$iv = composer;
            boolean it$iv$iv = $this$changedInstance$iv.F(fragment);
            Object value$iv = $this$changedInstance$iv.D();
            final Object empty = Composer.Companion.getEmpty();
            Object obj;
            // Each of the three callbacks is rebuilt only when the fragment check is true or the
            // stored value is Composer's empty marker. All three are keyed on the same fragment.
            if (it$iv$iv || value$iv == empty) {
                // The first constructor argument matches the method's parameter count: 1 for
                // showToast(String), and 0 for openCamera() and openGallery().
                value$iv = new VerificationProcessFragment$ComposeContent$1$1$1(
                        1, fragment,
                        VerificationProcessFragment.class, "showToast", "showToast(Ljava/lang/String;)V", 0
                );
                $this$changedInstance$iv.u(value$iv);
            }
            Function1 showToast = (Function1) value$iv;

            it$iv$iv = $this$changedInstance$iv.F(fragment);
            obj = $this$changedInstance$iv.D();
            Object value$iv2 = obj;

            if (it$iv$iv || value$iv2 == empty) {
                obj = new VerificationProcessFragment$ComposeContent$1$2$1(
                        0, fragment,
                        VerificationProcessFragment.class, "openCamera", "openCamera()V", 0
                );
                $this$changedInstance$iv.u(obj);
            }
            Function0 openCamera = (Function0) obj;

            it$iv$iv = $this$changedInstance$iv.F(fragment);
            obj = $this$changedInstance$iv.D();
            if (it$iv$iv || obj == empty) {
                obj = new VerificationProcessFragment$ComposeContent$1$3$1(
                        0, fragment,
                        VerificationProcessFragment.class, "openGallery", "openGallery()V", 0
                );
                $this$changedInstance$iv.u(obj);
            }
            Function0 openGallery = (Function0) obj;
            // This is read on every pass, not cached with the callbacks, so the screen gets the
            // height current at that pass.
            int statusBarHeight = fragment.getStatusBarHeight();
            VerificationNumber number = this.number;
            List<String> directoryList = CreateAddressViewModel.supportedList;
            // openCamera and openGallery are both Function0. Swapping them would compile but wire
            // each button to the other action.
            VerificationProcessScreenKt.VerificationProcessScreen(
                    processViewModel,
                    createUserViewModel,
                    createAddressViewModel,
                    validationViewModel,
                    number,
                    showToast,
                    openCamera,
                    openGallery,
                    systemUi,
                    statusBarHeight,
                    composer,
                    100667976
            );
        } else {
            composer.O();
        }
        return Unit.INSTANCE;
    }
}
