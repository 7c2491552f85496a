/*
 * Stand-in for JSR-179's javax.microedition.location.LocationException (no artifact serves JSR-179).
 * Thrown by the stand-in LocationProvider when the system property "location.fix" gives no position.
 */
package javax.microedition.location;

public class LocationException extends Exception {

    private static final long serialVersionUID = 1L;

    public LocationException(String message) {
        super(message);
    }
}
