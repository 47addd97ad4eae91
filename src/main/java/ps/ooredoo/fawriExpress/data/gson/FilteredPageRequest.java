/*
 * Builds a request body pairing a SubscriptionQuery filter with PageInfo. It has setters but no
 * getters, and the constructor's defaults give both keys an object value when Gson serializes it
 * unchanged.
 */
package ps.ooredoo.fawriExpress.data.gson;

import com.google.gson.annotations.SerializedName;

public class FilteredPageRequest {
    @SerializedName(value = "filter")
    SubscriptionQuery filter;

    @SerializedName(value = "pageInfo")
    PageInfo pageInfo;

    public FilteredPageRequest() {
        this.filter = new SubscriptionQuery();
        this.pageInfo = new PageInfo();
    }

    public void setFilter(SubscriptionQuery filter) {
        this.filter = filter;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }
}
