/*
 * Receives system memory and configuration callbacks and tracks network state for a
 * RealImageLoader that it holds only weakly. Memory trims go to the loader's memory cache. Once
 * the loader has been collected, the next callback shuts this object down, which unregisters it
 * and stops the network monitor. The monitor is a NetworkMonitor2 when the connectivity service
 * exists and ACCESS_NETWORK_STATE is granted; otherwise it is a ChangedFlags fallback.
 */
package app.imageloader2;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;

import app.net.connectivity.NetworkMonitor;
import app.net.connectivity.NetworkMonitor2;

import coil.RealImageLoader;
import coil.memory.MemoryCache;

import androidx.compose.runtime.RecomposeScopeImplKt;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import permissions.ColorResolver;

public final class ImageLoaderComponentCallbacks implements ComponentCallbacks2 {

    @NotNull
    public final Context context;
    /**
     * Starts from the monitor's connectivity; volatile so that a value written on one thread is
     * seen by the others.
     */
    public volatile boolean isOnline;

    @NotNull
    public final AtomicBoolean isShutdown;

    /**
     * Held weakly so that these callbacks do not keep the image loader alive.
     */
    @NotNull
    public final WeakReference<RealImageLoader> loaderRef;

    @NotNull
    public final NetworkMonitor networkObserver;

    public ImageLoaderComponentCallbacks(@NotNull RealImageLoader realImageLoader, @NotNull Context context) {
        this.context = context;
        this.loaderRef = new WeakReference<>(realImageLoader);
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(ConnectivityManager.class);
        NetworkMonitor monitor;
        // A result of 0 is PackageManager.PERMISSION_GRANTED.
        if (connectivityManager != null && ColorResolver.checkPermission(context, "android.permission.ACCESS_NETWORK_STATE") == 0) {
            // If constructing the real monitor fails, it falls back to the same monitor used when
            // the permission is missing.
            try {
                monitor = new NetworkMonitor2(connectivityManager, this);
            } catch (Exception e) {
                monitor = new ChangedFlags();
            }
        } else {
            monitor = new ChangedFlags();
        }
        this.networkObserver = monitor;
        this.isOnline = monitor.isConnected();
        this.isShutdown = new AtomicBoolean(false);
        // Registration comes last, after every field is set, because callbacks may arrive as soon
        // as it returns.
        this.context.registerComponentCallbacks(this);
    }

    public final void shutdown() {
        // getAndSet makes the rest of the method run once, even under concurrent calls.
        if (this.isShutdown.getAndSet(true)) {
            return;
        }
        this.context.unregisterComponentCallbacks(this);
        this.networkObserver.shutdown();
    }

    @Override
    public final void onConfigurationChanged(@NotNull Configuration configuration) {
        // The configuration itself is ignored; this callback only serves to notice a collected
        // loader.
        if (((RealImageLoader) this.loaderRef.get()) == null) {
            shutdown();
        }
    }

    @Override
    public final void onLowMemory() {
        // 80 is ComponentCallbacks2.TRIM_MEMORY_COMPLETE, so low memory is handled as the
        // strongest trim level.
        onTrimMemory(80);
    }

    @Override
    public final void onTrimMemory(int i) {
        Unit unit;
        RealImageLoader realImageLoader = (RealImageLoader) this.loaderRef.get();
        if (realImageLoader != null) {
            // A null cache skips the trim but still counts as the loader being alive, so no
            // shutdown follows.
            MemoryCache value = realImageLoader.b.getValue();
            if (value != null) {
                value.a(i);
            }
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        // unit is null only when the weak reference was cleared, and that triggers shutdown.
        if (unit == null) {
            shutdown();
        }
    }
}
