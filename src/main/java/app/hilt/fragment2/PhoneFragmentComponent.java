package app.hilt.fragment2;

/**
 * Fragment-component entry point for SecondPhoneNumbersByPlatformFragment; the fragment has no members to inject, so its base
 * class only checks the component's type through it.
 */
public interface PhoneFragmentComponent {
}
