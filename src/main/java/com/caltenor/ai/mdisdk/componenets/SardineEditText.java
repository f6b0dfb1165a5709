package com.caltenor.ai.mdisdk.componenets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import com.caltenor.ai.mdisdk.MobileIntelligence;
import com.caltenor.ai.mdisdk.R;

import mdi.sdk.SdkLogger;

/**
 * EditText that reports every text edit and focus change to MobileIntelligence under fieldName.
 * While fieldName is null or empty nothing is tracked and each event logs a warning instead.
 */
public class SardineEditText extends EditText {
    
    public String fieldName = "";

    // Constructor for programmatically creating an EditText
    public SardineEditText(Context context) {
        super(context);
        initAttributes(context, null, 0, 0); // Call initAttributes with no attributes
    }

    public SardineEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0, 0); // Call initAttributes with the attrs
    }

    public SardineEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr, 0); // Call initAttributes with the attrs
    }

    public SardineEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs, defStyleAttr, defStyleRes); // Call initAttributes with the attrs
    }

    /**
     * Both paths register the listeners exactly once. With no attrs, fieldName keeps its initial
     * "" until setFieldName is called.
     */
    public final void initAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        if (attrs == null) {
            setupListeners(); // Set up listeners even if attrs is null
            return; // Early return if no attributes are set
        }

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SardineEditText, defStyleAttr, defStyleRes);
        // getString returns null when field_name is absent from the layout, which is why the
        // listeners check for null as well as empty.
        fieldName = typedArray.getString(R.styleable.SardineEditText_field_name);
        setupListeners(); // Set up listeners after getting the attributes

    }

    /**
     * The listeners read fieldName when each event fires, so a new name applies from the next
     * event on.
     */
    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    /**
     * setOnFocusChangeListener keeps only one listener, so an app that sets its own focus listener
     * on this view replaces this one and ends focus tracking.
     */
    public final void setupListeners () {
        // Add a TextWatcher to listen for text changes
        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (fieldName != null && !fieldName.isEmpty()) {
                    // Runs after every edit, including text set from code, and sends the whole
                    // current text, not just the change.
                    MobileIntelligence.trackTextChange(fieldName, s.toString());  // Track the new text value
                } else {
                    SdkLogger.logWarning("field_name is not set. Please set field_name in xml layout or programmatically using setFieldName(String fieldName).");
                }
            }
        });

        // Set an OnFocusChangeListener to detect when the field gains or loses focus
        this.setOnFocusChangeListener((v, hasFocus) -> {
            if (fieldName != null && !fieldName.isEmpty()) {
                MobileIntelligence.trackFocusChange(fieldName, hasFocus);
            } else {
                SdkLogger.logWarning("field_name is not set. Please set field_name in xml layout or programmatically using setFieldName(String fieldName).");
            }
        });

      
    }
    
}
