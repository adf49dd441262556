package billing;

/**
 * Plain holder whose productId and priceText stay null until assigned.
 */
public final class ProductEntry {
	public String productId = null;
	public String priceText = null;
}
