package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import v0.ViewDataBinding;

/**
 * Base for the navigation bar binding. Only the three navigation buttons are kept as fields.
 */
public abstract class AbstractNavBarBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton navbarButtonCenter;
    @NonNull
    public final ImageButton navbarButtonLeft;
    @NonNull
    public final ImageButton navbarButtonRight;
    /**
     * Arguments must follow this order. The divider, badges, labels, container and logo are taken
     * but not stored, so they cannot be reached from this binding.
     */
    public AbstractNavBarBinding(Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull View divider
        , @NonNull ImageButton navbarButtonCenter
        , @NonNull TextView navbarButtonCenterBadge
        , @NonNull TextView navbarButtonCenterLabel
        , @NonNull ImageButton navbarButtonLeft
        , @NonNull View navbarButtonLeftBadge
        , @NonNull ImageButton navbarButtonRight
        , @NonNull TextView navbarButtonRightBadge
        , @NonNull TextView navbarButtonRightLabel
        , @NonNull ConstraintLayout navbarContainer
        , @NonNull ImageView navbarLogo
    ) {
        super(bindingComponent, root, localFieldCount);
        this.navbarButtonCenter = navbarButtonCenter;
        this.navbarButtonLeft = navbarButtonLeft;
        this.navbarButtonRight = navbarButtonRight;
    }
}
