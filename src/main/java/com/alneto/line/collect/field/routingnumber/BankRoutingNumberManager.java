/*
 * Backs a React Native view named "BankRoutingNumberLayout": a VGSTextInputLayout that holds one
 * VGSEditText limited to exactly nine digits. createViewInstance builds the layout first and then
 * the edit text, because the edit text is added to the layout stored in the shared field. Each new
 * edit text is mapped to its layout so the prop setters can reach it, and it is passed to the
 * listener. The mapping is removed when React Native drops the view.
 */
package com.alneto.line.collect.field.routingnumber;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.InputType;
import android.util.TypedValue;
import android.view.inputmethod.EditorInfo;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.alneto.line.collect.VGSCollectOnCreateViewInstanceListener;
import com.alneto.line.util.ResourceUtil;
import com.verygoodsecurity.vgscollect.view.card.validation.rules.VGSInfoRule;
import com.verygoodsecurity.vgscollect.widget.VGSEditText;
import com.verygoodsecurity.vgscollect.widget.VGSTextInputLayout;

import java.util.HashMap;
import java.util.Map;

public class BankRoutingNumberManager extends ViewGroupManager<VGSTextInputLayout> {

    private final VGSCollectOnCreateViewInstanceListener listener;
    private VGSTextInputLayout vgsTextInputLayout;
    private VGSEditText editText;
    /**
     * Prop setters get only the layout, so they look up its own edit text here rather than using
     * the fields above, which later instances overwrite.
     */
    private final Map<VGSTextInputLayout, VGSEditText> editTexts = new HashMap<>();

    /**
     * Each manager instance keeps the most recently created layout and edit text, and the prop
     * setters below act on the edit text that belongs to the view passed in.
     */
    BankRoutingNumberManager(final VGSCollectOnCreateViewInstanceListener listener) {

        this.listener = listener;
    }

    @Override
    public String getName() {
        return "BankRoutingNumberLayout";
    }

    @Override
    protected VGSTextInputLayout createViewInstance(ThemedReactContext reactContext) {
        // The order matters: createVGSEditText reads vgsTextInputLayout, so the layout has to
        // exist before the edit text is made.
        createVGSTextInputLayout(reactContext);
        createVGSEditText(reactContext);
        return vgsTextInputLayout;
    }

    private void createVGSTextInputLayout(ThemedReactContext reactContext) {
        vgsTextInputLayout = new VGSTextInputLayout(reactContext);
        // The list has a single entry, which maps the focused state to transparent, so the box
        // outline is transparent while the field has focus.
        int[][] states = new int[][]{new int[]{android.R.attr.state_focused}};
        int[] colors = new int[]{Color.TRANSPARENT};
        ColorStateList colorsList = new ColorStateList(states, colors);
        vgsTextInputLayout.setBoxStrokeColorStateList(colorsList);
    }

    @ReactProp(name = "padding")
    public void setPadding(final VGSTextInputLayout view, final int padding) {
        // The converted value goes on the left side only; top, right and bottom are set to 0,
        // which replaces any padding there.
        final int idpPadding = ResourceUtil.convertPxToDp(view.getContext(), padding);
        editTextOf(view).setPadding(idpPadding, 0, 0, 0);
    }

    @ReactProp(name = "fontSize")
    public void setFontSize(final VGSTextInputLayout view, final int fontSize) {
        editTextOf(view).setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
    }

    @ReactProp(name = "hintEnabled")
    public void setHintEnabled(final VGSTextInputLayout view, Boolean hintEnabled) {
        // A null prop counts as enabled, so only an explicit false turns the floating hint off.
        view.setHintEnabled(hintEnabled == null || hintEnabled);
    }

    @ReactProp(name = "hint")
    public void setHint(final VGSTextInputLayout view, final String hint) {
        view.setHint(hint);
    }

    @ReactProp(name = "fieldName")
    public void setFieldName(final VGSTextInputLayout view, String fieldName) {
        editTextOf(view).setFieldName(fieldName);
    }

