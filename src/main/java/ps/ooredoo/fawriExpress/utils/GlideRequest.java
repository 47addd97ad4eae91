/*
 * Adds nothing to Glide's RequestBuilder; the constructor passes the Glide instance, request
 * manager, target class and context straight to the superclass.
 */
package ps.ooredoo.fawriExpress.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * The {@link RequestBuilder} that {@link GlideRequests} creates for every load.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    GlideRequest(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }
}
