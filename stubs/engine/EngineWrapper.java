package engine;

import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

// stands in for Tink's private EngineFactory.Policy
public interface EngineWrapper {
    Object createInstance(String algorithm) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
