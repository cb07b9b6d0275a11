/*
 * The generated Hilt component is cast to this to inject SecondPhoneHomeScreenFragment.
 */
package app.fragment.hilt2;

import com.velrato.feature.second_phone.api.ui.home.SecondPhoneHomeScreenFragment;

public interface FragmentInjector {
    void inject(SecondPhoneHomeScreenFragment secondPhoneHomeScreenFragment);
}
