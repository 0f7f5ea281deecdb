/*
 * Codec failure for an unrecognised field; the int constructor builds its message from the field
 * index.
 */
package codec;

public final class UnknownFieldException extends CodecException {

    public UnknownFieldException(final String message) {
        super(message);
    }

    public UnknownFieldException(final int index) {
        this("An unknown field for index " + index);
    }
}
