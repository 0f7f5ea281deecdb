/*
 * A stateless singleton naming the utm_id URL parameter. Every UtmId equals every other and shares
 * one fixed hash code, so any instance behaves like INSTANCE in maps and sets.
 */
package app.talvozo;

public final class UtmId extends UtmParam {
    public static final UtmId INSTANCE = new UtmId();

    @Override
    public final String getParamName() {
        return "utm_id";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UtmId)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -2062538363;
    }

    @Override
    public final String toString() {
        return "UTMId";
    }
}
