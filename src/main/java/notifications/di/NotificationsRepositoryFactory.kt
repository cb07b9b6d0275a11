/*
 * Supplies the notifications network service implementation, built from the given ApiService,
 * through a static provider method.
 */
package notifications.di

import app.network.api.ApiService
import com.velrato.feature_notifications.data.NotificationsNetworkServiceImpl
import lk.c_2

class NotificationsRepositoryFactory : c_2 {
  companion object {
    @JvmStatic
    fun provideNotificationsRepository(esimApiService: ApiService): NotificationsNetworkServiceImpl =
        NotificationsNetworkServiceImpl(esimApiService)
  }
}
