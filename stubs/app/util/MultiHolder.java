// Stands in for Tink's SecretBigInteger (kind 22 of a merged class; its own constructor is private)
package app.util;

import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.util.SecretBigInteger;

import java.math.BigInteger;

public class MultiHolder {
    public final int kind;
    public final SecretBigInteger target;

    public MultiHolder(int kind, BigInteger value) {
        this.kind = kind;
        target = SecretBigInteger.fromBigInteger(value, InsecureSecretKeyAccess.get());
    }
}
