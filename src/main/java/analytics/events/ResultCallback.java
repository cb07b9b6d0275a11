/*
 * Callback with a setup hook and a handler for non-null AnalyticsEvent values.
 */
package analytics.events;

import org.jetbrains.annotations.NotNull;

public interface ResultCallback {
    void init();

    void accept(@NotNull AnalyticsEvent event);
}
