/*
 * Stand-in for MMAPI's javax.microedition.media.Manager, i.e. the phone's speaker. It replaces
 * MicroEmulator's own Manager (microemu-midp), which throws on a machine without a sound card and whose
 * players give no VolumeControl: target/classes comes before the emulator's jar on the classpath.
 * Setting: none. A WAV stream gives a StubPlayer, which plays on the JVM's audio line
 * (javax.sound.sampled) when one can be opened and otherwise just runs for the clip's length.
 * Public members: createPlayer(InputStream, String), which the program calls, and playTone, which the
 * emulator's own classes (org.microemu.midp.media.audio.PCTonePlayer) refer to.
 */
package javax.microedition.media;

import java.io.IOException;
import java.io.InputStream;

import org.microemu.MIDletBridge;

public final class Manager {

    private Manager() {
    }

    /**
     * A player for a WAV stream ("audio/x-wav" or "audio/wav"); the stream is read to its end here.
     * The player is handed to the emulator, which closes it when the MIDlet is destroyed.
     */
    public static Player createPlayer(InputStream stream, String type) throws IOException, MediaException {
        if (stream == null) {
            throw new IllegalArgumentException("stream is null");
        }
        if (!"audio/x-wav".equals(type) && !"audio/wav".equals(type)) {
            throw new MediaException("unsupported content type: " + type);
        }
        Player player = new StubPlayer(stream, type);
        MIDletBridge.addMediaPlayer(player);
        return player;
    }

    /** There is no tone generator here. */
    public static void playTone(int note, int duration, int volume) throws MediaException {
        throw new MediaException("no tone device");
    }
}
