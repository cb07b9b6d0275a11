/*
 * Gets a PrivacySettingsComposable for a ProgressTheme. It first uses
 * HmacKeyAdapter.getByClassName when that result has the right type. Otherwise it falls back to
 * the theme's registry, keyed by the class's name.
 */
package app.services

import app.components.PrivacySettingsComposable
import app.lambdas.HmacKeyAdapter
import app.scope.ProgressTheme

fun ProgressTheme.getService(): PrivacySettingsComposable {
    val serviceName = PrivacySettingsComposable::class.java.name

    return HmacKeyAdapter.getByClassName(
        PrivacySettingsComposable::class.java,
        "getName(...)",
        instances
    ) as? PrivacySettingsComposable ?: synchronized(this.registry) {
        var service = this.registry[serviceName]
        if (service == null) {
            service = PrivacySettingsComposable(createInstance())
            // If another entry is already stored under this key, that entry is returned and the
            // new one is dropped.
            val existing = registry.putIfAbsent(serviceName, service)
            if (existing != null) {
                service = existing
            }
        }
        service as PrivacySettingsComposable
    }
}
