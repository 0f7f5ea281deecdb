/*
 * Passes the given Class unchanged to the GsonResponseParser constructor, adding no behavior.
 */
package analytics2;

public final class ClassBasedParser extends com.mi.global.shop.network.parser.GsonResponseParser {
    public ClassBasedParser(Class T) {
        super(T);
    }
}
