package ps.ooredoo.fawriExpress.data.gson;

/**
 * A Hajj/Umra package chosen from a list; the app reads none of its fields.
 */
public class HajjUmraPackage {
}
