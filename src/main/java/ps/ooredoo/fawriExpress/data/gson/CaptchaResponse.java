/*
 * Holds a captcha image string and a GUID, which Gson fills from the JSON key value rather than
 * one named GUID.
 */
package ps.ooredoo.fawriExpress.data.gson;

import com.google.gson.annotations.SerializedName;

public class CaptchaResponse {
    @SerializedName(value = "image")
    String image;

    @SerializedName(value = "value")
    String GUID;

    public String getGUID() {
        return GUID;
    }

    public String getImage() {
        return image;
    }

    public void setGUID(String GUID) {
        this.GUID = GUID;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
