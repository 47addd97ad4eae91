/*
 * Pairs the old and new password strings, which Gson writes under the keys oldPassword and
 * newPassword; nothing here compares or validates them.
 */
package ps.ooredoo.fawriExpress.data.gson;

import com.google.gson.annotations.SerializedName;

public class ChangePasswordRequest {

    @SerializedName("newPassword")
    String newPassword;
    @SerializedName("oldPassword")
    String oldPassword;

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }
}
