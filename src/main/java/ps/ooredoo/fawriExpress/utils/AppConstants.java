/*
 * Holds values shared across the app: request codes for permission and activity results, Intent
 * extra keys, notification action keys, page sizes and a fixed id. Extra keys are built by
 * prefixing PACKAGE_NAME. Within each group the values must stay distinct, since callers match on
 * them.
 */
package ps.ooredoo.fawriExpress.utils;

public final class AppConstants {

	// Handler Status for splash screen
	public static final int SPLASH_TIME_OUT = 3000;

	// Language Variables
	public static final String EN = "en";
	/**
	 * ISO 639-1 language codes, in lowercase, for English and Arabic.
	 */
	public static final String AR = "ar";

	// Permission request code
	public static final int REQUEST_LOCATION_PERMISSION = 1001;
	/**
	 * Each request code here differs from every other one (1001, 2001, 3001, 3002, 4001, 4002,
	 * 5001), so a result callback can switch on the code. 3002 sits next to 3001 but is a separate
	 * request.
	 */
	public static final int REQUEST_CAMERA_PERMISSION = 2001;
	public static final int REQUEST_WRITE_EXTERNAL_STORAGE_PERMISSION = 3001;
	public static final int REQUEST_READ_SMS_PERMISSION = 3002;
	/**
	 * The photo codes use the 4000 range, apart from the permission codes, so one handler that
	 * receives both kinds cannot confuse them.
	 */
	public static final int REQUEST_TAKE_PHOTO = 4001;
	public static final int REQUEST_LOAD_PHOTO = 4002;

	public static final int REQUEST_CAMERA_AND_STORAGE_PERMISSION = 5001;

	public static final int MAX_IMAGE_SIZE = 16384;
	public static final int MAX_MSISDN_CHAR = 10;
	public static final String DEFAULT_IMEI = "3552281";

	/**
	 * Access types are plain ints 0, 1 and 2 compared by value, so a new type needs a value not
	 * already used.
	 */
	public static final int ACCESS_TYPE_EDIT = 0;
	public static final int ACCESS_TYPE_LIST = 1;
	public static final int ACCESS_TYPE_VIEW = 2;
	/**
	 * Operation codes are Strings, so compare them with equals. The values "1" to "3" also appear
	 * among the KEY_ values below, so a raw value alone does not show which group it belongs to.
	 */
	public static final String OPERATION_HOT_SIM = "1";
	public static final String OPERATION_UNIFIED = "2";
	public static final String OPERATION_BLANK = "3";


