package app.callbacks;

/**
 * Fragment-component entry point for SecondPhonePricesFragment; the fragment has no members to inject, so its base
 * class only checks the component's type through it.
 */
public interface FragmentComponent {
}
