/*
 * Listener with a single optional hook whose default does nothing.
 */
package notifications;

public interface PermissionEventListener {

    default void onEvent() {
    }
}
