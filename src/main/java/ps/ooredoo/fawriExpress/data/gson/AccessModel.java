/*
 * Gson model whose list of ModuleAccess entries is serialized under the JSON key "access"; it has
 * a setter and no getter.
 */
package ps.ooredoo.fawriExpress.data.gson;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AccessModel {

    @SerializedName("access")
    List<ModuleAccess> accessList;

    public void setAccessList(List<ModuleAccess> accessList) {
        this.accessList = accessList;
    }
}
