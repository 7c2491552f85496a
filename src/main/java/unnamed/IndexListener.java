/*
 * Declares a single callback that takes two int arguments.
 */
package unnamed;

/** Receives Notifier.fireIndexEvent. */
public interface IndexListener
{
	public void onIndexEvent(int i, int j);
}
