/*
 * A stateless singleton naming the utm_term URL parameter. Every UtmTerm equals every other and
 * shares one fixed hash code, so any instance behaves like INSTANCE in maps and sets.
 */
package app.talvozo;

public final class UtmTerm extends UtmParam {
    public static final UtmTerm INSTANCE = new UtmTerm();

    @Override
    public final String getParamName() {
        return "utm_term";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UtmTerm)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -2119111082;
    }

    @Override
    public final String toString() {
        return "UTMTerm";
    }
}
