/*
 * Two-step callback contract that ModuleLoader returns after it instantiates a class by
 * reflection.
 */
package glide.legacy;

@Deprecated
public interface ModuleCallbacks {
    void configure();

    void register();
}
