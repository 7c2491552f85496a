/*
 * Builds a screen that shares today's prayer times by text message. It holds a number field, a
 * read-only box with a message built at construction, a send button and a privacy policy button.
 * The times come from a PrayerCalculator set up with the method, juristic setting, location, time
 * zone and per-prayer adjustments held in Constants. The send button's ShareSendAction checks the
 * number and hands off to SmsSendTask, which reads phoneField and messageText and calls the static
 * sendSms. A Back command with priority 1 returns to parent.
 */
package unnamed;

import java.io.IOException;
import java.util.Calendar;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.TextField;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

public final class ShareScreen extends BaseScreen
{
	/**
	 * Package-visible: ShareBackAction and ShareSendAction read parent, PrivacyPolicyAction reads
	 * self, and ShareSendAction and SmsSendTask read phoneField.
	 */
	BaseScreen parent, self;
	NumberField phoneField;
	/**
	 * Set once in the constructor. SmsSendTask sends this string, not the contents of the text
	 * box.
	 */
	String messageText;
	    
	public ShareScreen(BaseScreen aParent) {
		super();
		parent = aParent;
		self = this;
		Bitmap bgImage = null;
		try {
			// 640 picks the _l image, 360 picks the _b image, and any other width keeps the _s
			// default.
			String imageName = "/mainbg_s.png";
			if (getWidth() == 640) {
				imageName = "/mainbg_l.png";
			}
			if (getWidth() == 360){
				imageName = "/mainbg_b.png";
			}
			bgImage = Bitmap.load(imageName);
		} catch (IOException ioe) {				
			ioe.printStackTrace();
		}
		
		getStyle().setBackgroundImage(bgImage, true);
		BoxLayout layout = new BoxLayout(2);
		setLayout(layout);
		
		Component titleLabel = new Label("Share Prayer Times");
		titleLabel.getStyle().setFont(FontFactory.createSystemFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
		titleLabel.getStyle().setBgTransparency(0x00000000, true);
        titleLabel.getStyle().setFgColor(0xffffff, true);
		addComponent(titleLabel);
		
		Component toLabel = new Label("To:");
		toLabel.getStyle().setFont(FontFactory.createSystemFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_MEDIUM));
        toLabel.getStyle().setBgTransparency(0x00000000, true);
        toLabel.getStyle().setFgColor(0xffffff, true);
		addComponent(toLabel);
		
		// The field spans the screen width, is 45 high at width 640 and 35 high otherwise, takes
		// phone-number input and holds at most 30 characters.
		phoneField = new NumberField();
		phoneField.setPreferredW(getWidth());
		if(getWidth() == 640)
			phoneField.setPreferredH(45);
		else
			phoneField.setPreferredH(35);
		phoneField.setAlignment(4);
		phoneField.setInputType(TextField.PHONENUMBER);
		phoneField.setInputModeOrder(new String[]{"123"});
		phoneField.setMaxSize(30);
		// One Style serves the pressed, unselected and selected states, so the field looks the
		// same in every state.
		Style style = new Style();
        style.setBgTransparency(0x00000000, true);
        style.setFgColor(0xffffff, true);
        style.setBorder(BorderFactory.createRoundBorder(15, 15, 0xffffff), true);
        style.setMargin(1, 6);
        
        phoneField.setPressedStyle(style);
        phoneField.setUnselectedStyle(style);
        phoneField.setSelectedStyle(style);
        addComponent(phoneField);
        
        // Times are for the current date from the device calendar, at the default coordinates and
        // time zone in Constants.
        Calendar calendar = Calendar.getInstance();
        double latitude = Constants.defaultLatitude;
        double longitude = Constants.defaultLongitude;
        double timezone = Constants.defaultTimezone;
        
        // calcMethodIndex selects an entry of methodIndexes, and that entry is the value the
        // calculator receives.
        int calcMethod = Constants.methodIndexes[Constants.calcMethodIndex];
        int juristic = Constants.juristicIndex;
		
        PrayerCalculator calc = new PrayerCalculator();
        // The calculator's 12-hour format is set before any times are requested.
        calc.setTimeFormat(PrayerCalculator.getTimeFormat12());

        calc.setCalcMethod(calcMethod);
        calc.setAsrJuristic(juristic);
        
        // Slots 1 and 4 stay 0, so Sunrise and the unused entry get no adjustment. The other five
        // slots take their values from Constants.
        int[] prayerAdjustments = new int[7];
        prayerAdjustments[0] = Constants.fajrAdjustment; prayerAdjustments[2] = Constants.dhuhrAdjustment;
        prayerAdjustments[3] = Constants.asrAdjustment; prayerAdjustments[5] = Constants.maghribAdjustment;
        prayerAdjustments[6] = Constants.ishaAdjustment;
        
        calc.tune(prayerAdjustments);
        
        // Read by index: 0 Fajr, 1 Sunrise, 2 Dhuhr, 3 Asr, 5 Maghrib, 6 Isha. Index 4 is not
        // used. The list needs at least seven entries.
        Vector prayerTimesList = calc.getPrayerTimes(calendar, latitude, longitude, timezone);        
        // With showSeharIftar on, two extra lines repeat Fajr's time as Sehar and Maghrib's time
        // as Iftar. Otherwise only the six time lines appear before the closing note.
        if(Constants.showSeharIftar){
        	messageText = new StringBuffer("Prayer Times:\n\nFajr ").append(prayerTimesList.elementAt(0)).append("\nSunrise ")
        			.append(prayerTimesList.elementAt(1)).append("\nDhuhr ")
        			.append(prayerTimesList.elementAt(2)).append("\nAsr ")
        			.append(prayerTimesList.elementAt(3)).append("\nMaghrib ")
        			.append(prayerTimesList.elementAt(5)).append("\nIsha ")
        			.append(prayerTimesList.elementAt(6)).append("\nSehar ")
        			.append(prayerTimesList.elementAt(0)).append("\nIftar ")
        			.append(prayerTimesList.elementAt(5)).append("\n\nSent by Prayer Time Application available on Ovi Store:\nhttp://store.ovi.com/content/291286").toString();
        }
        else{
        	messageText = new StringBuffer("Prayer Times:\n\nFajr ").append(prayerTimesList.elementAt(0)).append("\nSunrise ")
        	.append(prayerTimesList.elementAt(1)).append("\nDhuhr ")
        	.append(prayerTimesList.elementAt(2)).append("\nAsr ")
        	.append(prayerTimesList.elementAt(3)).append("\nMaghrib ")
        	.append(prayerTimesList.elementAt(5)).append("\nIsha ")
        	.append(prayerTimesList.elementAt(6)).append("\n\nSent by Prayer Time Application available on Ovi Store:\nhttp://store.ovi.com/content/291286").toString();
        }
		// Editing is off, so the displayed text stays equal to messageText, the string that is
		// sent. The box can still take focus.
		TextBox messageField = new TextBox(messageText);
		messageField.setEditable(false);
		messageField.setFocusable(true);
		style = new Style();
        style.setBgTransparency(0x00000000, true);
        style.setFgColor(0xffffff, true);
        style.setBorder(BorderFactory.createRoundBorder(15, 15, 0xffffff), true);
        messageField.setPressedStyle(style);
		messageField.setUnselectedStyle(style);
		messageField.setSelectedStyle(style);
		addComponent(messageField);
		
		// The button is 50 high at width 640 and 40 high otherwise, with larger padding at 640 in
		// both its normal and pressed styles.
		ButtonItem smsButton = new ButtonItem("Share Prayer Time");
		if(getWidth() == 640)
			smsButton.setPreferredH(50);
		else
			smsButton.setPreferredH(40);
		style = new Style();
        style.setFgColor(0xffffff, true);
        style.setBgColor(0x0D324A, true);
        style.setAlignment(4, true);
        style.setFont(FontFactory.createSystemFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
        if(getWidth() == 640)
        	style.setPadding(20, 20, 40, 40);
        else
        	style.setPadding(10, 10, 20, 20);
        style.setBorder(BorderFactory.createLineBorder(3, 0x8AA9BF), true);
        smsButton.setUnselectedStyle(style);
        smsButton.setSelectedStyle(style);
        // The pressed style is fetched and edited in place, while the unselected and selected
        // states share the style object built above.
        smsButton.getPressedStyle().setFgColor(0xf3c156, true);
        smsButton.getPressedStyle().setBgColor(0x0D324A, true);
        smsButton.getPressedStyle().setAlignment(4, true);
        smsButton.getPressedStyle().setAlignment(4, true);
        smsButton.getPressedStyle().setFont(FontFactory.createSystemFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
        if(getWidth() == 640)
        	smsButton.getPressedStyle().setPadding(20, 20, 40, 40);
        else
        	smsButton.getPressedStyle().setPadding(10, 10, 20, 20);
        smsButton.getPressedStyle().setBorder(BorderFactory.createLineBorder(3, 0x8AA9BF), true);
		addComponent(smsButton);
		smsButton.addActionListener(new ShareSendAction(this));

		ButtonItem policyButton = new ButtonItem("Privacy Policy");
		if(getWidth() == 640)
			policyButton.setPreferredH(50);
		else
			policyButton.setPreferredH(40);
		// Reuses the send button's style object for the unselected and selected states, so
		// changing that style changes both buttons.
		policyButton.setUnselectedStyle(style);
		policyButton.setSelectedStyle(style);
		policyButton.getPressedStyle().setFgColor(0xf3c156, true);
		policyButton.getPressedStyle().setBgColor(0x0D324A, true);
		policyButton.getPressedStyle().setAlignment(4, true);
		policyButton.getPressedStyle().setAlignment(4, true);
		policyButton.getPressedStyle().setFont(FontFactory.createSystemFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
		if(getWidth() == 640)
			policyButton.getPressedStyle().setPadding(20, 20, 40, 40);
		else
			policyButton.getPressedStyle().setPadding(10, 10, 20, 20);
		policyButton.getPressedStyle().setBorder(BorderFactory.createLineBorder(3, 0x8AA9BF), true);
		addComponent(policyButton);
		policyButton.addActionListener(new PrivacyPolicyAction(this));
		
		// Priority 1 is the value ShareBackAction checks for before it returns to parent.
		Command back = new Command("Back", 1);
		addCommand(back);
		setCommandListener(new ShareBackAction(this));
		
		Toolbar tb = getToolbar();
		if(self.getWidth()==320)
		{
			tb.setPreferredH(40);
		}
		else{
			tb.setPreferredH(50);
		}
		Style tbStyle = new Style();
		tbStyle.setBgColor(0x0D324A, true);
		tb.setUnselectedStyle(tbStyle);
	}
	
	
	/**
	 * Returns true only when opening, message creation, payload setting, sending and closing all
	 * finish without an exception. Any failure, a SecurityException included, yields false.
	 */
	static boolean sendSms(String number, String text)
	{
		MessageConnection connection = null;
		boolean success = true;
		
		try {
			// Open a message connection to the number
			String connString = "sms://" + number;
	    connection = (MessageConnection)Connector.open(connString);
	    TextMessage textMessage = (TextMessage)connection.newMessage(MessageConnection.TEXT_MESSAGE);
	    
			// set the payload data
			textMessage.setPayloadText(text);
			
			connection.send(textMessage);
			// On success the connection is closed here, so the finally block closes it only after
			// a failure.
			connection.close();
			
		} catch (SecurityException se) {
			success = false;
		} catch (Exception e) {
			success = false;
		} finally {
			// A failed send still closes the connection it opened.
			if (!success && connection != null) {
				try {
					connection.close();
				} catch (Exception e) {
					// nothing to do
				}
			}
		}
		
		return success;
	}

}
