// Stand-in for ImageSlider's ImageSlider view (library not served): a ViewPager2 showing
// the given images, one page each, loaded through Glide.
package com.denzcoskun.imageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.bumptech.glide.Glide;
import com.denzcoskun.imageslider.models.SlideModel;
import java.util.ArrayList;
import java.util.List;

public class ImageSlider extends FrameLayout {
  private final List<SlideModel> slides = new ArrayList<>();
  private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter =
      new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
          ImageView imageView = new ImageView(parent.getContext());
          imageView.setLayoutParams(new RecyclerView.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
          return new RecyclerView.ViewHolder(imageView) {};
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
          SlideModel slide = slides.get(position);
          ImageView imageView = (ImageView) holder.itemView;
          imageView.setScaleType(slide.scaleType.scaleType);
          Glide.with(imageView).load(slide.imageUrl).into(imageView);
        }

        @Override
        public int getItemCount() {
          return slides.size();
        }
      };

  /**
   * Layout attributes are only passed on to FrameLayout here, so no slider settings such as
   * auto-cycling, indicator dots or corner radius take effect, unlike the library's ImageSlider,
   * which reads them from its attributes.
   */
  public ImageSlider(Context context, AttributeSet attrs) {
    super(context, attrs);
    ViewPager2 pager = new ViewPager2(context);
    pager.setAdapter(adapter);
    addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
  }

  public void setImageList(List<SlideModel> imageList) {
    slides.clear();
    slides.addAll(imageList);
    adapter.notifyDataSetChanged();
  }
}
