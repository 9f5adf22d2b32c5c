package unnamed;

import java.util.List;

/** Stand-in for Play Billing's product details query result: the products found. */
public final class ProductDetailsResult {
    public final List productDetailsList;

    public ProductDetailsResult(List productDetailsList) {
        this.productDetailsList = productDetailsList;
    }
}
