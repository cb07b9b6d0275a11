/*
 * Wraps a single SecurityUnlockViewModel, set once in the constructor and exposed through a final
 * public field.
 */
package app.hilt.ui;

import com.velrato.feature_security.presentation.unlock.SecurityUnlockViewModel;

public final class SecurityUnlockViewModelHolder {
    public final SecurityUnlockViewModel viewModel;

    public SecurityUnlockViewModelHolder(SecurityUnlockViewModel securityUnlockViewModel) {
        this.viewModel = securityUnlockViewModel;
    }
}
