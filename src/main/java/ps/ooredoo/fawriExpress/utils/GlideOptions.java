package ps.ooredoo.fawriExpress.utils;

import com.bumptech.glide.request.RequestOptions;

/**
 * The {@link RequestOptions} type that {@link GlideRequests} stores as its defaults.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
