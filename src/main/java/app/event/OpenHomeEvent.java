/*
 * Value object over a single isFirstPage boolean; two instances are equal exactly when their flags
 * match, and hashing agrees with that.
 */
package app.event;

public final class OpenHomeEvent {

    public final boolean isFirstPage;

    public OpenHomeEvent(boolean isFirstPage) {
        this.isFirstPage = isFirstPage;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof OpenHomeEvent) {
            OpenHomeEvent other = (OpenHomeEvent) obj;
            return isFirstPage == other.isFirstPage;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Matches Boolean.hashCode of the flag: true hashes to 1231, false to 1237.
        return isFirstPage ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "OpenHomeEvent(isFirstPage=" + isFirstPage + ')';
    }
}
