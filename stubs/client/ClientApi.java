// Stand-in for a Play services API client as the obfuscated code names it (client.ClientApi): the handle
// its calls pass to the service.
package client;

public class ClientApi {
    public final Object handle;

    public ClientApi(Object handle) {
        this.handle = handle;
    }
}
