/*
 * Stand-in for the app's backend: an HTTP answer (status, type, body).
 */
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

public class Reply {

    public final int status;
    public final String contentType;
    public final byte[] body;

    private Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    public static Reply status(int status, String contentType, byte[] body) {
        return new Reply(status, contentType, body);
    }

    public static Reply json(JsonElement json) {
        return new Reply(200, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The app's own error shape, {"error_code":…,"error":…}. */
    public static Reply error(int status, int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("error_code", code);
        error.addProperty("error", message);
        return new Reply(status, "application/json; charset=utf-8", error.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** An error the app reads as an answer (HTTP 200 with error_code), such as a wrong password. */
    public static Reply refuse(int code, String message) {
        return error(200, code, message);
    }

    public String text() {
        return new String(body, StandardCharsets.UTF_8);
    }
}
