/*
 * Gives a layout bound to a DownloadingAssetsViewModel and a DownloadingAssetsHandler typed access
 * to two view groups, two buttons and a status icon. The bound values are kept in mViewModel and
 * mItem. Both setters are abstract, so subclasses perform the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import v0.ViewDataBinding;

import assetsync.DownloadingAssetsHandler;
import com.jaldevik.jcboperator.viewmodel.DownloadingAssetsViewModel;

public abstract class DownloadingAssetsBinding extends ViewDataBinding {
    public final Group failedGroup;
    public final Button loginButton;
    public final Group loadingGroup;
    public final Button retryButton;
    public final ImageView statusIcon;

    public com.jaldevik.jcboperator.viewmodel.DownloadingAssetsViewModel mViewModel;

    public DownloadingAssetsHandler mItem;

    /**
     * Fields are filled from parameters with other names, so match by argument. cancelButton
     * becomes loginButton and contentGroup, the ninth argument, becomes failedGroup, while
     * loadingGroup, retryButton and statusIcon keep their names.
     */
    public DownloadingAssetsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.Group loadingGroup
            , android.widget.Button cancelButton
            , android.widget.TextView localTextView
            , android.widget.Button retryButton
            , android.widget.LinearLayout layout
            , android.widget.ImageView statusIcon
            , android.widget.TextView statusText
            , android.widget.TextView titleText
            , androidx.constraintlayout.widget.Group contentGroup
            , android.widget.ImageView iconImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.failedGroup = contentGroup;
        this.loginButton = cancelButton;
        this.loadingGroup = loadingGroup;
        this.retryButton = retryButton;
        this.statusIcon = statusIcon;
    }

    public abstract void setViewModel(com.jaldevik.jcboperator.viewmodel.DownloadingAssetsViewModel ViewModel);

    public abstract void setItem(DownloadingAssetsHandler item);
}
