/*
 * Gives typed access to the eleven child views of the view_cart_child_good layout and to its
 * RelativeLayout root. Control runs from either inflate overload through bind, which locates each
 * child by id, stops at the first missing one with a named error and otherwise hands all of them
 * to the private constructor. One child is a RoundedImageView from the
 * com.rishabhharit.roundedimageview library, so its lookup depends on the layout declaring that
 * class. Once built, a binding only ever holds the same views.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsazo.ggzj.R;
import com.rishabhharit.roundedimageview.RoundedImageView;

@SuppressWarnings("all")
public final class ViewCartChildGoodBinding implements ViewBinding {
    /**
     * The view that bind searched from and that getRoot hands back to callers.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Declared as a plain ImageView, so whatever widget the layout places under this id must
     * extend ImageView for the field to hold it.
     */
    @NonNull
    public final ImageView checkBox;

    @NonNull
    public final TextView extraPriceText;

    /**
     * Typed as the library class, so the layout element with this id must be a RoundedImageView or
     * a subclass of it.
     */
    @NonNull
    public final RoundedImageView goodImage;

    @NonNull
    public final TextView goodNameText;

    @NonNull
    public final TextView increaseText;

    @NonNull
    public final TextView modifySpecText;

    @NonNull
    public final TextView nonSpecText;

    @NonNull
    public final TextView numText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView specificationsText;

    @NonNull
    public final TextView subtractText;

    private ViewCartChildGoodBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView checkBox,
            @NonNull TextView extraPriceText,
            @NonNull RoundedImageView goodImage,
            @NonNull TextView goodNameText,
            @NonNull TextView increaseText,
            @NonNull TextView modifySpecText,
            @NonNull TextView nonSpecText,
            @NonNull TextView numText,
            @NonNull TextView priceText,
            @NonNull TextView specificationsText,
            @NonNull TextView subtractText) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.extraPriceText = extraPriceText;
        this.goodImage = goodImage;
        this.goodNameText = goodNameText;
        this.increaseText = increaseText;
        this.modifySpecText = modifySpecText;
        this.nonSpecText = nonSpecText;
        this.numText = numText;
        this.priceText = priceText;
        this.specificationsText = specificationsText;
        this.subtractText = subtractText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCartChildGoodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Setting attachToParent without supplying a parent fails, because the root is added to parent
     * directly.
     */
    @NonNull
    public static ViewCartChildGoodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout's root rather than parent, which is the view
        // bind must search and cast; the parent still supplies layout params.
        View root = inflater.inflate(R.layout.view_cart_child_good, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches in a fixed order and reports only the first absent child. If checkBox and
     * extraPriceText are found but goodImage is not, the loop of checks ends there and the error
     * names goodImage.
     */
    @NonNull
    public static ViewCartChildGoodBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Breaking out of this labelled block is how a failed lookup reaches the error path; a
        // full pass returns before the block ends.
        missingId: {
            id = R.id.checkBox;
            ImageView checkBox = rootView.findViewById(id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.extraPriceText;
            TextView extraPriceText = rootView.findViewById(id);
            if (extraPriceText == null) {
                break missingId;
            }

            id = R.id.goodImage;
            RoundedImageView goodImage = rootView.findViewById(id);
            if (goodImage == null) {
                break missingId;
            }

            id = R.id.goodNameText;
            TextView goodNameText = rootView.findViewById(id);
            if (goodNameText == null) {
                break missingId;
            }

            id = R.id.increaseText;
            TextView increaseText = rootView.findViewById(id);
            if (increaseText == null) {
                break missingId;
            }

            id = R.id.modifySpecText;
            TextView modifySpecText = rootView.findViewById(id);
            if (modifySpecText == null) {
                break missingId;
            }

            id = R.id.nonSpecText;
            TextView nonSpecText = rootView.findViewById(id);
            if (nonSpecText == null) {
                break missingId;
            }

            id = R.id.numText;
            TextView numText = rootView.findViewById(id);
            if (numText == null) {
                break missingId;
            }

            id = R.id.priceText;
            TextView priceText = rootView.findViewById(id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.specificationsText;
            TextView specificationsText = rootView.findViewById(id);
            if (specificationsText == null) {
                break missingId;
            }

            id = R.id.subtractText;
            TextView subtractText = rootView.findViewById(id);
            if (subtractText == null) {
                break missingId;
            }

            // Requires the root to be a RelativeLayout; any other root type throws
            // ClassCastException at this cast.
            return new ViewCartChildGoodBinding((RelativeLayout) rootView, checkBox, extraPriceText,
                    goodImage, goodNameText, increaseText, modifySpecText, nonSpecText, numText,
                    priceText, specificationsText, subtractText);
        }
        // Converts the id saved at the failed lookup into its resource name so the message says
        // which child is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
