/*
 * Wraps a WindowLock.LockTicket in a Runnable; running it calls LockTicket.perform on that ticket,
 * once per run.
 */
package task;

import app.ui.windowlock.WindowLock;

/**
 * Performs a ticket's action when run.
 */
public final class UnlockTask implements Runnable {
    private final WindowLock.LockTicket ticket;

    public UnlockTask(WindowLock.LockTicket ticket) {
        this.ticket = ticket;
    }

    @Override
    public void run() {
        WindowLock.LockTicket.perform(ticket);
    }
}
