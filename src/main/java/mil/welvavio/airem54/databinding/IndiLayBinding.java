/*
 * Declares the data-binding class for indi_lay, which holds typed references to twelve views,
 * including a VideoView, a ScrollView, a LinearLayoutCompat and several TextViews and ImageViews.
 * Unlike the plain view bindings alongside it, this class is abstract and extends ViewDataBinding.
 * Every inflate and bind overload therefore routes through ViewDataBinding helpers that produce a
 * concrete subclass for the layout id. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take one.
 */
package mil.welvavio.airem54.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mil.welvavio.airem54.R;

public abstract class IndiLayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView apper;

  @NonNull
  public final TextView apperTxt;

  @NonNull
  public final ConstraintLayout firstConstr;

  @NonNull
  public final ImageView hyperb;

  @NonNull
  public final VideoView laypou;

  @NonNull
  public final LinearLayoutCompat limew;

  @NonNull
  public final ScrollView moi;

  @NonNull
  public final TextView oceanAnd;

  @NonNull
  public final TextView oceanPriv;

  @NonNull
  public final TextView oceanTerms;

  @NonNull
  public final TextView tTxtF;

  @NonNull
  public final TextView tTxtT;

  protected IndiLayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView apper, TextView apperTxt, ConstraintLayout firstConstr, ImageView hyperb,
      VideoView laypou, LinearLayoutCompat limew, ScrollView moi, TextView oceanAnd,
      TextView oceanPriv, TextView oceanTerms, TextView tTxtF, TextView tTxtT) {
    // The superclass receives the binding component, the root view and the count of observed local
    // fields. The view fields are assigned only after that call, so the super constructor never
    // sees them set.
    super(_bindingComponent, _root, _localFieldCount);
    this.apper = apper;
    this.apperTxt = apperTxt;
    this.firstConstr = firstConstr;
    this.hyperb = hyperb;
    this.laypou = laypou;
    this.limew = limew;
    this.moi = moi;
    this.oceanAnd = oceanAnd;
    this.oceanPriv = oceanPriv;
    this.oceanTerms = oceanTerms;
    this.tTxtF = tTxtF;
    this.tTxtT = tTxtT;
  }

  @NonNull
  public static IndiLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IndiLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates indi_lay under root, attaches it according to attachToRoot, and
    // returns the binding typed to this class.
    return ViewDataBinding.<IndiLayBinding>inflateInternal(inflater, mil.welvavio.airem54.R.layout.indi_lay, root, attachToRoot, component);
  }

  @NonNull
  public static IndiLayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given on this path, so the result is detached and gets no parent-supplied
    // layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IndiLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IndiLayBinding>inflateInternal(inflater, mil.welvavio.airem54.R.layout.indi_lay, null, false, component);
  }

  public static IndiLayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IndiLayBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind works from the layout id and returns a ViewDataBinding, which is
    // cast down to this type.
    return (IndiLayBinding)bind(component, view, mil.welvavio.airem54.R.layout.indi_lay);
  }
}
