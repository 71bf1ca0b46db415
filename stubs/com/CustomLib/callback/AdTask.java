// Stand-in for the CustomLib utility library: handle of a background task started by
// ImageManager.runAsync, written from its callers in this app. run() does the listener's
// doInBackground on the calling (background) thread, then posts onPostExecute to the main
// thread; a cancelled task does not deliver onPostExecute.
package com.CustomLib.callback;

import android.os.Handler;
import android.os.Looper;

public class AdTask implements Runnable {
    private final OnAdShownListener listener;
    private boolean cancelled;
    private boolean finished;
    private Thread worker;

    public AdTask(OnAdShownListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        synchronized (this) {
            if (cancelled) {
                return;
            }
            worker = Thread.currentThread();
        }
        try {
            listener.doInBackground(true);
        } finally {
            synchronized (this) {
                worker = null;
                // Clear an interrupt from cancel(true) so it does not leak into the next task.
                Thread.interrupted();
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                synchronized (AdTask.this) {
                    if (cancelled) {
                        return;
                    }
                    finished = true;
                }
                listener.onPostExecute(AdTask.this);
            }
        });
    }

    /**
     * Stops the result from being delivered; with mayInterrupt the background thread is also
     * interrupted while it runs. False when the task had already finished or been cancelled.
     */
    public synchronized boolean cancel(boolean mayInterrupt) {
        if (cancelled || finished) {
            return false;
        }
        cancelled = true;
        if (mayInterrupt && worker != null) {
            worker.interrupt();
        }
        return true;
    }
}
