/*
 * An ImageView with no added behaviour; it declares only the two-argument constructor that layout
 * inflation calls.
 */
package com.nordaro.commonutils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The avatar's image view.
 */
public class NiceImageView extends ImageView {

    public NiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
