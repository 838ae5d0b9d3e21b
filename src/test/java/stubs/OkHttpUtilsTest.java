/*
 * Tests okhttputils over a real OkHttpClient against a local JDK HttpServer that echoes each
 * request. Each test request gets a callback that writes into a one-element array, and await polls
 * that array while idling the main looper so callbacks posted to the main thread can run. The
 * server starts on a free port before each test and stops after it. The shared OkHttpUtils client
 * is set up again each time.
 */
package stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/** okhttputils (stubs/) over real OkHttp: GET params and POST form reach a server; onResponse comes on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class OkHttpUtilsTest {
    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port; base is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/echo", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // Echoes the method, query, body and Cookie header separated by single spaces. A
            // missing query or header prints as "null", and an empty body leaves two spaces next
            // to each other.
            String reply = exchange.getRequestMethod() + " " + exchange.getRequestURI().getQuery() + " " + body
                    + " " + exchange.getRequestHeaders().getFirst("Cookie");
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        OkHttpUtils.initClient(new OkHttpClient());
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Polls up to 500 times at 10 ms, about 5 seconds. Each pass idles the main looper so a
     * callback posted there can run. The method returns null if no result arrived.
     */
    private static String await(String[] result) throws InterruptedException {
        for (int i = 0; i < 500 && result[0] == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return result[0];
    }

    private static StringCallback into(final String[] result) {
        return new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                result[0] = "error " + e;
            }

            @Override
            public void onResponse(String response, int id) {
                // Checks that the response is delivered on the main looper's thread.
                assertTrue(android.os.Looper.getMainLooper().isCurrentThread());
                result[0] = response;
            }
        };
    }

    @Test
    public void getAndPostDeliverTheResponse() throws Exception {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", 2);
        String[] got = new String[1];
        OkHttpUtils.get().url(base + "/echo").addHeader("Cookie", "lang=en").params(params).tag(this).build()
                .execute(into(got));
        // GET puts the params into the query as page=2 and sends no body, hence the double space;
        // the added Cookie header reaches the server.
        assertEquals("GET page=2  lang=en", await(got));

        String[] posted = new String[1];
        OkHttpUtils.post().url(base + "/echo").params(params).addParams("name", "a b").build().execute(into(posted));
        // POST has no query, so it shows "null". The params go into a form body, with the space in
        // "a b" encoded as %20, and no Cookie header was set.
        assertEquals("POST null page=2&name=a%20b null", await(posted));
    }
}
