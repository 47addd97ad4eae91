/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package ps.ooredoo.fawriExpress.data.gson;

public class EmptyModel2 {
}
