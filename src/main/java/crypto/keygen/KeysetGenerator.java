/*
 * Generates a new signature private key for Tink parameters, with the algorithm fixed by the
 * constructor's kind: 1 is ECDSA, 2 is Ed25519, 3 is RSA PKCS#1 and any other nonzero value is
 * RSA-PSS, while 0 throws. The RSA and ECDSA paths draw a key pair from the platform
 * KeyPairGenerator, build the public key from the parameters, the generated public values and the
 * id requirement num, then build the private key around that public key. The Ed25519 path derives
 * its public key from a random seed instead.
 */
package crypto.keygen;

import app.util.MultiDelegate;
import app.util.MultiHolder;

import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.signature.EcdsaParameters;
import com.google.crypto.tink.signature.EcdsaPublicKey;
import com.google.crypto.tink.signature.Ed25519Parameters;
import com.google.crypto.tink.signature.Ed25519PrivateKey;
import com.google.crypto.tink.signature.Ed25519PublicKey;
import com.google.crypto.tink.signature.RsaSsaPkcs1Parameters;
import com.google.crypto.tink.signature.RsaSsaPkcs1PublicKey;
import com.google.crypto.tink.signature.RsaSsaPssParameters;
import com.google.crypto.tink.signature.RsaSsaPssPublicKey;
import com.google.crypto.tink.subtle.EngineFactory;
import com.google.crypto.tink.subtle.Random;
import com.google.crypto.tink.util.Bytes;
import com.google.crypto.tink.util.SecretBytes;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.ECParameterSpec;
import java.security.spec.RSAKeyGenParameterSpec;
import java.util.Arrays;

import common.PrivateKeyBuilder;

