/*
 * Checks the exact URL, method and form body that RestHttpUtil sends, by pointing the http proxy
 * properties at a local HttpServer that records each request. The handler runs on the server's
 * threads and stores method, URI and body in volatile fields that the test reads after each
 * blocking request returns; it answers with whatever reply holds. One test walks a signed-out GET,
 * a signed-in GET, a POST and then JSON parsing, so the cookie set by each step carries into the
 * next. Proxy properties are cleared and the server stopped after the test.
 */
package com.ixrivex.android.framework;

import com.ixrivex.android.apis.ChargeNewsRequest;
import com.ixrivex.android.apis.ChargeNewsResponse;
import com.ixrivex.android.apis.SearchMovieRequest;
import com.ixrivex.android.apis.SearchMovieResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UsercookieSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.json.JsonMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Requests of each kind become the URL and body that the framework sends (GET with required and
 * optional parameters, POST, the session key t), and a response with nested beans and arrays is read
 * through its @JsonCreator constructor.
 */
@RunWith(RobolectricTestRunner.class)
public class RestRequestFormTest {

    private HttpServer server;
    /**
     * Written by the server thread and read by the test thread, hence volatile.
     */
    private volatile String method;
    private volatile String uri;
    private volatile String body;
    /**
     * Any request answered with "{}" still parses, so the GETs return without error.
     */
    private volatile String reply = "{}";

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port; it is read back below for the proxy setting.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                method = exchange.getRequestMethod();
                // Through a proxy the request line carries the absolute URL, so this holds scheme
                // and host too.
                uri = exchange.getRequestURI().toString();
                InputStream in = exchange.getRequestBody();
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int n;
                // Drains the whole request body; read returns -1 at its end.
                while ((n = in.read(buffer)) != -1) {
                    bytes.write(buffer, 0, n);
                }
                body = bytes.toString("UTF-8");
                byte[] out = reply.getBytes("UTF-8");
                // The reply length is known in advance, so it is sent as a fixed content length.
                exchange.sendResponseHeaders(200, out.length);
                OutputStream os = exchange.getResponseBody();
                os.write(out);
                os.close();
            }
        });
        server.start();
        // Only http.* is set, so only plain-HTTP requests reach this server.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    @After
    public void stopServer() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop(0);
    }

    @Test
    public void requestsBecomeUrlAndBodyAndResponsesAreRead() throws Exception {
        RestHttpUtil rest = RestHttpUtil.getInstance(RuntimeEnvironment.getApplication());

        // GET, not signed in: required q, optional page/count, null ut left out, no t
        UsercookieSharedPreference.getInstance().setCookie(IdolApplication.getContext(), "");
        rest.request(new SearchMovieRequest.Builder("star name", 2, 10, null).create());
        assertEquals("GET", method);
        assertTrue(uri, uri.startsWith("http://search.starapp.example/search_v5.php?action=search_movie&"));
        // 20 is the length of "action=search_movie&", so the substring starts at the first
        // parameter after it.
        Map<String, String> query = params(uri.substring(uri.indexOf("action=search_movie&") + 20));
        assertEquals("star name", query.get("q"));
        assertEquals("2", query.get("page"));
        assertEquals("10", query.get("count"));
        assertEquals("android", query.get("app_platform"));
        // A null optional argument must be left out entirely, not sent empty.
        assertFalse(query.containsKey("ut"));
        assertFalse(query.containsKey("t"));

        // signed in: the optional session key adds t
        UsercookieSharedPreference.getInstance().setCookie(IdolApplication.getContext(), "s3ss10n");
        rest.request(new SearchMovieRequest.Builder("star", 1, 10, "x").create());
        query = params(uri.substring(uri.indexOf("action=search_movie&") + 20));
        assertEquals("s3ss10n", query.get("t"));
        assertEquals("x", query.get("ut"));

        // POST: the parameters go in a form body, the URL is the base URL with the method name
        reply = "{\"ok\":1}";
        ChargeNewsResponse charged = rest.request(
                new ChargeNewsRequest.Builder("1", "12", "n9", null, "bad text").create());
        assertNotNull(charged);
        assertEquals("POST", method);
        assertEquals("http://update.fanapp.example/api_moblie_idol_userquanzi.php?action=news_charge", uri);
        // The form body uses the same name=value&... encoding as a query string, so params parses
        // both.
        Map<String, String> form = params(body);
        assertEquals("12", form.get("star_id"));
        assertEquals("bad text", form.get("text"));
        assertEquals("s3ss10n", form.get("t"));
        assertFalse(form.containsKey("contentid"));

        // nested beans and arrays through @JsonCreator constructors
        SearchMovieResponse movies = new JsonMapper().readValue("{\"allcount\":\"2\",\"list\":["
                + "{\"_id\":\"a\",\"title\":\"A\",\"episode_count\":12,\"cover\":{\"thumbnail_pic\":\"t.jpg\"},"
                + "\"starlist\":[{\"sid\":7,\"name\":\"Star\"}]},"
                + "{\"_id\":\"b\",\"title\":\"B\",\"unknown\":[1,2]}]}", SearchMovieResponse.class);
        assertEquals(2, movies.allcount);
        assertEquals(2, movies.list.length);
        assertEquals(12, movies.list[0].getEpisode_count());
        assertEquals("t.jpg", movies.list[0].getCover().getThumbnail_pic());
        assertEquals(7, movies.list[0].getStarlist()[0].getSid());
        assertEquals("Star", movies.list[0].getStarlist()[0].getName());
        // Movie's constructor puts one empty star in place of a missing starlist
        assertEquals(1, movies.list[1].getStarlist().length);
    }

    /**
     * Splits on '&', then on the first '='; pairs with no '=' or an empty name are skipped, and a
     * repeated name keeps its last value. URLDecoder turns "star+name" back into "star name".
     */
    private static Map<String, String> params(String encoded) throws Exception {
        Map<String, String> map = new HashMap<String, String>();
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return map;
    }
}
