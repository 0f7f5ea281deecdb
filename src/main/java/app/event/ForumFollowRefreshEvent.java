/*
 * Holds one isHelp boolean, and equality, hashing and the text form are built from that field
 * alone.
 */
package app.event;

public final class ForumFollowRefreshEvent {

    public final boolean isHelp;

    public ForumFollowRefreshEvent(boolean isHelp) {
        this.isHelp = isHelp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ForumFollowRefreshEvent) {
            ForumFollowRefreshEvent other = (ForumFollowRefreshEvent) obj;
            return isHelp == other.isHelp;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // true yields 1231 and false 1237, as Boolean.hashCode does, so equal events share a hash.
        return isHelp ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "ForumFllowRefreshEvent(isHelp=" + isHelp + ')';
    }
}
