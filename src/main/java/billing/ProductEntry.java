package billing;

/**
 * Plain holder whose sku and type stay null until assigned.
 */
public final class ProductEntry {
	public String sku = null;
	public String type = null;
}
