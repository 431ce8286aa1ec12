/*
 * Stand-in for the ads SDK's ad error (the SDK cannot be had here).
 */
package errors;

/**
 * Why an ad could not be loaded or shown.
 */
public class AdFailure {
    public final String message;

    public AdFailure(String message) {
        this.message = message;
    }
}
