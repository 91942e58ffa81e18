package com.jaldevik.jcboperator.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.jaldevik.jcboperator.R;

import app.databinding.AssetProductBinding;

/**
 * The asset card of the home list and the asset details screen: it holds the asset_card layout,
 * whose binding BindingAdapters.bindAssetCard fills from an asset and its product group.
 */
public class AssetCard extends FrameLayout {
    public AssetProductBinding binding;

    public AssetCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.asset_card, this, true);
    }
}
