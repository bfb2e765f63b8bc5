// Stands in for Tink's RsaSsaPss and RsaSsaPkcs1 PrivateKey.Builder, merged (kind 0) with fields for their setters
package common;

import app.util.MultiHolder;

import com.google.crypto.tink.signature.RsaSsaPkcs1PrivateKey;
import com.google.crypto.tink.signature.RsaSsaPkcs1PublicKey;
import com.google.crypto.tink.signature.RsaSsaPssPrivateKey;
import com.google.crypto.tink.signature.RsaSsaPssPublicKey;

import java.security.GeneralSecurityException;

public class PrivateKeyBuilder {
    public final int kind;
    public Object publicKey;
    public MultiHolder privateExponent, primeP, primeQ, primeExponentP, primeExponentQ, crtCoefficient;

    public PrivateKeyBuilder(int kind) {
        this.kind = kind;
    }

    /**
     * An unset prime or exponent field throws NullPointerException in either build, where Tink's
     * builder reports a missing part with GeneralSecurityException.
     */
    public RsaSsaPssPrivateKey buildRsaAltPrivateKey() throws GeneralSecurityException {
        return RsaSsaPssPrivateKey.builder().setPublicKey((RsaSsaPssPublicKey) publicKey)
                .setPrimes(primeP.target, primeQ.target).setPrivateExponent(privateExponent.target)
                .setPrimeExponents(primeExponentP.target, primeExponentQ.target).setCrtCoefficient(crtCoefficient.target).build();
    }

    public RsaSsaPkcs1PrivateKey buildRsaPrivateKey() throws GeneralSecurityException {
        return RsaSsaPkcs1PrivateKey.builder().setPublicKey((RsaSsaPkcs1PublicKey) publicKey)
                .setPrimes(primeP.target, primeQ.target).setPrivateExponent(privateExponent.target)
                .setPrimeExponents(primeExponentP.target, primeExponentQ.target).setCrtCoefficient(crtCoefficient.target).build();
    }
}
