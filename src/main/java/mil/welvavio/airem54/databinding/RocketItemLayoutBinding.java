/*
 * Binds rocket_item_layout, a ConstraintLayout holding two TextViews, a ShapeableImageView and an
 * ImageView, to typed fields. The inflate overloads build the tree and call bind. bind resolves
 * dtv, iiv, liuv and ttv in that order and throws NullPointerException naming the first one
 * absent. The returned instance keeps the root for getRoot.
 */
package mil.welvavio.airem54.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

import mil.welvavio.airem54.R;

public final class RocketItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dtv;

  @NonNull
  public final ShapeableImageView iiv;

  @NonNull
  public final ImageView liuv;

  @NonNull
  public final TextView ttv;

  private RocketItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dtv,
      @NonNull ShapeableImageView iiv, @NonNull ImageView liuv, @NonNull TextView ttv) {
    this.rootView = rootView;
    this.dtv = dtv;
    this.iiv = iiv;
    this.liuv = liuv;
    this.ttv = ttv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RocketItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null here, so the view stays detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RocketItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent supplies only layout params; attaching is left to the
    // next step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.rocket_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RocketItemLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.dtv;
      TextView dtv = rootView.findViewById(id);
      if (dtv == null) {
        break missingId;
      }

      id = R.id.iiv;
      ShapeableImageView iiv = rootView.findViewById(id);
      if (iiv == null) {
        break missingId;
      }

      id = R.id.liuv;
      ImageView liuv = rootView.findViewById(id);
      if (liuv == null) {
        break missingId;
      }

      id = R.id.ttv;
      TextView ttv = rootView.findViewById(id);
      if (ttv == null) {
        break missingId;
      }

      // The root is cast without a check, so a different top-level view type fails here with
      // ClassCastException.
      return new RocketItemLayoutBinding((ConstraintLayout) rootView, dtv, iiv, liuv, ttv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