    @ReactProp(name = "corners", defaultInt = 0)
    public void setBoxCornerRadius(final VGSTextInputLayout view, int corners) {
        view.setBoxCornerRadius(corners, corners, corners, corners);
    }

    @ReactProp(name = "boxStrokeColor")
    public void setBoxStrokeColor(final VGSTextInputLayout view, final int boxStrokeColor) {
        // The one int is used for red, green and blue alike, so it gives an opaque gray; for
        // example, 128 gives 0xFF808080.
        view.setBoxStrokeColor(Color.rgb(boxStrokeColor, boxStrokeColor, boxStrokeColor));
    }

    @ReactProp(name = "prefilledText")
    public void setText(final VGSTextInputLayout view, String text) {
        editTextOf(view).setText(text);
    }

    @ReactProp(name = "focusAndShowKeyboard")
    public void setFocusAndShowKeyboard(final VGSTextInputLayout view, Boolean focusAndShowKeyboard) {
        final VGSEditText editText = editTextOf(view);
        // Null or false does nothing, and a later false does not clear focus or hide the keyboard.
        if (Boolean.TRUE.equals(focusAndShowKeyboard)) {
            editText.requestFocus();
            // The keyboard call is posted to the view's message queue, so it runs after
            // requestFocus has taken effect.
            editText.post(() -> editText.showKeyboard());
        }
    }

    @ReactProp(name = "prefillTextAndFocusAndShowKeyboard")
    public void setPrefillTextAndFocusAndShowKeyboard(final VGSTextInputLayout view, String prefillTextAndFocusAndShowKeyboard) {
        final VGSEditText editText = editTextOf(view);
        // Unlike focusAndShowKeyboard, this prop sets the text, requests focus and shows the
        // keyboard whenever it is set, whatever the string is.
        editText.setText(prefillTextAndFocusAndShowKeyboard);
        editText.requestFocus();
        editText.post(() -> editText.showKeyboard());
    }

    @ReactProp(name = "isIMEActionDone")
    public void setIsIMEActionDone(final VGSTextInputLayout view, boolean isIMEActionDone) {
        // False leaves the current IME options as they are, so the Done action cannot be turned
        // off through this prop.
        if (isIMEActionDone) {
            editTextOf(view).setImeOptions(EditorInfo.IME_ACTION_DONE);
        }
    }

    private void createVGSEditText(ThemedReactContext reactContext) {
        editText = new VGSEditText(reactContext);
        // This size is in dip, the same unit that setFontSize uses, so a fontSize prop of 17 would
        // leave it unchanged.
        editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        editText.setIsRequired(true);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length cap and the rule below both hold input to nine digits; for example,
        // "12345678" fails the regex and the minimum length, and the field is also marked
        // required.
        editText.setMaxLength(9);
        editText.setHint("");
        VGSInfoRule infoRule = new VGSInfoRule.ValidationBuilder()
                .setRegex("^[0-9]{9}$")
                .setAllowableMinLength(9)
                .setAllowableMaxLength(9)
                .build();
        editText.addRule(infoRule);
        vgsTextInputLayout.addView(editText);
        // The edit text is registered under its layout so editTextOf can find it, and the listener
        // is called last, once the edit text is set up and attached.
        editTexts.put(vgsTextInputLayout, editText);
        listener.onCreateViewInstance(editText);
    }

    private VGSEditText editTextOf(final VGSTextInputLayout view) {
        // This returns null for a layout this manager did not create or has already dropped; a
        // setter given such a view then throws NullPointerException.
        return editTexts.get(view);
    }

    @Override
    public void onDropViewInstance(VGSTextInputLayout view) {
        // Removing the entry keeps the dropped layout and its edit text from staying reachable
        // through the map.
        super.onDropViewInstance(view);
        editTexts.remove(view);
    }

    public VGSEditText getEditTextInstance() {
        return editText;
    }

    public String getFieldName() {
        // Before the first createViewInstance, editText is null, so an empty string is returned;
        // getEditTextInstance returns null at that point.
        if (editText == null) {
            return "";
        }
        return editText.getFieldName();
    }
}
