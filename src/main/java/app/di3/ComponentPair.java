package app.di3;

/**
 * Holds the app component together with a CheckoutMethodsRepository.
 */
public final class ComponentPair {
    /**
     * Both fields are final and set only by the constructor, so a pair never changes.
     */
    public final AppComponent appComponent;
    public final CheckoutMethodsRepository viewModelComponent;

    public ComponentPair(AppComponent appComponent, CheckoutMethodsRepository viewModelComponent) {
        this.appComponent = appComponent;
        this.viewModelComponent = viewModelComponent;
    }
}
