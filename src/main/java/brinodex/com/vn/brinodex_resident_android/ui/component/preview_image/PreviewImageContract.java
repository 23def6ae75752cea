/*
 * Declares the view and presenter roles for the image preview screen. Neither adds methods beyond
 * its base, so the activity and presenter meet only through BaseView and the base types.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.preview_image;

import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.BaseView;

public interface PreviewImageContract {

  public interface View extends BaseView {

  }

  public interface Presenter {

  }
}
