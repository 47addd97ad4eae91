/*
 * Declares no fields or methods, so it carries no data.
 */
package ps.ooredoo.fawriExpress.data.gson;

public class EmptyModel {
}
