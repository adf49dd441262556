// Stand-in for Play Billing's ProductDetailsResponseListener (service), in the app's one-argument shrunk form.
package l4;

import java.util.ArrayList;

public interface i_2 {
    void a(ArrayList<h_2> productDetailsList);
}
