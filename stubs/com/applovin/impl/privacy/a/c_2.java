// Stand-in for AppLovin SDK's consent-flow manager (ad service SDK, obfuscated com.applovin.impl.privacy.a.c_2):
// a finished flow keeps its result and tells the listener.
package com.applovin.impl.privacy.a;

public class c_2 {
    /** the last flow result */
    public com.applovin.impl.privacy.a.a_2 a;

    /** Ends the flow with its result and tells the listener. */
    public static void e(c_2 manager, c_2.a_2 listener, com.applovin.impl.privacy.a.a_2 result) {
        manager.a = result;
        listener.onFlowCompleted(result);
    }

    public interface a_2 {
        void onFlowCompleted(com.applovin.impl.privacy.a.a_2 result);
    }
}
