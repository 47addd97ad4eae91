/*
 * Application class that stores itself as a static singleton when it is created, switches the app
 * locale to Arabic, and holds the shared networking objects. getApiService creates the ApiService
 * on its first call through initApiService and getRetrofit, then returns that same cached instance
 * each time after. getInstance returns null until onCreate has run. The current activity is only
 * as fresh as the last setCurrentActivity call.
 */
package ps.ooredoo.fawriExpress.utils;

import android.app.Activity;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;

import app.remote.api.ApiService;
import app.util.locale.LocaleHelper;

import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class OoredooSimApp extends MultiDexApplication
{
    private static OoredooSimApp instance;
    private static final String TAG = "OoredooSimApp";

    private static ApiService apiEndpoints = null;
    private static Retrofit retrofit = null;
    private static String errorMessage = "";
    public static java.util.Locale storeAppLocale;

    private Activity mCurrentActivity = null;

    static {
        // Runs once, when the class loads and before any activity inflates layouts, so that
        // AppCompat can load vector drawables referenced from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }


    public static ApiService getApiService()
    {
        if (apiEndpoints == null) {
            apiEndpoints = initApiService();
        }
        return apiEndpoints;
    }

    /**
     * Returns a new, empty, mutable map on every call, so a caller's changes never affect other
     * callers.
     */
    public static HashMap<String, String> getAuthHeader() {
        HashMap<String, String> header = new HashMap<>();
        return header;
    }

    public static OoredooSimApp getInstance()
    {
        return instance;
    }

    private static Retrofit getRetrofit() {
        // Retrofit is built only once and reused. The base URL and timeouts are fixed at first
        // use.
        if (retrofit == null) {
            OkHttpClient.Builder okBuilderBuilder = new OkHttpClient.Builder();
            // Connect, read and write each time out after 10000 ms, which is 10 seconds.
            okBuilderBuilder.connectTimeout(10000, TimeUnit.MILLISECONDS);
            okBuilderBuilder.readTimeout(10000, TimeUnit.MILLISECONDS);
            okBuilderBuilder.writeTimeout(10000, TimeUnit.MILLISECONDS);
            okBuilderBuilder.build();

            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.baseUrl(AppSharedData.BASE_URL_OOREDOO_SERVER_BALANCER_PHASE_03);
            retrofitBuilder.client(okBuilderBuilder.build());
            // The Gson converter maps JSON request and response bodies to the ApiService model
            // types.
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
            retrofit = retrofitBuilder.build();
        }
        return retrofit;
    }


    private static ApiService initApiService()
    {
        return getRetrofit().create(ApiService.class);
    }


    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }



    @Override
    public void onCreate()
    {
        super.onCreate();
        // instance must be set before setLocale, which receives it as its context.
        instance = this;

        LocaleHelper.setLocale(instance,"ar")
        ;
    }

    public void setCurrentActivity(Activity mCurrentActivity) {
        this.mCurrentActivity = mCurrentActivity;
    }

}
