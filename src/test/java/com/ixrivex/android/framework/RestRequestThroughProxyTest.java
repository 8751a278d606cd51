/*
 * Sends SearchMovieRequest through RestHttpUtil's listener-based request to a local HttpServer
 * that the http proxy properties point at. Before each send the test sets status and body, which
 * the handler returns unchanged and uses to record the URI it saw. send() blocks on a latch until
 * onComplete or onRestException runs, then returns whichever result arrived. Three cases are
 * checked in order: a parsed success, an HTTP 500, and an HTTP 200 body carrying an error code.
 */
package com.ixrivex.android.framework;

import com.ixrivex.android.apis.SearchMovieRequest;
import com.ixrivex.android.apis.SearchMovieResponse;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * A REST request goes through RestHttpUtil, RestBeanRequest and HttpClientImpl to a local server that
 * the system proxy setting (http.proxyHost/http.proxyPort) points at, and comes back to the listener.
 */
@RunWith(RobolectricTestRunner.class)
public class RestRequestThroughProxyTest {

    private HttpServer server;
    /**
     * Set on the test thread and read on the server thread, hence volatile.
     */
    private volatile int status;
    private volatile String body;
    private volatile String lastUri;

    @Before
    public void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                lastUri = exchange.getRequestURI().toString();
                // status and body must be set before each send; the handler returns exactly these.
                byte[] bytes = body.getBytes("UTF-8");
                exchange.sendResponseHeaders(status, bytes.length);
                OutputStream out = exchange.getResponseBody();
                out.write(bytes);
                out.close();
            }
        });
        server.start();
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
    public void responseReachesOnCompleteAndErrorsReachOnRestException() throws Exception {
        status = 200;
        body = "{\"allcount\":1,\"list\":[{\"_id\":\"m1\",\"title\":\"Film\",\"type\":1,"
                + "\"cover\":{\"middle_pic\":\"http://img.example/m.jpg\"}}]}";
        Result ok = send();
        assertNull(ok.error);
        assertNotNull(ok.response);
        assertEquals(1, ok.response.allcount);
        assertEquals("Film", ok.response.list[0].getTitle());
        assertEquals("http://img.example/m.jpg", ok.response.list[0].getCover().getMiddle_pic());
        // The proxied request line is the absolute URL, so the app's own host and action are
        // visible here.
        assertTrue(lastUri, lastUri.startsWith("http://search.starapp.example/search_v5.php?action=search_movie"));

        status = 500;
        body = "busy";
        Result serverError = send();
        assertNull(serverError.response);
        // A 500 status reaches onRestException with SERVER_ERROR; the body "busy" is not parsed.
        assertEquals(RestException.SERVER_ERROR, serverError.error.getCode());
        // after an error RestBeanRequest has HttpClientImpl rebuild its client on another thread
        Thread.sleep(500);

        status = 200;
        // HTTP 200 but with error_code 10110: the framework must still treat it as a failure.
        body = "{\"error_code\":10110,\"error\":\"invalid request\"}";
        Result apiError = send();
        assertNull(apiError.response);
        assertEquals(RestException.INVALID_REQUEST, apiError.error.getCode());
        // The message comes from the body's error field.
        assertEquals("invalid request", apiError.error.getMsg());
    }

    /**
     * Filled by one of the two callbacks, so exactly one field is set after a send.
     */
    private static class Result {
        SearchMovieResponse response;
        RestException error;
    }

    /**
     * The latch of 1 is counted down by whichever callback runs; awaiting it also makes that
     * callback's writes visible here. The 20-second limit turns a lost callback into a failure
     * instead of a hang.
     */
    private Result send() throws InterruptedException {
        final Result result = new Result();
        final CountDownLatch done = new CountDownLatch(1);
        SearchMovieRequest request = new SearchMovieRequest.Builder("film", 1, 10, null).create();
        RestHttpUtil.getInstance(RuntimeEnvironment.getApplication()).request(request,
                new ResponseListener<SearchMovieResponse>() {
                    @Override
                    public void onComplete(SearchMovieResponse response) {
                        result.response = response;
                        done.countDown();
                    }

                    @Override
                    public void onRestException(RestException e) {
                        result.error = e;
                        done.countDown();
                    }
                });
        assertTrue("no callback", done.await(20, TimeUnit.SECONDS));
        return result;
    }
}
