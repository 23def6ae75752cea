/*
 * Presenter for the image preview screen, built with a BrinodexUseCase that is also handed to the
 * base Presenter. getExtra records the hosting activity and its App context, and returns early
 * when the activity has no intent. initialize defers to the base class.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.preview_image;

import android.app.Activity;
import android.os.Bundle;

import javax.inject.Inject;

import brinodex.com.vn.brinodex_resident_android.App;
import brinodex.com.vn.brinodex_resident_android.ui.base.Presenter;
import brinodex.com.vn.brinodex_resident_android.use_case.BrinodexUseCase;

public class PreviewImagePresenter extends Presenter<PreviewImageContract.View>
    implements PreviewImageContract.Presenter {
  private final BrinodexUseCase useCase;
  private App app;
  private Activity activity;

  @Inject
  public PreviewImagePresenter(BrinodexUseCase useCase) {
    super(useCase);
    this.useCase = useCase;
  }

  @Override
  public void initialize(Bundle extras) {
    super.initialize(extras);

  }

  @Override
  public void getExtra(Activity activity) {
    this.activity = activity;
    // The cast assumes the application context is App.
    this.app = (App) activity.getApplicationContext();
    if (activity.getIntent() == null){
      return;
    }


  }

}
