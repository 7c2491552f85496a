package unnamed;

import java.util.Vector;

/**
 * The toolkit's own event thread. Key and pointer events, screen changes and listener calls run
 * on it one at a time, while holding this object's lock, which painting takes too. A modal form
 * keeps serving the queue while it waits (serveOne), and releases the lock while the queue is
 * empty.
 */
public final class EventDispatcher implements Runnable
{
	private static EventDispatcher instance;
	private final Vector queue = new Vector();
	private final Thread thread;

	private EventDispatcher()
	{
		thread = new Thread(this, "ui-events");
		thread.start();
	}

	public static synchronized EventDispatcher getInstance()
	{
		if (instance == null)
			instance = new EventDispatcher();
		return instance;
	}

	public final boolean isEventThread()
	{
		return Thread.currentThread() == thread;
	}

	/**
	 * Queues the task and returns at once.
	 */
	public final synchronized void callSerially(Runnable task)
	{
		queue.addElement(task);
		notifyAll();
	}

	/**
	 * Runs the task on the event thread and returns when it has run; on the event thread it runs
	 * at once.
	 */
	public final void invokeAndWait(Runnable task)
	{
		if (isEventThread())
		{
			task.run();
			return;
		}
		Waiter waiter = new Waiter(task);
		synchronized (waiter)
		{
			callSerially(waiter);
			while (!waiter.done)
			{
				try
				{
					waiter.wait();
				}
				catch (InterruptedException e)
				{
					return;
				}
			}
		}
	}

	public final void run()
	{
		while (true)
			serveOne();
	}

	/**
	 * Waits for the next queued task and runs it.
	 */
	final synchronized void serveOne()
	{
		while (queue.isEmpty())
		{
			try
			{
				wait();
			}
			catch (InterruptedException e)
			{
				return;
			}
		}
		Runnable task = (Runnable) queue.elementAt(0);
		queue.removeElementAt(0);
		try
		{
			task.run();
		}
		catch (RuntimeException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Runs a task for invokeAndWait and wakes its caller.
	 */
	private static final class Waiter implements Runnable
	{
		private final Runnable task;
		private boolean done;

		Waiter(Runnable task)
		{
			this.task = task;
		}

		public void run()
		{
			try
			{
				task.run();
			}
			finally
			{
				synchronized (this)
				{
					done = true;
					notifyAll();
				}
			}
		}
	}
}
