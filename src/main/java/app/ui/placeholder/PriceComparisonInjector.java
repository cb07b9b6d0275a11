/*
 * HiltScreenFragment casts its component to this and injects itself as a StatusPlaceholder.
 */
package app.ui.placeholder;

public interface PriceComparisonInjector {
    void inject(StatusPlaceholder statusPlaceholder);
}
