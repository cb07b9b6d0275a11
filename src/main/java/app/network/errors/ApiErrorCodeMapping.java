/*
 * Declares an empty final class with no fields or methods.
 */
package app.network.errors;

public final class ApiErrorCodeMapping {
}
