/*
 * Holds a list of Translator instances given at construction and adds no behavior.
 */
package translation

import translators.Translator

class TranslatorHolder(val translators: List<Translator>)
