/*
 * Receives AppsFlyer conversion and attribution callbacks. Failures and app-open attribution are
 * only logged through Logger2. Successful conversion data is saved through the delegate's
 * attribution reader use case and then sent to the backend with the forced flag set to true.
 */
package analytics;

import com.appsflyer.AppsFlyerConversionListener;
import logging.Logger2;

import java.util.Map;

public final class AttributionListener implements AppsFlyerConversionListener {
    /**
     * Supplies both use cases reached in onConversionDataSuccess and is set once in the
     * constructor.
     */
    public final AppsFlyerSender delegate;

    public AttributionListener(AppsFlyerSender appsFlyerSender) {
        this.delegate = appsFlyerSender;
    }

    @Override
    public final void onAppOpenAttribution(Map<String, String> attributionData) {
        Logger2.log("onAppOpenAttribution: " + attributionData);
    }

    @Override
    public final void onAttributionFailure(String errorMessage) {
        Logger2.log("onAttributionFailure: " + errorMessage);
    }

    @Override
    public final void onConversionDataFail(String errorMessage) {
        Logger2.log("onConversionDataFail: " + errorMessage);
    }

    @Override
    public final void onConversionDataSuccess(Map<String, Object> conversionData) {
        Logger2.log("onConversionDataSuccess: " + conversionData);
        // The conversion data is stored first, and then it is sent (forced).
        // Keep this order: the send reads the stored data.
        this.delegate.getAttributionDataReaderUseCase().saveAttributions(conversionData);
        this.delegate.getSendAttributionToBackendIfPossibleUseCase().invoke(true);
    }
}
