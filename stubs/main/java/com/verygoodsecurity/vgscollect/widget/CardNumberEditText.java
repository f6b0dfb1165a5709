package com.verygoodsecurity.vgscollect.widget;

import android.content.Context;
import android.text.InputType;

import com.verygoodsecurity.vgscollect.view.InputFieldView;

/**
 * Stand-in for the VGS collect library's card number field (not served by any registry), for the app's card number
 * field manager, which gives it no rule of its own: a card number is 13 to 19 digits whose Luhn checksum holds.
 */
public class CardNumberEditText extends InputFieldView {

    public CardNumberEditText(Context context) {
        super(context);
        setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    @Override
    protected boolean isValidText(String text) {
        if (!text.matches("[0-9]{13,19}")) return false;
        int sum = 0;
        for (int i = 0; i < text.length(); i++) {
            int digit = text.charAt(text.length() - 1 - i) - '0';
            if (i % 2 == 1) digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            sum += digit;
        }
        return sum % 10 == 0;
    }
}
