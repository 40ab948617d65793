// Stand-in for the billing connector library's product details (also named ProductInfo).
package s8;

import java.util.ArrayList;

/** One product of the store's catalogue. */
public final class c_2 {
    /** Product id. */
    public final String c;
    /** Product type: "inapp" (one-time) or "subs". */
    public final String d;
    /** Billing period of a subscription ("Monthly" ...); empty for one-time products. */
    public final String e;
    /** Price of a one-time product; empty for subscriptions. */
    public final String f;
    /** A subscription's offers ({@link e_2}); empty for one-time products. */
    public final ArrayList<e_2> g;

    public c_2(String id, String type, String period, String price, ArrayList<e_2> offers) {
        this.c = id;
        this.d = type;
        this.e = period;
        this.f = price;
        this.g = offers;
    }
}
