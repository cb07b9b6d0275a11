/*
 * Supplies a non-null map from string keys to AttributionValue entries.
 */
package analytics2;

import app.analytics2.AttributionValue;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface EntryProvider {
    @NotNull
    Map<String, AttributionValue> entries();
}
