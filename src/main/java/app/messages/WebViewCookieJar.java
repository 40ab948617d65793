package app.messages;

import android.webkit.CookieManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Bridges the HTTP client's cookies to the WebView's CookieManager, so both share one cookie
 * store.
 */
public final class WebViewCookieJar implements q9.l_2 {
    public CookieManager cookieManager = CookieManager.getInstance();

    @Override
    public final List<q9.k_2> a(q9.r_2 url) {
        String cookie = this.cookieManager.getCookie(url.i);
        // A null or empty cookie header means there are no cookies, not an error.
        if (cookie == null || cookie.isEmpty()) {
            return Collections.emptyList();
        }
        // The header is split on ';' only, so entries may keep leading spaces before parsing.
        String[] split = cookie.split(";");
        ArrayList arrayList = new ArrayList(split.length);
        for (String str : split) {
            arrayList.add(q9.k_2.j.b(url, str));
        }
        return arrayList;
    }

    @Override
    public final void b(q9.r_2 url, List<q9.k_2> list) {
        String str = url.i;
        Iterator<q9.k_2> it = list.iterator();
        while (it.hasNext()) {
            // Each cookie is written separately because setCookie takes one cookie string per
            // call.
            this.cookieManager.setCookie(str, it.next().toString());
        }
    }
}
