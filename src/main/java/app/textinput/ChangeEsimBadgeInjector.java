/*
 * Type that ChangeEsimBadgeBaseFragment casts its generated component to; onAttach calls
 * injectFragment once per fragment instance.
 */
package app.textinput;

import com.velrato.feature_change_esim_badge.ChangeEsimBadgeDialogFragment;

public interface ChangeEsimBadgeInjector {
    void injectFragment(ChangeEsimBadgeDialogFragment fragment);
}
