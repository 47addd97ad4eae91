/*
 * Plain string key and value that Gson reads or writes under the keys key and value, with a getter
 * and setter for each; neither is checked for null.
 */
package ps.ooredoo.fawriExpress.data.gson;

import com.google.gson.annotations.SerializedName;

public class KeyValuePair {

    @SerializedName("key")
    String key;
    @SerializedName("value")
    String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