	/**
	 * Private prefix for the extra keys below. For example, EXTRA_USER_TOKEN is this value
	 * followed by .EXTRA_USER_TOKEN.
	 */
	private static final String PACKAGE_NAME = "ps.ooredoo.fawriExpress";
	/**
	 * Written out in full rather than built from PACKAGE_NAME, so a change to PACKAGE_NAME leaves
	 * this value as it is.
	 */
	public static final String RECEIVER = "ps.ooredoo.fawriExpress.RECEIVER";
	/**
	 * These two keys carry no prefix; each value is just its own name.
	 */
	public static final String EXPIRY_IN_SEC = "EXPIRY_IN_SEC";
	public static final String LAST_LOGIN_DATE = "LAST_LOGIN_DATE";
	public static final String EXTRA_USER_TOKEN = PACKAGE_NAME + ".EXTRA_USER_TOKEN";
	/**
	 * Some values differ from their field names. This one ends in .VERIFICATION_ID,
	 * EXTRA_LAST_OPERATION_IS_DATA_BUNDLE drops IS_, and EXTRA_FCM_MESSAGE_NOTIFICATION_ID ends in
	 * .EXTRA_NOTIFICATION_ID. Pass the constant rather than a string built from the field name.
	 */
	public static final String EXTRA_VERIFICATION_ID = PACKAGE_NAME + ".VERIFICATION_ID";
	public static final String EXTRA_BANNER_ITEM_ACTIVE_STATUS = PACKAGE_NAME + ".EXTRA_BANNER_ITEM_ACTIVE_STATUS";
	public static final String EXTRA_BANNER_ITEM_WEB_URL = PACKAGE_NAME + ".EXTRA_BANNER_ITEM_WEB_URL";
	public static final String EXTRA_BANNER_ITEM_CONTENT = PACKAGE_NAME + ".EXTRA_BANNER_ITEM_CONTENT";
	public static final String EXTRA_BANNER_CREATED_DATE = PACKAGE_NAME + ".EXTRA_BANNER_CREATED_DATE";
	public static final String EXTRA_BANNER_LIST_SIZE = PACKAGE_NAME + ".EXTRA_BANNER_LIST_SIZE";
	public static final String EXTRA_CATEGORY = PACKAGE_NAME + ".EXTRA_CATEGORY";
	public static final String EXTRA_SUB_CATEGORY = PACKAGE_NAME + ".EXTRA_SUB_CATEGORY";
	public static final String EXTRA_TRANSACTION_ID = PACKAGE_NAME + ".EXTRA_TRANSACTION_ID";
	public static final String EXTRA_STATUS = PACKAGE_NAME + ".EXTRA_STATUS";
	public static final String EXTRA_ID_TYPE_PIC = PACKAGE_NAME + ".EXTRA_ID_TYPE_PIC";
	public static final String EXTRA_CONTRACT_PIC = PACKAGE_NAME + ".EXTRA_CONTRACT_PIC";
	public static final String EXTRA_OPERATION_TYPE = PACKAGE_NAME + ".EXTRA_OPERATION_TYPE";
	public static final String EXTRA_MSISDN = PACKAGE_NAME + ".EXTRA_MSISDN";
	public static final String EXTRA_SIM_TYPE = PACKAGE_NAME + ".EXTRA_SIM_TYPE";
	public static final String EXTRA_ID_TYPE = PACKAGE_NAME + ".EXTRA_ID_TYPE";
	public static final String EXTRA_ID_VALUE = PACKAGE_NAME + ".EXTRA_ID_VALUE";
	public static final String EXTRA_ICCID = PACKAGE_NAME + ".EXTRA_ICCID";
	public static final String EXTRA_IS_LAST_PAGE = PACKAGE_NAME + ".EXTRA_IS_LAST_PAGE";
	public static final String EXTRA_CUSTOMER_ID = PACKAGE_NAME + ".EXTRA_CUSTOMER_ID";
	public static final String EXTRA_RESERVATION_ID = PACKAGE_NAME + ".EXTRA_RESERVATION_ID";
	public static final String EXTRA_ACCOUNT_ID = PACKAGE_NAME + ".EXTRA_ACCOUNT_ID";
	public static final String EXTRA_LAST_OPERATION_ID = PACKAGE_NAME + ".EXTRA_LAST_OPERATION_ID";
	public static final String EXTRA_LAST_OPERATION_IS_DATA_BUNDLE = PACKAGE_NAME + ".EXTRA_LAST_OPERATION_DATA_BUNDLE";
	public static final String EXTRA_LAST_OPERATION_AMOUNT = PACKAGE_NAME + ".EXTRA_LAST_OPERATION_AMOUNT";
	public static final String EXTRA_TRANSACTION_LIST_SEARCH_RESULT = PACKAGE_NAME + ".EXTRA_TRANSACTION_LIST_SEARCH_RESULT";
	public static final String EXTRA_EDIT_TRANSACTION = PACKAGE_NAME + ".EXTRA_EDIT_TRANSACTION";
	public static final String EXTRA_EDIT_TRANSACTION_ATTACHMENT = PACKAGE_NAME + ".EXTRA_EDIT_TRANSACTION_ATTACHMENT";
	public static final String EXTRA_TAX_ID = PACKAGE_NAME + ".EXTRA_TAX_ID";
	public static final String EXTRA_SCHEMA_ID = PACKAGE_NAME + ".EXTRA_SCHEMA_ID";
	public static final String EXTRA_CONTRACT_GALLERY_FILLED = PACKAGE_NAME + ".EXTRA_CONTRACT_GALLERY_FILLED";
	public static final String EXTRA_TAB_ORDER = PACKAGE_NAME + ".EXTRA_TAB_ORDER";
	public static final String EXTRA_TAB_CATEGORY_ORDER = PACKAGE_NAME + ".EXTRA_TAB_CATEGORY_ORDER";
	public static final String EXTRA_BUNDLE_DISTRIBUTOR = PACKAGE_NAME + ".EXTRA_BUNDLE_DISTRIBUTOR";
	public static final String EXTRA_BUNDLE_DETAIL = PACKAGE_NAME + ".EXTRA_BUNDLE_DETAIL";
	public static final String EXTRA_PACKAGE_LIST = PACKAGE_NAME + ".EXTRA_PACKAGE_LIST";
	public static final String EXTRA_PACKAGE_ID = PACKAGE_NAME + ".EXTRA_PACKAGE_ID";
	public static final String EXTRA_PACKAGE_NAME = PACKAGE_NAME + ".EXTRA_PACKAGE_NAME";
	public static final String EXTRA_PACKAGE_MAIN_DETAIL = PACKAGE_NAME + ".EXTRA_PACKAGE_MAIN_DETAIL";
	/**
	 * These four drop PACKAGE_ from their values: for example, EXTRA_PACKAGE_TAB_COLOR maps to
	 * .EXTRA_TAB_COLOR and EXTRA_PACKAGE_CATEGORY_NAME to .EXTRA_CATEGORY_NAME. Neither clashes
	 * with EXTRA_TAB_ORDER or EXTRA_CATEGORY.
	 */
	public static final String EXTRA_PACKAGE_TAB_COLOR = PACKAGE_NAME + ".EXTRA_TAB_COLOR";
	public static final String EXTRA_PACKAGE_TAB_ICON = PACKAGE_NAME + ".EXTRA_TAB_ICON";
	public static final String EXTRA_PACKAGE_TAB_ICON_DARK_COLOR = PACKAGE_NAME + ".EXTRA_TAB_ICON_DARK_COLOR";
	public static final String EXTRA_PACKAGE_CATEGORY_NAME = PACKAGE_NAME + ".EXTRA_CATEGORY_NAME";
	public static final String EXTRA_MOBILE_DARK_COLOR = PACKAGE_NAME + ".EXTRA_MOBILE_DARK_COLOR";
	public static final String EXTRA_MOBILE_LIGHT_COLOR = PACKAGE_NAME + ".EXTRA_MOBILE_LIGHT_COLOR";
	public static final String EXTRA_SERIAL_NO = PACKAGE_NAME + ".EXTRA_SERIAL_NO";
	public static final String EXTRA_TO_DATE = PACKAGE_NAME + ".EXTRA_TO_DATE";
	public static final String EXTRA_REGION = PACKAGE_NAME + ".EXTRA_REGION";
	public static final String EXTRA_FROM_DATE = PACKAGE_NAME + ".EXTRA_FROM_DATE";
	public static final String EXTRA_FCM_MESSAGE_KEY = PACKAGE_NAME + ".EXTRA_FCM_MESSAGE_KEY";
	public static final String EXTRA_FCM_MESSAGE_RECORD_ID = PACKAGE_NAME + ".EXTRA_FCM_MESSAGE_RECORD_ID";
	public static final String EXTRA_FCM_MESSAGE_NOTIFICATION_ID = PACKAGE_NAME + ".EXTRA_NOTIFICATION_ID";
	public static final String EXTRA_RECEIVED_NOTIFICATION = PACKAGE_NAME + ".EXTRA_RECEIVED_NOTIFICATION";
	public static final String EXTRA_RECEIVED_NOTIFICATION_KEY = PACKAGE_NAME + ".EXTRA_RECEIVED_NOTIFICATION_KEY";
	public static final String EXTRA_RECEIVED_NOTIFICATION_MODEL = PACKAGE_NAME + ".EXTRA_RECEIVED_NOTIFICATION_MODEL";
	public static final String EXTRA_RECEIVED_NOTIFICATION_CONTENT = PACKAGE_NAME + ".EXTRA_RECEIVED_NOTIFICATION_CONTENT";
	public static final String EXTRA_RECEIVED_NOTIFICATION_REDIRECT_URL = PACKAGE_NAME + ".EXTRA_RECEIVED_NOTIFICATION_REDIRECT_URL";
	public static final String EXTRA_RECEIVED_NOTIFICATION_TITLE = PACKAGE_NAME + ".EXTRA_RECEIVED_NOTIFICATION_TITLE";
	/**
	 * No two keys in this block share a value. Keep it so, since putting a second extra under an
	 * existing key in the same Bundle replaces the first.
	 */
	public static final String EXTRA_RECEIVED_NOTIFICATION_IMAGE = PACKAGE_NAME + ".EXTRA_RECEIVED_NOTIFICATION_IMAGE";


