// Stand-in for an HTTP request library under obfuscated names (LeaveMain's GraphQL calls); it hands
// on to okhttp3 for real HTTP, with real retries.
package fa;

import java.io.IOException;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One HTTP request: a GET, or a form POST when it has params. {@link #route} is the one place that
 * points Facebook's hosts at the stand-in named by the system property {@code fb.standin}.
 */
public final class GraphRequest {
    public static final OkHttpClient CLIENT = new OkHttpClient();

    public final String url;
    public final Config config = new Config();
    public String userAgent;
    public Map<String, String> params;
    public Map<String, String> headers;

    public GraphRequest(String url) {
        this.url = url;
    }

    /**
     * Replaces the scheme and host of https://{www,m,mbasic,graph}.facebook.com with the value of
     * {@code fb.standin} (e.g. http://127.0.0.1:PORT); without it the URL is unchanged.
     */
    public static String route(String url) {
        String standIn = System.getProperty("fb.standin");
        if (standIn == null || standIn.isEmpty()) {
            return url;
        }
        return url.replaceFirst("^https://(www|m|mbasic|graph)\\.facebook\\.com(?=[/?#]|$)", java.util.regex.Matcher.quoteReplacement(standIn.replaceAll("/+$", "")));
    }

    public final void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public final void setParams(Map<String, String> params) {
        this.params = params;
    }

    public final void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    /**
     * Sends the request; a failed connection or a 5xx answer is tried again up to
     * {@code config.retryCount} more times. Other statuses come back as they are.
     */
    public final GraphResponse execute() throws IOException {
        Request.Builder builder = new Request.Builder().url(route(url));
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                if (header.getValue() != null) builder.header(header.getKey(), header.getValue());
            }
        }
        if (userAgent != null) builder.header("user-agent", userAgent);
        if (params != null) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                form.add(param.getKey(), String.valueOf(param.getValue()));
            }
            builder.post(form.build());
        }
        Request request = builder.build();
        IOException failure = null;
        for (int attempt = 0; attempt <= config.retryCount; attempt++) {
            try (Response response = CLIENT.newCall(request).execute()) {
                GraphResponse answer = new GraphResponse(response.code(), response.body().string(), config.lenient);
                if (response.code() < 500 || attempt == config.retryCount) {
                    return answer;
                }
            } catch (IOException e) {
                failure = e;
            }
        }
        throw failure;
    }

    /** Retries, and whether a body that is not JSON still passes {@code validate}. */
    public static final class Config {
        public int retryCount;
        public boolean lenient;

        public final void setRetryCount(int retryCount) {
            this.retryCount = retryCount;
        }
    }

    /** A status and the body text. */
    public static final class GraphResponse {
        public final int status;
        public final String body;
        public final boolean lenient;

        public GraphResponse(int status, String body, boolean lenient) {
            this.status = status;
            this.body = body;
            this.lenient = lenient;
        }

        /**
         * Throws when the status is not 2xx or the JSON body reports an "error" or "errors"; a
         * body that is not JSON passes only when lenient.
         */
        public final void validate() throws IOException {
            if (status < 200 || status >= 300) {
                throw new IOException("HTTP " + status + ": " + body);
            }
            try {
                JSONObject json = new JSONObject(body);
                if (json.has("error") || json.has("errors")) {
                    throw new IOException("Error answer: " + body);
                }
            } catch (JSONException e) {
                if (!lenient) throw new IOException("Not JSON: " + body, e);
            }
        }
    }
}
