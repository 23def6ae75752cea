/*
 * Button subclass that swaps in a bundled font as soon as it is constructed, for use in layouts in
 * place of a plain button.
 */
package brinodex.com.vn.brinodex_resident_android.helper.custom.button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.res.ResourcesCompat;

import brinodex.com.vn.brinodex_resident_android.R;

/**
 * A button drawn in the Roboto Regular font (res/font/roboto_regular).
 */
public class RotoboRegularButton extends AppCompatButton {
    /**
     * Only the two-argument constructor is declared, which is the one layout inflation calls.
     */
    public RotoboRegularButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(ResourcesCompat.getFont(context, R.font.roboto_regular));
    }
}
