// Stands in for Tink's internal Ed25519 arithmetic: the clamped SHA-512 scalar of a seed, and its public point
package crypto.keygen;

import com.google.crypto.tink.internal.Ed25519;

import java.security.GeneralSecurityException;

public class EdDsaMath {
    public static byte[] hashSeed(byte[] seed) throws GeneralSecurityException {
        return Ed25519.getHashedScalar(seed);
    }

    public static byte[] derivePublicKey(byte[] hashedScalar) {
        return Ed25519.scalarMultWithBaseToBytes(hashedScalar);
    }
}
