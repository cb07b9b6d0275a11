/*
 * Listener for the app-settings fetch. On success it registers sixteen callbacks with
 * FeatureManager.a, pairing each FeatureManager.Feature value with the object whose onCompleted
 * reacts to that feature's enabled state.
 */
package app.analytics;

import app.privacy.PrivacyProtectionFeature;

import com.facebook.internal.FeatureManager;
import com.facebook.internal.FetchedAppSettingsManager;

public final class FeatureRegistrar implements FetchedAppSettingsManager.a_2 {
    @Override
    public final void onSuccess() {
        FeatureManager.a(new AamFeature(0), FeatureManager.Feature.AAM);
        FeatureManager.a(new RestrictiveDataFeature(), FeatureManager.Feature.RestrictiveDataFiltering);
        FeatureManager.a(new PrivacyProtectionFeature(), FeatureManager.Feature.PrivacyProtection);
        FeatureManager.a(new EventDeactivationFeature(), FeatureManager.Feature.EventDeactivation);
        FeatureManager.a(new BannedParamFeature(), FeatureManager.Feature.BannedParamFiltering);
        // ComponentRegistrarFeature and MacaRuleFeature use kind only in create, align and invoke;
        // their onCompleted ignores kind. So kind 0 here has no effect on feature handling.
        FeatureManager.a(new ComponentRegistrarFeature(0), FeatureManager.Feature.IapLogging);
        FeatureManager.a(new StdParamFeature(), FeatureManager.Feature.StdParamEnforcement);
        FeatureManager.a(new ProtectedModeFeature(), FeatureManager.Feature.ProtectedMode);
        FeatureManager.a(new MacaRuleFeature(0), FeatureManager.Feature.MACARuleMatching);
        FeatureManager.a(new BlocklistFeature(), FeatureManager.Feature.BlocklistEvents);
        FeatureManager.a(new RedactedEventFeature(), FeatureManager.Feature.FilterRedactedEvents);
        FeatureManager.a(new SensitiveParamsFeature(), FeatureManager.Feature.FilterSensitiveParams);
        FeatureManager.a(new CloudBridgeFeature(), FeatureManager.Feature.CloudBridge);
        FeatureManager.a(new AraTriggersFeature(), FeatureManager.Feature.GPSARATriggers);
        FeatureManager.a(new PacaProcessingFeature(), FeatureManager.Feature.GPSPACAProcessing);
        FeatureManager.a(new TopicsObservationFeature(), FeatureManager.Feature.GPSTopicsObservation);
    }
}
