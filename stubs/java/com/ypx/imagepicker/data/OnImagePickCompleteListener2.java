// Stand-in for ImagePicker (ypx): told the picked files, or that nothing was picked.
package com.ypx.imagepicker.data;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.PickerError;

import java.util.ArrayList;

public interface OnImagePickCompleteListener2 {
    void onImagePickComplete(ArrayList<ImageItem> items);

    void onPickFailed(PickerError error);
}
