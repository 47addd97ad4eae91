/*
 * Paging metadata filled by Gson from the pageIndex, pageSize and rowsCount keys. All three are
 * boxed Integers, so any key missing from the JSON stays null, and PageInfo$$Parcelable keeps that
 * null through presence flags.
 */
package ps.ooredoo.fawriExpress.data.gson;

import com.google.gson.annotations.SerializedName;

public class PageInfo {
    @SerializedName("pageIndex")
    Integer pageIndex;
    @SerializedName("pageSize")
    Integer pageSize;
    @SerializedName("rowsCount")
    Integer rowsCount;

    public Integer getPageIndex() {
        return pageIndex;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Integer getRowsCount() {
        return rowsCount;
    }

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
