/*
 * Use case returning the repository's current isActive flag; the Unit parameter is ignored.
 */
package app.reviewmode

import app.repository2.ActiveState
import app.usecase.UseCase2

class ReviewModeMapper(
    val reviewModeRepository: ActiveState
) : UseCase2<Unit, Boolean> {
    override fun invoke(params: Unit): Boolean {
        return reviewModeRepository.isActive()
    }
}
