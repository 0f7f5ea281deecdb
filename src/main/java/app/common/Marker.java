/*
 * Declares an interface with no methods or constants.
 */
package app.common;

public interface Marker {
}
