/*
 * One SecureRandom, created when the class loads, for every caller to share.
 */
package app.callbacks;

import java.security.SecureRandom;

// Shared SecureRandom instance.
public final class SecureRandomHolder {
    public static final SecureRandom random = new SecureRandom();
}
