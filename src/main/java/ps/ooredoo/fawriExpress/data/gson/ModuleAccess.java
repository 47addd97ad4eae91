/*
 * Gson entry that holds one module name and an integer access type under the keys "module" and
 * "accessType"; it exposes setters only.
 */
package ps.ooredoo.fawriExpress.data.gson;

import com.google.gson.annotations.SerializedName;

public class ModuleAccess {

    @SerializedName("module")
    String module;

    @SerializedName("accessType")
    int accessType;

    public void setAccessType(int accessType) {
        this.accessType = accessType;
    }

    public void setModule(String module) {
        this.module = module;
    }
}
