/*
 * Injection hook that SelectImageDialogBase calls, through its generated component, on the dialog
 * fragment.
 */
package app.dialog;

import com.velrato.feature_verification.verification_process.select_image.SelectImageDialogFragment;

public interface DialogInjector {
    void injectInto(SelectImageDialogFragment selectImageDialogFragment);
}
