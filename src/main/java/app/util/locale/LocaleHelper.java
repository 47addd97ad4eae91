package app.util.locale;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Switches the app's resources to one language, whatever the device language is.
 */
public class LocaleHelper {

    /**
     * Applies the given language to the context's resources (strings and layout direction).
     * The JVM default locale is left as it is, so number and date formats keep their digits.
     */
    public static void setLocale(Context context, String language) {
        Locale locale = new Locale(language);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
