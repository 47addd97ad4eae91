/*
 * Gson model of one banner, with a getter and setter for each value: an id, an image file name, a
 * description, a navigation URL, content text and an active flag.
 */
package ps.ooredoo.fawriExpress.data.gson;

import com.google.gson.annotations.SerializedName;

public class GetBannerResponse {
    @SerializedName("content")
    String content;
    @SerializedName("description")
    String description;
    /**
     * A missing id leaves the primitive default of 0.
     */
    @SerializedName("id")
    int id;
    @SerializedName("imageFileName")
    String imageFileName;
    /**
     * The JSON key isActive maps to a boolean that stays false when the key is absent. Its
     * accessors are named isActive and setActive.
     */
    @SerializedName("isActive")
    boolean isActive;
    @SerializedName("navigationUrl")
    String navigationUrl;

    public String getContent() {
        return this.content;
    }

    public String getDescription() {
        return this.description;
    }

    public int getId() {
        return this.id;
    }

    public String getImageFileName() {
        return this.imageFileName;
    }

    public String getNavigationUrl() {
        return this.navigationUrl;
    }

    public boolean isActive() {
        return this.isActive;
    }

    public void setActive(boolean isActive) {
        this.isActive = isActive;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageFileName(String imageFileName) {
        this.imageFileName = imageFileName;
    }

    public void setNavigationUrl(String navigationUrl) {
        this.navigationUrl = navigationUrl;
    }
}
