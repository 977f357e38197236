/*
 * Shows the products of one category in a flexbox grid, with the same cart summary card as the
 * category grid. The category key and display name arrive as the "Category" and "CategoryName"
 * arguments, so the fragment must be created with arguments. It reads the picked lists from the
 * shared CategoryGridViewModel and expects CategoryGridFragment to have published them already. On
 * big screens it sits in the billing container, and a back button swaps the category grid back in.
 * On other screens it sets the action bar title instead. The cart card passes the picks to
 * BillViewModel, sets both lists to null and calls popBackTwice.
 */
package com.valsaren.sqlmpos.ui.categoryGrid.productGrid;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.Product.ProductEntity;
import com.valsaren.sqlmpos.databinding.FragmentProductGridBinding;
import com.valsaren.sqlmpos.ui.bill.BillViewModel;
import com.valsaren.sqlmpos.ui.categoryGrid.CategoryGridFragment;
import com.valsaren.sqlmpos.ui.categoryGrid.CategoryGridViewModel;
import com.valsaren.sqlmpos.ui.categoryGrid.CategoryPicked;
import com.valsaren.sqlmpos.ui.utills.Arith;

import java.util.ArrayList;

public class ProductGridFragment extends Fragment {
    /**
     * Same class from the same provider as CategoryGridFragment, so both screens see the same
     * picks.
     */
    public CategoryGridViewModel mViewModel;
    /**
     * Null after onDestroyView.
     */
    public FragmentProductGridBinding binding;

    /**
     * SingleProductGridAdapter completely populates RecyclerView so will call RecyclerViewItem onBindViewHolder to fill the adapter eventually with data.
     */
    private SingleProductGridAdapter adapter;

    public static ProductGridFragment newInstance() {
        return new ProductGridFragment();
    }

    /**
     * Taken from the view model in onCreateView. It must be non-null, because isEmpty is called on
     * it.
     */
    ArrayList<ProductEntity> productPicked;

    ArrayList<CategoryPicked> categoryPicked;

    /**
     * The category key from the arguments. It is handed to the product adapter.
     */
    public String category;
    private String categoryName;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws if the fragment was created without an arguments bundle.
        category = this.getArguments().getString("Category");
        categoryName = this.getArguments().getString("CategoryName");

        mViewModel = ((MainActivity) requireActivity()).getViewModelProvider()
                .get(CategoryGridViewModel.class);
    }

    /**
     * Same toggle as in CategoryGridFragment. It shows the message only when the adapter reports
     * zero items.
     */
    public void setListEmptyInfoText(final RecyclerView.Adapter<?> adapter, final String textToSet) {
        if (adapter.getItemCount() == 0) {
            binding.productGridRecycleview.setVisibility(View.GONE);
            binding.emptyText.setVisibility(View.VISIBLE);
            binding.emptyText.setText(textToSet);
        } else {
            binding.productGridRecycleview.setVisibility(View.VISIBLE);
            binding.emptyText.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentProductGridBinding.inflate(inflater, container, false);

        productPicked = mViewModel.getProductPickedList().getValue();
        categoryPicked = mViewModel.getCategoryPickedList().getValue();

        // The adapter receives the category key and this fragment, so it can limit the grid to one
        // category and reach back into the fragment.
        adapter = new SingleProductGridAdapter(getContext(), (MainActivity) requireActivity(), category,ProductGridFragment.this);
        binding.productGridRecycleview.setAdapter(adapter);

        FlexboxLayoutManager layoutManager = new
                FlexboxLayoutManager(requireContext());
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        layoutManager.setAlignItems(AlignItems.CENTER);
        binding.productGridRecycleview.setLayoutManager(layoutManager);


        //back button
        try{
            // Any exception while setting the button or the action bar title is ignored, so the
            // grid is still returned.
            if(((MainActivity) requireActivity()).bigScreen){
                binding.productGridBackButton.setVisibility(View.VISIBLE);
            }else{
                binding.productGridBackButton.setVisibility(View.GONE);
                ((MainActivity)requireActivity()).getSupportActionBar().setTitle(categoryName);
            }
        }catch (Exception e){

        }

        // The listener is always set but only acts on big screens, where the button is visible.
        binding.productGridBackButton.setOnClickListener(view->{
            if (((MainActivity) requireActivity()).bigScreen) {
                // As a new instance with no saved state, its onCreate publishes fresh empty pick
                // lists.
                CategoryGridFragment categoryGridFragment = new CategoryGridFragment();
                FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                transaction.replace(R.id.billing_fragmentContainer,  categoryGridFragment);
                transaction.commit();
            }
        });

        if (productPicked.isEmpty()) {
            binding.productGridCartCardView.setVisibility(View.GONE);
        } else {
            binding.productGridCartCardView.setVisibility(View.VISIBLE);
            // Sums qoh with Arith.add. For example, picks with qoh 2 and 0.5 give qty 2.5 with 2
            // items in the card text.
            double qty = 0;
            for (ProductEntity product : productPicked) {
                qty = Arith.add(qty, product.qoh);
            }

            String showText = getString(R.string.string_productGridCartTitlePicked) + " " + Arith.showQuantity(qty) + " (" + String.valueOf(productPicked.size()) + " " + getString(R.string.string_productGridCartTitleItems) + ")";
            binding.productGridCartTextView.setText(showText);
        }

        binding.productGridCartCardView.setOnClickListener(view -> {
            BillViewModel billViewModel = ((MainActivity) requireActivity()).getViewModelProvider()
                    .get(BillViewModel.class);
            billViewModel.setProductPickedList(productPicked);

            // Setting both lists to null makes the next CategoryGridFragment.onCreate start with
            // fresh lists.
            mViewModel.setProductPickedList(null);
            mViewModel.setCategoryPickedList(null);
            ((MainActivity) requireActivity()).popBackTwice();
        });

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter's dialog and UOM menu are dismissed with the view, so neither outlives the
        // screen that showed it. They are dropped along with the adapter.
        binding = null;
        if (adapter != null) {
            if (adapter.notFoundProDialog != null) {
                adapter.notFoundProDialog.dismiss();
                adapter.notFoundProDialog = null;
            }

            if (adapter.powerMenuUOM != null) {
                adapter.powerMenuUOM.dismiss();
                adapter.powerMenuUOM = null;
            }
            adapter = null;
        }
    }
}
