/*
 * Injection contract that SecondPhoneDetailsFragmentBase calls once, on first attach.
 */
package app.discount.model;

import com.velrato.feature.second_phone.api.ui.phone_details.SecondPhoneDetailsFragment;

public interface SecondPhoneDetailsInjector {

    void inject(SecondPhoneDetailsFragment fragment);
}
