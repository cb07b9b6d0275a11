package util.generic;

// CRTP

public interface SelfBounded<T extends SelfBounded<T>> {

}
