/*
 * Timer task that asks the location API for a position fix. On success it stores latitude,
 * longitude, the raw time-zone offset and the auto-location flag in SettingsStore, then mirrors
 * them in Constants. It then dismisses the owner's location notice and shows its display. A
 * missing provider, a missing location, missing coordinates or any thrown exception leads to
 * PrayerTimesScreen.onLocationFailed instead.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.TimerTask;

import javax.microedition.location.Coordinates;
import javax.microedition.location.Criteria;
import javax.microedition.location.Location;
import javax.microedition.location.LocationException;
import javax.microedition.location.LocationProvider;

final class LocationTask extends TimerTask {

	private PrayerTimesScreen owner;

	LocationTask(PrayerTimesScreen owner) {
		this.owner = owner;
	}

	public final void run() {

		LocationProvider provider;
		Criteria criteria = new Criteria();
		// Accuracy is in metres. If no provider meets it, getInstance returns null, the next
		// getLocation call throws, and the generic catch reports the failure.
		criteria.setHorizontalAccuracy(500);
		try {
			provider = LocationProvider.getInstance(criteria);
		} catch (LocationException le) {
			PrayerTimesScreen.onLocationFailed(owner);
			return;
		} catch (Exception e) {
			PrayerTimesScreen.onLocationFailed(owner);
			return;
		}

		Location location;
		try {
			// The timeout is in seconds, so this call can block the timer thread for up to 30
			// seconds.
			location = provider.getLocation(30);
		} catch (LocationException le) {
			PrayerTimesScreen.onLocationFailed(owner);
			return;
		} catch (InterruptedException ie) {
			PrayerTimesScreen.onLocationFailed(owner);
			return;
		} catch (Exception e) {
			PrayerTimesScreen.onLocationFailed(owner);
			return;
		}

		if (location == null) {
			PrayerTimesScreen.onLocationFailed(owner);
			return; // no location available
		} else {
			Coordinates coordinates = location.getQualifiedCoordinates();

			if (coordinates != null) {
				double lat = coordinates.getLatitude();
				double lng = coordinates.getLongitude();

				Calendar cal = Calendar.getInstance();
				Date date = new Date();

				cal.setTime(date);

				TimeZone tz = cal.getTimeZone();

				// getRawOffset is in milliseconds and excludes daylight saving. For example,
				// 19,800,000 ms divided by 3,600,000 gives 5.5 hours.
				double tzOffsetReal = tz.getRawOffset() / 3600000.0;

				SettingsStore repo = SettingsStore.getInstance();

				repo.open();
				repo.updateRecord(Constants.latitudeRecord, lat + "");
				repo.updateRecord(Constants.longitudeRecord, lng + "");
				repo.updateRecord(Constants.timezoneRecord, tzOffsetReal + "");
				repo.updateRecord(Constants.autoLocationRecord, "1");
				repo.close();

				Constants.defaultLatitude = lat;
				Constants.defaultLongitude = lng;
				Constants.defaultTimezone = tzOffsetReal;
				Constants.autoLocation = true;

				// The waiting notice is dismissed only after both the store and Constants hold the
				// new values.
				PrayerTimesScreen.getLocationNotice(owner).dismiss();

				PrayerTimesScreen.getDisplay(owner).show();
			} else {
				PrayerTimesScreen.onLocationFailed(owner);
			}
		}
	}
}
