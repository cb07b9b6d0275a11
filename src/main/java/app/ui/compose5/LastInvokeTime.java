/*
 * Mutable timestamp that starts at zero, read and overwritten by ThrottledAction.
 */
package app.ui.compose5;

public final class LastInvokeTime {
    public long time;
    public LastInvokeTime() {
        this.time = 0L;
    }
    public LastInvokeTime(int unused) {
        this.time = 0L;
    }
}
