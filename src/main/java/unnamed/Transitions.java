/*
 * Static factories for Transition; the no-argument one is type 0, forward, with zero duration.
 */
package unnamed;

/**
 * Creates transitions; type 0 is none.
 */
public final class Transitions
{
	public static Transition create()
	{
		return new Transition(0, true, 0);
	}

	public static Transition create(int type, boolean forward, int duration)
	{
		return new Transition(type, forward, duration);
	}
}
