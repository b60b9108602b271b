package rx.internal.operators;

import java.util.concurrent.atomic.AtomicInteger;

import rx.Observable;
import rx.Producer;
import rx.Subscriber;

/**
 * Emits at most one value to the child, after the source completes and the child has requested.
 * State 3 means both have happened and the emission is done.
 */
public abstract class o<T, R> extends Subscriber<T> {
    // State bits: 1 = a request has arrived, 2 = a value is held.
    public static final int m = 3;
    public static final int l = 2;
    public static final int k = 1;
    public static final int j = 0;
    public final Subscriber<? super R> f;
    public boolean g;
    public final AtomicInteger i;
    public R h;

    public static final class a_2 implements Producer {
        public final o<?, ?> a;

        public a_2(o<?, ?> parent) {
            this.a = parent;
        }

        @Override
        public void request(long n) {
            this.a.q(n);
        }
    }

    public o(Subscriber<? super R> child) {
        this.f = child;
        this.i = new AtomicInteger();
    }

    @Override
    public final void setProducer(Producer producer) {
        // Upstream is requested without bound, and backpressure applies only to the single final
        // value.
        producer.request(Long.MAX_VALUE);
    }

    public final void o() {
        this.f.onCompleted();
    }

    @Override
    public void onCompleted() {
        // g says h is to be emitted on completion. Otherwise the child just completes.
        if (this.g) {
            p(this.h);
        } else {
            o();
        }
    }

    @Override
    public void onError(Throwable e) {
        // The held value is dropped on error.
        this.h = null;
        this.f.onError(e);
    }

    /**
     * If a request is already recorded, the value is emitted now and the state is set to 3.
     * Otherwise the value is stored and 0 is moved to 2. If a request raced in, the loop retries.
     * Once the state is 2 or 3 it does nothing.
     */
    public final void p(R value) {
        AtomicInteger atomicInteger;
        Subscriber<? super R> child = this.f;
        do {
            int state = this.i.get();
            if (state != 2 && state != 3 && !child.isUnsubscribed()) {
                if (state == 1) {
                    child.onNext(value);
                    if (!child.isUnsubscribed()) {
                        child.onCompleted();
                    }
                    this.i.lazySet(m);
                    return;
                }
                this.h = value;
                atomicInteger = this.i;
            } else {
                return;
            }
        } while (!atomicInteger.compareAndSet(0, 2));
    }

    /**
     * A negative n throws and zero is ignored. From state 2, only the caller that wins the CAS to
     * 3 emits, so the value goes out once. From 0, the request is recorded as 1 for p.
     */
    public final void q(long n) {
        if (n >= 0) {
            if (n == 0) {
                return;
            }
            Subscriber<? super R> child = this.f;
            do {
                int state = this.i.get();
                if (state == 1 || state == 3 || child.isUnsubscribed()) {
                    return;
                }
                if (state == 2) {
                    if (this.i.compareAndSet(2, 3)) {
                        child.onNext(this.h);
                        if (!child.isUnsubscribed()) {
                            child.onCompleted();
                            return;
                        }
                        return;
                    }
                    return;
                }
            } while (!this.i.compareAndSet(0, 1));
            return;
        }
        throw new IllegalArgumentException("n >= 0 required but it was " + n);
    }

    /**
     * Ties this subscriber to the child's unsubscription and gives the child a producer that
     * routes to q. s runs this before subscribing the source.
     */
    public final void r() {
        Subscriber<? super R> child = this.f;
        child.add(this);
        child.setProducer(new a_2(this));
    }

    public final void s(Observable<? extends T> source) {
        r();
        source.unsafeSubscribe(this);
    }
}
