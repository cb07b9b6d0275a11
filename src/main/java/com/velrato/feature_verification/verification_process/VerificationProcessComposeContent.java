/*
 * Builds the composable body of the verification process fragment. When the composer allows
 * execution, it gathers the fragment's four view models and remembers three callbacks built from
 * the fragment. It then passes them, with the verification number and the status bar height, to
 * VerificationProcessScreen. Otherwise it skips to the end of the group and the screen is not
 * called.
 */
package com.velrato.feature_verification.verification_process;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.velrato.core.domain.entry.VerificationNumber;
import com.velrato.feature_verification.verification_process.create_address.VerificationCreateAddressViewModel;
import com.velrato.feature_verification.verification_process.create_user.VerificationCreateUserViewModel;
import com.velrato.feature_verification.verification_process.ui.VerificationProcessScreenKt;
import com.velrato.feature_verification.verification_process.validation.VerificationValidationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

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
        int changed = (Integer) $changed;
        // The first argument is true whenever the low two bits of changed are not 2; with changed
        // 2 the call gets false and 0, and with changed 1 it gets true and 1.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Modifier systemUi = Modifier.Companion;
            VerificationProcessViewModel processViewModel = fragment.getProcessViewModel();
            VerificationCreateUserViewModel createUserViewModel = fragment.getCreateUserViewModel();
            VerificationCreateAddressViewModel createAddressViewModel = fragment.getCreateAddressViewModel();
            VerificationValidationViewModel validationViewModel = fragment.getValidationViewModel();
            // Each of the three callbacks follows one pattern: read the remembered slot, then
            // create and store a new object only if the fragment instance changed or the slot
            // still holds Composer.Companion.getEmpty(). An unchanged fragment therefore keeps the
            // same callback objects across recompositions.
            boolean fragmentChanged = composer.changedInstance(fragment);
            Object value$iv = composer.rememberedValue();
            final Object empty = Composer.Companion.getEmpty();
            Object obj;
            if (fragmentChanged || value$iv == empty) {
                // The fragment's toast, camera (permission first) and image picker functions.
                value$iv = new ShowToastFunction(fragment);
                composer.updateRememberedValue(value$iv);
            }
            Function1 showToast = (Function1) value$iv;

            // Remembered values are read in call order, so these read/update pairs must keep their
            // sequence; moving one would hand another callback's stored object to the casts that
            // follow.
            fragmentChanged = composer.changedInstance(fragment);
            obj = composer.rememberedValue();

            if (fragmentChanged || obj == empty) {
                obj = new RequestCameraPermission(fragment);
                composer.updateRememberedValue(obj);
            }
            Function0 openCamera = (Function0) obj;

            fragmentChanged = composer.changedInstance(fragment);
            obj = composer.rememberedValue();
            if (fragmentChanged || obj == empty) {
                obj = new PickImageRequest(fragment);
                composer.updateRememberedValue(obj);
            }
            Function0 openGallery = (Function0) obj;
            // The status bar height is read from the fragment on every execution rather than
            // remembered, so each run sees the current value.
            int statusBarHeight = fragment.getStatusBarHeight();
            VerificationNumber number = this.number;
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
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
