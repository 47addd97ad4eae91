/*
 * Groups fixed strings that the rest of the app uses as HTTP header names, SharedPreferences keys,
 * content types, permission names and server base URLs. The preferences file name in MY_PREF
 * matches the literal "Pref" that AppSharedMethods passes to getSharedPreferences, so these keys
 * and the values stored through those helpers land in the same file. All members are static, and
 * the base URLs are the only ones that are not final, so they can be reassigned at runtime.
 */
package ps.ooredoo.fawriExpress.utils;

public final class AppSharedData {


    /**
     * AUTHORIZATION and HEADER_AUTH hold the same text, as do HEADER_LANGUAGE and
     * CONTENT_LANGUAGE, and HEADER_IP_ADDRESS and IP_ADDRESS, so either name of a pair yields an
     * identical header or key.
     */
    public final static String AUTHORIZATION = "Authorization";

    public final static String HEADER_AUTH = "Authorization";

    public final static String HEADER_LANGUAGE = "language";
    public static final String CONTENT_LANGUAGE = "language";

    public final static String HEADER_IP_ADDRESS = "IpAddress";

    public final static String HEADER_IMIE = "IMIE";


    public static final String IS_ADMIN = "IS_ADMIN";
    public static final String USER_NAME = "USER_NAME";
    public static final String CUSTOMER_NAME = "CUSTOMER_NAME";

    public static final String ACCESS_TOKEN = "ACCESS_TOKEN";
    public static final String ENCRYPTED_ACCESS_TOKEN = "ENCRYPTED_ACCESS_TOKEN";

    public static final String LOGOUT_ACCESS_TOKEN = "LOGOUT_ACCESS_TOKEN";

    public static final String IS_LOGIN = "IS_LOGIN";
    public static final String PASSWORD = "PASSWORD";
    public static final String MOBILE_NUMBER = "Mobile";
    public static final String BROADCAST_CREDENTIAL = "Broadcast_Credential";
    public static final String IS_BIOMETRIC_ENABLED = "IS_BIOMETRIC_ENABLED";

    public static final String FCM_ACCESS_TOKEN = "FCM_ACCESS_TOKEN";

    public final static String IP_ADDRESS = "IpAddress";

    public static final String MY_PREF = "Pref";
    public static final String PREF_IS_LOGIN = "Pref_Is_Login";
    public static final String PREF_IS_NEW_USER = "Pref_Is_New_User";

    public static final String PREF_LANG = "Pref_My_Lang";

    public static final String ACCEPT_CONTENT_FORM_URL = "application/x-www-form-urlencoded";
    public static final String ACCEPT_CONTENT_APPLICATION_JSON = "application/json; charset=utf-8";
    public final static String ACCEPT = "Accept";

    public final static String CONTENT_TYPE = "Content-Type";

    /**
     * These base URLs are public and not final, so any code can point them elsewhere, and each
     * reassignment is seen app-wide.
     */
    public static String BASE_URL_OOREDOO_SERVER_BALANCER_PHASE_02 = "https://gateway.example/v2/";

    public static String BASE_URL_OOREDOO_SERVER_BALANCER_PHASE_03 = "https://gateway.example/v3/";


    public static String BASE_URL_OOREDOO_SERVER_PRODUCTION = "http://backend.example:8082/";

    public static String BASE_URL_OOREDOO_SERVER_PRODUCTION_PHASE_02 = "http://backend.example:9999/";

    public static String BASE_URL_OOREDOO_NEW_SERVER_TEST = "http://test-node.example:8082/v3/";

    public static String BASE_URL_OOREDOO_SERVER_TEST = "http://10.200.16.153:8082/";

    public static String BASE_URL_OOREDOO_SERVER_BALABCER_PHASE_03_TEST = "http://backend.example:9999/v3/";

    public static String BASE_URL_ULTIMIT = "http://192.168.2.24/fawriMA/";

    public static String BASE_URL_TEST_FAWRI = "http://staging.example:8082/";

    public static String BASE_URL_MALEK_DEVICE = "http://192.168.2.36/fawrima/";

    public static String BASE_URL_ULTIMIT_SERVER = "http://192.168.2.62/fawriMA/";

    public static String BASE_URL_ULTIMIT_BALANCER = "https://gateway.example/";

    public static final String SERVER_PATH = "fawriMA/";
    /**
     * Because the phase-03 base URL is not final, this concatenation is not a compile-time
     * constant and is evaluated once when the class initializes; reassigning that base URL
     * afterwards leaves this value on the old host.
     */
    public static final String GET_IMAGE_URL = BASE_URL_OOREDOO_SERVER_BALANCER_PHASE_03 + "home/Image?ImageName=";
    public static final String LAT = "lat";
    public static final String LONG = "long";

    /**
     * The view and edit permission names begin with a dot, while the two module names below are
     * bare words.
     */
    public static final String PERMISSION_VIEW_ACTIVATE_SIM = ".PERMISSION_VIEW_ACTIVATE_SIM";
    public static final String PERMISSION_VIEW_TOPUP = ".PERMISSION_TOPUP";
    public static final String PERMISSION_MODULE_TOPUP_DATA_BUNDLE = "TopupDataBundle";
    public static final String PERMISSION_MODULE_QUICK_SIM_REGISTRATION = "QuickSimRegistration";
    public static final String PERMISSION_VIEW_TRANSACTIONS = ".PERMISSION_VIEW_TRANSACTIONS";
    public static final String PERMISSION_VIEW_TRANSACTION_ITEM = ".PERMISSION_VIEW_TRANSACTION";
    public static final String PERMISSION_EDIT_TRANSACTION = ".PERMISSION_EDIT_TRANSACTION";

}
