// Stand-in for Play Billing's fixed BillingResult values (service), in the app's shrunk form.
package l4;

public final class x_2 {
    public static final e_2 b = of(-2, "Client does not support acknowledging purchases.");
    public static final e_2 c = of(3, "Billing service unavailable on device.");
    public static final e_2 d = of(5, "Client is already in the process of connecting to billing service.");
    public static final e_2 f = of(-2, "Client does not support extra params.");
    public static final e_2 g = of(5, "Invalid purchase token.");
    public static final e_2 i = of(0, "");
    public static final e_2 j = of(-1, "Service connection is disconnected.");
    public static final e_2 k = of(-3, "Timeout communicating with service.");
    public static final e_2 l = of(-2, "Client does not support subscriptions.");
    public static final e_2 m = of(-2, "Client does not support multi-item purchases.");
    public static final e_2 n = of(-2, "Client does not support offer_id_token.");
    public static final e_2 o = of(-2, "Client does not support ProductDetails.");
    /** Not one of the app's names: an internal error, and an item the user does not own. */
    public static final e_2 INTERNAL_ERROR = of(6, "An internal error occurred.");
    public static final e_2 ITEM_NOT_OWNED = of(8, "Item is not owned by the user.");

    private x_2() {
    }

    private static e_2 of(int code, String message) {
        e_2 result = new e_2();
        result.a = code;
        result.b = message;
        return result;
    }
}
