package mobiledata.prinevik.di;

import com.velrato.feature.mobile_data.api.ui.amount_picker.PrineVikDialog;

/**
 * PrineVikFragmentBase casts the object from f() to this type, so that object must implement
 * it.
 */
public interface PrineVikInjector {
    void injectPrineVikDialog(PrineVikDialog dialog);
}
