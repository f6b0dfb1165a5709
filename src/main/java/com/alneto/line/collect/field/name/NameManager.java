/*
 * Builds the native person-name view for React Native, a VGSTextInputLayout holding one
 * PersonNameEditText whose rule accepts only letters and spaces. createViewInstance creates the
 * layout, then the field. The field is attached, stored against the layout in a map and handed to
 * the listener. Each prop setter finds the field by the layout React passes, so a view must have
 * been created here and not yet dropped when its props arrive.
 */
package com.alneto.line.collect.field.name;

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
import com.verygoodsecurity.vgscollect.view.card.validation.rules.PersonNameRule;
import com.verygoodsecurity.vgscollect.widget.PersonNameEditText;
import com.verygoodsecurity.vgscollect.widget.VGSTextInputLayout;

/**
 * One manager backs every NameLayout view but keeps only the last created layout and field. Each
 * createViewInstance replaces both, and the prop setters below act on the field of the view given.
 */
public class NameManager extends ViewGroupManager<VGSTextInputLayout> {

  /**
   * Written by createVGSTextInputLayout, then read by createPersonNameEditText to attach the new
   * field.
   */
  private VGSTextInputLayout vgsTextInputLayout;

  private PersonNameEditText editText;

  /**
   * Lets each setter reach the field of the specific layout, since editText tracks only the newest
   * one.
   */
  private final Map<VGSTextInputLayout, PersonNameEditText> editTexts = new HashMap<>();


  private final VGSCollectOnCreateViewInstanceListener listener;

  NameManager(VGSCollectOnCreateViewInstanceListener listener) {
    this.listener = listener;
  }

  @NonNull
  @Override
  protected VGSTextInputLayout createViewInstance(@NonNull ThemedReactContext reactContext) {
    // The field step adds to vgsTextInputLayout and keys the map by it, so the layout must be
    // created first.
    createVGSTextInputLayout(reactContext);
    createPersonNameEditText(reactContext);
    return vgsTextInputLayout;
  }

  @Override
  public void onDropViewInstance(@NonNull VGSTextInputLayout view) {
    // Removing the pair lets the map release the layout and field once React discards the view.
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
    PersonNameEditText editText = editTexts.get(v);
    padding = ResourceUtil.convertPxToDp(v.getContext(),padding);
    // The converted value pads left and right, while top and bottom stay 0.
    editText.setPadding(padding,0,padding,0);
  }

  @ReactProp(name = "fontSize")
  public void setFontSize(VGSTextInputLayout view, @NonNull int fontSize) {
    PersonNameEditText editText = editTexts.get(view);
    editText.setTextSize(COMPLEX_UNIT_DIP, fontSize);
  }

  @ReactProp(name = "hintEnabled")
  public void setHintEnabled(@NonNull VGSTextInputLayout v, Boolean value) {
    // A null prop enables the hint, so only an explicit false turns it off.
    v.setHintEnabled(value == null || value);
  }

  @ReactProp(name = "hint")
  public void setHint(@NonNull VGSTextInputLayout v, String value) {
    PersonNameEditText editText = editTexts.get(v);
    // The hint is set on the field itself rather than on the layout.
    editText.setHint(value);
  }

  @ReactProp(name = "fieldName")
  public void setFieldName(VGSTextInputLayout v, @NonNull String fieldName) {
    PersonNameEditText editText = editTexts.get(v);
    editText.setFieldName(fieldName);
  }

  @ReactProp(name = "corners", defaultInt = 0)
  public void setBoxCornerRadius(@NonNull VGSTextInputLayout v, int corners) {
    v.setBoxCornerRadius(corners, corners, corners, corners);
  }

  @ReactProp(name = "boxStrokeColor")
  public void setBoxStrokeColor(@NonNull VGSTextInputLayout v, int boxStrokeColor) {
    // One number sets all three channels, so 64 gives the dark grey rgb(64,64,64).
    v.setBoxStrokeColor(Color.rgb(boxStrokeColor, boxStrokeColor, boxStrokeColor));
  }

  @ReactProp(name = "prefilledText")
  public void setText(@NonNull VGSTextInputLayout v, String value) {
    PersonNameEditText editText = editTexts.get(v);
    editText.setText(value);
  }

  @ReactProp(name = "isIMEActionDone")
  public void setIsIMEActionDone(@NonNull VGSTextInputLayout v, boolean isDone) {
    PersonNameEditText editText = editTexts.get(v);
      // False does not undo a done action set by an earlier true.
      if (isDone) {
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
      }
  }

  @ReactProp(name = "isRequired")
  public void setIsRequired(@NonNull VGSTextInputLayout v, boolean value) {
    PersonNameEditText editText = editTexts.get(v);
    editText.setIsRequired(value);
  }

  private void createPersonNameEditText(@NonNull ThemedReactContext reactContext) {
    editText = new PersonNameEditText(reactContext);
    // The regex needs two or more letters or spaces and nothing else: "Al" and "Ann Lee" pass,
    // while "J" and "O'Neil" fail.
    PersonNameRule personNameRule =
        new PersonNameRule.ValidationBuilder()
            .setRegex("^[A-Za-z ]{2,}$") // Must be valid name
            .build();
    editText.setRule(personNameRule);
    // 17 dip is the starting size until a fontSize prop replaces it.
    editText.setTextSize(COMPLEX_UNIT_DIP, 17);
    editText.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
    vgsTextInputLayout.addView(editText);
    editTexts.put(vgsTextInputLayout, editText);
    // Send editText instance to VGSCollect instance
    listener.onCreateViewInstance(editText);
  }

  public PersonNameEditText getEditTextInstance(){
    // Returns the field from the latest createViewInstance, or null before any view has been
    // created.
    return editText;
  }

  @NonNull
  public String getFieldName() {
    // Returns an empty string, not null, while no field exists.
    if (editText == null) return "";
    return editText.getFieldName();
  }

  @NonNull
  @Override
  public String getName() {
    // React Native uses this name to find the manager from JavaScript.
    return "NameLayout";
  }
}
