package secondphone;

import com.velrato.feature.second_phone.api.ui.options.SecondPhoneOptionsSheet;

/**
 * The object from generatedComponent() is cast to this type to inject the sheet.
 */
public interface SecondPhoneOptionsInjector {

    public void inject(SecondPhoneOptionsSheet view);
}
