/*
 * Builds the native medical ID view for React Native, a VGSTextInputLayout around one required
 * VGSEditText that takes exactly eleven letters or digits. createViewInstance creates the layout,
 * then creates the field, attaches it, maps the layout to it and passes it to the listener. Prop
 * setters look up the field through the layout they receive, so they assume the view was created
 * here and has not been dropped. Two props can move focus and raise the keyboard.
 */
package com.alneto.line.collect.field.medicalid;

import static android.util.TypedValue.COMPLEX_UNIT_DIP;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.alneto.line.collect.VGSCollectOnCreateViewInstanceListener;
import com.alneto.line.util.ResourceUtil;
import com.verygoodsecurity.vgscollect.view.card.validation.rules.VGSInfoRule;
import com.verygoodsecurity.vgscollect.widget.VGSEditText;
import com.verygoodsecurity.vgscollect.widget.VGSTextInputLayout;

/**
 * One manager backs every MedicalIdLayout view but keeps only the last created layout and field.
 * Each createViewInstance replaces both, and the prop setters below act on the field of the view
 * given.
 */
public class MedicalIdManager extends ViewGroupManager<VGSTextInputLayout> {

  /**
   * Set by createVGSTextInputLayout and read by createVGSEditText, which attaches the field to it.
   */
  private VGSTextInputLayout vgsTextInputLayout;

  private VGSEditText editText;

  /**
   * Pairs each live layout with its own field; setters depend on this instead of editText, which
   * holds only the newest field.
   */
  private final Map<VGSTextInputLayout, VGSEditText> editTexts = new HashMap<>();

  private final VGSCollectOnCreateViewInstanceListener listener;

  MedicalIdManager(VGSCollectOnCreateViewInstanceListener listener) {
    this.listener = listener;
  }


  @NonNull
  @Override
  protected VGSTextInputLayout createViewInstance(@NonNull ThemedReactContext reactContext) {
    // The layout must be created first because createVGSEditText adds to it and uses it as the map
    // key.
    createVGSTextInputLayout(reactContext);
    createVGSEditText(reactContext);
    return vgsTextInputLayout;
  }

  @Override
  public void onDropViewInstance(@NonNull VGSTextInputLayout view) {
    // Dropping the entry lets the map release the layout and field after React discards the view.
    editTexts.remove(view);
    super.onDropViewInstance(view);
  }

  private void createVGSTextInputLayout(@NonNull ThemedReactContext reactContext) {
    vgsTextInputLayout = new VGSTextInputLayout(reactContext);
    // The stroke color list covers only the focused state, which it maps to transparent.
    int[][] states = {{android.R.attr.state_focused}};
    int[] colors = {Color.TRANSPARENT};
    ColorStateList colorStateList = new ColorStateList(states, colors);
    vgsTextInputLayout.setBoxStrokeColorStateList(colorStateList);
  }


  @ReactProp(name = "padding")
  public void setPadding(@NonNull VGSTextInputLayout v, int padding) {
    padding = ResourceUtil.convertPxToDp(v.getContext(),padding);
    // The converted padding goes on the left side only, and the other three sides are set to 0.
    editTexts.get(v).setPadding(padding,0,0,0);
  }

  @ReactProp(name = "fontSize")
  public void setFontSize(VGSTextInputLayout view, @NonNull int fontSize) {
    editTexts.get(view).setTextSize(COMPLEX_UNIT_DIP, fontSize);
  }

  @ReactProp(name = "hintEnabled")
  public void setHintEnabled(@NonNull VGSTextInputLayout v, Boolean value) {
    // Null counts as enabled, so only an explicit false hides the hint.
    v.setHintEnabled(value == null || value);
  }

  @ReactProp(name = "hint")
  public void setHint(@NonNull VGSTextInputLayout v, String value) {
    v.setHint(value);
  }

  @ReactProp(name = "fieldName")
  public void setFieldName(VGSTextInputLayout v, @NonNull String fieldName) {
    editTexts.get(v).setFieldName(fieldName);
  }

  @ReactProp(name = "corners", defaultInt = 0)
  public void setBoxCornerRadius(@NonNull VGSTextInputLayout v, int corners) {
    v.setBoxCornerRadius(corners, corners, corners, corners);
  }

  @ReactProp(name = "boxStrokeColor")
  public void setBoxStrokeColor(@NonNull VGSTextInputLayout v, int boxStrokeColor) {
    // The single value fills all three channels, so 200 becomes the grey rgb(200,200,200).
    v.setBoxStrokeColor(Color.rgb(boxStrokeColor, boxStrokeColor, boxStrokeColor));
  }

  @ReactProp(name = "prefilledText")
  public void setText(@NonNull VGSTextInputLayout v, String value) {
    editTexts.get(v).setText(value);
  }

  @ReactProp(name = "focusAndShowKeyboard")
  public void setFocusAndShowKeyboard(@NonNull VGSTextInputLayout v, Boolean shouldBeFocused) {
    VGSEditText editText = editTexts.get(v);
    // Null or false does nothing, and a field that already has focus is not blurred.
    if(Boolean.TRUE.equals(shouldBeFocused)){
      editText.requestFocus();
      editText.post(() -> editText.showKeyboard());
    }
  }

  @ReactProp(name = "prefillTextAndFocusAndShowKeyboard")
  public void setPrefillTextAndFocusAndShowKeyboard(VGSTextInputLayout v, @NonNull String shouldBeFocused) {
    VGSEditText editText = editTexts.get(v);
    // The string prop becomes the field's text before focus is requested.
    editText.setText(shouldBeFocused);
    editText.requestFocus();
    // post delays showKeyboard until after the focus request has been handled on the UI thread.
    editText.post(() -> editText.showKeyboard());
  }

  @ReactProp(name = "isIMEActionDone")
  public void setIsIMEActionDone(@NonNull VGSTextInputLayout v, boolean isDone) {
    // False leaves the current IME options as they are.
    if (isDone) {
      editTexts.get(v).setImeOptions(EditorInfo.IME_ACTION_DONE);
    }
  }


  private void createVGSEditText(@NonNull ThemedReactContext reactContext) {
    editText = new VGSEditText(reactContext);
    editText.setTextSize(COMPLEX_UNIT_DIP, 17);
    // The field is always required because this manager has no isRequired prop to change it.
    editText.setIsRequired(true);
    editText.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
    // The input cap and the rule's minimum and maximum all use 11. "AB123456789" passes, while
    // "AB1234" fails on length and "AB12345678-" fails the regex.
    editText.setMaxLength(11);
    // The field's own hint is emptied, and the hint prop goes to the layout instead.
    editText.setHint("");
    VGSInfoRule vgsInfoRule = new VGSInfoRule.ValidationBuilder()
        .setRegex("^[0-9a-zA-Z]*$")
        .setAllowableMinLength(11)
        .setAllowableMaxLength(11)
        .build();
    editText.addRule(vgsInfoRule);
    vgsTextInputLayout.addView(editText);
    editTexts.put(vgsTextInputLayout, editText);
    // Send editText instance to VGSCollect instance
    listener.onCreateViewInstance(editText);
  }

  public VGSEditText  getEditTextInstance(){
    // Returns the field from the latest createViewInstance, or null before the first one.
    return editText;
  }

  @NonNull
  public String getFieldName() {
    // Returns an empty string, not null, until a view has been created.
    if (editText == null) return "";
    return editText.getFieldName();
  }

  @NonNull
  @Override
  public String getName() {
    // React Native uses this name to find the manager from JavaScript.
    return "MedicalIdLayout";
  }
}
