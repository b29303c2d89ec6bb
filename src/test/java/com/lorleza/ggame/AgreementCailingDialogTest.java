/*
 * Robolectric tests of the consent dialog that MainActivity shows. Each test points the network at
 * a closed address so the personal page's request fails, then finds the dialog by its "agreement"
 * tag. The tests check that OK stores consent, closes the dialog and keeps it away on the next
 * start; that declining finishes the activity; that the text links and both entries start
 * EasyWebActivity with the right url extra; and that back closes the dialog without storing
 * consent.
 */
package com.lorleza.ggame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;

import com.lorleza.ggame.activity.MainActivity;
import com.lorleza.ggame.dialog.AgreementCailingDialog;
import com.lorleza.netlib.webview.EasyWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ClickSpan;
import unnamed.HttpClient;
import unnamed.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class AgreementCailingDialogTest {

    public static AgreementCailingDialog openDialog(MainActivity activity) {
        // Returns null when no dialog was shown, as happens once consent is stored.
        return (AgreementCailingDialog) activity.getSupportFragmentManager().findFragmentByTag("agreement");
    }

    public MainActivity openMain() throws Exception {
        // The personal page fails to load and stays out of the way.
        HttpClient.baseUrl = TestSupport.closedUrl();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void okStoresConsentAndCloses() throws Exception {
        AgreementCailingDialog dialog = openDialog(openMain());
        assertTrue(dialog.getDialog().isShowing());
        dialog.okButton.performClick();
        // Idling the main looper processes the dismissal that the click queued before the checks
        // run.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(SpUtils.getBoolean("agreement"));
        assertNull(dialog.getDialog());
        // A second MainActivity reads the stored flag and so adds no dialog.
        assertNull(openDialog(openMain()));
    }

    @Test
    public void declineFinishesTheApp() throws Exception {
        MainActivity activity = openMain();
        openDialog(activity).notOkButton.performClick();

        assertTrue(activity.isFinishing());
        assertFalse(SpUtils.getBoolean("agreement"));
    }

    @Test
    public void linksOpenTheirPages() throws Exception {
        MainActivity activity = openMain();
        AgreementCailingDialog dialog = openDialog(activity);
        Spanned content = (Spanned) dialog.contentText.getText();
        // The checks rely on the span order: the first ClickSpan opens the privacy page and the
        // second opens the agreement.
        ClickSpan[] links = content.getSpans(0, content.length(), ClickSpan.class);
        links[0].onClick(dialog.contentText);
        // getNextStartedActivity removes the intent it returns, so each check sees the next start
        // in order.
        assertEquals("https://docs.example/yinsi.html", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
        links[1].onClick(dialog.contentText);
        assertEquals("https://docs.example/agreement.html", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));

        dialog.userAgreementText.performClick();
        Intent agreement = shadowOf(activity).getNextStartedActivity();
        assertEquals(EasyWebActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("https://docs.example/agreement.html", agreement.getStringExtra("url"));
        dialog.privacyPolicyText.performClick();
        assertEquals("https://docs.example/yinsi.html", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void backClosesWithoutConsent() throws Exception {
        AgreementCailingDialog dialog = openDialog(openMain());
        // Back cancels the dialog; the idle lets the dismissal finish.
        dialog.getDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(dialog.getDialog());
        assertFalse(SpUtils.getBoolean("agreement"));
    }
}
