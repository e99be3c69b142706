/*
 * EditText that consumes Enter key-down events before the superclass handles them, so pressing
 * Enter is ignored while other keys behave as usual.
 */
package com.zalvivan.hd2022.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class EditTextCustom extends AppCompatEditText {

    public EditTextCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if ( keyCode == KeyEvent.KEYCODE_ENTER )
        {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
