package unnamed;

/**
 * A plain value describing a transition: its kind, direction and duration in milliseconds. A
 * layout also hands one out as a cell constraint.
 */
public final class Transition
{
	private int type;
	private boolean forward;
	private int duration;

	Transition(int type, boolean forward, int duration)
	{
		this.type = type;
		this.forward = forward;
		this.duration = duration;
	}

	public final void setDuration(int duration)
	{
		this.duration = duration;
	}
}
