/*
 * Tests the question-and-answer screens reached from the building services menu, against the
 * questions Q1 and Q2 and answers A1 and A2 the test server is expected to hold. Helpers open a
 * question list from a menu row, open a question from the list, read each row's text, answer the
 * image picker with a picture, and type and send text. The users "resident", "manager" and
 * "neighbour" see different lists; tests check what each sees, that empty or failed sends change
 * nothing, and how the management publishes chosen answers.
 */
package brinodex.com.vn.brinodex_resident_android;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

import brinodex.com.vn.brinodex_resident_android.ui.component.add_question.AddQuestionActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.building_service.BuildingServiceActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.playback.PlaybackActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.preview_image.PreviewImageActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.question_detail.QuestionDetailActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.question_manager.QuestionManagerActivity;
import brinodex.com.vn.brinodex_resident_android.utils.TouchImageView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Questions and answers, from the building services menu. */
public class QuestionJobsTest extends AppTest {
    /**
     * The lists show Q2 before Q1, and the asserts depend on that order.
     */
    static final String Q1 = "When is the lift serviced?", Q2 = "My parking card does not work.";
    static final String A1 = "Every first Monday of the month.", A2 = "Please bring the card to the office.";

    /** Menu row 1 lists my (or the management's) questions, row 2 the public ones. */
    QuestionManagerActivity questions(BuildingServiceActivity s, int row) {
        return open(QuestionManagerActivity.class, BuildingJobsTest.menu(s, row));
    }

    QuestionManagerActivity questions(String user, int row) {
        return questions(services(user), row);
    }

    QuestionDetailActivity detail(QuestionManagerActivity qm, int row) {
        ((RecyclerView) qm.findViewById(R.id.rvQuestion)).getChildAt(row).performClick();
        return next(qm, QuestionDetailActivity.class);
    }

    static List<String> texts(Activity a) {
        // In a detail screen these ids hold the question and then each answer, so the question
        // comes first.
        return BuildingJobsTest.rows(a, R.id.rvQuestion, R.id.tvQuestion);
    }

    static View row(Activity a, int row, int view) {
        return ((RecyclerView) a.findViewById(R.id.rvQuestion)).getChildAt(row).findViewById(view);
    }

    /** A small picture file, as the image picker would give it. */
    File picture() throws IOException {
        // Each call writes the same file in the cache dir, overwriting the last one.
        File f = new File(app().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==", 0));
        }
        return f;
    }

