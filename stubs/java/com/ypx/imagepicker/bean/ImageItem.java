// Stand-in for ImagePicker (ypx): a picked picture or video file.
package com.ypx.imagepicker.bean;

public class ImageItem {
    public String path;

    public ImageItem(String path) {
        this.path = path;
    }
}
