/*
 * Wraps one isFirstPage flag as a value object: equals, hashCode and toString use only that flag,
 * so events with equal flags match.
 */
package app.event;

public final class OpenForumEvent {

    public final boolean isFirstPage;

    public OpenForumEvent(boolean isFirstPage) {
        this.isFirstPage = isFirstPage;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof OpenForumEvent) {
            OpenForumEvent other = (OpenForumEvent) obj;
            return isFirstPage == other.isFirstPage;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 1231 for true and 1237 for false, the same numbers Boolean.hashCode gives.
        return isFirstPage ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "OpenForumEvent(isFirstPage=" + isFirstPage + ')';
    }
}
