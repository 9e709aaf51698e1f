// Stand-in for BGABanner (cn.bingoogolapple.bgabanner): a ViewFlipper holding one ImageView per model, the first
// one shown. The adapter fills each item; a tap on an item goes to the delegate. Data may come before the adapter:
// items are built once both are known and rebuilt when either changes.
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import java.util.List;

public class BGABanner extends ViewFlipper {
    private List<?> models;
    private List<String> tips;
    private Adapter adapter;
    private Delegate delegate;

    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, M model, int position);
    }

    public interface Delegate<V extends View, M> {
        void onBannerItemClick(BGABanner banner, V itemView, M model, int position);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<? extends Object> models, List<String> tips) {
        this.models = models;
        this.tips = tips;
        buildItems();
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        buildItems();
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    @SuppressWarnings("unchecked")
    private void buildItems() {
        // This never starts flipping, so only the first item shows; BGABanner auto-plays by
        // default.
        if (models == null || adapter == null) {
            return;
        }
        removeAllViews();
        for (int i = 0; i < models.size(); i++) {
            final ImageView itemView = new ImageView(getContext());
            itemView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Tips become content descriptions, not the caption text BGABanner shows.
            if (tips != null && i < tips.size()) {
                itemView.setContentDescription(tips.get(i));
            }
            final Object model = models.get(i);
            final int position = i;
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (delegate != null) {
                        delegate.onBannerItemClick(BGABanner.this, itemView, model, position);
                    }
                }
            });
            addView(itemView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            adapter.fillBannerItem(this, itemView, model, position);
        }
    }
}
