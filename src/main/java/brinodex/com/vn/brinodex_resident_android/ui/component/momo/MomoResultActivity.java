/*
 * Inflates the activity_momo_result layout and does nothing else; it reads no intent extras or
 * saved state.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.momo;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import brinodex.com.vn.brinodex_resident_android.R;

public class MomoResultActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_momo_result);
    }
}
