// Stand-in for ImagePicker (ypx): why a pick ended without files.
package com.ypx.imagepicker.bean;

public enum PickerError {
    CANCEL
}
