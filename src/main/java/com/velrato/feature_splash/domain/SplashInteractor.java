/*
 * Defines the splash feature's contract: callers send one of three actions to handleAction, a
 * suspend-style method that takes a Continuation, and follow screen state through the flow that
 * observeState returns.
 */
package com.velrato.feature_splash.domain;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SplashInteractor {
    @Nullable
    Object handleAction(@NotNull SplashAction splashAction, @NotNull Continuation<? super Unit> continuation);

    @NotNull
    Flow observeState();

    /**
     * Each action carries no data and is reached through its INSTANCE field; the subclasses
     * declare no equals, so they compare by identity.
     */
    public static abstract class SplashAction {

        public static final class Continue extends SplashAction {
            @NotNull
            public static final Continue INSTANCE = new Continue();
        }


        public static final class Finish extends SplashAction {
            @NotNull
            public static final Finish INSTANCE = new Finish();
        }


        public static final class Start extends SplashAction {
            @NotNull
            public static final Start INSTANCE = new Start();
        }
    }
}
