/*
 * Stand-in for JSR-179's javax.microedition.location.Criteria (no artifact serves JSR-179).
 * Driven by no setting: the accuracy is kept but the stand-in provider does not depend on it;
 * the fix itself comes from the system property "location.fix" (see LocationProvider).
 */
package javax.microedition.location;

public class Criteria {

    private int horizontalAccuracy;

    public Criteria() {
    }

    /** Requested horizontal accuracy in meters. */
    public void setHorizontalAccuracy(int accuracy) {
        horizontalAccuracy = accuracy;
    }
}
