/*
 * Abstract fragment-level base that adds the view-model factories entry point and holds nothing.
 */
package app.di3;

public abstract class FragmentComponentBase implements gk.ViewModelFactoryProvider.FactoriesEntryPoint,
        kk.GeneratedComponent {
    public FragmentComponentBase() {
    }
}
