/*
 * Reads the PDF address from the launching activity's intent and hands it to the view for display.
 * A view must be set before getExtra runs, because getView() is called whenever a URL is present.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.read_pdf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import javax.inject.Inject;

import brinodex.com.vn.brinodex_resident_android.App;
import brinodex.com.vn.brinodex_resident_android.ui.base.Presenter;
import brinodex.com.vn.brinodex_resident_android.use_case.BrinodexUseCase;
import brinodex.com.vn.brinodex_resident_android.utils.ObjectUtil;

public class ReadPDFPresenter extends Presenter<ReadPDFContract.View>
        implements ReadPDFContract.Presenter {

    private final BrinodexUseCase useCase;
    private       Activity       activity;
    private       App            app;

    @Inject
    public ReadPDFPresenter(BrinodexUseCase useCase) {
        super(useCase);
        this.useCase = useCase;
    }


    @Override
    public void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
    }

    @Override
    public void getExtra(Activity activity) {
        this.activity = activity;
        // The activity and its App are stored first. When the intent is missing, or
        // PARAM_EXTRA_URL is absent or empty as judged by ObjectUtil.isEmptyStr, the method
        // returns without calling the view.
        app = (App) activity.getApplicationContext();

        Intent intent = activity.getIntent();

        if (intent == null) {
            return;
        }

        String url = intent.getStringExtra("PARAM_EXTRA_URL");

        if (ObjectUtil.isEmptyStr(url)) {
            return;
        }

        getView().displayPDF(url);
    }
}
