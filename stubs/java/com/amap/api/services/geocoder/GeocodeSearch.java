// Stand-in for AMap reverse geocoding: a point's address is that of the nearest place in
// amap/places.tsv (the list the Inputtips stand-in searches: id, name, province, city, district,
// address, latitude, longitude). The answer comes on the main thread with code 1000.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    /**
     * AMap's listener also has onGeocodeSearched, for forward search; this one has only the
     * reverse callback.
     */
    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /**
     * AMap runs the search in the background; here the places list is read on the calling thread,
     * and only the answer is posted.
     */
    public void getFromLocationAsyn(RegeocodeQuery query) {
        LatLonPoint point = query.getPoint();
        double cos = Math.cos(Math.toRadians(point.getLatitude()));
        String[] nearest = null;
        double best = Double.MAX_VALUE;
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                GeocodeSearch.class.getResourceAsStream("/amap/places.tsv"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                String[] place = line.split("\t");
                if (place.length < 8) continue;
                double dLat = Double.parseDouble(place[6]) - point.getLatitude();
                double dLng = (Double.parseDouble(place[7]) - point.getLongitude()) * cos;
                if (dLat * dLat + dLng * dLng < best) {
                    best = dLat * dLat + dLng * dLng;
                    nearest = place;
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        RegeocodeResult result = new RegeocodeResult(
                nearest == null ? null : new RegeocodeAddress(nearest[2], nearest[3]));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onRegeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS);
        });
    }
}
