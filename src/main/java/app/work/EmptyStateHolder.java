package app.work;

/**
 * Adds no members; it only gives an instance type for OperationState.
 */
public final class EmptyStateHolder implements OperationState {
}
