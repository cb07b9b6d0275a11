/*
 * Declares the single hook for injecting dependencies into the App object.
 */
package app.di3;

import com.velrato.app.App;

public interface AppInjector {
    void inject(App app);
}
