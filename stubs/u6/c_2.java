package u6;

import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

// stands in for Tink's private EngineFactory.Policy
public interface c_2 {
    Object i(String algorithm) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
