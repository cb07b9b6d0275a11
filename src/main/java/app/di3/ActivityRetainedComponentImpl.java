/*
 * Activity-retained component that keeps the app-wide component, hands out holders pairing that
 * component with itself, and supplies a retained-lifecycle object through a provider wrapped by
 * lk.CachingProviders.
 */
package app.di3;

public final class ActivityRetainedComponentImpl extends ViewModelComponentBase {
    public final ActivityRetainedComponentImpl self = this;
    public final AppComponent singletonComponent;
    public final lk.Provider<ck.ActivityRetainedLifecycle> retainedLazy;

    public ActivityRetainedComponentImpl(AppComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
        this.retainedLazy = lk.CachingProviders.of(new LazyProvider<>());
    }

    @Override
    public ComponentHolder getComponentHolder() {
        return new ComponentHolder(this.singletonComponent, this.self);
    }

    @Override
    public ck.ActivityRetainedLifecycle getRetainedSupplier() {
        return this.retainedLazy.get();
    }

    /**
     * Creates a new gk.RetainedLifecycleImpl on every get(); because of the unchecked cast, a
     * mismatched T would only fail where the value is used.
     */
    public static final class LazyProvider<T> implements lk.Provider<T> {
        @Override
        public final T get() {
            return (T) new gk.RetainedLifecycleImpl();
        }
    }
}
