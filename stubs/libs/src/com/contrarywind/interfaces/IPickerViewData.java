// Stands in for Android-PickerView's IPickerViewData (com.contrarywind.interfaces), not served by any registry:
// an option item that gives the text its wheel shows.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
