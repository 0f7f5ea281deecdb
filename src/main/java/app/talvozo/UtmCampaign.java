/*
 * A stateless singleton naming the utm_campaign URL parameter. equals treats every UtmCampaign as
 * equal and hashCode returns one fixed constant, so any instance matches INSTANCE in maps and
 * sets.
 */
package app.talvozo;

public final class UtmCampaign extends UtmParam {
    public static final UtmCampaign INSTANCE = new UtmCampaign();

    @Override
    public final String getParamName() {
        return "utm_campaign";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // instanceof is false for null, so equals(null) returns false.
        if (!(other instanceof UtmCampaign)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -2037864966;
    }

    @Override
    public final String toString() {
        return "UTMCampaign";
    }
}
