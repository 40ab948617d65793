// Stand-in for OkHttp's OkHttpClient under an obfuscated name; it hands on to okhttp3 and sends to
// fa.GraphRequest.route(url), so the fb.standin setting applies here too.
package q9;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import fa.GraphRequest;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * An HTTP client whose cookies live in a {@code l_2} jar; the jar sees each URL as the app wrote it.
 */
public final class v {
    public final l_2 cookieJar;

    public v(l_2 cookieJar) {
        this.cookieJar = cookieJar;
    }

    /** Enqueues the request; the callback hears the answer on OkHttp's thread. */
    public final void a(w request, e_2 callback) {
        final r_2 url = request.a;
        OkHttpClient client = GraphRequest.CLIENT.newBuilder().cookieJar(new CookieJar() {
            @Override
            public List<Cookie> loadForRequest(HttpUrl httpUrl) {
                List<Cookie> cookies = new ArrayList<>();
                for (k_2 cookie : cookieJar.a(url)) {
                    if (cookie != null) cookies.add(cookie.cookie);
                }
                return cookies;
            }

            @Override
            public void saveFromResponse(HttpUrl httpUrl, List<Cookie> list) {
                List<k_2> cookies = new ArrayList<>();
                for (Cookie cookie : list) cookies.add(new k_2(cookie));
                cookieJar.b(url, cookies);
            }
        }).build();
        client.newCall(new Request.Builder().url(GraphRequest.route(url.i)).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.a();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (Response r = response) {
                    callback.b(new x(r.code(), new z(r.body())));
                }
            }
        });
    }
}
