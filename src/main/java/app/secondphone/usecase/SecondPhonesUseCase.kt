package app.secondphone.usecase

import app.model3.SecondPhone
import app.repository2.PhoneRepository
import app.usecase.UseCase2
import qn.y_2

class SecondPhonesUseCase(private val secondPhonesRepository: PhoneRepository) : UseCase2<Unit, y_2<SecondPhone>> {
	/**
	 * Returns the repository result unchanged; the Unit parameter is not used.
	 */
	override fun load(param: Unit): y_2<SecondPhone> = secondPhonesRepository.getAllPhonesFlow()
}
