/*
 * Stand-in for the app's backend: one HTTP request as the backend sees it, with the query and form
 * parameters merged, the uploaded files of a multipart body, and the signed-in user found from the
 * PHPSESSID cookie or the t parameter.
 */
package standin.backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Request {

    /** An uploaded file of a multipart body. */
    public static class Upload {
        public final String field;
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        Upload(String field, String fileName, String contentType, byte[] bytes) {
            this.field = field;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public final String method;
    public final String host;
    public final String path;
    public final String rawQuery;
    public final Map<String, String> headers = new LinkedHashMap<>();
    public final Map<String, String> params = new LinkedHashMap<>();
    public final List<Upload> files = new ArrayList<>();
    public byte[] body = new byte[0];
    /** The session id the app sent (PHPSESSID cookie, else the t parameter), or null. */
    public String session;
    /** The signed-in user's _id, or null. */
    public String userId;
    /** A session id that the answer hands to the app (Set-Cookie: PHPSESSID). */
    String newSession;

    Request(String method, String host, String target) {
        this.method = method;
        int q = target.indexOf('?');
        this.path = q < 0 ? target : target.substring(0, q);
        this.rawQuery = q < 0 ? "" : target.substring(q + 1);
        this.host = host == null ? "" : host.toLowerCase(Locale.ROOT);
        parseForm(rawQuery, params);
    }

    public String param(String name) {
        return params.get(name);
    }

    public String param(String name, String fallback) {
        String value = params.get(name);
        return value == null || value.isEmpty() ? fallback : value;
    }

    public int intParam(String name, int fallback) {
        try {
            // A missing parameter makes trim throw NullPointerException, which is caught here, so
            // the call gives the fallback.
            return Integer.parseInt(params.get(name).trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** Gives the app a new session (sent back as the PHPSESSID cookie). */
    public void startSession(String id) {
        newSession = id;
        session = id;
    }

    void readBody(InputStream in) throws IOException {
        String length = headers.get("content-length");
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            while (true) {
                String line = Backend.readLine(in);
                // Chunk extensions after ';' are ignored, and at the last chunk the trailers are
                // read and dropped.
                int size = Integer.parseInt(line.split(";")[0].trim(), 16);
                if (size == 0) {
                    while (!Backend.readLine(in).isEmpty()) {
                        // trailers
                    }
                    break;
                }
                out.write(readFully(in, size));
                Backend.readLine(in);
            }
            body = out.toByteArray();
        } else if (length != null) {
            // With neither chunked encoding nor Content-Length the body stays empty.
            body = readFully(in, Integer.parseInt(length.trim()));
        }
        String type = headers.getOrDefault("content-type", "").toLowerCase(Locale.ROOT);
        if (type.startsWith("application/x-www-form-urlencoded")) {
            Map<String, String> form = new LinkedHashMap<>();
            parseForm(new String(body, StandardCharsets.UTF_8), form);
            for (Map.Entry<String, String> field : form.entrySet()) {
                // the query's action names the route; a form field of that name is the item's own
                boolean shadowed = "action".equals(field.getKey()) && params.containsKey("action");
                params.put(shadowed ? "form_action" : field.getKey(), field.getValue());
            }
        } else if (type.startsWith("multipart/")) {
            String contentType = headers.get("content-type");
            int b = contentType.toLowerCase(Locale.ROOT).indexOf("boundary=");
            if (b >= 0) {
                String boundary = contentType.substring(b + 9).split(";")[0].trim().replace("\"", "");
                parseMultipart(boundary);
            }
        }
    }

    private static byte[] readFully(InputStream in, int size) throws IOException {
        byte[] bytes = new byte[size];
        int done = 0;
        while (done < size) {
            int n = in.read(bytes, done, size - done);
            if (n < 0) {
                throw new IOException("body cut short");
            }
            done += n;
        }
        return bytes;
    }

    private void parseMultipart(String boundary) {
        byte[] mark = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, mark, 0);
        while (at >= 0) {
            int start = at + mark.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF
            int next = indexOf(body, mark, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) {
                break;
            }
            String head = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            // This assumes a CRLF before each boundary; a bare LF would leave one stray byte at
            // the end of the part.
            int contentEnd = next - 2; // CRLF before the boundary
            byte[] content = new byte[Math.max(0, contentEnd - (headerEnd + 4))];
            System.arraycopy(body, headerEnd + 4, content, 0, content.length);
            String name = attribute(head, "name");
            String fileName = attribute(head, "filename");
            String partType = null;
            for (String line : head.split("\r\n")) {
                if (line.toLowerCase(Locale.ROOT).startsWith("content-type:")) {
                    partType = line.substring(13).trim();
                }
            }
            if (fileName != null) {
                files.add(new Upload(name, fileName, partType, content));
            } else if (name != null) {
                params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static String attribute(String head, String name) {
        String key = " " + name + "=\"";
        int i = head.indexOf(key);
        if (i < 0) {
            key = ";" + name + "=\"";
            i = head.indexOf(key);
        }
        if (i < 0) {
            return null;
        }
        int end = head.indexOf('"', i + key.length());
        return end < 0 ? null : head.substring(i + key.length(), end);
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            // A later empty value never replaces an earlier one: "a=1&a=" keeps a=1, while
            // "a=1&a=2" gives a=2.
            if (!into.containsKey(key) || !value.isEmpty()) {
                into.put(key, value);
            }
        }
    }

    private static String decode(String s) {
        try {
            // URLDecoder also turns '+' into a space, and malformed escapes keep the raw text.
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    @Override
    public String toString() {
        return method + " " + host + path + (rawQuery.isEmpty() ? "" : "?" + rawQuery);
    }
}
