/*
 * Wraps the inflated activity_loading_kotlin layout so callers reach its two text views through
 * typed fields instead of repeated findViewById calls. Either inflate overload builds the view
 * tree and hands it to bind. bind looks up each required child and fails fast with the resource
 * name of the one that is missing; otherwise it stores the root and children in the immutable
 * instance, and getRoot returns that root for use as a content view.
 */
package mil.welvavio.airem54.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import mil.welvavio.airem54.R;

public final class ActivityLoadingKotlinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dotsContainer;

  @NonNull
  public final TextView ldTextView;

  private ActivityLoadingKotlinBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dotsContainer, @NonNull TextView ldTextView) {
    this.rootView = rootView;
    this.dotsContainer = dotsContainer;
    this.ldTextView = ldTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadingKotlinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadingKotlinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params, and attachment
    // is then done by hand below, so passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_loading_kotlin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadingKotlinBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.dotsContainer;
      TextView dotsContainer = rootView.findViewById(id);
      if (dotsContainer == null) {
        break missingId;
      }

      id = R.id.ldTextView;
      TextView ldTextView = rootView.findViewById(id);
      if (ldTextView == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose top element is not a ConstraintLayout
      // ends in ClassCastException instead of the missing-view error.
      return new ActivityLoadingKotlinBinding((ConstraintLayout) rootView, dotsContainer,
          ldTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
