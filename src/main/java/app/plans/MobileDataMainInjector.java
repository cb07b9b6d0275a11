/*
 * Injection entry point that the generated component is cast to before injecting a
 * MobileDataMainFragment.
 */
package app.plans;

import com.velrato.feature_esim_setup.mobile_data.presentation.MobileDataMainFragment;

public interface MobileDataMainInjector {
    void inject(MobileDataMainFragment fragment);
}
