package app.repository2

interface ItemRemover {
    /**
     * The Result may hold null, so success does not guarantee a Boolean.
     */
    suspend fun removeItem(id: String): Result<Boolean?>
}
