/*
 * Shows the successful outcome of an asset search and lets the user open the asset that was found.
 * onViewCreated binds a SearchResultSuccessViewModel and this fragment as the layout's item, then
 * copies the searched string from the navigation arguments. openAssetDetails receives the clicked
 * view, queues a save of the asset held in the repository's current resource, and navigates to the
 * asset details screen.
 */
package com.jaldevik.jcboperator.ui.scanner;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.dashboard2.AssetSaveTask;

import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.data.entities.Asset;
import com.jaldevik.jcboperator.repository.AssetRepository;
import com.jaldevik.jcboperator.viewmodel.SearchResultSuccessViewModel;

import dagger.hilt.android.AndroidEntryPoint;

import app.databinding.SearchResultSuccessBinding;

import app.diagnostics.Logger2;

import javax.inject.Inject;

import app.scanner.SearchResultSuccessHandler;

import scanner.ui.HiltSearchResultSuccessFragment;
import scanner.ui.SearchResultSuccessFragmentArgs;

import androidx.databinding.DataBindingUtil;

@AndroidEntryPoint
public class SearchResultSuccessFragment extends HiltSearchResultSuccessFragment implements SearchResultSuccessHandler {

  @Inject
  public Logger2 logger;

  public SearchResultSuccessViewModel viewModel;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_search_result_success, container, false);
    DataBindingUtil.bind(view);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    viewModel = new ViewModelProvider(this).get(SearchResultSuccessViewModel.class);

    // setup binding
    SearchResultSuccessBinding binding = (SearchResultSuccessBinding)getBinding();
    if (binding != null) {
      // setup the bindings between view and view model
      binding.setLifecycleOwner(getViewLifecycleOwner());
      binding.setViewModel(viewModel);
      binding.setItem(this);
    }

    // retrieve arguments
    Bundle arguments = getArguments();
    // Without arguments the searched string stays as the view model already holds it.
    if (arguments != null) {
      SearchResultSuccessFragmentArgs args =
          SearchResultSuccessFragmentArgs.fromBundle(arguments);

      // update the view model's settings
      viewModel.searchString.setValue(args.getSearchString());
    }
  }

  /**
   * The save only runs when the repository resource holds asset data, but navigation happens in
   * every case; because the save is queued on the background executor, navigation does not wait
   * for it to finish.
   */
  public void openAssetDetails(View view) {
    if (viewModel.repository.resourceLiveData.getValue() != null) {
      if (viewModel.repository.resourceLiveData.getValue().data != null) {
        AssetRepository repository = viewModel.repository;
        Asset asset = repository.resourceLiveData.getValue().data;
        repository.executors.background.execute(new AssetSaveTask(repository, asset, 1));
      }
    }
    ActionOnlyNavDirections direction =
        new ActionOnlyNavDirections(R.id.action_resultSuccess_to_assetDetails);

    // The NavController is looked up from the passed view, so that view must sit inside a
    // navigation host.
    NavController controller = Navigation.findNavController(view);
    controller.navigate(direction);
  }
}
