/*
 * Holds one activation transaction record as Gson maps it from JSON, with each field bound to the
 * key named in its SerializedName annotation. Fields are package-private so
 * ActivationListTransactionItem$$Parcelable in the same package reads and assigns them directly
 * instead of through the getters and setters. Apart from fuaSuccess and operationType, every field
 * is a String. The accessors only read or assign a field, with no checks or conversion.
 */
package ps.ooredoo.fawriExpress.data.gson;

import com.google.gson.annotations.SerializedName;

/**
 * Relies on the implicit no-argument constructor, which the Parcelable wrapper's read calls
 * directly. Adding a constructor with parameters without also declaring a no-argument one breaks
 * that call.
 */
public class ActivationListTransactionItem {
    @SerializedName("approvalStatus")
    String approvalStatus;

    @SerializedName("idType")
    String idType;

    @SerializedName("dealerName")
    String dealerName;

    @SerializedName("orderId")
    String orderId;

    @SerializedName("dealerId")
    String dealerId;

    @SerializedName("packageId")
    String packageId;

    /**
     * The JSON key and the field both keep the spelling activationStatusNAme. Renaming either side
     * stops Gson from filling the field from that key, and would also require changing the
     * Parcelable wrapper's field access.
     */
    @SerializedName("activationStatusNAme")
    String activationStatusNAme;

    @SerializedName("activationStatus")
    String activationStatus;

    @SerializedName("idValue")
    String idValue;

    @SerializedName("goldId")
    String goldId;

    @SerializedName("source")
    String source;

    @SerializedName("serialNo")
    String serialNo;

    @SerializedName("approvalStatusName")
    String approvalStatusName;

    @SerializedName("accountId")
    String accountId;

    /**
     * Kept as the raw JSON string; no date parsing happens here.
     */
    @SerializedName("dateEntered")
    String dateEntered;

    @SerializedName("taxId")
    String taxId;

    /**
     * Boxed Boolean, so a record with no fuaSuccess key or a JSON null stays null. The Parcelable
     * wrapper keeps that third state with a -1 marker.
     */
    @SerializedName("fuaSuccess")
    Boolean fuaSuccess;

    /**
     * Primitive int: a missing key leaves it at 0, so 0 cannot be told apart from absent.
     */
    @SerializedName("operationType")
    int operationType;

    @SerializedName("id")
    String id;

    @SerializedName("packageName")
    String packageName;

    @SerializedName("msisdn")
    String msisdn;

    @SerializedName("region")
    String region;

    public String getAccountId() {
        return accountId;
    }

    public String getActivationStatus() {
        return activationStatus;
    }

    public String getActivationStatusNAme() {
        return activationStatusNAme;
    }

    public String getApprovalStatus() {
        return approvalStatus;
    }

    public String getApprovalStatusName() {
        return approvalStatusName;
    }

    public String getDateEntered() {
        return dateEntered;
    }

    public String getDealerId() {
        return dealerId;
    }

    public String getDealerName() {
        return dealerName;
    }

    /**
     * Returns the boxed value, so callers that unbox it in a condition or with ! get a
     * NullPointerException when it is null.
     */
    public Boolean getFuaSuccess() {
        return fuaSuccess;
    }

    public String getGoldId() {
        return goldId;
    }

    public String getId() {
        return id;
    }

    public String getIdType() {
        return idType;
    }

    public String getIdValue() {
        return idValue;
    }

    public String getMsisdn() {
        return msisdn;
    }

    /**
     * Returns 0 when the key was absent from the JSON.
     */
    public int getOperationType() {
        return operationType;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getRegion() {
        return region;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getSource() {
        return source;
    }

    public String getTaxId() {
        return taxId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setActivationStatus(String activationStatus) {
        this.activationStatus = activationStatus;
    }

    public void setActivationStatusNAme(String activationStatusNAme) {
        this.activationStatusNAme = activationStatusNAme;
    }

    public void setApprovalStatus(String approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public void setApprovalStatusName(String approvalStatusName) {
        this.approvalStatusName = approvalStatusName;
    }

    public void setDateEntered(String dateEntered) {
        this.dateEntered = dateEntered;
    }

    public void setDealerId(String dealerId) {
        this.dealerId = dealerId;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    /**
     * Accepts null, which the Parcelable wrapper writes as the -1 null marker.
     */
    public void setFuaSuccess(Boolean fuaSuccess) {
        this.fuaSuccess = fuaSuccess;
    }

    public void setGoldId(String goldId) {
        this.goldId = goldId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public void setIdValue(String idValue) {
        this.idValue = idValue;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTaxId(String taxId) {
        this.taxId = taxId;
    }
}
