package ps.ooredoo.fawriExpress.data.gson;

/**
 * Error part of the activation reply; same fields as ErrorInformation.
 */
public class ActivateSIMErrorInformation extends ErrorInformation {
}
