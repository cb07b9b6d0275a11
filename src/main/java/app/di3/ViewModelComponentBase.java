/*
 * Abstract base for the activity-retained component, adding entry points for activity-component
 * builders and the retained lifecycle.
 */
package app.di3;

public abstract class ViewModelComponentBase implements dk.ActivityRetainedComponent,
        hk.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        hk.ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint, kk.GeneratedComponent {
    public ViewModelComponentBase() {
    }
}
