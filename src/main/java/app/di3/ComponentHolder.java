/*
 * Immutable pair of the app-wide and activity-retained components, created by the retained
 * component's getComponentHolder.
 */
package app.di3;

public final class ComponentHolder {
    public final AppComponent singleton;
    public final ActivityRetainedComponentImpl activityRetained;

    public ComponentHolder(AppComponent singleton, ActivityRetainedComponentImpl activityRetained) {
        this.singleton = singleton;
        this.activityRetained = activityRetained;
    }
}
