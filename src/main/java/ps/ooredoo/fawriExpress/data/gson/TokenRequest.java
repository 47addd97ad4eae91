/*
 * Sends one token string in a JSON body under the key token.
 */
package ps.ooredoo.fawriExpress.data.gson;

import com.google.gson.annotations.SerializedName;

public class TokenRequest {

    @SerializedName("token")
    String token;

    public void setToken(String token) {
        this.token = token;
    }
}
