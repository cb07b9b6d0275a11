/*
 * Exposes the repository's selected-phone flow as a use case, with a call form that takes no
 * argument.
 */
package app.secondphone.usecase

import app.model3.SecondPhone
import app.repository2.PhoneRepository
import app.usecase.UseCase2
import kotlinx.coroutines.flow.StateFlow

class SecondPhonesUseCase(private val secondPhonesRepository: PhoneRepository) : UseCase2<Unit, StateFlow<SecondPhone?>> {
	/**
	 * Returns the repository's flow itself, so callers see its current value and every later
	 * update.
	 */
	override fun invoke(params: Unit): StateFlow<SecondPhone?> = secondPhonesRepository.selectedPhoneFlow

	/** The form the view models call (no argument). */
	operator fun invoke(): StateFlow<SecondPhone?> = invoke(Unit)
}
