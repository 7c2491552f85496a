/*
 * Keeps a list of listeners and delivers events to them on the event thread. Each fire method
 * copies the list under the object's lock into an array of one listener interface, then calls the
 * listeners directly if already on the event thread. From any other thread it parks the array and
 * the event data in pendingTargets and pendingArg, builds a NotifyTask that picks them up, and
 * blocks in invokeAndWait until the task has dispatched. NotifyTask reaches back through the
 * static helpers at the bottom to read those fields and run the private dispatch loops.
 */
package unnamed;

import java.util.Vector;

public final class Notifier
{
	/**
	 * Never set to true here; while it is false, NotifyTask takes the pending fields in its
	 * constructor rather than in run.
	 */
	private boolean busy = false;
	private Vector listeners;
	/**
	 * Hand-off from a fire method to the NotifyTask it builds. These fields are set before the
	 * task is constructed and cleared once invokeAndWait returns, except for string events, which
	 * the task clears itself.
	 */
	private Object[] pendingTargets;
	private Object pendingArg;
	private static boolean debugEnabled = false;
	
	private final Runnable notifyTask;
	
	public Notifier()
    {
        notifyTask = new NotifyTask(this);
    }
	
	public final synchronized void addListener(Object listener)
	{
		// Created lazily; contains() keeps one entry per listener, compared with equals.
		if(listeners == null)
            listeners = new Vector();
        if(!listeners.contains(listener))
            listeners.addElement(listener);
	}
	
	public final synchronized void removeListener(Object listener)
    {
        if(listeners != null)
            listeners.removeElement(listener);
    }
	
	public final void fireIntEvent(int i, int j)
    {
        // An empty or never-created list returns before any lock is taken.
        if(listeners == null || listeners.size() == 0)
            return;
        IntListener intListeners[];
        synchronized(this)
        {
            // Each element is cast to IntListener, so every registered listener must implement it
            // when int events are fired, or the cast throws ClassCastException.
            intListeners = new IntListener[listeners.size()];
            for(int k = 0; k < intListeners.length; k++)
                intListeners[k] = (IntListener)listeners.elementAt(k);

        }
        if(EventDispatcher.getInstance().isEventThread())
        {
            // Arguments are passed swapped: fireIntEvent(1, 2) reaches each listener as
            // onIntEvent(2, 1), and the off-thread path stores {j, i} so it matches.
            dispatchIntEvent(intListeners, j, i);
            return;
        }
        // Hand the snapshot to a task that runs on the event thread
        pendingTargets = intListeners;
        pendingArg = new int[] {j, i};
        // Blocks until the event thread has run the task; another fire call from a different
        // thread would overwrite the shared pending fields meanwhile.
        EventDispatcher.getInstance().invokeAndWait(new NotifyTask(this));
        pendingTargets = null;
        pendingArg = null;
    }
	
	/**
	 * From another thread the call blocks until a NotifyTask has notified the listeners there.
	 */
	public final void fireStringEvent(String text, Style style)
    {
        if(listeners == null || listeners.size() == 0)
            return;
        StringListener stringListeners[];
        synchronized(this)
        {
            stringListeners = new StringListener[listeners.size()];
            for(int i = 0; i < stringListeners.length; i++)
                stringListeners[i] = (StringListener)listeners.elementAt(i);

        }
        if(EventDispatcher.getInstance().isEventThread())
            dispatchStringEvent(stringListeners, text, style);
        else
        {
            // There is no clearing after the wait here; NotifyTask's string branch nulls both
            // pending fields.
            pendingTargets = stringListeners;
            pendingArg = new Object[] {text, style};
            EventDispatcher.getInstance().invokeAndWait(new NotifyTask(this));
        }
    }
	
	private static void dispatchIntEvent(IntListener intListeners[], int i, int j)
    {
        for(int k = 0; k < intListeners.length; k++)
            intListeners[k].onIntEvent(i, j);

    }
	
	private static void dispatchStringEvent(StringListener stringListeners[], String text, Style style)
    {
        for(int i = 0; i < stringListeners.length; i++)
            stringListeners[i].onStringEvent(text, style);

    }
	
	private static void dispatchIndexEvent(IndexListener indexListeners[], int i, int j)
    {
        for(int k = 0; k < indexListeners.length; k++)
            indexListeners[k].onIndexEvent(i, j);

    }
	