    /** Taps the add-picture button and answers the picker with a picture. */
    void pick(Activity a) throws IOException {
        // Granted before the tap, so the screen goes straight to the picker.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        a.findViewById(R.id.imgAddPicture).performClick();
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, r.intent.getAction());
        // The picker answers with a file Uri; idling then lets the upload and the list refresh
        // run.
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        idle();
    }

    void send(Activity a, int box, String text) {
        type(a, box, text);
        a.findViewById(R.id.imgSend).performClick();
        // Idling runs the send and the screen's update before the caller checks.
        idle();
    }

    @Test
    public void myTheManagementsAndPublicQuestionsAreListed() {
        // Resident and manager both see Q2 and Q1 under row 1; the neighbour sees only Q1 under
        // row 2.
        assertEquals(Arrays.asList(Q2, Q1), texts(questions("resident", 1)));
        assertEquals(Arrays.asList(Q2, Q1), texts(questions("manager", 1)));
        assertEquals(Arrays.asList(Q1), texts(questions("neighbour", 2)));
    }

    @Test
    public void aQuestionOpensWithItsAnswers() {
        QuestionDetailActivity d = detail(questions("resident", 1), 0);
        assertEquals(Arrays.asList(Q2, A2), texts(d));
        // the publish icon is for the management only
        assertEquals(View.GONE, d.findViewById(R.id.ic_toolbar_public_question).getVisibility());
        // The loading dialog is hidden once the answers show.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aTextAnswerIsListedAndThePublicListShowsOnlyPublicAnswers() {
        BuildingServiceActivity s = services("resident");
        QuestionDetailActivity d = detail(questions(s, 1), 1);
        send(d, R.id.etComment, "Thank you");
        assertEquals(Arrays.asList(Q1, A1, "Thank you"), texts(d));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // the new answer is not public yet
        assertEquals(Arrays.asList(Q1, A1), texts(detail(questions(s, 2), 0)));
    }

    @Test
    public void anEmptyOrFailedAnswerAddsNothing() {
        QuestionDetailActivity d = detail(questions("resident", 1), 0);
        // Whitespace-only text sends nothing; with the server stopped the send fails, the list is
        // unchanged and the dialog closes.
        send(d, R.id.etComment, "   ");
        assertEquals(Arrays.asList(Q2, A2), texts(d));
        server.stop();
        send(d, R.id.etComment, "Hello");
        assertEquals(Arrays.asList(Q2, A2), texts(d));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aPictureAnswerIsUploadedAndOpensZoomable() throws IOException {
        QuestionDetailActivity d = detail(questions("resident", 1), 0);
        pick(d);
        // The picture becomes a third row after Q2 and A2.
        assertEquals(3, texts(d).size());
        View image = row(d, 2, R.id.imgAnswer);
        assertEquals(View.VISIBLE, image.getVisibility());
        image.performClick();
        PlaybackActivity p = next(d, PlaybackActivity.class);
        String url = p.getIntent().getStringExtra("REVIEW_IMAGE");
        // The playback screen gets the file's server URL, which is then fetched to show the file
        // is there.
        assertTrue(url, url.startsWith(server.base + "/uploads/"));
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(in.read() >= 0);
        }
        TouchImageView zoom = p.findViewById(R.id.tivPlayback);
        for (int i = 0; i < 4; i++) {
            // Down and up alternating 60 ms apart make two taps, a double tap, which must leave
            // the image zoomed past scale 1.
            zoom.dispatchTouchEvent(MotionEvent.obtain(0, i * 60, i % 2 == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP, 5, 5, 0));
        }
        assertTrue(zoom.getScaleX() > 1f);
    }

    @Test
    public void theManagementMakesAQuestionAndChosenAnswersPublic() throws IOException {
        QuestionDetailActivity d = detail(questions("manager", 1), 0);
        pick(d);
        View publish = d.findViewById(R.id.ic_toolbar_public_question);
        assertEquals(View.VISIBLE, publish.getVisibility());
        publish.performClick();
        idle();
        // Marks the picture answer, the third row, as the one to publish before saving.
        row(d, 2, R.id.cbPublish).performClick();
        d.findViewById(R.id.ic_toolbar_save_public).performClick();
        assertEquals(d.getString(R.string.mess_public_success), ShadowToast.getTextOfLatestToast());

        QuestionManagerActivity pub = questions("neighbour", 2);
        assertEquals(Arrays.asList(Q2, Q1), texts(pub));
        // The published question shows only its picture answer, a row with empty text; A2 was not
        // chosen.
        assertEquals(Arrays.asList(Q2, ""), texts(detail(pub, 0)));
        // from the public list the management too sees the public answers; the tapped picture opens
        QuestionDetailActivity shown = detail(questions("manager", 2), 0);
        assertEquals(Arrays.asList(Q2, ""), texts(shown));
        row(shown, 1, R.id.imgAnswer).performClick();
        String url = next(shown, PlaybackActivity.class).getIntent().getStringExtra("REVIEW_IMAGE");
        assertTrue(url, url.startsWith(server.base + "/uploads/"));
    }

    AddQuestionActivity addScreen(QuestionManagerActivity qm) {
        qm.findViewById(R.id.ic_toolbar_add_question).performClick();
        return next(qm, AddQuestionActivity.class);
    }

    @Test
    public void aTextQuestionIsAdded() {
        QuestionManagerActivity qm = questions("resident", 1);
        AddQuestionActivity a = addScreen(qm);
        // Sending finishes the add screen; reopening the list with its first intent shows the new
        // question first.
        send(a, R.id.etQuestionContent, "Is there a gym?");
        assertTrue(a.isFinishing());
        assertEquals(Arrays.asList("Is there a gym?", Q2, Q1), texts(open(QuestionManagerActivity.class, qm.getIntent())));
    }

    @Test
    public void anEmptyOrFailedQuestionIsNotAdded() {
        AddQuestionActivity a = addScreen(questions("resident", 1));
        // A blank question keeps the screen open; with the server stopped the send fails and shows
        // the server error toast.
        send(a, R.id.etQuestionContent, " ");
        assertFalse(a.isFinishing());
        server.stop();
        send(a, R.id.etQuestionContent, "Is there a gym?");
        assertFalse(a.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(a.getString(R.string.err_server), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPictureQuestionIsAdded() throws IOException {
        QuestionManagerActivity qm = questions("resident", 1);
        AddQuestionActivity a = addScreen(qm);
        pick(a);
        // A picture alone makes a question: the add screen finishes with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
        QuestionManagerActivity again = open(QuestionManagerActivity.class, qm.getIntent());
        // The new question joins Q2 and Q1 and, as the first row, shows its image.
        assertEquals(3, texts(again).size());
        assertEquals(View.VISIBLE, row(again, 0, R.id.imgAnswer).getVisibility());
    }

    @Test
    public void previewImageAcceptsOrRejects() throws IOException {
        // The screen reads the image path from PARAM_EXTRA_IMAGE_PATH.
        Intent i = new Intent(app(), PreviewImageActivity.class).putExtra("PARAM_EXTRA_IMAGE_PATH", picture().getPath());
        PreviewImageActivity p = open(PreviewImageActivity.class, i);
        assertNotNull(((TouchImageView) p.findViewById(R.id.tivPlayback)).getDrawable());
        // Tick accepts with RESULT_OK; on a fresh screen the error button cancels.
        p.findViewById(R.id.imgTick).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(p).getResultCode());
        assertTrue(p.isFinishing());
        p = open(PreviewImageActivity.class, i);
        p.findViewById(R.id.imgError).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(p).getResultCode());
        assertTrue(p.isFinishing());
    }
}
