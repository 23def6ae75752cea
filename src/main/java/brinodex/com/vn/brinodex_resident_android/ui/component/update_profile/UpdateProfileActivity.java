/*
 * Profile screen of an MVP pair. The activity collects form input and gallery picks and hands them
 * to the injected presenter, which calls back displayProfile, handleErrorResult or handleToLogout.
 * initializePresenter relies on initializeDagger having filled the presenter field, and it
 * registers this view before any presenter work starts. The profile shown is read from the App's
 * stored user, not passed to the screen. Logout wipes the app's settings preferences and restarts
 * the task at the login screen.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.update_profile;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.model.Image;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import brinodex.com.vn.brinodex_resident_android.App;
import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.User;
import brinodex.com.vn.brinodex_resident_android.ui.base.BaseActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.login.LoginActivity;
import brinodex.com.vn.brinodex_resident_android.utils.ParamsConstants;

/**
 * Shows the resident's account, saves edits to it, changes the avatar and logs out.
 */
public class UpdateProfileActivity extends BaseActivity implements UpdateProfileContract.View {
    /**
     * This view is required: binding throws if the layout lacks it, because the avatar click is
     * bound to it.
     */
    @BindView(R.id.imgAvatar)
    ImageView imgAvatar;
    @Nullable @BindView(R.id.etName)
    EditText etName;
    @Nullable @BindView(R.id.rbNam)
    RadioButton rbNam;
    @Nullable @BindView(R.id.rbNu)
    RadioButton rbNu;
    @Nullable @BindView(R.id.etBirthday)
    EditText etBirthday;
    @Nullable @BindView(R.id.etAddress)
    EditText etAddress;
    @Nullable @BindView(R.id.etPhone)
    EditText etPhone;
    @Nullable @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.btnLogout)
    Button btnLogout;

    @Inject
    UpdateProfilePresenter presenter;

    @Override
    protected void initializeDagger() {
        ((App) getApplicationContext()).getMainComponent().inject(this);
    }

    @Override
    protected void initializePresenter() {
        // Gives the base class the same presenter instance that this class's field holds.
        super.presenter = presenter;
        // The view is set before getExtra so that any callback the presenter makes already has a
        // view to reach.
        presenter.setView(this);
        // The presenter's initialize loads the profile with the app object stored here.
        presenter.getExtra(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_profile;
    }

    @Override
    protected void initializeToolbar() {
        super.initializeToolbar();
        showBackIcon(true);
    }

    @OnClick({R.id.imgAvatar, R.id.btnSave, R.id.btnLogout})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgAvatar:
                // Opens the picker for a single image; the choice comes back through
                // onActivityResult.
                ImagePicker.create(this)
                        .single()
                        .start();
                break;
            case R.id.btnSave:
                // Every text field is trimmed, so a field holding only spaces is sent as an empty
                // string.
                Map<String, String> params = new HashMap<>();
                params.put(ParamsConstants.PARAM_NAME, etName.getText().toString().trim());
                // Gender is sent as the literal "Nam" or "Nữ", as RegisterActivity sends it.
                params.put(ParamsConstants.PARAM_GENDER, rbNu.isChecked() ? "Nữ" : "Nam");
                params.put(ParamsConstants.PARAM_BIRTHDAY, etBirthday.getText().toString().trim());
                params.put(ParamsConstants.PARAM_ADDRESS, etAddress.getText().toString().trim());
                params.put(ParamsConstants.PARAM_PHONE, etPhone.getText().toString().trim());
                params.put(ParamsConstants.PARAM_EMAIL, etEmail.getText().toString().trim());
                presenter.updateProfile(params);
                break;
            case R.id.btnLogout:
                presenter.logout();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only picker results are handled here; every other result goes on to the base class.
        if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
            Image image = ImagePicker.getFirstImageOrNull(data);
            File imgFile = new File(image.getPath());
            // The upload sends "crop_file"; the repository also reads "file", so both are given.
            Map<String, File> params = new HashMap<>();
            params.put(ParamsConstants.PARAM_FILE, imgFile);
            params.put(ParamsConstants.PARAM_CROP_FILE, imgFile);
            presenter.updateAvatar(params);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void displayProfile() {
        // The screen always shows the user currently stored on the App singleton.
        User user = App.getInstance().getUser_2();
        etName.setText(user.getName());
        rbNu.setChecked("Nữ".equals(user.getGender()));
        // Exactly one radio button ends up checked. Any gender other than the literal "Nữ",
        // including null, shows as "Nam".
        rbNam.setChecked(!rbNu.isChecked());
        etBirthday.setText(user.getBirthday());
        etAddress.setText(user.getAddress());
        etPhone.setText(user.getPhone());
        etEmail.setText(user.getEmail());
        // The avatar is loaded only when a URL is present; otherwise the image view keeps what it
        // already shows.
        if (!TextUtils.isEmpty(user.getAvatar())) {
            Picasso.get().load(user.getAvatar()).placeholder(R.drawable.placeholder_gray).into(imgAvatar);
        }
    }

    @Override
    public void handleErrorResult(String message) {
        showErrToast(message);
    }

    @Override
    public void handleToLogout() {
        // commit() writes synchronously, so the preferences are already empty when the login
        // screen starts.
        App.getInstance().getSettingPreference().edit().clear().commit();
        Intent intent = new Intent(this, LoginActivity.class);
        // CLEAR_TASK together with NEW_TASK removes every activity in the task, so pressing back
        // on the login screen cannot return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}
