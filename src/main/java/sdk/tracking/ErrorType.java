/*
 * Error kinds for tracking; a null object factory is the only one.
 */
package sdk.tracking;

public enum ErrorType {
    NULL_OBJECT_FACTORY
}
