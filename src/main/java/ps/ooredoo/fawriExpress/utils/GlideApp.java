package ps.ooredoo.fawriExpress.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.i_2;

import com.bumptech.glide.c_2;
import com.bumptech.glide.e_2;

import java.io.File;

/**
 * The entry point for interacting with Glide for Applications
 */
public final class GlideApp {
    /**
     * No instances; every member is static.
     */
    private GlideApp() { }

    /**
     * @see c_2#a(Context)
     */
    public static c_2 get(@androidx.annotation.NonNull Context context) {
        return c_2.a(context);
    }

    /**
     * @see c_2#a(Activity)
     */
    public static GlideRequests with(@androidx.annotation.NonNull Activity activity) {
        // Each with() casts the returned object to GlideRequests. The cast throws
        // ClassCastException at run time if that object is not a GlideRequests.
        return (GlideRequests) c_2.a(activity);
    }

    /**
     * @see c_2#a(android.app.Fragment)
     */
    @Deprecated
    public static GlideRequests with(@androidx.annotation.NonNull android.app.Fragment fragment) {
        return (GlideRequests) c_2.a(fragment);
    }

    /**
     * @see c_2#a(Fragment)
     */
    public static GlideRequests with(@androidx.annotation.NonNull Fragment fragment) {
        return (GlideRequests) c_2.a(fragment);
    }

    /**
     * @see c_2#c(Context)
     */
    public static GlideRequests with(@androidx.annotation.NonNull Context context) {
        return (GlideRequests) c_2.c(context);
    }

    /**
     * @see c_2#a(View)
     */
    public static GlideRequests with(@androidx.annotation.NonNull View view) {
        return (GlideRequests) c_2.a(view);
    }

    /**
     * @see c_2#a(c_2)
     */
    @Deprecated
    @SuppressLint("VisibleForTests")
    public static void init(@androidx.annotation.NonNull c_2 glide) {
        c_2.a(glide);
    }

    /** @see c_2#a(Context, e_2) */
    @SuppressLint("VisibleForTests")
    public static void init(Context context, e_2 builder) {
        c_2.a(context, builder);
    }

    /**
     * @see c_2#i()
     */
    @SuppressLint("VisibleForTests")
    public static void tearDown() {
        c_2.i();
    }
    /**
     * @see c_2#b(Context)
     */
    public static File getPhotoCacheDir(@androidx.annotation.NonNull Context context) {
        return c_2.b(context);
    }

    /**
     * @see c_2#a(Context, String)
     */
    public static File getPhotoCacheDir(@androidx.annotation.NonNull Context context, @androidx.annotation.NonNull String cacheName) {
        return c_2.a(context, cacheName);
    }
    /**
     * @see c_2#a(i_2)
     */
    public static GlideRequests with(@androidx.annotation.NonNull i_2 lifecycleOwner) {
        return (GlideRequests) c_2.a(lifecycleOwner);
    }
}
