/*
 * Turns the root view of an inflated layout into its typed ViewDataBinding, keyed by the layout
 * resource id and checked against the string tag on the view. A resource id first goes through
 * layoutCodes to a small code from 1 to 54, and the single-view getDataBinder switches on that
 * code. Within each case the view's tag must equal an expected tag string, or an
 * IllegalArgumentException is raised. LayoutTagMap works the other way, from a tag string back to
 * the resource id, so getLayoutId followed by getDataBinder resolves a tagged view to its binding.
 * Both tables are static, filled once when their class is initialised, and shared by every
 * instance.
 */
package com.jaldevik.jcboperator;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.AssetCardBinding;
import app.databinding.AssetDetailsBinding;
import app.databinding.DocumentsBinding;
import app.databinding.SettingsBinding;
import app.databinding.HourCheckSelectionBinding;
import app.databinding.ToolbarBinding;
import app.databinding.DailyChecksBinding;
import app.databinding.HourCheckButtonsBinding;
import app.databinding.DownloadingAssetsBinding2;
import app.databinding.HomeEmptyStateBindingImpl;
import app.databinding.DashboardAlertsBinding2;
import app.databinding.EmailReportBinding2;
import app.databinding.EmptyCaseBinding;
import app.databinding.DashboardAutoAngleBinding;
import app.databinding.DailyCheckItemBinding;
import app.databinding.DashboardAutoBinding;
import app.databinding.HomeFragmentBindingImpl;
import app.databinding.ItemInvitationBindingImpl;
import app.databinding.AlertItemBindingImpl;
import app.databinding.FenceSettingsBindingImpl;
import app.databinding.InvitationsBindingImpl;
import app.databinding.SettingsOptionBindingImpl;
import app.databinding.AddAssetBinding;
import app.databinding.DashboardAutoBinding2;
import app.databinding.LoginBinding;
import app.databinding.ItemTextBinding;
import app.databinding.LoginCompactBinding;
import app.databinding.AddEmailBinding;
import app.databinding.DashboardAutoBinding3;
import app.databinding.DashboardWeighloadBinding;
import app.databinding.NoOrganisationBinding;
import app.databinding.AttachDetailsBinding;
import app.databinding.DashboardBindingImpl;
import app.databinding.CameraBindingImpl;
import app.databinding.WeightHistoryBindingImpl;
import app.databinding.ConnectionLostDialogBindingImpl;
import app.databinding.DashboardHomeBinding2;
import app.databinding.PreviousChecksBinding2;
import app.databinding.CheckItemBinding3;
import app.databinding.DeleteCheckDialogBinding;
import app.databinding.ToolbarBinding2;
import app.databinding.AssetDetailsBinding2;
import app.databinding.TitleBinding2;
import app.databinding.ExitDialogButtonsBinding;
import app.databinding.MetricsRangeItemBinding;
import app.databinding.ScannerLayoutBinding;
import app.databinding.HomeAssetCardBinding;
import app.databinding.DocumentItemBindingImpl;
import app.databinding.DashboardWeighloadBindingImpl;
import app.databinding.SearchResultFailedBindingImpl;
import app.databinding.CheckSelectionBinding;
import app.databinding.CheckBoxItemBindingImpl;
import app.databinding.CameraControlsBindingImpl;
import app.databinding.SearchResultSuccessBindingImpl;
import app.databinding.CheckListButtonsBindingImpl;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

