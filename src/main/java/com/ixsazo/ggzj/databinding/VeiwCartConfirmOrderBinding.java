/*
 * Ties the views of the veiw_cart_confirm_order layout, whose root is a LinearLayout, to typed
 * public fields so callers reach ten child views without repeated lookups. Either inflate overload
 * builds the tree and hands its root to bind. bind finds each required child by id and passes them
 * all to the private constructor, and it can also be called directly on a tree inflated elsewhere.
 * An instance holds only references set once at construction.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixsazo.ggzj.R;

/**
 * Cart confirm order
 */
@SuppressWarnings("all")
public final class VeiwCartConfirmOrderBinding implements ViewBinding {
    /**
     * Top of the inflated tree; bind searched beneath it, and getRoot returns it so a caller can
     * add it to a window or parent.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView countText;

    @NonNull
    public final RelativeLayout couponLayout;

    @NonNull
    public final LinearLayout freightLayout;

    @NonNull
    public final TextView freightText;

    @NonNull
    public final RelativeLayout goodLayout;

    @NonNull
    public final TextView moneyText;

    @NonNull
    public final EditText noteEdit;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView shopImage;

    @NonNull
    public final TextView shopNameText;

    /**
     * Only bind calls this, and only after every lookup succeeded, so no field here is ever null.
     */
    private VeiwCartConfirmOrderBinding(@NonNull LinearLayout rootView,
            @NonNull TextView countText,
            @NonNull RelativeLayout couponLayout,
            @NonNull LinearLayout freightLayout,
            @NonNull TextView freightText,
            @NonNull RelativeLayout goodLayout,
            @NonNull TextView moneyText,
            @NonNull EditText noteEdit,
            @NonNull RecyclerView recyclerView,
            @NonNull ImageView shopImage,
            @NonNull TextView shopNameText) {
        this.rootView = rootView;
        this.countText = countText;
        this.couponLayout = couponLayout;
        this.freightLayout = freightLayout;
        this.freightText = freightText;
        this.goodLayout = goodLayout;
        this.moneyText = moneyText;
        this.noteEdit = noteEdit;
        this.recyclerView = recyclerView;
        this.shopImage = shopImage;
        this.shopNameText = shopNameText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VeiwCartConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because it receives addView directly.
     */
    @NonNull
    public static VeiwCartConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the parent's layout params for the root while still returning the
        // root itself; with true, inflate would return the parent, and bind would then search and
        // cast the parent instead.
        View root = inflater.inflate(R.layout.veiw_cart_confirm_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Children are looked up in a fixed order and the first missing one ends the search, so only
     * that one is named. For example, if countText is found but couponLayout is not, id still
     * holds R.id.couponLayout when control leaves the block.
     */
    @NonNull
    public static VeiwCartConfirmOrderBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A failed check breaks out of this labelled block, which is the only way to reach the
        // error code below; success returns from inside.
        missingId: {
            id = R.id.countText;
            TextView countText = rootView.findViewById(id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.couponLayout;
            RelativeLayout couponLayout = rootView.findViewById(id);
            if (couponLayout == null) {
                break missingId;
            }

            id = R.id.freightLayout;
            LinearLayout freightLayout = rootView.findViewById(id);
            if (freightLayout == null) {
                break missingId;
            }

            id = R.id.freightText;
            TextView freightText = rootView.findViewById(id);
            if (freightText == null) {
                break missingId;
            }

            id = R.id.goodLayout;
            RelativeLayout goodLayout = rootView.findViewById(id);
            if (goodLayout == null) {
                break missingId;
            }

            id = R.id.moneyText;
            TextView moneyText = rootView.findViewById(id);
            if (moneyText == null) {
                break missingId;
            }

            id = R.id.noteEdit;
            EditText noteEdit = rootView.findViewById(id);
            if (noteEdit == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.shopImage;
            ImageView shopImage = rootView.findViewById(id);
            if (shopImage == null) {
                break missingId;
            }

            id = R.id.shopNameText;
            TextView shopNameText = rootView.findViewById(id);
            if (shopNameText == null) {
                break missingId;
            }

            // The cast assumes the bound root is a LinearLayout, so a root of another type throws
            // ClassCastException here even when all children were found.
            return new VeiwCartConfirmOrderBinding((LinearLayout) rootView, countText, couponLayout,
                    freightLayout, freightText, goodLayout, moneyText, noteEdit, recyclerView,
                    shopImage, shopNameText);
        }
        // Turns the numeric id recorded at the failed lookup into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
