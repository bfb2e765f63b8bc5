package support;

/**
 * Kind 29 is the holder that ObjectWrapper.loadDictionary fills: first the WordTable, second the
 * level records, third each record's start offset.
 */
public class DataBuilder {
    public final int kind;
    public Object first;
    public Object second;
    public Object third;

    public DataBuilder(int kind, boolean unused) {
        this.kind = kind;
    }

    // kinds 24 to 26 are Tink public-key builders: first the parameters, second the public point or
    // modulus, third the id requirement
    public com.google.crypto.tink.signature.EcdsaPublicKey buildEcdsaPublicKey() throws java.security.GeneralSecurityException {
        return com.google.crypto.tink.signature.EcdsaPublicKey.builder().setParameters((com.google.crypto.tink.signature.EcdsaParameters) first)
                .setPublicPoint((java.security.spec.ECPoint) second).setIdRequirement((Integer) third).build();
    }

    public com.google.crypto.tink.signature.RsaSsaPkcs1PublicKey buildRsaPublicKey() throws java.security.GeneralSecurityException {
        return com.google.crypto.tink.signature.RsaSsaPkcs1PublicKey.builder().setParameters((com.google.crypto.tink.signature.RsaSsaPkcs1Parameters) first)
                .setModulus((java.math.BigInteger) second).setIdRequirement((Integer) third).build();
    }

    public com.google.crypto.tink.signature.RsaSsaPssPublicKey buildRsaAltPublicKey() throws java.security.GeneralSecurityException {
        return com.google.crypto.tink.signature.RsaSsaPssPublicKey.builder().setParameters((com.google.crypto.tink.signature.RsaSsaPssParameters) first)
                .setModulus((java.math.BigInteger) second).setIdRequirement((Integer) third).build();
    }
}
