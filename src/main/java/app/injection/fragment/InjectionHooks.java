/*
 * Declares two optional hooks whose default implementations do nothing.
 */
package app.injection.fragment;

public interface InjectionHooks {
    default void onBeforeInject() {
    }

    default void onAfterInject() {
    }
}
