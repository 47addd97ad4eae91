package ps.ooredoo.fawriExpress.utils;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * An empty {@link AppGlideModule} that enables Glide's generated API for this app.
 */
@GlideModule
public class PhotoGlideApp extends AppGlideModule { }
