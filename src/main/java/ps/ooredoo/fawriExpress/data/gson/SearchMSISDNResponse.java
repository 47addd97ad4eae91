/*
 * Gson model of an MSISDN search reply: a list of SearchResult entries under "searchResult",
 * status and error sections, and an integer operationType. The error, status and list fields start
 * as empty instances. When Gson builds the object through its no-argument constructor, a reply
 * missing those keys still yields non-null values. SearchMSISDNResponse$$Parcelable, by contrast,
 * can restore a null list.
 */
package ps.ooredoo.fawriExpress.data.gson;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SearchMSISDNResponse {

    @SerializedName("errorInformation")
    ErrorInformation errorInformation = new ErrorInformation();

    /**
     * operationType is a primitive, so an absent key leaves it at 0.
     */
    @SerializedName("operationType")
    int operationType;

    @SerializedName("searchResult")
    ArrayList<SearchResult> searchResultArrayList = new ArrayList<>();

    @SerializedName("statusInformation")
    StatusInformation statusInformation = new StatusInformation();

    public ErrorInformation getErrorInformation() {
        return errorInformation;
    }

    public int getOperationType() {
        return operationType;
    }

    public ArrayList<SearchResult> getSearchResultArrayList() {
        return searchResultArrayList;
    }

    public StatusInformation getStatusInformation() {
        return statusInformation;
    }

    public void setErrorInformation(ErrorInformation errorInformation) {
        this.errorInformation = errorInformation;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    public void setSearchResultArrayList(ArrayList<SearchResult> searchResultArrayList) {
        this.searchResultArrayList = searchResultArrayList;
    }

    public void setStatusInformation(StatusInformation statusInformation) {
        this.statusInformation = statusInformation;
    }
}
