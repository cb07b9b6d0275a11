/*
 * Supplies a Flow of AppNoticeEntry values and takes an AppNoticeEntry through setListener.
 */
package app.repository2;

import app.model3.AppNoticeEntry;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.Flow;

public interface SessionFlowSource {
    @NotNull
    Flow<AppNoticeEntry> getSessionFlow();

    void setListener(@NotNull AppNoticeEntry appNoticeEntry);
}
