/*
 * Reads and stores attribution data through PersistedSettings: invoke returns its cache, and
 * saveAttributions writes filtered values.
 */
package app.user

import app.model3.AttributionDataEntry
import app.repository2.PersistedSettings
import app.usecase.UseCase2

/**
 * Use case for attribution.
 */
class AttributionUseCase(private val attributionRepository: PersistedSettings) :
    UseCase2<Unit, AttributionDataEntry?> {

    override fun invoke(param: Unit): AttributionDataEntry? {
        return attributionRepository.cache
    }

    fun saveAttributions(attributions: Map<String?, Any?>?) {
        if (attributions.isNullOrEmpty()) return
        // Drops the null key, if any, so the !! cannot fail; e.g. {null=1, "a"=2} becomes {"a"=2}.
        val filterNotNull = attributions.filterKeys { it != null }.mapKeys { it.key!! }
        attributionRepository.setValues(LinkedHashMap(filterNotNull))
    }
}
