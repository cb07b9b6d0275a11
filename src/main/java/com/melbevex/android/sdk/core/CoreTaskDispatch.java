/*
 * Runs one of three deferred operations, chosen by kind. Kind 0 hands an Authenticator and a
 * Function1 to its static timeout handler for token login. Kind 1 records a first-time event
 * through a b_2 manager and logs the result. Every other kind installs a LazyProvider on an
 * ActionContent one time only, then notifies the listener that was waiting for it. The arguments
 * are untyped, and each branch casts them to the types it expects.
 */
package com.melbevex.android.sdk.core;

import com.mixpanel.android.mpmetrics.b_2;
import com.mixpanel.android.util.RemoteService;

import actions.ActionContent;

import events.FirstTimeEvent;

import inject.LazyProvider;
import inject.ProviderCallbacks;

import java.io.IOException;

import kotlin.jvm.functions.Function1;

import logging.AppLogger;

import org.json.JSONException;

public final class CoreTaskDispatch implements Runnable {
    // Selects which call run() performs.
    public final int kind;
    public final Object first;
    public final Object second;

    public CoreTaskDispatch(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object first = this.first;
        Object second = this.second;
        switch (kind) {
            case 0:
                Authenticator.handleLoginWithTokenTimeout((Authenticator) first, (Function1) second);
                break;
            case 1:
                b_2 manager = (b_2) first;
                FirstTimeEvent event = (FirstTimeEvent) second;
                // Failures of d(event) are caught and logged here instead of being thrown, so no
                // Exception escapes run(). The generic Exception catch must stay last, because
                // Java rejects a catch for a subclass that comes after its superclass.
                try {
                    manager.d(event);
                    // This line runs only if d returns normally, so the success message is never
                    // logged for a failed recording.
                    AppLogger.verbose("MixpanelAPI.FeatureFlagManager", "First-time event recorded successfully: " + event.getEventName());
                } catch (RemoteService.ServiceUnavailableException e) {
                    // Service and network failures are logged at warn level. JSONException and all
                    // other exceptions are logged as errors with the exception attached.
                    AppLogger.warn(e, "MixpanelAPI.FeatureFlagManager", "Recording API failed for event " + event.getEventName() + " - Service unavailable: " + e.getMessage() + ". Event tracked locally but server may not be notified.");
                } catch (IOException e) {
                    AppLogger.warn(e, "MixpanelAPI.FeatureFlagManager", "Recording API failed for event " + event.getEventName() + " - Network error: " + e.getMessage() + ". Event tracked locally but server may not be notified.");
                } catch (JSONException e) {
                    AppLogger.error("MixpanelAPI.FeatureFlagManager", "Recording API failed for event " + event.getEventName() + " - Invalid request data: " + e.getMessage() + ". This may indicate a bug.", e);
                } catch (Exception e) {
                    AppLogger.error("MixpanelAPI.FeatureFlagManager", "Recording API failed for event " + event.getEventName() + " - Unexpected error: " + e.getClass().getName() + ": " + e.getMessage(), e);
                }
                break;
            default:
                ActionContent actionContent = (ActionContent) first;
                LazyProvider lazyProvider = (LazyProvider) second;
                // The NOT_PROVIDED sentinel marks an ActionContent with no provider yet. If any
                // other value is present, provide has already run, and a second call throws before
                // the listener is touched.
                if (actionContent.provider != ActionContent.NOT_PROVIDED) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                ProviderCallbacks.Listener listener;
                // The listener is taken and cleared, and the provider is stored, inside one
                // synchronized block. Code that locks on actionContent therefore sees the swap as
                // a single step and cannot pick up the old listener next to the new provider.
                synchronized (actionContent) {
                    listener = actionContent.listener;
                    actionContent.listener = null;
                    actionContent.provider = lazyProvider;
                }
                // The callback runs after the monitor is released, so onProvided does not hold the
                // ActionContent lock. A listener must already be registered, because it is called
                // without a null check.
                listener.onProvided(lazyProvider);
                break;
        }
    }
}
