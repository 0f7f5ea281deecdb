/*
 * Immutable event carrying one int error code, with value semantics: equals, hashCode and toString
 * all derive from errCode alone.
 */
package com.mi.global.bbslib.commonbiz.eventbus;

public final class DeleteAccountDataEvent implements BbsEvent {
    public final int errCode;

    public DeleteAccountDataEvent(int errCode) {
        this.errCode = errCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two events with the same code are equal regardless of identity; a null or other-type
        // argument fails the instanceof check.
        return (obj instanceof DeleteAccountDataEvent) && this.errCode == ((DeleteAccountDataEvent) obj).errCode;
    }

    @Override
    public final int hashCode() {
        // Returning errCode itself keeps equal events hashing equally.
        return this.errCode;
    }

    @Override
    public final String toString() {
        // For errCode 5 this yields DeleteAccountDataEvent(errCode=5).
        StringBuilder builder = new StringBuilder("DeleteAccountDataEvent(errCode=");
        builder.append(this.errCode);
        builder.append(")");
        return builder.toString();
    }
}
