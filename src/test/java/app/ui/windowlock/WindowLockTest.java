/*
 * Checks that WindowLock runs queued actions one at a time, in enqueue order, each holding the
 * window until it is freed. enqueue records an action's name and ticket only when that action
 * runs. runMainLooper drains the main looper, which is where the actions start.
 */
package app.ui.windowlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WindowLockTest {
    private final WindowLock lock = new WindowLock();
    private final List<String> ran = new ArrayList<>();
    /**
     * Ticket i belongs to the i-th action that ran, so tickets.get(0) is always a's ticket.
     */
    private final List<WindowLock.LockTicket> tickets = new ArrayList<>();

    private void enqueue(String... names) {
        for (String name : names) {
            lock.enqueue(ticket -> {
                ran.add(name);
                tickets.add(ticket);
            });
        }
    }

    private static void runMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void actionsHoldTheWindowOneAtATimeInOrder() {
        enqueue("a", "b", "c");
        assertTrue(ran.isEmpty());
        runMainLooper();
        assertEquals(Collections.singletonList("a"), ran);

        tickets.get(0).release();
        // Releasing the ticket doesn't start b at once; b waits until the looper runs.
        assertEquals(Collections.singletonList("a"), ran);
        runMainLooper();
        assertEquals(Arrays.asList("a", "b"), ran);

        // Frees the window that b holds through the lock itself, without using b's ticket.
        WindowLock.releaseWindow(lock);
        runMainLooper();
        assertEquals(Arrays.asList("a", "b", "c"), ran);
    }

    @Test
    public void aReleasedTicketStartsNoSecondAction() {
        enqueue("a", "b", "c");
        runMainLooper();
        tickets.get(0).release();
        // A second release of the same ticket is ignored, so only b starts.
        tickets.get(0).release();
        runMainLooper();
        assertEquals(Arrays.asList("a", "b"), ran);

        // b holds the window now; a's stale ticket can't free it.
        tickets.get(0).release();
        runMainLooper();
        assertEquals(Arrays.asList("a", "b"), ran);
    }
}
