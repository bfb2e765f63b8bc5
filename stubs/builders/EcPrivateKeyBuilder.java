// Stands in for Tink's EcdsaPrivateKey.Builder (kind 10 of a merged class) with fields for its setters
package builders;

import app.util.MultiHolder;

import com.google.crypto.tink.signature.EcdsaPrivateKey;
import com.google.crypto.tink.signature.EcdsaPublicKey;

import java.security.GeneralSecurityException;

public class EcPrivateKeyBuilder {
    public final int kind;
    public EcdsaPublicKey publicKey;
    public MultiHolder privateValue;

    public EcPrivateKeyBuilder(int kind) {
        this.kind = kind;
    }

    public EcdsaPrivateKey build() throws GeneralSecurityException {
        return EcdsaPrivateKey.builder().setPublicKey(publicKey).setPrivateValue(privateValue.target).build();
    }
}
