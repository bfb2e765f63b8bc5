// Stands in for Tink's private EngineFactory.Policy
package engine;

import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public interface EngineWrapper {
    Object createInstance(String algorithm) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
