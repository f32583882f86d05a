/*
 * Binds fragment_det and exposes eight views under the root ConstraintLayout: a nested
 * ConstraintLayout, a ShapeableImageView, two ImageViews, a ScrollView, two TextViews and a
 * Button. The inflate overloads build the tree and delegate to bind. bind resolves the children in
 * a fixed order and stops at the first absent one, so the error names only that id even when
 * several are missing. A constructed instance therefore holds non-null references in every field.
 */
package mil.welvavio.airem54.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

import mil.welvavio.airem54.R;

public final class FragmentDetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dfcl;

  @NonNull
  public final ShapeableImageView modPicture;

  @NonNull
  public final ImageView rocketBack;

  @NonNull
  public final ImageView rocketStar;

  @NonNull
  public final ScrollView s;

  @NonNull
  public final TextView tv1337;

  @NonNull
  public final TextView tv1488;

  @NonNull
  public final Button wb;

  private FragmentDetBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout dfcl,
      @NonNull ShapeableImageView modPicture, @NonNull ImageView rocketBack,
      @NonNull ImageView rocketStar, @NonNull ScrollView s, @NonNull TextView tv1337,
      @NonNull TextView tv1488, @NonNull Button wb) {
    this.rootView = rootView;
    this.dfcl = dfcl;
    this.modPicture = modPicture;
    this.rocketBack = rocketBack;
    this.rocketStar = rocketStar;
    this.s = s;
    this.tv1337 = tv1337;
    this.tv1488 = tv1488;
    this.wb = wb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment happens in the next step, and with
    // attachToParent true a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_det, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // Each step stores the id before looking it up, so after any break id refers to the view
      // that returned null. For example, with tv1337 absent, id equals R.id.tv1337 and tv1488 and
      // wb are never checked.
      id = R.id.dfcl;
      ConstraintLayout dfcl = rootView.findViewById(id);
      if (dfcl == null) {
        break missingId;
      }

      id = R.id.modPicture;
      ShapeableImageView modPicture = rootView.findViewById(id);
      if (modPicture == null) {
        break missingId;
      }

      id = R.id.rocketBack;
      ImageView rocketBack = rootView.findViewById(id);
      if (rocketBack == null) {
        break missingId;
      }

      id = R.id.rocketStar;
      ImageView rocketStar = rootView.findViewById(id);
      if (rocketStar == null) {
        break missingId;
      }

      id = R.id.s;
      ScrollView s = rootView.findViewById(id);
      if (s == null) {
        break missingId;
      }

      id = R.id.tv1337;
      TextView tv1337 = rootView.findViewById(id);
      if (tv1337 == null) {
        break missingId;
      }

      id = R.id.tv1488;
      TextView tv1488 = rootView.findViewById(id);
      if (tv1488 == null) {
        break missingId;
      }

      id = R.id.wb;
      Button wb = rootView.findViewById(id);
      if (wb == null) {
        break missingId;
      }

      // The root is cast, not looked up; a layout whose top element is not a ConstraintLayout
      // throws ClassCastException here.
      return new FragmentDetBinding((ConstraintLayout) rootView, dfcl, modPicture, rocketBack,
          rocketStar, s, tv1337, tv1488, wb);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
