package app.secondphone.compose;

import com.velrato.feature.second_phone.api.ui.SecondPhoneMainFragment;

/**
 * HiltFragment casts its generated component to this type before injecting.
 */
public interface FragmentInjector {
	/** Injecte les dépendances dans le fragment principal.
	 * @param secondPhoneMainFragment le fragment à injecter
	 */
    void inject(SecondPhoneMainFragment secondPhoneMainFragment);
}
