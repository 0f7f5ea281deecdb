/*
 * An empty interface with no members, usable only as a type tag.
 */
package app.headlines.ui;

public interface Marker {
}
