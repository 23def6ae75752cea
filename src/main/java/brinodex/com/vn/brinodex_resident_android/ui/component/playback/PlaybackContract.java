/*
 * Pairs an empty presenter interface with a view interface that adds nothing to BaseView.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.playback;

import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.BaseView;

public interface PlaybackContract {

    interface Presenter {

    }

    interface View extends BaseView {

    }
}
