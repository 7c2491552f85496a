/*
 * Stand-in for JSR-179's javax.microedition.location.QualifiedCoordinates (no artifact serves JSR-179).
 * Holds the position read from the system property "location.fix" (see LocationProvider).
 */
package javax.microedition.location;

public class QualifiedCoordinates extends Coordinates {

    QualifiedCoordinates(double latitude, double longitude) {
        super(latitude, longitude);
    }
}