public final class KeysetGenerator {
    /**
     * Chosen once per instance; generateKey switches on it to pick the algorithm.
     */
    public final int kind;
    public KeysetGenerator(int kind){
        this.kind=kind;
    }
    /**
     * keyFormatParam must be the Parameters subclass for this kind, or the cast throws
     * ClassCastException; num is passed on as the public key's id requirement.
     */
    public final Key generateKey(Parameters keyFormatParam, Integer num) throws GeneralSecurityException {
        byte[] publicKeyBytes;
        switch (kind){
            case 0:
                // Kind 0 fails before the parameters are read.
                throw new ClassCastException();
            default:
                RsaSsaPssParameters rsa3_pkcs1_format = (RsaSsaPssParameters) keyFormatParam;
                KeyPairGenerator keyPairGenerator = (KeyPairGenerator) EngineFactory.KEY_PAIR_GENERATOR.getInstance("RSA");
                // The exponent bytes are reread with signum 1 as an unsigned magnitude, so 65537
                // stays 65537, and the generator uses the modulus size and exponent from the
                // parameters.
                keyPairGenerator.initialize(new RSAKeyGenParameterSpec(rsa3_pkcs1_format.getModulusSizeBits(), new BigInteger(1, rsa3_pkcs1_format.getPublicExponent().toByteArray())));
                KeyPair generateKeyPair = keyPairGenerator.generateKeyPair();

                RSAPublicKey rSAPublicKey = (RSAPublicKey) generateKeyPair.getPublic();
                RSAPrivateCrtKey rSAPrivateCrtKey = (RSAPrivateCrtKey) generateKeyPair.getPrivate();
                // Only the modulus is taken from the generated public key; the public key builder
                // gets the parameters, that modulus and num.
                support.DataBuilder publicBuilder = new support.DataBuilder(26, false);
                publicBuilder.second = null;
                publicBuilder.third = null;
                publicBuilder.first = rsa3_pkcs1_format;
                publicBuilder.second = rSAPublicKey.getModulus();
                publicBuilder.third = num;
                RsaSsaPssPublicKey altPublicKey = publicBuilder.buildRsaAltPublicKey();
                // The private builder is reset to nulls, then given the public key built above and
                // the six CRT components, each wrapped in MultiHolder(22, ...).
                PrivateKeyBuilder privateBuilder = new PrivateKeyBuilder(0);
                privateBuilder.privateExponent = null;
                privateBuilder.primeP = null;
                privateBuilder.primeQ = null;
                privateBuilder.primeExponentP = null;
                privateBuilder.primeExponentQ = null;
                privateBuilder.crtCoefficient = null;
                privateBuilder.publicKey = altPublicKey;
                privateBuilder.primeP = new MultiHolder(22, rSAPrivateCrtKey.getPrimeP());
                privateBuilder.primeQ = new MultiHolder(22, rSAPrivateCrtKey.getPrimeQ());
                privateBuilder.privateExponent = new MultiHolder(22, rSAPrivateCrtKey.getPrivateExponent());
                privateBuilder.primeExponentP = new MultiHolder(22, rSAPrivateCrtKey.getPrimeExponentP());
                privateBuilder.primeExponentQ = new MultiHolder(22, rSAPrivateCrtKey.getPrimeExponentQ());
                privateBuilder.crtCoefficient = new MultiHolder(22, rSAPrivateCrtKey.getCrtCoefficient());
                return privateBuilder.buildRsaAltPrivateKey();
            case 2:
                Ed25519Parameters edParams = (Ed25519Parameters) keyFormatParam;
                // The private key is a fresh 32-byte random seed, and the public key is derived
                // from it through EdDsaMath.
                byte[] seed = Random.randBytes(32);
                if (seed.length != 32) {
                    throw new IllegalArgumentException("Given secret seed length is not 32");
                }
                publicKeyBytes = EdDsaMath.derivePublicKey(EdDsaMath.hashSeed(seed));
                // Both arrays are copied before wrapping; Arrays.copyOf keeps exactly 32 bytes of
                // the derived public key, and the seed is wrapped as secret bytes through
                // InsecureSecretKeyAccess.
                return Ed25519PrivateKey.create(Ed25519PublicKey.create(edParams.getVariant(), Bytes.copyFrom(Arrays.copyOf(publicKeyBytes, 32)), num), SecretBytes.copyFrom(Arrays.copyOf(seed, seed.length), InsecureSecretKeyAccess.get()));
            case 1:
                EcdsaParameters ecdsa_pb = (EcdsaParameters)keyFormatParam;
                // The curve from the parameters initializes the EC generator, so the pair lies on
                // that curve; only the public point W and private scalar S are taken from it.
                ECParameterSpec eCParameterSpec = ecdsa_pb.getCurveType().toParameterSpec();
                KeyPairGenerator keyPairGenerator2 = (KeyPairGenerator) EngineFactory.KEY_PAIR_GENERATOR.getInstance("EC");
                keyPairGenerator2.initialize(eCParameterSpec);
                KeyPair generateKeyPair2 = keyPairGenerator2.generateKeyPair();
                ECPublicKey eCPublicKey = (ECPublicKey) generateKeyPair2.getPublic();
                ECPrivateKey eCPrivateKey = (ECPrivateKey) generateKeyPair2.getPrivate();
                // The public key is built from the parameters, the point W and num, and the
                // private builder then pairs it with S.
                support.DataBuilder ecPublicBuilder = new support.DataBuilder(24, false);
                ecPublicBuilder.second = null;
                ecPublicBuilder.first = ecdsa_pb;
                ecPublicBuilder.third = num;
                ecPublicBuilder.second = eCPublicKey.getW();
                EcdsaPublicKey ecPublicKey = ecPublicBuilder.buildEcdsaPublicKey();
                builders.EcPrivateKeyBuilder ecPrivateBuilder = new builders.EcPrivateKeyBuilder(10);
                ecPrivateBuilder.privateValue = null;
                ecPrivateBuilder.publicKey = ecPublicKey;
                ecPrivateBuilder.privateValue = new MultiHolder(22, eCPrivateKey.getS());
                return ecPrivateBuilder.build();
            case 3:
                // Same steps as the RSA-PSS path, using PKCS#1 parameters and the PKCS#1 public
                // and private builders.
                RsaSsaPkcs1Parameters rsa3_pkcs1_pb = (RsaSsaPkcs1Parameters) keyFormatParam;
                KeyPairGenerator keyPairGenerator3 = (KeyPairGenerator) EngineFactory.KEY_PAIR_GENERATOR.getInstance("RSA");
                keyPairGenerator3.initialize(new RSAKeyGenParameterSpec(rsa3_pkcs1_pb.getModulusSizeBits(), new BigInteger(1, rsa3_pkcs1_pb.getPublicExponent().toByteArray())));
                KeyPair generateKeyPair3 = keyPairGenerator3.generateKeyPair();
                RSAPublicKey rSAPublicKey2 = (RSAPublicKey) generateKeyPair3.getPublic();
                RSAPrivateCrtKey rSAPrivateCrtKey2 = (RSAPrivateCrtKey) generateKeyPair3.getPrivate();
                support.DataBuilder rsaPublicBuilder = new support.DataBuilder(25, false);
                rsaPublicBuilder.second = null;
                rsaPublicBuilder.third = null;
                rsaPublicBuilder.first = rsa3_pkcs1_pb;
                rsaPublicBuilder.second = rSAPublicKey2.getModulus();
                rsaPublicBuilder.third = num;
                RsaSsaPkcs1PublicKey rsaKey = rsaPublicBuilder.buildRsaPublicKey();
                PrivateKeyBuilder rsaPrivateBuilder = new PrivateKeyBuilder(0);
                rsaPrivateBuilder.privateExponent = null;
                rsaPrivateBuilder.primeP = null;
                rsaPrivateBuilder.primeQ = null;
                rsaPrivateBuilder.primeExponentP = null;
                rsaPrivateBuilder.primeExponentQ = null;
                rsaPrivateBuilder.crtCoefficient = null;
                rsaPrivateBuilder.publicKey = rsaKey;
                rsaPrivateBuilder.primeP = new MultiHolder(22, rSAPrivateCrtKey2.getPrimeP());
                rsaPrivateBuilder.primeQ = new MultiHolder(22, rSAPrivateCrtKey2.getPrimeQ());
                rsaPrivateBuilder.privateExponent = new MultiHolder(22, rSAPrivateCrtKey2.getPrivateExponent());
                rsaPrivateBuilder.primeExponentP = new MultiHolder(22, rSAPrivateCrtKey2.getPrimeExponentP());
                rsaPrivateBuilder.primeExponentQ = new MultiHolder(22, rSAPrivateCrtKey2.getPrimeExponentQ());
                rsaPrivateBuilder.crtCoefficient = new MultiHolder(22, rSAPrivateCrtKey2.getCrtCoefficient());
                return rsaPrivateBuilder.buildRsaPrivateKey();
        }
    }
}
