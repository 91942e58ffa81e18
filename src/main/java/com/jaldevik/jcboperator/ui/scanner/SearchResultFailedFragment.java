/*
 * Shows the failed outcome of an asset search. It binds a SearchResultFailedViewModel and this
 * fragment to the layout, copies the searched string and network-error flag from the navigation
 * arguments into the view model, and observes the view model's result events with a UiObserver
 * until the view is destroyed.
 */
package com.jaldevik.jcboperator.ui.scanner;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.dashboard2.UiObserver;

import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.viewmodel.SearchResultFailedViewModel;

import dagger.hilt.android.AndroidEntryPoint;

import app.databinding.SearchResultFailedBinding;

import app.diagnostics.Logger2;

import javax.inject.Inject;

import search.SearchResultItem;

import scanner.ui.HiltSearchResultFailedFragment;
import scanner.ui.SearchResultFailedFragmentArgs;

import androidx.databinding.DataBindingUtil;

@AndroidEntryPoint
public class SearchResultFailedFragment extends HiltSearchResultFailedFragment
    implements SearchResultItem {

  public static final int DEFAULT_FLAG = 0;

  public SearchResultFailedViewModel viewModel;

  @Inject
  public Logger2 logger;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_search_result_failed, container, false);
    DataBindingUtil.bind(view);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // creates a ViewModelProvider, which will be tied to the fragment's lifecycle
    viewModel = new ViewModelProvider(this).get(SearchResultFailedViewModel.class);

    // setup binding
    SearchResultFailedBinding binding = (SearchResultFailedBinding)getBinding();
    if (binding != null) {
      // setup databinding (e.g. copy values from ViewModel to xml)
      binding.setLifecycleOwner(getViewLifecycleOwner());
      binding.setViewModel(viewModel);
      // The fragment itself is bound as the layout's search result item, which the layout can use
      // because the class implements SearchResultItem.
      binding.setSearchResult(this);
    }

    // retrieve arguments
    Bundle arguments = getArguments();
    // Without arguments the view model keeps the values it already holds, which can survive a view
    // recreation because the view model is scoped to this fragment.
    if (arguments != null) {
      SearchResultFailedFragmentArgs args =
          SearchResultFailedFragmentArgs.fromBundle(arguments);

      // update the view model's settings
      viewModel.searchString.setValue(args.getSearchString());
      viewModel.networkError.setValue(args.isNetworkError());
    }

    // watch for result events
    viewModel.resultEvent.observe(getViewLifecycleOwner(), new UiObserver(this));
  }

  /**
   * Observers registered with the view lifecycle owner are removed before super.onDestroyView
   * runs, while that owner is still available.
   */
  @Override
  public void onDestroyView() {
    // remove observers
    viewModel.resultEvent.removeObservers(getViewLifecycleOwner());

    super.onDestroyView();
  }

}
