/*
 * Shows one daily check item as a row of pass, fail and not-applicable buttons and saves the
 * operator's choice. setCheckItem binds an item and draws its stored result. A tap goes through
 * onResultButtonClick, which picks the new result, redraws through setCheckItemResult, stores the
 * result on the item and queues a database write on the repository's background executor. The
 * parent listener must be a DailyChecksFragment, because clicks reach its view model and
 * attachment dialog through a cast. setCheckItem must also run before the first tap.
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
import com.jaldevik.jcboperator.data.entities.CheckItem;
import com.jaldevik.jcboperator.data.entities.CheckItemAndImage;
import com.jaldevik.jcboperator.ui.asset.DailyChecksFragment;
import com.jaldevik.jcboperator.viewmodel.DailyChecksViewModel;

import app.databinding.MenuButtonsBinding;

import app.checks.CheckSelectionHandler;

import java.util.Objects;

import app.listeners.DailyCheckListener;

import com.jaldevik.jcboperator.repository.AssetRepository;

import tasks.DatabaseWriteTask;

import androidx.databinding.DataBindingUtil;

public class CheckSelectionView extends ConstraintLayout implements CheckSelectionHandler {

    public View                      view;
    public CheckItemAndImage         checkItemAndImage;
    /**
     * Result currently drawn; onResultButtonClick compares each tap against it to decide whether
     * to toggle.
     */
    public CheckItem.CheckItemResult checkItemResult;
    public boolean                   isEditable;
    /**
     * Set to false in the constructor; a fail result opens the attachment dialog only while this
     * is false.
     */
    public Boolean                   hasAttachment;
    public DailyCheckListener        parentListener     = null;


    public CheckSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        isEditable = true;
        hasAttachment = false;
        checkItemResult = CheckItem.CheckItemResult.NONE;

        LayoutInflater inflater =
                (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without attaching, then added as this layout's child, so the binding below
        // wraps the inflated view rather than this layout.
        view = inflater.inflate( R.layout.view_check_selection, this, false);
        addView(view);

        MenuButtonsBinding binding = DataBindingUtil.bind(view);
        if (binding != null) {
            // Gives the layout this object as its item, so the layout's expressions can call back
            // into this view.
            binding.setItem(this);
        }
    }

    /**
     * Redraws the buttons for a result. NONE applies the base layout's constraints and any other
     * result applies the selected layout's, animated by the delayed transition begun just before.
     * Each button's background shows its on state only when it matches the result. Nothing happens
     * if the view has no binding.
     */
    private void setCheckItemResult(CheckItem.CheckItemResult result) {
        checkItemResult = result;

        MenuButtonsBinding binding = DataBindingUtil.getBinding(view);
        if (binding != null) {
            if (checkItemResult == CheckItem.CheckItemResult.FAIL || checkItemResult == CheckItem.CheckItemResult.PASS || checkItemResult == CheckItem.CheckItemResult.NA) {
                switch (checkItemResult) {
                case PASS:
                    // Moves the chosen button last in its parent's drawing order, so it draws over
                    // its siblings.
                    binding.fourthButton.bringToFront();
                    break;
                case FAIL:
                    binding.secondButton.bringToFront();
                    break;
                case NA:
                    binding.thirdButton.bringToFront();
                    break;
                default:
                    break;
                }
            }
            // See which items need to change visibility
            ConstraintSet constraintSet1 = new ConstraintSet();
            constraintSet1.clone(getContext(), R.layout.view_check_selection);
            ConstraintSet constraintSet2 = new ConstraintSet();
            constraintSet2.clone(getContext(), R.layout.view_check_selection_item_selected);
            // Set the TransitionManager
            TransitionManager.beginDelayedTransition(binding.rootLayout);
            if (checkItemResult == CheckItem.CheckItemResult.NONE) {
                constraintSet1.applyTo(binding.rootLayout);
            } else {
                constraintSet2.applyTo(binding.rootLayout);
            }

            // Set the drawable states
            binding.secondButton.setBackgroundResource(checkItemResult == CheckItem.CheckItemResult.FAIL ? R.drawable.checklist_cross_on : R.drawable.checklist_cross_nonselected);
            binding.fourthButton.setBackgroundResource(checkItemResult == CheckItem.CheckItemResult.PASS ? R.drawable.checklist_tick_on : R.drawable.checklist_tick_nonselected);
            binding.thirdButton.setBackgroundResource(checkItemResult == CheckItem.CheckItemResult.NA ? R.drawable.checklist_tick_not_applicable_on: R.drawable.checklist_tick_not_applicable);
        }
    }

    /**
     * Ignored unless a listener is set and the view is editable. Example: with PASS shown, tapping
     * the yes button maps to PASS, which equals the current result and so becomes NONE. Tapping
     * the false button instead gives FAIL, which, when there is no attachment, also opens the
     * attachment dialog after the write is queued.
     */
    public void onResultButtonClick(View view) {
        if (parentListener != null && isEditable) {
            CheckItem.CheckItemResult itemResult = CheckItem.CheckItemResult.NONE;
            switch (view.getId()) {
            case R.id.check_list_button_yes:
                itemResult = CheckItem.CheckItemResult.PASS;
                break;
            case R.id.check_list_button_false:
                itemResult = CheckItem.CheckItemResult.FAIL;
                break;
            case R.id.check_list_button_na:
                itemResult = CheckItem.CheckItemResult.NA;
                break;
            default:
                itemResult = CheckItem.CheckItemResult.NONE;
                break;
            }
            // Tapping the selected result again clears it
            if (itemResult == checkItemResult) {
                itemResult = CheckItem.CheckItemResult.NONE;
            }
            setCheckItemResult(itemResult);
            // Throws ClassCastException if the listener is any other kind of DailyCheckListener.
            DailyChecksFragment fragment = (DailyChecksFragment)parentListener;
            Objects.requireNonNull(fragment);
            // Sets the result on the entity first, so the entity handed to the write task already
            // holds the new value.
            checkItemAndImage.checkItem.setResult(itemResult);
            DailyChecksViewModel viewModel = fragment.viewModel;
            CheckItem checkItem = checkItemAndImage.checkItem;
            AssetRepository repository = viewModel.repository;
            repository.executors.background.execute(new DatabaseWriteTask(repository, checkItem));
            if (itemResult == CheckItem.CheckItemResult.FAIL && !hasAttachment) {
                fragment.showAttachmentDialog(checkItemAndImage);
            }
        }
    }

    /**
     * Stores the item and draws its saved result. It must be called before any tap, since the
     * click handler reads checkItemAndImage.
     */
    public void setCheckItem(CheckItemAndImage itemAndImage) {
        checkItemAndImage = itemAndImage;
        setCheckItemResult(checkItemAndImage.checkItem.getResult());
    }

    public void setHasAttachment(boolean hasAttachment) { this.hasAttachment = hasAttachment; }

    public void setIsEditable(boolean isEditable) { this.isEditable = isEditable; }

    public void setParentListener(DailyCheckListener listener) { parentListener = listener; }
}
