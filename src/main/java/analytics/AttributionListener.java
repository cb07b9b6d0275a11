package analytics;

import com.appsflyer.AppsFlyerConversionListener;
import com.google.firebase.messaging.l_2;

import logging.Logger2;

import java.util.Map;

/**
 * Only a conversion success updates the delegate. The other three callbacks just log.
 */
public final class AttributionListener implements AppsFlyerConversionListener {
    public final AppsFlyerSender delegate;

    public AttributionListener(AppsFlyerSender appsFlyerSender) {
        this.delegate = appsFlyerSender;
    }

    @Override
    public final void onAppOpenAttribution(Map<String, String> attributionData) {
        Logger2 logger = Logger2.INSTANCE;
        logger.log("onAppOpenAttribution: " + attributionData);
    }

    @Override
    public final void onAttributionFailure(String errorMessage) {
        Logger2 logger = Logger2.INSTANCE;
        logger.log(l_2.a("onAttributionFailure: ", errorMessage));
    }

    @Override
    public final void onConversionDataFail(String errorMessage) {
        Logger2 logger = Logger2.INSTANCE;
        logger.log(l_2.a("onConversionDataFail: ", errorMessage));
    }

    @Override
    public final void onConversionDataSuccess(Map<String, Object> conversionData) {
        Logger2 logger = Logger2.INSTANCE;
        logger.log("onConversionDataSuccess: " + conversionData);
        // The conversion data is stored first, and then sendAttributionUseCase is set to true.
        // Keep this order if anything reads the data when that flag changes.
        this.delegate.attributionDataReaderUseCase.update(conversionData);
        this.delegate.sendAttributionUseCase.update(true);
    }
}
