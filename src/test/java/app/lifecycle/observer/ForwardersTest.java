/*
 * Checks under Robolectric that each small forwarder passes its call on unchanged. Lifecycle
 * events go to a host, an error to a handler, a paint to the anti-alias default, and the shared
 * value to a provider. It also checks that MethodAnnotation can be read by reflection at run time.
 */
package app.lifecycle.observer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Paint;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import aaac.qryruokhaaac.uypbgib.uonqcsx.support.ErrorForwarder;
import aaac.qryruokhaaac.uypbgib.uonqcsx.support.PaintApplier;
import aaac.qryruokhaaac.uypbgib.uonqcsx.values.DefaultValueProvider;
import aaac.qryruokhaaac.uypbgib.uonqcsx.values.ValueSource;
import app.annotations.MethodAnnotation;

/** Lifecycle, error, paint and value forwarders, and the method marker. */
@RunWith(RobolectricTestRunner.class)
public class ForwardersTest {

    private static final class Owner implements LifecycleOwner {
        /**
         * A LifecycleRegistry starts at INITIALIZED, so the observer hears nothing until the first
         * event is handled.
         */
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    @Test
    public void lifecycleEventsReachTheHostInOrderWithTheirOwner() {
        Owner owner = new Owner();
        List<Object> seen = new ArrayList<>();
        owner.registry.addObserver(new LifecycleEventDispatcher((o, event) -> {
            seen.add(o);
            seen.add(event);
        }));
        // Moving straight to RESUMED makes the registry dispatch ON_CREATE, ON_START and ON_RESUME
        // in order. ON_DESTROY then dispatches ON_PAUSE, ON_STOP and ON_DESTROY.
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        assertEquals(Arrays.asList(owner, Lifecycle.Event.ON_CREATE, owner, Lifecycle.Event.ON_START,
                owner, Lifecycle.Event.ON_RESUME, owner, Lifecycle.Event.ON_PAUSE,
                owner, Lifecycle.Event.ON_STOP, owner, Lifecycle.Event.ON_DESTROY), seen);
    }

    @Test
    public void anErrorReachesItsHandler() {
        List<Throwable> handled = new ArrayList<>();
        Throwable error = new IllegalStateException("boom");
        new ErrorForwarder(handled::add).onError(error);
        assertEquals(1, handled.size());
        // The same Throwable object arrives, not a copy or a wrapper.
        assertSame(error, handled.get(0));
    }

    @Test
    public void aPlainPaintComesOutAntiAliased() {
        // Flags 0 means the paint starts without anti-aliasing.
        Paint paint = new Paint(0);
        assertFalse(paint.isAntiAlias());
        PaintApplier.instance.applyPaint(paint);
        assertTrue(paint.isAntiAlias());
    }

    @Test
    public void theProviderGivesTheSharedValueAsItIsNow() {
        DefaultValueProvider provider = new DefaultValueProvider();
        ValueSource.shared.setValue("first");
        assertEquals("first", provider.provideValue());
        // The provider reads shared on every call, so the second read sees the change.
        ValueSource.shared.setValue("second");
        assertEquals("second", provider.provideValue());
    }

    @MethodAnnotation
    public void marked() {
    }

    @Test
    public void theMethodMarkerIsReadAtRunTime() throws Exception {
        // isAnnotationPresent sees only annotations with runtime retention, so this checks that
        // MethodAnnotation keeps it.
        assertTrue(getClass().getMethod("marked").isAnnotationPresent(MethodAnnotation.class));
    }
}
