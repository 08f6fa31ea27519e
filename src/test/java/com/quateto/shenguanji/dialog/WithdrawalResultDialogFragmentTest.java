/*
 * Shows the withdrawal result dialog twice in a bare FragmentActivity, once with flag "1" and once
 * with "0". Each time the test taps the openLay area and records what the callback receives. In
 * both runs the money 0.3 is shown as "0.3", the tap closes the dialog, and onConfirm gets the
 * flag as an int. The recorded list therefore reads confirm 1 then confirm 0, and a cancel entry
 * would fail the final check.
 */
package com.quateto.shenguanji.dialog;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garrilix.common.bean.WinningProbabilityBean;
import com.juying.cyllk.Screens;
import com.quateto.shenguanji.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WithdrawalResultDialogFragmentTest {

    /** As the answer page shows it: a qualified result offers the withdrawal (1), a failed one plays on (0). */
    @Test
    public void aQualifiedResultConfirmsOneAndAFailedOneZero() {
        // A plain FragmentActivity is enough, since the dialog only needs a fragment manager to be
        // shown from.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> answers = new ArrayList<>();
        for (String flag : new String[]{"1", "0"}) {
            WinningProbabilityBean bean = new WinningProbabilityBean();
            bean.flag = flag;
            bean.money = 0.3;
            bean.x_time = 65;
            WithdrawalResultDialogFragment dialog = WithdrawalResultDialogFragment.newInstance();
            dialog.setCallback(new WithdrawalResultDialogFragment.WithdrawalCallback() {
                @Override
                public void onConfirm(int type) {
                    answers.add("confirm " + type);
                }

                @Override
                public void onCancel() {
                    answers.add("cancel");
                }
            });
            // The settle lets the fragment transaction run, so getView is non-null for the reads
            // below.
            dialog.showResult(activity.getSupportFragmentManager(), "result", "", bean);
            Screens.settle(100);
            assertEquals("0.3", ((TextView) dialog.getView().findViewById(R.id.withdrawal_qualification_CenterMoney)).getText().toString());
            String button = ((TextView) dialog.getView().findViewById(R.id.withdrawal_qualification_btn_text)).getText().toString();
            // Only the failed result's button label is pinned; the qualified label is not checked.
            if (flag.equals("0")) {
                assertEquals("继续玩", button);
            }
            Screens.tap(dialog.getView().findViewById(R.id.openLay));
            Screens.settle(100);
            // Both flags close the dialog on the same tap, whichever number onConfirm receives.
            assertEquals(false, dialog.isShown());
        }
        // Entries appear in loop order, one per dialog, so a missing or extra callback changes
        // this string.
        assertEquals("[confirm 1, confirm 0]", answers.toString());
    }
}
