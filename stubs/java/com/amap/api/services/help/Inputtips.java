// Stand-in for AMap search: place hints come from the list in amap/places.tsv (on the class path;
// one place a line: id, name, province, city, district, address, latitude, longitude, tab
// separated). A place matches when its name, district or address holds the keyword (and, with
// cityLimit, its city is the query's); the answer comes on the main thread with code 1000.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        List<Tip> tips = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                Inputtips.class.getResourceAsStream("/amap/places.tsv"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                String[] f = line.split("\t");
                if (f.length < 8) continue;
                boolean inCity = !query.getCityLimit() || query.city.isEmpty() || f[3].contains(query.city);
                boolean hit = f[1].contains(query.keyword) || f[4].contains(query.keyword) || f[5].contains(query.keyword);
                if (inCity && hit) {
                    tips.add(new Tip(f[0], f[1], f[2] + f[3] + f[4], f[5],
                            new LatLonPoint(Double.parseDouble(f[6]), Double.parseDouble(f[7]))));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onGetInputtips(tips, AMapException.CODE_AMAP_SUCCESS);
        });
    }
}
