/*
 * Builds three buttons in code inside a single LinearLayout and restyles them all at once in
 * refreshUI. Setters only store text, orientation and the outline flag; the constructor runs
 * refreshUI once, so with no texts every button starts hidden, and callers must call refreshUI
 * again after changing any setting. Click listeners attach directly to the buttons and take effect
 * at once.
 */
package com.solsaren.poweredby.ui.common;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.solsaren.poweredby.R;

/**
 * Up to three stacked buttons of a modal: primary (filled), secondary (outlined unless
 * {@link #setShouldApplyOutline(boolean)} turns it off) and tertiary (text only). A button shows
 * only when its text is non-blank. Texts, outline and orientation take effect on {@link #refreshUI()}.
 */
public class ActionButtonsView extends FrameLayout {

    public enum Orientation {
        HORIZONTAL,
        VERTICAL
    }

    /**
     * Holds the buttons in primary, secondary, tertiary order; refreshUI switches its orientation.
     */
    private final LinearLayout container;
    private final Button primaryButton;
    private final Button secondaryButton;
    private final Button tertiaryButton;

    private Orientation orientation = Orientation.VERTICAL;
    private String primaryButtonText;
    private String secondaryButtonText;
    private String tertiaryButtonText;
    /**
     * Only the secondary button's border reads this flag; it is true by default.
     */
    private boolean shouldApplyOutline = true;

    public ActionButtonsView(Context context) {
        this(context, null);
    }

    public ActionButtonsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The buttons must exist before refreshUI runs, since it touches all three; attrs go to the
     * frame, but no custom attributes are read here.
     */
    public ActionButtonsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        container = new LinearLayout(context);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        primaryButton = addButton();
        secondaryButton = addButton();
        tertiaryButton = addButton();
        refreshUI();
    }

    /**
     * Appends to the container in call order, so the order of calls in the constructor fixes the
     * on-screen order; each button stays GONE until a text is bound.
     */
    private Button addButton() {
        Button button = new Button(getContext());
        button.setAllCaps(false);
        button.setVisibility(GONE);
        container.addView(button);
        return button;
    }

    /**
     * Rebuilds every button's text, visibility, layout params and background on each call, so it
     * can run any number of times; the primary colour is read from resources anew each time.
     */
    public void refreshUI() {
        boolean horizontal = orientation == Orientation.HORIZONTAL;
        container.setOrientation(horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        int primaryColor = ContextCompat.getColor(getContext(), R.color.dosh_core_primary);

        bindButton(primaryButton, primaryButtonText, horizontal);
        primaryButton.setBackground(buttonBackground(primaryColor, primaryColor));
        primaryButton.setTextColor(Color.WHITE);

        bindButton(secondaryButton, secondaryButtonText, horizontal);
        // With the outline off the stroke is transparent, so the secondary button then looks like
        // the tertiary one.
        secondaryButton.setBackground(buttonBackground(Color.TRANSPARENT, shouldApplyOutline ? primaryColor : Color.TRANSPARENT));
        secondaryButton.setTextColor(primaryColor);

        bindButton(tertiaryButton, tertiaryButtonText, horizontal);
        tertiaryButton.setBackground(buttonBackground(Color.TRANSPARENT, Color.TRANSPARENT));
        tertiaryButton.setTextColor(primaryColor);
    }

    private void bindButton(Button button, String text, boolean horizontal) {
        button.setText(text);
        // Whitespace-only text hides the button, since a blank string trims to empty; a null text
        // hides it too.
        button.setVisibility(TextUtils.isEmpty(text == null ? null : text.trim()) ? GONE : VISIBLE);
        int margin = dp(4);
        // Horizontally each button gets width 0 and weight 1, so two visible buttons split the row
        // evenly; GONE buttons take no share.
        LinearLayout.LayoutParams params = horizontal
                ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
                : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(margin, margin, margin, margin);
        button.setLayoutParams(params);
    }

    /**
     * Corners of 24dp radius and a 1dp stroke; passing TRANSPARENT as either colour leaves the
     * fill or the border invisible.
     */
    private GradientDrawable buttonBackground(int fillColor, int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(dp(24));
        drawable.setColor(fillColor);
        drawable.setStroke(dp(1), strokeColor);
        return drawable;
    }

    /**
     * Converts dp to pixels for the current display density, truncating the result: 4dp at density
     * 2.75 gives 11 px, 1dp at density 1.5 gives 1 px.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setOnPrimaryButtonClick(View.OnClickListener listener) {
        primaryButton.setOnClickListener(listener);
    }

    public void setOnSecondaryButtonClick(View.OnClickListener listener) {
        secondaryButton.setOnClickListener(listener);
    }

    public void setOnTertiaryButtonClick(View.OnClickListener listener) {
        tertiaryButton.setOnClickListener(listener);
    }

    public Orientation getOrientation() {
        return orientation;
    }

    /**
     * Only stored; the container keeps its old orientation until refreshUI runs.
     */
    public void setOrientation(Orientation orientation) {
        this.orientation = orientation;
    }

    public String getPrimaryButtonText() {
        return primaryButtonText;
    }

    /**
     * Like the other setters, this only stores the value; the button keeps its old text and
     * visibility until refreshUI.
     */
    public void setPrimaryButtonText(String primaryButtonText) {
        this.primaryButtonText = primaryButtonText;
    }

    public String getSecondaryButtonText() {
        return secondaryButtonText;
    }

    public void setSecondaryButtonText(String secondaryButtonText) {
        this.secondaryButtonText = secondaryButtonText;
    }

    public String getTertiaryButtonText() {
        return tertiaryButtonText;
    }

    public void setTertiaryButtonText(String tertiaryButtonText) {
        this.tertiaryButtonText = tertiaryButtonText;
    }

    public boolean getShouldApplyOutline() {
        return shouldApplyOutline;
    }

    public void setShouldApplyOutline(boolean shouldApplyOutline) {
        this.shouldApplyOutline = shouldApplyOutline;
    }
}
