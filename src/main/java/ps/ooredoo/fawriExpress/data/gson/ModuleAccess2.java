/*
 * Read-only record of one module's access entry, parsed from JSON.
 */
package ps.ooredoo.fawriExpress.data.gson;

import com.google.gson.annotations.SerializedName;

public class ModuleAccess2 {
    @SerializedName("module")
    String module;
    /**
     * These are primitives, so a missing accessType or haveAccess reads as 0 or false rather than
     * null.
     */
    @SerializedName("accessType")
    int accessType;
    @SerializedName("haveAccess")
    boolean haveAccess;

    public int getAccessType() {
        return accessType;
    }

    public String getModule() {
        return module;
    }

    public boolean getHaveAccess() {
        return haveAccess;
    }

}
