/*
 * Holds the app-wide component from which an activity component is built.
 */
package app.di3;

public final class ActivityComponentBuilder {
    public final AppComponent singletonComponent;

    public ActivityComponentBuilder(AppComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
    }
}
