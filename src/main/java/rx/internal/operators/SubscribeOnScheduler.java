/*
 * Subscribes a source on a Scheduler. call creates one worker per subscriber and schedules a
 * single action on it, which wraps the subscriber and subscribes the source. The wrapper forwards
 * values unchanged on whatever thread the source emits them. It unsubscribes the worker after
 * onCompleted or onError. It hands the subscriber a producer that checks the calling thread before
 * each request.
 */
package rx.internal.operators;

import rx.Observable;
import rx.Producer;
import rx.Scheduler;
import rx.Subscriber;
import rx.functions.Action0;

// Subscribes to the source on a worker of the scheduler; requests made on other threads are moved onto that worker.
public final class SubscribeOnScheduler<T> implements Observable.OnSubscribe<T> {
    public final Scheduler scheduler;
    public final Observable<T> source;

    public SubscribeOnScheduler(Observable<T> source, Scheduler scheduler) {
        this.scheduler = scheduler;
        this.source = source;
    }

    @Override
    public final void call(final Subscriber<? super T> subscriber) {
        // A new worker for each subscriber, so separate subscriptions never share one.
        final Scheduler.Worker worker = this.scheduler.createWorker();
        // Unsubscribing the subscriber also cancels the worker and its pending actions.
        subscriber.add(worker);
        worker.schedule(new Action0() {
            @Override
            public final void call() {
                // This is the worker thread that subscribes. Requests arriving on it reach the
                // producer directly, and requests from any other thread are scheduled onto the
                // worker.
                final Thread currentThread = Thread.currentThread();
                // Wraps subscriber, so both share one subscription list.
                Subscriber<T> wrapper = new Subscriber<T>(subscriber) {
                    @Override
                    public final void setProducer(Producer producer) {
                        // The subscriber never sees the source's producer. It gets this one, and
                        // every request it makes passes through the thread check.
                        subscriber.setProducer(new Producer() {
                            @Override
                            public final void request(final long n) {
                                if (currentThread == Thread.currentThread()) {
                                    // On the subscribing thread the request is made directly. This
                                    // may include a request made while the subscriber is being
                                    // given this producer.
                                    producer.request(n);
                                } else {
                                    // Example: request(10) from another thread becomes a new
                                    // action on the worker that calls producer.request(10) there.
                                    worker.schedule(new Action0() {
                                        @Override
                                        public final void call() {
                                            producer.request(n);
                                        }
                                    });
                                }
                            }
                        });
                    }

                    @Override
                    public final void onCompleted() {
                        // The worker is released even if the terminal callback throws.
                        try {
                            subscriber.onCompleted();
                        } finally {
                            worker.unsubscribe();
                        }
                    }

                    @Override
                    public final void onError(Throwable e) {
                        try {
                            subscriber.onError(e);
                        } finally {
                            worker.unsubscribe();
                        }
                    }

                    @Override
                    public final void onNext(T value) {
                        // Values are not moved to the worker; they arrive on whatever thread the
                        // source emits on.
                        subscriber.onNext(value);
                    }
                };
                // The source is subscribed from inside the scheduled action, so it happens on the
                // worker.
                SubscribeOnScheduler.this.source.unsafeSubscribe(wrapper);
            }
        });
    }
}
