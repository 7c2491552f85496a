/*
 * Stand-in for the phone's audio player (MMAPI Player with its VolumeControl), made by the stand-in
 * Manager for WAV streams. MicroEmulator's own players need a sound card and give no VolumeControl.
 * Setting: none. The clip's format and length come from the stream's RIFF header (length = data size /
 * byte rate). start() prints one line ("Azan playing: audio/x-wav, 1.00 s, level 100"), sends
 * PlayerListener.STARTED, plays the PCM data on the JVM's audio line (javax.sound.sampled) when one can
 * be opened, or else just runs for the clip's length on a thread, and then sends END_OF_MEDIA.
 * Only the emulator's JVM runs this class (it may use Java SE).
 */
package javax.microedition.media;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.media.control.VolumeControl;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.SourceDataLine;

final class StubPlayer implements Player, VolumeControl, Runnable {

    private final String contentType;
    private final byte[] data;
    private int dataOffset = -1;
    private int dataLength;
    private AudioFormat format;
    private final long duration; // microseconds
    private final Vector<PlayerListener> listeners = new Vector<PlayerListener>();
    private int state = UNREALIZED;
    private int level = 100;
    private boolean muted;

    StubPlayer(InputStream stream, String contentType) throws IOException, MediaException {
        this.contentType = contentType;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = stream.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        data = bytes.toByteArray();
        if (data.length < 12 || !ascii(0).equals("RIFF") || !ascii(8).equals("WAVE")) {
            throw new MediaException("not a WAV (RIFF/WAVE) stream");
        }
        int byteRate = 0;
        for (int p = 12; p + 8 <= data.length && dataOffset < 0; p += 8 + le(p + 4, 4) + (le(p + 4, 4) & 1)) {
            if (ascii(p).equals("fmt ")) {
                byteRate = le(p + 16, 4);
                format = new AudioFormat(le(p + 12, 4), le(p + 22, 2), le(p + 10, 2), le(p + 22, 2) > 8, false);
            } else if (ascii(p).equals("data")) {
                dataOffset = p + 8;
                dataLength = Math.min(le(p + 4, 4), data.length - dataOffset);
            }
        }
        if (format == null || dataOffset < 0 || byteRate <= 0) {
            throw new MediaException("WAV stream without a usable fmt or data chunk");
        }
        duration = dataLength * 1000000L / byteRate;
    }

    private String ascii(int at) {
        return new String(data, at, 4, java.nio.charset.StandardCharsets.US_ASCII);
    }

    /** A little-endian number of the given byte count. */
    private int le(int at, int count) {
        int value = 0;
        for (int i = count - 1; i >= 0; i--) {
            value = value << 8 | (data[at + i] & 0xFF);
        }
        return value;
    }

    public void realize() {
        if (state == UNREALIZED) {
            state = REALIZED;
        }
    }

    public void prefetch() {
        realize();
        state = Math.max(state, PREFETCHED);
    }

    public void start() {
        prefetch();
        if (state == STARTED) {
            return;
        }
        state = STARTED;
        System.out.println("Azan playing: " + contentType + ", " + String.format(java.util.Locale.ROOT, "%.2f", duration / 1e6) + " s, level " + level);
        fire(PlayerListener.STARTED, Long.valueOf(0));
        new Thread(this, "StubPlayer").start();
    }

    /** Plays the clip on the audio line, or waits for its length where there is none. */
    public void run() {
        try {
            SourceDataLine line = AudioSystem.getSourceDataLine(format);
            line.open(format);
            line.start();
            line.write(data, dataOffset, dataLength);
            line.drain();
            line.close();
        } catch (Exception noLine) {
            try {
                Thread.sleep(duration / 1000);
            } catch (InterruptedException e) {
                return;
            }
        }
        state = PREFETCHED;
        fire(PlayerListener.END_OF_MEDIA, Long.valueOf(duration));
    }

    public void stop() {
    }

    public void deallocate() {
    }

    public void close() {
        state = CLOSED;
        fire(PlayerListener.CLOSED, null);
    }

    public long setMediaTime(long now) throws MediaException {
        throw new MediaException("setMediaTime is not supported by this stand-in");
    }

    public long getMediaTime() {
        return TIME_UNKNOWN;
    }

    public int getState() {
        return state;
    }

    public long getDuration() {
        return duration;
    }

    public String getContentType() {
        return contentType;
    }

    public void setLoopCount(int count) {
    }

    public void addPlayerListener(PlayerListener listener) {
        listeners.addElement(listener);
    }

    public void removePlayerListener(PlayerListener listener) {
        listeners.removeElement(listener);
    }

    public Control[] getControls() {
        return new Control[] {this};
    }

    /** The player is its own VolumeControl. */
    public Control getControl(String type) {
        return type.endsWith("VolumeControl") ? this : null;
    }

    public int setLevel(int newLevel) {
        level = Math.max(0, Math.min(100, newLevel));
        return level;
    }

    public int getLevel() {
        return level;
    }

    public void setMute(boolean mute) {
        muted = mute;
    }

    public boolean isMuted() {
        return muted;
    }

    private void fire(String event, Object eventData) {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.elementAt(i).playerUpdate(this, event, eventData);
        }
    }
}
