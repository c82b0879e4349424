/*
 * A bare View subclass with only the two-argument constructor that layout inflation calls, so
 * layout XML can use it.
 */
package com.velvanor.hinditextonphotos.Adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The banner's placeholder: holds the banner's place on the screen until an ad is shown over it.
 */
public class LoadeView extends View {

    public LoadeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
