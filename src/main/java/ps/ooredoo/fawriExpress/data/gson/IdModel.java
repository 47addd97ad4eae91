/*
 * Gson body carrying one integer id, left out of the JSON when null.
 */
package ps.ooredoo.fawriExpress.data.gson;

import com.google.gson.annotations.SerializedName;

public class IdModel {
    @SerializedName("id")
    Integer id;

    public void setId(Integer id) {
        this.id = id;
    }
}
