package app.storage

/**
 * Its type is handed to Gson so stored JSON reads as Map<String, Any?>.
 */
internal class MapTypeToken : Bh.a_2<Map<String, Any?>>()
