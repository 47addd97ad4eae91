/*
 * Gson body for filtering subscriptions by number, date range, status, package and serial number.
 * Every field is text, so dates are sent as strings in whatever format the caller sets. Fields
 * left unset stay null, and Gson omits them from the JSON by default.
 */
package ps.ooredoo.fawriExpress.data.gson;

import com.google.gson.annotations.SerializedName;

public class SubscriptionQuery {
    @SerializedName("msisdn")
    String msisdn;

    @SerializedName("dateFrom")
    String dateFrom;

    @SerializedName("dateTo")
    String dateTo;

    /**
     * Unlike the other keys, this one is capitalised. Gson matches keys case-sensitively, so the
     * annotation value must stay exactly as the JSON expects, whatever the field is called.
     */
    @SerializedName("Status")
    String status;

    @SerializedName("packageId")
    String packageId;

    @SerializedName("packageName")
    String packageName;

    @SerializedName("serialNo")
    String serialNo;

    public String getDateFrom() {
        return dateFrom;
    }

    public String getDateTo() {
        return dateTo;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getStatus() {
        return status;
    }

    public void setDateFrom(String dateFrom) {
        this.dateFrom = dateFrom;
    }

    public void setDateTo(String dateTo) {
        this.dateTo = dateTo;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo =  serialNo;
    }

    public void setStatus(String status) {
        this.status =  status;
    }
}