	/**
	 * Action keys "1" to "6" are Strings compared with equals, and each value in this group is
	 * distinct.
	 */
	public static final String KEY_ACTION_OPEN_DETAIL_SCREEN = "1";
	public static final String KEY_OPEN_MY_TRANSACTION = "2";
	public static final String KEY_OPEN_CHANGE_SETTING = "3";
	public static final String KEY_ACTION_OPEN_HOME = "4";
	public static final String KEY_OPEN_BALANCE_LIST = "5";
	public static final String KEY_OPEN_ABOUT_APPLICATION = "6";
	/**
	 * The JSON field name for an error message. The response callbacks in the 3G packages view use
	 * the literal "message" instead, so changing this constant does not change them.
	 */
	public static final String API_BAD_REQUEST_MESSAGE_KEY = "message";
	/**
	 * Three separate page sizes, each 60; changing one leaves the other two at 60.
	 */
	public static int NOTIFICATION_PAGE_SIZE = 60;
	public static int DEFAULT_PAGE_SIZE = 60;
	public static int SIM_BALANCE_SIZE = 60;
	/**
	 * A threshold in hours, held as a long; 24 hours is 86,400,000 milliseconds when converted at
	 * 3,600,000 ms per hour.
	 */
	public static final long Min_Hours_To_Update_Badge_In_Hours = 24;

	/**
	 * A fixed id matched as an exact string, hyphens and letter case included; it pairs with the
	 * category order 2 on the next line.
	 */
	public static final String PACKAGE_TAJWAL_ID = "6373cb43-fc46-4978-bae9-b8390fdd549f";
	public static final int PACKAGE_TAJWAL_CATEGORY_ORDER = 2;

}
