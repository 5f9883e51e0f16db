/*
 * Binds the person-info editing screen's layout to typed view references, so each view is looked
 * up once instead of on every use. Callers get an instance from one of the inflate overloads,
 * which build the view tree from the layout resource and pass it to bind, or they call bind
 * directly on a tree that is already inflated. bind looks up each required view by id in a fixed
 * order, stops with an exception at the first one that is absent, and otherwise passes every found
 * view to the private constructor, which only stores them. The root must be a LinearLayout, and
 * the same root object is returned by getRoot and held in the public main field.
 */
package com.brinevik.mansocia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.brinevik.mansocia.R;

/**
 * Immutable holder: every field is final and set once in the constructor, so an instance keeps
 * pointing at the views of the tree it was bound to, even if that tree is later detached or
 * replaced.
 */
public final class ActivityEditPersonInfoBinding implements ViewBinding {
  /**
   * The inflated root. It is private and reached through getRoot, the accessor the ViewBinding
   * interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final RelativeLayout addressButton;

  /**
   * Typed as plain View rather than a subclass, so any view type placed under this id satisfies
   * the lookup. The other fields typed View below follow the same rule.
   */
  @NonNull
  public final View arUnRead;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LinearLayout backgroundButton;

  @NonNull
  public final TextView backgroundText;

  @NonNull
  public final ImageView bc;

  @NonNull
  public final RelativeLayout beButton;

  /**
   * ShapedImageView comes from the third-party shapedimageview library. The lookup in bind casts
   * to this type, so a view of a different type under this id fails with a ClassCastException
   * rather than the missing-view exception.
   */
  @NonNull
  public final ShapedImageView beIcon;

  @NonNull
  public final View bgUnRead;

  @NonNull
  public final LinearLayout dateButton;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final RelativeLayout dogButton;

  @NonNull
  public final ShapedImageView dogIcon;

  @NonNull
  public final RelativeLayout eatButton;

  @NonNull
  public final ShapedImageView eatIcon;

  @NonNull
  public final RelativeLayout funButton;

  @NonNull
  public final ShapedImageView funIcon;

  @NonNull
  public final TextView funText;

  @NonNull
  public final ShapedImageView headerIcon;

  @NonNull
  public final LinearLayout heightButton;

  @NonNull
  public final TextView heightText;

  @NonNull
  public final RelativeLayout hobbyButton;

  @NonNull
  public final RelativeLayout hotButton;

  @NonNull
  public final ShapedImageView hotIcon;

  @NonNull
  public final TextView loveShapeText;

  /**
   * m0 through m5 are six separate TextViews, each with its own id, and bind requires all six.
   */
  @NonNull
  public final TextView m0;

  @NonNull
  public final TextView m1;

  @NonNull
  public final TextView m2;

  @NonNull
  public final TextView m3;

  @NonNull
  public final TextView m4;

  @NonNull
  public final TextView m5;

