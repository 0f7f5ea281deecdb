/*
 * A stateless singleton naming the utm_type URL parameter. Every UtmType equals every other and
 * shares one fixed hash code, so any instance behaves like INSTANCE in maps and sets.
 */
package app.talvozo;

public final class UtmType extends UtmParam {
    public static final UtmType INSTANCE = new UtmType();

    @Override
    public final String getParamName() {
        return "utm_type";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UtmType)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -2119091932;
    }

    @Override
    public final String toString() {
        return "UTMType";
    }
}
