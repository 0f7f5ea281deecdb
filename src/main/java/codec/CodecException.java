/*
 * Unchecked exception for codec failures; each constructor passes its message and cause straight
 * to IllegalArgumentException.
 */
package codec;

public class CodecException extends IllegalArgumentException {

    public CodecException() {
    }

    public CodecException(final String arg) {
        super(arg);
    }

    public CodecException(final String arg, final Throwable cause) {
        super(arg, cause);
    }

    public CodecException(final Throwable cause) {
        super(cause);
    }
}
