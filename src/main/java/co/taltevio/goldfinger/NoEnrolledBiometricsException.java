/*
 * Checked exception signalling that the user has no enrolled biometrics, with a fixed message.
 */
package co.taltevio.goldfinger;

public class NoEnrolledBiometricsException extends Exception {
    public NoEnrolledBiometricsException() {
        super("User has no enrolled biometrics.");
    }
}
