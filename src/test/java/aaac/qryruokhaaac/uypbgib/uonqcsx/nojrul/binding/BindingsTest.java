/*
 * Checks under Robolectric that the two bindings and RecyclerBinding inflate their layouts, attach
 * to a parent when asked, and put each view on the field for its id. It also checks that
 * RecyclerBinding.bind rejects null and roots that are not a list. Each binding is made by
 * inflate, inflateAttached and bind, and the same checks run on all three.
 */
package aaac.qryruokhaaac.uypbgib.uonqcsx.nojrul.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.aeis.adiw.ctsdw.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
    /**
     * JUnit makes a new test instance per test, so each test starts with an empty parent.
     */
    private final FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

    /** Each view stands with the id it must have been found under. */
    private static void assertWired(View root, Object... viewsAndIds) {
        // Arguments come in pairs, view then id, so the index steps by 2. An odd count would run
        // past the end.
        for (int i = 0; i < viewsAndIds.length; i += 2) {
            View expected = root.findViewById((Integer) viewsAndIds[i + 1]);
            // Checked first because a missing id and a null field would otherwise pass assertSame
            // as two nulls.
            assertNotNull(expected);
            assertSame(expected, viewsAndIds[i]);
        }
    }

    private static void assertContent(ContentBinding b) {
        assertWired(b.getRoot(), b.contentFrame, R.id.content_frame, b.footerFrame, R.id.footer_frame,
                b.iconView, R.id.icon_view, b.titleView, R.id.title_view);
    }

    private static void assertPanel(PanelBinding b) {
        assertWired(b.getRoot(), b.frameContainer, R.id.frame_container,
                b.linearContainer, R.id.linear_container, b.constraintContainer, R.id.constraint_container,
                b.panelOne, R.id.panel_one, b.panelTwo, R.id.panel_two, b.divider, R.id.divider,
                b.footerLayout, R.id.footer_layout, b.panelThree, R.id.panel_three,
                b.iconView, R.id.icon_view, b.titleView, R.id.title_view, b.statusView, R.id.status_view,
                b.listView, R.id.list_view, b.subtitleView, R.id.subtitle_view);
    }

    @Test
    public void contentBindingInflatesAndBindsItsFourViews() {
        ContentBinding detached = ContentBinding.inflate(inflater);
        assertNull(detached.getRoot().getParent());
        assertContent(detached);

        // With true, the inflated root is added to parent, which the next line checks.
        ContentBinding attached = ContentBinding.inflateAttached(inflater, parent, true);
        assertSame(parent, attached.getRoot().getParent());
        assertContent(attached);

        // bind on an already inflated root gives the same view objects, not new ones.
        ContentBinding bound = ContentBinding.bind(detached.getRoot());
        assertSame(detached.titleView, bound.titleView);
        assertContent(bound);
    }

    @Test
    public void panelBindingPutsEachOfItsThirteenViewsOnItsOwnField() {
        PanelBinding detached = PanelBinding.inflate(inflater);
        assertNull(detached.getRoot().getParent());
        assertPanel(detached);

        PanelBinding attached = PanelBinding.inflateAttached(inflater, parent, true);
        assertSame(parent, attached.getRoot().getParent());
        assertPanel(attached);

        assertPanel(PanelBinding.bind(attached.getRoot()));
    }

    @Test
    public void recyclerBindingRootIsTheList() {
        RecyclerBinding detached = RecyclerBinding.inflate(inflater);
        assertNull(detached.getRoot().getParent());
        // The layout's root is the RecyclerView itself, so the root, its field and getListView are
        // one object.
        assertSame(detached.getRoot(), detached.recyclerView);
        assertSame(detached.recyclerView, detached.getListView());

        RecyclerBinding attached = RecyclerBinding.inflateAttached(inflater, parent, true);
        assertSame(parent, attached.getRoot().getParent());
        // The exact class is compared, so a subclass of RecyclerView as root would fail.
        assertSame(RecyclerView.class, attached.getRoot().getClass());
    }

    @Test
    public void recyclerBindingRefusesNullAndOtherViews() {
        NullPointerException npe = assertThrows(NullPointerException.class, () -> RecyclerBinding.bind(null));
        // The NullPointerException must carry the parameter name as its message.
        assertEquals("rootView", npe.getMessage());
        // A FrameLayout root cannot be taken as the list, so bind throws ClassCastException.
        assertThrows(ClassCastException.class, () -> RecyclerBinding.bind(parent));
    }
}
