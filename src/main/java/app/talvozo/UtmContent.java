/*
 * A stateless singleton naming the utm_content URL parameter. Every UtmContent equals every other
 * and shares one fixed hash code, so any instance behaves like INSTANCE in maps and sets.
 */
package app.talvozo;

public final class UtmContent extends UtmParam {
    public static final UtmContent INSTANCE = new UtmContent();

    @Override
    public final String getParamName() {
        return "utm_content";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UtmContent)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -633714097;
    }

    @Override
    public final String toString() {
        return "UTMContent";
    }
}
