package requestcallback;

import com.google.gson.Gson;

/**
 * The data of a BaseResponse arrives parsed as plain maps and lists: this turns it into the
 * entity class the model hands on.
 */
final class ResponseDataConverter {

    private static final Gson GSON = new Gson();

    private ResponseDataConverter() {
    }

    static <T> T convert(Object data, Class<T> type) {
        if (data == null) {
            return null;
        }
        if (type.isInstance(data)) {
            return type.cast(data);
        }
        return GSON.fromJson(GSON.toJsonTree(data), type);
    }
}
