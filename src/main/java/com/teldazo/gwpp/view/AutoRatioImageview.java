/*
 * Sizes an ImageView by keeping one measured side and deriving the other. The other side comes
 * either from a fixed ratio attribute or from the drawable's own proportions, and the prefer
 * attribute chooses which side is kept.
 */
package com.teldazo.gwpp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.teldazo.shopping.R;

public class AutoRatioImageview extends ImageView {
    /**
     * -1 means no fixed ratio, and only the attribute-set constructor can change it. The ratio is
     * height divided by width in both modes.
     */
    private float ratio = -1;
    private int ratioMode = 0;

    /**
     * This constructor and the context-only one never read attributes, so they keep ratio -1 and
     * mode 0.
     */
    public AutoRatioImageview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AutoRatioImageview(Context context) {
        super(context);
    }

    public AutoRatioImageview(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AutoRatioImageView);
        if (ta != null){
            ratio = ta.getFloat(R.styleable.AutoRatioImageView_ratio, -1);
            ratioMode = ta.getInt(R.styleable.AutoRatioImageView_prefer, 0);
            ta.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (ratio < 0){
            if (getDrawable() == null){
                // With no fixed ratio and no drawable there is nothing to derive from, so normal
                // ImageView measuring applies.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            } else {
                int iw = getDrawable().getIntrinsicWidth();
                int ih = getDrawable().getIntrinsicHeight();

                // Example: a width of 300 and a 200x100 drawable give a height of 300*100/200 =
                // 150; integer division truncates.
                if (ratioMode == 0){
                    //keep width, adjust height.
                    setMeasuredDimension(widthSize, widthSize * ih / iw);
                } else {
                    //keep height, adjust width.
                    setMeasuredDimension(heightSize * iw / ih, heightSize);
                }
            }
        } else {
            if (ratioMode == 0){
                // Example: a width of 400 with ratio 0.5 gives a height of 200; in the other mode,
                // a height of 200 gives a width of 200/0.5 = 400.
                setMeasuredDimension(widthSize, (int)(widthSize * ratio));
            } else {
                setMeasuredDimension((int)(heightSize / ratio), heightSize);
            }
        }
    }
}
