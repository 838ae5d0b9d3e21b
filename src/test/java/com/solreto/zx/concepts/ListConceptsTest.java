/*
 * Exercises list and upload helpers on their own, without any screen. The first test fills
 * TranslateHelperAdapter with two rows and lays out a RecyclerView so real view holders exist. It
 * checks that a tap on a row's llLeft reports that view and its position, and that the load-more
 * row shows its end state after loadMoreEnd. The second test starts a local JDK HttpServer and
 * points ApiUrls.uploadFileUrl at it. It then checks that AvatarUploader sends a multipart POST
 * with the uid, filePath and moduleType fields and the file, and hands the raw reply to the
 * callback. The old URL is put back afterwards.
 */
package com.solreto.zx.concepts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solreto.zx.R;
import com.solreto.zx.wastrans.adapter.TranslateHelperAdapter;
import com.solreto.zx.wastrans.bean.TransLateModel;
import com.solreto.zx.weight.AppLoadMoreView;
import com.sun.net.httpserver.HttpServer;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import app.config2.ApiUrls;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import upload.AvatarUploader;

/** The shared list concepts: row clicks, the load-more row, and the file upload. */
@RunWith(RobolectricTestRunner.class)
public class ListConceptsTest {
    /**
     * Context used to build the RecyclerView and to reach the cache directory for the upload file.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void rowClickAndLoadMoreRowReachTheirListeners() {
        // Slot 0 gets the clicked view and slot 1 its position; an array lets the lambda write
        // them.
        final Object[] clicked = new Object[2];
        TransLateModel left = new TransLateModel();
        // Only the second row is marked left; the click below goes to that row's llLeft view.
        left.setLeft(true);
        TranslateHelperAdapter adapter = new TranslateHelperAdapter(new ArrayList<>(Arrays.asList(
                new TransLateModel(), left)), (view, position) -> { clicked[0] = view; clicked[1] = position; });
        adapter.getLoadMoreModule().setLoadMoreView(new AppLoadMoreView());
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> { });
        RecyclerView list = new RecyclerView(app);
        list.setLayoutManager(new LinearLayoutManager(app));
        list.setAdapter(adapter);
        // A 480 by 1600 layout gives both rows room, so findViewHolderForAdapterPosition(1) finds
        // a bound holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);

        View second = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.llLeft);
        second.performClick();
        // The listener must receive the very view that was clicked, not a copy or its parent.
        assertSame(second, clicked[0]);
        assertEquals(1, clicked[1]);

        // Sets the module to its end state; the holder is then made and bound by hand at position
        // 2, the slot after the two data rows.
        adapter.getLoadMoreModule().loadMoreEnd();
        BaseViewHolder loadMore = adapter.createViewHolder(list, BaseQuickAdapter.LOAD_MORE_VIEW);
        adapter.bindViewHolder(loadMore, 2);
        // In the end state the end view shows and the loading spinner is hidden.
        assertEquals(View.VISIBLE, loadMore.getView(R.id.load_more_load_end_view).getVisibility());
        assertEquals(View.GONE, loadMore.getView(R.id.load_more_loading_view).getVisibility());
    }

    @Test
    public void avatarUploaderPostsTheFileAndHandsOverTheReply() throws Exception {
        final String[] received = new String[1];
        // Port 0 lets the system choose a free port, read back below to build the upload URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/upload", exchange -> {
            // The handler saves the method and the whole request body as text, so the multipart
            // parts can be checked after the reply.
            received[0] = exchange.getRequestMethod() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] reply = "{\"result\":1,\"message\":\"avatar-7.png\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        // Saved so the finally block restores the shared static URL for later tests, even when an
        // assertion fails.
        String oldUrl = ApiUrls.uploadFileUrl;
        try {
            ApiUrls.uploadFileUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/upload";
            // OkHttpUtils is given a plain client, so the request goes straight to the local
            // server.
            OkHttpUtils.initClient(new OkHttpClient());
            File file = new File(app.getCacheDir(), "face.png");
            Files.write(file.toPath(), "PNGDATA".getBytes(StandardCharsets.UTF_8));
            final String[] reply = new String[1];
            // The arguments map to the form fields checked below: "42" to uid, 2 to filePath and 1
            // to moduleType.
            new AvatarUploader().upload(file, "42", 2, 1, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    reply[0] = "error " + e;
                }

                @Override
                public void onResponse(String response, int id) {
                    reply[0] = response;
                }
            });
            // Polls for up to about five seconds, running the main looper's queued work so the
            // callback can be delivered.
            for (int i = 0; i < 500 && reply[0] == null; i++) {
                Thread.sleep(10);
                ShadowLooper.idleMainLooper();
            }
            assertEquals("{\"result\":1,\"message\":\"avatar-7.png\"}", reply[0]);
            // CRLF line ends are turned into LF so that each part can be matched as header, blank
            // line and value.
            String body = received[0].replace("\r\n", "\n");
            assertTrue(body, body.startsWith("POST "));
            // Each text part must carry a Content-Length header equal to its value's length; "42"
            // has length 2.
            assertTrue(body, body.contains("name=\"uid\"\nContent-Length: 2\n\n42\n"));
            assertTrue(body, body.contains("name=\"filePath\"\nContent-Length: 1\n\n2\n"));
            assertTrue(body, body.contains("name=\"moduleType\"\nContent-Length: 1\n\n1\n"));
            assertTrue(body, body.contains("filename=\"face.png\""));
            assertTrue(body, body.contains("\n\nPNGDATA\n"));
        } finally {
            ApiUrls.uploadFileUrl = oldUrl;
            server.stop(0);
        }
    }
}
