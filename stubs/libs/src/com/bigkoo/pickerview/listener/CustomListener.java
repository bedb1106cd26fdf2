// Stands in for Android-PickerView's CustomListener (com.bigkoo.pickerview), not served by any registry:
// gets the custom title layout once it is inflated, to wire its buttons.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
