package app.emailverify;

/**
 * Fragment-component entry point for EmailVerificationFragment; the fragment has no members to inject, so its base
 * class only checks the component's type through it.
 */
public interface EmailVerificationFragmentInjector {
}
