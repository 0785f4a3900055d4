/*
 * Holds typed references to the root and twelve children of the view_business_center layout, whose
 * root is a RelativeLayout. Both inflate overloads create the tree from that layout and then defer
 * to bind. bind resolves every child by id in turn, fails fast on the first absent one and, once
 * all are found, builds the instance through the private constructor. The fields never change
 * after that, so a binding stays tied to the one tree it was made from.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsazo.ggzj.R;

@SuppressWarnings("all")
public final class ViewBusinessCenterBinding implements ViewBinding {
    /**
     * Root of the bound tree, exposed through getRoot; the child fields all lie inside it because
     * bind found them by searching from this view.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView couponText;

    @NonNull
    public final TextView goodManageText;

    @NonNull
    public final TextView grantText;

    @NonNull
    public final TextView limitTimeText;

    @NonNull
    public final LinearLayout oneLayout;

    @NonNull
    public final View orderLine;

    @NonNull
    public final TextView orderManageText;

    @NonNull
    public final TextView printText;

    @NonNull
    public final TextView qualityShopText;

    @NonNull
    public final TextView selfShopText;

    @NonNull
    public final TextView title;

    @NonNull
    public final LinearLayout twoLayout;

    /**
     * Called only from bind, and only once all twelve lookups have returned a view, which keeps
     * every public field non-null.
     */
    private ViewBusinessCenterBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView couponText,
            @NonNull TextView goodManageText,
            @NonNull TextView grantText,
            @NonNull TextView limitTimeText,
            @NonNull LinearLayout oneLayout,
            @NonNull View orderLine,
            @NonNull TextView orderManageText,
            @NonNull TextView printText,
            @NonNull TextView qualityShopText,
            @NonNull TextView selfShopText,
            @NonNull TextView title,
            @NonNull LinearLayout twoLayout) {
        this.rootView = rootView;
        this.couponText = couponText;
        this.goodManageText = goodManageText;
        this.grantText = grantText;
        this.limitTimeText = limitTimeText;
        this.oneLayout = oneLayout;
        this.orderLine = orderLine;
        this.orderManageText = orderManageText;
        this.printText = printText;
        this.qualityShopText = qualityShopText;
        this.selfShopText = selfShopText;
        this.title = title;
        this.twoLayout = twoLayout;
    }

    /**
     * The return type is narrowed to RelativeLayout, so callers need no cast to use
     * layout-specific methods on the root.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Leaves the new tree detached and without a parent to supply layout params.
     */
    @NonNull
    public static ViewBusinessCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, since the root is added to it directly.
     */
    @NonNull
    public static ViewBusinessCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes this call return the layout's own root, which
        // bind needs; attaching is then done by hand with addView.
        View root = inflater.inflate(R.layout.view_business_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view tree holding these ids, not only one made by inflate here. orderLine is
     * fetched as a plain View, so any view type with that id satisfies its lookup.
     */
    @NonNull
    public static ViewBusinessCenterBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Every lookup stores its id before searching, so a break from this block leaves id naming
        // exactly the child that was not found.
        missingId: {
            id = R.id.couponText;
            TextView couponText = rootView.findViewById(id);
            if (couponText == null) {
                break missingId;
            }

            id = R.id.goodManageText;
            TextView goodManageText = rootView.findViewById(id);
            if (goodManageText == null) {
                break missingId;
            }

            id = R.id.grantText;
            TextView grantText = rootView.findViewById(id);
            if (grantText == null) {
                break missingId;
            }

            id = R.id.limitTimeText;
            TextView limitTimeText = rootView.findViewById(id);
            if (limitTimeText == null) {
                break missingId;
            }

            id = R.id.oneLayout;
            LinearLayout oneLayout = rootView.findViewById(id);
            if (oneLayout == null) {
                break missingId;
            }

            id = R.id.orderLine;
            View orderLine = rootView.findViewById(id);
            if (orderLine == null) {
                break missingId;
            }

            id = R.id.orderManageText;
            TextView orderManageText = rootView.findViewById(id);
            if (orderManageText == null) {
                break missingId;
            }

            id = R.id.printText;
            TextView printText = rootView.findViewById(id);
            if (printText == null) {
                break missingId;
            }

            id = R.id.qualityShopText;
            TextView qualityShopText = rootView.findViewById(id);
            if (qualityShopText == null) {
                break missingId;
            }

            id = R.id.selfShopText;
            TextView selfShopText = rootView.findViewById(id);
            if (selfShopText == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.twoLayout;
            LinearLayout twoLayout = rootView.findViewById(id);
            if (twoLayout == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout; a root of another type would fail here with
            // ClassCastException rather than with the missing-view message.
            return new ViewBusinessCenterBinding((RelativeLayout) rootView, couponText,
                    goodManageText, grantText, limitTimeText, oneLayout, orderLine,
                    orderManageText, printText, qualityShopText, selfShopText, title, twoLayout);
        }
        // getResourceName maps the stored id back to its package-qualified name; if the id is
        // unknown to these resources it throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