  /**
   * Not looked up by id. bind assigns the root view itself here, so main and getRoot() return the
   * same object.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final View mdUnRead;

  @NonNull
  public final RelativeLayout muButton;

  @NonNull
  public final TextView muText;

  @NonNull
  public final RelativeLayout myLoveShapeButton;

  @NonNull
  public final RelativeLayout myShapeButton;

  @NonNull
  public final RelativeLayout myTagButton;

  @NonNull
  public final LinearLayout nameButton;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout qianButton;

  @NonNull
  public final TextView qianText;

  @NonNull
  public final TextView role;

  @NonNull
  public final LinearLayout roleButton;

  @NonNull
  public final TextView shapeText;

  @NonNull
  public final TextView state;

  @NonNull
  public final RelativeLayout stateButton;

  @NonNull
  public final ImageView tagIcon;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView updateButton;

  @NonNull
  public final LinearLayout weightButton;

  @NonNull
  public final TextView weightText;

  @NonNull
  public final View xqUnRead;

  @NonNull
  public final View ztUnRead;

  /**
   * Private, so bind is the only way to create an instance. It does no null checks of its own and
   * relies on bind having checked every argument.
   */
  private ActivityEditPersonInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull RelativeLayout addressButton, @NonNull View arUnRead, @NonNull ImageView backImage,
      @NonNull LinearLayout backgroundButton, @NonNull TextView backgroundText,
      @NonNull ImageView bc, @NonNull RelativeLayout beButton, @NonNull ShapedImageView beIcon,
      @NonNull View bgUnRead, @NonNull LinearLayout dateButton, @NonNull TextView dateText,
      @NonNull RelativeLayout dogButton, @NonNull ShapedImageView dogIcon,
      @NonNull RelativeLayout eatButton, @NonNull ShapedImageView eatIcon,
      @NonNull RelativeLayout funButton, @NonNull ShapedImageView funIcon,
      @NonNull TextView funText, @NonNull ShapedImageView headerIcon,
      @NonNull LinearLayout heightButton, @NonNull TextView heightText,
      @NonNull RelativeLayout hobbyButton, @NonNull RelativeLayout hotButton,
      @NonNull ShapedImageView hotIcon, @NonNull TextView loveShapeText, @NonNull TextView m0,
      @NonNull TextView m1, @NonNull TextView m2, @NonNull TextView m3, @NonNull TextView m4,
      @NonNull TextView m5, @NonNull LinearLayout main, @NonNull View mdUnRead,
      @NonNull RelativeLayout muButton, @NonNull TextView muText,
      @NonNull RelativeLayout myLoveShapeButton, @NonNull RelativeLayout myShapeButton,
      @NonNull RelativeLayout myTagButton, @NonNull LinearLayout nameButton,
      @NonNull TextView nameText, @NonNull LinearLayout qianButton, @NonNull TextView qianText,
      @NonNull TextView role, @NonNull LinearLayout roleButton, @NonNull TextView shapeText,
      @NonNull TextView state, @NonNull RelativeLayout stateButton, @NonNull ImageView tagIcon,
      @NonNull TextView tagText, @NonNull TextView updateButton,
      @NonNull LinearLayout weightButton, @NonNull TextView weightText, @NonNull View xqUnRead,
      @NonNull View ztUnRead) {
    // Plain field assignments. The parameter order must match the argument order of the single
    // call in bind, because many parameters share a type and a swap would still compile.
    this.rootView = rootView;
    this.address = address;
    this.addressButton = addressButton;
    this.arUnRead = arUnRead;
    this.backImage = backImage;
    this.backgroundButton = backgroundButton;
    this.backgroundText = backgroundText;
    this.bc = bc;
    this.beButton = beButton;
    this.beIcon = beIcon;
    this.bgUnRead = bgUnRead;
    this.dateButton = dateButton;
    this.dateText = dateText;
    this.dogButton = dogButton;
    this.dogIcon = dogIcon;
    this.eatButton = eatButton;
    this.eatIcon = eatIcon;
    this.funButton = funButton;
    this.funIcon = funIcon;
    this.funText = funText;
    this.headerIcon = headerIcon;
    this.heightButton = heightButton;
    this.heightText = heightText;
    this.hobbyButton = hobbyButton;
    this.hotButton = hotButton;
    this.hotIcon = hotIcon;
    this.loveShapeText = loveShapeText;
    this.m0 = m0;
    this.m1 = m1;
    this.m2 = m2;
    this.m3 = m3;
    this.m4 = m4;
    this.m5 = m5;
    this.main = main;
    this.mdUnRead = mdUnRead;
    this.muButton = muButton;
    this.muText = muText;
    this.myLoveShapeButton = myLoveShapeButton;
    this.myShapeButton = myShapeButton;
    this.myTagButton = myTagButton;
    this.nameButton = nameButton;
    this.nameText = nameText;
    this.qianButton = qianButton;
    this.qianText = qianText;
    this.role = role;
    this.roleButton = roleButton;
    this.shapeText = shapeText;
    this.state = state;
    this.stateButton = stateButton;
    this.tagIcon = tagIcon;
    this.tagText = tagText;
    this.updateButton = updateButton;
    this.weightButton = weightButton;
    this.weightText = weightText;
    this.xqUnRead = xqUnRead;
    this.ztUnRead = ztUnRead;
  }

  /**
   * Required by ViewBinding. Activities typically pass this root to setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind cast and stored, not a fresh lookup.
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attachment. With a null parent, LayoutInflater
   * cannot resolve the root's layout_* attributes against a container, so those attributes are
   * ignored.
   */
  @NonNull
  public static ActivityEditPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, which keeps the addView branch in the
    // other overload from running on a null parent.
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is used only to build layout params for the root. attachToParent true
   * requires a non-null parent, since the method calls parent.addView without checking.
   */
  @NonNull
  public static ActivityEditPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand afterwards. With true, LayoutInflater would return
    // the parent rather than the inflated root, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_edit_person_info, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, using the layout params computed from parent
      // during inflation.
      parent.addView(root);
    }
    // Binding happens after any attachment, so it works the same whether or not the view is
    // attached.
    return bind(root);
  }

  /**
   * Public so that code which inflated the layout by other means, such as a fragment or an
   * include, can bind an existing tree. rootView must be a LinearLayout that contains every id
   * listed below, or the method throws.
   */
  @NonNull
  public static ActivityEditPersonInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still held in "id".
    int id;
    // Labeled block: the successful path returns from inside it. Reaching the code after the block
    // therefore always means a lookup returned null.
    missingId: {
      // Assigning the id before each lookup is what lets the code after the block name the missing
      // view. ViewBindings.findChildViewById searches the descendants of rootView, not rootView
      // itself.
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      // Checks happen one at a time in declaration order, so only the first absent id is reported
      // even if several are missing.
      if (address == null) {
        break missingId;
      }

      id = R.id.addressButton;
      RelativeLayout addressButton = ViewBindings.findChildViewById(rootView, id);
      if (addressButton == null) {
        break missingId;
      }

      id = R.id.arUnRead;
      View arUnRead = ViewBindings.findChildViewById(rootView, id);
      if (arUnRead == null) {
        break missingId;
      }

      id = R.id.backImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.backgroundButton;
      LinearLayout backgroundButton = ViewBindings.findChildViewById(rootView, id);
      if (backgroundButton == null) {
        break missingId;
      }

      id = R.id.backgroundText;
      TextView backgroundText = ViewBindings.findChildViewById(rootView, id);
      if (backgroundText == null) {
        break missingId;
      }

      id = R.id.bc;
      ImageView bc = ViewBindings.findChildViewById(rootView, id);
      if (bc == null) {
        break missingId;
      }

      id = R.id.beButton;
      RelativeLayout beButton = ViewBindings.findChildViewById(rootView, id);
      if (beButton == null) {
        break missingId;
      }

      id = R.id.beIcon;
      ShapedImageView beIcon = ViewBindings.findChildViewById(rootView, id);
      if (beIcon == null) {
        break missingId;
      }

      id = R.id.bgUnRead;
      View bgUnRead = ViewBindings.findChildViewById(rootView, id);
      if (bgUnRead == null) {
        break missingId;
      }

      id = R.id.dateButton;
      LinearLayout dateButton = ViewBindings.findChildViewById(rootView, id);
      if (dateButton == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.dogButton;
      RelativeLayout dogButton = ViewBindings.findChildViewById(rootView, id);
      if (dogButton == null) {
        break missingId;
      }

      id = R.id.dogIcon;
      ShapedImageView dogIcon = ViewBindings.findChildViewById(rootView, id);
      if (dogIcon == null) {
        break missingId;
      }

      id = R.id.eatButton;
      RelativeLayout eatButton = ViewBindings.findChildViewById(rootView, id);
      if (eatButton == null) {
        break missingId;
      }

      id = R.id.eatIcon;
      ShapedImageView eatIcon = ViewBindings.findChildViewById(rootView, id);
      if (eatIcon == null) {
        break missingId;
      }

      id = R.id.funButton;
      RelativeLayout funButton = ViewBindings.findChildViewById(rootView, id);
      if (funButton == null) {
        break missingId;
      }

      id = R.id.funIcon;
      ShapedImageView funIcon = ViewBindings.findChildViewById(rootView, id);
      if (funIcon == null) {
        break missingId;
      }

      id = R.id.funText;
      TextView funText = ViewBindings.findChildViewById(rootView, id);
      if (funText == null) {
        break missingId;
      }

      id = R.id.headerIcon;
      ShapedImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = R.id.heightButton;
      LinearLayout heightButton = ViewBindings.findChildViewById(rootView, id);
      if (heightButton == null) {
        break missingId;
      }

      id = R.id.heightText;
      TextView heightText = ViewBindings.findChildViewById(rootView, id);
      if (heightText == null) {
        break missingId;
      }

      id = R.id.hobbyButton;
      RelativeLayout hobbyButton = ViewBindings.findChildViewById(rootView, id);
      if (hobbyButton == null) {
        break missingId;
      }

      id = R.id.hotButton;
      RelativeLayout hotButton = ViewBindings.findChildViewById(rootView, id);
      if (hotButton == null) {
        break missingId;
      }

      id = R.id.hotIcon;
      ShapedImageView hotIcon = ViewBindings.findChildViewById(rootView, id);
      if (hotIcon == null) {
        break missingId;
      }

      id = R.id.loveShapeText;
      TextView loveShapeText = ViewBindings.findChildViewById(rootView, id);
      if (loveShapeText == null) {
        break missingId;
      }

      // The six m-views are checked in order m0 to m5. If m2 and m4 were both absent, the message
      // would name m2.
      id = R.id.m0;
      TextView m0 = ViewBindings.findChildViewById(rootView, id);
      if (m0 == null) {
        break missingId;
      }

      id = R.id.m1;
      TextView m1 = ViewBindings.findChildViewById(rootView, id);
      if (m1 == null) {
        break missingId;
      }

      id = R.id.m2;
      TextView m2 = ViewBindings.findChildViewById(rootView, id);
      if (m2 == null) {
        break missingId;
      }

      id = R.id.m3;
      TextView m3 = ViewBindings.findChildViewById(rootView, id);
      if (m3 == null) {
        break missingId;
      }

      id = R.id.m4;
      TextView m4 = ViewBindings.findChildViewById(rootView, id);
      if (m4 == null) {
        break missingId;
      }

      id = R.id.m5;
      TextView m5 = ViewBindings.findChildViewById(rootView, id);
      if (m5 == null) {
        break missingId;
      }

      // The root is cast here instead of being looked up as a child. If rootView is not a
      // LinearLayout, this throws ClassCastException. For a root that lacks address, though, the
      // earlier null check exits first, so the missing-view exception wins.
      LinearLayout main = (LinearLayout) rootView;

      // Lookups resume after main. The order follows the field declarations, so the first failing
      // id depends on where each view sits in this sequence, not on where it sits in the layout.
      id = R.id.mdUnRead;
      View mdUnRead = ViewBindings.findChildViewById(rootView, id);
      if (mdUnRead == null) {
        break missingId;
      }

      id = R.id.muButton;
      RelativeLayout muButton = ViewBindings.findChildViewById(rootView, id);
      if (muButton == null) {
        break missingId;
      }

      id = R.id.muText;
      TextView muText = ViewBindings.findChildViewById(rootView, id);
      if (muText == null) {
        break missingId;
      }

      id = R.id.myLoveShapeButton;
      RelativeLayout myLoveShapeButton = ViewBindings.findChildViewById(rootView, id);
      if (myLoveShapeButton == null) {
        break missingId;
      }

      id = R.id.myShapeButton;
      RelativeLayout myShapeButton = ViewBindings.findChildViewById(rootView, id);
      if (myShapeButton == null) {
        break missingId;
      }

      id = R.id.myTagButton;
      RelativeLayout myTagButton = ViewBindings.findChildViewById(rootView, id);
      if (myTagButton == null) {
        break missingId;
      }

      id = R.id.nameButton;
      LinearLayout nameButton = ViewBindings.findChildViewById(rootView, id);
      if (nameButton == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.qianButton;
      LinearLayout qianButton = ViewBindings.findChildViewById(rootView, id);
      if (qianButton == null) {
        break missingId;
      }

      id = R.id.qianText;
      TextView qianText = ViewBindings.findChildViewById(rootView, id);
      if (qianText == null) {
        break missingId;
      }

      id = R.id.role;
      TextView role = ViewBindings.findChildViewById(rootView, id);
      if (role == null) {
        break missingId;
      }

      id = R.id.roleButton;
      LinearLayout roleButton = ViewBindings.findChildViewById(rootView, id);
      if (roleButton == null) {
        break missingId;
      }

      id = R.id.shapeText;
      TextView shapeText = ViewBindings.findChildViewById(rootView, id);
      if (shapeText == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.stateButton;
      RelativeLayout stateButton = ViewBindings.findChildViewById(rootView, id);
      if (stateButton == null) {
        break missingId;
      }

      id = R.id.tagIcon;
      ImageView tagIcon = ViewBindings.findChildViewById(rootView, id);
      if (tagIcon == null) {
        break missingId;
      }

      id = R.id.tagText;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.updateButton;
      TextView updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.weightButton;
      LinearLayout weightButton = ViewBindings.findChildViewById(rootView, id);
      if (weightButton == null) {
        break missingId;
      }

      id = R.id.weightText;
      TextView weightText = ViewBindings.findChildViewById(rootView, id);
      if (weightText == null) {
        break missingId;
      }

      id = R.id.xqUnRead;
      View xqUnRead = ViewBindings.findChildViewById(rootView, id);
      if (xqUnRead == null) {
        break missingId;
      }

      // Last required lookup. The constructor is reached only when this and every earlier check
      // passed.
      id = R.id.ztUnRead;
      View ztUnRead = ViewBindings.findChildViewById(rootView, id);
      if (ztUnRead == null) {
        break missingId;
      }

      // Casts rootView again for the private root field. This cannot fail here, because the same
      // cast already succeeded when main was assigned.
      return new ActivityEditPersonInfoBinding((LinearLayout) rootView, address, addressButton,
          arUnRead, backImage, backgroundButton, backgroundText, bc, beButton, beIcon, bgUnRead,
          dateButton, dateText, dogButton, dogIcon, eatButton, eatIcon, funButton, funIcon, funText,
          headerIcon, heightButton, heightText, hobbyButton, hotButton, hotIcon, loveShapeText, m0,
          m1, m2, m3, m4, m5, main, mdUnRead, muButton, muText, myLoveShapeButton, myShapeButton,
          myTagButton, nameButton, nameText, qianButton, qianText, role, roleButton, shapeText,
          state, stateButton, tagIcon, tagText, updateButton, weightButton, weightText, xqUnRead,
          ztUnRead);
    }
    // Converts the numeric id that was recorded at the failing step into its full resource name,
    // such as com.brinevik.mansocia:id/weightText if weightText was the first absent view.
    // getResourceName throws Resources.NotFoundException if the id is unknown to the root's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so a caller sees the same exception type whether the
    // layout or a manual lookup produced the null. An example message is "Missing required view
    // with ID: com.brinevik.mansocia:id/weightText".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
