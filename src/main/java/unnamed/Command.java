/*
 * Holds a command's label, optional icon and priority, plus enabled and visible flags that both
 * start true. Equality compares the class, the label, the icon identity and the priority. The hash
 * combines only the class and the priority, so equal commands always hash alike. Its own action
 * handler does nothing.
 */
package unnamed;

public class Command implements CommandListener {
	private String label;
	private Bitmap icon;
	private boolean enabled = true;
	/**
	 * Stays 0 when a constructor without a priority argument is used.
	 */
	private int priority;
	private boolean visible = true;

	public Command(String label) {
		this.label = label;
	}

	public Command(String label, Bitmap icon) {
		this.label = label;
		this.icon = icon;
	}

	public Command(String label, int priority) {
		this.label = label;
		this.priority = priority;
	}

	public final int getPriority() {
		return this.priority;
	}

	public final String getLabel() {
		return label;
	}

	public final void setLabel(String label) {
		this.label = label;
	}

	public final Bitmap getIcon() {
		return icon;
	}

	public String toString() {
		return label;
	}

	/**
	 * A null label matches only another null label; otherwise labels are compared with equals,
	 * while icons must be the very same object.
	 */
	public boolean equals(Object o) {
		if (!(o instanceof Command)) {
			return false;
		} else if (((Command) o).label == null) {
			return ((o != null && o.getClass() == this.getClass()) && this.label == null
					&& ((Command) o).icon == this.icon && ((Command) o).priority == this.priority);
		} else {
			return ((o != null && o.getClass() == this.getClass()) && ((Command) o).label.equals(this.label) && ((Command) o).icon == this.icon && ((Command) o).priority == this.priority);
		}
	}

	public int hashCode() {
		return this.getClass().hashCode() + this.priority;
	}

	public void actionPerformed(ActionEvent event) {

	}

	final void disable(boolean b) {
		this.enabled = false;
	}

	final boolean isEnabled() {
		return this.enabled;
	}

	public final boolean isVisible() {
		return this.visible;
	}
}
