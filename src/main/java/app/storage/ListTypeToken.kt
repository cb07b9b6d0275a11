package app.storage

/**
 * Declares List<String> as the supertype argument, which erasure keeps in class metadata.
 */
internal class ListTypeToken : Bh.a_2<List<String>>()
