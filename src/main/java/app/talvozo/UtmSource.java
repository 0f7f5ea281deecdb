/*
 * A stateless singleton naming the utm_source URL parameter. Every UtmSource equals every other
 * and shares one fixed hash code, so any instance behaves like INSTANCE in maps and sets.
 */
package app.talvozo;

public final class UtmSource extends UtmParam {
    public static final UtmSource INSTANCE = new UtmSource();

    @Override
    public final String getParamName() {
        return "utm_source";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UtmSource)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -670548091;
    }

    @Override
    public final String toString() {
        return "UTMSource";
    }
}
