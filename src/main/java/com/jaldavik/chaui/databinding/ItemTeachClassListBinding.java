/*
 * Binds the item_teach_class_list layout: a RelativeLayout root with a nested RelativeLayout
 * selsctParents, a tv_classname text view and a v_underline view. inflate creates the tree and
 * passes its root to bind. bind finds the three children in order and throws, naming the id, at
 * the first one that is absent.
 */
package com.jaldavik.chaui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldavik.chaui.R;

public final class ItemTeachClassListBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout selsctParents;

  public final TextView tvClassname;

  /**
   * Kept as a plain View, so the layout may use any view type for v_underline.
   */
  public final View vUnderline;

  private ItemTeachClassListBinding(RelativeLayout rootView,
      RelativeLayout selsctParents, TextView tvClassname,
      View vUnderline) {
    this.rootView = rootView;
    this.selsctParents = selsctParents;
    this.tvClassname = tvClassname;
    this.vUnderline = vUnderline;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemTeachClassListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemTeachClassListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_teach_class_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemTeachClassListBinding bind(View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // findViewById also checks the root itself, so if the root carried this id the root would be
      // returned here instead of a child.
      id = R.id.selsctParents;
      RelativeLayout selsctParents = rootView.findViewById(id);
      if (selsctParents == null) {
        break missingId;
      }

      id = R.id.tv_classname;
      TextView tvClassname = rootView.findViewById(id);
      if (tvClassname == null) {
        break missingId;
      }

      id = R.id.v_underline;
      View vUnderline = rootView.findViewById(id);
      if (vUnderline == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a RelativeLayout raises ClassCastException
      // only after all three children are found.
      return new ItemTeachClassListBinding((RelativeLayout) rootView, selsctParents, tvClassname,
          vUnderline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
