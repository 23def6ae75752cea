/*
 * Shows one question's answers in a RecyclerView and lets the user post a text or an image answer
 * through the injected presenter. Start-up runs through initializePresenter, which binds this view
 * and reads the intent extras via the presenter. It asks for a login check when the stored user
 * has no cId, and checkLoginResult then loads or redisplays the answers. The presenter calls back
 * displayAnswerList, which builds a fresh QuestionDetailAdapter on each call. An image answer goes
 * through a permission check, the image picker, onActivityResult and uploadImage before reaching
 * the presenter. displayCheckBox switches the rows' checkbox mode and, when that mode is left,
 * lets a PM user publish the question.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.question_detail;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.model.Image;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import brinodex.com.vn.brinodex_resident_android.App;
import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Answer;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Question;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.User;
import brinodex.com.vn.brinodex_resident_android.ui.base.BaseActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.playback.PlaybackActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.preview_image.PreviewImageActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.question_manager.QuestionAdapter;
import brinodex.com.vn.brinodex_resident_android.utils.CommonUtils;
import brinodex.com.vn.brinodex_resident_android.utils.ImageUtils;
import brinodex.com.vn.brinodex_resident_android.utils.NetworkUtils;
import brinodex.com.vn.brinodex_resident_android.utils.ObjectUtil;

public class QuestionDetailActivity extends BaseActivity implements QuestionDetailContract.View {
    /**
     * Set by the members injector; initializePresenter hands it to the base class and registers
     * this activity as its view.
     */
    @Inject
    QuestionDetailPresenter presenter;
    /**
     * The view binding looks this up as optional, so it may be null; both list-display methods
     * return early in that case.
     */
    @BindView(R.id.rvQuestion)
    @Nullable
    RecyclerView rvQuestion;
    @BindView(R.id.imgSend)
    @Nullable
    ImageView imgSend;
    /**
     * Also looked up as optional; its trimmed text becomes a new answer when imgSend is clicked.
     */
    @BindView(R.id.etComment)
    @Nullable
    EditText etComment;

    private QuestionDetailAdapter questionDetailAdapter;

    /**
     * Holds the full list from the last displayAnswerList call, non-public answers included. When
     * it is empty, checkLoginResult fetches from the server instead of redisplaying. Its size is
     * also passed along with an image upload.
     */
    List<Answer> answerList = new ArrayList<>();
    /**
     * Read from the intent extra; the default is false here in initializeToolbar but true in
     * displayAnswerList.
     */
    private boolean isMyQuestion = false;
    /**
     * Replaced on every upload, so it only ever holds the single "file" entry of the latest image.
     */
    private Map<String,File> paramsUploadImage = new HashMap<>();
    private static final int GALLERY = 2;
    /**
     * Request code that onRequestPermissionsResult matches to recognise the answer to this
     * screen's storage and camera request.
     */
    private static final int PERMISSIONS_MULTIPLE_REQUEST = 3594;
    /**
     * Request code for the preview screen; that result is not a picker result, so onActivityResult
     * passes it to the superclass.
     */
    private static final int PREVIEW_IMAGE = 1010;
    @Override
    protected void initializeDagger() {
        ((App) getApplicationContext()).getMainComponent().inject(this);
    }

    /**
     * The order matters: the presenter needs its view and the question id from the extras before
     * checkLogin can reach checkLoginResult.
     */
    @Override
    protected void initializePresenter() {
        super.presenter = presenter;
        presenter.setView(this);
        CommonUtils.hideKeyboard(this);
        presenter.getExtra(this);
        // A login check is only requested when the stored user has no cId; checkLoginResult then
        // drives the first load.
        if(TextUtils.isEmpty(App.getInstance().getUser_2().getcId())){
            presenter.checkLogin();
        }
    }

    /**
     * The base class handles the result first. A non-null user with a question id loads the
     * answers: an empty answerList means a server request, and a filled one means redisplaying
     * cached answers. A null user goes to the login screen.
     */
    @Override
    public void checkLoginResult(User user, Throwable throwable) {
        super.checkLoginResult(user, throwable);
        if(user != null){
            if(!ObjectUtil.isEmptyStr(presenter.getQuestionId())){
                if(ObjectUtil.isEmptyList(answerList)){
                    presenter.sendRequestGetQuestionDetail(presenter.getQuestionId());
                } else {
                    presenter.displayAnswerList(presenter.getQuestionId());
                }
            }
        } else {
            navigateToLoginActivity();
        }
    }

    @Override
    @OnClick({R.id.imgSend, R.id.imgAddPicture})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgSend:
                if(!NetworkUtils.isConnected(this)){
                    CommonUtils.showAppToast(this, R.string.err_no_connected);
                    return;
                }

                // Whitespace-only input trims to empty and returns without touching the field, so
                // nothing is sent.
                String newAnswer = etComment.getText().toString().trim();
                if(ObjectUtil.isEmptyStr(newAnswer)){
                    return;
                }
                presenter.addNewAnswer(newAnswer);
                // Cleared only after the text has been handed to the presenter.
                etComment.getText().clear();
                break;
            case R.id.imgAddPicture:
                // If permission is missing, checkCameraPermission has already started a request,
                // and the picker is opened later from onRequestPermissionsResult.
                if (!checkCameraPermission())
                    return;
                if (!isInternetConnected())
                    return;
                ImagePicker.create(this).single().start();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.question_detail_layout;
    }

    @Override
    public void showErrToast(int messageResourceId) {
        CommonUtils.showAppToast(this, messageResourceId);
    }

    @Override
    protected void initializeToolbar() {
        super.initializeToolbar();
        showBackIcon(true);
        isMyQuestion = getIntent().getBooleanExtra("EXTRA_IS_MY_QUESTION", false);
        // The public-question icon needs all of these: a stored user, a user type named "PM", and
        // an explicit true EXTRA_IS_MY_QUESTION.
        if(!ObjectUtil.isNull(App.getInstance().getUser_2()) && !ObjectUtil.isNull(App.getInstance().getUser_2().getTypeUser())
                && App.getInstance().getUser_2().getTypeUser().getName().equals("PM")
                && isMyQuestion) {
            showPublicQuestionIcon(true);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void displayAnswerList(List<Answer> answerList, boolean isPublicAll) {
        // The full list is kept even when only public answers are displayed.
        this.answerList = answerList;
        // Without the EXTRA_IS_MY_QUESTION extra every answer is shown.
        isMyQuestion = getIntent().getBooleanExtra("EXTRA_IS_MY_QUESTION", true);
        // Collects answers whose isIs_public() is true; these are what other users' questions
        // show.
        List<Answer> answerListIsPublic = new ArrayList<>();
        for(Answer answer: answerList) {
            if(answer.isIs_public()){
                answerListIsPublic.add(answer);
            }
        }

        if(rvQuestion == null){
            return;
        } else {
            // Own questions show every answer, others only the public ones
            if (isMyQuestion) {
                questionDetailAdapter = new QuestionDetailAdapter(presenter.getRecyclerItemListener(), answerList);
            } else {
                questionDetailAdapter = new QuestionDetailAdapter(presenter.getRecyclerItemListener(), answerListIsPublic);
            }
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            rvQuestion.setLayoutManager(layoutManager);
            rvQuestion.setHasFixedSize(true);
            rvQuestion.setAdapter(questionDetailAdapter);
            // Scrolls to the last index of the full list so the newest answer is in view.
            rvQuestion.scrollToPosition(this.answerList.size() - 1);
        }
    }

    @Override
    public void displayQuestionList(List<Question> questionList) {
        // Replaces the answer adapter with a question-list adapter on the same RecyclerView.
        QuestionAdapter adapter = new QuestionAdapter(presenter.getRecyclerItemListener(), questionList, false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        if(rvQuestion == null){
            return;
        } else {
            rvQuestion.setLayoutManager(layoutManager);
            rvQuestion.setHasFixedSize(true);
            rvQuestion.setAdapter(adapter);
        }
    }

    @Override
    public void navigateToPlayback(String reviewImageUrl) {
        Intent intent = new Intent(this, PlaybackActivity.class);
        intent.putExtra("REVIEW_IMAGE", reviewImageUrl);
        startActivity(intent);
    }

    @Override
    public void navigateToPreviewImage(String imageUrl) {
        Intent intent = new Intent(this, PreviewImageActivity.class);
        intent.putExtra("PARAM_EXTRA_IMAGE_PATH", imageUrl);
        startActivityForResult(intent, PREVIEW_IMAGE);
    }

    /**
     * Redraws the rows with or without checkboxes, then only goes on when leaving checkbox mode
     * with a connection. The list must be non-empty and its first answer must have a cId. Example:
     * isSelectAll false and user type "PM" leads to publicQuestion(answerList.get(0).getcId(),
     * answerList).
     */
    @Override
    public void displayCheckBox(boolean isSelectAll) {
        questionDetailAdapter.setShowCheckBox(isSelectAll);
        questionDetailAdapter.notifyDataSetChanged();

        if(ObjectUtil.isEmptyList(answerList) || ObjectUtil.isNull(answerList.get(0)) || ObjectUtil.isEmptyStr(answerList.get(0).getcId())) {
            return;
        }

        if(isSelectAll){
            return;
        }

        if(!NetworkUtils.isConnected(this)){
            CommonUtils.showAppToast(this, R.string.err_no_connected);
            return;
        }

        if(App.getInstance().getUser_2().getTypeUser().getName().equals("PM")) {
            String questionId = answerList.get(0).getcId();
            presenter.publicQuestion(questionId, answerList);
        }
    }

    /**
     * PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when both
     * permissions are granted. For example, 0 + -1 = -1 fails the check. It returns false after
     * showing a rationale Snackbar or requesting directly on API 23+, and true when both are
     * already granted.
     */
    public boolean checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) + ContextCompat
                .checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission
                    .READ_EXTERNAL_STORAGE) || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest
                    .permission.CAMERA)) {
                Snackbar.make(findViewById(android.R.id.content), getString(R.string.allow_permission_content), Snackbar.LENGTH_INDEFINITE).setAction(getString(R.string.enable_permission), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, PERMISSIONS_MULTIPLE_REQUEST);
                        }
                    }
                }).show();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, PERMISSIONS_MULTIPLE_REQUEST);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results follow the order of the requested array, READ_EXTERNAL_STORAGE first and then
        // CAMERA. An empty grantResults, as from a cancelled request, does nothing.
        if (requestCode == PERMISSIONS_MULTIPLE_REQUEST) {
            if (grantResults.length > 0) {
                boolean readExternalFile = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                boolean cameraPermission = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                // When both are granted, the picker opens at once so the user does not have to tap
                // again; otherwise a Snackbar offers to ask again.
                if (readExternalFile && cameraPermission) {
                    ImagePicker.create(this).single().start();
                } else {
                    Snackbar.make(findViewById(android.R.id.content), "Please Grant Permissions to upload profile photo",
                            Snackbar.LENGTH_INDEFINITE).setAction("ENABLE",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        ActivityCompat.requestPermissions(QuestionDetailActivity.this, new String[]{Manifest.permission.CAMERA,
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSIONS_MULTIPLE_REQUEST);
                                    }
                                }
                            }).show();
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picker runs in single mode, so only the first image is uploaded; other results go to
        // the superclass.
        if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
            ImagePicker.getImages(data);
            Image image = ImagePicker.getFirstImageOrNull(data);
            File imageFile = new File(image.getPath());
            uploadImage(imageFile);
            return;
        } else
            super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows a progress dialog, then compresses the image through ImageUtils.optimizeImage. It
     * sends the file under the "file" key with the current answer count to the presenter.
     */
    public void uploadImage(File image) {
        showProgressDialog();
        File file = ImageUtils.optimizeImage(this, image);
        paramsUploadImage = new HashMap<>();
        paramsUploadImage.put("file", file);
        presenter.addNewImageAnswer(paramsUploadImage, answerList.size());

    }

}
