package fa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.FacebookStandIn;

@RunWith(RobolectricTestRunner.class)
public class GraphRequestTest {
    @Test
    public void wrongFbDtsgFailsValidate() throws Exception {
        FacebookStandIn standIn = FacebookStandIn.start(getClass().getResourceAsStream("/standin/sample.json"));
        System.setProperty("fb.standin", standIn.baseUrl());
        try {
            GraphRequest request = ea.GraphRequestFactory.newRequest("https://www.facebook.com/api/graphql/");
            HashMap<String, String> headers = new HashMap<>();
            headers.put("cookie", "c_user=100001; xs=xs-100001");
            request.setHeaders(headers);
            HashMap<String, String> params = new HashMap<>();
            params.put("__user", "100001");
            params.put("fb_dtsg", "forged");
            params.put("fb_api_req_friendly_name", "LikedPagesQuery");
            params.put("variables", "{}");
            request.setParams(params);
            request.config.lenient = true;
            GraphRequest.GraphResponse response = request.execute();
            assertThrows(IOException.class, response::validate);

            params.put("fb_dtsg", "dtsg-100001");
            request.execute().validate();
        } finally {
            System.clearProperty("fb.standin");
            standIn.stop();
        }
    }

    @Test
    public void serverErrorsAreRetried() throws Exception {
        AtomicInteger calls = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            int status = calls.incrementAndGet() % 3 == 0 ? 200 : 503;
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            GraphRequest request = new GraphRequest(url);
            request.config.setRetryCount(1);
            assertEquals(503, request.execute().status);
            assertEquals(2, calls.get());
            request.config.setRetryCount(2);
            calls.set(0);
            assertEquals(200, request.execute().status);
            assertEquals(3, calls.get());
        } finally {
            server.stop(0);
        }
    }
}
