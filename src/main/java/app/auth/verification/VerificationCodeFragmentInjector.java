package app.auth.verification;

/**
 * Fragment-component entry point for VerificationCodeFragment; the fragment has no members to
 * inject, so the base class only checks the component's type through it.
 */
public interface VerificationCodeFragmentInjector {
}
