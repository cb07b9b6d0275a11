/*
 * Multi-role object whose kind field picks some of its behaviour. As a FeatureManager callback it
 * calls iap.f_2.g() when PurchaseLoggingCheck.isEnabled() is false; otherwise it sets g_2.e and
 * then calls g_2.d(). As an InstanceFactory it builds one of two things: for kind 2, a
 * UserAgentPublisher from the container's LibraryVersionInfo set and a single shared
 * VersionRegistry; for any other kind, whatever AbtRegistrar.a returns. The ListenerSet.Event role
 * only casts its argument.
 */
package app.analytics;

import app.components.DependencyContainer;
import app.components.InstanceFactory;
import app.components.QualifiedKey;
import app.crash.CrashShieldTracker;
import app.events.ListenerSet;
import app.iap.PurchaseLoggingCheck;
import app.platforminfo.LibraryVersionInfo;
import app.platforminfo.UserAgentPublisher;
import app.platforminfo.VersionRegistry;
import app.playback.PlaybackListener;
import app.text.TextStyle;

import com.facebook.internal.FeatureManager;
import com.google.firebase.abt.component.AbtRegistrar;

import java.util.Set;

public final class ComponentRegistrarFeature implements FeatureManager.Callback, InstanceFactory, ListenerSet.Event {
    public final int kind;

    public ComponentRegistrarFeature(int i) {
        this.kind = i;
    }

    /**
     * Ignores both arguments and always sets kind 4, which create handles through its default
     * branch.
     */
    public ComponentRegistrarFeature(PlaybackListener.EventTime eventTime, boolean flag) {
        this.kind = 4;
    }

    /**
     * For example, hashCode 10, offset 5 and factor 31 give (10 + 5) * 31 = 465. Large values wrap
     * around on int overflow.
     */
    public static int hashStyle(TextStyle style, int offset, int factor) {
        return (style.hashCode() + offset) * factor;
    }

    @Override
    public final void onCompleted(boolean enabled) {
        if (enabled) {
            com.facebook.appevents.iap.g_2 manager = com.facebook.appevents.iap.g_2.a;
            if (CrashShieldTracker.isReported(com.facebook.appevents.iap.g_2.class)) {
                return;
            }
            try {
                // onCompleted ignores kind, so every instance behaves the same here.
                if (!PurchaseLoggingCheck.isEnabled()) {
                    com.facebook.appevents.iap.f_2.g();
                    return;
                }
                com.facebook.appevents.iap.g_2.e.set(true);
                com.facebook.appevents.iap.g_2.d();
            } catch (Throwable th) {
                CrashShieldTracker.recordCrash(com.facebook.appevents.iap.g_2.class, th);
            }
        }
    }

    @Override
    public final Object create(DependencyContainer container) {
        switch (this.kind) {
            case 2:
                // Collects every LibraryVersionInfo registered in the container under
                // QualifiedKey.of(LibraryVersionInfo.class).
                Set versions = container.setOf(QualifiedKey.of(LibraryVersionInfo.class));
                VersionRegistry registry = VersionRegistry.instance;
                // lazily create the shared registry under a class lock
                if (registry == null) {
                    synchronized (VersionRegistry.class) {
                        // The field is read again inside the lock. Two threads that both saw null
                        // outside the lock therefore still create only one registry.
                        registry = VersionRegistry.instance;
                        if (registry == null) {
                            registry = new VersionRegistry();
                            VersionRegistry.instance = registry;
                        }
                    }
                }
                return new UserAgentPublisher(versions, registry);
            default:
                // Kind 0, which FeatureRegistrar uses, and every other kind except 2 end up here.
                return AbtRegistrar.a(container);
        }
    }

    @Override
    public final void invoke(Object obj) {
        ((PlaybackListener) obj).getClass();
    }
}
