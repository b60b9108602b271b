/*
 * Tests SubscribeOnScheduler and SingleValueSubscriber. TrackingScheduler hands out new-thread
 * workers and keeps the last one, so a test can poll until that worker is unsubscribed. Count
 * fills the base class's value and hasValue in onNext and leaves holding, emitting and request
 * handling to SingleValueSubscriber. Subscribers created with an initial request of 0 let each
 * test choose when demand arrives, so it can check when emission happens relative to completion
 * and requests.
 */
package rx.internal.operators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.observers.TestSubscriber;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/** SubscribeOnScheduler and SingleValueSubscriber; RxJava 1 sees Android here. */
@RunWith(RobolectricTestRunner.class)
public class OperatorsTest {

    /** Keeps the last worker it made, to see it released. */
    private static final class TrackingScheduler extends Scheduler {
        /**
         * Written on the thread that calls createWorker and read by the test thread while it
         * polls.
         */
        volatile Worker worker;

        @Override
        public Worker createWorker() {
            worker = Schedulers.newThread().createWorker();
            return worker;
        }

        /** The worker is released just after the terminal event reaches the child. */
        boolean workerReleased() throws InterruptedException {
            // Polls up to 500 times at 10 ms, about five seconds in all, because the release comes
            // after the child's terminal event and on another thread.
            for (int i = 0; i < 500 && !worker.isUnsubscribed(); i++) {
                Thread.sleep(10);
            }
            return worker.isUnsubscribed();
        }
    }

    /** Emits how many values the source gave, as a caller writes one. */
    private static final class Count extends SingleValueSubscriber<Object, Integer> {
        private int count;

        Count(Subscriber<? super Integer> child) {
            super(child);
        }

        @Override
        public void onNext(Object value) {
            // Each value overwrites the held one with the running count: after a and b, it holds
            // 2.
            this.value = ++count;
            hasValue = true;
        }
    }

    @Test
    public void subscribeOnSubscribesOnTheWorkerAndMovesRequestsOntoIt() throws Exception {
        TrackingScheduler scheduler = new TrackingScheduler();
        List<Thread> threads = new CopyOnWriteArrayList<>();
        CountDownLatch producerSet = new CountDownLatch(1);
        // Records the thread that subscribes, then the thread a positive request arrives on. The
        // producer emits 1 and 2 and completes, whatever n is.
        Observable<Integer> source = Observable.unsafeCreate(child -> {
            threads.add(Thread.currentThread());
            child.setProducer(n -> {
                if (n > 0) {
                    threads.add(Thread.currentThread());
                    child.onNext(1);
                    child.onNext(2);
                    child.onCompleted();
                }
            });
            // Lets the test send its request only after the producer is set on the worker thread.
            producerSet.countDown();
        });
        TestSubscriber<Integer> subscriber = TestSubscriber.create(0);
        Observable.unsafeCreate(new SubscribeOnScheduler<>(source, scheduler)).subscribe(subscriber);
        assertTrue(producerSet.await(5, TimeUnit.SECONDS));
        // Called from the test thread; the assertions below expect the request to reach the
        // producer on the worker thread.
        subscriber.requestMore(2);
        subscriber.awaitTerminalEvent(5, TimeUnit.SECONDS);

        subscriber.assertValues(1, 2);
        subscriber.assertCompleted();
        // There is one subscribe and one request. The first ran off the test thread, and the
        // request ran on that same worker thread.
        assertEquals(2, threads.size());
        assertNotSame(Thread.currentThread(), threads.get(0));
        assertSame(threads.get(0), threads.get(1));
        assertTrue(scheduler.workerReleased());
    }

    @Test
    public void subscribeOnReleasesTheWorkerAfterAnError() throws Exception {
        TrackingScheduler scheduler = new TrackingScheduler();
        IllegalStateException error = new IllegalStateException("boom");
        TestSubscriber<Object> subscriber = TestSubscriber.create();
        Observable.unsafeCreate(new SubscribeOnScheduler<>(Observable.error(error), scheduler))
                .subscribe(subscriber);
        subscriber.awaitTerminalEvent(5, TimeUnit.SECONDS);
        subscriber.assertError(error);
        assertTrue(scheduler.workerReleased());
    }

    @Test
    public void singleValueEmitsOnceOnlyAfterCompletionAndRequest() {
        PublishSubject<String> source = PublishSubject.create();
        TestSubscriber<Integer> child = TestSubscriber.create(0);
        new Count(child).subscribeTo(source);
        source.onNext("a");
        source.onNext("b");
        source.onCompleted();
        // The source has completed and a value is held, but there is no request yet, so nothing is
        // emitted.
        child.assertNoValues();

        child.requestMore(1);
        // The second request emits nothing more: 2 goes out once, followed by completion.
        child.requestMore(1);
        child.assertValue(2);
        child.assertCompleted();
    }

    @Test
    public void singleValueStateRules() {
        // A request before completion: the value goes out on completion.
        PublishSubject<String> source = PublishSubject.create();
        TestSubscriber<Integer> early = TestSubscriber.create(0);
        new Count(early).subscribeTo(source);
        // Demand arrives before completion, so the value stays held until onCompleted.
        early.requestMore(5);
        source.onNext("a");
        early.assertNoValues();
        source.onCompleted();
        early.assertValue(1);
        early.assertCompleted();

        // Nothing held: the child just completes.
        TestSubscriber<Integer> empty = TestSubscriber.create(0);
        // With hasValue false, completion reaches the child without any value.
        new Count(empty).subscribeTo(Observable.empty());
        empty.assertNoValues();
        empty.assertCompleted();

        // Errors pass on and the held value is dropped.
        IllegalStateException error = new IllegalStateException("boom");
        TestSubscriber<Integer> failed = TestSubscriber.create();
        // a is held, then the error arrives, so only the error reaches the child.
        new Count(failed).subscribeTo(Observable.just("a").concatWith(Observable.error(error)));
        failed.assertNoValues();
        failed.assertError(error);

        // A negative request is refused with this exact message.
        IllegalArgumentException refused = assertThrows(IllegalArgumentException.class,
                () -> new Count(TestSubscriber.create()).downstreamRequest(-1));
        assertEquals("n >= 0 required but it was -1", refused.getMessage());
    }
}
