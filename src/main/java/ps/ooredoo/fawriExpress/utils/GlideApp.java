/*
 * Static facade over Glide: each method forwards its arguments to the matching Glide static method
 * and returns the result unchanged, except that every with overload casts Glide's RequestManager
 * to GlideRequests. That cast succeeds only when Glide is set up to create GlideRequests
 * instances; otherwise it throws ClassCastException on the first call. The init and tearDown
 * methods act on Glide's process-wide singleton, so they affect every later loader call.
 */
package ps.ooredoo.fawriExpress.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

/**
 * The entry point for interacting with Glide for Applications
 */
public final class GlideApp {
    /**
     * Private constructor: the class offers only static forwarding methods.
     */
    private GlideApp() { }

    /**
     * @see Glide#get(Context)
     */
    public static Glide get(@androidx.annotation.NonNull Context context) {
        return Glide.get(context);
    }

    /**
     * @see Glide#with(Activity)
     */
    public static GlideRequests with(@androidx.annotation.NonNull Activity activity) {
        return (GlideRequests) Glide.with(activity);
    }

    /**
     * @see Glide#with(android.app.Fragment)
     */
    @Deprecated
    public static GlideRequests with(@androidx.annotation.NonNull android.app.Fragment fragment) {
        // Overload for the deprecated platform Fragment, kept deprecated here as well.
        return (GlideRequests) Glide.with(fragment);
    }

    /**
     * @see Glide#with(Fragment)
     */
    public static GlideRequests with(@androidx.annotation.NonNull Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    /**
     * @see Glide#with(Context)
     */
    public static GlideRequests with(@androidx.annotation.NonNull Context context) {
        return (GlideRequests) Glide.with(context);
    }

    /**
     * @see Glide#with(View)
     */
    public static GlideRequests with(@androidx.annotation.NonNull View view) {
        return (GlideRequests) Glide.with(view);
    }

    /**
     * @see Glide#init(Glide)
     */
    @Deprecated
    @SuppressLint("VisibleForTests")
    public static void init(@androidx.annotation.NonNull Glide glide) {
        Glide.init(glide);
    }

    /** @see Glide#init(Context, GlideBuilder) */
    @SuppressLint("VisibleForTests")
    public static void init(Context context, GlideBuilder builder) {
        Glide.init(context, builder);
    }

    /**
     * @see Glide#tearDown()
     */
    @SuppressLint("VisibleForTests")
    public static void tearDown() {
        // Glide marks this for tests, which is why the lint warning is suppressed so app code can
        // call it.
        Glide.tearDown();
    }
    /**
     * @see Glide#getPhotoCacheDir(Context)
     */
    public static File getPhotoCacheDir(@androidx.annotation.NonNull Context context) {
        return Glide.getPhotoCacheDir(context);
    }

    /**
     * @see Glide#getPhotoCacheDir(Context, String)
     */
    public static File getPhotoCacheDir(@androidx.annotation.NonNull Context context, @androidx.annotation.NonNull String cacheName) {
        return Glide.getPhotoCacheDir(context, cacheName);
    }
    /**
     * @see Glide#with(FragmentActivity)
     */
    public static GlideRequests with(@androidx.annotation.NonNull FragmentActivity activity) {
        // Java picks the most specific overload, so a FragmentActivity argument lands here rather
        // than in the Activity or Context versions.
        return (GlideRequests) Glide.with(activity);
    }
}
