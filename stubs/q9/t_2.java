// Stand-in for OkHttp's MediaType under its obfuscated name; okhttp3.MediaType checks the text.
package q9;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;

/**
 * A content type; {@code b} holds its parameters as name, value, name, value ...
 */
public final class t_2 {
    public final String a;
    public final String[] b;

    public t_2(String text, String[] params) {
        this.a = text;
        this.b = params;
    }

    /** The media type of a Content-Type text, or null when it is not one. */
    public static t_2 parse(String text) {
        if (text == null || MediaType.parse(text) == null) {
            return null;
        }
        List<String> params = new ArrayList<>();
        String[] parts = text.split(";");
        for (int i = 1; i < parts.length; i++) {
            int eq = parts[i].indexOf('=');
            if (eq < 0) continue;
            params.add(parts[i].substring(0, eq).trim());
            params.add(parts[i].substring(eq + 1).trim().replaceAll("^\"|\"$", ""));
        }
        return new t_2(text, params.toArray(new String[0]));
    }
}
