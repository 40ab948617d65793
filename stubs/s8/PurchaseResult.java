// Stand-in for the billing connector library's purchase record (also named PurchaseInfo).
package s8;

/** One purchase of a product, made now or restored. */
public final class PurchaseResult {
    /** The product id bought. */
    public final String product;

    public PurchaseResult(String product) {
        this.product = product;
    }
}
