package app.notifications3;

import com.velrato.feature_notifications.presentation.NotificationsScreenFragment;

/**
 * NotificationsFragmentBase casts generatedComponent() to this and calls it once per instance.
 */
public interface NotificationsScreenInjector {
  void injectNotificationsScreenFragment(NotificationsScreenFragment fragment);
}
