// Stands in for Remote Config's ConfigContainer.Builder.
package configinternal;

import org.json.JSONException;
import org.json.JSONObject;

public class DefaultsBuilder {
    public JSONObject configs = new JSONObject();

    /**
     * Unlike Remote Config's builder, this stub keeps only the configs, with no experiments or
     * personalization metadata.
     */
    public DefaultsContainer build() throws JSONException {
        return new DefaultsContainer(configs);
    }
}
