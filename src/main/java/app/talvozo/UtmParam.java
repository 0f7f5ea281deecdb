/*
 * Base of the UTM parameter singletons; each subclass returns its query parameter name.
 */
package app.talvozo;

public abstract class UtmParam {
    public abstract String getParamName();
}
