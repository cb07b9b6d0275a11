/*
 * Holds one mutable boolean, false until something sets it.
 */
package app.quavavo;

public final class ToggleState {
    public boolean enabled;
}
