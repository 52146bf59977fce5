/*
 * EditText with only the three-argument constructor, passed straight to the superclass.
 */
package com.nordevo.akahndbharatphotoframe.Sticker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Editable text view that AutoResizeTextView builds on.
 */
public class MagicTextView extends EditText {

    public MagicTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
