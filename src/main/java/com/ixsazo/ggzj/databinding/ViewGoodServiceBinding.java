/*
 * Holds typed references to the seven children of the view_good_service layout and to its
 * LinearLayout root. Inflation runs through either inflate overload and ends in bind, which looks
 * up each child by id, throws naming the first one missing and otherwise builds the binding
 * through the private constructor. priceEdit is typed as the app's AmountEditText, so the layout
 * must place that class, or a subclass, under its id.
 */
package com.ixsazo.ggzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsazo.ggzj.R;
import com.ixsazo.ggzj.view.specification.AmountEditText;

@SuppressWarnings("all")
public final class ViewGoodServiceBinding implements ViewBinding {
    /**
     * Root of the bound tree; getRoot returns it and each child field was found beneath it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final EditText nameEdit;

    @NonNull
    public final RadioButton noRadio;

    @NonNull
    public final AmountEditText priceEdit;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final EditText unitText;

    @NonNull
    public final RadioButton yesRadio;

    /**
     * Only bind calls this, after all seven lookups returned a view, so every field holds a
     * non-null reference.
     */
    private ViewGoodServiceBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout contentLayout,
            @NonNull EditText nameEdit,
            @NonNull RadioButton noRadio,
            @NonNull AmountEditText priceEdit,
            @NonNull RadioGroup radioGroup,
            @NonNull EditText unitText,
            @NonNull RadioButton yesRadio) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.nameEdit = nameEdit;
        this.noRadio = noRadio;
        this.priceEdit = priceEdit;
        this.radioGroup = radioGroup;
        this.unitText = unitText;
        this.yesRadio = yesRadio;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGoodServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, because the root is added to it with addView.
     */
    @NonNull
    public static ViewGoodServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's root instead of parent, so bind
        // searches and casts the right view while the parent still supplies layout params.
        View root = inflater.inflate(R.layout.view_good_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any tree holding these ids; the order of checks decides which child is reported, so
     * if contentLayout and nameEdit are found but noRadio is not, the error names noRadio.
     */
    @NonNull
    public static ViewGoodServiceBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A failed check breaks out of this labelled block to the error path; a complete pass
        // returns from inside it.
        missingId: {
            id = R.id.contentLayout;
            LinearLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.nameEdit;
            EditText nameEdit = rootView.findViewById(id);
            if (nameEdit == null) {
                break missingId;
            }

            id = R.id.noRadio;
            RadioButton noRadio = rootView.findViewById(id);
            if (noRadio == null) {
                break missingId;
            }

            id = R.id.priceEdit;
            AmountEditText priceEdit = rootView.findViewById(id);
            if (priceEdit == null) {
                break missingId;
            }

            id = R.id.radioGroup;
            RadioGroup radioGroup = rootView.findViewById(id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.unitText;
            EditText unitText = rootView.findViewById(id);
            if (unitText == null) {
                break missingId;
            }

            id = R.id.yesRadio;
            RadioButton yesRadio = rootView.findViewById(id);
            if (yesRadio == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ViewGoodServiceBinding((LinearLayout) rootView, contentLayout, nameEdit,
                    noRadio, priceEdit, radioGroup, unitText, yesRadio);
        }
        // getResourceName turns the saved numeric id into its package-qualified name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
