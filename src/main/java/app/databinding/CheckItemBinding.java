/*
 * Abstract base for one check-item row binding. It keeps the selection view and title text passed
 * in by the subclass constructor, plus three data fields that the subclass setters store and its
 * binding pass reads. Callers set the item and both listeners through the abstract setters rather
 * than the public fields, because the shown implementation schedules its rebind in those setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import v0.ViewDataBinding;

import app.dashboard3.ChecklistStatus;
import app.listeners.DailyCheckListener;

import com.jaldevik.jcboperator.data.entities.CheckItemAndImage;
import com.jaldevik.jcboperator.ui.asset.views.CheckSelectionView;

public abstract class CheckItemBinding extends ViewDataBinding {


    public final CheckSelectionView checkSelectionView;
    public final TextView titleText;
    public CheckItemAndImage checkItemAndImage;
    public DailyCheckListener parentListener;
    public ChecklistStatus checkListener;

    public CheckItemBinding(Object bindingComponent, View root, int localFieldCount, CheckSelectionView checkSelectionView, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.checkSelectionView = checkSelectionView;
        this.titleText = titleText;
    }

    public abstract void setCheckItem(CheckItemAndImage item);
    public abstract void setCheckListener(ChecklistStatus listener);

    public abstract void setParentListener(DailyCheckListener listener);

}
