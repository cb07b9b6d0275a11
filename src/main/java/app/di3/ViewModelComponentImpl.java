/*
 * Holds the app-wide and activity components for one view-model scope;
 * ActivityComponentImpl.viewModelComponentBuilder creates a new one on each call.
 */
package app.di3;

public final class ViewModelComponentImpl {
    public final AppComponent singletonComponent;
    public final ActivityComponentImpl activityComponent;

    public ViewModelComponentImpl(AppComponent singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
    }
}
