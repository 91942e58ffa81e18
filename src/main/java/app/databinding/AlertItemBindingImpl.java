/*
 * Binds one alert row. Setting an Alert or the selected state records a dirty bit and requests a
 * rebind. executeBindings later reads those bits once and updates only the affected views. The
 * alert drives the date, description, time and code texts, the code tag's visibility, the red or
 * yellow divider and the icon. The selected flag alone picks the row background. The binding
 * component must provide BindingAdapters, because the icon is loaded through it.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.data.entities.Alert;

public class AlertItemBindingImpl extends AlertItemBinding  {

    /**
     * Maps the text guideline's id to slot 8 of the nine-slot array built by mapBindings, so that
     * view is found by id rather than by a binding tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.dashboard_alerts_item_text_guideline, 8);
    }
    public final ImageView alertIcon;

    public AlertItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of nine view references, which the private constructor then
        // casts into the base class's parameter order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private AlertItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because this layout observes no LiveData or observable
        // fields. The slot indexes must match the order AlertItemBinding's constructor expects, or
        // a cast throws or the wrong view is wired.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[2]
            , (View) bindings[1]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (Guideline) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            );
        // executeBindings calls mBindingComponent.getBindingAdapters(), so the component is
        // checked here rather than failing during the first bind.
        ensureBindingComponentIsNotNull(BindingAdapters.class);
        // The tags used to locate views during mapping are cleared once the references are
        // captured.
        this.dashboardAlertContainer.setTag(null);
        this.dashboardAlertsDivider.setTag(null);
        this.dashboardAlertsItemDetails.setTag(null);
        this.dashboardAlertsItemTitle.setTag(null);
        this.dashboardAlertsSubtitle.setTag(null);
        this.dashboardAlertsSummary.setTag(null);
        this.dashboardAlertsTag.setTag(null);
        this.alertIcon = (ImageView) bindings[3];
        this.alertIcon.setTag(null);
        // Tagging the root with this binding lets it be retrieved later from the root view.
        root.setTag(R.id.dataBinding, this);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4. Both masks 0x5 and 0x6 in executeBindings
                // include 0x4, so every bound view is refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the all-ones initial value, means a bind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setAlert(@Nullable Alert Alert) {
        this.mAlert = Alert;
        synchronized(this) {
            // Bit 0x1 marks the alert as changed. notifyPropertyChanged(1) informs property
            // listeners, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            // Bit 0x2 marks only the selected state, so just the row background is recomputed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can make this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A setter that runs during this pass
        // therefore sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Alert alert = mAlert;
        boolean selected = mSelected;
        int alertAlertIconRes = 0;
        Drawable viewVariableViewAlertColourDashboardAlertDividerAndroidDrawableBgRoundedRedViewVariableViewAlertColourDashboardAlertDividerAndroidDrawableBgRoundedYellow = null;
        boolean viewAlertColourDashboardAlertStatusTextViewAlertDtcNull = false;
        String alertDtc = null;
        String alertFormattedTime = null;
        String alertDescription = null;
        int androidViewVisibilityViewAlertColourDashboardAlertStatusTextVISIBLEGONE = 0;
        boolean viewAlertColour = false;
        String alertFormattedDate = null;
        Drawable viewAlertColourDashboardAlertsItemDetailsSelectedAndroidDrawableBgRoundedBlackAndroidDrawableBgRoundedGrey = null;

        // Mask 0x5 means alert-changed or rebind-all. With a null alert every value keeps its
        // default: null texts, icon resource 0, colour false.
        if ((dirtyFlags & 0x5L) != 0) {



                // Each getter is read once into a local, so the later view updates use one
                // consistent snapshot of the alert.
                if (alert != null) {
                    // read alert.dtc
                    alertDtc = alert.getDtc();
                    // read alert.description
                    alertDescription = alert.getDescription();
                    // read alert.iconRes
                    alertAlertIconRes = alert.getIconRes();
                    // read alert.formattedTime
                    alertFormattedTime = alert.getFormattedTime();
                    // read alert.alertColour
                    viewAlertColour = alert.getAlertColour();
                    // read alert.formattedDate
                    alertFormattedDate = alert.getFormattedDate();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(viewAlertColour) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read alert.dtc == null
                viewAlertColourDashboardAlertStatusTextViewAlertDtcNull = (alertDtc) == (null);
            // read alert.alertColour ? R.drawable.bg_rounded_red : R.drawable.bg_rounded_yellow
            viewVariableViewAlertColourDashboardAlertDividerAndroidDrawableBgRoundedRedViewVariableViewAlertColourDashboardAlertDividerAndroidDrawableBgRoundedYellow = AppCompatResources.getDrawable(this.dashboardAlertsDivider.getContext(), (viewAlertColour) ? (R.drawable.bg_rounded_red) : (R.drawable.bg_rounded_yellow));
            // A missing code hides the tag: dtc null gives View.GONE, and any non-null code gives
            // View.VISIBLE. Separately, alertColour true picks the red divider background and
            // false the yellow one.
            if((dirtyFlags & 0x5L) != 0) {
                if(viewAlertColourDashboardAlertStatusTextViewAlertDtcNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read alert.dtc == null ? View.GONE : View.VISIBLE
                androidViewVisibilityViewAlertColourDashboardAlertStatusTextVISIBLEGONE = ((viewAlertColourDashboardAlertStatusTextViewAlertDtcNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Mask 0x6 means selected-changed or rebind-all. For example, selected true gives the
        // black rounded background and false gives the grey one.
        if((dirtyFlags & 0x6L) != 0) {



                if(selected) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }


                // read selected ? R.drawable.bg_rounded_black : R.drawable.bg_rounded_grey
                viewAlertColourDashboardAlertsItemDetailsSelectedAndroidDrawableBgRoundedBlackAndroidDrawableBgRoundedGrey = AppCompatResources.getDrawable(this.dashboardAlertContainer.getContext(), (selected) ? (R.drawable.bg_rounded_black) : (R.drawable.bg_rounded_grey));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The container background follows only the selected state, never the alert.
            this.dashboardAlertContainer.setBackground(viewAlertColourDashboardAlertsItemDetailsSelectedAndroidDrawableBgRoundedBlackAndroidDrawableBgRoundedGrey);
        }
        // Every alert-derived view is written together, so a new alert never leaves text from the
        // previous one. Null strings blank the text views.
        if ((dirtyFlags & 0x5L) != 0) {
            this.dashboardAlertsDivider.setBackground(viewVariableViewAlertColourDashboardAlertDividerAndroidDrawableBgRoundedRedViewVariableViewAlertColourDashboardAlertDividerAndroidDrawableBgRoundedYellow);
            TextViewBindingAdapter.setText(this.dashboardAlertsItemTitle, alertFormattedDate);
            TextViewBindingAdapter.setText(this.dashboardAlertsSubtitle, alertDescription);
            TextViewBindingAdapter.setText(this.dashboardAlertsSummary, alertFormattedTime);
            this.dashboardAlertsTag.setVisibility(androidViewVisibilityViewAlertColourDashboardAlertStatusTextVISIBLEGONE);
            TextViewBindingAdapter.setText(this.dashboardAlertsTag, alertDtc);
                // The icon resource id goes through the component's bindImage adapter; it is 0
                // when the alert is null.
                mBindingComponent.getBindingAdapters().bindImage(this.alertIcon, alertAlertIconRes);
        }
    }
    // dirty flags: 0x1 alert, 0x2 selected, 0x4 rebind all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
