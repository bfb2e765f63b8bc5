// Stands in for Tink's private EngineFactory.Policy
package u6;

import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public interface c_2 {
    Object i(String algorithm) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
