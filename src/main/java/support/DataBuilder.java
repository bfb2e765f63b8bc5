package support;

import com.google.crypto.tink.signature.EcdsaParameters;
import com.google.crypto.tink.signature.EcdsaPublicKey;
import com.google.crypto.tink.signature.RsaSsaPkcs1Parameters;
import com.google.crypto.tink.signature.RsaSsaPkcs1PublicKey;
import com.google.crypto.tink.signature.RsaSsaPssParameters;
import com.google.crypto.tink.signature.RsaSsaPssPublicKey;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.spec.ECPoint;

/**
 * Kind 29 is the holder that ObjectWrapper.loadDictionary fills: first the WordTable, second the
 * level records, third each record's start offset. Kinds 24 to 26 are Tink public-key builders:
 * first the parameters, second the public point or modulus, third the id requirement.
 */
public class DataBuilder {
    public final int kind;
    public Object first;
    public Object second;
    public Object third;

    public DataBuilder(int kind, boolean unused) {
        this.kind = kind;
    }

    public EcdsaPublicKey buildEcdsaPublicKey() throws GeneralSecurityException {
        return EcdsaPublicKey.builder().setParameters((EcdsaParameters) first)
                .setPublicPoint((ECPoint) second).setIdRequirement((Integer) third).build();
    }

    public RsaSsaPkcs1PublicKey buildRsaPublicKey() throws GeneralSecurityException {
        return RsaSsaPkcs1PublicKey.builder().setParameters((RsaSsaPkcs1Parameters) first)
                .setModulus((BigInteger) second).setIdRequirement((Integer) third).build();
    }

    public RsaSsaPssPublicKey buildRsaAltPublicKey() throws GeneralSecurityException {
        return RsaSsaPssPublicKey.builder().setParameters((RsaSsaPssParameters) first)
                .setModulus((BigInteger) second).setIdRequirement((Integer) third).build();
    }
}
