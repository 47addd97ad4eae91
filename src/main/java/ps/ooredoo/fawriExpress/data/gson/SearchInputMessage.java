/*
 * Request body that carries an MSISDN string and a Captcha object under the keys "MSISDN" and
 * "captcha". SearchInputMessage$$Parcelable reads and writes these package-private fields
 * directly, so renaming them requires changing it too.
 */
package ps.ooredoo.fawriExpress.data.gson;

import com.google.gson.annotations.SerializedName;

public class SearchInputMessage {

    @SerializedName("captcha")
    Captcha captcha;

    @SerializedName("MSISDN")
    String MSISDN;

    public Captcha getCaptcha() {
        return captcha;
    }

    public String getMSISDN() {
        return MSISDN;
    }

    public void setCaptcha(Captcha captcha) {
        this.captcha = captcha;
    }

    public void setMSISDN(String MSISDN) {
        this.MSISDN = MSISDN;
    }
}
