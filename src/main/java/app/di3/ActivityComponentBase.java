/*
 * Abstract base that gathers the activity-level injector and entry-point interfaces for the
 * activity component; it holds no state.
 */
package app.di3;

public abstract class ActivityComponentBase implements MainActivityInjector, x5.ActivityInjector, L9.ActivityInjector,
        gk.ViewModelFactories.ActivityEntryPoint, hk.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        kk.GeneratedComponent {
    public ActivityComponentBase() {
    }
}
