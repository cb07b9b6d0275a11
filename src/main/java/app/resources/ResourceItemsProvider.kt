package app.resources

import app.common.contract.ResourceProvider
import app.coroutines.CoroutineScope

class ResourceItemsProvider(
    @JvmField val appCoroutineScope: CoroutineScope,
    @JvmField val resources: ResourceProvider
) : ItemsProvider {

    // Pairs each entry of the first string array with the entry at the same index of the second
    override fun getItems(): ArrayList<ResourceItem> =
        resources.run {
            val values = getStringArray(2130903048)
            val names = getStringArray(2130903040)
            // names needs at least as many entries as values, or names[index] throws
            // IndexOutOfBoundsException. Any extra names are ignored, and the list keeps the order
            // of values.
            values
                .mapIndexedTo(
                    ArrayList(
                        values.size
                    )
                ) { index: Int, value: String ->
                    ResourceItem(
                        index,
                        value,
                        names[index]
                    )
                }
        }

}
