/*
 * Base class with two String-keyed ConcurrentHashMaps, instances and bindings. Each object creates
 * its own pair, and the final fields are never reassigned. ConcurrentHashMap rejects null keys and
 * null values.
 */
package app.core.context;

import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

public abstract class ServiceRegistry {
   @NotNull
   public final ConcurrentHashMap<String, Object> instances = new ConcurrentHashMap<>();
   @NotNull
   public final ConcurrentHashMap<String, Object> bindings = new ConcurrentHashMap<>();
}
