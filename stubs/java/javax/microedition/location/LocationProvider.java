/*
 * Stand-in for JSR-179's javax.microedition.location.LocationProvider, i.e. the phone's GPS
 * (no artifact serves JSR-179).
 * Setting: the system property "location.fix" = "<latitude>,<longitude>" in decimal degrees,
 * e.g. -Dlocation.fix=24.71,46.68. It is read on every getLocation call. When it is set,
 * getLocation returns that position at once; when it is unset or empty, getLocation throws
 * LocationException, as a phone without a fix does. A malformed value also throws
 * LocationException.
 */
package javax.microedition.location;

public class LocationProvider {

    /** The system property that holds the device's fix. */
    static final String FIX_PROPERTY = "location.fix";

    private LocationProvider() {
    }

    /** Any criteria are met: there is one provider and it is always available. */
    public static LocationProvider getInstance(Criteria criteria) throws LocationException {
        return new LocationProvider();
    }

    /**
     * Returns the fix given by "location.fix".
     *
     * @param timeout seconds to wait, or -1 for the default; the stand-in answers at once
     */
    public Location getLocation(int timeout) throws LocationException, InterruptedException {
        if (timeout == 0 || timeout < -1) {
            throw new IllegalArgumentException("timeout must be -1 or positive: " + timeout);
        }
        String fix = System.getProperty(FIX_PROPERTY);
        if (fix == null || fix.trim().length() == 0) {
            throw new LocationException("no location fix (" + FIX_PROPERTY + " is not set)");
        }
        fix = fix.trim();
        int comma = fix.indexOf(',');
        if (comma < 0) {
            throw new LocationException(FIX_PROPERTY + " is not <latitude>,<longitude>: " + fix);
        }
        double latitude;
        double longitude;
        try {
            latitude = Double.parseDouble(fix.substring(0, comma).trim());
            longitude = Double.parseDouble(fix.substring(comma + 1).trim());
        } catch (NumberFormatException e) {
            throw new LocationException(FIX_PROPERTY + " is not <latitude>,<longitude>: " + fix);
        }
        // The negated comparisons also reject NaN.
        if (!(latitude >= -90.0 && latitude <= 90.0) || !(longitude >= -180.0 && longitude < 180.0)) {
            throw new LocationException(FIX_PROPERTY + " is out of range: " + fix);
        }
        return new Location(new QualifiedCoordinates(latitude, longitude));
    }
}
