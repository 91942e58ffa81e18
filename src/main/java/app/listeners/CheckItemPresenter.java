package app.listeners;

import com.jaldevik.jcboperator.data.entities.Check;

/** The previous-checks screen that a check row reports to. */
public interface CheckItemPresenter {
    /** Asks whether to delete the check shown at this position. */
    void showDeleteCheckDialog(int position, Check check);
}
