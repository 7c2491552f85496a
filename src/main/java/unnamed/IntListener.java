/*
 * Declares one callback with two int arguments, shaped like IndexListener's.
 */
package unnamed;

/** Receives Notifier.fireIntEvent. */
public interface IntListener
{
	public void onIntEvent(int i, int j);
}
