// Stand-in for ImageSlider's ScaleTypes (library not served): how a slide's image is scaled.
package com.denzcoskun.imageslider.constants;

import android.widget.ImageView;

public enum ScaleTypes {
  /**
   * Only FIT here; the library also has CENTER_CROP and CENTER_INSIDE.
   */
  FIT(ImageView.ScaleType.FIT_CENTER);

  public final ImageView.ScaleType scaleType;

  ScaleTypes(ImageView.ScaleType scaleType) {
    this.scaleType = scaleType;
  }
}
