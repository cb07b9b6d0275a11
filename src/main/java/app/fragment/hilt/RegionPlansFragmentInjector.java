package app.fragment.hilt;

/**
 * Fragment-component entry point for RegionPlansFragment; the fragment has no members to inject, so its base
 * class only checks the component's type through it.
 */
public interface RegionPlansFragmentInjector {
}
