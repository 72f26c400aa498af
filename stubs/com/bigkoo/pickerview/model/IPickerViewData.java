// Stand-in for pickerview's (com.bigkoo.pickerview) IPickerViewData: an item that gives its own text.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
