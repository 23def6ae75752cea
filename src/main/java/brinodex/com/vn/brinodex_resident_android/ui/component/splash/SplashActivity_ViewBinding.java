/*
 * Finds the splash layout's three image views in a root view and stores them in the activity's
 * fields, after the base binding has done its own work. unbind clears them first and the base
 * bindings last.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.splash;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.ui.base.BaseActivity_ViewBinding;

public class SplashActivity_ViewBinding extends BaseActivity_ViewBinding {

    private SplashActivity target;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target) {
        // With no root given, the window's decor view is searched, since it holds the whole
        // inflated layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        super(target, source);
        this.target = target;
        target.imgBackground = Utils.findRequiredViewAsType(source, R.id.imgBackground,
                "field 'imgBackground'", ImageView.class);
        target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo,
                "field 'imgLogo'", ImageView.class);
        target.imgPowerBy = Utils.findRequiredViewAsType(source, R.id.imgPowerBy,
                "field 'imgPowerBy'", ImageView.class);
    }

    @Override
    public void unbind() {
        SplashActivity target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.imgBackground = null;
        target.imgLogo = null;
        target.imgPowerBy = null;

        super.unbind();
    }
}
