/*
 * Abstract binding base for a login layout. It keeps the root constraint layout, logo, login
 * button and four text views as final fields. Storing the click listener and view model is left to
 * a subclass through two abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import v0.ViewDataBinding;

import com.jaldevik.jcboperator.viewmodel.LoginViewModel;

public abstract class AbstractLoginBinding extends ViewDataBinding {

    /**
     * Public, mutable slots for the two bindable variables. Nothing in this class assigns them, so
     * they stay null until a subclass does.
     */
    public View.OnClickListener mClickListener;
    public LoginViewModel mViewModel;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Button loginButton;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final ImageView logoView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    /**
     * The background image and the spacer guideline arrive as arguments but are not kept in any
     * field. Only the remaining views are stored after the base constructor call.
     */
    public AbstractLoginBinding(Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull ConstraintLayout loginRoot
        , @NonNull ImageView loginBackgroundTreads
        , @NonNull Guideline loginSpacerText1
        , @NonNull ImageView loginLogo
        , @NonNull Button loginButton
        , @NonNull TextView loginSubheaderText
        , @NonNull TextView loginTitleText
        , @NonNull TextView loginHintText
        , @NonNull TextView loginFooterText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = loginRoot;
        this.logoView = loginLogo;
        this.loginButton = loginButton;
        this.titleText = loginTitleText;
        this.subtitleText = loginSubheaderText;
        this.hintText = loginHintText;
        this.footerText = loginFooterText;
    }
    /**
     * Both setters accept null per their annotations; how a new value reaches the views is up to
     * the implementation.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);
    public abstract void setViewModel(@Nullable LoginViewModel ViewModel);
}
