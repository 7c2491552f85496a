/*
 * Stand-in for JSR-179's javax.microedition.location.Location (no artifact serves JSR-179).
 * Made by the stand-in LocationProvider from the system property "location.fix".
 */
package javax.microedition.location;

public class Location {

    private final QualifiedCoordinates coordinates;

    Location(QualifiedCoordinates coordinates) {
        this.coordinates = coordinates;
    }

    public QualifiedCoordinates getQualifiedCoordinates() {
        return coordinates;
    }
}
