/*
 * Declares a single callback through which implementers receive a string paired with a Style.
 */
package unnamed;

/** Receives Notifier.fireStringEvent. */
public interface StringListener
{
	public void onStringEvent(String s, Style style);
}
