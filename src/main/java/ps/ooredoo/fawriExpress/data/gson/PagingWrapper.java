/*
 * Wraps a PageInfo under the JSON key "pagingInfo". The constructor creates it, so a new wrapper
 * already holds an empty PageInfo instead of null.
 */
package ps.ooredoo.fawriExpress.data.gson;

import com.google.gson.annotations.SerializedName;

public class PagingWrapper {
    @SerializedName("pagingInfo")
    PageInfo pagingInfo;

    public PagingWrapper() {
        pagingInfo = new PageInfo();
    }
}
