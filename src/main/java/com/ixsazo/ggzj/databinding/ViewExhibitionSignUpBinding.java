/*
 * Wraps the view_exhibition_sign_up layout, with a LinearLayout root and ten children, in typed
 * fields so callers can read and fill its inputs directly. Either inflate overload inflates the
 * layout and passes its root to bind. bind finds each child by id, throws at the first one that is
 * absent and otherwise builds the binding through the private constructor. The references are
 * final, so the binding always points at the tree it was built from.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixsazo.ggzj.R;

@SuppressWarnings("all")
public final class ViewExhibitionSignUpBinding implements ViewBinding {
    /**
     * Root of the bound tree; getRoot returns it and every child field was found beneath it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText addressEdit;

    @NonNull
    public final EditText companyIntroEdit;

    @NonNull
    public final EditText companyNameEdit;

    @NonNull
    public final TextView exhibitorText;

    @NonNull
    public final EditText leadingNameEdit;

    @NonNull
    public final EditText leadingPhoneEdit;

    @NonNull
    public final RecyclerView logoImageRV;

    @NonNull
    public final EditText moneyEdit;

    @NonNull
    public final ImageView submitImage;

    @NonNull
    public final TextView tipText;

    /**
     * bind is the only caller, and it reaches this point only after ten successful lookups, so
     * each field is non-null.
     */
    private ViewExhibitionSignUpBinding(@NonNull LinearLayout rootView,
            @NonNull EditText addressEdit,
            @NonNull EditText companyIntroEdit,
            @NonNull EditText companyNameEdit,
            @NonNull TextView exhibitorText,
            @NonNull EditText leadingNameEdit,
            @NonNull EditText leadingPhoneEdit,
            @NonNull RecyclerView logoImageRV,
            @NonNull EditText moneyEdit,
            @NonNull ImageView submitImage,
            @NonNull TextView tipText) {
        this.rootView = rootView;
        this.addressEdit = addressEdit;
        this.companyIntroEdit = companyIntroEdit;
        this.companyNameEdit = companyNameEdit;
        this.exhibitorText = exhibitorText;
        this.leadingNameEdit = leadingNameEdit;
        this.leadingPhoneEdit = leadingPhoneEdit;
        this.logoImageRV = logoImageRV;
        this.moneyEdit = moneyEdit;
        this.submitImage = submitImage;
        this.tipText = tipText;
    }

    /**
     * Narrowed to LinearLayout so the root's layout-specific methods need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Produces a detached tree whose root gets no layout params from a parent.
     */
    @NonNull
    public static ViewExhibitionSignUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent set to true relies on parent being non-null, as the root is passed straight
     * to its addView.
     */
    @NonNull
    public static ViewExhibitionSignUpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach false, inflate returns the layout's own root, which is what bind expects to
        // search and cast.
        View root = inflater.inflate(R.layout.view_exhibition_sign_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups follow a fixed order; the first child not found stops the search and alone is named.
     * If addressEdit, companyIntroEdit and companyNameEdit are found but exhibitorText is not, id
     * holds R.id.exhibitorText at the throw.
     */
    @NonNull
    public static ViewExhibitionSignUpBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Each null check breaks out of this labelled block to the error code; only a complete
        // pass reaches the return inside it.
        missingId: {
            id = R.id.addressEdit;
            EditText addressEdit = rootView.findViewById(id);
            if (addressEdit == null) {
                break missingId;
            }

            id = R.id.companyIntroEdit;
            EditText companyIntroEdit = rootView.findViewById(id);
            if (companyIntroEdit == null) {
                break missingId;
            }

            id = R.id.companyNameEdit;
            EditText companyNameEdit = rootView.findViewById(id);
            if (companyNameEdit == null) {
                break missingId;
            }

            id = R.id.exhibitorText;
            TextView exhibitorText = rootView.findViewById(id);
            if (exhibitorText == null) {
                break missingId;
            }

            id = R.id.leadingNameEdit;
            EditText leadingNameEdit = rootView.findViewById(id);
            if (leadingNameEdit == null) {
                break missingId;
            }

            id = R.id.leadingPhoneEdit;
            EditText leadingPhoneEdit = rootView.findViewById(id);
            if (leadingPhoneEdit == null) {
                break missingId;
            }

            id = R.id.logoImageRV;
            RecyclerView logoImageRV = rootView.findViewById(id);
            if (logoImageRV == null) {
                break missingId;
            }

            id = R.id.moneyEdit;
            EditText moneyEdit = rootView.findViewById(id);
            if (moneyEdit == null) {
                break missingId;
            }

            id = R.id.submitImage;
            ImageView submitImage = rootView.findViewById(id);
            if (submitImage == null) {
                break missingId;
            }

            id = R.id.tipText;
            TextView tipText = rootView.findViewById(id);
            if (tipText == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException even after
            // every child was found.
            return new ViewExhibitionSignUpBinding((LinearLayout) rootView, addressEdit,
                    companyIntroEdit, companyNameEdit, exhibitorText, leadingNameEdit,
                    leadingPhoneEdit, logoImageRV, moneyEdit, submitImage, tipText);
        }
        // The id stored before the failed lookup is resolved to its resource name and put into the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
