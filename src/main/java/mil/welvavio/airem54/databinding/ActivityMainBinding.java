/*
 * Binds the activity_main layout: two buttons, a RecyclerView and the root ConstraintLayout,
 * exposed as typed final fields. The inflate overloads create the tree and delegate to bind. bind
 * checks the children in the order fb, mb, rcv and throws NullPointerException naming the first
 * one absent. On success every field is non-null for the lifetime of the instance.
 */
package mil.welvavio.airem54.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import mil.welvavio.airem54.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button fb;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final Button mb;

  @NonNull
  public final RecyclerView rcv;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull Button fb,
      @NonNull ConstraintLayout main, @NonNull Button mb, @NonNull RecyclerView rcv) {
    this.rootView = rootView;
    this.fb = fb;
    this.main = main;
    this.mb = mb;
    this.rcv = rcv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the addView below is the only attachment; passing
    // attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.fb;
      Button fb = rootView.findViewById(id);
      if (fb == null) {
        break missingId;
      }

      // main is the root itself rather than a child lookup, so main and getRoot() return the same
      // object; the cast throws ClassCastException if the root is another view type.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.mb;
      Button mb = rootView.findViewById(id);
      if (mb == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = rootView.findViewById(id);
      if (rcv == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, fb, main, mb, rcv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
