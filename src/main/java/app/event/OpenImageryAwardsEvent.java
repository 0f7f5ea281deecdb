/*
 * Pairs a map of utm parameters with a first-page flag as a value object whose equality, hash and
 * text form all come from both fields.
 */
package app.event;

import java.util.LinkedHashMap;

public final class OpenImageryAwardsEvent {

    public final LinkedHashMap utmParams;
    public final boolean isFirstPage;

    public OpenImageryAwardsEvent(LinkedHashMap utmParams, boolean isFirstPage) {
        this.utmParams = utmParams;
        this.isFirstPage = isFirstPage;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof OpenImageryAwardsEvent) {
            OpenImageryAwardsEvent other = (OpenImageryAwardsEvent) obj;
            LinkedHashMap otherUtmParams = other.utmParams;
            // Map equality compares entries, not order, so LinkedHashMaps holding the same pairs
            // in different insertion orders are equal; a null utmParams throws
            // NullPointerException here.
            return this.utmParams.equals(otherUtmParams) && isFirstPage == other.isFirstPage;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Thirty-one times the map hash plus the flag's Boolean-style hash: an empty map hashes to
        // 0, so an empty map with true gives 1231. The map is held by reference, so mutating it
        // later changes this value.
        return (utmParams.hashCode() * 31) + (isFirstPage ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("OpenImageryAwardsEvent(utmParams=");
        builder.append(utmParams);
        builder.append(", isFirstPage=");
        builder.append(isFirstPage);
        builder.append(')');
        return builder.toString();
    }
}
