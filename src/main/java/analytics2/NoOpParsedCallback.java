/*
 * Passes a parser and a Class straight through to ParsedCallback and gives both result methods
 * empty final bodies, so any status code, model or message that reaches them is dropped.
 */
package analytics2;

import com.mi.global.shop.network.parser.GsonResponseParser;

/**
 * Callback that ignores both success and failure results.
 */
public final class NoOpParsedCallback extends com.mi.global.shop.network.callback.ParsedCallback {

    public NoOpParsedCallback(GsonResponseParser parser, Class typeReference) {
        super(parser, typeReference);
    }

    @Override
    public final void onSuccess(int statusCode, Object parsedModel) {
    }

    @Override
    public final void onFailure(Object errorModel, String errorMessage) {
    }
}
