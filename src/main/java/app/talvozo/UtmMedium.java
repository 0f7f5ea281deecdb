/*
 * A stateless singleton naming the utm_medium URL parameter. Every UtmMedium equals every other
 * and shares one fixed hash code, so any instance behaves like INSTANCE in maps and sets.
 */
package app.talvozo;

public final class UtmMedium extends UtmParam {
    public static final UtmMedium INSTANCE = new UtmMedium();

    @Override
    public final String getParamName() {
        return "utm_medium";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UtmMedium)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -852072737;
    }

    @Override
    public final String toString() {
        return "UTMMedium";
    }
}
