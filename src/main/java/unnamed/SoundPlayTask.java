/*
 * Plays the azan sound chosen by azanSoundIndex once per run. It loads that entry of azanFiles as
 * a resource, builds and prefetches a WAV player, registers the screen as the player's listener,
 * sets the volume to 100 and starts playback. If creating or prefetching the player fails, the
 * error is printed and nothing plays.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.TimerTask;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

final class SoundPlayTask extends TimerTask {

    private PrayerTimesScreen screen;

    SoundPlayTask(PrayerTimesScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        InputStream is = getClass().getResourceAsStream(Constants.azanFiles[Constants.azanSoundIndex]);
        Player player = null;
        try {
            player = Manager.createPlayer(is, "audio/x-wav");
            player.prefetch();
        } catch (IOException ex) {
            ex.printStackTrace();
            return;
        } catch (MediaException ex) {
            ex.printStackTrace();
            return;
        }
        // The screen is registered so it receives this player's events.
        player.addPlayerListener(screen);
        VolumeControl volume = (VolumeControl) player.getControl("VolumeControl");
        volume.setLevel(100);
        try {
            player.start();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }
        // A second VolumeControl lookup after start() sets the level to 100 again.
        volume = (VolumeControl) player.getControl("VolumeControl");
        volume.setLevel(100);
    }
}
