/*
 * Outgoing paging parameters with the same three JSON keys as PageInfo, offering setters only. Any
 * value left unset stays null when Gson serializes the object.
 */
package ps.ooredoo.fawriExpress.data.gson;

import com.google.gson.annotations.SerializedName;

public class PageInfoRequest {

    @SerializedName("pageIndex")
    Integer pageIndex;
    @SerializedName("pageSize")
    Integer pageSize;
    @SerializedName("rowsCount")
    Integer rowsCount;

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setRowsCount(Integer rowsCount) {
        this.rowsCount = rowsCount;
    }
}
