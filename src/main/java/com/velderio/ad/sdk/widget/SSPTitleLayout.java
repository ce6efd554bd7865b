/*
 * Builds the title bar from an inflated layout and keeps its four views for the setters. The
 * status view is sized at construction from the platform's status_bar_height dimension. A click on
 * the back image finishes the hosting context as an Activity.
 */
package com.velderio.ad.sdk.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velderio.ssp.ad.loader.R;

/**
 * Title bar: a status view as high as the system status bar, over a row with a back image and a
 * title. Light with dark text by default; the back image finishes the Activity that holds it.
 */
public class SSPTitleLayout extends LinearLayout {

    private final View statusView;
    private final View titleRow;
    private final ImageView backImg;
    private final TextView titleText;

    public SSPTitleLayout(Context context) {
        this(context, null);
    }

    public SSPTitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        // Inflating with this as root adds the layout's views under this vertical layout, before
        // findViewById runs.
        inflate(context, R.layout.ssp_layout_title, this);
        statusView = findViewById(R.id.ssp_status_view);
        titleRow = findViewById(R.id.ssp_title_row);
        backImg = findViewById(R.id.ssp_back_img);
        titleText = findViewById(R.id.ssp_title_text);
        // getIdentifier returns 0 when the dimension is absent; the status view then gets height 0
        // and no lookup is made.
        int statusBarHeight = getResources().getIdentifier("status_bar_height", "dimen", "android");
        statusView.getLayoutParams().height = statusBarHeight == 0 ? 0 : getResources().getDimensionPixelSize(statusBarHeight);
        // The bar must live in an Activity context, or the click's cast throws.
        backImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) getContext()).finish();
            }
        });
    }

    /**
     * GONE drops the view from layout, so the title row moves up to the top.
     */
    public void showStatusView(boolean show) {
        statusView.setVisibility(show ? VISIBLE : GONE);
    }

    public void showTitleLayout(boolean show) {
        titleRow.setVisibility(show ? VISIBLE : GONE);
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void setBgColor(int color) {
        setBackgroundColor(color);
    }

    public void setBackImg(int resId) {
        backImg.setImageResource(resId);
    }

    public void setFontColor(int color) {
        titleText.setTextColor(color);
    }
}
