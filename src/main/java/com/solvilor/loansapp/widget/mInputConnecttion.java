/*
 * Wraps an input connection and filters committed text before it reaches the target; key events
 * and selection calls pass straight through.
 */
package com.solvilor.loansapp.widget;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

 class mInputConnecttion extends InputConnectionWrapper implements
        InputConnection {

    public mInputConnecttion(InputConnection target, boolean mutable) {
        super(target, mutable);
    }

    // Only commits text made up entirely of Chinese characters
    @Override
    public boolean commitText(CharSequence sequence, int relPos){
                // matches() checks the whole string and + needs one or more characters, so empty
                // or mixed text returns false and is never sent on.
                if(!sequence.toString().matches("[\u4E00-\u9FA5]+")){
                    return false;
                }
        return super.commitText(sequence, relPos);
    }


    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        return super.sendKeyEvent(event);
    }

    @Override
    public boolean setSelection(int start, int end) {
        return super.setSelection(start, end);
    }

}
