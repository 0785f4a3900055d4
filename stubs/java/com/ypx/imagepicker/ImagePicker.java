// Stand-in for ImagePicker (ypx): the device's gallery is the folder named by the system property
// ggzj.pick.dir (filled by a test or the start command). A pick hands back up to maxCount of its
// pictures (or videos), by file name, on the main thread; an empty or missing folder is a cancel.
package com.ypx.imagepicker;

import android.app.Activity;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class ImagePicker {
    private static final String IMAGES = "jpg jpeg png gif webp bmp";
    private static final String VIDEOS = "mp4 3gp mov mkv webm avi";

    public static void pick(Activity activity, int maxCount, boolean video,
                            OnImagePickCompleteListener2 listener) {
        ArrayList<ImageItem> items = new ArrayList<>();
        String dir = System.getProperty("ggzj.pick.dir");
        File[] files = dir == null ? null : new File(dir).listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                String name = file.getName();
                String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
                if (items.size() < maxCount && file.isFile() && (video ? VIDEOS : IMAGES).contains(ext)) {
                    items.add(new ImageItem(file.getAbsolutePath()));
                }
            }
        }
        activity.runOnUiThread(() -> {
            if (items.isEmpty()) listener.onPickFailed(PickerError.CANCEL);
            else listener.onImagePickComplete(items);
        });
    }
}
