/*
 * Plain holder for a record of eight strings that Gson fills from the JSON keys named in
 * @SerializedName, exposed through getters and setters. The fields are package-private, so
 * MsisdnDetails$$Parcelable in the same package assigns them directly when parcelling. Any key
 * missing from the JSON leaves its field null, and the parcel wrapper carries that null through
 * unchanged.
 */
package ps.ooredoo.fawriExpress.data.gson;

import com.google.gson.annotations.SerializedName;

public class MsisdnDetails {

    @SerializedName("accountId")
    String accountId;
    @SerializedName("category")
    String category;
    @SerializedName("iccid")
    String iccid;
    @SerializedName("msisdn")
    String msisdn;
    @SerializedName("region")
    String region;
    @SerializedName("rowId")
    String rowId;
    @SerializedName("tarifPlan")
    String tarifPlan;
    @SerializedName("tarifPlanName")
    String tarifPlanName;

    /**
     * MsisdnDetails$$Parcelable.read needs this no-argument constructor, because it creates an
     * empty instance first and then sets each field from the parcel.
     */
    public MsisdnDetails(){}

    public String getAccountId() {
        return accountId;
    }

    public String getCategory() {
        return category;
    }

    public String getIccid() {
        return iccid;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getRegion() {
        return region;
    }

    public String getRowId() {
        return rowId;
    }

    public String getTarifPlan() {
        return tarifPlan;
    }

    public String getTarifPlanName() {
        return tarifPlanName;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setRowId(String rowId) {
        this.rowId = rowId;
    }

    public void setTarifPlan(String tarifPlan) {
        this.tarifPlan = tarifPlan;
    }

    public void setTarifPlanName(String tarifPlanName) {
        this.tarifPlanName = tarifPlanName;
    }
}
