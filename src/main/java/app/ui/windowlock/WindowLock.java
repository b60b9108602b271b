package app.ui.windowlock;

import app.common.util.ThreadUtils;

import androidx.lifecycle.LifecycleObserver;

import callback.ActionCallback;
import task.UnlockTask;

import java.util.ArrayList;
import java.util.List;

/**
 * WindowLock：单通道窗口锁。
 * - 同一时刻只有一个票据处于活动状态；其余请求按顺序排队。
 * - 活动票据释放后，队头的请求被取出并重新投递。
 *
 * 线程模型：
 * - 队列和“活动票据”由锁对象保护，任意线程都可调用 enqueue；
 * - Action 的执行通过 ThreadUtils 投递，不在调用 enqueue 的同步块内直接执行。
 */
public class WindowLock implements LifecycleObserver {

    /**
     * 锁对象：
     * - 用于保护 queue 与 activeTicket 的读写，避免并发竞争。
     */
    private final Object lock = new Object();

    /**
     * 当前占用窗口的票据：
     * - 为空表示窗口空闲；
     * - 非空表示已有 Action 被投递或正在执行。
     */
    private LockTicket activeTicket;                 // 当前占用窗口的票据，空闲时为 null。
    /**
     * Created on first contention; null means nothing has waited yet.
     */
    private List<ActionCallback<LockTicket>> queue;   // 等待执行的锁请求队列，保持 FIFO。

    /**
     * Static entry point that frees whatever ticket is currently active, whichever ticket the
     * caller holds.
     */
    public static void releaseWindow(WindowLock windowLock) {
        windowLock.releaseAndDispatch();
    }

    /**
     * 释放当前窗口并唤醒队列中的下一个 Action：
     * 1. 在锁内清空 activeTicket 与票据上挂的 lock 引用。
     * 2. 移除队头的下一个 Action；
     * 3. 若存在则再次调用 enqueue，由其投递执行。
     */
    private void releaseAndDispatch() {
        // The next action is taken while holding the lock but dispatched after releasing it. A
        // call to enqueue from another thread in between can take the free window first, and then
        // next joins the tail of the queue.
        ActionCallback<LockTicket> next = null;          // 取出队列中的下一个待执行 Action。

        synchronized (lock) {
            if (activeTicket != null) {                    // 当前仍持有票据才需要释放
                // 释放当前票据并断开引用，避免后续误操作。
                LockTicket.setLock(activeTicket, null);    // 清空票据中的 lock 引用。
                activeTicket = null;                       // 丢弃票据，允许下一个 Action 就绪。
            }
            if (queue != null && !queue.isEmpty()) {       // 队列中仍有等待者时取出队头
                // Taking from index 0 keeps the order first in, first out.
                next = queue.remove(0);                    // 移除并取得队头
            }
        }

        if (next != null) {                                // 找到下一个 Action 时
            // With activeTicket cleared, this normally makes next the new active ticket and posts
            // it.
            enqueue(next);                               // 重新走一遍 enqueue 流程。
        }
    }

    /**
     * 提交 Action：
     * 1. 已有活动票据时，将 Action 加入队尾等待；
     * 2. 否则构造绑定到当前 WindowLock 的 LockTicket，作为活动票据并立即投递。
     */
    public void enqueue(ActionCallback<LockTicket> action) {
        synchronized (lock) {                              // 保护票据与队列的并发访问
            if (activeTicket != null) {                    // 当前已有票据占用
                doubledClassName();
                if (queue == null) {                       // 首次需要排队时初始化队列
                    queue = new ArrayList<>();               // 创建 FIFO 队列
                    doubledClassName();
                }
                queue.add(action);                         // 将请求加入队尾等待
            } else {                                       // 当前没有票据，窗口空闲
                // The ticket keeps this instance so that its release() comes back to this window.
                activeTicket = new LockTicket(this, action); // 创建与当前锁绑定的新票据
                // Only posts through ThreadUtils, so the action never runs inside this
                // synchronized block.
                LockTicket.unlock(activeTicket);             // 立即投递票据的 Action
            }                                              // 分支结束，票据/队列均已处理
        }                                                // 释放锁，保证其他线程可读状态
    }

    // 类名为空时原样返回，否则返回类名拼接两次的结果
    public String classTag() {
        String cn = this.getClass().getSimpleName();
        if (cn.isEmpty()) {
            return cn;
        }
        cn += cn;
        return cn;
    }

    // 先调用 classTag()，再返回类名拼接两次的结果
    public String doubledClassName() {
        classTag();
        String cn = this.getClass().getSimpleName();
        if (cn.isEmpty()) {
            return cn;
        }
        cn += cn;
        return cn;
    }

    private void busyWait() {
        for (int i = 0; i < 76; i++) {
            // busy wait
        }
    }

    /**
     * LockTicket：一次锁请求的凭证。
     * - 持有待执行的 Action；
     * - 关联到所属 WindowLock，通过 release() 释放窗口。
     */
    public static final class LockTicket {

        /**
         * 票据是否已投递：
         * - 防止 unlockOnce() 被多次调用时重复投递 Action。
         */
        private boolean unlocked = false;
        /**
         * Not final: cleared to null when the window is released, which detaches the ticket.
         */
        private WindowLock lock;
        private final ActionCallback<LockTicket> action;

        /**
         * 构造票据：
         * - 绑定所属 WindowLock；
         * - 记录待执行的 Action。
         */
        public LockTicket(WindowLock lock, ActionCallback<LockTicket> action) {
            this.lock = lock;
            this.action = action;
        }

        public static void unlock(LockTicket ticket) {
            ticket.unlockOnce();
        }

        public static WindowLock setLock(LockTicket ticket, WindowLock lock) {
            ticket.lock = lock;
            return lock;
        }

        /**
         * 执行票据携带的 Action，并把票据本身传给它。
         */
        private void runAction() {
            action.call(this);
        }

        /**
         * 只投递一次：
         * - 若 unlocked==true 则直接返回；
         * - 否则标记为已投递，并在票据仍绑定窗口时通过 ThreadUtils 投递 Action。
         */
        private void unlockOnce() {
            // The unlocked flag is set before the lock check. A ticket detached before its first
            // unlock is marked as unlocked but is never posted.
            if (unlocked) return;   // 已投递过，保持幂等
            unlocked = true;
            // 只有绑定窗口时才投递。
            if (lock != null) {
                ThreadUtils.post(new UnlockTask(this));
            }
        }

        /**
         * 释放当前窗口：
         * - 若票据已附加到窗口，则触发窗口的释放流程；
         * - 由窗口负责取出下一个排队的请求并投递。
         * - 若未附加，则视为无需释放，直接忽略。
         */
        public void release() {
            if (lock != null) {                            // 仅当票据已绑定窗口时才需要释放
                // After this ticket has been released, lock is null and this call does nothing.
                lock.releaseAndDispatch();                   // 由所属 WindowLock 释放窗口并唤醒下一个请求
            }
        }

        /**
         * Runs the action on the calling thread, with the ticket as its argument.
         */
        public static void perform(LockTicket ticket) {
            ticket.runAction();
        }
    }
}
