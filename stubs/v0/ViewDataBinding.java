package v0;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

/**
 * Stand-in: the real androidx.databinding.ViewDataBinding under the short member names that the
 * recovered bindings and screens use. Each short name hands on to the real member; the runtime's
 * abstract methods reach a binding's short-named override, and a binding that overrides the real
 * names is reached the other way round.
 */
public abstract class ViewDataBinding extends androidx.databinding.ViewDataBinding {

    /** SDK_INT of the real class. */
    public static final int u = getBuildSdkInt();

    /** The root view (getRoot()). */
    public final View e;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        this.e = root;
    }

    // Each binding overrides one name of each pair; the other hands on to it.
    @Override
    protected void executeBindings() {
        e();
    }

    protected void e() {
        executeBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        return j();
    }

    protected boolean j() {
        return hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        l();
    }

    protected void l() {
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return p(localFieldId, object, fieldId);
    }

    protected boolean p(int localFieldId, Object object, int fieldId) {
        return onFieldChange(localFieldId, object, fieldId);
    }

    /** No binding has variables that are set by BR id. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    protected void s() {
        requestRebind();
    }

    public void b(int fieldId) {
        notifyPropertyChanged(fieldId);
    }

    protected void d(Class<?> componentClass) {
        ensureBindingComponentIsNotNull(componentClass);
    }

    protected boolean x(int localFieldId, LiveData<?> observable) {
        return updateLiveDataRegistration(localFieldId, observable);
    }

    public void v(LifecycleOwner lifecycleOwner) {
        setLifecycleOwner(lifecycleOwner);
    }

    public void w() {
        unbind();
    }

    protected static Object[] o(Object bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return mapBindings((DataBindingComponent) bindingComponent, root, numBindings, includes, viewsWithIds);
    }

    /** mapBindings for a component passed under one of its recovered names. */
    protected static Object[] mapBindings(Object bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return mapBindings((DataBindingComponent) bindingComponent, root, numBindings, includes, viewsWithIds);
    }

    protected static boolean u(Boolean value) {
        return safeUnbox(value);
    }

    protected static int t(Integer value) {
        return safeUnbox(value);
    }

    public static <T extends androidx.databinding.ViewDataBinding> T k(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return inflateInternal(inflater, layoutId, parent, attachToParent, bindingComponent);
    }

    public static <T extends androidx.databinding.ViewDataBinding> T h(View view) {
        return DataBindingUtil.getBinding(view);
    }
}
