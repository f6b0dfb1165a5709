package com.verygoodsecurity.vgscollect.widget;

import android.content.Context;
import android.text.InputType;

import com.verygoodsecurity.vgscollect.view.InputFieldView;

/**
 * Stand-in for the VGS collect library's card verification code field (not served by any registry), written from the
 * app's CVV field manager: a field for digits.
 */
public class CardVerificationCodeEditText extends InputFieldView {

    public CardVerificationCodeEditText(Context context) {
        super(context);
        setInputType(InputType.TYPE_CLASS_NUMBER);
    }
}
