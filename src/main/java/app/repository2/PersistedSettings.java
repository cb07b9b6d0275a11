package app.repository2;

import app.model3.AttributionDataEntry;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * setToken rejects null, but getToken and getCache are nullable, so callers must handle null
 * reads.
 */
public interface PersistedSettings {
    boolean isEnabled();

    void setToken(@NotNull String str);

    @Nullable
    AttributionDataEntry getCache();

    void setValues(@NotNull LinkedHashMap linkedHashMap);

    void clear();

    @Nullable
    String getToken();
}
