// Stand-in for the ads SDK's native ad.
package y4;

import ads.internal.mv;

/**
 * A loaded native ad and its assets: {@code d} headline, {@code b} body, {@code c} call to action,
 * {@code e} icon, {@code f} price, {@code i} store, {@code h} star rating, {@code a} advertiser.
 * Any asset may be null.
 */
public final class b_2 {
    public final String headline;
    public final String body;
    public final String callToAction;
    public final mv icon;
    public final String price;
    public final String store;
    public final Double starRating;
    public final String advertiser;

    public b_2(String headline, String body, String callToAction, mv icon, String price,
            String store, Double starRating, String advertiser) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.icon = icon;
        this.price = price;
        this.store = store;
        this.starRating = starRating;
        this.advertiser = advertiser;
    }

    public final String a() { return advertiser; }
    public final String b() { return body; }
    public final String c() { return callToAction; }
    public final String d() { return headline; }
    public final Object e() { return icon; }
    public final String f() { return price; }
    public final Double h() { return starRating; }
    public final String i() { return store; }

    /** Hears that a native ad has loaded. */
    public interface c_2 {
        void a(b_2 nativeAd);
    }
}
