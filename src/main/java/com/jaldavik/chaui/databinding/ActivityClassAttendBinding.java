/*
 * Binds the activity_class_attend layout to typed fields: three Buttons, a LinearLayout, a
 * TextView, an XRecyclerView named csxry, and nav. The inflate overloads inflate the layout and
 * hand its root to bind. bind looks up the seven children in order and returns a new instance only
 * when every one is found; otherwise it throws for the first missing id.
 */
package com.jaldavik.chaui.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldavik.chaui.R;
import com.jaldavik.chaui.util.NavigationView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class ActivityClassAttendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button allStudent;

  @NonNull
  public final LinearLayout classLayout;

  @NonNull
  public final TextView className;

  @NonNull
  public final XRecyclerView csxry;

  @NonNull
  public final NavigationView nav;

  @NonNull
  public final Button zhuStudent;

  @NonNull
  public final Button zouStudent;

  /**
   * Only bind calls this, so all seven fields are set from successful lookups.
   */
  private ActivityClassAttendBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button allStudent, @NonNull LinearLayout classLayout, @NonNull TextView className,
      @NonNull XRecyclerView csxry, @NonNull NavigationView nav, @NonNull Button zhuStudent,
      @NonNull Button zouStudent) {
    this.rootView = rootView;
    this.allStudent = allStudent;
    this.classLayout = classLayout;
    this.className = className;
    this.csxry = csxry;
    this.nav = nav;
    this.zhuStudent = zhuStudent;
    this.zouStudent = zouStudent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassAttendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassAttendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only supplies layout parameters, and the flag below decides
    // attaching, which requires a non-null parent when true.
    View root = inflater.inflate(R.layout.activity_class_attend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassAttendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each findViewById the id is stored, so a break carries the failed id out of the
    // block. For example, if all_student through csxry are found and nav is missing, id is
    // R.id.nav and zhu_student and zou_student stay unchecked.
    missingId: {
      id = R.id.all_student;
      Button allStudent = rootView.findViewById(R.id.all_student);
      if (allStudent == null) {
        break missingId;
      }
      id = R.id.class_layout;
      LinearLayout classLayout = rootView.findViewById(R.id.class_layout);
      if (classLayout == null) {
        break missingId;
      }
      id = R.id.class_name;
      TextView className = rootView.findViewById(R.id.class_name);
      if (className == null) {
        break missingId;
      }
      id = R.id.csxry;
      XRecyclerView csxry = rootView.findViewById(R.id.csxry);
      if (csxry == null) {
        break missingId;
      }
      id = R.id.nav;
      NavigationView nav = rootView.findViewById(R.id.nav);
      if (nav == null) {
        break missingId;
      }
      id = R.id.zhu_student;
      Button zhuStudent = rootView.findViewById(R.id.zhu_student);
      if (zhuStudent == null) {
        break missingId;
      }
      id = R.id.zou_student;
      Button zouStudent = rootView.findViewById(R.id.zou_student);
      if (zouStudent == null) {
        break missingId;
      }
      // The cast assumes a ConstraintLayout root, matching getRoot's return type; any other root
      // throws ClassCastException.
      return new ActivityClassAttendBinding((ConstraintLayout) rootView, allStudent, classLayout,
          className, csxry, nav, zhuStudent, zouStudent);
    }
    // The exception text is the fixed prefix followed by the resource name of the id left by the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
