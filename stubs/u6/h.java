// Stands in for Tink's subtle.EngineWrapper (getInstance from a provider, null for the default one)
package u6;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.NoSuchPaddingException;

public interface h {
    Object b(String algorithm, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
