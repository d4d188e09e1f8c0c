// Stand-in for Android-PickerView's wheel module (com.contrarywind), written from the app's calls.
package com.contrarywind.interfaces;

/** A row of a picker: the text it shows. */
public interface IPickerViewData {
    String getPickerViewText();
}
