/*
 * Merges or folds LiveData emissions into another LiveData, with kind choosing the behaviour.
 * Kinds 0 and 1 merge an incoming report list with two held lists, mutating both in place, and
 * publish to mergedReports; kind 2 passes the target's current value and each new value through a
 * Function2 and sets the result.
 */
package app.dashboard3;

import com.jaldevik.jcboperator.viewmodel.EmailReportViewModel;

import app.diagnostics.LiveDataUtilsKt;

import java.util.List;

public final class ReportListObserver implements androidx.lifecycle.Observer {
    public final Object owner;
    public final Object others;
    public final int kind;
    public final Object items;

    @Override
    public final void onChanged(Object val) {
        switch (this.kind) {
            case 0: {
                EmailReportViewModel viewModel = (EmailReportViewModel) this.owner;
                List items = (List) this.items;
                List others = (List) this.others;
                // Example: others [A, B], incoming [B, C]: items becomes [C], then others becomes
                // [A, B, C] and is published. A null emission leaves both lists untouched.
                List list = (List) val;
                if (list != null) {
                    // Append the new entries that the other list does not hold yet, then publish it
                    items.clear();
                    items.addAll(list);
                    items.removeAll(others);
                    others.addAll(items);
                    viewModel.mergedReports.setValue(others);
                }
                return;
            }
            case 1: {
                EmailReportViewModel viewModel = (EmailReportViewModel) this.owner;
                List items = (List) this.items;
                List others = (List) this.others;
                // Example: others [A, B], incoming [B, C]: others is trimmed to [A], and items [B,
                // C, A] is published, so the incoming order comes first.
                List list = (List) val;
                if (list != null) {
                    // Append the other entries that the new list does not hold, then publish it
                    items.clear();
                    items.addAll(list);
                    others.removeAll(items);
                    items.addAll(others);
                    viewModel.mergedReports.setValue(items);
                }
                return;
            }
            default: {
                androidx.lifecycle.MediatorLiveData target = (androidx.lifecycle.MediatorLiveData) this.owner;
                Object initialValue = this.items;
                kotlin.jvm.functions.Function2 valueUpdater = (kotlin.jvm.functions.Function2) this.others;
                // The target's current value is read through valueOrDefault with initialValue
                // before the updater runs, so each emission combines with the latest published
                // result.
                target.setValue(valueUpdater.invoke(LiveDataUtilsKt.valueOrDefault(target, initialValue), val));
                return;
            }
        }
    }

    /**
     * i should be 0 or 1; any other value reaches the default branch, which casts owner to
     * MediatorLiveData.
     */
    public ReportListObserver(EmailReportViewModel viewModel, List items, List others, int i) {
        this.kind = i;
        this.owner = viewModel;
        this.items = items;
        this.others = others;
    }

    public ReportListObserver(androidx.lifecycle.MediatorLiveData target, Object initialValue, kotlin.jvm.functions.Function2 valueUpdater) {
        this.kind = 2;
        this.owner = target;
        this.items = initialValue;
        this.others = valueUpdater;
    }
}
