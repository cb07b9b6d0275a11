/*
 * Resolves one flag's value: an explicit override wins, otherwise the default is used until
 * CryptoDefaults.handler is set. On the main thread it reads only the cached value, while on any
 * other thread it first refreshes the cache of every flag in FlagRegistry.flags and then reads its
 * own source directly. INIT_LOCK is shared by all instances and guards cachedValue writes and the
 * main-thread read.
 */
package app.flags;

import app.crypto.CryptoDefaults;

import java.util.Iterator;

public final class FlagCache {
    public static final Object INIT_LOCK = new Object();
    public final Object lock;
    public final String key;
    public final Object defaultValue;
    public final ContentComposable source;
    /**
     * Volatile so a value written by a worker refresh is seen by main-thread reads; null means not
     * yet refreshed, no source, or the source threw.
     */
    public volatile Object cachedValue;

    public FlagCache(String key, Object defaultValue, ContentComposable source) {
        this.lock = new Object();
        this.cachedValue = null;
        this.key = key;
        this.defaultValue = defaultValue;
        this.source = source;
    }

    public final Object resolve(Object overrideValue) {
        Object ret;
        synchronized(this.lock) {}
        if (overrideValue != null) {
            ret = overrideValue;
            return ret;
        }
        if (CryptoDefaults.handler == null) {
            ret = this.defaultValue;
            return ret;
        }
        synchronized(INIT_LOCK) {
            // Main-thread callers never touch a source; with cachedValue still null, for example
            // before any worker call, they get defaultValue.
            if (HpkeKeyManager.isMainThread()) {
                overrideValue = this.cachedValue;
                if (overrideValue == null) {
                    overrideValue = this.defaultValue;
                }
                return overrideValue;
            }
        }
        // Each worker call re-reads every registered source, so its cost grows with the number of
        // flags.
        try {
            // Refresh the cached values of all registered flags
            Iterator iterator = FlagRegistry.flags.iterator();
            while(iterator.hasNext()) {
                FlagCache flag = (FlagCache) iterator.next();
                if (HpkeKeyManager.isMainThread()) {
                    throw new IllegalStateException("Refreshing flag cache must be done on a worker thread.");
                }
                Object value = null;
                try {
                    ContentComposable flagSource = flag.source;
                    if (flagSource != null) {
                        value = flagSource.getValue();
                    }
                } catch (IllegalStateException ignored) {
                }
                Object cacheLock = INIT_LOCK;
                synchronized(cacheLock) {
                    flag.cachedValue = value;
                }
            }
        } catch (SecurityException ignored) {
        }
        ContentComposable ownSource = this.source;
        if (ownSource != null) {
            // The result comes from a fresh source read, not the cache just filled; a null source
            // or a SecurityException or IllegalStateException falls back to defaultValue.
            try {
                return ownSource.getValue();
            } catch (SecurityException | IllegalStateException e) {
            }
        }
        ret = this.defaultValue;
        return ret;
    }
}
