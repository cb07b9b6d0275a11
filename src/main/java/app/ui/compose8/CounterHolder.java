/*
 * Holds one mutable int count, which starts at zero.
 */
package app.ui.compose8;

public final class CounterHolder {

    public int count;

    public CounterHolder() {
    }
}
