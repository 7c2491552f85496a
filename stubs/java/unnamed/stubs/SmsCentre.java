/*
 * Stand-in for the phone's SMS centre (the sending side of JSR-120 "sms://" connections):
 * microemu-jsr-120 supplies the javax.wireless.messaging API but its own "sms" connection does nothing.
 * Start the emulator with "--impl unnamed.stubs.SmsCentre" (or call new SmsCentre().registerImplementation(null))
 * and Connector.open("sms://<number>") gives a MessageConnection whose send() appends the message to an outbox file.
 * Setting: the system property "sms.outbox" = path of the outbox file, read at every send; each message is
 * appended in UTF-8 as a line "To: <number>", then the text, then a blank line. Without the property
 * (unset or empty) send throws IOException, as a phone without network service does.
 * Only the emulator's JVM runs this class, never the phone program.
 */
package unnamed.stubs;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Date;
import java.util.Map;

import javax.microedition.io.Connection;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;
import javax.wireless.messaging.TextMessage;

import org.microemu.microedition.ImplFactory;
import org.microemu.microedition.ImplementationInitialization;
import org.microemu.microedition.io.ConnectorAdapter;

public class SmsCentre implements ImplementationInitialization {

    /** The system property naming the outbox file. */
    public static final String OUTBOX_PROPERTY = "sms.outbox";

    private static final String SCHEME = "sms://";

    /** Serialises appends to the outbox. */
    private static final Object OUTBOX_LOCK = new Object();

    public SmsCentre() {
    }

    /** Registers the "sms" connection; the emulator passes its parameters, which are not used (null is fine). */
    @SuppressWarnings("rawtypes")
    public void registerImplementation(Map parameters) {
        ImplFactory.registerGCF("sms", new SmsConnector());
    }

    public void notifyMIDletStart() {
    }

    public void notifyMIDletDestroyed() {
    }

    /** Appends one message to the outbox named by "sms.outbox". */
    static void deliver(String number, String text) throws IOException {
        String outbox = System.getProperty(OUTBOX_PROPERTY);
        if (outbox == null || outbox.length() == 0) {
            throw new IOException("no SMS service (" + OUTBOX_PROPERTY + " is not set)");
        }
        String record = "To: " + number + "\n" + (text == null ? "" : text) + "\n\n";
        synchronized (OUTBOX_LOCK) {
            Writer out = new OutputStreamWriter(new FileOutputStream(outbox, true), "UTF-8");
            try {
                out.write(record);
            } finally {
                out.close();
            }
        }
    }

    /** "sms://+123:5000" gives "+123"; null when the address names no number. */
    static String numberOf(String address) {
        if (address == null || !address.startsWith(SCHEME)) {
            return null;
        }
        String number = address.substring(SCHEME.length());
        int colon = number.indexOf(':');
        if (colon >= 0) {
            number = number.substring(0, colon);
        }
        return number.length() == 0 ? null : number;
    }

    /** The delegate that MicroEmulator's Connector asks for "sms:" URLs. */
    static final class SmsConnector extends ConnectorAdapter {

        public Connection open(String name, int mode, boolean timeouts) throws IOException {
            if (name == null || !name.startsWith(SCHEME)) {
                throw new IllegalArgumentException("not an sms:// address: " + name);
            }
            return new SmsConnection(name);
        }
    }

    /** A client connection to one number; it sends only. */
    static final class SmsConnection implements MessageConnection {

        private final String address;
        private boolean closed;

        SmsConnection(String address) {
            this.address = address;
        }

        public Message newMessage(String type) {
            return newMessage(type, numberOf(address) == null ? null : address);
        }

        public Message newMessage(String type, String address) {
            if (!TEXT_MESSAGE.equals(type)) {
                throw new IllegalArgumentException("only text messages are supported: " + type);
            }
            SmsTextMessage message = new SmsTextMessage();
            message.setAddress(address);
            return message;
        }

        public void send(Message message) throws IOException {
            if (message == null) {
                throw new NullPointerException("message");
            }
            synchronized (this) {
                if (closed) {
                    throw new IOException("connection is closed");
                }
            }
            if (!(message instanceof TextMessage)) {
                throw new IllegalArgumentException("only text messages are supported");
            }
            String number = numberOf(message.getAddress());
            if (number == null) {
                throw new IllegalArgumentException("no destination number: " + message.getAddress());
            }
            deliver(number, ((TextMessage) message).getPayloadText());
        }

        public int numberOfSegments(Message message) {
            throw new RuntimeException("numberOfSegments is not supported by this stand-in");
        }

        public Message receive() throws IOException {
            throw new IOException("this SMS centre only sends");
        }

        public void setMessageListener(MessageListener listener) throws IOException {
            if (listener != null) {
                throw new IOException("this SMS centre only sends");
            }
        }

        public synchronized void close() {
            closed = true;
        }
    }

    /** A text message; the address is in the "sms://<number>" form. */
    static final class SmsTextMessage implements TextMessage {

        private String address;
        private String text;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPayloadText() {
            return text;
        }

        public void setPayloadText(String text) {
            this.text = text;
        }

        /** Null: messages made for sending carry no time stamp. */
        public Date getTimestamp() {
            return null;
        }
    }
}
