/*
 * Shows an image file in the TouchImageView and lets the user accept or reject it, reporting the
 * choice back to the launching activity as the result code. Setup runs through overrides of
 * BaseActivity hooks: the layout id, Dagger injection of the presenter, then presenter wiring and
 * image loading. Either button finishes the screen, so the caller learns the outcome only from the
 * result.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.preview_image;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.File;

import javax.inject.Inject;

import brinodex.com.vn.brinodex_resident_android.App;
import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.ui.base.BaseActivity;
import brinodex.com.vn.brinodex_resident_android.utils.CommonUtils;
import brinodex.com.vn.brinodex_resident_android.utils.TouchImageView;

public class PreviewImageActivity extends BaseActivity implements PreviewImageContract.View {
  @BindView(R.id.tivPlayback)
  @Nullable TouchImageView tivPlayback;
  @BindView(R.id.imgError)
  @Nullable ImageView imgError;
  @BindView(R.id.imgTick)
  @Nullable ImageView imgTick;
  @Inject PreviewImagePresenter presenter;

  @Override
  public int getLayoutId() {
    return R.layout.preview_image_layout;
  }

  @Override
  protected void initializeDagger() {
    // The cast assumes the application class is App; this inject call is what sets presenter, so
    // it must run before initializePresenter reads it.
    App app = (App) getApplicationContext();
    app.getMainComponent().inject(this);
  }

  @Override
  protected void initializePresenter() {
    this.presenter.setView(this);
    // Also stores the presenter in the base class's field of the same name, which this subclass
    // field hides.
    super.presenter = presenter;
    CommonUtils.hideKeyboard(this);
   // The image is shown only when the extra is present and names an existing file; otherwise the
   // view stays empty.
   if(getIntent() != null && getIntent().hasExtra("PARAM_EXTRA_IMAGE_PATH")){
     String path = getIntent().getStringExtra("PARAM_EXTRA_IMAGE_PATH");
     File file = new File(path);
     if(file.exists()){
       Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
       tivPlayback.setImageBitmap(bitmap);
     }
   }
  }

  @OnClick({R.id.imgError, R.id.imgTick})
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.imgError:
        // Both buttons return an empty Intent, so the caller gets only the result code.
        setResult(RESULT_CANCELED,new Intent());
        finish();
        break;
        case R.id.imgTick:
          setResult(RESULT_OK, new Intent());
          finish();
        break;
    }
  }

  @Override
  public void showErrToast(int mes) {
    CommonUtils.showAppToast(this,mes);
  }
}