	public final void fireActionEvent(ActionEvent event)
    {
        if(listeners == null || listeners.size() == 0)
            return;
        CommandListener commandListeners[];
        synchronized(this)
        {
            commandListeners = new CommandListener[listeners.size()];
            for(int i = 0; i < commandListeners.length; i++)
                commandListeners[i] = (CommandListener)listeners.elementAt(i);

        }
        if(EventDispatcher.getInstance().isEventThread())
        {
            dispatchActionEvent(commandListeners, event);
            return;
        }
        pendingTargets = commandListeners;
        pendingArg = event;
        EventDispatcher.getInstance().invokeAndWait(new NotifyTask(this));
        pendingTargets = null;
        pendingArg = null;
    }
	
	public final void fireIndexEvent(int i, int j)
    {
        if(listeners == null || listeners.size() == 0)
            return;
        IndexListener indexListeners[];
        synchronized(this)
        {
            indexListeners = new IndexListener[listeners.size()];
            for(int k = 0; k < indexListeners.length; k++)
                indexListeners[k] = (IndexListener)listeners.elementAt(k);

        }
        if(EventDispatcher.getInstance().isEventThread())
        {
            dispatchIndexEvent(indexListeners, i, j);
            return;
        }
        // Unlike int events, index events keep their order: fireIndexEvent(1, 2) arrives as
        // onIndexEvent(1, 2).
        pendingTargets = indexListeners;
        pendingArg = new int[] {
            i, j
        };
        EventDispatcher.getInstance().invokeAndWait(new NotifyTask(this));
        pendingTargets = null;
        pendingArg = null;
    }
	
	
	private static void dispatchActionEvent(CommandListener commandListeners[], ActionEvent event)
    {
        // Consumption is checked before each listener, so once one listener consumes the event the
        // rest are skipped.
        for(int i = 0; i < commandListeners.length; i++)
            if(!event.isConsumed())
                commandListeners[i].actionPerformed(event);

    }
	
	public final void fireVisibilityEvent(Component component)
    {
        if(listeners == null || listeners.size() == 0)
            return;
        VisibilityListener visibilityListeners[];
        synchronized(this)
        {
            visibilityListeners = new VisibilityListener[listeners.size()];
            for(int i = 0; i < visibilityListeners.length; i++)
                visibilityListeners[i] = (VisibilityListener)listeners.elementAt(i);

        }
        if(EventDispatcher.getInstance().isEventThread())
        {
            dispatchVisibilityEvent(visibilityListeners, component);
            return;
        }
        pendingTargets = visibilityListeners;
        pendingArg = component;
        EventDispatcher.getInstance().invokeAndWait(new NotifyTask(this));
        pendingTargets = null;
        pendingArg = null;
    }
	
	private static void dispatchVisibilityEvent(VisibilityListener visibilityListeners[], Component component)
    {
        // Visibility is read at dispatch time, so the component's state when the loop runs decides
        // between componentShown and componentHidden.
        if(component.isVisible())
        {
            for(int i = 0; i < visibilityListeners.length; i++)
                visibilityListeners[i].componentShown(component);

        } else
        {
            for(int j = 0; j < visibilityListeners.length; j++)
                visibilityListeners[j].componentHidden(component);

        }
    }
	
	
	/**
	 * These static accessors give NotifyTask access to the private state and dispatch loops.
	 */
	static boolean isBusy(Notifier notifier)
    {
        return notifier.busy;
    }
	
	static Object getPendingArg(Notifier notifier)
    {
        return notifier.pendingArg;
    }
	
	static Object[] getPendingTargets(Notifier notifier)
    {
        return notifier.pendingTargets;
    }
	
	static void dispatchActionEvent(Notifier notifier, CommandListener[] commandListeners, ActionEvent event)
	{
		dispatchActionEvent(commandListeners, event);
	}
	
	static void dispatchVisibilityEvent(Notifier notifier, VisibilityListener[] visibilityListeners, Component component)
	{
		dispatchVisibilityEvent(visibilityListeners, component);
	}
	
	static void dispatchIntEvent(Notifier notifier, IntListener[] intListeners, int i, int j)
	{
		dispatchIntEvent(intListeners, i, j);
	}
	
	static void dispatchIndexEvent(Notifier notifier, IndexListener[] indexListeners, int i, int j)
	{
		dispatchIndexEvent(indexListeners, i, j);
	}
	
	static void dispatchStringEvent(Notifier notifier, StringListener[] stringListeners, String text, Style style)
	{
		dispatchStringEvent(stringListeners, text, style);
	}
	
	/**
	 * Both clear helpers ignore their second argument and always return null.
	 */
	static Object clearPendingArg(Notifier notifier, Object arg)
	{
		notifier.pendingArg = null;
		return null;
	}
	
	static Object[] clearPendingTargets(Notifier notifier, Object[] targets)
	{
		notifier.pendingTargets = null;
		return null;
	}
}
