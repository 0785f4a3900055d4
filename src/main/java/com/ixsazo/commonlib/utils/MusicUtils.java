/*
 * Queries external audio flagged as music, sorted by title. It copies each row's title, file path
 * and duration into a Song. The list comes back empty, not null, when nothing matches or the
 * resolver returns no cursor.
 */
package com.ixsazo.commonlib.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

/**
 * The music on the device, read from the media store.
 */
public class MusicUtils {
    public static List<Song> getmusic(Context context) {
        List<Song> list = new ArrayList<>();
        String[] columns = {MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION};
        // try-with-resources closes the cursor even on an exception and skips closing when the
        // query returned null.
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns,
                MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.TITLE)) {
            while (cursor != null && cursor.moveToNext()) {
                Song song = new Song();
                // Indexes 0-2 follow the order of the columns array.
                song.song = cursor.getString(0);
                song.path = cursor.getString(1);
                song.duration = cursor.getLong(2);
                list.add(song);
            }
        }
        return list;
    }

    public static class Song {
        public String song;
        public String path;
        public long duration;
    }
}
