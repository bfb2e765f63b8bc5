// Stands in for Remote Config's ConfigContainer as built from the app's defaults.
package configinternal;

import org.json.JSONException;
import org.json.JSONObject;

public class DefaultsContainer extends ConfigContainer {
    DefaultsContainer(JSONObject configs) throws JSONException {
        super(configs, 0L);
    }

    public static DefaultsBuilder newBuilder() {
        return new DefaultsBuilder();
    }
}
