/*
 * Three callbacks share the target and item captured at construction. One registers an animation
 * with an InfiniteTransition, one copies an Animatable's value into a GraphicsLayer, and one
 * deletes a contact row through a database connection.
 */
package app.lambdas

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimation
import androidx.compose.ui.graphics.layer.GraphicsLayer
import app.profile.SpContactEntity

class MixedActionHandler(val kind: Int, val target: Any?, val item: Any?) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
    val transition = (target as
            InfiniteTransition)
    val animation = (item as
            InfiniteTransition.a_2<*, *>)
    transition.a.b(animation)
    transition.b.value = true
    // Returns a new AnimationStateAction bound to the same transition and animation.
    AnimationStateAction(0, transition, animation)
}
        1 -> {
    val obj = target as GraphicsLayer
    val element = (item as
            LazyLayoutItemAnimation)
    obj.e(((p1 as Animatable<*, *>).d() as Number).toFloat())
    element.c.invoke()
    Unit
}
        else -> {
    val entity = item as SpContactEntity
    val connection = p1 as r3.b_2
    // use closes each statement even if binding or stepping throws. The changes() count is read,
    // but the branch returns Unit.
    connection.a1("DELETE FROM `second_phone_contacts` WHERE `id` = ?").use { statement ->
        statement.k(1, entity.id)
        statement.W0()
    }
    connection.a1("SELECT changes()").use { statement ->
        statement.W0()
        statement.getLong(0)
    }
    Unit
}
    }
}
