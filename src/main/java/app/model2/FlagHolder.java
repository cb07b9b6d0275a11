/*
 * Mutable holder for one boolean, which is false until set.
 */
package app.model2;

public final class FlagHolder {
    public boolean enabled;
}
