package com.verygoodsecurity.vgscollect.widget;

import android.content.Context;
import android.text.InputType;

import com.verygoodsecurity.vgscollect.view.InputFieldView;

/**
 * Stand-in for the VGS collect library's card number field (not served by any registry), for the app's card number
 * field manager: a field for digits.
 */
public class CardNumberEditText extends InputFieldView {

    public CardNumberEditText(Context context) {
        super(context);
        // Digits only; VGS also detects the brand, spaces groups and Luhn-checks.
        setInputType(InputType.TYPE_CLASS_NUMBER);
    }
}
