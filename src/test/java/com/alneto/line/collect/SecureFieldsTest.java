package com.alneto.line.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import com.alneto.line.MainApplication;
import com.facebook.react.ReactHostStandIn;
import com.facebook.react.bridge.Callback;
import com.verygoodsecurity.vgscollect.view.InputFieldView;
import com.verygoodsecurity.vgscollect.widget.VGSTextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SecureFieldsTest {
    private final MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
    private final ReactHostStandIn host = new ReactHostStandIn(app);

    private InputFieldView create(String view, String fieldName, Object... props) {
        Object[] all = new Object[props.length + 2];
        all[0] = "fieldName";
        all[1] = fieldName;
        System.arraycopy(props, 0, all, 2, props.length);
        host.createView(view, fieldName.hashCode(), all);
        return app.getFieldCollector().getField(fieldName);
    }

    @Test
    public void everyFieldViewTakesItsPropsReachesTheCollectorAndTellsItsName() throws Exception {
        String[][] kinds = {{"NameLayout", "NameVGSEditText"}, {"CardNumberLayout", "NumberVGSEditText"},
                {"CardCVVLayout", "CardCVVVGSEditText"}, {"PassportNumberLayout", "PassportNumberVGSEditText"},
                {"PhoneNumberLayout", "PhoneNumberVGSEditText"}, {"BankRoutingNumberLayout", "BankRoutingNumberVGSEditText"},
                {"BankAccountNumberLayout", "BankAccountNumberVGSEditText"}, {"SSNLayout", "SSNVGSEditText"},
                {"DrivingLicenseNumberLayout", "DrivingLicenseNumberVGSEditText"}, {"EmailLayout", "EmailVGSEditText"},
                {"MedicalIdLayout", "MedicalIdVGSEditText"}};
        for (String[] kind : kinds) {
            String fieldName = kind[0] + ".value";
            InputFieldView field = create(kind[0], fieldName, "fontSize", 20, "padding", 8, "hint", "Enter",
                    "hintEnabled", true, "corners", 6, "boxStrokeColor", 128);
            assertNotNull(kind[0], field);
            VGSTextInputLayout layout = (VGSTextInputLayout) field.getParent();
            assertEquals(kind[0], 20f, field.getTextSize(), 0f);
            assertEquals(kind[0], 8, field.getPaddingLeft());
            // the name field takes its hint on the field, and the SSN box is always white
            assertEquals(kind[0], "Enter", String.valueOf(kind[0].equals("NameLayout") ? field.getHint() : layout.getHint()));
            assertEquals(kind[0], kind[0].equals("SSNLayout") ? Color.WHITE : Color.rgb(128, 128, 128), layout.getBoxStrokeColor());
            assertEquals(kind[0], 6f, ((GradientDrawable) layout.getBackground()).getCornerRadii()[0], 0f);
            Object[] answer = new Object[1];
            host.call(kind[1], "getFieldName", (Callback) args -> answer[0] = args[0]);
            assertEquals(kind[1], fieldName, answer[0]);
        }
    }

    @Test
    public void rulesAcceptValidAndRejectInvalidValues() {
        String[][] cases = { // view, valid, invalid
                {"NameLayout", "Ann Lee", "O'Neil"}, {"CardNumberLayout", "4111111111111111", "4111111111111112"},
                {"CardCVVLayout", "123", "12"}, {"PassportNumberLayout", "AB1234567", "AB12-4567"},
                {"PhoneNumberLayout", "5551234567", "555123"}, {"BankRoutingNumberLayout", "021000021", "02100002"},
                {"BankAccountNumberLayout", "123456789012", "12345678901"}, {"SSNLayout", "123456789", "000123456"},
                {"DrivingLicenseNumberLayout", "D12345678", "D1234"}, {"EmailLayout", "ann.lee@example.com", "ann.lee@example"},
                {"MedicalIdLayout", "1EG4TE5MK73", "1EG4-E5MK73"}};
        for (String[] c : cases) {
            InputFieldView field = create(c[0], c[0] + ".rule");
            field.setText(c[1]);
            assertTrue(c[0] + " " + c[1], field.isValid());
            field.setText(c[2]);
            assertFalse(c[0] + " " + c[2], field.isValid());
        }
        // typing stops at the maximum length; an empty field fails only where it is required
        InputFieldView account = create("BankAccountNumberLayout", "account.max");
        account.setText("1234567890123");
        assertEquals("123456789012", account.getText().toString());
        assertFalse(create("SSNLayout", "ssn.required", "isRequired", true).isValid());
        assertTrue(create("EmailLayout", "email.optional", "isRequired", false).isValid());
    }

    @Test
    public void prefillFocusAndImePropsTakeEffect() {
        InputFieldView field = create("PhoneNumberLayout", "phone.focus", "prefilledText", "5551234567",
                "isIMEActionDone", true, "focusAndShowKeyboard", true);
        Robolectric.buildActivity(Activity.class).setup().get().setContentView((VGSTextInputLayout) field.getParent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("5551234567", field.getText().toString());
        assertEquals(EditorInfo.IME_ACTION_DONE, field.getImeOptions());
        InputMethodManager imm = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
        assertTrue(shadowOf(imm).isSoftInputVisible());
    }
}
