package ps.ooredoo.fawriExpress.data.gson;

/**
 * A minutes package chosen from a list; the app reads none of its fields.
 */
public class MinutesPackage {
}
