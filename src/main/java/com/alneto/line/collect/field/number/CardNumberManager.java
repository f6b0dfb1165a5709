/*
 * Creates card number inputs for React Native, where each view is a VGSTextInputLayout holding one
 * CardNumberEditText. createViewInstance builds the layout, then the field, records the pair in
 * editTexts and tells the listener. Prop setters find the field through the layout React passes
 * them, and onDropViewInstance removes the pair. getFieldName reads only the most recently created
 * field.
 */
package com.alneto.line.collect.field.number;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.alneto.line.collect.VGSCollectOnCreateViewInstanceListener;
import com.alneto.line.util.ResourceUtil;
import com.verygoodsecurity.vgscollect.widget.CardNumberEditText;
import com.verygoodsecurity.vgscollect.widget.VGSTextInputLayout;

/** CardNumberManager is a view manager class that creates and configures CardNumberLayout views */
public class CardNumberManager extends ViewGroupManager<VGSTextInputLayout> {

    /**
     * Callers get this listener's onCreateViewInstance call once per created field.
     */
    private final VGSCollectOnCreateViewInstanceListener listener;
    /**
     * Hold the latest created layout and field; every prop setter below writes to the field of the
     * layout it was called with.
     */
    private VGSTextInputLayout vgsTextInputLayout;
    private CardNumberEditText editText;
    /**
     * Maps each live layout to its own field, so props reach the right field when several card
     * number views exist at once.
     */
    private final Map<VGSTextInputLayout, CardNumberEditText> editTexts = new HashMap<>();

    CardNumberManager(VGSCollectOnCreateViewInstanceListener listener) {
        this.listener = listener;
    }

    @Override
    protected VGSTextInputLayout createViewInstance(@NonNull ThemedReactContext reactContext) {
        // Must run before createCardNumberEditText, which adds the field to vgsTextInputLayout.
        createVGSTextInputLayout(reactContext);
        createCardNumberEditText(reactContext);
        return vgsTextInputLayout;
    }

    @Override
    public void onDropViewInstance(@NonNull VGSTextInputLayout view) {
        // Removing the pair means this map no longer keeps the dropped layout or its field.
        editTexts.remove(view);
        super.onDropViewInstance(view);
    }

    private void createVGSTextInputLayout(ThemedReactContext reactContext) {
        vgsTextInputLayout = new VGSTextInputLayout(reactContext);

        // Only the focused state is listed, mapped to Color.TRANSPARENT, so the focused box stroke
        // is transparent.
        ColorStateList colorStateList = new ColorStateList(new int[][] {new int[] {android.R.attr.state_focused}}, new int[] {Color.TRANSPARENT});
        vgsTextInputLayout.setBoxStrokeColorStateList(colorStateList);
    }

    @ReactProp(name = "padding")
    public void setPadding(VGSTextInputLayout textInputLayout, int pPadding) {
        // Only layouts made by createViewInstance are in the map; any other layout gives null
        // here.
        CardNumberEditText editText = editTexts.get(textInputLayout);
        // The prop is divided by screen density first: 40 at density 2.0 gives padding 20 on each
        // side.
        int padding = ResourceUtil.convertPxToDp(textInputLayout.getContext(), pPadding);
        editText.setPadding(padding, padding, padding, padding);
    }

    @ReactProp(name = "fontSize")
    public void setFontSize(VGSTextInputLayout textInputLayout, int pFontSize) {
        CardNumberEditText editText = editTexts.get(textInputLayout);
        // Font size is read in dip units.
        editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, pFontSize);
    }

    @ReactProp(name = "hintEnabled")
    public void setHintEnabled(VGSTextInputLayout textInputLayout, Boolean pHintEnabled) {
        // A null prop, as when the prop is removed, counts as enabled.
        textInputLayout.setHintEnabled(pHintEnabled == null || pHintEnabled);
    }

    @ReactProp(name = "hint")
    public void setHint(VGSTextInputLayout textInputLayout, String pHint) {
        textInputLayout.setHint(pHint);
    }

    @ReactProp(name = "fieldName")
    public void setFieldName(VGSTextInputLayout textInputLayout, String pFieldName) {
        CardNumberEditText editText = editTexts.get(textInputLayout);
        editText.setFieldName(pFieldName);
    }

    @ReactProp(name = "boxStrokeColor")
    public void setBoxStrokeColor(VGSTextInputLayout textInputLayout, int pBoxStrokeColor) {
        // The one number fills all three channels, so 200 gives the gray rgb(200, 200, 200).
        textInputLayout.setBoxStrokeColor(Color.rgb(pBoxStrokeColor, pBoxStrokeColor, pBoxStrokeColor));
    }

    @ReactProp(defaultInt = 0, name = "corners")
    public void setBoxCornerRadius(VGSTextInputLayout textInputLayout, int corners) {
        // All four corners get the same radius; defaultInt resets it to 0 when the prop is
        // removed.
        textInputLayout.setBoxCornerRadius(corners, corners, corners, corners);
    }

    private void createCardNumberEditText(ThemedReactContext reactContext) {
        editText = new CardNumberEditText(reactContext);

        // 17 dip applies until a fontSize prop is set.
        editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        editText.setIsRequired(true);

        vgsTextInputLayout.addView(editText);
        editTexts.put(vgsTextInputLayout, editText);

        // Called after the field is in both the layout and the map, so the field the listener
        // receives already belongs to a view.
        listener.onCreateViewInstance(editText);
    }

    public String getFieldName() {
        // Returns "" until the first view is created.
        if (editText == null) return "";
        return editText.getFieldName();
    }

    @NonNull
    @Override
    public String getName() {
        // Name the React Native side uses to look up this view manager (inferred: the CVV field's
        // is CardCVVLayout).
        return "CardNumberLayout";
    }
}
