/*
 * A stateless singleton naming the utm_channel URL parameter. Every UtmChannel equals every other
 * and shares one fixed hash code, so any instance behaves like INSTANCE in maps and sets.
 */
package app.talvozo;

public final class UtmChannel extends UtmParam {
    public static final UtmChannel INSTANCE = new UtmChannel();

    @Override
    public final String getParamName() {
        return "utm_channel";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UtmChannel)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -846294311;
    }

    @Override
    public final String toString() {
        return "UTMChannel";
    }
}
