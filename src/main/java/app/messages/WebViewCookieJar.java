/*
 * Connects OkHttp to the WebView cookie store. Requests made with OkHttp send the cookies the
 * WebView holds for their URL, and cookies set by responses are written back to that store, so
 * both share one session.
 */
package app.messages;

import android.webkit.CookieManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public final class WebViewCookieJar implements CookieJar {
    public CookieManager cookieManager = CookieManager.getInstance();

    @Override
    public final List<Cookie> loadForRequest(HttpUrl url) {
        String cookie = this.cookieManager.getCookie(url.toString());
        // A null or empty value means no cookies, and the request is sent without any.
        if (cookie == null || cookie.isEmpty()) {
            return Collections.emptyList();
        }
        // Example: "a=1; b=2" splits into "a=1" and " b=2", and each part is parsed against the
        // request URL.
        String[] split = cookie.split(";");
        ArrayList cookies = new ArrayList(split.length);
        for (String entry : split) {
            cookies.add(Cookie.parse(url, entry));
        }
        return cookies;
    }

    @Override
    public final void saveFromResponse(HttpUrl url, List<Cookie> list) {
        String urlText = url.toString();
        Iterator<Cookie> it = list.iterator();
        while (it.hasNext()) {
            // Cookies are written one at a time under the response URL, each in its string form.
            this.cookieManager.setCookie(urlText, it.next().toString());
        }
    }
}
