/*
 * Acts as a Kotlin one-argument function whose behaviour is picked by kind. Kind 0 turns a String
 * key into the items DAO's observeCheckItemWithImage query. Any other kind turns a loaded
 * CheckItemAndImage into a single CheckItemImage, and as a side effect writes isSaving on the view
 * model it holds.
 */
package app.dashboard3;

import com.jaldevik.jcboperator.data.entities.CheckItemAndImage;
import com.jaldevik.jcboperator.data.entities.CheckItemImage;
import com.jaldevik.jcboperator.viewmodel.AttachmentViewModel;

public final class AttachmentMapper implements kotlin.jvm.functions.Function1 {

    public final int kind;
    public final AttachmentViewModel viewModel;

    public AttachmentMapper(AttachmentViewModel vm, int kind) {
        this.kind = kind;
        this.viewModel = vm;
    }

    /**
     * Kind 0 reaches the DAO through viewModel.syncer.database on each call and casts its input to
     * String, so any other input type throws ClassCastException.
     */
    @Override public Object invoke(Object in) {
        switch (kind) {
            case 0:
                return viewModel.syncer.database.getItemsDao()
                        .observeCheckItemWithImage((String) in);
            default: {
                AttachmentViewModel vm = viewModel;
                CheckItemAndImage wrapper = (CheckItemAndImage) in;

                // the most recently added image is the one shown
                CheckItemImage observedImage;
                // A null or empty image list yields null and sets isSaving false; e.g. a list of
                // three images returns index 2 and sets isSaving true.
                if (wrapper.checkItemImage != null && !wrapper.checkItemImage.isEmpty()) {
                    vm.isSaving = true;
                    observedImage = wrapper.checkItemImage.get(wrapper.checkItemImage.size() - 1);
                } else {
                    vm.isSaving = false;
                    observedImage = null;
                }

                return observedImage;
            }
        }
    }
}
