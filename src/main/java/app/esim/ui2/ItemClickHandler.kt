package app.esim.ui2

/**
 * Forwards a clicked item id together with the id of its section.
 */
internal class ItemClickHandler(
    private val onItemClick: (String, String) -> Unit,
    private val section: FilterSectionUi
) : Function1<String, Unit> {
    
    /**
     * The section id comes first and the item id second, matching SettingsScreen's onItemClick.
     */
    override fun invoke(itemId: String) {
        onItemClick(section.id, itemId)
    }
}
