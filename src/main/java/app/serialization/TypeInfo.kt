/*
 * Builds a type info that describes the first generic type argument of the receiver.
 */
package app.serialization

import kotlin.reflect.KClass
import typeinfo.TypeInfo

fun TypeInfo.withKClassifier(): TypeInfo {
    return TypeInfo(kotlinType!!.arguments[0].type!!.classifier as KClass<*>, kotlinType!!.arguments[0].type)
}
