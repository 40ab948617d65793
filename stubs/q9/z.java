// Stand-in for OkHttp's ResponseBody under its obfuscated name; it hands on to okhttp3.ResponseBody.
package q9;

import ca.f_2;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

/**
 * A response body: {@code e()} its byte source, {@code c()} its content type.
 */
public final class z {
    public final ResponseBody body;

    public z(ResponseBody body) {
        this.body = body;
    }

    public final t_2 c() {
        MediaType type = body.contentType();
        if (type == null) {
            return null;
        }
        String charset = type.parameter("charset");
        return new t_2(charset == null ? new String[0] : new String[] {"charset", charset});
    }

    public final f_2 e() {
        return new f_2(body.source());
    }
}
