/*
 * Checks under Robolectric how AgreementDialog behaves. It must show its agreement text with one
 * link, and confirm, cancel and close must each dismiss it and run only their own action. Back and
 * outside touches must leave it open, and a DialogListener must hear show, cancel and dismiss in
 * order. Every action and listener call is appended to calls, so each test compares one ordered
 * list.
 */
package app.dialog.agreement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.client.shell.app.R;
import android.os.Looper;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import aaac.qryruokhaaac.uypbgib.uonqcsx.mmjd.dialog.BaseDialog;
import aaac.qryruokhaaac.uypbgib.uonqcsx.mmjd.dialog.DialogListener;

@RunWith(RobolectricTestRunner.class)
public class AgreementDialogTest {
    /**
     * A fresh list for each test instance. It holds strings for actions and the dialog object for
     * show and dismiss.
     */
    private final List<Object> calls = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private AgreementDialog agreement() {
        return new AgreementDialog(activity)
                .setOnConfirm(() -> calls.add("confirm"))
                .setOnCancel(() -> calls.add("cancel"));
    }

    private static MotionEvent outsideTouch() {
        // ACTION_OUTSIDE at a negative point makes a touch outside the dialog's window.
        return MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, -10, -10, 0);
    }

    @Test
    public void showsTheAgreementAndConfirmRunsOnlyTheConfirmAction() {
        BaseDialog dialog = agreement().show();
        assertTrue(dialog.isShowing());
        TextView text = dialog.findViewById(R.id.content_text);
        assertEquals(activity.getText(R.string.agreement_text).toString(), text.getText().toString());
        assertTrue(text.getMovementMethod() instanceof LinkMovementMethod);
        // Exactly one URLSpan in the text, which LinkMovementMethod makes clickable.
        assertEquals(1, ((Spanned) text.getText()).getSpans(0, text.length(), URLSpan.class).length);

        dialog.findViewById(R.id.confirm_button).performClick();
        assertFalse(dialog.isShowing());
        // Only confirm ran; the cancel action was not called on the way out.
        assertEquals(Collections.singletonList("confirm"), calls);
    }

    @Test
    public void cancelAndCloseDismissAndRunOnlyTheCancelAction() {
        // Each button gets its own new dialog, because the first click dismisses it.
        for (int id : new int[]{R.id.cancel_button, R.id.close_button}) {
            BaseDialog dialog = agreement().show();
            dialog.findViewById(id).performClick();
            assertFalse(dialog.isShowing());
        }
        assertEquals(Arrays.asList("cancel", "cancel"), calls);

        // A builder with no actions set must still dismiss on confirm without failing.
        BaseDialog bare = new AgreementDialog(activity).show();
        bare.findViewById(R.id.confirm_button).performClick();
        assertFalse(bare.isShowing());
    }

    @Test
    public void backPressAndOutsideTouchLeaveItOpen() {
        BaseDialog dialog = agreement().show();
        dialog.onBackPressed();
        // Neither gesture may close it, and neither may run the cancel action.
        dialog.onTouchEvent(outsideTouch());
        assertTrue(dialog.isShowing());
        assertTrue(calls.isEmpty());
    }

    @Test
    public void dialogListenerHearsShowCancelAndDismiss() {
        AgreementDialog builder = agreement().setDialogListener(new DialogListener() {
            @Override
            public void onCancel() {
                calls.add("onCancel");
            }

            @Override
            public void onShow(Dialog dialog) {
                calls.add(dialog);
            }

            @Override
            public void onItemClick(View view, int position, Dialog dialog) {
                calls.add("onItemClick");
            }

            @Override
            public void onDismiss(Dialog dialog) {
                calls.add(dialog);
            }
        });
        // With the flag back on, a touch outside cancels the dialog.
        builder.setCanceledOnTouchOutside(true);
        BaseDialog dialog = builder.show();
        // Dialog delivers its show, cancel and dismiss listeners through messages on the main
        // looper, so the looper is run until idle before calls is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList(dialog), calls);

        // true means the touch was handled by cancelling the dialog.
        assertTrue(dialog.onTouchEvent(outsideTouch()));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Order: show gives the dialog, then cancel, then dismiss gives it again; onItemClick
        // never runs.
        assertEquals(Arrays.asList(dialog, "onCancel", dialog), calls);
    }
}
