/*
 * Gson wrapper exposing a single string value, which is null when absent.
 */
package ps.ooredoo.fawriExpress.data.gson;

import com.google.gson.annotations.SerializedName;

public class ValueModel {
    @SerializedName("value")
    String value;

    public String getValue() {
        return value;
    }
}
