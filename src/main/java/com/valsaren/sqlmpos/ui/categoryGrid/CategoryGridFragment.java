/*
 * Shows the categories in a wrapping flexbox grid, with a cart card that sums up the products
 * picked so far. The picked products and the per-category pick counts live in
 * CategoryGridViewModel, taken from MainActivity's view model provider. ProductGridFragment gets
 * that class the same way, so picks made there show up here. onCreate publishes the lists and
 * onCreateView reads them back, so that order is required. The adapter loads categories in the
 * background and calls setListEmptyInfoText when they arrive. Tapping the cart card passes the
 * picks to BillViewModel, sets both lists to null and pops back.
 */
package com.valsaren.sqlmpos.ui.categoryGrid;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.Product.ProductEntity;
import com.valsaren.sqlmpos.databinding.FragmentCategoryGridBinding;
import com.valsaren.sqlmpos.ui.bill.BillViewModel;
import com.valsaren.sqlmpos.ui.utills.Arith;

import java.util.ArrayList;

public class CategoryGridFragment extends Fragment {
    private CategoryGridViewModel mViewModel;
    private FragmentCategoryGridBinding binding;

    /**
     * SingleCategoryGridAdapter completely populates RecyclerView so will call RecyclerViewItem onBindViewHolder to fill the adapter eventually with data.
     */
    private SingleCategoryGridAdapter adapter;

    public static CategoryGridFragment newInstance() {
        return new CategoryGridFragment();
    }

    /**
     * Set in onCreateView to the list the view model holds, so it is the same list object the view
     * model publishes.
     */
    ArrayList<ProductEntity> productPicked;

    /**
     * Read by SingleCategoryGridAdapter.onBindViewHolder to show a count badge on each category,
     * so it must be non-null before any cell is bound.
     */
    ArrayList<CategoryPicked> categoryPicked;

    /**
     * Called by the adapter after its load finishes. It swaps the grid for the message only when
     * the item count is zero, and it needs a live binding.
     */
    public void setListEmptyInfoText(final RecyclerView.Adapter<?> adapter, final String textToSet) {
        if (adapter.getItemCount() == 0) {
            binding.categoryGridRecycleview.setVisibility(View.GONE);
            binding.emptyText.setVisibility(View.VISIBLE);
            binding.emptyText.setText(textToSet);
        } else {
            binding.categoryGridRecycleview.setVisibility(View.VISIBLE);
            binding.emptyText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ProductGridFragment gets this class from the same provider, which is how the picks are
        // shared between the two screens.
        mViewModel = ((MainActivity) requireActivity()).getViewModelProvider()
                .get(CategoryGridViewModel.class);

        // Fresh empty lists are published on a first create, so a new instance starts with no
        // picks; a recreated instance keeps the lists the view model still holds.
        if (savedInstanceState == null || mViewModel.getProductPickedList().getValue() == null
                || mViewModel.getCategoryPickedList().getValue() == null) {
            productPicked = new ArrayList<>();
            mViewModel.setProductPickedList(productPicked);

            categoryPicked = new ArrayList<>();
            mViewModel.setCategoryPickedList(categoryPicked);
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentCategoryGridBinding.inflate(inflater, container, false);

        // The lists are never null here: after the cart hand-off sets them to null, onCreate's
        // null check publishes fresh ones.
        productPicked = mViewModel.getProductPickedList().getValue();
        categoryPicked = mViewModel.getCategoryPickedList().getValue();

        // The adapter starts loading categories in its constructor. It needs this fragment for
        // categoryPicked and for the empty-list callback.
        adapter = new SingleCategoryGridAdapter(getContext(), (MainActivity) requireActivity(), CategoryGridFragment.this);
        binding.categoryGridRecycleview.setAdapter(adapter);

        // Cells flow left to right in rows and wrap, are packed at the start and centered
        // vertically. Each cell's width is set per item by the adapter.
        FlexboxLayoutManager layoutManager = new
                FlexboxLayoutManager(requireContext());
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        layoutManager.setAlignItems(AlignItems.CENTER);
        binding.categoryGridRecycleview.setLayoutManager(layoutManager);

        // The cart card is shown only when at least one product has been picked.
        if (productPicked.isEmpty()) {
            binding.categoryGridCartCardView.setVisibility(View.GONE);
        } else {
            binding.categoryGridCartCardView.setVisibility(View.VISIBLE);
            // Sums qoh over the picks with Arith.add. For example, picks with qoh 1.5 and 2 give
            // qty 3.5 and a size of 2, and both values are joined into the card text with the two
            // title strings.
            double qty = 0;
            for (ProductEntity product : productPicked) {
                qty = Arith.add(qty, product.qoh);
            }

            String showText = getString(R.string.string_productGridCartTitlePicked) + " " + Arith.showQuantity(qty) + " ("
                    + String.valueOf(productPicked.size()) + " " + getString(R.string.string_productGridCartTitleItems) + ")";
            binding.categoryGridCartTextView.setText(showText);
        }

        // The list goes to billing first, then both shared lists are set to null so the next
        // CategoryGridFragment.onCreate starts with fresh empty picks.
        binding.categoryGridCartCardView.setOnClickListener(view -> {
            BillViewModel billViewModel = ((MainActivity) requireActivity()).getViewModelProvider()
                    .get(BillViewModel.class);
            billViewModel.setProductPickedList(productPicked);

            mViewModel.setProductPickedList(null);
            mViewModel.setCategoryPickedList(null);
            ((MainActivity) requireActivity()).navController.popBackStack();
        });

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view is gone, so the binding is dropped. A later setListEmptyInfoText call from the
        // adapter would then throw, and the adapter catches that.
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
