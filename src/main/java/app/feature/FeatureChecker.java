/*
 * Answers whether a feature with the given name is enabled by scanning BaseFeature.values for
 * every entry whose name matches. An unknown name is treated as an error rather than as disabled.
 */
package app.feature;

import androidx.annotation.NonNull;

import features.BaseFeature;
import features.Feature;
import features.FeatureList;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;

public final class FeatureChecker {
    public static boolean isFeatureEnabled(@NonNull String featureId) {
        // Read so that the feature list class is initialized.
        BaseFeature.Entry listed = FeatureList.feature;
        // Scan works on a read-only view of BaseFeature.values, so the set cannot be changed
        // through this method.
        Collection knownFeatures = Collections.unmodifiableSet(BaseFeature.values);
        HashSet matchingFeatures = new HashSet<>();
        for (Feature feature : (Collection<Feature>) knownFeatures) {
            if (feature.getName().equals(featureId)) {
                matchingFeatures.add(feature);
            }
        }
        // No match throws a RuntimeException naming the id. A null featureId matches nothing, and
        // then concat(null) throws NullPointerException instead.
        if (matchingFeatures.isEmpty()) {
            throw new RuntimeException("Unknown feature ".concat(featureId));
        }
        // Several features may share a name. The result is true if any of them is enabled; for
        // example, one disabled and one enabled entry named alike give true.
        for (Feature feature : (HashSet<Feature>) matchingFeatures) {
            if (feature.isEnabled()) return true;
        }
        return false;
    }
}
