package standin;

import com.google.gson.JsonElement;

import java.nio.charset.StandardCharsets;

/**
 * Stands in for nothing outside: an answer of the stand-in server (status, content type, bytes).
 */
final class Resp {
    final int code;
    final String contentType;
    final byte[] body;

    Resp(int code, String contentType, byte[] body) {
        this.code = code;
        this.contentType = contentType;
        this.body = body;
    }

    static Resp json(int code, JsonElement json) {
        return new Resp(code, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    static Resp json(JsonElement json) {
        return json(200, json);
    }

    static Resp text(int code, String contentType, String text) {
        return new Resp(code, contentType, text.getBytes(StandardCharsets.UTF_8));
    }

    static Resp bytes(String contentType, byte[] data) {
        return new Resp(200, contentType, data);
    }
}
