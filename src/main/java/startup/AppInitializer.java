/*
 * Runs startup initializers once per process. getInstance returns one shared instance,
 * discoverInitializers picks Initializer classes out of a metadata bundle, and initializeComponent
 * builds each one after its dependencies, depth first. Every result is cached in mInitialized. A
 * set of classes under construction is passed through the recursion to catch cycles, and failures
 * surface as StartupException.
 */
package startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.annotation.NonNull;
import androidx.startup.StartupException;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class AppInitializer {

    public static volatile AppInitializer sInstance;
    public static final Object sLock = new Object();

    @NonNull
    public final Context mContext;
    /**
     * Only ever added to, so a later discovery pass revisits earlier classes, which are then
     * served from the cache.
     */
    @NonNull
    public final HashSet mDiscovered;
    /**
     * Maps each initializer class to what its create returned; a present entry means that class is
     * never constructed again.
     */
    @NonNull
    public final HashMap mInitialized;

    public AppInitializer(@NonNull Context context) {
        // Keeps the application context, so a passed Activity is not held for the life of the
        // process.
        mContext = context.getApplicationContext();
        mDiscovered = new HashSet();
        mInitialized = new HashMap();
    }

    /**
     * Get an instance of {@link AppInitializer}
     *
     * @param context The application context instance.
     */
    @NonNull
    public static AppInitializer getInstance(@NonNull Context context) {
        // Checked again under sLock, so only the first caller's context is used and later contexts
        // are ignored.
        if (sInstance == null) {
            synchronized (sLock) {
                if (sInstance == null) {
                    sInstance = new AppInitializer(context);
                }
            }
        }
        return sInstance;
    }

    public final void discoverInitializers(Bundle bundle) {
        // A key counts only when its string value equals this resource string and the named class
        // implements Initializer; with a null bundle nothing runs.
        String startup = mContext.getString(R.string.androidx_startup);
        if (bundle != null) {
            // Created fresh for each call, so cycle tracking never carries over between discovery
            // passes.
            HashSet components = new HashSet();
            try {
                Set<String> keys = bundle.keySet();
                for (String key : keys) {
                    String value = bundle.getString(key, null);
                    if (startup.equals(value)) {
                        Class componentClass = Class.forName(key);
                        if (Initializer.class.isAssignableFrom(componentClass)) {
                            mDiscovered.add(componentClass);
                        }
                    }
                }
                Iterator componentIterator = mDiscovered.iterator();
                while (componentIterator.hasNext()) {
                    Class component = (Class) componentIterator.next();
                    initializeComponent(component, components);
                }
            } catch (ClassNotFoundException exception) {
                // A key naming a missing class aborts the whole pass before any initializer runs.
                throw new StartupException(exception);
            }
        }
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final Object initializeComponent(
            @NonNull Class component,
            @NonNull HashSet initializing
    ) {
        HashMap components = mInitialized;
        boolean isTracingEnabled = x3.a_2.b();
        try {
            if (isTracingEnabled) {
                Trace.beginSection(x3.a_2.c(component.getSimpleName()));
            }
            // A class already on the current path means a cycle. If A depends on B and B depends
            // on A, A starts, B starts, and A is then seen again and throws; each enclosing call
            // wraps that in StartupException.
            if (initializing.contains(component)) {
                StringBuilder cycle = new StringBuilder();
                cycle.append("Cannot initialize ");
                cycle.append(component.getName());
                cycle.append(". Cycle detected.");
                throw new IllegalStateException(cycle.toString());
            }
            Object result;
            if (!components.containsKey(component)) {
                initializing.add(component);
                try {
                    Class clazz = component;
                    // Requires a no-argument constructor. Its absence, or any failure in
                    // construction, dependencies or create, is rethrown as StartupException.
                    Constructor constructor = clazz.getDeclaredConstructor();
                    Object instance = constructor.newInstance();
                    Initializer initializer = (Initializer) instance;
                    List dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        Iterator iterator = dependencies.iterator();
                        while (iterator.hasNext()) {
                            Class dependency = (Class) iterator.next();
                            // Dependencies already cached are skipped; the others are built first,
                            // so they are finished before create runs.
                            if (!components.containsKey(dependency)) {
                                initializeComponent(dependency, initializing);
                            }
                        }
                    }
                    result = initializer.create(mContext);
                    // Taken off the path only after create succeeds, then cached so later requests
                    // get the same object.
                    initializing.remove(component);
                    components.put(component, result);
                } catch (Throwable throwable) {
                    throw new StartupException(throwable);
                }
            } else {
                result = components.get(component);
            }
            return result;
        } finally {
            Trace.endSection();
        }
    }
}
