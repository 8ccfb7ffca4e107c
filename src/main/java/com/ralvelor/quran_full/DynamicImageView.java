package com.ralvelor.quran_full;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

public class DynamicImageView extends AppCompatImageButton{

    public DynamicImageView(Context paramContext, AttributeSet paramAttributeSet)
    {
        super(paramContext, paramAttributeSet);
    }

    protected void onMeasure(int paramInt1, int paramInt2)
    {

        Drawable localDrawable = getDrawable();
        if (localDrawable != null)
        {
            double scale = 0.18;

            int width = (int) Math.round((double) View.MeasureSpec.getSize(paramInt1) * scale) + View.MeasureSpec.getSize(paramInt1);
            int height = (int) Math.ceil((float) width * localDrawable.getIntrinsicHeight() / localDrawable.getIntrinsicWidth());

            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(paramInt1, paramInt2);
        }
    }
}
