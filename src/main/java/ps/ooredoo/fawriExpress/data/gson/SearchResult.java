/*
 * One row of an MSISDN search result: eight string fields, each mapped to the same-named JSON key,
 * with plain getters and setters. isValid is kept as a String rather than a boolean, so callers
 * compare its text themselves. The fields are package-private because SearchResult$$Parcelable
 * reads and writes them directly, so adding or renaming a field requires matching changes in both
 * its read and write.
 */
package ps.ooredoo.fawriExpress.data.gson;

import com.google.gson.annotations.SerializedName;

public class SearchResult {

    @SerializedName("category")
    String category;

    @SerializedName("errMsg")
    String errMsg;

    @SerializedName("iccid")
    String iccid;

    @SerializedName("isValid")
    String isValid;

    @SerializedName("region")
    String region;

    @SerializedName("subCategory")
    String subCategory;

    @SerializedName("status")
    String status;

    @SerializedName("msisdn")
    String msisdn;

    public String getCategory() {
        return category;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getIccid() {
        return iccid;
    }

    public String getIsValid() {
        return isValid;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getRegion() {
        return region;
    }

    public String getStatus() {
        return status;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public void setIsValid(String isValid) {
        this.isValid = isValid;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }
}
