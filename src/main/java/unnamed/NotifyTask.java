/*
 * Runnable handed to invokeAndWait by Notifier's fire methods. It takes the listener array and
 * event data the Notifier has parked, then, on the event thread, picks the dispatch loop from the
 * array's runtime type.
 */
package unnamed;

final class NotifyTask implements Runnable
{
	private Object targets[];
    private Object arg;
    private final Notifier owner;
	
	public NotifyTask(Notifier notifier)
    {
		owner = notifier;
        // Copied now, while busy is false, because the Notifier clears these fields after
        // invokeAndWait returns.
        if(!Notifier.isBusy(notifier))
        {
            arg = Notifier.getPendingArg(notifier);
            targets = Notifier.getPendingTargets(notifier);
        }
    }
	
	public final void run()
    {
        if(!EventDispatcher.getInstance().isEventThread())
            throw new IllegalStateException("This method should not be invoked by external code!");
        if(Notifier.isBusy(owner))
        {
            arg = Notifier.getPendingArg(owner);
            targets = Notifier.getPendingTargets(owner);
        }
        // Checked in this order; an array matching none of the five types, or a null targets,
        // falls through and nothing is dispatched.
        if(targets instanceof CommandListener[])
        {
            Notifier.dispatchActionEvent(owner, (CommandListener[])targets, (ActionEvent)arg);
            return;
        }
        if(targets instanceof VisibilityListener[])
        {
            Notifier.dispatchVisibilityEvent(owner, (VisibilityListener[])targets, (Component)arg);
            return;
        }
        if(targets instanceof IntListener[])
        {
            Notifier.dispatchIntEvent(owner, (IntListener[])targets, ((int[])arg)[0], ((int[])arg)[1]);
            return;
        }
        if(targets instanceof IndexListener[])
        {
            Notifier.dispatchIndexEvent(owner, (IndexListener[])targets, ((int[])arg)[0], ((int[])arg)[1]);
            return;
        }
        // Only string events are cleared here, since fireStringEvent leaves the fields set after
        // its wait.
        if(targets instanceof StringListener[])
        {
            Object args[] = (Object[])arg;
            Notifier.dispatchStringEvent(owner, (StringListener[])targets, (String)args[0], (Style)args[1]);
            Notifier.clearPendingArg(owner, null);
            Notifier.clearPendingTargets(owner, null);
            return;
        }
    }
}
