package app.data.remote

interface AddressSource {
    /**
     * The argument order is city, street, houseNumber, and all three are strings.
     */
    suspend fun changeAddress(city: String, street: String, houseNumber: String): Unit
}
