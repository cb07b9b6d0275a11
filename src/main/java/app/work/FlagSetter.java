/*
 * Runnable that sets a shared AtomicBoolean to true, so every holder of the same flag sees that it
 * ran.
 */
package app.work;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FlagSetter implements Runnable {
    public final AtomicBoolean flag;

    public FlagSetter(AtomicBoolean flag) {
        this.flag = flag;
    }

    @Override
    public final void run() {
        this.flag.set(true);
    }
}
