/*
 * Gson model of one activation record: each field is filled from the JSON key named in its
 * annotation, and plain getters and setters read and replace fields without validation. The two
 * lists start empty instead of null, while the boxed Boolean and Integer fields start null, so a
 * caller can tell a missing value from false or 0. The fields are package-visible, so the parcel
 * wrapper in the same package reads and writes them directly.
 */
package ps.ooredoo.fawriExpress.data.gson;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ActivationByIdItemTransaction {
    @SerializedName("accountId")
    String accountId;
    @SerializedName("activationStatus")
    String activationStatus;
    /**
     * The key keeps the capital A in NAme; Gson matches keys exactly, so it must stay spelled as
     * the JSON sends it.
     */
    @SerializedName("activationStatusNAme")
    String activationStatusNAme;
    @SerializedName("approvalStatus")
    String approvalStatus;
    @SerializedName("approvalStatusName")
    String approvalStatusName;
    /**
     * Filled from the JSON key attachments; the field and getter names differ from the key.
     */
    @SerializedName("attachments")
    List<AttachmentModelResponse> attachmentModelResponseList;
    @SerializedName("dateEntered")
    String dateEntered;
    @SerializedName("dealerId")
    String dealerId;
    @SerializedName("dealerName")
    String dealerName;
    /**
     * Boxed so an absent value stays null; the parcel wrapper writes null as -1 rather than as
     * false.
     */
    @SerializedName("fuaSuccess")
    Boolean fuaSuccess;
    @SerializedName("goldId")
    String goldId;
    @SerializedName("id")
    String id;
    @SerializedName("idType")
    String idType;
    @SerializedName("idValue")
    String idValue;
    @SerializedName("msisdn")
    String msisdn;
    /**
     * Boxed Integer, so it can hold null, which the parcel wrapper preserves with its -1 marker.
     */
    @SerializedName("operationType")
    Integer operationType;
    @SerializedName("orderId")
    String orderId;
    @SerializedName("packageId")
    String packageId;
    @SerializedName("packageName")
    String packageName;
    @SerializedName("region")
    String region;
    /**
     * Singular JSON key rejectionReason, but it holds a list of strings.
     */
    @SerializedName("rejectionReason")
    List<String> rejectionReasonList;
    @SerializedName("serialNo")
    String serialNo;
    @SerializedName("source")
    String source;
    @SerializedName("taxId")
    String taxId;

    {
        // Runs before any constructor body, so a new instance starts with two empty ArrayLists; a
        // JSON value or a setter can still replace them, including with null.
        this.attachmentModelResponseList = new ArrayList();
        this.rejectionReasonList = new ArrayList();
    }

    public String getAccountId() {
        return this.accountId;
    }

    public String getActivationStatus() {
        return this.activationStatus;
    }

    public String getActivationStatusNAme() {
        return this.activationStatusNAme;
    }

    public String getApprovalStatus() {
        return this.approvalStatus;
    }

    public String getApprovalStatusName() {
        return this.approvalStatusName;
    }

    /**
     * Returns the stored list itself, not a copy, so changes through it alter this object.
     */
    public List<AttachmentModelResponse> getAttachmentModelResponseList() {
        return this.attachmentModelResponseList;
    }

    public String getDateEntered() {
        return this.dateEntered;
    }

    public String getDealerId() {
        return this.dealerId;
    }

    public String getDealerName() {
        return this.dealerName;
    }

    /**
     * May return null, so unboxing it straight into a boolean would throw.
     */
    public Boolean getFuaSuccess() {
        return this.fuaSuccess;
    }

    public String getGoldId() {
        return this.goldId;
    }

    public String getId() {
        return this.id;
    }

    public String getIdType() {
        return this.idType;
    }

    public String getIdValue() {
        return this.idValue;
    }

    public String getMsisdn() {
        return this.msisdn;
    }

    /**
     * Null when unset; unboxing into int without a check would throw NullPointerException.
     */
    public Integer getOperationType() {
        return this.operationType;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public String getPackageId() {
        return this.packageId;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public String getRegion() {
        return this.region;
    }

    /**
     * Returns the live list; adding to it changes this transaction directly.
     */
    public List<String> getRejectionReasonList() {
        return this.rejectionReasonList;
    }

    public String getSerialNo() {
        return this.serialNo;
    }

    public String getSource() {
        return this.source;
    }

    public String getTaxId() {
        return this.taxId;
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

    /**
     * Stores the given reference as is; null is allowed and is written to a parcel as -1.
     */
    public void setAttachmentModelResponseList(List<AttachmentModelResponse> attachmentModelResponseList) {
        this.attachmentModelResponseList = attachmentModelResponseList;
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

    public void setOperationType(Integer operationType) {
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

    /**
     * No copy or null check: the object then shares the caller's list.
     */
    public void setRejectionReasonList(List<String> rejectionReasonList) {
        this.rejectionReasonList = rejectionReasonList;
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
