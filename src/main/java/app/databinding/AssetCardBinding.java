/*
 * Binds an asset card layout to an Asset and a ProductGroup: five text views are filled from the
 * asset, and an icon and a summary text come from the product group. Each setter stores its value,
 * marks one bit in mDirtyFlags and requests a rebind. executeBindings then snapshots and clears
 * those bits and rewrites only the views whose inputs changed. Bit 0x1 stands for the product
 * group, 0x2 for the asset and 0x4 for a full refresh. Null inputs and null getter results become
 * empty text rather than being skipped.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.data.entities.Asset;
import com.jaldevik.jcboperator.data.entities.ProductGroup;

public class AssetCardBinding extends AssetProductBinding {

    /**
     * Views found by id only, with their slots in the bindings array: the guideline at 8 and the
     * card's LinearLayout at 9; tagged views fill slots 0 to 7.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 8);
        sViewsWithIds.put(R.id.asset_card_ll, 9);
    }

    public AssetCardBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root for ten views and fills the array that the private
        // constructor then casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private AssetCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            );
            // Fails at construction if no binding component was supplied, because executeBindings
            // later asks that component for the BindingAdapters that hold the Picasso instance.
            this.ensureBindingComponentIsNotNull(BindingAdapters.class);
        // Clearing the tags that marked these views for lookup leaves them with no leftover tag
        // once they are bound.
        this.nameText.setTag(null);
        this.codeText.setTag(null);
        this.typeText.setTag(null);
        this.iconImage.setTag(null);
        this.statusText.setTag(null);
        this.detailText.setTag(null);
        this.summaryText.setTag(null);
        this.rootLayout.setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets it be found again from the
        // view.
        root.setTag(R.id.dataBinding, this);
        // Schedules the first full bind; this replaces the all-ones initial value of mDirtyFlags
        // with just the refresh bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the refresh bit is set, and both masks used in executeBindings (0x5 and
                // 0x6) include it, so every view is rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a setter or refresh has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setProductGroup(ProductGroup ProductGroup) {
        // Bit 0x1 is covered by mask 0x5 only, so just the icon and the summary text are redone on
        // the next pass.
        this.mProductGroup = ProductGroup;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setAsset(Asset Asset) {
        // Bit 0x2 falls under mask 0x6, which redoes the five asset-driven text views but not the
        // icon.
        this.mAsset = Asset;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, because the super constructor is given zero local fields, so
        // no field change can mark this binding dirty.
        return false;
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setter that runs during this pass
        // sets its bit again for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductGroup productGroup = mProductGroup;
        Asset asset = mAsset;
        String productGroupGetImageUrlPng = null;
        String productGroupGetLocalizedName = null;
        boolean productGroupGetLocalizedNameNotNull = false;
        String assetHoursToAndroidStringAssetCardHoursString = null;
        String assetHoursTo0dp = null;
        String assetModel = null;
        String assetVinOrSerial = null;
        String assetFleetId = null;
        boolean assetHoursTo0dpNotNull = false;
        boolean assetModelNotNull = false;
        boolean assetVinOrSerialNotNull = false;
        boolean assetFleetIdNotNull = false;

        // With a null group, both the name and the image URL stay null. The extra high bits set
        // below record which null branch was taken.
        if ((dirtyFlags & 0x5L) != 0) {
                if (productGroup != null) {
                    productGroupGetLocalizedName = productGroup.getLocalizedName();
                    productGroupGetImageUrlPng = productGroup.getImageUrlPng();
                }
                productGroupGetLocalizedNameNotNull = productGroupGetLocalizedName != null;
            if((dirtyFlags & 0x5L) != 0) {
                if(productGroupGetLocalizedNameNotNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // With a null asset every getter result stays null, so each asset-driven text ends up
        // empty.
        if ((dirtyFlags & 0x6L) != 0) {
                String assetHours = null;
                if (asset != null) {
                    assetHours = asset.getHours();
                    assetHoursTo0dp = asset.getHoursTo0dp();
                    assetModel = asset.getModel();
                    assetVinOrSerial = asset.getVinOrSerial();
                    assetFleetId = asset.getFleetId();
                }
                boolean assetHoursNotNull = assetHours != null;
                assetHoursTo0dpNotNull = assetHoursTo0dp != null;
                assetModelNotNull = assetModel != null;
                assetVinOrSerialNotNull = assetVinOrSerial != null;
                assetFleetIdNotNull = assetFleetId != null;
            if((dirtyFlags & 0x6L) != 0) {
                if(assetHoursNotNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(assetHoursTo0dpNotNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(assetModelNotNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(assetVinOrSerialNotNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(assetFleetIdNotNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // the hours label is only shown when the asset reports hours
                assetHoursToAndroidStringAssetCardHoursString = assetHoursNotNull ? this.codeText.getResources().getString(R.string.asset_card_hours) : "";
        }
        String assetHoursTo0dpOrEmpty = null;
        String assetModelOrEmpty = null;
        String assetVinOrSerialOrEmpty = null;
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: a model of "X1" and a null VIN/serial give statusText "X1" and detailText
            // "".
            assetHoursTo0dpOrEmpty = assetHoursTo0dpNotNull ? assetHoursTo0dp : "";
            assetModelOrEmpty = assetModelNotNull ? assetModel : "";
            assetVinOrSerialOrEmpty = assetVinOrSerialNotNull ? assetVinOrSerial : "";
        }
        String productGroupGetLocalizedNameOrEmpty = null;
        if ((dirtyFlags & 0x5L) != 0) {
            productGroupGetLocalizedNameOrEmpty = productGroupGetLocalizedNameNotNull ? productGroupGetLocalizedName : "";
        }
        // the serial is only read when there is no fleet id to show
        String assetSerial = null;
        // Bit 0x800 is set above only when the fleet id is null during an asset pass, so the
        // serial getter runs just in that case.
        if ((dirtyFlags & 0x800L) != 0) {
            if (asset != null) {
                assetSerial = asset.getSerial();
            }
            boolean assetSerialNotNull = assetSerial != null;
            if (assetSerialNotNull) {
                dirtyFlags |= 0x10000L;
            } else {
                dirtyFlags |= 0x8000L;
            }
            if (!assetSerialNotNull) {
                assetSerial = "";
            }
        }
        String assetFleetIdOrSerial = null;
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: fleet id "F7" shows "F7"; a null fleet id with serial "S12" shows "S12"; if
            // both are null the name is "", because a null serial was replaced above.
            assetFleetIdOrSerial = assetFleetIdNotNull ? assetFleetId : assetSerial;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, assetFleetIdOrSerial);
            TextViewBindingAdapter.setText(this.codeText, assetHoursToAndroidStringAssetCardHoursString);
            TextViewBindingAdapter.setText(this.typeText, assetHoursTo0dpOrEmpty);
            TextViewBindingAdapter.setText(this.statusText, assetModelOrEmpty);
            TextViewBindingAdapter.setText(this.detailText, assetVinOrSerialOrEmpty);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The image is loaded through the Picasso instance held by the component's
            // BindingAdapters; with a null group the URL passed is null.
            BindingAdapters bindingAdapters = mBindingComponent.getBindingAdapters();
            bindingAdapters.picasso.load(productGroupGetImageUrlPng).into(this.iconImage);
            TextViewBindingAdapter.setText(this.summaryText, productGroupGetLocalizedNameOrEmpty);
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
