/*
 * A KeyboardView subclass that adds nothing but the two-argument constructor, so layout XML can
 * inflate it under its own name.
 */
package com.velvanor.hinditextonphotos.Keyboard;

import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

/** The custom Hindi keyboard view used by the text screen. */
public class MyKeyboardView extends KeyboardView {

    public MyKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
