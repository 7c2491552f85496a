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
import javax.sound.sampled.FloatControl;
import javax.sound.sampled.SourceDataLine;

import org.microemu.MIDletBridge;

final class StubPlayer implements Player, VolumeControl {

    private final String contentType;
    private final byte[] data;
    private final int dataOffset;
    private final int dataLength;
    private final int formatTag;
    private final int channels;
    private final int sampleRate;
    private final int byteRate;
    private final int blockAlign;
    private final int bitsPerSample;
    private final long duration; // microseconds

    private final Vector<PlayerListener> listeners = new Vector<PlayerListener>();

    private int state = UNREALIZED;
    private int level = 100;
    private boolean muted;
    private int loopCount = 1;
    private int passes;
    /** Media time while not started, in microseconds. */
    private long position;
    /** While started: the wall-clock time of the start and the media time it started from. */
    private long startedAt;
    private long startedFrom;
    /** Bumped by every start, stop, end and close; a playback thread runs only while its number is current. */
    private int generation;
    private SourceDataLine line;

    StubPlayer(InputStream stream, String contentType) throws IOException, MediaException {
        this.contentType = contentType;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = stream.read(buffer)) > 0) {
            bytes.write(buffer, 0, n);
        }
        data = bytes.toByteArray();

        if (data.length < 12 || !ascii(0).equals("RIFF") || !ascii(8).equals("WAVE")) {
            throw new MediaException("not a WAV (RIFF/WAVE) stream");
        }
        int tag = 0, ch = 0, rate = 0, bps = 0, align = 0, bits = 0;
        boolean haveFormat = false;
        int offset = -1;
        int length = 0;
        long pos = 12;
        while (pos + 8 <= data.length) {
            int p = (int) pos;
            String id = ascii(p);
            long size = le32(p + 4) & 0xFFFFFFFFL;
            int body = p + 8;
            if (id.equals("fmt ") && size >= 16 && body + 16 <= data.length) {
                tag = le16(body);
                ch = le16(body + 2);
                rate = le32(body + 4);
                bps = le32(body + 8);
                align = le16(body + 12);
                bits = le16(body + 14);
                haveFormat = true;
            } else if (id.equals("data")) {
                offset = body;
                length = (int) Math.min(size, data.length - body);
                break;
            }
            pos = body + size + (size & 1);
        }
        if (!haveFormat || offset < 0 || bps <= 0) {
            throw new MediaException("WAV stream without a usable fmt or data chunk");
        }
        formatTag = tag;
        channels = ch;
        sampleRate = rate;
        byteRate = bps;
        blockAlign = align > 0 ? align : 1;
        bitsPerSample = bits;
        dataOffset = offset;
        dataLength = length;
        duration = dataLength * 1000000L / byteRate;
    }

    private String ascii(int at) {
        return new String(new char[] {(char) data[at], (char) data[at + 1], (char) data[at + 2], (char) data[at + 3]});
    }

    private int le16(int at) {
        return (data[at] & 0xFF) | (data[at + 1] & 0xFF) << 8;
    }

    private int le32(int at) {
        return le16(at) | le16(at + 2) << 16;
    }

    // ---- Player ----

    public synchronized void realize() throws MediaException {
        checkNotClosed();
        if (state == UNREALIZED) {
            state = REALIZED;
        }
    }

    public synchronized void prefetch() throws MediaException {
        realize();
        if (state == REALIZED) {
            state = PREFETCHED;
        }
    }

    public void start() throws MediaException {
        int gen;
        long from;
        String announce;
        synchronized (this) {
            checkNotClosed();
            if (state == STARTED) {
                return;
            }
            prefetch();
            if (position >= duration) {
                position = 0;
            }
            passes = 0;
            state = STARTED;
            gen = ++generation;
            startedAt = System.currentTimeMillis();
            startedFrom = position;
            from = position;
            announce = "Azan playing: " + contentType + ", " + seconds(duration) + " s, level " + level
                    + (muted ? " (muted)" : "");
        }
        System.out.println(announce);
        fire(PlayerListener.STARTED, Long.valueOf(from));
        Thread thread = new Thread(new Playback(gen), "StubPlayer");
        thread.setDaemon(true);
        thread.start();
    }

    public void stop() throws MediaException {
        SourceDataLine current;
        long at;
        synchronized (this) {
            checkNotClosed();
            if (state != STARTED) {
                return;
            }
            position = mediaTime();
            at = position;
            state = PREFETCHED;
            generation++;
            current = line;
            notifyAll();
        }
        silence(current);
        fire(PlayerListener.STOPPED, Long.valueOf(at));
    }

    public void deallocate() {
        synchronized (this) {
            checkNotClosed();
        }
        try {
            stop();
        } catch (MediaException e) {
            // stop does not throw here
        }
        synchronized (this) {
            if (state == PREFETCHED) {
                state = REALIZED;
            }
        }
    }

    public void close() {
        SourceDataLine current;
        synchronized (this) {
            if (state == CLOSED) {
                return;
            }
            state = CLOSED;
            generation++;
            current = line;
            notifyAll();
        }
        silence(current);
        MIDletBridge.removeMediaPlayer(this);
        fire(PlayerListener.CLOSED, null);
        listeners.removeAllElements();
    }

    public long setMediaTime(long now) throws MediaException {
        synchronized (this) {
            checkNotClosed();
        }
        throw new MediaException("setMediaTime is not supported by this stand-in");
    }

    public synchronized long getMediaTime() {
        checkNotClosed();
        return mediaTime();
    }

    public synchronized int getState() {
        return state;
    }

    public synchronized long getDuration() {
        checkNotClosed();
        return duration;
    }

    public String getContentType() {
        synchronized (this) {
            checkNotClosed();
        }
        return contentType;
    }

    public synchronized void setLoopCount(int count) {
        checkNotClosed();
        if (state == STARTED) {
            throw new IllegalStateException("player is started");
        }
        if (count == 0) {
            throw new IllegalArgumentException("loop count 0");
        }
        loopCount = count;
    }

    public synchronized void addPlayerListener(PlayerListener listener) {
        checkNotClosed();
        if (listener != null && !listeners.contains(listener)) {
            listeners.addElement(listener);
        }
    }

    public synchronized void removePlayerListener(PlayerListener listener) {
        checkNotClosed();
        listeners.removeElement(listener);
    }

    // ---- Controllable ----

    public synchronized Control[] getControls() {
        checkControllable();
        return new Control[] {this};
    }

    public synchronized Control getControl(String type) {
        checkControllable();
        if (type == null) {
            throw new IllegalArgumentException("type is null");
        }
        if (type.equals("VolumeControl") || type.equals("javax.microedition.media.control.VolumeControl")) {
            return this;
        }
        return null;
    }

    // ---- VolumeControl ----

    public int setLevel(int newLevel) {
        int value = newLevel < 0 ? 0 : (newLevel > 100 ? 100 : newLevel);
        boolean changed;
        synchronized (this) {
            changed = value != level;
            level = value;
            applyVolume(line);
        }
        if (changed) {
            fire(PlayerListener.VOLUME_CHANGED, this);
        }
        return value;
    }

    public synchronized int getLevel() {
        return level;
    }

    public void setMute(boolean mute) {
        boolean changed;
        synchronized (this) {
            changed = mute != muted;
            muted = mute;
            applyVolume(line);
        }
        if (changed) {
            fire(PlayerListener.VOLUME_CHANGED, this);
        }
    }

    public synchronized boolean isMuted() {
        return muted;
    }

    // ---- internals ----

    private void checkNotClosed() {
        if (state == CLOSED) {
            throw new IllegalStateException("player is closed");
        }
    }

    private void checkControllable() {
        if (state == UNREALIZED || state == CLOSED) {
            throw new IllegalStateException("player is not realized");
        }
    }

    /** Current media time in microseconds; call with the lock held. */
    private long mediaTime() {
        if (state != STARTED) {
            return position;
        }
        long t = startedFrom + (System.currentTimeMillis() - startedAt) * 1000L;
        return t > duration ? duration : t;
    }

    private void fire(String event, Object eventData) {
        PlayerListener[] targets;
        synchronized (this) {
            targets = new PlayerListener[listeners.size()];
            listeners.copyInto(targets);
        }
        for (int i = 0; i < targets.length; i++) {
            try {
                targets[i].playerUpdate(this, event, eventData);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    private static String seconds(long micros) {
        long hundredths = (micros + 5000) / 10000;
        long cents = hundredths % 100;
        return (hundredths / 100) + "." + (cents < 10 ? "0" : "") + cents;
    }

    /** Opens the audio line for the clip, or null when the format is not PCM or the JVM has no line. */
    private SourceDataLine openLine() {
        if (formatTag != 1 || (bitsPerSample != 8 && bitsPerSample != 16) || channels <= 0) {
            return null;
        }
        try {
            AudioFormat format = new AudioFormat(sampleRate, bitsPerSample, channels, bitsPerSample > 8, false);
            SourceDataLine l = AudioSystem.getSourceDataLine(format);
            l.open(format);
            return l;
        } catch (Exception e) {
            return null;
        } catch (LinkageError e) {
            return null;
        }
    }

    /** Sets the line's gain from the level and mute; call with the lock held. */
    private void applyVolume(SourceDataLine l) {
        if (l == null || !l.isControlSupported(FloatControl.Type.MASTER_GAIN)) {
            return;
        }
        FloatControl gain = (FloatControl) l.getControl(FloatControl.Type.MASTER_GAIN);
        float db = (muted || level == 0) ? gain.getMinimum() : (float) (20.0 * Math.log10(level / 100.0));
        gain.setValue(Math.max(gain.getMinimum(), Math.min(gain.getMaximum(), db)));
    }

    private static void silence(SourceDataLine l) {
        if (l != null) {
            l.stop();
            l.flush();
        }
    }

    /** Plays from the start position to the end, as many passes as the loop count asks. */
    private final class Playback implements Runnable {

        private final int gen;

        Playback(int gen) {
            this.gen = gen;
        }

        public void run() {
            while (true) {
                if (!playOnce()) {
                    return;
                }
                boolean again;
                synchronized (StubPlayer.this) {
                    if (gen != generation) {
                        return;
                    }
                    passes++;
                    again = loopCount == -1 || passes < loopCount;
                    if (again) {
                        startedAt = System.currentTimeMillis();
                        startedFrom = 0;
                    } else {
                        state = PREFETCHED;
                        position = duration;
                        generation++;
                    }
                }
                fire(PlayerListener.END_OF_MEDIA, Long.valueOf(duration));
                if (!again) {
                    return;
                }
            }
        }

        /** True when the pass reached the end, false when the player was stopped or closed. */
        private boolean playOnce() {
            long from;
            synchronized (StubPlayer.this) {
                from = startedFrom;
            }
            SourceDataLine l = openLine();
            if (l != null) {
                synchronized (StubPlayer.this) {
                    if (gen != generation) {
                        l.close();
                        return false;
                    }
                    line = l;
                    applyVolume(l);
                }
                l.start();
                int offset = (int) (from * byteRate / 1000000L);
                offset -= offset % blockAlign;
                int chunk = Math.max(blockAlign, byteRate / 10 - (byteRate / 10) % blockAlign);
                while (offset < dataLength && isCurrent()) {
                    int n = Math.min(chunk, dataLength - offset);
                    l.write(data, dataOffset + offset, n);
                    offset += n;
                }
            }
            boolean finished = waitForEnd();
            if (l != null) {
                if (finished) {
                    l.drain();
                } else {
                    silence(l);
                }
                l.close();
                synchronized (StubPlayer.this) {
                    if (line == l) {
                        line = null;
                    }
                }
            }
            return finished;
        }

        private boolean isCurrent() {
            synchronized (StubPlayer.this) {
                return gen == generation;
            }
        }

        /** Waits until the clip's length has passed since the start; false if stopped or closed first. */
        private boolean waitForEnd() {
            synchronized (StubPlayer.this) {
                while (gen == generation) {
                    long remaining = startedAt + (duration - startedFrom + 999) / 1000 - System.currentTimeMillis();
                    if (remaining <= 0) {
                        return true;
                    }
                    try {
                        StubPlayer.this.wait(remaining);
                    } catch (InterruptedException e) {
                        return false;
                    }
                }
                return false;
            }
        }
    }
}
