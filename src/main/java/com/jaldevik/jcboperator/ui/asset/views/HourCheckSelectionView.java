/*
 * Shows the hours check as pass and not-applicable toggles and saves the hours value through the
 * daily-checks view model. Button taps compute the toggled result from checkHourItemResult and
 * pass it to applyResult, which saves an hours value and publishes the result to the view model's
 * hoursState. setCheckHourItemResult redraws the buttons for a result. applyResult changes only
 * the view model, not checkHourItemResult, so the toggles read the right state only after
 * setCheckHourItemResult is called with the new result. The parent listener must be a
 * DailyChecksFragment, which is reached by a cast.
 */
package com.jaldevik.jcboperator.ui.asset.views;

import android.content.Context;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.data.entities.Asset;
import com.jaldevik.jcboperator.ui.asset.DailyChecksFragment;
import com.jaldevik.jcboperator.viewmodel.DailyChecksViewModel;

import app.databinding.HourCheckBindingBase;

import hourcheck.HourCheckState;

import java.util.Objects;

import app.listeners.DailyCheckListener;

import androidx.databinding.DataBindingUtil;

public class HourCheckSelectionView extends ConstraintLayout implements HourCheckState {

    public enum CheckHourItemResult {
        PASS,
        NONE,
        NA }

    public View                 view;
    public CheckHourItemResult  checkHourItemResult;
    public boolean              isEditable = true;

    public DailyCheckListener       parentListener = null;

    /**
     * Does nothing without a parent listener. PASS saves the typed hours and sets the state only
     * if isValidHours accepts them, so invalid input leaves the state as it was. NA saves the
     * literal "NA" and NONE saves an empty string, and both set the state. Example: if hoursText
     * "1520" is accepted, PASS saves "1520" and hoursState becomes PASS.
     */
    public final void applyResult(CheckHourItemResult result) {
        if (parentListener != null) {
            DailyChecksViewModel viewModel = ((DailyChecksFragment) parentListener).viewModel;
            Objects.requireNonNull(viewModel);
            switch (result) {
            case PASS:
                if (viewModel.isValidHours(viewModel.hoursText.getValue())) {
                    viewModel.saveHours(viewModel.hoursText.getValue());
                    viewModel.hoursState.setValue(result);
                }
                break;
            case NA:
                viewModel.saveHours("NA");
                viewModel.hoursState.setValue(result);
                break;
            case NONE:
                viewModel.saveHours("");
                viewModel.hoursState.setValue(result);
                break;
            default:
                break;
            }
        }
    }

    public HourCheckSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        checkHourItemResult = CheckHourItemResult.NONE;

        LayoutInflater inflater =
                (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated unattached and then added, so the binding below wraps the inflated child.
        view = inflater.inflate( R.layout.view_hour_check_selection, this, false);
        addView(view);

        HourCheckBindingBase binding = DataBindingUtil.bind(view);
        if (binding != null) {
            binding.setHourCheckState(this);
        }
    }

    /**
     * Same redraw scheme as the daily check view. PASS brings the third button forward and lights
     * its tick, and NA does the same for the first button. NONE restores the base layout's
     * constraints and any other result applies the selected layout's. Without a binding nothing is
     * redrawn.
     */
    public void setCheckHourItemResult(CheckHourItemResult result) {
        checkHourItemResult = result;

        HourCheckBindingBase binding =  DataBindingUtil.getBinding(view);
        if (binding != null) {
            if (checkHourItemResult == CheckHourItemResult.PASS || checkHourItemResult == CheckHourItemResult.NA) {
                switch (checkHourItemResult) {
                case PASS:
                    binding.thirdButton.bringToFront();
                    break;
                case NA:
                    binding.firstButton.bringToFront();
                    break;
                default:
                    break;
                }
            }
            // See which items need to change visibility
            ConstraintSet constraintSet1 = new ConstraintSet();
            constraintSet1.clone(getContext(), R.layout.view_hour_check_selection);
            ConstraintSet constraintSet2 = new ConstraintSet();
            constraintSet2.clone(getContext(), R.layout.view_hour_check_selection_item_selected);
            // Set the TransitionManager
            TransitionManager.beginDelayedTransition(binding.rootLayout);
            if (checkHourItemResult == CheckHourItemResult.NONE) {
                constraintSet1.applyTo(binding.rootLayout);
            } else {
                constraintSet2.applyTo(binding.rootLayout);
            }
            // Set the drawable states
            binding.thirdButton.setBackgroundResource(checkHourItemResult == CheckHourItemResult.PASS ? R.drawable.checklist_tick_on : R.drawable.checklist_tick_nonselected);
            binding.firstButton.setBackgroundResource(checkHourItemResult == CheckHourItemResult.NA ? R.drawable.checklist_tick_not_applicable_on: R.drawable.checklist_tick_not_applicable);
        }
    }

    public void setIsEditable(boolean isEditable) { this.isEditable = isEditable; }

    public void setParentListener(DailyCheckListener listener) { parentListener = listener; }

    /**
     * Toggles NA: a current NA becomes NONE, and anything else becomes NA. This respects
     * isEditable; the listener check happens inside applyResult.
     */
    public void onNaButtonClick(View view) {
        if (!isEditable) {
            return;
        }
        CheckHourItemResult itemResult = CheckHourItemResult.NONE;
        if (checkHourItemResult == CheckHourItemResult.NA) {
            itemResult = CheckHourItemResult.NONE;
        } else {
            itemResult = CheckHourItemResult.NA;
        }
        applyResult(itemResult);
    }

    /**
     * Toggles PASS the same way. With PASS already shown, a tap clears it to NONE, which saves an
     * empty hours value.
     */
    public void onPassButtonClick(View view) {
        if (!isEditable) {
            return;
        }
        CheckHourItemResult itemResult = CheckHourItemResult.NONE;
        if (checkHourItemResult == CheckHourItemResult.PASS) {
            itemResult = CheckHourItemResult.NONE;
        } else {
            itemResult = CheckHourItemResult.PASS;
        }
        applyResult(itemResult);
    }

    /**
     * Fills the hours text with the asset's getHoursTo0dp value, or an empty string when there is
     * no asset or no value. It runs even when the view is not editable and does not change the
     * result.
     */
    public void onHoursButtonClick(View view) {
        if (parentListener == null) {
            return;
        }
        DailyChecksViewModel viewModel = ((DailyChecksFragment) parentListener).viewModel;
        Asset asset = viewModel.asset;
        viewModel.hoursText.setValue(asset != null && asset.getHoursTo0dp() != null ?  asset.getHoursTo0dp() : "");
    }
}
