/*
 * Screen for posting a question as text or as a single picture. The send button passes the trimmed
 * text to the presenter under "content". The picture button opens ImagePicker once storage and
 * camera permissions are granted, and the chosen file is optimized and passed under "file". The
 * presenter answers through the contract: displayQuestionList clears the input and rebinds the
 * list, while addNewImageQuestionSuccessful closes the screen with RESULT_OK. The presenter field
 * is filled by initializeDagger and used in initializePresenter.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.add_question;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import brinodex.com.vn.brinodex_resident_android.App;
import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Question;
import brinodex.com.vn.brinodex_resident_android.ui.base.BaseActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.question_manager.QuestionAdapter;
import brinodex.com.vn.brinodex_resident_android.utils.CommonUtils;
import brinodex.com.vn.brinodex_resident_android.utils.ImageUtils;
import brinodex.com.vn.brinodex_resident_android.utils.NetworkUtils;
import brinodex.com.vn.brinodex_resident_android.utils.ObjectUtil;

public class AddQuestionActivity extends BaseActivity implements AddQuestionContract.View {
    /**
     * Request code matched in onRequestPermissionsResult.
     */
    private static final int PERMISSIONS_MULTIPLE_REQUEST = 3594;
    private static final int GALLERY = 2;

    @BindView(R.id.rvQuestion)
    @Nullable
    RecyclerView rvQuestion;

    @BindView(R.id.imgSend)
    @Nullable
    ImageView imgSend;

    @BindView(R.id.etQuestionContent)
    @Nullable
    EditText etQuestionContent;

    @Inject
    AddQuestionPresenter presenter;

    /**
     * Builds a launch intent with addNewQuestion stored under ADD_NEW_QUESTION.
     */
    public static Intent getIntent(Context context, boolean addNewQuestion) {
        Intent intent = new Intent(context, AddQuestionActivity.class);
        intent.putExtra("ADD_NEW_QUESTION", addNewQuestion);
        return intent;
    }

    @Override
    protected void initializeDagger() {
        ((App) getApplicationContext())
                .getMainComponent()
                .inject(this);
    }

    @Override
    protected void initializePresenter() {
        // Exposes the same presenter through BaseActivity's field, then attaches this view before
        // getExtra so the presenter can reach the screen.
        super.presenter = presenter;
        presenter.setView(this);
        CommonUtils.hideKeyboard(this);
        presenter.getExtra(this);
    }

    @Override
    @OnClick({R.id.imgSend, R.id.imgAddPicture})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgAddPicture:
                // The picker starts here only when both permissions are already granted and the
                // device is online. Otherwise checkCameraPermission asks for them, and
                // onRequestPermissionsResult starts the picker once both are granted.
                if (checkCameraPermission()) {
                    if (isInternetConnected()) {
                        ImagePicker.create(this)
                                .single()
                                .start();
                    }
                }
                break;

            case R.id.imgSend:
                // An offline send gets a toast, and blank text is dropped silently; for example "
                // " trims to an empty string and nothing is sent.
                if (!NetworkUtils.isConnected(this)) {
                    CommonUtils.showAppToast(this, R.string.err_no_connected);
                    return;
                }

                String content = etQuestionContent.getText().toString().trim();
                if (ObjectUtil.isEmptyStr(content)) {
                    return;
                }

                Map<String, String> items = new HashMap<>();
                items.put("content", content);

                presenter.addNewQuestion(items);

                break;
        }
    }

    /**
     * PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum equals PERMISSION_GRANTED
     * only when both are granted; for example, storage granted and camera denied gives -1 and
     * leads to a request. When either permission needs a rationale, a snackbar asks first and
     * requests on tap; otherwise the request goes out at once. Requests are sent only on API 23
     * and above, and the method returns false whenever it had to ask.
     */
    public boolean checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) +
                ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE) ||
                    ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                Snackbar.make(findViewById(android.R.id.content), getString(R.string.allow_permission_content),
                        Snackbar.LENGTH_INDEFINITE).setAction(getString(R.string.enable_permission),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (Build.VERSION.SDK_INT >= 23) {
                                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                                    Manifest.permission.CAMERA},
                                            PERMISSIONS_MULTIPLE_REQUEST);
                                }
                            }
                        }).show();
            } else {
                if (Build.VERSION.SDK_INT >= 23) {
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.CAMERA},
                            PERMISSIONS_MULTIPLE_REQUEST);
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSIONS_MULTIPLE_REQUEST) {
            // An empty result array, as when the request is interrupted, is ignored; indexes 0 and
            // 1 follow the READ_EXTERNAL_STORAGE, CAMERA order used by checkCameraPermission.
            if (grantResults.length > 0) {
                boolean storageAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                boolean cameraAccepted = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                if (storageAccepted && cameraAccepted) {
                    ImagePicker.create(this)
                            .single()
                            .start();

                } else {
                    // On any denial a snackbar offers to request again.
                    Snackbar.make(findViewById(android.R.id.content),
                            "Please Grant Permissions to upload profile photo",
                            Snackbar.LENGTH_INDEFINITE).setAction("ENABLE",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (Build.VERSION.SDK_INT >= 23) {
                                        ActivityCompat.requestPermissions(AddQuestionActivity.this,
                                                new String[]{Manifest.permission.CAMERA,
                                                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                                PERMISSIONS_MULTIPLE_REQUEST);
                                    }
                                }
                            }).show();
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Picker results are handled here and everything else goes to the base class; in single
        // mode only the first image is used.
        if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
            List<Image> images = ImagePicker.getImages(data);
            Image image = ImagePicker.getFirstImageOrNull(data);

            File imgFile = new File(image.getPath());
            uploadImage(imgFile);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void uploadImage(File file) {
        // The progress dialog is shown before ImageUtils.optimizeImage runs, so it covers that
        // step as well as the upload request.
        showProgressDialog();

        file = ImageUtils.optimizeImage(AddQuestionActivity.this, file);

        Map<String, File> imgs = new HashMap<>();
        imgs.put("file", file);

        presenter.addNewImageQuestion(imgs);
    }

    @Override
    public void showErrToast(int resourceId) {
        CommonUtils.showAppToast(this, resourceId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.add_question_layout;
    }

    @Override
    protected void initializeToolbar() {
        super.initializeToolbar();
        // This is the activity's own getIntent(), not the static builder above; the add-question
        // icon appears only when EXTRA_IS_MY_QUESTION is true, which defaults to false.
        boolean isMyQuestion = getIntent().getBooleanExtra("EXTRA_IS_MY_QUESTION", false);
        showBackIcon(true);

        if (isMyQuestion) {
            showAddQuestionIcon(true);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void displayQuestionList(List<Question> items) {
        // The dialog is dismissed and the input cleared before the null check, so both happen even
        // without a list view.
        dismissDialog();
        etQuestionContent.getText().clear();

        // A new adapter and layout manager are created on each call, replacing the previous ones.
        QuestionAdapter adapter = new QuestionAdapter(presenter.getRecyclerItemListener(), items, true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        if (rvQuestion == null) {
            return;
        }

        rvQuestion.setLayoutManager(layoutManager);
        rvQuestion.setHasFixedSize(true);
        rvQuestion.setAdapter(adapter);
        // Scrolls to the final item, for example index 9 for ten questions.
        rvQuestion.scrollToPosition(items.size() - 1);
    }

    @Override
    public void navigateToQuestionDetail(String questionId) {

    }

    @Override
    public void finishView() {
        finish();
    }

    @Override
    public void addNewImageQuestionSuccessful() {
        // RESULT_OK tells the launching screen that the image question was added.
        setResult(RESULT_OK);
        finish();
    }
}
