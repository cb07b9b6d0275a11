/*
 * Declares a Kodein type reference whose type argument is fixed to Any.
 */
package app.di2

import org.kodein.type.TypeReference

class TypeTokenT0 : TypeReference<Any>()
