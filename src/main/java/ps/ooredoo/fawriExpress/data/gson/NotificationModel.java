/*
 * Holder for one notification entry, filled by Gson from the JSON keys in @SerializedName and read
 * or changed through getters and setters. isRead and id are boxed Boolean and Integer, so a
 * missing or null JSON value stays null instead of becoming false or 0.
 * NotificationModel$$Parcelable keeps that null through a parcel by means of presence flags. The
 * fields are package-private so that wrapper can set them directly on an instance made with the
 * implicit no-argument constructor.
 */
package ps.ooredoo.fawriExpress.data.gson;

import com.google.gson.annotations.SerializedName;

public class NotificationModel {

    @SerializedName("recordId")
    String recordId;
    @SerializedName("dateEntered")
    String dateEntered;
    @SerializedName("eventId")
    String eventId;
    @SerializedName("image")
    String image;
    @SerializedName("readDate")
    String readDate;
    /**
     * Nullable on purpose: null, true and false are three distinct states, and that distinction
     * survives both JSON and parcelling.
     */
    @SerializedName("isRead")
    Boolean isRead;
    @SerializedName("id")
    Integer id;
    @SerializedName("elapsedTime")
    String elapsedTime;

    public String getBody() {
        return body;
    }

    public String getDateEntered() {
        return dateEntered;
    }

    public String getElapsedTime() {
        return elapsedTime;
    }

    public String getEventId() {
        return eventId;
    }

    public Integer getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    /**
     * Returns the boxed value as is, so a caller that unboxes it must check for null first.
     */
    public Boolean getRead() {
        return isRead;
    }

    public String getReadDate() {
        return readDate;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setDateEntered(String dateEntered) {
        this.dateEntered = dateEntered;
    }

    public void setElapsedTime(String elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * The parameter name differs from the field, so the assignment needs no this qualifier.
     */
    public void setRead(Boolean read) {
        isRead = read;
    }

    public void setReadDate(String readDate) {
        this.readDate = readDate;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @SerializedName("title")
    String title;

    @SerializedName("body")
    String body;

    @SerializedName("url")
    String url;
}
