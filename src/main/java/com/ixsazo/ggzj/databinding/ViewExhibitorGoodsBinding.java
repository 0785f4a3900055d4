/*
 * Binds the view_exhibitor_goods layout, a RelativeLayout root with five children, two of them
 * RecyclerViews, to typed fields. Each inflate overload inflates the layout and calls bind, which
 * looks up every child by id and either returns a new binding or throws naming the first one it
 * could not find.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixsazo.ggzj.R;

@SuppressWarnings("all")
public final class ViewExhibitorGoodsBinding implements ViewBinding {
    /**
     * Root that bind searched from; getRoot returns it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView goodsText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Space space;

    @NonNull
    public final RecyclerView vRRV;

    @NonNull
    public final TextView vrText;

    /**
     * Called from bind only after all five lookups succeeded, so none of the fields is null.
     */
    private ViewExhibitorGoodsBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView goodsText,
            @NonNull RecyclerView recyclerView,
            @NonNull Space space,
            @NonNull RecyclerView vRRV,
            @NonNull TextView vrText) {
        this.rootView = rootView;
        this.goodsText = goodsText;
        this.recyclerView = recyclerView;
        this.space = space;
        this.vRRV = vRRV;
        this.vrText = vrText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewExhibitorGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewExhibitorGoodsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the returned view as the layout's own root, which bind needs;
        // addView below does the attaching when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.view_exhibitor_goods, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the ids in a fixed order; if goodsText and recyclerView are found but space is not,
     * the error names space and the later ids go unchecked.
     */
    @NonNull
    public static ViewExhibitorGoodsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.goodsText;
            TextView goodsText = rootView.findViewById(id);
            if (goodsText == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.space;
            Space space = rootView.findViewById(id);
            if (space == null) {
                break missingId;
            }

            id = R.id.vRRV;
            RecyclerView vRRV = rootView.findViewById(id);
            if (vRRV == null) {
                break missingId;
            }

            id = R.id.vrText;
            TextView vrText = rootView.findViewById(id);
            if (vrText == null) {
                break missingId;
            }

            // Casting the root to RelativeLayout throws ClassCastException if bind was given a
            // root of another type.
            return new ViewExhibitorGoodsBinding((RelativeLayout) rootView, goodsText, recyclerView,
                    space, vRRV, vrText);
        }
        // Resolves the id saved at the failed lookup to its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
