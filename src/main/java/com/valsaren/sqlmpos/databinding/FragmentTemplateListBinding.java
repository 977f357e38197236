/*
 * Binds five child views of the fragment_template_list layout, a CardView, two TextViews, a
 * FastScrollRecyclerView and a SearchView, all beneath a FrameLayout root, to typed final fields.
 * The inflate overloads build the tree and pass it to bind. bind looks up each ID in turn and
 * throws with the name of the first one missing, so every field of a constructed instance is
 * non-null.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsaren.sqlmpos.R;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

public final class FragmentTemplateListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView templateListCartCardView;

  @NonNull
  public final TextView templateListCartTextView;

  @NonNull
  public final TextView templateListEmptyText;

  @NonNull
  public final FastScrollRecyclerView templateListRecyclerView;

  @NonNull
  public final SearchView templateListSearchView;

  /**
   * Private; only bind calls it, after checking every argument against null.
   */
  private FragmentTemplateListBinding(@NonNull FrameLayout rootView,
      @NonNull CardView templateListCartCardView, @NonNull TextView templateListCartTextView,
      @NonNull TextView templateListEmptyText,
      @NonNull FastScrollRecyclerView templateListRecyclerView,
      @NonNull SearchView templateListSearchView) {
    this.rootView = rootView;
    this.templateListCartCardView = templateListCartCardView;
    this.templateListCartTextView = templateListCartTextView;
    this.templateListEmptyText = templateListEmptyText;
    this.templateListRecyclerView = templateListRecyclerView;
    this.templateListSearchView = templateListSearchView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not applied until a caller adds it to a
   * container.
   */
  @NonNull
  public static FragmentTemplateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true with a null parent throws NullPointerException at addView.
   * Otherwise parent only supplies layout params.
   */
  @NonNull
  public static FragmentTemplateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root instead of parent, which is the tree
    // bind has to search.
    View root = inflater.inflate(R.layout.fragment_template_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout with all five IDs below it. The order of the lookups decides
   * which missing ID gets reported.
   */
  @NonNull
  public static FragmentTemplateListBinding bind(@NonNull View rootView) {
    int id;
    // Any break jumps past the return to the throw, with id still set to the lookup that failed.
    missingId: {
      id = R.id.templateList_cartCardView;
      CardView templateListCartCardView = ViewBindings.findChildViewById(rootView, id);
      if (templateListCartCardView == null) {
        break missingId;
      }

      id = R.id.templateList_cartTextView;
      TextView templateListCartTextView = ViewBindings.findChildViewById(rootView, id);
      if (templateListCartTextView == null) {
        break missingId;
      }

      id = R.id.templateList_emptyText;
      TextView templateListEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (templateListEmptyText == null) {
        break missingId;
      }

      id = R.id.templateList_recyclerView;
      // The FastScrollRecyclerView type is enforced by the cast on assignment, so a plain
      // RecyclerView carrying this ID throws ClassCastException here.
      FastScrollRecyclerView templateListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (templateListRecyclerView == null) {
        break missingId;
      }

      id = R.id.templateList_searchView;
      SearchView templateListSearchView = ViewBindings.findChildViewById(rootView, id);
      if (templateListSearchView == null) {
        break missingId;
      }

      return new FragmentTemplateListBinding((FrameLayout) rootView, templateListCartCardView,
          templateListCartTextView, templateListEmptyText, templateListRecyclerView,
          templateListSearchView);
    }
    // getResourceName turns the failing ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
