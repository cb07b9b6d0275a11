package app.ixvinix.ui;

/**
 * Fragment-component entry point for IxviNixFragment; the fragment has no members to inject, so
 * its base class only checks the component's type through it.
 */
public interface IxviNixComponent {
}
