package app.repository2;

import Ql.c_2;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * j has no declared unit or range; completion is typed on c_2.
 */
public interface DelayedAction {
    @Nullable
    Object schedule(long j, @NotNull c_2<? super Unit> continuation);
}
