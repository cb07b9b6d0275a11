/*
 * Receives the verification popup dialog from ComponentDialogBase on its first attach.
 */
package app.bridge;

import com.velrato.feature_verification.verification_required.VerificationRequiredPopupDialog;

public interface VerificationPopupListener {
    void onVerificationRequired(VerificationRequiredPopupDialog dialog);
}