/**
 * Answers binding lookups for the layouts listed in layoutCodes. For a layout id outside that
 * table each lookup returns null rather than throwing.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each R.layout id to a dense code from 1 to 54, used as the switch key in getDataBinder.
   * Code 0 is reserved because SparseIntArray.get returns 0 for a missing key, so no layout may be
   * given 0. The capacity of 54 matches the number of entries. The field is public, static and
   * mutable, so any write to it changes lookups for every instance.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(54);

  static {
    // Codes follow the alphabetical order of the layout names, starting at 1. A layout added here
    // needs its own code, a matching case in the switch and a tag entry in LayoutTagMap. Without
    // the case, getDataBinder returns null for it; without the tag entry, getLayoutId returns 0
    // for its tag.
    layoutCodes.put(R.layout.activity_main, 1);
    layoutCodes.put(R.layout.asset_card, 2);
    layoutCodes.put(R.layout.daily_check_list_item, 3);
    layoutCodes.put(R.layout.dashboard_alerts_list_item, 4);
    layoutCodes.put(R.layout.dialog_add_asset, 5);
    layoutCodes.put(R.layout.dialog_add_email_recipient, 6);
    layoutCodes.put(R.layout.dialog_attachment, 7);
    layoutCodes.put(R.layout.dialog_dashboard_connection_lost, 8);
    layoutCodes.put(R.layout.dialog_delete_check, 9);
    layoutCodes.put(R.layout.dialog_exit_dashboard, 10);
    layoutCodes.put(R.layout.document_list_item, 11);
    layoutCodes.put(R.layout.email_list_item, 12);
    // The fragment layouts take the contiguous codes 13 to 40.
    layoutCodes.put(R.layout.fragment_asset_details, 13);
    layoutCodes.put(R.layout.fragment_daily_checks, 14);
    layoutCodes.put(R.layout.fragment_dashboard, 15);
    layoutCodes.put(R.layout.fragment_dashboard_alerts, 16);
    layoutCodes.put(R.layout.fragment_dashboard_auto, 17);
    layoutCodes.put(R.layout.fragment_dashboard_auto_angle_lock, 18);
    layoutCodes.put(R.layout.fragment_dashboard_auto_e_fence, 19);
    layoutCodes.put(R.layout.fragment_dashboard_auto_position_return, 20);
    layoutCodes.put(R.layout.fragment_dashboard_auto_x_y, 21);
    layoutCodes.put(R.layout.fragment_dashboard_home, 22);
    layoutCodes.put(R.layout.fragment_dashboard_pedestrian_recognition, 23);
    layoutCodes.put(R.layout.fragment_dashboard_settings, 24);
    layoutCodes.put(R.layout.fragment_dashboard_weighload, 25);
    layoutCodes.put(R.layout.fragment_data_matrix, 26);
    layoutCodes.put(R.layout.fragment_documents, 27);
    layoutCodes.put(R.layout.fragment_downloading_assets, 28);
    layoutCodes.put(R.layout.fragment_email_report, 29);
    layoutCodes.put(R.layout.fragment_home, 30);
    layoutCodes.put(R.layout.fragment_invitations, 31);
    // fragment_login has two accepted tags but a single resource id, so it gets one code here. The
    // two variants are told apart later, by the tag, in case 32.
    layoutCodes.put(R.layout.fragment_login, 32);
    layoutCodes.put(R.layout.fragment_no_organisation, 33);
    layoutCodes.put(R.layout.fragment_ocr, 34);
    layoutCodes.put(R.layout.fragment_previous_checks, 35);
    layoutCodes.put(R.layout.fragment_save_check, 36);
    layoutCodes.put(R.layout.fragment_scanner, 37);
    layoutCodes.put(R.layout.fragment_search_result_failed, 38);
    layoutCodes.put(R.layout.fragment_search_result_success, 39);
    layoutCodes.put(R.layout.fragment_settings, 40);
    layoutCodes.put(R.layout.home_asset_empty, 41);
    layoutCodes.put(R.layout.home_asset_search, 42);
    layoutCodes.put(R.layout.invitation_item, 43);
    layoutCodes.put(R.layout.item_dashboard_settings_radio_option, 44);
    layoutCodes.put(R.layout.item_dashboard_settings_title, 45);
    layoutCodes.put(R.layout.item_dashboard_weighload_text_history, 46);
    layoutCodes.put(R.layout.item_dashboard_weighload_weight_history, 47);
    layoutCodes.put(R.layout.previous_check_item, 48);
    layoutCodes.put(R.layout.recent_asset_list_header, 49);
    layoutCodes.put(R.layout.recent_asset_list_item, 50);
    layoutCodes.put(R.layout.view_check_selection, 51);
    layoutCodes.put(R.layout.view_check_selection_item_selected, 52);
    layoutCodes.put(R.layout.view_hour_check_selection, 53);
    // This is the last code, 54, which equals both the SparseIntArray capacity and the highest
    // case in the switch.
    layoutCodes.put(R.layout.view_hour_check_selection_item_selected, 54);
  }

  /**
   * Returns a new one-element list on each call. It holds the androidx base adapters mapper as the
   * only dependency declared by this mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 fits the single add below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves one root view in three steps: it translates layoutId to a code, requires a non-null
   * view tag, and requires the tag to match the expected string for that code. For example,
   * R.layout.asset_card gives code 2. A view tagged "layout/asset_card_0" then yields new
   * AssetCardBinding(component, view), while any other tag throws IllegalArgumentException naming
   * asset_card and the tag it received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an unknown layoutId, and the test below treats 0 as a layout
    // not handled here.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to this table, so an untagged view of an
      // unknown layout still gets null instead of an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch. Every code from 1 to 54 in layoutCodes has a case, and every
      // case either returns a binding or throws, so for a known layout control never leaves the
      // switch normally.
      switch(localizedLayoutId) {
        case  1: {
          // Tags take the form layout/<name>_0. equals is called on the string literal, so a tag
          // that is not a String simply fails the match and reaches the throw.
          if ("layout/activity_main_0".equals(tag)) {
            return new ToolbarBinding(component, view);
          }
          // The message names the layout and includes the received tag through string
          // concatenation, which uses the tag's toString.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/asset_card_0".equals(tag)) {
            return new AssetCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for asset_card is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/daily_check_list_item_0".equals(tag)) {
            return new DailyCheckItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for daily_check_list_item is invalid. Received: " + tag);
        }
        // Only this switch decides which binding class each tag gets; it follows no naming rule.
        // Here dashboard_alerts_list_item is bound by AlertItemBindingImpl, so look up the class
        // in its case rather than inferring it from the layout name.
        case  4: {
          if ("layout/dashboard_alerts_list_item_0".equals(tag)) {
            return new AlertItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_alerts_list_item is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/dialog_add_asset_0".equals(tag)) {
            return new AddAssetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_asset is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/dialog_add_email_recipient_0".equals(tag)) {
            return new AddEmailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_email_recipient is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/dialog_attachment_0".equals(tag)) {
            return new AttachDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_attachment is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/dialog_dashboard_connection_lost_0".equals(tag)) {
            return new ConnectionLostDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_dashboard_connection_lost is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/dialog_delete_check_0".equals(tag)) {
            return new DeleteCheckDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete_check is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/dialog_exit_dashboard_0".equals(tag)) {
            return new ExitDialogButtonsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_exit_dashboard is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/document_list_item_0".equals(tag)) {
            return new DocumentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for document_list_item is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/email_list_item_0".equals(tag)) {
            return new CheckBoxItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for email_list_item is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/fragment_asset_details_0".equals(tag)) {
            return new AssetDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_asset_details is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/fragment_daily_checks_0".equals(tag)) {
            return new DailyChecksBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_daily_checks is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/fragment_dashboard_0".equals(tag)) {
            return new DashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/fragment_dashboard_alerts_0".equals(tag)) {
            return new DashboardAlertsBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard_alerts is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/fragment_dashboard_auto_0".equals(tag)) {
            return new DashboardAutoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard_auto is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/fragment_dashboard_auto_angle_lock_0".equals(tag)) {
            return new DashboardAutoAngleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard_auto_angle_lock is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/fragment_dashboard_auto_e_fence_0".equals(tag)) {
            return new FenceSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard_auto_e_fence is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/fragment_dashboard_auto_position_return_0".equals(tag)) {
            return new DashboardAutoBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard_auto_position_return is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/fragment_dashboard_auto_x_y_0".equals(tag)) {
            return new DashboardAutoBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard_auto_x_y is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/fragment_dashboard_home_0".equals(tag)) {
            return new DashboardHomeBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard_home is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/fragment_dashboard_pedestrian_recognition_0".equals(tag)) {
            return new ToolbarBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard_pedestrian_recognition is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/fragment_dashboard_settings_0".equals(tag)) {
            return new MetricsRangeItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard_settings is invalid. Received: " + tag);
        }
        // Case 25 uses DashboardWeighloadBindingImpl, while case 46 uses
        // DashboardWeighloadBinding. These are two different imported classes, so check the case
        // number before editing either one.
        case  25: {
          if ("layout/fragment_dashboard_weighload_0".equals(tag)) {
            return new DashboardWeighloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard_weighload is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/fragment_data_matrix_0".equals(tag)) {
            return new CameraControlsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_data_matrix is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/fragment_documents_0".equals(tag)) {
            return new DocumentsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_documents is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/fragment_downloading_assets_0".equals(tag)) {
            return new DownloadingAssetsBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_downloading_assets is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/fragment_email_report_0".equals(tag)) {
            return new EmailReportBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_email_report is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new HomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/fragment_invitations_0".equals(tag)) {
            return new InvitationsBindingImpl(component, view);
          }
          // This is the only layout with two accepted tags. The default-folder tag gives
          // LoginBinding and the sw600dp-folder tag gives LoginCompactBinding. Both tags reach
          // this case because LayoutTagMap maps both to R.layout.fragment_login. The order of the
          // two tests does not matter, since a tag can equal at most one of the literals.
          throw new IllegalArgumentException("The tag for fragment_invitations is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new LoginBinding(component, view);
          }
          // Example: for a view inflated from the sw600dp resource, getLayoutId returns
          // R.layout.fragment_login and layoutCodes gives 32. The first test then fails and this
          // test returns LoginCompactBinding.
          if ("layout-sw600dp/fragment_login_0".equals(tag)) {
            return new LoginCompactBinding(component, view);
          }
          // Reached only when the tag matches neither login variant.
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/fragment_no_organisation_0".equals(tag)) {
            return new NoOrganisationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_no_organisation is invalid. Received: " + tag);
        }
        // Example of the full round trip: the tag "layout/fragment_ocr_0" resolves to
        // R.layout.fragment_ocr, layoutCodes gives 34, and this case returns CameraBindingImpl.
        case  34: {
          if ("layout/fragment_ocr_0".equals(tag)) {
            return new CameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ocr is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/fragment_previous_checks_0".equals(tag)) {
            return new PreviousChecksBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_previous_checks is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/fragment_save_check_0".equals(tag)) {
            return new AssetDetailsBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_save_check is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/fragment_scanner_0".equals(tag)) {
            return new ScannerLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scanner is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/fragment_search_result_failed_0".equals(tag)) {
            return new SearchResultFailedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_result_failed is invalid. Received: " + tag);
        }
        case  39: {
          if ("layout/fragment_search_result_success_0".equals(tag)) {
            return new SearchResultSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_result_success is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new SettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  41: {
          if ("layout/home_asset_empty_0".equals(tag)) {
            return new HomeEmptyStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_asset_empty is invalid. Received: " + tag);
        }
        case  42: {
          if ("layout/home_asset_search_0".equals(tag)) {
            return new EmptyCaseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_asset_search is invalid. Received: " + tag);
        }
        case  43: {
          if ("layout/invitation_item_0".equals(tag)) {
            return new ItemInvitationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for invitation_item is invalid. Received: " + tag);
        }
        case  44: {
          if ("layout/item_dashboard_settings_radio_option_0".equals(tag)) {
            return new SettingsOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dashboard_settings_radio_option is invalid. Received: " + tag);
        }
        case  45: {
          if ("layout/item_dashboard_settings_title_0".equals(tag)) {
            return new ItemTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dashboard_settings_title is invalid. Received: " + tag);
        }
        // Like case 25, this text-history item layout is bound by one of the two weighload
        // classes. This case uses DashboardWeighloadBinding, the class without the Impl suffix.
        case  46: {
          if ("layout/item_dashboard_weighload_text_history_0".equals(tag)) {
            return new DashboardWeighloadBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dashboard_weighload_text_history is invalid. Received: " + tag);
        }
        case  47: {
          if ("layout/item_dashboard_weighload_weight_history_0".equals(tag)) {
            return new WeightHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dashboard_weighload_weight_history is invalid. Received: " + tag);
        }
        case  48: {
          if ("layout/previous_check_item_0".equals(tag)) {
            return new CheckItemBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for previous_check_item is invalid. Received: " + tag);
        }
        case  49: {
          if ("layout/recent_asset_list_header_0".equals(tag)) {
            return new TitleBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for recent_asset_list_header is invalid. Received: " + tag);
        }
        case  50: {
          if ("layout/recent_asset_list_item_0".equals(tag)) {
            return new HomeAssetCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recent_asset_list_item is invalid. Received: " + tag);
        }
        case  51: {
          if ("layout/view_check_selection_0".equals(tag)) {
            return new CheckSelectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_check_selection is invalid. Received: " + tag);
        }
        case  52: {
          if ("layout/view_check_selection_item_selected_0".equals(tag)) {
            return new CheckListButtonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_check_selection_item_selected is invalid. Received: " + tag);
        }
        case  53: {
          if ("layout/view_hour_check_selection_0".equals(tag)) {
            return new HourCheckSelectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_hour_check_selection is invalid. Received: " + tag);
        }
        // This is the highest code. A layout added with code 55 would need a case after this one,
        // because an unmatched code leaves the switch and returns null.
        case  54: {
          if ("layout/view_hour_check_selection_item_selected_0".equals(tag)) {
            return new HourCheckButtonsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_hour_check_selection_item_selected is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layoutIds absent from layoutCodes, which give code 0. Every known layout
    // has already returned or thrown by this point.
    return null;
  }

  /**
   * Array form for layouts whose root is several views, and only views[0] is inspected. It returns
   * null at once for a null or empty array. For a known layout it checks that the first view is
   * tagged and throws RuntimeException if not. Every other path returns null, since this method
   * constructs no binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check comes before views[0] is read, so an empty array cannot raise
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same rule as the single-view overload: 0 means the layout is unknown to this table.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the remaining views are never examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for both known and unknown layouts once the tag check passes.
    return null;
  }

  /** No binding has variables that are set by BR id, so no BR id has a name. */
  @Override
  public String convertBrIdToString(int localId) {
    // Every localId gives null, including 0 and negative values.
    return null;
  }

  /**
   * Reverses a tag to its resource id through LayoutTagMap and returns 0 for a null or unknown
   * tag. For example, "layout/fragment_ocr_0" gives R.layout.fragment_ocr. Both login tags give
   * the same R.layout.fragment_login, so callers cannot tell the login variants apart from this
   * result alone.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns early for null. The map holds no null key, so a lookup would also end in 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagMap.layoutTagIds.get(tag);
    // The Integer is unboxed only after the null test, because unboxing a missing entry would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Tag-to-resource-id table, the inverse of the tag literals tested in getDataBinder. Its 55 keys
   * cover the 54 layouts plus a second tag for fragment_login. Each key must match, character for
   * character, the literal compared in the matching switch case. Otherwise a view whose tag
   * resolves here is rejected there.
   */
  public static class LayoutTagMap {
    /**
     * Public, static and mutable like layoutCodes. Java initialises the nested class on its first
     * use, which here is the first getLayoutId call, and the map is filled then.
     */
    public static final HashMap<String, Integer> layoutTagIds;

    static {
      // The initial capacity of 55 equals the number of entries put below.
      layoutTagIds = new HashMap<>(55);
      // The keys are the same layout/<name>_0 strings as the switch literals. Their order has no
      // effect in a HashMap, but it mirrors the code order of layoutCodes.
      layoutTagIds.put("layout/activity_main_0", R.layout.activity_main);
      layoutTagIds.put("layout/asset_card_0", R.layout.asset_card);
      layoutTagIds.put("layout/daily_check_list_item_0", R.layout.daily_check_list_item);
      layoutTagIds.put("layout/dashboard_alerts_list_item_0", R.layout.dashboard_alerts_list_item);
      layoutTagIds.put("layout/dialog_add_asset_0", R.layout.dialog_add_asset);
      layoutTagIds.put("layout/dialog_add_email_recipient_0", R.layout.dialog_add_email_recipient);
      layoutTagIds.put("layout/dialog_attachment_0", R.layout.dialog_attachment);
      layoutTagIds.put("layout/dialog_dashboard_connection_lost_0", R.layout.dialog_dashboard_connection_lost);
      layoutTagIds.put("layout/dialog_delete_check_0", R.layout.dialog_delete_check);
      layoutTagIds.put("layout/dialog_exit_dashboard_0", R.layout.dialog_exit_dashboard);
      layoutTagIds.put("layout/document_list_item_0", R.layout.document_list_item);
      layoutTagIds.put("layout/email_list_item_0", R.layout.email_list_item);
      layoutTagIds.put("layout/fragment_asset_details_0", R.layout.fragment_asset_details);
      layoutTagIds.put("layout/fragment_daily_checks_0", R.layout.fragment_daily_checks);
      layoutTagIds.put("layout/fragment_dashboard_0", R.layout.fragment_dashboard);
      layoutTagIds.put("layout/fragment_dashboard_alerts_0", R.layout.fragment_dashboard_alerts);
      layoutTagIds.put("layout/fragment_dashboard_auto_0", R.layout.fragment_dashboard_auto);
      layoutTagIds.put("layout/fragment_dashboard_auto_angle_lock_0", R.layout.fragment_dashboard_auto_angle_lock);
      layoutTagIds.put("layout/fragment_dashboard_auto_e_fence_0", R.layout.fragment_dashboard_auto_e_fence);
      layoutTagIds.put("layout/fragment_dashboard_auto_position_return_0", R.layout.fragment_dashboard_auto_position_return);
      layoutTagIds.put("layout/fragment_dashboard_auto_x_y_0", R.layout.fragment_dashboard_auto_x_y);
      layoutTagIds.put("layout/fragment_dashboard_home_0", R.layout.fragment_dashboard_home);
      layoutTagIds.put("layout/fragment_dashboard_pedestrian_recognition_0", R.layout.fragment_dashboard_pedestrian_recognition);
      layoutTagIds.put("layout/fragment_dashboard_settings_0", R.layout.fragment_dashboard_settings);
      layoutTagIds.put("layout/fragment_dashboard_weighload_0", R.layout.fragment_dashboard_weighload);
      layoutTagIds.put("layout/fragment_data_matrix_0", R.layout.fragment_data_matrix);
      layoutTagIds.put("layout/fragment_documents_0", R.layout.fragment_documents);
      layoutTagIds.put("layout/fragment_downloading_assets_0", R.layout.fragment_downloading_assets);
      layoutTagIds.put("layout/fragment_email_report_0", R.layout.fragment_email_report);
      layoutTagIds.put("layout/fragment_home_0", R.layout.fragment_home);
      layoutTagIds.put("layout/fragment_invitations_0", R.layout.fragment_invitations);
      layoutTagIds.put("layout/fragment_login_0", R.layout.fragment_login);
      // Second key for the same resource id, and the only duplicated value in the map. Without it,
      // getLayoutId would return 0 for views tagged from the sw600dp login layout.
      layoutTagIds.put("layout-sw600dp/fragment_login_0", R.layout.fragment_login);
      layoutTagIds.put("layout/fragment_no_organisation_0", R.layout.fragment_no_organisation);
      layoutTagIds.put("layout/fragment_ocr_0", R.layout.fragment_ocr);
      layoutTagIds.put("layout/fragment_previous_checks_0", R.layout.fragment_previous_checks);
      layoutTagIds.put("layout/fragment_save_check_0", R.layout.fragment_save_check);
      layoutTagIds.put("layout/fragment_scanner_0", R.layout.fragment_scanner);
      layoutTagIds.put("layout/fragment_search_result_failed_0", R.layout.fragment_search_result_failed);
      layoutTagIds.put("layout/fragment_search_result_success_0", R.layout.fragment_search_result_success);
      layoutTagIds.put("layout/fragment_settings_0", R.layout.fragment_settings);
      layoutTagIds.put("layout/home_asset_empty_0", R.layout.home_asset_empty);
      layoutTagIds.put("layout/home_asset_search_0", R.layout.home_asset_search);
      layoutTagIds.put("layout/invitation_item_0", R.layout.invitation_item);
      layoutTagIds.put("layout/item_dashboard_settings_radio_option_0", R.layout.item_dashboard_settings_radio_option);
      layoutTagIds.put("layout/item_dashboard_settings_title_0", R.layout.item_dashboard_settings_title);
      layoutTagIds.put("layout/item_dashboard_weighload_text_history_0", R.layout.item_dashboard_weighload_text_history);
      layoutTagIds.put("layout/item_dashboard_weighload_weight_history_0", R.layout.item_dashboard_weighload_weight_history);
      layoutTagIds.put("layout/previous_check_item_0", R.layout.previous_check_item);
      layoutTagIds.put("layout/recent_asset_list_header_0", R.layout.recent_asset_list_header);
      layoutTagIds.put("layout/recent_asset_list_item_0", R.layout.recent_asset_list_item);
      layoutTagIds.put("layout/view_check_selection_0", R.layout.view_check_selection);
      layoutTagIds.put("layout/view_check_selection_item_selected_0", R.layout.view_check_selection_item_selected);
      layoutTagIds.put("layout/view_hour_check_selection_0", R.layout.view_hour_check_selection);
      // Last of the 55 entries. Its value maps to code 54 in layoutCodes, which completes the path
      // from tag to id to code to HourCheckButtonsBinding.
      layoutTagIds.put("layout/view_hour_check_selection_item_selected_0", R.layout.view_hour_check_selection_item_selected);
    }
  }
}
