/*
 * Drives the contact screen's three pages, the consultation, contact and class forms, against a
 * local stub of the web service on the port of web_service_url. Each test gets a fresh stub and a
 * contact screen opened from home. Sends run on a worker thread, so awaitAnswer keeps running the
 * main looper until a result dialog shows. The stub records each form as an entry from form name
 * to field map, in arrival order, and the tests compare these with the typed input.
 */
package com.jaldania.formula;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.jaldania.formula.g.ResponseListener;
import com.jaldania.formula.g.WebServiceClient;
import com.jaldania.formula.ui.ConnectingDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import webservice.WebServiceStub;

@RunWith(RobolectricTestRunner.class)
public class ContactTest {

    WebServiceStub server;
    ActContact contact;

    /**
     * Static, so the port is read once from the resource and the stub listens wherever the client
     * will connect.
     */
    static final int PORT = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.web_service_url)).getPort();

    @Before
    public void open() throws Exception {
        server = new WebServiceStub(PORT);
        ActMain home = org.robolectric.Robolectric.buildActivity(ActMain.class).setup().get();
        home.findViewById(R.id.btn_main_contact).performClick();
        contact = (ActContact) BookTest.follow(home);
    }

    @After
    public void stop() {
        // Frees the port so the next test can start its stub on it.
        server.stop();
    }

    static void type(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    /**
     * Position 0 is the no-choice entry; fields left there are missing from the sent form.
     */
    static void choose(View page, int id, int position) {
        ((Spinner) page.findViewById(id)).setSelection(position);
    }

    static CharSequence error(View page, int id) {
        return ((EditText) page.findViewById(id)).getError();
    }

    static AlertDialog awaitAnswer() throws InterruptedException {
        // Up to 1000 rounds of 10 ms give the worker about ten seconds, and each round runs
        // main-looper tasks so posted answers take effect.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // ProgressDialog is an AlertDialog subclass, so the connecting dialog is excluded, as
            // is any dialog already closed.
            if (dialog instanceof AlertDialog && !(dialog instanceof ConnectingDialog) && dialog.isShowing())
                return (AlertDialog) dialog;
            Thread.sleep(10);
        }
        throw new AssertionError("no answer came");
    }

    static String message(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }

    void fillRequest(View page) {
        // Valid values for every request field; field and gender_tc stay at position 0.
        type(page, R.id.edt_contact_name, "مریم احمدی");
        type(page, R.id.edt_contact_email, "maryam@example.com");
        type(page, R.id.edt_contact_phone, "09121234567");
        type(page, R.id.edt_contact_location, "تهران");
        type(page, R.id.edt_contact_request, "کلاس ریاضی");
        choose(page, R.id.edt_contact_grade, 2);
        choose(page, R.id.edt_contact_gender, 1);
    }

    int highlighted() {
        // Returns the index of the only button with the active background, -1 if none and -2 if
        // several: a second match sets -2, and the found == -1 test then keeps it.
        int[] buttons = {R.id.btn_contact_cons, R.id.btn_contact_contact, R.id.btn_contact_class};
        int found = -1;
        for (int i = 0; i < 3; i++)
            if (shadowOf(contact.findViewById(buttons[i]).getBackground()).getCreatedFromResId() == R.drawable.bg_button_active)
                found = found == -1 ? i : -2;
        return found;
    }

    @Test
    public void buttonsAndSwipeSwitchPagesAndHighlightFollows() {
        // The pager opens on page 1, the contact form, and the buttons select pages.
        ViewPager pager = (ViewPager) contact.findViewById(R.id.pager_contact);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, highlighted());
        contact.findViewById(R.id.btn_contact_cons).performClick();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(0, highlighted());
        contact.findViewById(R.id.btn_contact_class).performClick();
        assertEquals(2, highlighted());
        // The fake drag runs from 10% to 90% of the width in ten steps of 8%, 50 ms apart, and
        // lifts at 600 ms; a rightward drag moves from page 2 back to 1, and the highlight
        // follows.
        long t = SystemClock.uptimeMillis();
        float y = pager.getHeight() / 2f;
        float left = pager.getWidth() * 0.1f;
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, left, y, 0));
        for (int i = 1; i <= 10; i++)
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 50 * i, MotionEvent.ACTION_MOVE, left + pager.getWidth() * 0.08f * i, y, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, left + pager.getWidth() * 0.8f, y, 0));
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, highlighted());
    }

    @Test
    public void contactFormIsSent() throws Exception {
        View page = contact.contactFragment.getView();
        // The padded name arrives trimmed, so input is trimmed before sending.
        type(page, R.id.edt_contact_name, " علی رضایی ");
        type(page, R.id.edt_contact_email, "ali@example.com");
        type(page, R.id.edt_contact_subject, "پیشنهاد");
        type(page, R.id.edt_contact_message, "برنامه خوبی است");
        page.findViewById(R.id.btn_contact_send).performClick();
        assertEquals(contact.getString(R.string.contact_message_sent), message(awaitAnswer()));
        // The success dialog shows contact_message_sent, and the stub got the contact form with
        // exactly these four fields.
        assertEquals(Map.entry("contact", Map.of("name", "علی رضایی", "email", "ali@example.com",
                "subject", "پیشنهاد", "message", "برنامه خوبی است")), server.received.get(0));
    }

    @Test
    public void requestFormsAreSentWithoutUnchosenSpinners() throws Exception {
        // There are no field or gender_tc keys, because unchosen spinners are left out of the
        // body; grade position 2 and gender position 1 are sent as their shown texts.
        Map<String, String> fields = Map.of("name", "مریم احمدی", "email", "maryam@example.com", "phone", "09121234567",
                "grade", "یازدهم", "gender", "دختر", "location", "تهران", "request", "کلاس ریاضی");
        View[] pages = {contact.consFragment.getView(), contact.classFragment.getView()};
        for (View page : pages) {
            fillRequest(page);
            page.findViewById(R.id.btn_contact_send).performClick();
            assertEquals(contact.getString(R.string.contact_message_sent), message(awaitAnswer()));
            // Dismissed so the next awaitAnswer cannot return this still-showing dialog.
            ShadowDialog.getLatestDialog().dismiss();
        }
        assertEquals(Map.entry("consultation", fields), server.received.get(0));
        assertEquals(Map.entry("class", fields), server.received.get(1));
    }

    @Test
    public void contactFormChecksNameSubjectMessageEmailInTurn() {
        View page = contact.contactFragment.getView();
        // Each step fixes one more field. "x" is never a valid email, yet it is flagged only at
        // the last step, so checking stops at the first failing field in the order name, subject,
        // message, email.
        String[][] steps = {
                {"", "", "", "x"}, {"ali", "", "", "x"}, {"علی", "", "", "x"},
                {"علی", "موضوع", "", "x"}, {"علی", "موضوع", "متن", "x"}};
        // The expected flagged field for each step; the second step shows that a Latin name fails
        // just like an empty one.
        int[] flagged = {R.id.edt_contact_name, R.id.edt_contact_name, R.id.edt_contact_subject,
                R.id.edt_contact_message, R.id.edt_contact_email};
        int[] ids = {R.id.edt_contact_name, R.id.edt_contact_subject, R.id.edt_contact_message, R.id.edt_contact_email};
        for (int s = 0; s < steps.length; s++) {
            for (int i = 0; i < 4; i++) {
                // Errors are cleared at each step so that only the latest press can show one.
                type(page, ids[i], steps[s][i]);
                ((EditText) page.findViewById(ids[i])).setError(null);
            }
            page.findViewById(R.id.btn_contact_send).performClick();
            for (int id : ids)
                assertEquals(id == flagged[s], error(page, id) != null);
        }
        // Idling would bring up any posted dialog; none appears, and the stub got nothing.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(server.received.isEmpty());
    }

    @Test
    public void requestFormsCheckNameRequestEmailPhoneInTurn() {
        // Each step refills valid values and breaks one field: a Latin name, a two-letter request
        // padded with spaces, an email without a domain, a ten-digit phone, and a phone with an
        // inner space.
        Object[][] steps = {
                {R.id.edt_contact_name, "Maryam", R.id.edt_contact_name},
                {R.id.edt_contact_request, "  کل ", R.id.edt_contact_request},
                {R.id.edt_contact_email, "maryam@", R.id.edt_contact_email},
                {R.id.edt_contact_phone, "0912123456", R.id.edt_contact_phone},
                {R.id.edt_contact_phone, "0912 123456", R.id.edt_contact_phone}};
        for (View page : new View[] {contact.consFragment.getView(), contact.classFragment.getView()}) {
            for (Object[] step : steps) {
                fillRequest(page);
                type(page, (Integer) step[0], (String) step[1]);
                page.findViewById(R.id.btn_contact_send).performClick();
                assertTrue(error(page, (Integer) step[2]) != null);
                ((EditText) page.findViewById((Integer) step[2])).setError(null);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(server.received.isEmpty());
    }

    @Test
    public void unreachableServerGivesReadableMessageAndRetrySendsAgain() throws Exception {
        // Stopping first makes the connection fail, so onResponse gets the error_connection text.
        server.stop();
        View page = contact.consFragment.getView();
        fillRequest(page);
        // An empty location is still sent, as an empty value, unlike an unchosen spinner, since
        // only null values are dropped.
        type(page, R.id.edt_contact_location, "");
        page.findViewById(R.id.btn_contact_send).performClick();
        AlertDialog failure = awaitAnswer();
        assertEquals(contact.getString(R.string.error_connection), message(failure));
        // A new stub on the same port lets the retry button resend the form and succeed.
        server = new WebServiceStub(PORT);
        failure.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(contact.getString(R.string.contact_message_sent), message(awaitAnswer()));
        assertEquals("", server.received.get(0).getValue().get("location"));
    }

    @Test
    public void refusalPassesServerMessageOn() throws Exception {
        String[] answer = new String[1];
        // Calls the client directly with an empty message; the stub's refusal body goes to
        // onResponse and is expected to contain the word message.
        new WebServiceClient(contact).contact(new ResponseListener() {
            public void onSuccess(Object object) {}
            public void onResponse(String message) { answer[0] = message; }
        }, "علی", "ali@example.com", "پیشنهاد", "");
        // Polls for about ten seconds; if no answer comes, contains throws NullPointerException.
        for (int i = 0; i < 1000 && answer[0] == null; i++)
            Thread.sleep(10);
        assertTrue(answer[0].contains("message"));
    }

    @Test
    public void answerAfterLeavingTheFormsIsDropped() {
        // The screen is destroyed before any answer arrives; each fragment callback must then
        // return without throwing, which is all this test checks.
        ActContact left = org.robolectric.Robolectric.buildActivity(ActContact.class).setup().destroy().get();
        left.contactFragment.onSuccess("");
        left.contactFragment.onResponse("");
        left.consFragment.onSuccess("");
        left.consFragment.onResponse("");
        left.classFragment.onSuccess("");
        left.classFragment.onResponse("");
    }

    @Test
    public void spinnerTextTurnsBlackOnChoiceAndGrayOnFirstEntry() {
        int[] spinners = {R.id.edt_contact_grade, R.id.edt_contact_field, R.id.edt_contact_gender, R.id.edt_contact_gender_tc};
        for (View page : new View[] {contact.consFragment.getView(), contact.classFragment.getView()}) {
            for (int id : spinners) {
                Spinner spinner = (Spinner) page.findViewById(id);
                for (int position : new int[] {1, 0}) {
                    spinner.setSelection(position);
                    // Idling, laying out again and idling once more make the spinner rebuild its
                    // selected view, whose color is then read.
                    shadowOf(Looper.getMainLooper()).idle();
                    spinner.layout(spinner.getLeft(), spinner.getTop(), spinner.getRight(), spinner.getBottom());
                    shadowOf(Looper.getMainLooper()).idle();
                    // Any chosen entry is black and position 0 is gray, matching TextStyles.
                    assertEquals(position > 0 ? Color.BLACK : Color.GRAY, ((TextView) spinner.getSelectedView()).getCurrentTextColor());
                }
            }
        }
    }
}
