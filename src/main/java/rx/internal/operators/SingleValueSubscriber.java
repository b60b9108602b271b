/*
 * Turns a source into a single result for a child subscriber. The source is requested without
 * limit, and at completion the held value, or none, goes to the child only once the child has
 * asked for it. An AtomicInteger records whether a request and a value have arrived. complete(R)
 * and downstreamRequest each move it with compare-and-set, so whichever of the two comes second
 * emits, and does so once. subscribeTo wires the child before the source starts.
 */
package rx.internal.operators;

import java.util.concurrent.atomic.AtomicInteger;

import rx.Observable;
import rx.Producer;
import rx.Subscriber;

/**
 * Emits at most one value to the child, after the source completes and the child has requested.
 * State 3 means both have happened and the emission is done.
 */
public abstract class SingleValueSubscriber<T, R> extends Subscriber<T> {
    // State bits: 1 = a request has arrived, 2 = a value is held.
    public static final int HAS_REQUEST_HAS_VALUE = 3;
    public static final int NO_REQUEST_HAS_VALUE = 2;
    public static final int HAS_REQUEST_NO_VALUE = 1;
    public static final int NO_REQUEST_NO_VALUE = 0;
    public final Subscriber<? super R> actual;
    public boolean hasValue;
    /**
     * Holds one of the four constants above and only moves forward: from 0 to 1 or 2, then to 3.
     */
    public final AtomicInteger state;
    /**
     * A plain field, written before the compare-and-set that publishes state 2, so a requester
     * that sees 2 also sees it.
     */
    public R value;

    public static final class InnerProducer implements Producer {
        public final SingleValueSubscriber<?, ?> parent;

        public InnerProducer(SingleValueSubscriber<?, ?> parent) {
            this.parent = parent;
        }

        @Override
        public void request(long n) {
            this.parent.downstreamRequest(n);
        }
    }

    public SingleValueSubscriber(Subscriber<? super R> child) {
        this.actual = child;
        this.state = new AtomicInteger();
    }

    @Override
    public final void setProducer(Producer producer) {
        // Upstream is requested without bound, and backpressure applies only to the single final
        // value.
        producer.request(Long.MAX_VALUE);
    }

    public final void complete() {
        this.actual.onCompleted();
    }

    @Override
    public void onCompleted() {
        // hasValue says value is to be emitted on completion. Otherwise the child just completes.
        if (this.hasValue) {
            complete(this.value);
        } else {
            // An empty completion needs no request, so the child completes at once.
            complete();
        }
    }

    @Override
    public void onError(Throwable e) {
        // The held value is dropped on error.
        this.value = null;
        this.actual.onError(e);
    }

    /**
     * If a request is already recorded, the value is emitted now and the state is set to 3.
     * Otherwise the value is stored and 0 is moved to 2. If a request raced in, the loop retries.
     * Once the state is 2 or 3 it does nothing.
     */
    public final void complete(R value) {
        Subscriber<? super R> child = this.actual;
        do {
            int state = this.state.get();
            if (state != NO_REQUEST_HAS_VALUE && state != HAS_REQUEST_HAS_VALUE
                    && !child.isUnsubscribed()) {
                if (state == HAS_REQUEST_NO_VALUE) {
                    // A request came first, so the value goes out now. State stays 1 while
                    // emitting, and a request arriving meanwhile sees 1 and returns, so nothing is
                    // sent twice.
                    child.onNext(value);
                    if (!child.isUnsubscribed()) {
                        child.onCompleted();
                    }
                    this.state.lazySet(HAS_REQUEST_HAS_VALUE);
                    return;
                }
                // Example: complete(v) at state 0 stores v and moves to 2. A later request(5) wins
                // the move from 2 to 3 in downstreamRequest and emits v.
                this.value = value;
            } else {
                return;
            }
        } while (!this.state.compareAndSet(NO_REQUEST_NO_VALUE, NO_REQUEST_HAS_VALUE));
    }

    /**
     * A negative n throws and zero is ignored. From state 2, only the caller that wins the CAS to
     * 3 emits, so the value goes out once. From 0, the request is recorded as 1 for complete(R).
     */
    public final void downstreamRequest(long n) {
        if (n >= 0) {
            if (n == 0) {
                return;
            }
            Subscriber<? super R> child = this.actual;
            do {
                int state = this.state.get();
                if (state == HAS_REQUEST_NO_VALUE || state == HAS_REQUEST_HAS_VALUE
                        || child.isUnsubscribed()) {
                    return;
                }
                if (state == NO_REQUEST_HAS_VALUE) {
                    // If another requester already moved 2 to 3, this CAS fails and the call
                    // returns without emitting.
                    if (this.state.compareAndSet(NO_REQUEST_HAS_VALUE, HAS_REQUEST_HAS_VALUE)) {
                        child.onNext(this.value);
                        if (!child.isUnsubscribed()) {
                            child.onCompleted();
                        }
                    }
                    return;
                }
            } while (!this.state.compareAndSet(NO_REQUEST_NO_VALUE, HAS_REQUEST_NO_VALUE));
            return;
        }
        throw new IllegalArgumentException("n >= 0 required but it was " + n);
    }

    /**
     * Ties this subscriber to the child's unsubscription and gives the child a producer that
     * routes to downstreamRequest. subscribeTo runs this before subscribing the source.
     */
    public final void setupDownstream() {
        Subscriber<? super R> child = this.actual;
        // With this added to the child, unsubscribing the child also unsubscribes this subscriber,
        // and with it the source.
        child.add(this);
        child.setProducer(new InnerProducer(this));
    }

    public final void subscribeTo(Observable<? extends T> source) {
        // Wiring the child first means its requests reach downstreamRequest even if the source
        // completes during unsafeSubscribe.
        setupDownstream();
        source.unsafeSubscribe(this);
    }
}
