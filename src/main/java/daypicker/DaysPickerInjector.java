/*
 * Injection contract that DaysPickerDialogBase calls once, on its dialog's first attach.
 */
package daypicker;

import com.velrato.feature.mobile_data.api.ui.days_picker.DaysPickerDialog;

public interface DaysPickerInjector {

    void inject(DaysPickerDialog fragment);
}
