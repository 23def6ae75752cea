/*
 * Button subclass that applies a bundled condensed font when constructed, for use in layouts in
 * place of a plain button.
 */
package brinodex.com.vn.brinodex_resident_android.helper.custom.button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.res.ResourcesCompat;

import brinodex.com.vn.brinodex_resident_android.R;

/**
 * A button drawn in the UTM Swiss Condensed font (res/font/utm_swiss_condensed).
 */
public class UTMSwissCondensedButton extends AppCompatButton {
    public UTMSwissCondensedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The typeface replaces any font set through XML attributes, because it is applied after
        // the superclass constructor has read them.
        setTypeface(ResourcesCompat.getFont(context, R.font.utm_swiss_condensed));
    }
}
