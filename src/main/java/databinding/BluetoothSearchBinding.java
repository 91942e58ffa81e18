package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevik.jcboperator.viewmodel.BluetoothSearchViewModel;

/**
 * Binding of fragment_bluetooth_search (a screen of another version of the app): the device list
 * and the scan image.
 */
public abstract class BluetoothSearchBinding extends ViewDataBinding {
    public final RecyclerView deviceList;
    public final ImageView scanImage;
    public BluetoothSearchViewModel viewModel;

    protected BluetoothSearchBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView deviceList, ImageView scanImage) {
        super(bindingComponent, root, localFieldCount);
        this.deviceList = deviceList;
        this.scanImage = scanImage;
    }

    public abstract void setViewModel(BluetoothSearchViewModel viewModel);
}
