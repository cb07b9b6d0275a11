/*
 * Wraps a ResourceProvider, exposing it through the resources property.
 */
package app.ui2

import app.common.contract.ResourceProvider

class ResourceHolder(
    val resources: ResourceProvider,
)
