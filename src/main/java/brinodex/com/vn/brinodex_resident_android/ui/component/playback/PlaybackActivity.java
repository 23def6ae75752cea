/*
 * Shows a single image in a zoomable TouchImageView, loaded with Picasso from a URL passed in the
 * "REVIEW_IMAGE" intent extra. initializeDagger injects the presenter through the App's main
 * component. initializePresenter then gives it to the base class, attaches this activity as its
 * view, hides the keyboard and starts the image load. getLayoutId supplies playback_layout as the
 * screen layout.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.playback;

import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import javax.inject.Inject;

import brinodex.com.vn.brinodex_resident_android.App;
import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.ui.base.BaseActivity;
import brinodex.com.vn.brinodex_resident_android.utils.CommonUtils;
import brinodex.com.vn.brinodex_resident_android.utils.TouchImageView;

public class PlaybackActivity extends BaseActivity implements PlaybackContract.View {

    @BindView(R.id.tivPlayback)
    @Nullable
    TouchImageView tivPlayback;


    @Inject
    PlaybackPresenter presenter;

    @Override
    protected void initializeDagger() {
        ((App) getApplicationContext()).getMainComponent().inject(this);

    }

    @Override
    protected void initializePresenter() {
        // Sets the base class's presenter field to the injected instance, so the base class works
        // with the same object.
        super.presenter = presenter;
        presenter.setView(this);
        CommonUtils.hideKeyboard(this);

        if (getIntent() != null) {
            if (getIntent().hasExtra("REVIEW_IMAGE")) {
                String url = getIntent().getStringExtra("REVIEW_IMAGE");
                // tivPlayback is bound as optional and is null if the layout has no view with that
                // id.
                Picasso.get().load(url).into(tivPlayback);
            }
        }

    }



    @OnClick({})
    @Override
    public void onClick(View view) {
        view.getId();
    }

    @Override
    public void showErrToast(int id) {
        // Takes a string resource id, not message text.
        CommonUtils.showAppToast(this, id);
    }

    @Override
    public int getLayoutId() {
        return R.layout.playback_layout;
    }

}
