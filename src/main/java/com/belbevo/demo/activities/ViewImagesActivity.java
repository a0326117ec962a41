/*
 * Lists the slides from the "IMAGE_SLIDES" extra in a vertical layout: for each slide, one row is
 * inflated, Glide loads its image, its title is set, and the row is appended, so the rows keep the
 * list's order.
 */
package com.belbevo.demo.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belbevo.demo.R;
import com.belbevo.demo.domains.ImageViewPagerModel;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Shows the slides handed on in the "IMAGE_SLIDES" extra, one below the other: image and title.
 */
public class ViewImagesActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_images);
        LinearLayout slidesLayout = findViewById(R.id.llSlides);
        ArrayList<ImageViewPagerModel> slides = (ArrayList<ImageViewPagerModel>) getIntent().getSerializableExtra("IMAGE_SLIDES");
        for (ImageViewPagerModel slide : slides) {
            // Inflating against slidesLayout with attach false gives the row the parent's layout
            // params, and leaves adding it to addView below.
            View row = getLayoutInflater().inflate(R.layout.row_view_image, slidesLayout, false);
            Glide.with(this).load(slide.getImageUrl()).into((ImageView) row.findViewById(R.id.ivSlide));
            ((TextView) row.findViewById(R.id.tvSlideTitle)).setText(slide.getTitle());
            slidesLayout.addView(row);
        }
    }
}
