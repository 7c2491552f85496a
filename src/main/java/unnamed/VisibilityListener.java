/*
 * Two callbacks, each handed the component just shown or hidden.
 */
package unnamed;

/** Receives Notifier.fireVisibilityEvent. */
public interface VisibilityListener
{
	public void componentShown(Component component);

	public void componentHidden(Component component);
}
