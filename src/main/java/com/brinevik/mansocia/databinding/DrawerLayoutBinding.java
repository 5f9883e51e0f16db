/*
 * Holds typed references to the views of the drawer_layout resource, whose root is a
 * NestedScrollView, so callers reach its sixteen named child views without repeated id lookups.
 * Control runs from either inflate overload, which builds the view tree, into bind, which looks up
 * each child by id and hands them all to the private constructor. bind can also be called on its
 * own for a tree inflated elsewhere. An instance is built only after every lookup has succeeded,
 * so all public fields are non-null.
 */
package com.brinevik.mansocia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.brinevik.mansocia.R;

public final class DrawerLayoutBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which narrows the return type to NestedScrollView.
     */
    @NonNull
    private final NestedScrollView rootView;
    @NonNull
    public final LinearLayout about;
    @NonNull
    public final LinearLayout appServiceButton;
    @NonNull
    public final LinearLayout broHistoryButton;
    @NonNull
    public final TextView exitAPP;
    @NonNull
    public final TextView flashIcon;
    @NonNull
    public final TextView flashText;
    @NonNull
    public final LinearLayout invitationButton;
    @NonNull
    public final LinearLayout onlineServiceButton;
    @NonNull
    public final LinearLayout setButton;
    @NonNull
    public final LinearLayout toFlashChat;
    @NonNull
    public final ImageView vip;
    /**
     * A ShapedImageView from the shapedimageview library rather than a platform ImageView, so the
     * layout must declare that class under this id.
     */
    @NonNull
    public final ShapedImageView vipBg;
    @NonNull
    public final ConstraintLayout vipButton;
    @NonNull
    public final TextView vipTitle;
    @NonNull
    public final LinearLayout ys;
    @NonNull
    public final LinearLayout ys2;

    /**
     * Private so that instances come only from bind, after every view has been found; it just
     * stores the references passed in.
     */
    private DrawerLayoutBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout about,
            @NonNull LinearLayout appServiceButton, @NonNull LinearLayout broHistoryButton,
            @NonNull TextView exitAPP, @NonNull TextView flashIcon, @NonNull TextView flashText,
            @NonNull LinearLayout invitationButton, @NonNull LinearLayout onlineServiceButton,
            @NonNull LinearLayout setButton, @NonNull LinearLayout toFlashChat, @NonNull ImageView vip,
            @NonNull ShapedImageView vipBg, @NonNull ConstraintLayout vipButton, @NonNull TextView vipTitle,
            @NonNull LinearLayout ys, @NonNull LinearLayout ys2) {
        this.rootView = rootView;
        this.about = about;
        this.appServiceButton = appServiceButton;
        this.broHistoryButton = broHistoryButton;
        this.exitAPP = exitAPP;
        this.flashIcon = flashIcon;
        this.flashText = flashText;
        this.invitationButton = invitationButton;
        this.onlineServiceButton = onlineServiceButton;
        this.setButton = setButton;
        this.toFlashChat = toFlashChat;
        this.vip = vip;
        this.vipBg = vipBg;
        this.vipButton = vipButton;
        this.vipTitle = vipTitle;
        this.ys = ys;
        this.ys2 = ys2;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no parent-derived layout params and is attached
     * nowhere; the caller must add it to a container.
     */
    @NonNull
    public static DrawerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent to the inflater only so the root gets layout params from it, and always passes
     * false there. Attaching is done by the explicit addView below, which needs a non-null parent
     * when attachToParent is true, or it throws NullPointerException.
     */
    @NonNull
    public static DrawerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.drawer_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the views in a fixed order, from about to ys2, each time storing the id first. When a
     * lookup returns null, the labeled block is left with id naming the first missing view.
     * Example: if about and appServiceButton are found but broHistoryButton is not, the break
     * happens with id set to R.id.broHistoryButton, and the exception message ends with that id's
     * resource name. The root is cast to NestedScrollView only after every lookup succeeds, so a
     * root of another type surfaces there as ClassCastException.
     */
    @NonNull
    public static DrawerLayoutBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id and report it.
        int id;
        missingId: {
            id = R.id.about;
            LinearLayout about = ViewBindings.findChildViewById(rootView, id);
            if (about == null) {
                break missingId;
            }

            id = R.id.appServiceButton;
            LinearLayout appServiceButton = ViewBindings.findChildViewById(rootView, id);
            if (appServiceButton == null) {
                break missingId;
            }

            id = R.id.broHistoryButton;
            LinearLayout broHistoryButton = ViewBindings.findChildViewById(rootView, id);
            if (broHistoryButton == null) {
                break missingId;
            }

            id = R.id.exitAPP;
            TextView exitAPP = ViewBindings.findChildViewById(rootView, id);
            if (exitAPP == null) {
                break missingId;
            }

            id = R.id.flashIcon;
            TextView flashIcon = ViewBindings.findChildViewById(rootView, id);
            if (flashIcon == null) {
                break missingId;
            }

            id = R.id.flashText;
            TextView flashText = ViewBindings.findChildViewById(rootView, id);
            if (flashText == null) {
                break missingId;
            }

            id = R.id.invitationButton;
            LinearLayout invitationButton = ViewBindings.findChildViewById(rootView, id);
            if (invitationButton == null) {
                break missingId;
            }

            id = R.id.onlineServiceButton;
            LinearLayout onlineServiceButton = ViewBindings.findChildViewById(rootView, id);
            if (onlineServiceButton == null) {
                break missingId;
            }

            id = R.id.setButton;
            LinearLayout setButton = ViewBindings.findChildViewById(rootView, id);
            if (setButton == null) {
                break missingId;
            }

            id = R.id.toFlashChat;
            LinearLayout toFlashChat = ViewBindings.findChildViewById(rootView, id);
            if (toFlashChat == null) {
                break missingId;
            }

            id = R.id.vip;
            ImageView vip = ViewBindings.findChildViewById(rootView, id);
            if (vip == null) {
                break missingId;
            }

            id = R.id.vipBg;
            // Assigned to a ShapedImageView variable, so a view of a different class under this id
            // fails with ClassCastException rather than yielding null.
            ShapedImageView vipBg = ViewBindings.findChildViewById(rootView, id);
            if (vipBg == null) {
                break missingId;
            }

            id = R.id.vipButton;
            ConstraintLayout vipButton = ViewBindings.findChildViewById(rootView, id);
            if (vipButton == null) {
                break missingId;
            }

            id = R.id.vipTitle;
            TextView vipTitle = ViewBindings.findChildViewById(rootView, id);
            if (vipTitle == null) {
                break missingId;
            }

            id = R.id.ys;
            LinearLayout ys = ViewBindings.findChildViewById(rootView, id);
            if (ys == null) {
                break missingId;
            }

            id = R.id.ys2;
            LinearLayout ys2 = ViewBindings.findChildViewById(rootView, id);
            if (ys2 == null) {
                break missingId;
            }

            return new DrawerLayoutBinding((NestedScrollView) rootView, about, appServiceButton, broHistoryButton,
                    exitAPP, flashIcon, flashText, invitationButton, onlineServiceButton, setButton, toFlashChat, vip,
                    vipBg, vipButton, vipTitle, ys, ys2);
        }
        // Reached only through a break. getResourceName turns the numeric id into a readable
        // package:type/name string, and the failure is reported as NullPointerException rather
        // than as a null return.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
