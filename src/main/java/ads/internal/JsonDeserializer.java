package ads.internal;

import org.json.JSONObject;

/**
 * Functional interface for custom JSON deserialization logic.
 */
public interface JsonDeserializer {

    /**
     * Deserializes the given JSON object into a Java object.
     *
     * @param json the JSON object to be deserialized
     * @return the deserialized Java object
     */
    Object deserialize(JSONObject json);
}
