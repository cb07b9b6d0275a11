package app.repository2;

import Ql.c_2;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * isEnabled's Boolean is typed on the c_2 argument, not the Object return.
 */
public interface AsyncFlagGate {
    @Nullable
    Object isEnabled(@NotNull c_2<? super Boolean> continuation);

    @Nullable
    Object refresh(@NotNull c_2<? super Unit> continuation);
}
