package email;

import android.view.View;

/** The add-recipient dialog that its send button reports to. */
public interface EmailSettings {
    void onAddEmailClicked(View view);
}
