/*
 * Model with no fields, so Gson serializes any instance of it as an empty JSON object.
 */
package ps.ooredoo.fawriExpress.data.gson;

public class EmptyModel3 {
}
