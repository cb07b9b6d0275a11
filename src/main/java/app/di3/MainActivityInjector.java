/*
 * Declares the hook that fills MainActivity's injected fields; ActivityComponentImpl implements
 * it.
 */
package app.di3;

import com.velrato.app.MainActivity;

public interface MainActivityInjector {
    void inject(MainActivity mainActivity);
}
