/*
 * Abstract base combining the App injector with app-level entry points, including the builders for
 * activity-retained and service components.
 */
package app.di3;

public abstract class ServiceComponentBase implements AppInjector, H9.AppEntryPoint,
        ek.ApplicationEntryPoints.SingletonEntryPoint,
        hk.ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint,
        hk.ServiceComponentManager.ServiceComponentBuilderEntryPoint, kk.GeneratedComponent {
    public ServiceComponentBase() {
    }
}
