/*
 * Creates each secure field view through ReactHostStandIn with React props, then checks the
 * resulting VGS input field and its VGSTextInputLayout. The checks cover text size, padding, hint
 * placement, box stroke and corners, maximum length, prefill, IME action, and focus with the
 * keyboard shown. Each field must also register in the application's field collector under its
 * fieldName, and the module of each kind must answer getFieldName with that name. Further tests
 * show that props land on the view they are given when two views of a kind exist, and that null
 * boolean props are accepted.
 */
package com.alneto.line.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import com.alneto.line.MainApplication;
import com.facebook.react.ReactHostStandIn;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.uimanager.ReactStylesDiffMap;
import com.verygoodsecurity.vgscollect.view.InputFieldView;
import com.verygoodsecurity.vgscollect.widget.VGSTextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SecureFieldsTest {
    private final MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
    private final ReactHostStandIn host = new ReactHostStandIn(app);

    /**
     * Props go as alternating name and value, with fieldName prepended, and the view tag is the
     * name's hash. For create("SSNLayout", "x", "padding", 8), the host receives "fieldName", "x",
     * "padding", 8. The field comes back from the collector by name, so null means the manager
     * never registered it.
     */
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
        // Pairs each layout manager with the module that answers for its field kind.
        String[][] kinds = {{"NameLayout", "NameVGSEditText"}, {"CardNumberLayout", "NumberVGSEditText"},
                {"CardCVVLayout", "CardCVVVGSEditText"}, {"PassportNumberLayout", "PassportNumberVGSEditText"},
                {"PhoneNumberLayout", "PhoneNumberVGSEditText"}, {"BankRoutingNumberLayout", "BankRoutingNumberVGSEditText"},
                {"BankAccountNumberLayout", "BankAccountNumberVGSEditText"}, {"SSNLayout", "SSNVGSEditText"},
                {"DrivingLicenseNumberLayout", "DrivingLicenseNumberVGSEditText"}, {"EmailLayout", "EmailVGSEditText"},
                {"MedicalIdLayout", "MedicalIdVGSEditText"}};
        for (String[] kind : kinds) {
            // For example "CardCVVLayout.value"; the name is distinct per kind, so each pass
            // registers a new field.
            String fieldName = kind[0] + ".value";
            InputFieldView field = create(kind[0], fieldName, "fontSize", 20, "padding", 8, "hint", "Enter",
                    "hintEnabled", true, "corners", 6, "boxStrokeColor", 128);
            assertNotNull(kind[0], field);
            // The field's parent is the layout the manager created, which carries the hint and the
            // box.
            VGSTextInputLayout layout = (VGSTextInputLayout) field.getParent();
            assertEquals(kind[0], 20f, field.getTextSize(), 0f);
            assertEquals(kind[0], 8, field.getPaddingLeft());
            // the name field takes its hint on the field, the others show it in their layout; the SSN box is always white
            ArrayList<View> shown = new ArrayList<>();
            layout.findViewsWithText(shown, "Enter", View.FIND_VIEWS_WITH_TEXT);
            assertTrue(kind[0], kind[0].equals("NameLayout") ? "Enter".equals(String.valueOf(field.getHint())) : shown.size() == 1);
            GradientDrawable box = (GradientDrawable) layout.getBackground();
            // boxStrokeColor 128 becomes the gray rgb(128, 128, 128), with each channel taking the
            // number.
            assertEquals(kind[0], kind[0].equals("SSNLayout") ? Color.WHITE : Color.rgb(128, 128, 128),
                    shadowOf(box).getStrokeColorStateList().getDefaultColor());
            // Index 0 of the radii is the top-left x radius, which is set from corners 6.
            assertEquals(kind[0], 6f, box.getCornerRadii()[0], 0f);
            // A one-element array lets the callback lambda store the answer; it is read right
            // after call returns, so the callback has run by then.
            Object[] answer = new Object[1];
            host.call(kind[1], "getFieldName", (Callback) args -> answer[0] = args[0]);
            assertEquals(kind[1], fieldName, answer[0]);
        }
    }

    @Test
    public void typingStopsAtTheMaximumLengthOfTheField() {
        InputFieldView account = create("BankAccountNumberLayout", "account.max");
        account.setText("1234567890123");
        // Thirteen digits are typed and twelve kept: the bank account field stops at twelve
        // characters.
        assertEquals("123456789012", account.getText().toString());
    }

    @Test
    public void prefillFocusAndImePropsTakeEffect() {
        InputFieldView field = create("PhoneNumberLayout", "phone.focus", "prefilledText", "5551234567",
                "isIMEActionDone", true, "focusAndShowKeyboard", true);
        // The layout is attached to a resumed activity so the field can take focus and the
        // keyboard can show.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView((VGSTextInputLayout) field.getParent());
        // Focus and keyboard requests are posted to the main looper and run only when it is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("5551234567", field.getText().toString());
        assertEquals(EditorInfo.IME_ACTION_DONE, field.getImeOptions());
        InputMethodManager imm = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
        assertTrue(shadowOf(imm).isSoftInputVisible());
    }

    @Test
    public void propsReachTheFieldOfTheViewTheyAreGivenWhenTwoFieldsOfAKindAreShown() {
        // Tags 1 and 2 give two live views of each kind.
        for (String layout : host.viewManagers.keySet()) {
            View first = host.createView(layout, 1, "fieldName", layout + ".first");
            host.createView(layout, 2, "fieldName", layout + ".second");
            // Renames the first view's field through its manager; the renamed field must belong to
            // the first view, and the second view's field must remain.
            host.viewManagers.get(layout).updateProperties(first, new ReactStylesDiffMap(JavaOnlyMap.of("fieldName", layout + ".renamed")));
            assertEquals(layout, first, app.getFieldCollector().getField(layout + ".renamed").getParent());
            assertNotNull(layout, app.getFieldCollector().getField(layout + ".second"));
        }
    }

    @Test
    public void removedBooleanPropsAreTakenWithoutFailing() {
        for (String layout : host.viewManagers.keySet()) {
            // Passes null values for boolean props, as sent when a prop is removed; creating the
            // view without an exception is the whole check.
            host.createView(layout, 3, "fieldName", layout + ".reset", "hintEnabled", null, "focusAndShowKeyboard", null);
        }
    }
}
