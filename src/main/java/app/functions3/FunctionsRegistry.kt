/*
 * Holds a Factory and a map from string keys to FunctionsClient instances.
 */
package app.functions3

class FunctionsRegistry(
    private val functionsFactory: Factory,
) {
    private val instances = HashMap<String, FunctionsClient>()

    interface Factory
}
