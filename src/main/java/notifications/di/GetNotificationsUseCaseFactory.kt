/*
 * Supplies a GetNotificationsUseCase built around the given DataLoader through a static provider
 * method.
 */
package notifications.di

import com.velrato.feature_notifications.domain.GetNotificationsUseCase
import lk.c_2
import app.notification.DataLoader

class GetNotificationsUseCaseFactory : c_2 {
  companion object {
    @JvmStatic
    fun provideGetNotificationsUseCase(networkService: DataLoader): GetNotificationsUseCase =
        GetNotificationsUseCase(networkService)
  }
}
