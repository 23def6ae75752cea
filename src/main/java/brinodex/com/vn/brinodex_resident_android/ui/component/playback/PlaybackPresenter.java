/*
 * Presenter for the playback screen, created with the use case, which it passes to the base
 * Presenter and also keeps. getExtra stores the activity and its application context cast to App,
 * then reads the intent and returns early if it is null. initialize only defers to the base class.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.playback;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import javax.inject.Inject;

import brinodex.com.vn.brinodex_resident_android.App;
import brinodex.com.vn.brinodex_resident_android.ui.base.Presenter;
import brinodex.com.vn.brinodex_resident_android.use_case.BrinodexUseCase;

public class PlaybackPresenter extends Presenter<PlaybackContract.View> implements PlaybackContract.Presenter {
    private final BrinodexUseCase useCase;
    private App app;
    private Activity activity;

    @Inject
    public PlaybackPresenter(BrinodexUseCase useCase) {
        // The base class receives the same use case that this class keeps in its final field.
        super(useCase);
        this.useCase = useCase;
    }



    @Override
    public void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);

    }

    @Override
    public void getExtra(Activity activity) {
        this.activity =  activity;
        // The cast assumes the application context is the App class; any other type throws
        // ClassCastException.
        app = (App) this.activity.getApplicationContext();
        Intent intent = activity.getIntent();
        if (intent == null) {
            return;
        }
    }


}
