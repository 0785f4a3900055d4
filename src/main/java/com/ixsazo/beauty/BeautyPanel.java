/*
 * Builds a vertical panel of three labelled seek bars, one each for the beauty, whiteness and
 * ruddy levels. Each bar starts at its default from a fresh BeautyParams. Moves are forwarded to
 * whichever BeautyProxy was last set with setProgress. The index passed to addItem ties each bar
 * to its setter.
 */
package com.ixsazo.beauty;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * 美颜面板：磨皮、美白、红润三个等级（0-9），拖动后交给 proxy
 */
public class BeautyPanel extends LinearLayout {

    public interface BeautyProxy {
        void setBeautyLevel(int level);

        void setWhitenessLevel(int level);

        void setRuddyLevel(int level);
    }

    private BeautyProxy proxy;

    public BeautyPanel(Context context) {
        super(context);
        setOrientation(VERTICAL);
        BeautyParams params = new BeautyParams();
        addItem("磨皮", params.mBeautyLevel, 0);
        addItem("美白", params.mWhiteLevel, 1);
        addItem("红润", params.mRuddyLevel, 2);
    }

    public void setProxy(BeautyProxy proxy) {
        this.proxy = proxy;
    }

    private void addItem(String name, int level, final int which) {
        TextView title = new TextView(getContext());
        title.setText(name);
        addView(title);
        SeekBar bar = new SeekBar(getContext());
        // The bar runs 0 to 9, the same range as the levels in BeautyParams.
        bar.setMax(9);
        bar.setProgress(level);
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // With no proxy set, a change is dropped and is not replayed when a proxy arrives
                // later.
                if (proxy == null) {
                    return;
                }
                // fromUser is not checked, so programmatic progress changes are forwarded as well.
                // Index 0 is beauty, 1 is whiteness, and any other value is ruddy.
                if (which == 0) {
                    proxy.setBeautyLevel(progress);
                } else if (which == 1) {
                    proxy.setWhitenessLevel(progress);
                } else {
                    proxy.setRuddyLevel(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        addView(bar);
    }
}
