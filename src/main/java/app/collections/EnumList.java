package app.collections;

import java.util.List;

import markers.EnumCollection;

/**
 * A list of enum constants.
 */
public interface EnumList<E extends Enum<E>> extends List<E>, EnumCollection {
}
