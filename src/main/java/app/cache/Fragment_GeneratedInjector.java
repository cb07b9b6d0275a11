package app.cache;

/**
 * Fragment-component entry point for VerificationEndFragment; the fragment has no members to inject, so its base
 * class only checks the component's type through it.
 */
public interface Fragment_GeneratedInjector {
}
