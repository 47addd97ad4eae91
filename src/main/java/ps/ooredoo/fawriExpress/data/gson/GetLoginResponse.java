/*
 * Holds the reply to a login request as Gson maps it from JSON, with each field bound by
 * SerializedName to a key that is often spelled differently from the field. Besides user and
 * customer details, it carries the access token, its type and lifetime, and error text. Every
 * field has a getter and a setter.
 */
package ps.ooredoo.fawriExpress.data.gson;

import com.google.gson.annotations.SerializedName;

public class GetLoginResponse {
    /**
     * Keys such as Mobile and CustomerCode are capitalized, so field names alone do not match the
     * JSON.
     */
    @SerializedName("Mobile")
    String mobile;

    @SerializedName("CustomerCode")
    String customerCode;

    /**
     * Primitive int, so a missing key leaves 0, unlike the String fields, which stay null.
     */
    @SerializedName("expires_in")
    int expires_in;

    /**
     * Kept as a String rather than a boolean, so callers compare its text; ForceReset below is
     * handled the same way.
     */
    @SerializedName("IsAdmin")
    String isAdmin;

    @SerializedName("CustomerName")
    String customerName;

    /**
     * The JSON key begins with a dot, as .issued does, so the SerializedName value must keep the
     * dot for Gson to match it.
     */
    @SerializedName(".expires")
    String expires;

    @SerializedName(".issued")
    String issued;

    @SerializedName("token_type")
    String token_type;

    @SerializedName("UserName")
    String userName;

    @SerializedName("ForceReset")
    String forceReset;

    /**
     * error and error_description are separate keys in the same reply; either is null when the
     * JSON lacks it.
     */
    @SerializedName("error")
    String error;

    @SerializedName("UserID")
    String userID;

    @SerializedName("access_token")
    String access_token;

    @SerializedName("Location")
    String location;

    @SerializedName("error_description")
    String error_description;

    @SerializedName("CustomerID")
    String customerID;

    public String getAccess_token() {
        return access_token;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public String getCustomerID() {
        return customerID;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getError() {
        return error;
    }

    public String getError_description() {
        return error_description;
    }

    public String getExpires() {
        return expires;
    }

    public int getExpires_in() {
        return expires_in;
    }

    public String getForceReset() {
        return forceReset;
    }

    public String getIsAdmin() {
        return isAdmin;
    }

    public String getIssued() {
        return issued;
    }

    public String getLocation() {
        return location;
    }

    public String getMobile() {
        return mobile;
    }

    public String getToken_type() {
        return token_type;
    }

    public String getUserID() {
        return userID;
    }

    public String getUserName() {
        return userName;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public void setCustomerID(String customerID) {
        this.customerID = customerID;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setError_description(String error_description) {
        this.error_description = error_description;
    }

    public void setExpires(String expires) {
        this.expires = expires;
    }

    public void setExpires_in(int expires_in) {
        this.expires_in = expires_in;
    }

    public void setForceReset(String forceReset) {
        this.forceReset = forceReset;
    }

    public void setIsAdmin(String isAdmin) {
        this.isAdmin = isAdmin;
    }

    public void setIssued(String issued) {
        this.issued = issued;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
