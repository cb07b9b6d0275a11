package app.repository2;

import app.model3.AppNoticeEntry;

import org.jetbrains.annotations.NotNull;

import qn.a_2;

/**
 * Neither member takes or returns null, so a listener can't be cleared with null.
 */
public interface SessionFlowSource {
    @NotNull
    a_2 getSessionFlow();

    void setListener(@NotNull AppNoticeEntry appNoticeEntry);
}
