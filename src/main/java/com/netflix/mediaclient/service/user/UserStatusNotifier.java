/*
 * Sends a login or logout event to every listener in the set by posting one Runnable to the given
 * Handler, so listeners run on that Handler's thread.
 */
package com.netflix.mediaclient.service.user;

import android.os.Handler;

import java.util.Iterator;
import java.util.Set;

final class UserStatusNotifier
{
	static void notifyLogin(Handler handler, final Set<UserStatusListener> listeners)
	{
		handler.post(new Runnable()
		{
			public void run()
			{
				// The set is read when the Runnable runs, not when it is posted.
				Iterator<UserStatusListener> iterator = listeners.iterator();
				while (true)
				{
					if (!(iterator.hasNext()))
						return;
					iterator.next().onLogin();
				}
			}
		});
	}
	
	static void notifyLogout(Handler handler, final Set<UserStatusListener> listeners, final UserAgent.LogoutReason reason)
	{
		handler.post(new Runnable()
		{
			public void run()
			{
				Iterator<UserStatusListener> iterator = listeners.iterator();
				while (true)
				{
					if (!(iterator.hasNext()))
						return;
					iterator.next().onLogout(reason);
				}
			}
		});
	}
}
