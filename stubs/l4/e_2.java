// Stand-in for Play Billing's BillingResult (service), in the app's shrunk form: a response code, b debug message.
package l4;

public final class e_2 {
    public int a;
    public String b;

    public e_2() {
    }

    @Override
    public String toString() {
        return "Response Code: " + a + ", Debug Message: " + b;
    }
}
