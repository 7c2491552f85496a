/*
 * Stand-in for JSR-179's javax.microedition.location.Coordinates (no artifact serves JSR-179).
 * Holds the position read from the system property "location.fix" (see LocationProvider).
 */
package javax.microedition.location;

public class Coordinates {

    private final double latitude;
    private final double longitude;

    Coordinates(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /** Latitude in degrees, -90..90 (north positive). */
    public double getLatitude() {
        return latitude;
    }

    /** Longitude in degrees, -180..180 (east positive). */
    public double getLongitude() {
        return longitude;
    }
}
