/*
 * getMessageEmpty always returns null, so callers receive no empty-state view.
 */
package com.torrato.babipai.help;

import android.view.View;

public class EmptyViewHelper {

    public View getMessageEmpty(){
        return null;
    }
}
