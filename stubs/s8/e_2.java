// Stand-in for the billing connector library's subscription offer details.
package s8;

import java.util.List;

/** One offer of a subscription: its pricing phases in order. */
public final class e_2 {
    public final List<a_2> b;

    public e_2(List<a_2> phases) {
        this.b = phases;
    }

    /** One pricing phase of an offer. */
    public static final class a_2 {
        /** Formatted price. */
        public final String a;

        public a_2(String formattedPrice) {
            this.a = formattedPrice;
        }
    }
}
